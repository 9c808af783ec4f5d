package com.wd.games.model;

/**
 * One payment method. The app sends it to link a bank account, and the server returns a list of
 * them, adding id and isEnabled.
 */
public class AIOLinkPaymentMethodRequestData {

    public String type;
    public String accountHolderName;
    public String accountNumber;
    public String ifsc;
    public String bankName;
    public int id;
    public int isEnabled;

    public AIOLinkPaymentMethodRequestData(String type, String accountHolderName, String accountNumber, String ifsc, String bankName) {
        this.type = type;
        this.accountHolderName = accountHolderName;
        this.accountNumber = accountNumber;
        this.ifsc = ifsc;
        this.bankName = bankName;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public int getId() {
        return id;
    }

    public String getIfsc() {
        return ifsc;
    }

    public int getIsEnabled() {
        return isEnabled;
    }
}
