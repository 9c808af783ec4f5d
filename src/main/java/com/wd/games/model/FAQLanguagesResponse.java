/*
 * Holds the name of one FAQ language entry.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class FAQLanguagesResponse {

	@SerializedName("name")
	private String name;

	public String getName() {
		return name;
	}
}
