/*
 * Hides the home bottom navigation when the listing is scrolled down fast past its first items,
 * and shows it again on any upward scroll. bottomBarHidden and lastHideOffset persist across
 * onScrolled calls, so after one hide, no further hide can occur until an upward scroll has run
 * the show branch.
 */
package com.ralrazo.astrology.ui.fragments.astroListing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;

public final class AstroListingScrollListener extends RecyclerView.OnScrollListener {
    public boolean bottomBarHidden;
    public int lastHideOffset;
    public final AstroListingFragment fragment;

    public AstroListingScrollListener(AstroListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AstroListingFragment astroListingFragment = this.fragment;
        LinearLayoutManager linearLayoutManager = astroListingFragment.getLayoutManager();
        // Hides only when the first visible position is above 10 and dy beats lastHideOffset by more than 20. From a
        // reset offset of 0, that means dy of 21 or more. bottomBarHidden stops repeated hides.
        if ((linearLayoutManager == null ? null : linearLayoutManager).findFirstVisibleItemPosition() > 10 && dy > this.lastHideOffset + 20 && !bottomBarHidden) {
            this.lastHideOffset = dy;
            bottomBarHidden = true;
            // The activity call is skipped when the home view model already marks the bar hidden,
            // yet bottomBarHidden is still set so the show branch can run later.
            if (!astroListingFragment.getHomeViewModel().isBottomBarHidden) {
                ((HomeActivityNew) astroListingFragment.getContext()).setBottomNavVisible(false);
            }
        } else if (dy < 0 && bottomBarHidden) {
            // Any upward scroll (negative dy) while hidden resets the offset to 0, clears both
            // view-model flags, then shows the bar; the fragment's context must be a
            // HomeActivityNew or the cast fails.
            this.lastHideOffset = 0;
            bottomBarHidden = false;
            astroListingFragment.getHomeViewModel().isBottomBarHidden = false;
            astroListingFragment.getHomeViewModel().isScrollHidden = false;
            ((HomeActivityNew) astroListingFragment.getContext()).showBottomNav();
        }
    }
}
