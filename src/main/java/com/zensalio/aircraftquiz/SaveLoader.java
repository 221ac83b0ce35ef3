/*
 * Stores progress for four levels in a private app file. save writes a version int, then a locked
 * flag and a score for each of four items. load reads that layout back and rebuilds each item with
 * a fixed name and its question count from AircraftHolder. A missing or unreadable file, or a
 * newer version, makes load return the defaults, where every level except the first is locked.
 */
package com.zensalio.aircraftquiz;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SaveLoader {
  private static final int LAST_VERSION = 1;
  private static final String FILE_NAME = "data.data";

  private String[] names = {"Level 1", "Level 2", "Level 3", "Mix"};
  private int[] questions;

  private Context mContext;

  public SaveLoader(Context context) {
    mContext = context;

    AircraftHolder aircraftHolder = new AircraftHolder();
    // This order must match the names array: standard, medium and hard sizes for the three levels,
    // then the mix size.
    questions = new int[]{aircraftHolder.standardSize, aircraftHolder.mediumSize, aircraftHolder.hardSize, aircraftHolder.mixSize};
  }

  private void writeSave(DataOutputStream out, List<ListViewItem> data) throws IOException {
    // Exactly four entries are written, so data needs at least four items or get throws.
    for (int i = 0; i < 4; i++) {
      ListViewItem item = data.get(i);
      out.writeBoolean(item.isLocked());
      out.writeInt(item.getScore());
    }
  }

  private List<ListViewItem> loadSave(DataInputStream in) throws IOException {
    List<ListViewItem> mData = new ArrayList<>();

    for (int i = 0; i < 4; ++i) {
      boolean locked = in.readBoolean();
      int score = in.readInt();
      mData.add(new ListViewItem(names[i], score, questions[i], locked));
    }

    return mData;
  }

  public List<ListViewItem> load() {
    List<ListViewItem> mData = defaultData();

    try (InputStream is = new BufferedInputStream(mContext.openFileInput(FILE_NAME), 8192)) {
      DataInputStream in = new DataInputStream(is);

      int version = in.readInt();
      // A newer format is rejected so its layout is not misread. Versions up to LAST_VERSION are
      // parsed with the current layout.
      if (version > LAST_VERSION)
        throw new IOException("data version " + version + "; expected " + LAST_VERSION);

      // mData is replaced only after all four entries are read, so a failed read still returns the
      // defaults.
      mData = loadSave(in);
      in.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return mData;
  }

  public void save(List<ListViewItem> data) {
    try {
      // MODE_PRIVATE replaces any previous save; write errors are only logged.
      OutputStream os = new BufferedOutputStream(mContext.openFileOutput(FILE_NAME, Context.MODE_PRIVATE), 8192);
      DataOutputStream out = new DataOutputStream(os);

      out.writeInt(LAST_VERSION);
      writeSave(out, data);

      out.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private List<ListViewItem> defaultData() {
    List<ListViewItem> mData = new ArrayList<>();

    for (int i = 0; i < 4; ++i)
      mData.add(new ListViewItem(names[i], 0, questions[i], i > 0));

    return mData;
  }
}
