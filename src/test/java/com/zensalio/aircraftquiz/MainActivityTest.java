/*
 * Drives the level list screen under Robolectric, with JUnit building a fresh activity for each
 * test through setup(). The first test checks the rows and header totals on first open. The second
 * checks that the last view in the content root starts QuizActivity without a level. The third
 * checks that only unlocked rows start a level, then edits the save through SaveLoader and pauses
 * and resumes the activity so the list is read back from storage.
 */
package com.zensalio.aircraftquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The 800dp screen height leaves room for all four rows to be laid out as list children, which
 * row() relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MainActivityTest {

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * getChildAt indexes laid-out children, so this matches the adapter position only while the
     * list is unscrolled.
     */
    private View row(int position) {
        return ((ListView) activity.findViewById(R.id.listview)).getChildAt(position);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithFourLevelsAndTotals() {
        String[] names = {"Level 1", "Level 2", "Level 3", "Mix"};
        int[] questions = {19, 21, 11, 36};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], text(row(i), R.id.name));
            assertEquals(" 0", text(row(i), R.id.score));
            assertEquals(" " + questions[i], text(row(i), R.id.total_questions));
            // Only level 1 starts unlocked: its row shows a progress bar, the others a padlock.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row(i).findViewById(R.id.progressbar).getVisibility());
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, row(i).findViewById(R.id.padlock).getVisibility());
        }
        assertEquals(" 0", text(activity.getWindow().getDecorView(), R.id.score));
        // 87 is the sum of the four row totals, 19 + 21 + 11 + 36.
        assertEquals(" 87", text(activity.getWindow().getDecorView(), R.id.completed));
    }

    @Test
    public void startButtonOpensTheQuizWithNoLevel() {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(started.hasExtra(QuizActivity.KEY_LEVEL));
    }

    @Test
    public void rowsOpenTheirLevelOnlyWhenUnlockedAndResumeReloadsTheSave() {
        row(0).performClick();
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra(QuizActivity.KEY_LEVEL, -1));
        row(1).performClick();
        // A locked row starts nothing, so no intent is queued.
        assertNull(shadowOf(activity).getNextStartedActivity());

        SaveLoader loader = new SaveLoader(activity);
        List<ListViewItem> data = loader.load();
        data.get(0).setScore(17);
        data.get(1).unlock();
        loader.save(data);
        // Pausing and resuming makes the activity read the edited save; idling the main looper
        // then runs queued work so the list shows the new data before it is checked.
        controller.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(" 17", text(row(0), R.id.score));
        // 17 of 19 questions gives 89 percent.
        assertEquals(89, ((ProgressBar) row(0).findViewById(R.id.progressbar)).getProgress());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.progressbar).getVisibility());
        assertEquals(" 17", text(activity.getWindow().getDecorView(), R.id.score));
        row(1).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra(QuizActivity.KEY_LEVEL, -1));
    }
}
