/*
 * Runs one quiz round for the level in KEY_LEVEL. Each question shows a picture, its credit line
 * and six answers from QuizGenerator, and the tapped button's index is checked against correct.
 * After each answer a result panel replaces the answers until Next loads another plane. When the
 * round ends, the final panel shows pass or fail, the saved best score is raised if beaten, a pass
 * unlocks the next level, and the list is saved through SaveLoader.
 */
package com.zensalio.aircraftquiz;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class QuizActivity extends ActionBarActivity {

    public static final String KEY_LEVEL = "com.zensalio.aircraftquiz.KEY_LEVEL";
    private TextView scoreText, questionsText, questionsDesc;
    private QuizGenerator mGenerator;
    /**
     * Index 0 to 5 of the right name in the current answers; indexOf gives -1 if the name is
     * absent, and then no button scores.
     */
    private int correct = 0;
    /**
     * points counts right answers, currentQuestion counts answered questions, and totalQuestions
     * comes from the generator.
     */
    private int mLevel, points=0, currentQuestion=0, totalQuestions=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        scoreText = (TextView) findViewById(R.id.score);
        questionsText = (TextView) findViewById(R.id.questions);
        questionsDesc = (TextView) findViewById(R.id.description);
        QuizActivity.this.setTitle(getString(R.string.quiz));
        QuizActivity.this.getSupportActionBar().setDisplayShowTitleEnabled(true);
        QuizActivity.this.getSupportActionBar().setDisplayShowHomeEnabled(false);
        QuizActivity.this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        updateUI(true, false);
        // A missing extra means STANDARD.
        mLevel = getIntent().getIntExtra(KEY_LEVEL, AircraftHolder.STANDARD);
        mGenerator = new QuizGenerator(this, mLevel);
        // Must be set before loadPlane, whose count check would otherwise compare against 0 and
        // end the round at once.
        totalQuestions = mGenerator.getTotalPoints();
        loadPlane();
        questionsText.setText(String.format("%s/%s", currentQuestion, totalQuestions));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void loadPlane() {
        Aircraft aircraft = mGenerator.getRandomAircraft();
        // A round ends either when the generator has no aircraft left or when currentQuestion has
        // reached totalQuestions.
        if (aircraft != null && currentQuestion < totalQuestions) {
            ((ImageView)findViewById(R.id.aircraft)).setImageResource(aircraft.getResourceImage());
            questionsDesc.setText(aircraft.getDescription());
            // Expects at least six answers, one per button, in the order they are shown.
            List<String> answers = mGenerator.getAnswers(aircraft);
            ((TextView)findViewById(R.id.answer1)).setText(answers.get(0));
            ((TextView)findViewById(R.id.answer2)).setText(answers.get(1));
            ((TextView)findViewById(R.id.answer3)).setText(answers.get(2));
            ((TextView)findViewById(R.id.answer4)).setText(answers.get(3));
            ((TextView)findViewById(R.id.answer5)).setText(answers.get(4));
            ((TextView)findViewById(R.id.answer6)).setText(answers.get(5));
            correct = answers.indexOf(aircraft.getName());
        } else {
            updateUI(false, true);
            // Example for STANDARD: the minimum is 15.0 and the test is strictly greater, so 16
            // points are needed to pass.
            float minimumPoints = (new AircraftHolder()).getMinimumPoints(mLevel);
            String status = (points > minimumPoints ? "PASSED!" : "FAILED!");
            ((TextView)findViewById(R.id.result_status)).setTextColor(getResources().getColor(points > minimumPoints ? R.color.cool : R.color.wrong));
            ((TextView)findViewById(R.id.result_status)).setText(status);
            ((TextView)findViewById(R.id.result_score)).setText(String.format("Your score: %s/%s", points, totalQuestions));

            // The saved list is loaded fresh and indexed by level, relying on rows being stored in
            // level order.
            SaveLoader mLoader = new SaveLoader(this);
            List<ListViewItem> data = mLoader.load();
            ListViewItem currentItem = data.get(mLevel);
            // The stored score only rises, so a weaker round leaves the best result in place.
            if (currentItem.getScore() < points) {
                currentItem.setScore(points);
            }
            // MIX is the last level, so there is nothing after it to unlock.
            if (points > minimumPoints && mLevel != AircraftHolder.MIX) {
                ListViewItem nextItem = data.get(mLevel+1);
                nextItem.unlock();
            }
            mLoader.save(data);
        }
    }

    public void onBack(View v) {
        QuizActivity.this.onBackPressed();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.next:
                // Answers are shown before loading; if loadPlane ends the round, its own updateUI
                // call then switches to the final panel.
                updateUI(true, false);
                loadPlane();
                break;
            default:
                break;
        }
    }

    /**
     * Runs once per answered question; currentQuestion advances whether or not the answer was
     * right.
     */
    private void showResult(boolean cool) {
        TextView resultText = ((TextView)findViewById(R.id.result_text));
        TextView resultDesc = ((TextView)findViewById(R.id.result_desc));
        if (cool) {
            points++;
        }
        currentQuestion++;
        scoreText.setText(" " + points);
        questionsText.setText(String.format(" %s/%s", currentQuestion, totalQuestions));

        resultText.setText(cool?"COOL!":"WRONG!");
        resultText.setTextColor(getResources().getColor(cool?R.color.cool:R.color.wrong));
        resultDesc.setText(cool ? "Points: +1" : "Points: +0");
    }

    /**
     * Each button hides the answers, then reports whether its index 0 to 5 matches correct.
     */
    public void onAnswer(View v) {
        switch (v.getId()) {
            case R.id.answer1:
                updateUI(false, false);
                showResult((correct == 0));
                break;
            case R.id.answer2:
                updateUI(false, false);
                showResult((correct == 1));
                break;
            case R.id.answer3:
                updateUI(false, false);
                showResult((correct == 2));
                break;
            case R.id.answer4:
                updateUI(false, false);
                showResult((correct == 3));
                break;
            case R.id.answer5:
                updateUI(false, false);
                showResult((correct == 4));
                break;
            case R.id.answer6:
                updateUI(false, false);
                showResult((correct == 5));
                break;
        }
    }

    /**
     * Three states: (true, false) shows the answers, (false, false) shows the per-question result,
     * and any call with isFinish true shows only the final panel.
     */
    public void updateUI(boolean showAnswers, boolean isFinish) {
        findViewById(R.id.answers).setVisibility(showAnswers && !isFinish ? View.VISIBLE : View.GONE);
        findViewById(R.id.result).setVisibility(!showAnswers && !isFinish ? View.VISIBLE : View.GONE);
        findViewById(R.id.quiz_result).setVisibility(isFinish ? View.VISIBLE : View.GONE);
    }
}
