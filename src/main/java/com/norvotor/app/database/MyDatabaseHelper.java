/*
 * Gives the datasource a SQLiteOpenHelper keyed on the bundled database's name and version.
 */
package com.norvotor.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvotor.app.constant.ConstantVariables;

/**
 * Opens the installed copy of the bundled database. Its tables come with that copy, so this
 * helper creates none.
 */
public class MyDatabaseHelper extends SQLiteOpenHelper {

    public MyDatabaseHelper(Context context) {
        super(context, ConstantVariables.DATABASE_NAME, null, ConstantVariables.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Left empty, so raising DATABASE_VERSION changes neither the schema nor the rows of an
     * existing copy.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
