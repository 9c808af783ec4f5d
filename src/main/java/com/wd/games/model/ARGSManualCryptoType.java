/*
 * Groups the arguments of a manual crypto payment: source, network, currency, both amounts and the
 * rate.
 */
package com.wd.games.model;

public class ARGSManualCryptoType {

	private String source;
	private String actual_amount;
	private String network;
	private String currency;
	private String paid_amount;
	private String rate;

	/**
	 * Sets all six fields in one call. With no getters, the values only leave the object through
	 * reflection-based serialization.
	 */
	public void setArgs(String source, String actual_amount, String network, String currency, String paid_amount, String rate) {
		this.source = source;
		this.actual_amount = actual_amount;
		this.network = network;
		this.currency = currency;
		this.paid_amount = paid_amount;
		this.rate = rate;
	}
}
