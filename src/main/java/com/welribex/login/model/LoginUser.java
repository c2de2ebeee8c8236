/*
 * Describes the user profile returned at login: a numeric id, name, email, phone, registration
 * type, linked social ids, and creation and update times. Gson fills the fields from snake_case
 * keys through @SerializedName, so the Java names can change freely but the annotation values must
 * match the server's keys. The class implements Serializable so the object can go into an Intent
 * extra or a Bundle and pass between screens. Every field is a String or an int, so default Java
 * serialization covers the whole object.
 */
package com.welribex.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginUser implements Serializable {

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("name")
    private String name;

    @SerializedName("register_type")
    private String registerType;

    @SerializedName("phone_number")
    private String phoneNumber;

    /**
     * This is a primitive int, so a missing or null "id" key reads as 0 rather than failing.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("fb_id")
    private String fbId;

    /**
     * Both timestamps stay as the server's text, and nothing here parses or compares them.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("instagram_id")
    private String instagramId;

    @SerializedName("email")
    private String email;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getFbId() {
        return fbId;
    }

    public int getId() {
        return id;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstagramId(String instagramId) {
        this.instagramId = instagramId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * The labels use the JSON key names rather than the Java field names, so the output matches
     * the server's keys, and the id is quoted like the strings.
     */
    @Override
    public String toString() {
        return "LoginUser{" +
                "register_type = '" + registerType + '\'' +
                ",updated_at = '" + updatedAt + '\'' +
                ",fb_id = '" + fbId + '\'' +
                ",name = '" + name + '\'' +
                ",created_at = '" + createdAt + '\'' +
                ",phone_number = '" + phoneNumber + '\'' +
                ",id = '" + id + '\'' +
                ",email = '" + email + '\'' +
                ",instagram_id = '" + instagramId + '\'' +
                "}";
    }
}
