package com.galvilin.royale.funny.moments.fails.tips.tricks;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The two pages of the main screen: the video list and the favourites.
 */
public class Fragments_Page_Adapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"Videos", "Favourites"};

    public Fragments_Page_Adapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new All_Videos1() : new Categpories_List_Fragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    /**
     * The favourites page is built again on each notifyDataSetChanged, so it reads the table anew.
     */
    @Override
    public int getItemPosition(Object object) {
        return object instanceof Categpories_List_Fragment ? POSITION_NONE : POSITION_UNCHANGED;
    }
}
