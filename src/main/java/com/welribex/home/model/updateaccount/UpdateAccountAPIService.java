/*
 * Wraps an update-account reply as a header and a body, which Gson fills from the JSON keys
 * "header" and "body". Either field stays null when its key is absent.
 */
package com.welribex.home.model.updateaccount;

import com.google.gson.annotations.SerializedName;

public class UpdateAccountAPIService{

	@SerializedName("body")
	private UpdateAccountBody body;

	@SerializedName("header")
	private UpdateAccountHeader header;

	public UpdateAccountBody getBody(){
		return body;
	}

	public UpdateAccountHeader getHeader(){
		return header;
	}

	public void setBody(UpdateAccountBody body){
		this.body = body;
	}

	public void setHeader(UpdateAccountHeader header){
		this.header = header;
	}

	@Override
 	public String toString(){
		return 
			"UpdateAccountAPIService{" + 
			"header = '" + header + '\'' + 
			",body = '" + body + '\'' + 
			"}";
		}
}
