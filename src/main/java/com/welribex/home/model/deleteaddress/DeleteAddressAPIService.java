/*
 * Holds the body and header of a delete-address reply; Gson fills both fields from the JSON keys
 * "body" and "header" and leaves either null when its key is absent.
 */
package com.welribex.home.model.deleteaddress;

import com.google.gson.annotations.SerializedName;

public class DeleteAddressAPIService{

	@SerializedName("body")
	private DeleteAddressBody body;

	@SerializedName("header")
	private DeleteAddressHeader header;

	public DeleteAddressBody getBody(){
		return body;
	}

	public DeleteAddressHeader getHeader(){
		return header;
	}

	public void setBody(DeleteAddressBody body){
		this.body = body;
	}

	public void setHeader(DeleteAddressHeader header){
		this.header = header;
	}

	/**
	 * Prints the header before the body, the reverse of the field order.
	 */
	@Override
	public String toString(){
		return
				"DeleteAddressAPIService{" +
						"header = '" + header + '\'' +
						",body = '" + body + '\'' +
						"}";
		}
}
