/*
 * Room entity for a row in the User table whose primary key is supplied by the caller. Three
 * static factories copy id, name, email and phone from a login, registration or social-profile
 * model, together with an access token. All three leave currentLogin null and the four overlay
 * fields at their initial "false". Only the login and registration factories copy a registration
 * type. The social factory leaves it null.
 */
package com.welribex.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.welribex.login.model.LoginUser;
import com.welribex.signup.model.RegistrationUser;
import com.welribex.socialloginreg.model.SocialUser;

@Entity
public final class User {
    /**
     * No autoGenerate, so id is taken as given. Each factory copies it from its source model, and
     * two inserts with the same id conflict on the primary key.
     */
    @ColumnInfo(name = "ID")
    @PrimaryKey
    public int id;

    @ColumnInfo(name = "Name")
    public String name;

    @ColumnInfo(name = "PhoneNumber")
    public String phoneNumber;

    @ColumnInfo(name = "Email")
    public String email;

    @ColumnInfo(name = "RegistrationType")
    public String registrationType;

    @ColumnInfo(name = "AccessToken")
    public String accessToken;

    /**
     * No factory sets this field, so users created through them store NULL here.
     */
    @ColumnInfo(name = "CURRENT_LOGIN")
    public String currentLogin;

    /**
     * Initialized to the text "false", so a new User writes "false" rather than NULL to all four
     * overlay columns. They are TEXT columns, not booleans.
     */
    @ColumnInfo(name = "SelectImageOverlayVisited")
    public String selectImageOverlayVisited = "false";

    @ColumnInfo(name = "BookOverlayVisited")
    public String bookOverlayVisited = "false";

    @ColumnInfo(name = "PhotoEditOverlayVisited")
    public String photoEditOverlayVisited = "false";

    @ColumnInfo(name = "PhotoReorderOverlayVisited")
    public String photoReorderOverlayVisited = "false";

    /**
     * Used to create a user from login details
     *
     * @param pLoginUser - User object
     * @return User object
     */
    public static User fromLoginUser(LoginUser pLoginUser, String pAccessToken) {
        // Example: a login model with id 7 and token "t" gives a User with id 7, accessToken "t"
        // and every overlay field "false".
        User wUser = new User();
        wUser.accessToken = pAccessToken;
        // pLoginUser must be non-null, or a NullPointerException is thrown here before anything is
        // returned.
        wUser.email = pLoginUser.getEmail();
        wUser.id = pLoginUser.getId();
        wUser.name = pLoginUser.getName();
        wUser.phoneNumber = pLoginUser.getPhoneNumber();
        wUser.registrationType = pLoginUser.getRegisterType();
        return wUser;
    }

    /**
     * Used to create a user from registration details
     *
     * @param pRegUser - User object
     * @return User object
     */
    public static User fromRegistrationUser(RegistrationUser pRegUser, String pAccessToken) {
        // Copies the same six values as fromLoginUser, including the registration type, from the
        // registration model instead.
        User wUser = new User();
        wUser.accessToken = pAccessToken;
        wUser.email = pRegUser.getEmail();
        wUser.id = pRegUser.getId();
        wUser.name = pRegUser.getName();
        wUser.phoneNumber = pRegUser.getPhoneNumber();
        wUser.registrationType = pRegUser.getRegisterType();
        return wUser;
    }

    /**
     * Used to create an user from social profile
     *
     * @param pSocialUser - User object
     * @return User object
     */
    public static User fromSocialUser(SocialUser pSocialUser, String pAccessToken) {
        // Unlike the other two factories, this one does not copy a registration type, so
        // registrationType stays null.
        User wUser = new User();
        wUser.accessToken = pAccessToken;
        wUser.email = pSocialUser.getEmail();
        wUser.id = pSocialUser.getId();
        wUser.name = pSocialUser.getName();
        wUser.phoneNumber = pSocialUser.getPhoneNumber();
        return wUser;
    }

    private String getCurrentLogin() {
        return currentLogin;
    }

    private void setId(int pId) {
        id = pId;
    }

    private void setCurrentLogin(String pCurrentLogin) {
        currentLogin = pCurrentLogin;
    }

    private String getAccessToken() {
        return accessToken;
    }

    private void setAccessToken(String pAccessToken) {
        accessToken = pAccessToken;
    }

    private String getEmail() {
        return email;
    }

    private void setEmail(String pEmail) {
        email = pEmail;
    }

    private int getId() {
        return id;
    }

    private void setName(String pName) {
        name = pName;
    }

    private String getName() {
        return name;
    }

    private void setPhoneNumber(String pPhoneNumber) {
        phoneNumber = pPhoneNumber;
    }

    private String getPhoneNumber() {
        return phoneNumber;
    }

    private void setSelectImageOverlayVisited(String pSelectImageOverlayVisited) {
        selectImageOverlayVisited = pSelectImageOverlayVisited;
    }

    private String getRegistrationType() {
        return registrationType;
    }

    private void setBookOverlayVisited(String pBookOverlayVisited) {
        bookOverlayVisited = pBookOverlayVisited;
    }

    private String getSelectImageOverlayVisited() {
        return selectImageOverlayVisited;
    }

    private void setPhotoEditOverlayVisited(String pPhotoEditOverlayVisited) {
        photoEditOverlayVisited = pPhotoEditOverlayVisited;
    }

    private String getBookOverlayVisited() {
        return bookOverlayVisited;
    }

    private void setPhotoReorderOverlayVisited(String pPhotoReorderOverlayVisited) {
        photoReorderOverlayVisited = pPhotoReorderOverlayVisited;
    }

    private String getPhotoEditOverlayVisited() {
        return photoEditOverlayVisited;
    }

    private void setRegistrationType(String pRegistrationType) {
        registrationType = pRegistrationType;
    }

    private String getPhotoReorderOverlayVisited() {
        return photoReorderOverlayVisited;
    }
}
