/*
 * Request to start a manual payment. It carries the amount, a uuid, the gateway code, a UTR
 * string, an optional promo code and ARGSManualCryptoType arguments, all fixed at construction.
 */
package com.wd.games.model;

public class JoshInitiateManualTransactionRequest {

    public final double amount;
    public final String uuid;
    public final String pg_code;
    public final String utr;
    private final String promo_code;
    private final ARGSManualCryptoType args;

    /**
     * promo_code comes before pg_code here, the reverse of JoshInitiateTransactionRequest, so
     * callers moving between the two must keep each order.
     */
    public JoshInitiateManualTransactionRequest(double amount, String uuid, String promo_code, String pg_code, String utr, ARGSManualCryptoType args) {
        this.amount = amount;
        this.uuid = uuid;
        this.pg_code = pg_code;
        this.promo_code = promo_code;
        this.utr = utr;
        this.args = args;
    }

    public double getAmount() { return amount; }

    /**
     * Returns the pg_code value under the gateway name.
     */
    public String getPaymentGateway() { return pg_code; }

    public String getPromo_code() { return promo_code; }

    public String getUtr() { return utr; }

    public String getUuid() { return uuid; }

}
