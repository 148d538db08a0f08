/*
 * Wraps one IdentifyListStatus with an int credit_rating, exposed through getters only.
 */
package com.live.bean;

public class IdentifyResponse {

    private IdentifyListStatus all_identity;
    private int credit_rating;

    public int getCredit_rating() {
        return credit_rating;
    }

    public IdentifyListStatus getAll_identity() {
        return all_identity;
    }
}
