package com.norvotor.app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvotor.app.constant.ConstantVariables;
import com.norvotor.app.model.ThirdScreenAdapterModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the recharge table of a prepackaged database. Call open() before any query method, or the
 * database field is still null.
 */
public class FreeChargeDatasource {

    // Database fields
    private SQLiteDatabase database;
    private MyDatabaseHelper dbHelper;

    public FreeChargeDatasource(Context context) {

        // checks whether the database with given name exists or not
        // Returns true if exists, false otherwise
        boolean databaseExists = context.getDatabasePath(ConstantVariables.DATABASE_NAME).exists();
        // The asset is copied only when no file exists yet. An existing installed file is never
        // overwritten, so a changed asset does not reach devices that already have it.
        if (!databaseExists) {
            // database doesn't exists copies the database from assets folder to data folder
            copyDatabase(context);
        }

        dbHelper = new MyDatabaseHelper(context);
    }

    // This method opens the database and enable the full access to the tables
    public void open() {
        // Every get method uses this handle, so open() must run first.
        database = dbHelper.getWritableDatabase();
    }

    // This method closes the database so that further it access can be denied
    public void close() {
        // Queries made after close() need another open() call first.
        dbHelper.close();
    }

    /**
     * This method returns the list of Circles to populate the First Screen of the application
     */
    public List<String> getCircles() {

        // stores the list of distinct circles
        List<String> circles = new ArrayList<>();

        // Select query to select distinct circle
        String sqlStr = "SELECT DISTINCT TRIM(" + ConstantVariables.COLUMN_CIRCLE
                + ") AS " + ConstantVariables.COLUMN_CIRCLE + " FROM " + ConstantVariables.TABLE_RECHARGE_PLAN + ";";

        // DISTINCT applies to the trimmed value, so " Delhi" and "Delhi" come back as one entry.
        Cursor cursor = database.rawQuery(sqlStr, null);

        // move the cursor to first data item
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            // explicitly check for end of file
            while (!cursor.isAfterLast()) {
                // This lookup depends on the AS alias. Without it the result column would be named
                // after the TRIM expression and the index would not be found.
                String circle = cursor.getString(cursor.getColumnIndex(ConstantVariables.COLUMN_CIRCLE));
                circles.add(circle);

                // move the cursor to next item
                cursor.moveToNext();
            }
        }

        // close the cursor
        cursor.close();

