/*
 * Gson model of a saved address: ten server fields set only by parsing or deserialization, plus
 * the ticked flag, the only field with a setter.
 */
package com.welribex.home.model.addresses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One saved delivery address. Serializable because it travels as an Intent extra; it is also
 * stored in prefs as Gson JSON. The ticked flag is the list's local selection: the server never
 * sends it, but it is kept when the item is serialized or written to JSON.
 */
public class AddressesItem implements Serializable {

	/**
	 * A primitive, so a missing id reads as 0.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("first_name")
	private String firstName;

	@SerializedName("last_name")
	private String lastName;

	@SerializedName("flat_number")
	private String flatNumber;

	@SerializedName("street")
	private String street;

	@SerializedName("landmark")
	private String landmark;

	@SerializedName("city")
	private String city;

	@SerializedName("state")
	private String state;

	@SerializedName("pin_code")
	private String pinCode;

	@SerializedName("phone_number")
	private String phoneNumber;

	/**
	 * With no SerializedName, Gson writes and reads it under the field name ticked; a reply
	 * without that key leaves it false.
	 */
	private boolean ticked;

	public int getId() {
		return id;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getFlatNumber() {
		return flatNumber;
	}

	public String getStreet() {
		return street;
	}

	public String getLandmark() {
		return landmark;
	}

	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getPinCode() {
		return pinCode;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public boolean isTicked() {
		return ticked;
	}

	/**
	 * The only setter, so every change after parsing goes through here.
	 */
	public void setTicked(boolean ticked) {
		this.ticked = ticked;
	}
}
