/*
 * Runs as a plain JUnit test with no Robolectric runner or activity; each test gets a fresh
 * AircraftHolder, and the generator test builds its own QuizGenerator.
 */
package com.zensalio.aircraftquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The rules behind the quiz: AircraftHolder's pools and thresholds, QuizGenerator's draws and answers. */
public class RulesTest {

    private final AircraftHolder holder = new AircraftHolder();

    @Test
    public void poolsAndMinimumsPerLevel() {
        // Index 4 lies past the four levels and gets an empty pool and a zero minimum.
        int[] pools = {28, 31, 16, 53, 0};
        float[] minimums = {15, 16, 8, 28, 0};
        for (int level = 0; level < 5; level++) {
            assertEquals(pools[level], holder.getAircrafts(level).size());
            assertEquals(minimums[level], holder.getMinimumPoints(level), 0);
        }
    }

    @Test
    public void getHalfTakesAConsecutiveRunOfHalfTheList() {
        List<Aircraft> all = holder.getAircrafts(AircraftHolder.MIX);
        // An odd length of 17 shows that the half rounds down to 8.
        List<Aircraft> odd = all.subList(0, 17);
        // Repeated in case the start differs between calls; because subList throws for any start
        // past 9, passing also proves the run never wraps around.
        for (int i = 0; i < 50; i++) {
            List<Aircraft> half = holder.getHalf(odd);
            assertEquals(8, half.size());
            int start = odd.indexOf(half.get(0));
            assertEquals(odd.subList(start, start + 8), half);
        }
    }

    @Test
    public void generatorDrawsEachAircraftOnceWithSixAnswers() {
        // A null context is enough for drawing aircraft and building answers here.
        QuizGenerator generator = new QuizGenerator(null, AircraftHolder.MIX);
        // MIX holds 53 aircraft but asks only 36 questions.
        assertEquals(36, generator.getTotalPoints());
        Set<Aircraft> drawn = new HashSet<>();
        for (int i = 0; i < 53; i++) {
            Aircraft aircraft = generator.getRandomAircraft();
            // HashSet.add returns false on a repeat, so each of the 53 draws must be new.
            assertTrue(drawn.add(aircraft));
            List<String> answers = generator.getAnswers(aircraft);
            assertEquals(6, answers.size());
            assertTrue(answers.contains(aircraft.getName()));
        }
        // Once the pool is used up, the generator returns null.
        assertNull(generator.getRandomAircraft());
    }
}
