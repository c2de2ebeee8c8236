/*
 * Gson model whose single list holds the carousel images; the list is null when image_list is
 * absent.
 */
package com.welribex.home.model.homebanner;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "data" of the carousel reply, {"image_list":[{"image_name"}]}. It is also cached in prefs
 * as Gson JSON and read back from there.
 */
public class BannerData {

	@SerializedName("image_list")
	private List<BannerImage> imageList;

	public List<BannerImage> getImageList() {
		return imageList;
	}
}
