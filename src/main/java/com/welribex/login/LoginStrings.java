/*
 * Plain holder for the screen's texts and mode; its fields do not notify the binding, so
 * LoginActivity sets the object again to show changes.
 */
package com.welribex.login;

/**
 * Texts and mode of the sign-in screen, shown by ActivityLoginBinding: the subtitle, an error
 * line, the sign-up and forgot-password links and the notice; in sign-in mode the title is hidden
 * and the password field shown.
 */
public class LoginStrings {
    public String subTitle;
    public String errorMsg;
    public String signUp;
    public String forgotPswdString;
    public String noticeString;
    /**
     * false only in forgot-password mode.
     */
    public boolean isSignInActivity;
}
