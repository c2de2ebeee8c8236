/*
 * Gson model of the address list reply that reaches the addresses array through APIService, body
 * and data; header, status and msg are not mapped.
 */
package com.welribex.home.model.addresses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getUserAddressList: {"APIService":{"header":{...},"body":{"status","msg","data":{"addresses":[...]}}}}.
 */
public class AddressesResponseModel {

	@SerializedName("APIService")
	private AddressesAPIService aPIService;

	public AddressesAPIService getAPIService() {
		return aPIService;
	}

	public static class AddressesAPIService {

		@SerializedName("body")
		private AddressesBody body;

		public AddressesBody getBody() {
			return body;
		}
	}

	public static class AddressesBody {

		@SerializedName("data")
		private AddressesData data;

		public AddressesData getData() {
			return data;
		}
	}

	public static class AddressesData {

		/**
		 * Parsed into AddressesItem objects; null when the key is absent, while an empty JSON
		 * array gives an empty list.
		 */
		@SerializedName("addresses")
		private List<AddressesItem> addresses;

		public List<AddressesItem> getAddresses() {
			return addresses;
		}
	}
}
