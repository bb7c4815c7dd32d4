/*
 * Supplies four fixed Kundli pages: details result, prediction, charts and dosha, in that order.
 * Stable ids are kept in itemIds, which getItemId fills so that the id at each index equals the
 * index itself. containsItem answers from that list, so an id counts as present only once
 * getItemId has been called for its position or a higher one.
 */
package com.ralrazo.astrology.ui.adapters.viewPagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliCharts.KundliChartsFragment;
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDetailsResult.KundliDetailsResultFragment;
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDosha.KundliDoshaFragment;
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliPrediction.KundliPredictionFragment;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class KundliPagerAdapter extends FragmentStateAdapter {

    public final ArrayList itemIds;

    public KundliPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);

        this.itemIds = new ArrayList();
    }

    @Override
    public final boolean containsItem(long itemId) {
        // itemId is boxed to a Long here, which matches the Long values that getItemId stores.
        return this.itemIds.contains(itemId);
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment;

        switch (position) {
            case 0: {
                fragment = new KundliDetailsResultFragment();
                break;
            }
            case 1: {
                fragment = new KundliPredictionFragment();
                break;
            }
            case 2: {
                fragment = new KundliChartsFragment();
                break;
            }
            case 3: {
                fragment = new KundliDoshaFragment();
                break;
            }
            default: {
                // getItemCount returns 4, so ViewPager2 requests only positions 0 to 3.
                throw new IllegalStateException("Invalid position");
            }
        }
        return fragment;
    }

    // Returns the recorded id for the position, or the position itself (recorded when new)
    @Override
    public final long getItemId(int position) {
        ArrayList ids = this.itemIds;
        // getOrNull gives null for an index past the end of the list instead of throwing.
        Long storedId = (Long)CollectionsKt.getOrNull(ids, position);
        long itemId;
        if (storedId != null) {
            itemId = storedId;
        } else {
            // Example: on an empty list, getItemId(2) appends 0, 1 and 2, then returns 2; a later
            // getItemId(1) finds the stored 1.
            itemId = (long)position;
            // Appends ids for every missing index up to position, so each index matches its id
            // whatever order positions are asked for in.
            while (ids.size() <= position) {
                ids.add((long)ids.size());
            }
        }

        return itemId;
    }

    @Override
    public final int getItemCount() {
        // Must stay in step with the cases in createFragment, one page for each of positions 0 to
        // 3.
        return 4;
    }
}