        // return empty list if no records are fetched else return the list of circle
        return circles;
    }

    /**
     * This methods returns the list of Recharge Plans to populate second screen of application
     */
    public List<String> getRechargePlans() {

        // stores the list of distinct list of plans
        List<String> rechargePlan = new ArrayList<>();

        // Select query to select distinct recharge plans
        String sqlStr = "SELECT DISTINCT TRIM(" + ConstantVariables.COLUMN_RECHARGE
                + ") AS " + ConstantVariables.COLUMN_RECHARGE + " FROM " + ConstantVariables.TABLE_RECHARGE_PLAN + ";";

        Cursor cursor = database.rawQuery(sqlStr, null);

        // move the cursor to first data item
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            // explicitly check for end of file
            while (!cursor.isAfterLast()) {
                String plan = cursor.getString(cursor.getColumnIndex(ConstantVariables.COLUMN_RECHARGE));
                rechargePlan.add(plan);

                // move the cursor to next item
                cursor.moveToNext();
            }
        }

        // close the cursor
        cursor.close();

        // return empty list if no records are fetched else return the list of recharge plans
        return rechargePlan;
    }

    /**
     * This methods returns the list of amounts to populate Third screen of the application
     */
    public List<String> getAmounts(String recharge) {

        // stores the list of distinct amounts
        List<String> amounts = new ArrayList<>();

        // Select query to select distinct amounts of the given recharge plan
        String sqlStr = "SELECT DISTINCT TRIM(" + ConstantVariables.COLUMN_AMOUNT
                + ") AS " + ConstantVariables.COLUMN_AMOUNT + " FROM " + ConstantVariables.TABLE_RECHARGE_PLAN
                + " WHERE TRIM(" + ConstantVariables.COLUMN_RECHARGE + ") = ?;";

        // A null recharge becomes the text "null" through String.valueOf. It then matches only
        // rows whose recharge is literally "null" instead of throwing.
        Cursor cursor = database.rawQuery(sqlStr, new String[]{String.valueOf(recharge)});

        // move the cursor to first data item
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            // explicitly check for end of file
            while (!cursor.isAfterLast()) {
                String amount = cursor.getString(cursor.getColumnIndex(ConstantVariables.COLUMN_AMOUNT));
                amounts.add(amount);

                // move the cursor to next item
                cursor.moveToNext();
            }
        }

        // close the cursor
        cursor.close();

        // return empty list if no records are fetched else return the list of amounts
        return amounts;
    }

    /**
     * This methods returns the offer details matching the three parameters to populate the last screen of application
     */
    public List<ThirdScreenAdapterModel> getRechargeDetails(String circle, String rechargePlan, String amount) {

        // stores the list of offer details
        List<ThirdScreenAdapterModel> rechargeDetails = new ArrayList<>();

        // Select query to select the rows matching circle, amount and recharge plan
        String sqlStr = "SELECT * FROM " + ConstantVariables.TABLE_RECHARGE_PLAN
                + " WHERE TRIM(" + ConstantVariables.COLUMN_CIRCLE + ") = ?"
                + " AND TRIM(" + ConstantVariables.COLUMN_AMOUNT + ") = ?"
                + " AND TRIM(" + ConstantVariables.COLUMN_RECHARGE + ") = ?;";

        // The argument order follows the placeholders (circle, amount, recharge), not the method's
        // parameter order.
        Cursor cursor = database.rawQuery(sqlStr, new String[]{
                String.valueOf(circle), String.valueOf(amount), String.valueOf(rechargePlan)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                ThirdScreenAdapterModel model = new ThirdScreenAdapterModel();

                String details = cursor.getString(cursor.getColumnIndex(ConstantVariables.COLUMN_OFFER_DETAILS));
                // trim() throws on a row whose offer details are NULL, so every matching row must
                // have them filled.
                model.setDetails(details.trim());

                // adds all the data to the list
                rechargeDetails.add(model);
                // move the cursor to next item
                cursor.moveToNext();
            }
        }

        // close the cursor
        cursor.close();

        // The list is empty when no row matches all three values.
        return rechargeDetails;
    }

    /**
     * Copies the database from the assets folder to the data folder in the mobile
     */
    private void copyDatabase(Context context) {
        try {
            InputStream mInput = context.getAssets().open(ConstantVariables.DATABASE_NAME);
            String outFileName = context.getDatabasePath(ConstantVariables.DATABASE_NAME).getPath();
            File mfile = new File(outFileName);

            // if file not present, create the file
            if (!mfile.exists()) {
                File folder = mfile.getParentFile();

                // create the folder
                folder.mkdir();
                // create the file
                mfile.createNewFile();
            }

            // Opening the stream truncates any existing file, so the copy always starts from an
            // empty file.
            OutputStream mOutput = new FileOutputStream(outFileName);

            byte[] buffer = new byte[1024];

            // read all the content from the input stream
            int length;
            // read() returns -1 at end of stream, which ends the loop.
            while ((length = mInput.read(buffer)) > 0) {
                // writes the data to the output stream
                mOutput.write(buffer, 0, length);
            }

            // flushes the output stream
            mOutput.flush();
            // closes the output stream
            mOutput.close();
            // closes the input stream
            mInput.close();

        } catch (IOException e) {
            // A failed copy leaves no partial file behind, so the next start copies again, and it
            // stops the constructor before the helper opens a missing or partial database.
            e.printStackTrace();
            context.getDatabasePath(ConstantVariables.DATABASE_NAME).delete();
            throw new RuntimeException(e);
        }
    }
}
