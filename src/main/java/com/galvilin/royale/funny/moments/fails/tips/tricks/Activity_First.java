/*
 * Shows a full-screen splash, prepares shared state and then hands off to MainActivity. onCreate
 * may set a preference, makes sure the funtube database has its favorit table, and starts a timer
 * thread. That thread waits about 0.3 s and runs Videos_api. The task's onPostExecute starts a
 * second thread that waits about 0.7 s more, then opens MainActivity and finishes the splash.
 */
package com.galvilin.royale.funny.moments.fails.tips.tricks;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class Activity_First extends AppCompatActivity {
    SQLiteDatabase db_connect;
    Saving_Values prefClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Saving_Values keeps its preferences in static fields, so it must be constructed before
        // the static calls below.
        prefClass = new Saving_Values(this);
        // While the Rate preference is false or has never been written, the FILE index is set to 5
        // on every launch.
        if (!Saving_Values.isRateus()) {
            Saving_Values.setFileIndex(5);
        }

        Access_DB();
        Start();
    }

    public void Start() {
        Thread timer = new Thread() {
            @Override
            public void run() {
                try {
                    // i runs from 1 to 29, which gives 29 sleeps of 10 ms, roughly 290 ms before
                    // the task starts.
                    int i = 1;
                    while (i < 30) {
                        sleep(10);
                        i++;
                    }
                    new Videos_api().execute();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        timer.start();
    }

    /**
     * Creates the favorit table with columns title then link. Video_Player inserts values by
     * position in that order, and both it and Categpories_List_Fragment query this table, so it
     * has to exist before they run.
     */
    public void Access_DB() {
        db_connect = openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        db_connect.execSQL("create table if not exists favorit(title varchar,link varchar)");
        db_connect.close();
    }

    class Videos_api extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Does no background work; the task only carries control on to onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(final String result) {
            final Thread timer = new Thread() {
                @Override
                public void run() {
                    try {
                        // Continues the count from 30 to 99: 70 sleeps of 10 ms, about 700 ms, for
                        // roughly one second of splash in total.
                        int i = 30;
                        while (i < 100) {
                            sleep(10);
                            i++;
                        }
                        Intent go = new Intent(Activity_First.this, MainActivity.class);
                        // Not when the user has already left the splash with Back.
                        if (!isFinishing()) {
                            startActivity(go);
                        }
                        // finish runs in both cases, so the splash is not left in the back stack.
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            timer.start();

            super.onPostExecute(result);
        }
    }
}
