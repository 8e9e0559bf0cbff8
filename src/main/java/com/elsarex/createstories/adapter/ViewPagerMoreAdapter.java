/*
 * Keeps the slideshow's page fragments in a list and gives them to the pager by index. Pages can
 * only be appended, so a fragment's position is the order in which addFragment was called, and
 * getCount grows with each call.
 */
package com.elsarex.createstories.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the slideshow, one fragment each, in the order they were added.
 */
public class ViewPagerMoreAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> listFragment = new ArrayList<>();

    public ViewPagerMoreAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        listFragment.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }
}
