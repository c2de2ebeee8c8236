/*
 * Gson model for the header of an account response, keeping the service name, timestamp and
 * version as raw strings with no parsing. toString lists serviceName, version, then timestamp,
 * which is not field order, and missing keys leave fields null.
 */
package com.welribex.home.model.account;

import com.google.gson.annotations.SerializedName;

public class AccountHeader{

	@SerializedName("serviceName")
	private String serviceName;

	@SerializedName("timestamp")
	private String timestamp;

	@SerializedName("version")
	private String version;

	public String getServiceName() {
		return serviceName;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getVersion() {
		return version;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
 	public String toString(){
		return 
			"AccountHeader{" + 
			"serviceName = '" + serviceName + '\'' + 
			",version = '" + version + '\'' + 
			",timestamp = '" + timestamp + '\'' + 
			"}";
		}
}
