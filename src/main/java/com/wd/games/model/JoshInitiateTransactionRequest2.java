/*
 * Minimal payment-start request with only amount, uuid and gateway. The pg_code argument is stored
 * in a field named paymentGateway, so a field-name-based serializer emits paymentGateway rather
 * than pg_code.
 */
package com.wd.games.model;

public class JoshInitiateTransactionRequest2 {

    public final double amount;
    public final String uuid;
    public final String paymentGateway;

    public JoshInitiateTransactionRequest2(double amount, String uuid, String pg_code) {
        this.amount = amount;
        this.uuid = uuid;
        this.paymentGateway = pg_code;
    }

    public double getAmount() { return amount; }

    public String getPaymentGateway() { return paymentGateway; }

    public String getUuid() { return uuid; }

}
