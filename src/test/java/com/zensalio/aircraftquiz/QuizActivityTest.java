/*
 * Exercises the question screen by starting QuizActivity with a level extra and playing it through
 * its views. Helpers identify the shown aircraft from the image resource and click a right or
 * wrong answer by comparing button text with that aircraft's name. They also loop through
 * questions with Next until the verdict panel appears. The tests cover the first question, the
 * feedback after one answer, a full HARD run with its verdict, saving of the best score and
 * unlocking, and the three ways to leave.
 */
package com.zensalio.aircraftquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class QuizActivityTest {

    /**
     * The six answer buttons, in the order answer() tries them.
     */
    private static final int[] ANSWERS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4, R.id.answer5, R.id.answer6};

    private QuizActivity start(int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra(QuizActivity.KEY_LEVEL, level);
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    /**
     * Maps the ImageView's source resource id back to an aircraft; searching only the MIX pool
     * relies on every level's pictures being in it, otherwise the AssertionError fires.
     */
    private Aircraft shown(QuizActivity quiz) {
        int res = shadowOf(((ImageView) quiz.findViewById(R.id.aircraft)).getDrawable()).getCreatedFromResId();
        for (Aircraft aircraft : new AircraftHolder().getAircrafts(AircraftHolder.MIX)) {
            if (aircraft.getResourceImage() == res) {
                return aircraft;
            }
        }
        throw new AssertionError("no aircraft shown");
    }

    private List<String> answers(QuizActivity quiz) {
        List<String> names = new ArrayList<>();
        for (int id : ANSWERS) {
            names.add(text(quiz, id));
        }
        return names;
    }

    /**
     * Clicks the first button whose text equals the shown name when right is true, or the first
     * one that differs when it is false.
     */
    private void answer(QuizActivity quiz, boolean right) {
        String name = shown(quiz).getName();
        for (int id : ANSWERS) {
            if (text(quiz, id).equals(name) == right) {
                quiz.findViewById(id).performClick();
                return;
            }
        }
    }

    /** Answers the first `right` questions correctly and the rest wrongly, pressing Next after each. */
    private QuizActivity play(int level, int right, Set<Integer> pictures) {
        QuizActivity quiz = start(level);
        // The 100 cap ends the loop if the verdict panel never shows.
        for (int q = 0; q < 100 && quiz.findViewById(R.id.quiz_result).getVisibility() != View.VISIBLE; q++) {
            // Recorded before answering, so the set holds one image per question asked.
            pictures.add(shown(quiz).getResourceImage());
            answer(quiz, q < right);
            quiz.findViewById(R.id.next).performClick();
        }
        return quiz;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void openingALevelShowsAPictureAndSixAnswers() {
        int[] questions = {19, 21, 11, 36};
        for (int level = 0; level < 4; level++) {
            QuizActivity quiz = start(level);
            Aircraft aircraft = shown(quiz);
            assertEquals(aircraft.getDescription(), text(quiz, R.id.description));
            assertTrue(answers(quiz).contains(aircraft.getName()));
            assertEquals(" 0", text(quiz, R.id.score));
            // Before any answer the counter has no leading space; after one it reads " 1/19".
            assertEquals("0/" + questions[level], text(quiz, R.id.questions));
            assertEquals("Quiz", quiz.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void answeringShowsCoolOrWrong() {
        QuizActivity quiz = start(0);
        answer(quiz, true);
        assertEquals("COOL!", text(quiz, R.id.result_text));
        assertEquals(quiz.getResources().getColor(R.color.cool), ((TextView) quiz.findViewById(R.id.result_text)).getCurrentTextColor());
        assertEquals("Points: +1", text(quiz, R.id.result_desc));
        assertEquals(" 1", text(quiz, R.id.score));
        assertEquals(" 1/19", text(quiz, R.id.questions));
        assertEquals(View.GONE, quiz.findViewById(R.id.answers).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.result).getVisibility());

        // A fresh activity, so the wrong answer starts from a score of zero.
        quiz = start(0);
        answer(quiz, false);
        assertEquals("WRONG!", text(quiz, R.id.result_text));
        assertEquals("Points: +0", text(quiz, R.id.result_desc));
        assertEquals(" 0", text(quiz, R.id.score));
        // The counter also advances on a wrong answer, so it counts questions asked rather than
        // points.
        assertEquals(" 1/19", text(quiz, R.id.questions));
    }

    @Test
    public void nextShowsNewPicturesThenTheVerdict() {
        Set<Integer> pictures = new HashSet<>();
        QuizActivity quiz = play(AircraftHolder.HARD, 8, pictures);
        // Eleven distinct pictures over HARD's eleven questions means no aircraft was repeated.
        assertEquals(11, pictures.size());
        assertEquals(View.GONE, quiz.findViewById(R.id.result).getVisibility());
        // 8 right out of 11 fails even though getMinimumPoints(HARD) is 8.
        assertEquals("FAILED!", text(quiz, R.id.result_status));
        assertEquals("Your score: 8/11", text(quiz, R.id.result_score));
    }

    @Test
    public void theVerdictSavesTheBestScoreAndUnlocksTheNextLevel() {
        QuizActivity quiz = play(AircraftHolder.HARD, 9, new HashSet<Integer>());
        assertEquals("PASSED!", text(quiz, R.id.result_status));
        // A worse second run with only 3 right must not replace the saved 9.
        play(AircraftHolder.HARD, 3, new HashSet<Integer>());
        // 29 right passes against MIX's minimum of 28.
        assertEquals("PASSED!", text(play(AircraftHolder.MIX, 29, new HashSet<Integer>()), R.id.result_status));

        // A new list activity reads the save that these runs wrote.
        MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.listview);
        assertEquals(" 9", ((TextView) rows.getChildAt(2).findViewById(R.id.score)).getText().toString());
        assertEquals(View.VISIBLE, rows.getChildAt(3).findViewById(R.id.progressbar).getVisibility());
        assertEquals(" 29", ((TextView) rows.getChildAt(3).findViewById(R.id.score)).getText().toString());
        // Passing HARD unlocked the next row, while Level 2 stays locked because it was never
        // passed.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void closeBackAndUpLeaveTheQuiz() {
        QuizActivity quiz = start(0);
        quiz.findViewById(R.id.close).performClick();
        assertTrue(quiz.isFinishing());

        quiz = start(0);
        ViewGroup result = (ViewGroup) quiz.findViewById(R.id.result);
        // The last child of the result panel also leaves the quiz.
        result.getChildAt(result.getChildCount() - 1).performClick();
        assertTrue(quiz.isFinishing());

        quiz = start(0);
        assertFalse(quiz.isFinishing());
        // The Up arrow is delivered as the android.R.id.home menu item.
        shadowOf(quiz).clickMenuItem(android.R.id.home);
        assertTrue(quiz.isFinishing());
    }
}
