/*
 * Builds the quiz questions for one level. The constructor loads that level's aircraft from
 * AircraftHolder and copies all of their names. getRandomAircraft draws from the pool without
 * putting anything back, so it returns null once the pool is empty. getAnswers takes its
 * distractors from the name list, which never shrinks.
 */
package com.zensalio.aircraftquiz;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class QuizGenerator {
  private List<Aircraft> aircraftList = new ArrayList<>();
  private List<String> aircraftNames = new ArrayList<>();
  private Context mContext;
  private Random rand;
  private int mLevel;

  public QuizGenerator(Context context, int level) {
    rand = new Random();
    mContext = context;
    mLevel = level;
    init();
  }

  public int getTotalPoints() {
    // This uses the current pool size, so the value drops after draws. For example, 29 aircraft
    // give 29 / 1.45 = 20 before any draw.
    return (int) (aircraftList.size() / 1.45);
  }

  public Aircraft getRandomAircraft() {
    Aircraft a;

    if (aircraftList.size() == 0) {
      a = null;
    } else {
      int index = rand.nextInt(aircraftList.size());
      a = aircraftList.get(index);
      aircraftList.remove(index);
    }

    return a;
  }

  public List<String> getAnswers(Aircraft a) {
    List<String> toReturn = new ArrayList<>();
    toReturn.add(a.getName());

    Collections.shuffle(aircraftNames, new Random(System.nanoTime()));
    for (String aircraftName : aircraftNames) {
      if (aircraftName.equals(a.getName()))
        continue;

      toReturn.add(aircraftName);
      // With fewer than six names, the loop ends without this shuffle, so the correct name stays
      // first.
      if (toReturn.size() >= 6) {
        Collections.shuffle(toReturn, new Random(System.nanoTime()));
        break;
      }
    }

    return toReturn;
  }

  private void init() {
    aircraftList = new AircraftHolder().getAircrafts(mLevel);

    for (Aircraft a : aircraftList)
      aircraftNames.add(a.getName());
  }
}
