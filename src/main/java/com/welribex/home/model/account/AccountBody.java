/*
 * Gson model for the body of an account response, mapped from the msg, data and status keys. When
 * a key is absent Gson leaves the field at its default, so status reads false and msg and data
 * stay null.
 */
package com.welribex.home.model.account;

import com.google.gson.annotations.SerializedName;

public class AccountBody{

	@SerializedName("msg")
	private String msg;

	@SerializedName("data")
	private AccountData data;

	@SerializedName("status")
	private boolean status;

	public String getMsg() {
		return msg;
	}

	public AccountData getData() {
		return data;
	}

	public boolean isStatus() {
		return status;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setData(AccountData data) {
		this.data = data;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"AccountBody{" + 
			"msg = '" + msg + '\'' + 
			",data = '" + data + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
