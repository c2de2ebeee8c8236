/*
 * Top-level target when Gson parses an order-list reply: the single "APIService" key leads to the
 * body and header, and aPIService is null if that key is missing.
 */
package com.welribex.home.model.orderlist;

import com.google.gson.annotations.SerializedName;

public class OrderListResponseModel{

	@SerializedName("APIService")
	private OrderListAPIService aPIService;

	public OrderListAPIService getAPIService(){
		return aPIService;
	}

	public void setAPIService(OrderListAPIService aPIService){
		this.aPIService = aPIService;
	}

	@Override
	public String toString(){
		return 
			"OrderListResponseModel{" + 
			"aPIService = '" + aPIService + '\'' + 
			"}";
		}
}
