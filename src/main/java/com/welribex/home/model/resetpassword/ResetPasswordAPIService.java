/*
 * Holds the two halves of a reset-password reply, the header and the body, which Gson fills from
 * the JSON keys "header" and "body". Either field stays null when its key is missing.
 */
package com.welribex.home.model.resetpassword;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordAPIService{

	@SerializedName("body")
	private ResetPasswordBody body;

	@SerializedName("header")
	private ResetPasswordHeader header;

	public ResetPasswordBody getBody(){
		return body;
	}

	public ResetPasswordHeader getHeader(){
		return header;
	}

	public void setBody(ResetPasswordBody body){
		this.body = body;
	}

	public void setHeader(ResetPasswordHeader header){
		this.header = header;
	}

	@Override
 	public String toString(){
		return 
			"ResetPasswordAPIService{" + 
			"header = '" + header + '\'' + 
			",body = '" + body + '\'' + 
			"}";
		}
}
