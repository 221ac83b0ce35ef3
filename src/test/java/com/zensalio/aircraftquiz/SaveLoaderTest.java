/*
 * Tests SaveLoader's round trip through its file and its fallback to defaults. write() builds a
 * raw data.data file: an int header, then a boolean and an int for each level, which lets the
 * tests feed in files the loader must refuse. The defaults are a score of 0 everywhere, with only
 * the first level unlocked.
 */
package com.zensalio.aircraftquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SaveLoader loader = new SaveLoader(context);

    private void write(int version, int levels) throws Exception {
        // Mode 0 is Context.MODE_PRIVATE, which overwrites any earlier file.
        try (DataOutputStream out = new DataOutputStream(context.openFileOutput("data.data", 0))) {
            out.writeInt(version);
            for (int i = 0; i < levels; i++) {
                out.writeBoolean(false);
                // Every record holds score 5, so any record taken from a refused file would show
                // up as a nonzero score.
                out.writeInt(5);
            }
        }
    }

    private void assertDefaults() {
        List<ListViewItem> data = loader.load();
        for (int i = 0; i < 4; i++) {
            assertEquals(0, data.get(i).getScore());
            assertEquals(i > 0, data.get(i).isLocked());
        }
    }

    @Test
    public void loadKeepsTheDefaultsWithoutAReadableFile() throws Exception {
        assertDefaults();
        // Neither header 2 with four records nor header 1 with only three changes the defaults,
        // not even in part.
        write(2, 4);
        assertDefaults();
        write(1, 3);
        assertDefaults();
    }

    @Test
    public void loadClosesAFileItCannotRead() throws Exception {
        write(1, 3);
        // An array, so the anonymous stream can set the flag from inside close().
        final boolean[] closed = {false};
        new SaveLoader(new ContextWrapper(context) {
            @Override
            public FileInputStream openFileInput(String name) throws FileNotFoundException {
                return new FileInputStream(getFileStreamPath(name)) {
                    @Override
                    public void close() throws IOException {
                        closed[0] = true;
                        super.close();
                    }
                };
            }
        }).load();
        assertTrue(closed[0]);
    }

    @Test
    public void loadGivesBackWhatSaveWrote() throws Exception {
        List<ListViewItem> data = loader.load();
        data.get(2).unlock();
        data.get(2).setScore(9);
        // Level 4 gets a score while still locked, so lock and score round-trip independently.
        data.get(3).setScore(30);
        loader.save(data);

        List<ListViewItem> loaded = loader.load();
        assertEquals(9, loaded.get(2).getScore());
        // Progress is derived: 9 of level 3's 11 questions is 81.8 percent, and the expected 81
        // means it is rounded down.
        assertEquals(81, loaded.get(2).getProgress());
        assertEquals(false, loaded.get(2).isLocked());
        assertTrue(loaded.get(3).isLocked());
        assertEquals(30, loaded.get(3).getScore());
        assertEquals("Mix", loaded.get(3).getName());
    }
}
