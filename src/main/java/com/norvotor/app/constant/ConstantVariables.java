/*
 * Holds the shared constants: the database file name, which the datasource uses both to find the
 * database on the device and to open the bundled asset it is copied from; the table and column
 * names its SQL is built from; intent extra keys; preference names; and two endpoint addresses.
 */
package com.norvotor.app.constant;

public class ConstantVariables {

    // Database Variables
    public static final String DATABASE_NAME = "airtelrecharge.db";
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_RECHARGE_PLAN = "recharge";

    public static final String COLUMN_ID = "_id";
    /**
     * These names must match the bundled database's columns, because the queries wrap them in TRIM
     * and an unknown column fails the query.
     */
    public static final String COLUMN_OPERATOR = "operator";
    public static final String COLUMN_CIRCLE = "circle";
    public static final String COLUMN_RECHARGE = "recharge";
    public static final String COLUMN_AMOUNT = "amount";
    public static final String COLUMN_TALKTIME = "talktime";
    public static final String COLUMN_VALIDITY = "validity";
    public static final String COLUMN_OFFER_DETAILS = "offerdetails";

    // Variables to handle data to next activity
    public static final String EXTRA_CIRCLE = "circle";
    public static final String EXTRA_RECHARGE = "recharge";
    public static final String EXTRA_AMOUNT = "amount";
    public static final String EXTRA_OPERATOR_ID = "operator_id";

    // Shared Preferences for First Data
    public static final String CUSTOM_SHAREDPREFERNCES = "mobile_recharge_sharepref";
    public static final String CUSTOM_SHAREDPREFERNCES_OPERATOR_NAME = "mobile_recharge_sharepref_operator_name";
    public static final String VERSION_CODE = "version_code";

    // Constant for connecting to network for getting operator and sub-operator value
    public static final String API_OPERATOR_URL = "http://tariffs.example/api_relnetcpls/operators.php";
    public static final String API_SUB_OPERATOR_URL = "http://tariffs.example/api_relnetcpls/sub_operators.php";
}
