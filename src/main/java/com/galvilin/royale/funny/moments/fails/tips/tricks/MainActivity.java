package com.galvilin.royale.funny.moments.fails.tips.tricks;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows All_Fragments_Manager: the tab strip over the video list and the favourites.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Back from Video_Player: the favourites page reads the table as it now stands.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.getAdapter().notifyDataSetChanged();
    }
}
