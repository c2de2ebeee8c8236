/*
 * Splits orders into two lists by JSON key, "delivered" into DeliveredItem entries and
 * "item_shipped" into ItemShippedItem entries.
 */
package com.welribex.home.model.orderlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Orders{

	/**
	 * Either list is null, not empty, when its key is missing from the JSON, so callers should
	 * check it before iterating.
	 */
	@SerializedName("delivered")
	private List<DeliveredItem> delivered;

	@SerializedName("item_shipped")
	private List<ItemShippedItem> itemShipped;

	public List<DeliveredItem> getDelivered(){
		return delivered;
	}

	public List<ItemShippedItem> getItemShipped(){
		return itemShipped;
	}

	public void setDelivered(List<DeliveredItem> delivered){
		this.delivered = delivered;
	}

	public void setItemShipped(List<ItemShippedItem> itemShipped){
		this.itemShipped = itemShipped;
	}

	@Override
	public String toString(){
		return 
			"Orders{" + 
			"delivered = '" + delivered + '\'' + 
			",item_shipped = '" + itemShipped + '\'' + 
			"}";
		}
}
