/*
 * Gson model of the generateAlbumCode reply that maps only the path down to the album code;
 * header, status and msg are not declared, so Gson skips them.
 */
package com.welribex.home.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of generateAlbumCode: {"APIService":{"header":{...},"body":{"status","msg","data":{"album_code"}}}}.
 */
public class AlbumCodeResponseModel {

	@SerializedName("APIService")
	private AlbumCodeAPIService aPIService;

	public AlbumCodeAPIService getAPIService() {
		return aPIService;
	}

	/**
	 * Any level is null when its key is absent, so reading the code takes a null check at each
	 * step.
	 */
	public static class AlbumCodeAPIService {

		@SerializedName("body")
		private AlbumCodeBody body;

		public AlbumCodeBody getBody() {
			return body;
		}
	}

	public static class AlbumCodeBody {

		@SerializedName("data")
		private AlbumCodeData data;

		public AlbumCodeData getData() {
			return data;
		}
	}

	public static class AlbumCodeData {

		@SerializedName("album_code")
		private String albumCode;

		public String getAlbumCode() {
			return albumCode;
		}
	}
}
