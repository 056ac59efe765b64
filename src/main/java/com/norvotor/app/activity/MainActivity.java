/*
 * Each tap starts a fresh instance of this activity that carries every earlier pick plus the new
 * one. onCreate stores the picks, runs the query that the first missing pick selects and shows the
 * result. onListItemClick reads the same fields to choose the next key, so it depends on onCreate
 * having run.
 */
package com.norvotor.app.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norvotor.app.constant.ConstantVariables;
import com.norvotor.app.database.FreeChargeDatasource;
import com.norvotor.app.model.ThirdScreenAdapterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves all four screens: the extras chosen so far tell which list it shows. No extra: the circles.
 * The circle: the recharge plans. The circle and the recharge: the amounts. All three: the offer details.
 */
public class MainActivity extends ListActivity {

    private String circle;
    private String recharge;
    private String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // values chosen on the screens before this one, null where not chosen yet
        circle = getIntent().getStringExtra(ConstantVariables.EXTRA_CIRCLE);
        recharge = getIntent().getStringExtra(ConstantVariables.EXTRA_RECHARGE);
        amount = getIntent().getStringExtra(ConstantVariables.EXTRA_AMOUNT);

        FreeChargeDatasource datasource = new FreeChargeDatasource(this);
        datasource.open();

        List<String> items;
        // Picks are only ever added in order, so the first null decides the screen. Example:
        // circle Mumbai and recharge Data with no amount reach getAmounts("Data"), and the circle
        // does not narrow the amounts.
        if (circle == null) {
            items = datasource.getCircles();
        } else if (recharge == null) {
            items = datasource.getRechargePlans();
        } else if (amount == null) {
            items = datasource.getAmounts(recharge);
        } else {
            items = new ArrayList<>();
            // Only this branch gets models rather than strings, so each model is reduced to its
            // details text for the adapter.
            for (ThirdScreenAdapterModel model : datasource.getRechargeDetails(circle, recharge, amount)) {
                items.add(model.getDetails());
            }
        }
        datasource.close();

        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // the details screen is the last one
        if (amount != null) {
            return;
        }

        // the chosen value goes to the next screen under the next key
        String key = circle == null ? ConstantVariables.EXTRA_CIRCLE
                : recharge == null ? ConstantVariables.EXTRA_RECHARGE : ConstantVariables.EXTRA_AMOUNT;
        // Copies all earlier extras forward. Without them, a tap on a recharge plan would reach a
        // screen with no circle and show the circles again.
        Intent intent = new Intent(this, MainActivity.class).putExtras(getIntent());
        startActivity(intent.putExtra(key, (String) l.getItemAtPosition(position)));
    }
}
