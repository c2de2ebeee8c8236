/*
 * Gson model holding one nested object, the AccountUser read from the "user" key.
 */
package com.welribex.home.model.account;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps the "user" object of the profile reply; user stays null when the response omits it.
 */
public class AccountData{

	@SerializedName("user")
	private AccountUser user;

	public AccountUser getUser(){
		return user;
	}
}
