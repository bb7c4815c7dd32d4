/*
 * Plain holder for an email, a phone number and a user token; both constructors leave all three
 * null.
 */
package com.payu.india.Model;

public final class UserDetails {
    public String email;
    public String phoneNo;
    public String userToken;


    public UserDetails() {
        email = null;
        phoneNo = null;
        userToken = null;
    }

    public UserDetails(int i) {}
}
