/*
 * Holds the "user" object from an update-account reply's data; it stays null when that key is
 * absent.
 */
package com.welribex.home.model.updateaccount;

import com.google.gson.annotations.SerializedName;

public class UpdateAccountData{

	@SerializedName("user")
	private UpdateAccountUser user;

	public UpdateAccountUser getUser(){
		return user;
	}

	public void setUser(UpdateAccountUser user){
		this.user = user;
	}

	@Override
 	public String toString(){
		return 
			"UpdateAccountData{" + 
			"user = '" + user + '\'' + 
			"}";
		}
}
