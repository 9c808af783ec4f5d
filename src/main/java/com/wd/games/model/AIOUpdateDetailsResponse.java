/*
 * Carries update details from the server: a version id and the path of the APK for that version.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class AIOUpdateDetailsResponse {

	///apkPath
	@SerializedName("apkPath")
	private String mAPKPath;

	///versionId
	@SerializedName("versionId")
	private int mVersionId;

	public AIOUpdateDetailsResponse(int mVersionId, String mAPKPath) {
		this.mVersionId = mVersionId;
		this.mAPKPath = mAPKPath;
	}

	public String getmAPKPath() {
		return mAPKPath;
	}

	public int getmVersionId() {
		return mVersionId;
	}

	public void setmAPKPath(String mAPKPath) {
		this.mAPKPath = mAPKPath;
	}

	public void setmVersionId(int mVersionId) {
		this.mVersionId = mVersionId;
	}
}
