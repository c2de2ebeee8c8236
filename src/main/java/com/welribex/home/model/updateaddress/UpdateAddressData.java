/*
 * Holds the "address" object from an update-address reply's data; it stays null when that key is
 * missing.
 */
package com.welribex.home.model.updateaddress;

import com.google.gson.annotations.SerializedName;

public class UpdateAddressData{

	@SerializedName("address")
	private UpdatedAddress address;

	public UpdatedAddress getAddress(){
		return address;
	}

	public void setAddress(UpdatedAddress address){
		this.address = address;
	}

	@Override
 	public String toString(){
		return 
			"UpdateAddressData{" + 
			"address = '" + address + '\'' + 
			"}";
		}
}
