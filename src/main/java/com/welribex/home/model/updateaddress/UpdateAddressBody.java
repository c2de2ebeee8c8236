/*
 * Holds the body of an update-address reply: a message, a nested data object carrying the address
 * and a success flag, which Gson fills from msg, data and status.
 */
package com.welribex.home.model.updateaddress;

import com.google.gson.annotations.SerializedName;

public class UpdateAddressBody{

	@SerializedName("msg")
	private String msg;

	@SerializedName("data")
	private UpdateAddressData data;

	/**
	 * A primitive, so a reply that omits status reads as false.
	 */
	@SerializedName("status")
	private boolean status;

	public UpdateAddressData getData(){
		return data;
	}

	public String getMsg(){
		return msg;
	}

	public boolean isStatus(){
		return status;
	}

	public void setData(UpdateAddressData data){
		this.data = data;
	}

	public void setMsg(String msg){
		this.msg = msg;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"UpdateAddressBody{" + 
			"msg = '" + msg + '\'' + 
			",data = '" + data + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
