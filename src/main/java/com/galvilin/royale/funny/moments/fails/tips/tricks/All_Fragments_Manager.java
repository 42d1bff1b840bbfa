/*
 * Hosts a swipeable set of pages under a tab strip: the view pager gets a Fragments_Page_Adapter,
 * and the SmartTabLayout is then bound to that pager.
 */
package com.galvilin.royale.funny.moments.fails.tips.tricks;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class All_Fragments_Manager extends Fragment {
    private ViewPager viewPager;
    private SmartTabLayout tabLayout;
    private static final String TAG="All_Fragments_Manager";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_manager,container,false);

        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.view_pager);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        viewPager.setAdapter(new Fragments_Page_Adapter(getChildFragmentManager()));
        // Bound after the adapter is set, so the tab strip can build its tabs from the adapter's
        // pages.
        tabLayout.setViewPager(viewPager);

        return view;
    }
}
