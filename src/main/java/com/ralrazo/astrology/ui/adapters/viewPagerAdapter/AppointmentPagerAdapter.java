/*
 * Supplies three ViewPager2 pages, each a new AppointmentTypeFragment that differs only in its
 * arguments. Position 0 gets type "pending" with assignStatus 1, position 1 gets "inprogress" with
 * 2, and every other position gets "completed" with 3. Because getItemCount returns 3, only
 * positions 0 to 2 are requested.
 */
package com.ralrazo.astrology.ui.adapters.viewPagerAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType.AppointmentTypeFragment;

public final class AppointmentPagerAdapter extends FragmentStateAdapter {

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment;
        // FragmentStateAdapter calls this whenever a page needs a fragment, so each call builds a
        // fresh instance and its own Bundle.
        if (position == 0) {
            fragment = new AppointmentTypeFragment();

            Bundle bundle = new Bundle();
            bundle.putString("type", "pending");
            bundle.putInt("assignStatus", 1);

            fragment.setArguments(bundle);
        } else if (position == 1) {
            fragment = new AppointmentTypeFragment();

            Bundle bundle = new Bundle();
            bundle.putString("type", "inprogress");
            bundle.putInt("assignStatus", 2);

            fragment.setArguments(bundle);
        } else {
            fragment = new AppointmentTypeFragment();

            Bundle bundle = new Bundle();
            bundle.putString("type", "completed");
            bundle.putInt("assignStatus", 3);

            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public final int getItemCount() {
        return 3;
    }

    /**
     * Taking a FragmentManager and Lifecycle, rather than an activity, lets the pager be hosted by
     * any owner of those two objects.
     */
    public AppointmentPagerAdapter(FragmentManager fragmentActivity, Lifecycle lifecycle) {
        super(fragmentActivity, lifecycle);
    }
}
