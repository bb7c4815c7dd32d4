/*
 * Builds one dashboard page per string key in tabs, choosing the fragment class by key; any key
 * not matched below gives a ProfileNewFragment. Every created fragment is also stored in
 * fragmentCache under its position, so callers can reach the live page through getCachedFragment.
 * selectedCategories feeds both the listing page's "selectedCategoryId" argument and the page id.
 * Changing a position's category therefore changes its id, containsItem rejects the old id, and
 * FragmentStateAdapter calls createFragment again for that position.
 */
package com.ralrazo.astrology.ui.adapters.viewPagerAdapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingFragment;
import com.ralrazo.astrology.ui.fragments.astrologyServices.AstrologyServicesFragment;
import com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard.ProfessionalDashboardFragment;
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.UserDashboardFragment;
import com.ralrazo.astrology.ui.fragments.profileSection.userProfile.ProfileNewFragment;
import com.ralrazo.astrology.utils.ServiceType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class DashboardPagerAdapter extends FragmentStateAdapter {

    /**
     * String keys in page order; the list's size is the page count.
     */
    public final List tabs;
    /**
     * Keyed by position and overwritten by each createFragment call, so it holds the most recently
     * created fragment per position; nothing here removes entries.
     */
    public final LinkedHashMap fragmentCache;
    /**
     * The category that the listing page at a position opens on (absent: -1, none); HomeActivityNew
     * sets it before asking for the pages again.
     */
    public final HashMap<Integer, Integer> selectedCategories = new HashMap<>();

    public DashboardPagerAdapter(HomeActivityNew fragmentActivity, List tabs) {
        super(fragmentActivity);

        this.tabs = tabs;
        this.fragmentCache = new LinkedHashMap();
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment;

        // Switching on a String throws NullPointerException if the tab entry is null.
        switch ((String)this.tabs.get(position)) {
            case "astrologyServices": {
                AstrologyServicesFragment astrologyServicesFragment = new AstrologyServicesFragment();
                this.fragmentCache.put(position, astrologyServicesFragment);
                fragment = (Fragment)astrologyServicesFragment;
                break;
            }
            case "call":
            case "chat":
            case "call_chat": {
                AstroListingFragment result = new AstroListingFragment();
                ServiceType serviceType;
                // The key is read again to pick the service type; only the three listing keys
                // reach this switch, so its default is taken only for "chat".
                switch ((String)this.tabs.get(position)) {
                    case "call_chat": {
                        serviceType = ServiceType.CHAT_CALL;
                        break;
                    }
                    case "call": {
                        serviceType = ServiceType.CALL;
                        break;
                    }
                    case "chat":
                    default: {
                        serviceType = ServiceType.CHAT;
                    }
                }

                Bundle bundle = new Bundle();
                // A value of -1 is passed so the listing starts with no category selected, unless
                // the page was opened on a category.
                bundle.putInt("selectedCategoryId", this.selectedCategories.getOrDefault(position, -1));
                ServiceType serviceTypeValue = serviceType;
                // ServiceType is checked at run time, and if it implements neither interface the
                // "serviceType" argument is left out.
                if (Parcelable.class.isAssignableFrom(ServiceType.class)) {
                    bundle.putParcelable("serviceType", (Parcelable)(Object)serviceTypeValue);
                } else if (Serializable.class.isAssignableFrom(ServiceType.class)) {
                    bundle.putSerializable("serviceType", (Serializable)serviceTypeValue);
                }

                result.setArguments(bundle);

                // Caching fragment
                this.fragmentCache.put(position, result);
                fragment = (Fragment)result;
                break;
            }
            case "professionalDashboard": {
                ProfessionalDashboardFragment professionalDashboardFragment = new ProfessionalDashboardFragment();
                this.fragmentCache.put(position, professionalDashboardFragment);
                fragment = (Fragment)professionalDashboardFragment;
                break;
            }
            case "userDashboard": {
                UserDashboardFragment userDashboardFragment = new UserDashboardFragment();
                this.fragmentCache.put(position, userDashboardFragment);
                fragment = (Fragment)userDashboardFragment;
                break;
            }
            default: {
                ProfileNewFragment profileNewFragment = new ProfileNewFragment();
                this.fragmentCache.put(position, profileNewFragment);
                fragment = (Fragment)profileNewFragment;
                break;
            }
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    /** A page's id carries its category, so a page for another category is created anew. */
    @Override
    public long getItemId(int position) {
        // Encodes the position in the low two decimal digits and the category plus one above them:
        // position 2 with no category gives 2 + 100 × 0 = 2, and with category 5 gives 2 + 100 × 6
        // = 602. The encoding stays unique while positions are below 100, and a category below -1
        // gives a negative id, which containsItem rejects.
        return position + 100L * (this.selectedCategories.getOrDefault(position, -1) + 1);
    }

    @Override
    public boolean containsItem(long itemId) {
        // Recovers the position from the low digits, for example 602 % 100 = 2, then recomputes
        // that position's current id. An id built for a category that is no longer selected fails
        // the comparison, so FragmentStateAdapter drops its old fragment.
        int position = (int) (itemId % 100);
        return itemId >= 0 && position < getItemCount() && getItemId(position) == itemId;
    }

    /**
     * Returns null for a position whose page has not been created yet.
     */
    public final Fragment getCachedFragment(int position) {
        return (Fragment)this.fragmentCache.get(position);
    }
}
