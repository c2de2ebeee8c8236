package com.welribex.home.model.orderlist;

import com.google.b.a.c_2;

/**
 * All three fields are unchecked strings, so timestamp and version are kept exactly as received
 * and are null when missing.
 */
public class OrderListHeader{

	@c_2(a = "serviceName")
	private String serviceName;

	@c_2(a = "version")
	private String version;

	@c_2(a = "timestamp")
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
