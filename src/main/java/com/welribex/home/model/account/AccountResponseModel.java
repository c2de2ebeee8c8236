/*
 * Top-level Gson model for an account response: the root APIService object maps to aPIService,
 * which in turn holds the header and the body.
 */
package com.welribex.home.model.account;

import com.google.gson.annotations.SerializedName;

public class AccountResponseModel {

	@SerializedName("APIService")
	private AccountAPIService aPIService;

	public AccountAPIService getAPIService() {
		return aPIService;
	}

	public void setAPIService(AccountAPIService aPIService) {
		this.aPIService = aPIService;
	}

	@Override
 	public String toString() {
		return 
			"AccountResponseModel{" + 
			"aPIService = '" + aPIService + '\'' + 
			"}";
		}
}
