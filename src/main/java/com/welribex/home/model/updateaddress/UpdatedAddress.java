/*
 * Holds one address as Gson reads it from the data.address object of an update-address reply: the
 * names, phone, flat, street, area, landmark and pin code as strings, plus two integer ids and two
 * timestamps. The Java fields are camelCase, while @SerializedName keeps the snake_case JSON keys.
 * Renaming a Java field therefore leaves the mapping unchanged, but a change to a JSON key has to
 * be made in the annotation.
 */
package com.welribex.home.model.updateaddress;

import com.google.gson.annotations.SerializedName;

public class UpdatedAddress {

	@SerializedName("area")
	private String area;

	/**
	 * Both timestamps stay as the server's text; no date parsing happens here.
	 */
	@SerializedName("updated_at")
	private String updatedAt;

	/**
	 * An int, so it stays 0 when user_id is absent.
	 */
	@SerializedName("user_id")
	private int userId;

	@SerializedName("flat_number")
	private String flatNumber;

	@SerializedName("street")
	private String street;

	/**
	 * Kept as a String, so a code sent as "012345" keeps its leading zero.
	 */
	@SerializedName("pin_code")
	private String pinCode;

	@SerializedName("last_name")
	private String lastName;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("phone_number")
	private String phoneNumber;

	/**
	 * Like userId, a primitive that reads 0 when the key is missing.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("landmark")
	private String landmark;

	@SerializedName("first_name")
	private String firstName;

	public String getArea() {
		return area;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getFlatNumber() {
		return flatNumber;
	}

	public int getId() {
		return id;
	}

	public String getLandmark() {
		return landmark;
	}

	public String getLastName() {
		return lastName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getPinCode() {
		return pinCode;
	}

	public String getStreet() {
		return street;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public int getUserId() {
		return userId;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setFlatNumber(String flatNumber) {
		this.flatNumber = flatNumber;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * The labels use the JSON key names, and the ints are quoted like the strings, for example
	 * user_id = '7'.
	 */
	@Override
	public String toString() {
		return
				"UpdatedAddress{" +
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
