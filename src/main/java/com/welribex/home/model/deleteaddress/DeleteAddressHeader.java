package com.welribex.home.model.deleteaddress;

import com.google.b.a.c_2;

/**
 * All header fields are strings, including timestamp and version, so nothing is parsed or
 * format-checked here. Unset fields stay null.
 */
public class DeleteAddressHeader{

	@c_2(a = "serviceName")
	private String serviceName;

	@c_2(a = "timestamp")
	private String timestamp;

	@c_2(a = "version")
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
			"DeleteAddressHeader{" + 
			"serviceName = '" + serviceName + '\'' + 
			",version = '" + version + '\'' + 
			",timestamp = '" + timestamp + '\'' + 
			"}";
		}
}
