/*
 * Carries the header of a delete-address reply as three plain strings that Gson copies from the
 * JSON keys of the same names. The timestamp is kept as text and is never parsed here.
 */
package com.welribex.home.model.deleteaddress;

import com.google.gson.annotations.SerializedName;

public class DeleteAddressHeader{

	@SerializedName("serviceName")
	private String serviceName;

	@SerializedName("timestamp")
	private String timestamp;

	@SerializedName("version")
	private String version;

	public String getServiceName(){
		return serviceName;
	}

	public String getTimestamp(){
		return timestamp;
	}

	public String getVersion(){
		return version;
	}

	public void setServiceName(String serviceName){
		this.serviceName = serviceName;
	}

	public void setTimestamp(String timestamp){
		this.timestamp = timestamp;
	}

	public void setVersion(String version){
		this.version = version;
	}

	/**
	 * Prints version before timestamp, so the output order differs from the field order.
	 */
	@Override
	public String toString(){
		return 
			"DeleteAddressHeader{" + 
			"serviceName = '" + serviceName + '\'' + 
			",version = '" + version + '\'' + 
			",timestamp = '" + timestamp + '\'' + 
			"}";
		}
}
