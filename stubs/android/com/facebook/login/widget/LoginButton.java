/*
 * Clicking this button starts no sign-in, unlike the SDK's LoginButton, which logs in through
 * LoginManager when clicked.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the Facebook SDK's LoginButton widget (com.facebook.android:facebook-login): a
 * plain button the sign-in layout can hold.
 */
public class LoginButton extends Button {

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
