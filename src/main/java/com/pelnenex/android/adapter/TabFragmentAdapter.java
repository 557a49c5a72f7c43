package com.pelnenex.android.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.pelnenex.android.activity.TripDetailsHomeActivity;
import com.pelnenex.android.fragments.ShowRouteFragments;
import com.pelnenex.android.fragments.TripDetailsFragment;
import com.pelnenex.android.fragments.ViewMapFragments;

/**
 * Pager for the trip screen. Tab 0 shows details, tab 1 the map and tab 2 the route list, and each
 * tab gets the same trip bundle as arguments.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    private TripDetailsHomeActivity mTripDetailsActivity;
    private FragmentManager mFragmentManager;
    private Fragment mFragment = null;
    private final Bundle mTripDetailMoBundle;
    int mNumOfTabs;

    public TabFragmentAdapter(FragmentManager fm,
                              int NumOfTabs,
                              TripDetailsHomeActivity tripDetailsScreen,
                              Bundle bundle) {
        super(fm);
        mFragmentManager = fm;
        mTripDetailsActivity = tripDetailsScreen;
        mTripDetailMoBundle = bundle;
        this.mNumOfTabs = NumOfTabs;
        // getFragments() can return null, hence the check. It returns a copy, so the fragments
        // already there are removed in a transaction before this pager builds new ones.
        if (mFragmentManager.getFragments() != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (Fragment fragment : mFragmentManager.getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    public Fragment getItem(int position) {

        // A position outside 0..2 creates nothing and returns the fragment from the previous call,
        // or null on the first call.
        if (position == 0) {
            //for your first tap
            mFragment = new TripDetailsFragment();
            mFragment.setArguments(mTripDetailMoBundle);
        } else if (position == 1) {
            mFragment = new ViewMapFragments();
            mFragment.setArguments(mTripDetailMoBundle);
        } else if (position == 2) {
            mFragment = new ShowRouteFragments();
            mFragment.setArguments(mTripDetailMoBundle);
        }

        // The pager also calls getItem for pages next to the visible one, so this holds the
        // fragment created last, not always the one on screen.
        mTripDetailsActivity.currentFragment = mFragment;
        return mFragment;
    }

    // Override this method. This method is called when you call
    //notifyDataSetChanged() on this adapter. Return position_none
    //when you want to refresh some int position and refresh
    //the whole adapter when you want to refresh all the int positions.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
