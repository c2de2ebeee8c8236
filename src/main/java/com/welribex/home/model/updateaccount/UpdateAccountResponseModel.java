/*
 * Top-level reply for an account update: Gson reads the "APIService" key into the header-and-body
 * wrapper, which stays null if that key is absent.
 */
package com.welribex.home.model.updateaccount;

import com.google.gson.annotations.SerializedName;

public class UpdateAccountResponseModel{

	@SerializedName("APIService")
	private UpdateAccountAPIService aPIService;

	public UpdateAccountAPIService getAPIService(){
		return aPIService;
	}

	public void setAPIService(UpdateAccountAPIService aPIService){
		this.aPIService = aPIService;
	}

	@Override
 	public String toString(){
		return 
			"UpdateAccountResponseModel{" + 
			"aPIService = '" + aPIService + '\'' + 
			"}";
		}
}
