/*
 * Request to start a gateway payment. The amount, uuid, gateway code, optional promo code and
 * ARGSType arguments are all fixed at construction.
 */
package com.wd.games.model;

public class JoshInitiateTransactionRequest {

    public final double amount;
    public final String uuid;
    public final String pg_code;
    private final String promo_code;
    private final ARGSType args;

    /**
     * The order is pg_code then promo_code; both are Strings, so swapping them still compiles but
     * sends the wrong values.
     */
    public JoshInitiateTransactionRequest(double amount, String uuid, String pg_code, String promo_code, ARGSType args) {
        this.amount = amount;
        this.uuid = uuid;
        this.pg_code = pg_code;
        this.promo_code = promo_code;
        this.args = args;
    }

    public double getAmount() { return amount; }

    public String getPaymentGateway() { return pg_code; }

    public String getPromo_code() { return promo_code; }

    public ARGSType getArgs() { return args; }

    public String getUuid() { return uuid; }

}
