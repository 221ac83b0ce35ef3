/*
 * Turns each saved level into a list row showing its name, best score, question count, and either
 * a progress bar or a padlock. Child views are looked up once per inflated row and kept in a
 * Holder stored as the row's tag, so recycled rows skip findViewById. The caller's click listener
 * goes on each row's main layout and must work out the row itself.
 */
package com.zensalio.aircraftquiz;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

public class ListViewAdapter extends ArrayAdapter<ListViewItem> {

    private static final int START = 1;

    /**
     * Must be an Activity, because getView casts it to reach the layout inflater.
     */
    private Context mContext;
    private List<ListViewItem> mData;
    private View.OnClickListener mListener;

    public ListViewAdapter(Context context, List<ListViewItem> objects, View.OnClickListener listener) {
        super(context, R.layout.listview_item, objects);
        mContext = context;
        mData = objects;
        mListener = listener;
    }

    public void setData(List<ListViewItem> objects) {
        mData = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        Holder holder;
        if (row == null) {
            LayoutInflater inflater = ((Activity)mContext).getLayoutInflater();
            row = inflater.inflate(R.layout.listview_item, null);
            holder = new Holder();
            holder.mainLayout = (LinearLayout) row.findViewById(R.id.main_layout);
            holder.txtTitle = (TextView) row.findViewById(R.id.name);
            holder.txtScore = (TextView) row.findViewById(R.id.score);
            holder.txtQuestions = (TextView) row.findViewById(R.id.total_questions);
            holder.progress = (ProgressBar) row.findViewById(R.id.progressbar);
            holder.padlock = (ImageView) row.findViewById(R.id.padlock);
            row.setTag(holder);
        } else {
            holder = (Holder) row.getTag();
        }

        ListViewItem item = mData.get(position);
        holder.txtTitle.setText(item.getName());
        // The listener, texts and visibility are set on every call, because a recycled row still
        // carries the previous item's values.
        holder.mainLayout.setOnClickListener(mListener);
        holder.txtScore.setText(" " + item.getScore());
        holder.txtQuestions.setText(" " + item.getQuestions());
        holder.progress.setVisibility(item.isLocked() ? View.GONE : View.VISIBLE);
        holder.padlock.setVisibility(item.isLocked() ? View.VISIBLE : View.GONE);
        // Progress is only written for unlocked items; a locked row keeps whatever value it last
        // had, hidden behind GONE.
        if (!item.isLocked()) {
            holder.progress.setProgress(item.getProgress());
        }
        return row;
    }

    static class Holder {
        LinearLayout mainLayout;
        TextView txtTitle;
        TextView txtScore;
        TextView txtQuestions;
        ProgressBar progress;
        ImageView padlock;
    }
}
