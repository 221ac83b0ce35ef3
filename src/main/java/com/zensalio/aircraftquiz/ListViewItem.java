/*
 * Holds one level's saved row state and keeps a percentage progress in step with the score.
 */
package com.zensalio.aircraftquiz;

public class ListViewItem {

    private String name;
    private int score, totalQuestions, progressValue;
    private boolean locked;

    public ListViewItem(String name, int score, int totalQuestions, boolean locked) {
        this.name = name;
        this.score = score;
        this.totalQuestions = totalQuestions;
        this.locked = locked;
        // Example: 15 of 19 gives 1500 / 19 = 78 by integer division; zero questions gives 0
        // instead of dividing.
        setProgress((totalQuestions > 0 ? (score*100/totalQuestions) : 0));
    }

    public void setProgress(int value) {
        this.progressValue = value;
    }

    public void setScore(int score) {
        this.score = score;
        // There is no zero guard here, so totalQuestions must be positive when this is called.
        setProgress((score*100/totalQuestions));
    }

    public void unlock() {
        locked = false;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public int getQuestions() {
        return totalQuestions;
    }

    public int getProgress() {
        return progressValue;
    }

    public boolean isLocked() {
        return locked;
    }
}
