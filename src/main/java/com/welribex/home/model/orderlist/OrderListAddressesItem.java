/*
 * Holds one address as listed inside an order entry: the recipient's name and phone, the parts of
 * the postal address, and the address's own id, owning user id and timestamps. Gson fills every
 * field from the snake_case key in its annotation. The class is Serializable so it can travel
 * inside a serialized DeliveredItem or ItemShippedItem.
 */
package com.welribex.home.model.orderlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderListAddressesItem implements Serializable {

	@SerializedName("area")
	private String area;

	@SerializedName("city")
	private String city;

	@SerializedName("created_at")
	private String createdAt;

	/**
	 * Name and phone are stored per address, so different addresses can carry different
	 * recipients.
	 */
	@SerializedName("first_name")
	private String firstName;

	@SerializedName("flat_number")
	private String flatNumber;

	/**
	 * This address's own id; DeliveredItem and ItemShippedItem carry a separate addressId field
	 * that nothing here checks against this one.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("landmark")
	private String landmark;

	@SerializedName("last_name")
	private String lastName;

	@SerializedName("phone_number")
	private String phoneNumber;

	/**
	 * Kept as a String, so a code with a leading zero keeps all its digits; no format is checked.
	 */
	@SerializedName("pin_code")
	private String pinCode;

	@SerializedName("state")
	private String state;

	@SerializedName("street")
	private String street;

	@SerializedName("updated_at")
	private String updatedAt;

	/**
	 * Owner's id, left at 0 if the key is absent.
	 */
	@SerializedName("user_id")
	private int userId;

	public String getArea(){
		return area;
	}

	public String getCity(){
		return city;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getFirstName(){
		return firstName;
	}

	public String getFlatNumber(){
		return flatNumber;
	}

	public int getId(){
		return id;
	}

	public String getLandmark(){
		return landmark;
	}

	public String getLastName(){
		return lastName;
	}

	public String getPhoneNumber(){
		return phoneNumber;
	}

	public String getPinCode(){
		return pinCode;
	}

	public String getState(){
		return state;
	}

	public String getStreet(){
		return street;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public int getUserId(){
		return userId;
	}

	public void setArea(String area){
		this.area = area;
	}

	public void setCity(String city){
		this.city = city;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public void setFlatNumber(String flatNumber){
		this.flatNumber = flatNumber;
	}

	public void setId(int id){
		this.id = id;
	}

	public void setLandmark(String landmark){
		this.landmark = landmark;
	}

	public void setLastName(String lastName){
		this.lastName = lastName;
	}

	public void setPhoneNumber(String phoneNumber){
		this.phoneNumber = phoneNumber;
	}

	public void setPinCode(String pinCode){
		this.pinCode = pinCode;
	}

	public void setState(String state){
		this.state = state;
	}

	public void setStreet(String street){
		this.street = street;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

	/**
	 * Prints fields in an order unrelated to their declaration, each labelled with its JSON key
	 * and wrapped in single quotes.
	 */
	@Override
	public String toString(){
		return 
			"OrderListAddressesItem{" + 
			"area = '" + area + '\'' + 
			",updated_at = '" + updatedAt + '\'' + 
			",user_id = '" + userId + '\'' + 
			",flat_number = '" + flatNumber + '\'' + 
			",street = '" + street + '\'' + 
			",pin_code = '" + pinCode + '\'' + 
			",last_name = '" + lastName + '\'' + 
			",created_at = '" + createdAt + '\'' + 
			",phone_number = '" + phoneNumber + '\'' + 
			",id = '" + id + '\'' + 
			",landmark = '" + landmark + '\'' + 
			",first_name = '" + firstName + '\'' + 
			"}";
		}
}
