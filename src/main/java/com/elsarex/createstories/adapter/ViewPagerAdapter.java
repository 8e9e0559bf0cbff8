package com.elsarex.createstories.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a story, one fragment each. Fragments are removed from the manager when their page
 * goes, so a new adapter on the same pager never shows an old page.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> listFragment = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * This does not notify. Add before setting the adapter, or notify afterwards.
     */
    public void addFragment(Fragment fragment) {
        listFragment.add(fragment);
    }

    /**
     * Position must be within 0..getCount()-1. The notify call makes the pager ask
     * getItemPosition, which drops every page.
     */
    public void remove(int position) {
        listFragment.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is rebuilt after a change, so a removed page really leaves the pager.
        return POSITION_NONE;
    }
}
