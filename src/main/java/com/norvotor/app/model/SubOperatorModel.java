/*
 * Holds one record with an operator id, its own id, a code and offer details, with getters and
 * setters for those four.
 */
package com.norvotor.app.model;

public class SubOperatorModel {

    int operator_id;
    int sub_operators_id;
    String code;
    String offerdetails;
    /**
     * Talktime, recharge, amount and validity have no accessors here, so only code in this package
     * can read or set them.
     */
    String talktime;
    String recharge;
    String amount;
    String validity;

    public int getOperatorId() {
        return operator_id;
    }

    public void setOperatorId(int operator_id) {
        this.operator_id = operator_id;
    }

    public int getSubOperatorId() {
        return sub_operators_id;
    }

    public void setSubOperatorId(int sub_operators_id) {
        this.sub_operators_id = sub_operators_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOfferdetails() {
        return offerdetails;
    }

    public void setOfferdetails(String offerdetails) {
        this.offerdetails = offerdetails;
    }
}
