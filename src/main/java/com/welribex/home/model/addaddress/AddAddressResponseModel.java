/*
 * Gson model that keeps only the path APIService, body, msg of the add-address reply; keys not
 * declared here, data among them, are skipped during parsing.
 */
package com.welribex.home.model.addaddress;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of addUserAddress: {"APIService":{"header":{...},"body":{"status","msg","data":{"address"}}}}.
 * Only the message is read.
 */
public class AddAddressResponseModel {

	@SerializedName("APIService")
	private AddAddressAPIService aPIService;

	public AddAddressAPIService getAPIService() {
		return aPIService;
	}

	public static class AddAddressAPIService {

		@SerializedName("body")
		private AddAddressBody body;

		public AddAddressBody getBody() {
			return body;
		}
	}

	public static class AddAddressBody {

		@SerializedName("msg")
		private String msg;

		public String getMsg() {
			return msg;
		}
	}
}
