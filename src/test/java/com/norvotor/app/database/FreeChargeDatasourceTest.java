/*
 * Checks the datasource's queries against the installed copy of the bundled database. addRow
 * writes to that file directly with SQLite, so a row can be added only after some open() has
 * installed it, and several tests call open().close() first for that reason. The first test
 * asserts that the file does not yet exist, so it depends on each test starting with empty app
 * storage.
 */
package com.norvotor.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norvotor.app.constant.ConstantVariables;
import com.norvotor.app.model.ThirdScreenAdapterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FreeChargeDatasourceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private FreeChargeDatasource open() {
        FreeChargeDatasource datasource = new FreeChargeDatasource(context);
        datasource.open();
        return datasource;
    }

    // Adds a row to the installed database, as a later release of the data would.
    private void addRow(String circle, String recharge, String amount) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath(ConstantVariables.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Values are bound as arguments, so padded strings reach the table unchanged; the offer
        // text is always x.
        db.execSQL("INSERT INTO recharge (circle, recharge, amount, offerdetails) VALUES (?, ?, ?, 'x')",
                new Object[]{circle, recharge, amount});
        db.close();
    }

    @Test
    public void copiesTheAssetOnFirstRunAndKeepsAnInstalledFile() {
        File installed = context.getDatabasePath(ConstantVariables.DATABASE_NAME);
        assertFalse(installed.exists());
        open().close();
        assertTrue(installed.exists());

        // Reopening after a direct insert still sees the row, so an existing file is not copied
        // over again.
        addRow("Pune", "Top Up", "10");
        assertTrue(open().getCircles().contains("Pune"));
    }

    @Test
    public void circlesComeOnceEachAndTrimmed() {
        open().close();
        // The padded Delhi trims onto the bundled Delhi and is listed once; Pune, new after
        // trimming, follows the bundled three.
        addRow(" Delhi ", "Top Up", "10");
        addRow(" Pune", "Top Up", "10");
        assertEquals(Arrays.asList("Delhi", "Mumbai", "Karnataka", "Pune"), open().getCircles());
    }

    @Test
    public void plansComeOnceEach() {
        assertEquals(Arrays.asList("Full Talktime", "Top Up", "Data"), open().getRechargePlans());
    }

    @Test
    public void amountsAreThoseOfThePlanOnly() {
        FreeChargeDatasource datasource = open();
        assertEquals(Arrays.asList("98", "251"), datasource.getAmounts("Data"));
        // An unknown plan yields an empty list rather than null.
        assertEquals(Collections.emptyList(), datasource.getAmounts("Roaming"));
        // Matching is on the trimmed plan alone; the Pune circle plays no part.
        addRow("Pune", " Roaming ", "10");
        assertEquals(Collections.singletonList("10"), datasource.getAmounts("Roaming"));
    }

    @Test
    public void detailsAreThoseOfTheRowsMatchingAllThree() {
        FreeChargeDatasource datasource = open();
        // Delhi, Data and 98 match two rows, so both details come back, in this order.
        assertEquals(Arrays.asList("1.5 GB data for 28 days", "Free music streaming for 28 days"),
                details(datasource.getRechargeDetails("Delhi", "Data", "98")));
        assertEquals(Collections.singletonList("1 GB data for 28 days"),
                details(datasource.getRechargeDetails("Mumbai", "Data", "98")));
        assertEquals(Collections.emptyList(), details(datasource.getRechargeDetails("Karnataka", "Full Talktime", "100")));
        // All three values are padded, yet the lookup with plain values still finds the row.
        addRow(" Pune ", " Roaming ", " 10 ");
        assertEquals(Collections.singletonList("x"), details(datasource.getRechargeDetails("Pune", "Roaming", "10")));
    }

    private static List<String> details(List<ThirdScreenAdapterModel> models) {
        List<String> details = new ArrayList<>();
        for (ThirdScreenAdapterModel model : models) {
            details.add(model.getDetails());
        }
        return details;
    }
}
