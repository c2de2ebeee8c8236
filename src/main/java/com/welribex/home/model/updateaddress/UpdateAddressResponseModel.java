/*
 * Gson model that maps only the APIService object of the reply; other top-level keys are ignored,
 * and the getter returns null when APIService is absent.
 */
package com.welribex.home.model.updateaddress;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level wrapper of the update-address reply. Its getter is spelled getaPIService, as its
 * callers read it.
 */
public class UpdateAddressResponseModel{

	@SerializedName("APIService")
	private UpdateAddressAPIService aPIService;

	public UpdateAddressAPIService getaPIService(){
		return aPIService;
	}
}
