/*
 * Gson model for the APIService wrapper of an account response, holding its header and body
 * objects. toString prints the header before the body, embedding their own toString output.
 */
package com.welribex.home.model.account;

import com.google.gson.annotations.SerializedName;

public class AccountAPIService {

	@SerializedName("body")
	private AccountBody body;

	@SerializedName("header")
	private AccountHeader header;

	public AccountBody getBody() {
		return body;
	}

	public AccountHeader getHeader() {
		return header;
	}

	public void setBody(AccountBody body) {
		this.body = body;
	}

	public void setHeader(AccountHeader header) {
		this.header = header;
	}

	@Override
 	public String toString() {
		return 
			"AccountAPIService{" + 
			"header = '" + header + '\'' + 
			",body = '" + body + '\'' + 
			"}";
		}
}
