/*
 * Lists the videos saved in the favorit table of the funtube database, newest first, and opens
 * Video_Player for the one tapped. Each onCreateView reloads the rows into videos through
 * Access_DB, and updateList then attaches an adapter over that list.
 */
package com.galvilin.royale.funny.moments.fails.tips.tricks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class Categpories_List_Fragment extends Fragment {
    ListView listview;
    View view;
    ArrayList<Videos_Content> toclear = new ArrayList<>();
    ArrayList<Videos_Content> videos;
    Videos_Adapter adapter;
    Videos_Content video;
    List<String> title;
    List<String> vid;
    List<String> next_title;
    List<String> next_vid;
    ArrayList<Videos_Content> beanList;

    public Categpories_List_Fragment() {
        // videos lives as long as the fragment object; Access_DB clears it on each onCreateView.
        videos = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Rows are read before inflation. The list reflects the table as of this call, so
        // favourites changed in Video_Player appear once the view is created again.
        Access_DB("favorit");
        view = inflater.inflate(R.layout.fragment_fav, container, false);
        listview = view.findViewById(R.id.listview);
        updateList();

        return view;
    }

    /**
     * The table name goes into the SQL text directly; the only caller here passes favorit. Rows
     * are walked from the last to the first, so rows inserted as A, B, C come out as C, B, A.
     */
    public void Access_DB(String table) {
        SQLiteDatabase db_connect;
        Cursor SQ_Cur;
        videos.clear();
        db_connect = getActivity().openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        SQ_Cur = db_connect.rawQuery("select * from " + table, null);
        // newest entries first
        if (SQ_Cur.moveToLast()) {
            do {
                // Columns are looked up by the names title and link, which Activity_First used
                // when it created the table.
                video = new Videos_Content(SQ_Cur.getString(SQ_Cur.getColumnIndex("title")), SQ_Cur.getString(SQ_Cur.getColumnIndex("link")));

                videos.add(video);
            } while (SQ_Cur.moveToPrevious());
        }
        SQ_Cur.close();
        db_connect.close();
    }

    /**
     * Needs listview, so it runs after findViewById. The click handler opens the player the same
     * way All_Videos1 does, with vid and title extras.
     */
    public void updateList() {
        adapter = new Videos_Adapter(getActivity(), videos);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                Videos_Content clickedVideo = adapter.getItemAtPosition(pos);

                Intent slide = new Intent(getActivity(), Video_Player.class);
                slide.putExtra("vid", clickedVideo.getVid().toString());
                slide.putExtra("title", clickedVideo.getTitle().toString());
                startActivity(slide);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }
}
