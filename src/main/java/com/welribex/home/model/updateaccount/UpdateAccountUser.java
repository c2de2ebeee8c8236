/*
 * Gson model with three string fields, each null when its key is absent and fixed after parsing
 * because there are no setters.
 */
package com.welribex.home.model.updateaccount;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile, with the JSON names of LoginUser.
 */
public class UpdateAccountUser{

	@SerializedName("name")
	private String name;

	@SerializedName("email")
	private String email;

	@SerializedName("phone_number")
	private String phoneNumber;

	public String getName(){
		return name;
	}

	public String getEmail(){
		return email;
	}

	public String getPhoneNumber(){
		return phoneNumber;
	}
}
