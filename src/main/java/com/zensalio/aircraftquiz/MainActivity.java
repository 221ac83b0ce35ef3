/*
 * Home screen listing the levels loaded through SaveLoader, with totals of best scores and
 * question counts above the list. Tapping an unlocked row opens QuizActivity with the row's
 * position as its level; taps on locked rows do nothing. onResume reloads the saved list, so
 * scores and unlocks written by a finished quiz show on return.
 */
package com.zensalio.aircraftquiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class MainActivity extends ActionBarActivity{

    private ListView mListView;
    private List<ListViewItem> mData;
    private ListViewAdapter mAdapter;
    private TextView scoreText, completedText;

    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v != null) {
                // The row position doubles as the AircraftHolder level code.
                int position = mListView.getPositionForView(v);
                if (!mData.get(position).isLocked()) {
                    Intent i = new Intent(MainActivity.this, QuizActivity.class);
                    i.putExtra(QuizActivity.KEY_LEVEL, position);
                    startActivity(i);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mListView = (ListView) findViewById(R.id.listview);
        scoreText = (TextView) findViewById(R.id.score);
        completedText = (TextView) findViewById(R.id.completed);
        // getItems writes the totals into scoreText and completedText, so those must be bound
        // first.
        mData = getItems();
        mAdapter = new ListViewAdapter(this, mData, mListener);
        mListView.setAdapter(mAdapter);
        MainActivity.this.setTitle(getString(R.string.app_name));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mData = getItems();
        mAdapter.setData(mData);
        // notifyDataSetChanged is needed because setData only swaps the list reference.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * No KEY_LEVEL extra is set, so QuizActivity starts STANDARD.
     */
    public void onStartClicked(View v) {
        Intent i = new Intent(MainActivity.this, QuizActivity.class);
        startActivity(i);
    }

    private List<ListViewItem> getItems() {
        SaveLoader mLoader = new SaveLoader(this);
        List<ListViewItem> data = mLoader.load();
        int totalScore = 0;
        int totalCompleted = 0;
        for (ListViewItem i : data) {
            totalScore += i.getScore();
            // Sums each level's question count, locked levels included, not the number of
            // questions answered so far.
            totalCompleted += i.getQuestions();
        }
        scoreText.setText(" " + totalScore);
        completedText.setText(" " + totalCompleted);
        return data;
    }
}
