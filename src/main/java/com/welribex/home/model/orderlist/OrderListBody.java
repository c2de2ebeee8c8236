/*
 * Payload of an order-list reply: status and msg sit beside data, which holds the order content as
 * an OrderListData.
 */
package com.welribex.home.model.orderlist;

import com.google.gson.annotations.SerializedName;

public class OrderListBody{

	@SerializedName("data")
	private OrderListData data;

	@SerializedName("msg")
	private String msg;

	/**
	 * Defaults to false when the key is absent, the same as an explicit false.
	 */
	@SerializedName("status")
	private boolean status;

	public OrderListData getData(){
		return data;
	}

	public String getMsg(){
		return msg;
	}

	public boolean isStatus(){
		return status;
	}

	public void setData(OrderListData data){
		this.data = data;
	}

	public void setMsg(String msg){
		this.msg = msg;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	@Override
	public String toString(){
		return 
			"OrderListBody{" + 
			"msg = '" + msg + '\'' + 
			",data = '" + data + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
