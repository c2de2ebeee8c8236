/*
 * Gson model with one field, which is null when image_name is missing from the item.
 */
package com.welribex.home.model.homebanner;

import com.google.gson.annotations.SerializedName;

/**
 * One carousel image: a file name that the adapters append to the banner host.
 */
public class BannerImage {

	@SerializedName("image_name")
	private String imageName;

	public String getImageName() {
		return imageName;
	}
}
