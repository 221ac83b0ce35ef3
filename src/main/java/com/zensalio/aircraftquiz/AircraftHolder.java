/*
 * Builds the question pool for each of four difficulty levels from three hard-coded picture lists,
 * and works out the score a level must beat. getAircrafts assembles a new list on every call,
 * joining whole lists with random consecutive halves taken by getHalf. So the MEDIUM and HARD
 * pools can differ from one call to the next, while STANDARD and MIX never do. The size fields are
 * filled during construction by calling getAircrafts, and getMinimumPoints scales them to the
 * threshold that QuizActivity compares a finished round against.
 */
package com.zensalio.aircraftquiz;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AircraftHolder {

    /**
     * Level codes also serve as positions: MainActivity passes a tapped row's position as the
     * level, and QuizActivity indexes the saved level list with it and unlocks the entry at level
     * + 1, so these values must stay 0 to 3 in row order.
     */
    public static final int STANDARD = 0;
    public static final int MEDIUM = 1;
    public static final int HARD = 2;
    public static final int MIX = 3;

    /**
     * Pool sizes are divided by 1.45 and truncated: STANDARD 28/1.45 → 19, MEDIUM (17 + 14)/1.45 →
     * 21, HARD (8 + 8)/1.45 → 11, MIX 53/1.45 → 36. getHalf always returns exactly size/2 items,
     * so these values are the same on every construction.
     */
    public int standardSize = (int)(getAircrafts(STANDARD).size()/1.45);
    public int mediumSize = (int)(getAircrafts(MEDIUM).size()/1.45);
    public int hardSize = (int)(getAircrafts(HARD).size()/1.45);
    public int mixSize = (int)(getAircrafts(MIX).size()/1.45);

    /**
     * Returns a new list for the given level; a value outside 0 to 3 matches no case and yields an
     * empty list. Counts per call: STANDARD 28, MEDIUM 17 + 14 = 31, HARD 8 + 8 = 16, MIX 28 + 17
     * + 8 = 53.
     */
    public List<Aircraft> getAircrafts(int level) {
        List<Aircraft> aircraftList =  new ArrayList<Aircraft>();
        switch (level) {
            case STANDARD:
                addToList(aircraftList, standardAircrafts());
                break;
            case MEDIUM:
                addToList(aircraftList, mediumAircrafts());
                // The standard half is a random run of 14 of the 28 entries, chosen afresh on each
                // call.
                addToList(aircraftList, getHalf(standardAircrafts()));
                break;
            case HARD:
                // Halving the 17 medium entries gives 17 / 2 = 8 pictures, then all 8 light ones
                // are added.
                addToList(aircraftList, getHalf(mediumAircrafts()));
                addToList(aircraftList, lightAircrafts());
                break;
            case MIX:
                // MIX uses every list whole, so it has no random part.
                addToList(aircraftList, standardAircrafts());
                addToList(aircraftList, mediumAircrafts());
                addToList(aircraftList, lightAircrafts());
                break;
        }
        return aircraftList;
    }

    // Takes a consecutive run of half the list, starting at a random offset
    public List<Aircraft> getHalf(List<Aircraft> data) {
        List<Aircraft> halfData = new ArrayList<>();
        // half rounds down, so a 17-item list gives 8; data must hold at least two items, because
        // Random.nextInt throws IllegalArgumentException for a bound of zero.
        int half = data.size()/2;
        Random random = new Random();
        // start falls in 0..half-1, so at least size - half + 1 items remain from it, never fewer
        // than half. Example with 28 items: half is 14, start is at most 13, and the last index
        // taken is at most 26, so the run never wraps to the front of the list.
        int start = random.nextInt(half);
        // Given that bound, the size check never stops the loop; it is the count check that ends
        // it.
        for (int i = start; i < data.size() && halfData.size() < half; i++) {
            halfData.add(data.get(i));
        }
        return halfData;
    }

    /**
     * Appends the elements of list to aircraftList in iteration order, changing aircraftList in
     * place; list itself is left as it was.
     */
    public void addToList(List<Aircraft> aircraftList, List<Aircraft> list) {
        for (Aircraft aircraft : list) {
            aircraftList.add(aircraft);
        }
    }

    /**
     * Returns 80 percent of the level's size field as a whole number, because the multiplication
     * and division run in int arithmetic before widening to float: STANDARD 15, MEDIUM 16, HARD 8,
     * MIX 28. Any other level gives 0.
     */
    public float getMinimumPoints(int level) {
        float minimum = 0;
        switch (level) {
            case STANDARD:
                // Example: 19 * 80 = 1520, and 1520 / 100 truncates to 15 before being stored as
                // 15.0f.
                minimum = standardSize*80/100;
                break;
            case MEDIUM:
                minimum = mediumSize*80/100;
                break;
            case HARD:
                minimum = hardSize*80/100;
                break;
            case MIX:
                minimum = mixSize*80/100;
                break;
        }
        return minimum;
    }

    /**
     * Eight entries, used whole by HARD and MIX; several models appear twice with different
     * pictures, and the name is what the quiz treats as the correct answer.
     */
    private List<Aircraft> lightAircrafts() {
        List<Aircraft> aircraftList = new ArrayList<Aircraft>();
        aircraftList.add(new Aircraft("Antonov An-124", R.drawable.an124_1, "Author: Skyline, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Antonov An-124", R.drawable.an124_2, "Author: Oleg Sample, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Antonov An-225", R.drawable.an225_1, "Author: Pavel B. Example, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Antonov An-225", R.drawable.an225_2, "Author:Pavel B. Example, License: GNU Free Documentation License"));
        aircraftList.add(new Aircraft("Embraer 170", R.drawable.erj170_1, "Author: Henk Example, License: GNU Free Documentation License"));
        aircraftList.add(new Aircraft("Embraer 195", R.drawable.erj195_1, "Author: Lukas Sample, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Embraer 145", R.drawable.erj145_1, "Author: Planespotter, License: Public domain"));
        aircraftList.add(new Aircraft("Embraer 145", R.drawable.erj145_2, "Author: Planespotter, License: Public domain"));
        return aircraftList;
    }

    /**
     * Seventeen entries, an odd count because one model has a single picture, so getHalf takes 8
     * of them for HARD; MEDIUM and MIX use the whole list.
     */
    private List<Aircraft> mediumAircrafts() {
        List<Aircraft> aircraftList = new ArrayList<Aircraft>();
        aircraftList.add(new Aircraft("McDonnell Douglas DC-10", R.drawable.dc10_1, "Author: Kevin Example, License: GNU Free Documentation License"));
        aircraftList.add(new Aircraft("McDonnell Douglas DC-10", R.drawable.dc10_2, "Author:Tom Sample, License: GNU Free Documentation License"));
        aircraftList.add(new Aircraft("McDonnell Douglas DC-8", R.drawable.dc8_1, "Author: Radio42, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("McDonnell Douglas DC-8", R.drawable.dc8_2, "Author: Jan Example, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("McDonnell Douglas MD-11", R.drawable.md11_1, "Skyline, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("McDonnell Douglas MD-11", R.drawable.md11_2, "Skyline, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("McDonnell Douglas MD-80", R.drawable.md80_1, "Alpenflug, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("McDonnell Douglas MD-80", R.drawable.md80_2, "Oliver Sample, License: Public domain"));
        aircraftList.add(new Aircraft("McDonnell Douglas MD-90", R.drawable.md90_1, "Planespotter, License: Public domain"));
        aircraftList.add(new Aircraft("McDonnell Douglas MD-90", R.drawable.md90_2, "Contributor77, License: Public domain"));
        aircraftList.add(new Aircraft("McDonnell Douglas MD-95", R.drawable.md95_1, "Carlos Example Ruiz, License: GNU Free Documentation License"));
        aircraftList.add(new Aircraft("Bombardier CRJ-200", R.drawable.crj200_1, "Planespotter, License: Public domain"));
        aircraftList.add(new Aircraft("Bombardier CRJ-200", R.drawable.crj200_2, "Oliver Sample, License: Public domain"));
        aircraftList.add(new Aircraft("Bombardier CRJ-900", R.drawable.crj900_1, "Frank Example, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Bombardier CRJ-900", R.drawable.crj900_2, "Flightfan, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Bombardier Dash-8", R.drawable.dash8_1, "Oliver Sample, License: Public domain"));
        aircraftList.add(new Aircraft("Bombardier Dash-8", R.drawable.dash8_2, "Runwaywatcher, License: Creative Commons (CC)"));
        return aircraftList;
    }

    /**
     * Twenty-eight entries with two pictures per model placed next to each other, so the
     * consecutive run from getHalf keeps pairs together except possibly at its ends; STANDARD and
     * MIX use the whole list.
     */
    private List<Aircraft> standardAircrafts() {
        List<Aircraft> aircraftList = new ArrayList<Aircraft>();
        aircraftList.add(new Aircraft("Airbus A310", R.drawable.a310_1, "Author: Klaus Example, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Airbus A310", R.drawable.a310_2, "Author: Marco Sample, License: GNU Free Documentation License"));
        aircraftList.add(new Aircraft("Airbus A318", R.drawable.a318_1, "Author: Klaus Example, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Airbus A318", R.drawable.a318_2, "Author: Airportguy at en.wikipedia, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Airbus A319", R.drawable.a319_1, "Author: Spotter 02, License: License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Airbus A319", R.drawable.a319_2, "Author: Planespotter, License: Public domain"));
        aircraftList.add(new Aircraft("Airbus A320", R.drawable.a320_1, "Author: Oliver Sample, License: Public domain"));
        aircraftList.add(new Aircraft("Airbus A320", R.drawable.a320_2, "Author: Max Example, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Airbus A321", R.drawable.a321_1, "Author: Planespotter, License: Public domain"));
        aircraftList.add(new Aircraft("Airbus A321", R.drawable.a321_2, "Author: Planespotter, License: Public domain"));
        aircraftList.add(new Aircraft("Airbus A330", R.drawable.a330_1, "Author: Planespotter, License: Public domain"));
        aircraftList.add(new Aircraft("Airbus A330", R.drawable.a330_2, "Author: Stefan Sample, License: GNU Free Documentation License"));
        aircraftList.add(new Aircraft("Airbus A340", R.drawable.a340_1, "Author: Oliver Sample, License: Public domain"));
        aircraftList.add(new Aircraft("Airbus A340", R.drawable.a340_2, "Author: Skyline, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Airbus A380", R.drawable.a380_1, "Author: Tomasz Example, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Airbus A380", R.drawable.a380_2, "Author: Pierre Sample, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Boeing 737", R.drawable.b737_1, "Author: Ryan Example, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Boeing 737", R.drawable.b737_2, "Author: Nikolai Sample, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Boeing 747", R.drawable.b747_1, "Author: Sam K, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Boeing 747", R.drawable.b747_2, "Author: Dieter Example, License: GNU Free Documentation License"));
        aircraftList.add(new Aircraft("Boeing 757", R.drawable.b757_1, "Author: Kenji Sample, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Boeing 757", R.drawable.b757_2, "Author: Gabor Example, License:  GNU Free Documentation License"));
        aircraftList.add(new Aircraft("Boeing 767", R.drawable.b767_1, "Author: Jetliner, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Boeing 767", R.drawable.b767_2, "Author: Diego Sample, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Boeing 777", R.drawable.b777_1, "Author: Quietsky, License: Creative Commons (CC)"));
        aircraftList.add(new Aircraft("Boeing 777", R.drawable.b777_2, "Author: Planespotter, License: Public domain"));
        aircraftList.add(new Aircraft("Boeing 787", R.drawable.b787_1, "Friedrich zu Example, License: GNU Free Documentation License"));
        aircraftList.add(new Aircraft("Boeing 787", R.drawable.b787_2, "Heavyjet, License: Creative Commons (CC)"));
        return aircraftList;
    }
}
