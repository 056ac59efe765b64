/*
 * Mutable holder whose details stay null until setDetails is called.
 */
package com.norvotor.app.model;

/**
 * Holds the offer details of one recharge row, as the last screen shows them.
 */
public class ThirdScreenAdapterModel {

    String details;

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
