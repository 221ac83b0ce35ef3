/*
 * Finds the activity class by resolving a MAIN/LAUNCHER intent limited to the app's package, then
 * loads it by name. It builds the activity with that same intent made explicit and confirms it is
 * the level list, with its title and four rows.
 */
package com.zensalio.aircraftquiz;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.app.ActionBarActivity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does: the MAIN/LAUNCHER activity that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheLevelList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ActivityInfo info = context.getPackageManager().resolveActivity(launcher, 0).activityInfo;
        // asSubclass fails at once if the resolved class is not an Activity.
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);

        // Cast to ActionBarActivity to read the support action bar's title.
        ActionBarActivity activity = (ActionBarActivity) Robolectric
                .buildActivity(type, launcher.setClassName(context, info.name)).setup().get();

        assertEquals("Aircraft Quiz", activity.getSupportActionBar().getTitle());
        // The adapter count needs no layout, so this test sets no screen height.
        assertEquals(4, ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount());
    }
}
