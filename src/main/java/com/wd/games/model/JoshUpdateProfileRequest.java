/*
 * Profile update request whose ten final string fields are all set together by the constructor.
 * Date of birth, pincode and gender are passed as plain strings with no format check, and each
 * field can be null. email is the only mutable field and is not a constructor parameter.
 */
package com.wd.games.model;

public class JoshUpdateProfileRequest {
    public final String first_name;
    public final String last_name;
    public final String username;
    public final String address;
    public final String city;
    public final String country;
    public final String date_of_birth;
    public final String gender;
    public final String pincode;
    public final String state;
    // Set only where the e-mail changes (the older withdraw screen); a null one is left out.
    public String email;

    /**
     * Leaves email at null; callers that change the email must assign it directly after
     * construction.
     */
    public JoshUpdateProfileRequest(String first_name, String last_name, String username, String address,
                                    String city, String country, String date_of_birth, String gender,
                                    String pincode, String state) {
        this.first_name = first_name;
        this.last_name = last_name;
        this.username = username;
        this.address = address;
        this.city = city;
        this.country = country;
        this.date_of_birth = date_of_birth;
        this.gender = gender;
        this.pincode = pincode;
        this.state = state;
    }
}
