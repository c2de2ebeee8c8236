/*
 * Top-level target for parsing a delete-address reply: Gson maps the JSON key "APIService" into
 * aPIService and leaves it null when the key is missing, so callers should null-check it before
 * reaching the body or header.
 */
package com.welribex.home.model.deleteaddress;

import com.google.gson.annotations.SerializedName;

public class DeleteAddressResponseModel{

	@SerializedName("APIService")
	private DeleteAddressAPIService aPIService;

	public DeleteAddressAPIService getAPIService(){
		return aPIService;
	}

	public void setAPIService(DeleteAddressAPIService aPIService){
		this.aPIService = aPIService;
	}

	@Override
	public String toString(){
		return
				"DeleteAddressResponseModel{" +
						"aPIService = '" + aPIService + '\'' +
						"}";
	}
}
