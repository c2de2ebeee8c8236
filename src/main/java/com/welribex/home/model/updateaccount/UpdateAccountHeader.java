/*
 * Carries the header of an update-account reply. Gson copies the service name, version and
 * timestamp into it as plain strings from keys of the same names, and leaves a field null when its
 * key is missing.
 */
package com.welribex.home.model.updateaccount;

import com.google.gson.annotations.SerializedName;

public class UpdateAccountHeader{

	@SerializedName("serviceName")
	private String serviceName;

	/**
	 * Stored exactly as sent; no date parsing happens here.
	 */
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

	@Override
 	public String toString(){
		return 
			"UpdateAccountHeader{" + 
			"serviceName = '" + serviceName + '\'' + 
			",version = '" + version + '\'' + 
			",timestamp = '" + timestamp + '\'' + 
			"}";
		}
}
