/*
 * Holds the server's reply to a token refresh: the user id, the username and a new access token.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class AIORefreshTokenResponseData {

	@SerializedName("userId")
	private int mUserId;

	@SerializedName("username")
	private String mUsername;

	/**
	 * The JSON key "token" is read into mServerAccessToken, and getmServerAccessToken returns it.
	 */
	@SerializedName("token")
	private String mServerAccessToken;

	public AIORefreshTokenResponseData(String mServerAccessToken, int mUserId, String mUsername) {
		this.mServerAccessToken = mServerAccessToken;
		this.mUserId = mUserId;
		this.mUsername = mUsername;
	}

	public String getmServerAccessToken() {
		return mServerAccessToken;
	}

	public int getmUserId() {
		return mUserId;
	}

	public String getmUsername() {
		return mUsername;
	}
}
