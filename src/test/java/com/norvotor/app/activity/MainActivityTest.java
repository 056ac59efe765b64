/*
 * Walks the app as a user would: it starts the launcher intent, taps one row per screen and starts
 * whatever intent each tap produced, checking the list shown at every step. The last tap must
 * start nothing.
 */
package com.norvotor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Starts the activity that the intent names, as Android does, and prints the list it shows.
    private static ListActivity start(Intent intent) throws ClassNotFoundException {
        // Loads the class that the intent names instead of assuming MainActivity, so the test
        // follows exactly what the launcher entry and each tap point to.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the lifecycle through resume, so onCreate has already filled the adapter.
        ListActivity activity = (ListActivity) Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Shown: " + shown(activity));
        return activity;
    }

    private static List<String> shown(ListActivity activity) {
        List<String> items = new ArrayList<>();
        ListAdapter adapter = activity.getListAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    // Taps the row that shows the item and returns the intent that the tap started, if any.
    private static Intent tap(ListActivity activity, String item) {
        shadowOf(activity.getListView()).performItemClick(shown(activity).indexOf(item));
        // Returns null when the tap started no activity, which the final assertion relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherLeadsFromCirclesThroughPlansAndAmountsToDetails() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.norvotor.app");

        ListActivity circles = start(launch);
        assertEquals(Arrays.asList("Delhi", "Mumbai", "Karnataka"), shown(circles));

        ListActivity plans = start(tap(circles, "Mumbai"));
        assertEquals(Arrays.asList("Full Talktime", "Top Up", "Data"), shown(plans));

        ListActivity amounts = start(tap(plans, "Data"));
        // These are the amounts of the Data plan alone, whichever circle was tapped before.
        assertEquals(Arrays.asList("98", "251"), shown(amounts));

        ListActivity details = start(tap(amounts, "98"));
        assertEquals(Arrays.asList("1 GB data for 28 days"), shown(details));
        // The details screen returns early from the tap, so no intent is recorded.
        assertNull(tap(details, "1 GB data for 28 days"));
    }
}
