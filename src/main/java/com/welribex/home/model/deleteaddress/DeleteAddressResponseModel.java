package com.welribex.home.model.deleteaddress;

import com.google.b.a.c_2;

/**
 * Outermost wrapper. getAPIService returns null until a service is set, and printing nests the
 * service's own toString output.
 */
public class DeleteAddressResponseModel{

	@c_2(a = "APIService")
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
