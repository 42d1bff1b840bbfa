/*
 * Binds a list of Videos_Content to rows built from the video_row layout, one per entry; getView
 * replaces the row's default text with the video's title.
 */
package com.galvilin.royale.funny.moments.fails.tips.tricks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row a video, showing its title.
 */
public class Videos_Adapter extends ArrayAdapter<Videos_Content> {

    public Videos_Adapter(Context context, ArrayList<Videos_Content> videos) {
        super(context, R.layout.video_row, videos);
    }

    public Videos_Content getItemAtPosition(int position) {
        return getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds only while video_row's root is a TextView, which ArrayAdapter itself
        // needs when given no text view id.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getTitle());
        return row;
    }
}
