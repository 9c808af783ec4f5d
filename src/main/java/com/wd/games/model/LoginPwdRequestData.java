/*
 * Holds a phone number and a password, set once by the constructor; with no getters or setters,
 * the values cannot be read back or changed through the class's own methods.
 */
package com.wd.games.model;

public class LoginPwdRequestData {

    private  String  phone_number;

    private  String  password;


    public LoginPwdRequestData(String phone_number, String password) {
        this.phone_number = phone_number;
        this.password = password;
    }

}
