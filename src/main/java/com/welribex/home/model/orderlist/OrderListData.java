/*
 * Gson model with one nested Orders object and a getter for it.
 */
package com.welribex.home.model.orderlist;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps the "orders" object; orders stays null when the response omits it.
 */
public class OrderListData{

	@SerializedName("orders")
	private Orders orders;

	public Orders getOrders(){
		return orders;
	}
}
