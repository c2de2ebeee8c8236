/*
 * Gson model of the delete-address reply body, read for its message and success flag; both fields
 * are set only by parsing.
 */
package com.welribex.home.model.deleteaddress;

import com.google.gson.annotations.SerializedName;

/**
 * The reply carries no data: msg is shown to the user. The primitive status stays false when
 * "status" is absent.
 */
public class DeleteAddressBody{

	@SerializedName("msg")
	private String msg;

	@SerializedName("status")
	private boolean status;

	public String getMsg(){
		return msg;
	}

	public boolean isStatus(){
		return status;
	}
}
