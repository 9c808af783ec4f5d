/*
 * Request body that sets whether a payment method is enabled. Note that the constructor takes
 * is_enabled first and payment_method_id second.
 */
package com.wd.games.model;

public class BankEnableDisableRequestData {

	public final int payment_method_id;
	public final int is_enabled;

	public BankEnableDisableRequestData(int is_enabled, int payment_method_id) {
		this.is_enabled = is_enabled;
		this.payment_method_id = payment_method_id;
	}
}
