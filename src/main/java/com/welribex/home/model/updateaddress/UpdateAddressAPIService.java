/*
 * Wraps an update-address reply as a header and a body, which Gson fills from the JSON keys
 * "header" and "body". Either field stays null when its key is missing.
 */
package com.welribex.home.model.updateaddress;

import com.google.gson.annotations.SerializedName;

public class UpdateAddressAPIService{

	@SerializedName("body")
	private UpdateAddressBody body;

	@SerializedName("header")
	private UpdateAddressHeader header;

	public UpdateAddressBody getBody(){
		return body;
	}

	public UpdateAddressHeader getHeader(){
		return header;
	}

	public void setBody(UpdateAddressBody body){
		this.body = body;
	}

	public void setHeader(UpdateAddressHeader header){
		this.header = header;
	}

	@Override
 	public String toString(){
		return 
			"UpdateAddressAPIService{" + 
			"header = '" + header + '\'' + 
			",body = '" + body + '\'' + 
			"}";
		}
}
