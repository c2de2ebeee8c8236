/*
 * Top-level reply for a reset password: Gson reads the "APIService" key into a header-and-body
 * wrapper, which stays null when that key is missing.
 */
package com.welribex.home.model.resetpassword;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponseModel{

	@SerializedName("APIService")
	private ResetPasswordAPIService aPIService;

	public ResetPasswordAPIService getAPIService(){
		return aPIService;
	}

	public void setAPIService(ResetPasswordAPIService aPIService){
		this.aPIService = aPIService;
	}

	@Override
 	public String toString(){
		return 
			"ResetPasswordResponseModel{" + 
			"aPIService = '" + aPIService + '\'' + 
			"}";
		}
}
