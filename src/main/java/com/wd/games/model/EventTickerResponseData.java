/*
 * One ticker entry with id, end date, display order, call-to-action URL, title and text.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class EventTickerResponseData {

	@SerializedName("ticker_id")
	private int tickerId;

	@SerializedName("ticker_end_date")
	private String tickerEndDate;

	@SerializedName("ticker_order")
	private int tickerOrder;

	@SerializedName("ticker_cta_url")
	private String tickerCtaUrl;

	@SerializedName("ticker_title")
	private String tickerTitle;

	@SerializedName("ticker_text")
	private String tickerText;

	/**
	 * Only tickerText has accessors. The other fields are filled by deserialization and cannot be
	 * read through methods.
	 */
	public String getTickerText() {
		return tickerText;
	}

	public void setTickerText(String tickerText) {
		this.tickerText = tickerText;
	}
}
