/*
 * Holds an integer operator id and its name behind getters and setters; the fields have package
 * access, so code in the same package can reach them directly.
 */
package com.norvotor.app.model;

public class OperatorModel {

    int operator_id;
    String operator_name;

    public int getOperatorId() {
        return operator_id;
    }

    public void setOperatorId(int operator_id) {
        this.operator_id = operator_id;
    }

    public String getOperatorName() {
        return operator_name;
    }

    public void setOperatorName(String operator_name) {
        this.operator_name = operator_name;
    }
}
