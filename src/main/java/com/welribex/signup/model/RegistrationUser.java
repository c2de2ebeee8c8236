/*
 * Gson fills this record from the user object of a registration reply, matching each field to the
 * JSON key in its annotation; a key the reply lacks leaves the field at its default, 0 for id and
 * null for the strings. It is Serializable, so an instance can travel in an Intent extra or
 * Bundle.
 */
package com.welribex.signup.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * User record of the registration reply, with the same JSON names as LoginUser.
 */
public class RegistrationUser implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone_number")
    private String phoneNumber;

    /**
     * The one key this record has that SocialUser lacks.
     */
    @SerializedName("register_type")
    private String registerType;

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

    public String getRegisterType() {
        return registerType;
    }
}
