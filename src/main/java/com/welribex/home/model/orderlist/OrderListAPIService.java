/*
 * Second level of an order-list reply: Gson fills body from "body" and header from "header", and
 * getBody() is the route to the order data.
 */
package com.welribex.home.model.orderlist;

import com.google.gson.annotations.SerializedName;

public class OrderListAPIService{

	@SerializedName("body")
	private OrderListBody body;

	@SerializedName("header")
	private OrderListHeader header;

	public OrderListBody getBody(){
		return body;
	}

	public OrderListHeader getHeader(){
		return header;
	}

	public void setBody(OrderListBody body){
		this.body = body;
	}

	public void setHeader(OrderListHeader header){
		this.header = header;
	}

	/**
	 * Prints the header first, then the body.
	 */
	@Override
	public String toString(){
		return
				"OrderListAPIService{" +
						"header = '" + header + '\'' +
						",body = '" + body + '\'' +
						"}";
		}
}
