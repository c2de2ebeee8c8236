/*
 * Header of an order-list reply with the same three string keys as DeleteAddressHeader:
 * serviceName, version and timestamp, each left null when absent.
 */
package com.welribex.home.model.orderlist;

import com.google.gson.annotations.SerializedName;

public class OrderListHeader{

	@SerializedName("serviceName")
	private String serviceName;

	@SerializedName("version")
	private String version;

	/**
	 * Stored as received; no parsing or validation of the timestamp happens here.
	 */
	@SerializedName("timestamp")
	private String timestamp;

	public String getServiceName(){
		return serviceName;
	}

	public String getVersion(){
		return version;
	}

		public String getTimestamp(){
		return timestamp;
	}

	public void setServiceName(String serviceName){
		this.serviceName = serviceName;
	}

	public void setVersion(String version){
		this.version = version;
	}

		public void setTimestamp(String timestamp){
		this.timestamp = timestamp;
	}

	@Override
	public String toString(){
		return 
			"OrderListHeader{" + 
			"serviceName = '" + serviceName + '\'' + 
			",version = '" + version + '\'' + 
			",timestamp = '" + timestamp + '\'' + 
			"}";
		}
}
