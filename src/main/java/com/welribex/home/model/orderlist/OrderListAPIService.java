package com.welribex.home.model.orderlist;

import com.google.b.a.c_2;

/**
 * Pairs the order-list header and body. Both are null until set, and toString then prints them as
 * null.
 */
public class OrderListAPIService{

	@c_2(a = "body")
	private OrderListBody body;

	@c_2(a = "header")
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

	@Override
	public String toString(){
		return
				"OrderListAPIService{" +
						"header = '" + header + '\'' +
						",body = '" + body + '\'' +
						"}";
		}
}
