/*
 * Gson fills this record from the user object of a social sign-in reply. A key the reply lacks
 * leaves id at 0 and the strings at null. It is Serializable, so an instance can travel in an
 * Intent extra.
 */
package com.welribex.socialloginreg.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * User record of the social reply, with the same JSON names as LoginUser.
 */
public class SocialUser implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone_number")
    private String phoneNumber;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
