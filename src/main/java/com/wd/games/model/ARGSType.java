/*
 * Payment arguments holding a source and a UPI address; the address uses the JSON key
 * "upi-address".
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class ARGSType {

	@SerializedName(value = "upi-address")
	private String upiAddress;

	private String source;

	/**
	 * getArgs and setArgs work on the field source, so the serialized key is "source".
	 */
	public String getArgs() {
		return source;
	}

	public void setArgs(String args) {
		this.source = args;
	}

	public void setUpiAddress(String upiAddress) {
		this.upiAddress = upiAddress;
	}
}
