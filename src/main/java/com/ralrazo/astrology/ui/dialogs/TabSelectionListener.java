/*
 * Reacts to a TabLayout selection in one of three ways, depending on an integer fixed at
 * construction. Variant 0 rebuilds the option list of a FilterDialogFragment for the selected tab.
 * Variant 1 moves a ViewPager to the tab's position. Every other variant moves a ViewPager2 to
 * that position with a smooth scroll. The target is cast to the matching type on each event, so a
 * mismatched target fails with ClassCastException.
 */
package com.ralrazo.astrology.ui.dialogs;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrazo.astrology.data.network.response.ListValues;
import com.ralrazo.astrology.ui.adapters.FilterPickerAdapter;
import com.ralrazo.astrology.utils.ExperienceFilter;
import com.ralrazo.astrology.utils.FilterType;
import com.ralrazo.astrology.utils.SortOrder;
import com.ralrazo.astrology.utils.SortOrderAlt;

import java.util.ArrayList;
import java.util.List;

// Tab selection handler shared by the filter dialog and view pagers; the variant picks the target.
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
  /**
   * 0 expects a FilterDialogFragment as target, 1 expects a ViewPager, and any other value expects
   * a ViewPager2.
   */
  public final int variant;
  public final Object target;

  public TabSelectionListener(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final void onTabSelected(TabLayout.Tab tab) {
    switch (variant) {
      case 0: {
        // If tab is null, tabPosition stays null and no branch runs. Positions above 3 also change
        // nothing.
        Integer tabPosition = null;
        if (tab != null) {
          tabPosition = tab.getPosition();
        }
        FilterDialogFragment f = (FilterDialogFragment) target;
        if (tabPosition != null && tabPosition == 0) {
          // Tab 0 delegates to the fragment. Tabs 1 to 3 build their lists inline in the same way,
          // each from a different enum.
          f.populateRatingFilters();
        } else if (tabPosition != null && tabPosition == 1) {
          // Records which category the current items describe, here price via SortOrderAlt.
          f.filterType = FilterType.PRICE;
          // Each enum entry becomes a ListValues that carries only the entry's name and id and
          // starts unselected.
          List<ListValues> filterList = new ArrayList<>();
          for (SortOrderAlt item : SortOrderAlt.getEntries()) {
            filterList.add(
                new ListValues(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    item.getValue().getName(),
                    null,
                    item.getValue().getId(),
                    null,
                    null,
                    null,
                    false));
          }
          // Copies the list into a new ArrayList so that f.items does not share the local list.
          f.items = new ArrayList<>(filterList);
          // Mark the first item as selected by default
          f.items.get(0).setSelected(true);

          ((TextView) f.binding.a).setEnabled(false);

          // If the adapter has not been created yet, only f.items changes on this selection.
          FilterPickerAdapter adapter = f.adapter;
          if (adapter != null) {
            adapter.updateItems(f.items, 0, -1, 1);
          }
        } else if (tabPosition != null && tabPosition == 2) {
          // Same steps as the price tab, with the experience options from ExperienceFilter.
          f.filterType = FilterType.EXPERIENCE;
          List<ListValues> filterList = new ArrayList<>();
          for (ExperienceFilter item : ExperienceFilter.getEntries()) {
            filterList.add(
                new ListValues(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    item.getValue().getName(),
                    null,
                    item.getValue().getId(),
                    null,
                    null,
                    null,
                    false));
          }
          f.items = new ArrayList<>(filterList);
          // Mark the first item as selected by default
          f.items.get(0).setSelected(true);

          ((TextView) f.binding.a).setEnabled(false);

          FilterPickerAdapter adapter = f.adapter;
          if (adapter != null) {
            adapter.updateItems(f.items, 0, -1, 1);
          }

        } else if (tabPosition != null && tabPosition == 3) {
          // Same steps again, with the order options from SortOrder.
          f.filterType = FilterType.ORDERS;
          List<ListValues> filterList = new ArrayList<>();
          for (SortOrder item : SortOrder.getEntries()) {
            filterList.add(
                new ListValues(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    item.getValue().getName(),
                    null,
                    item.getValue().getId(),
                    null,
                    null,
                    null,
                    false));
          }
          f.items = new ArrayList<>(filterList);
          // Mark the first item as selected by default
          f.items.get(0).setSelected(true);

          ((TextView) f.binding.a).setEnabled(false);

          FilterPickerAdapter adapter = f.adapter;
          if (adapter != null) {
            adapter.updateItems(f.items, 0, -1, 1);
          }
        }
        break;
      }
      case 1: {
        // Unlike variant 0, this branch has no null check, so a null tab throws here.
        int tabPosition = tab.getPosition();
        ((ViewPager) target).setCurrentItem(tabPosition);
        break;
      }
      default: {
        // The true argument makes ViewPager2 animate the move instead of jumping to the page.
        int tabPosition = tab.getPosition();
        ((ViewPager2) target).setCurrentItem(tabPosition, true);
        break;
      }
    }
  }

  /**
   * Leaving a tab needs no work, because the next selection rebuilds the state.
   */
  @Override
  public final void onTabUnselected(TabLayout.Tab tab) {
  }

  /**
   * Selecting the current tab again does not rebuild or reset its list.
   */
  @Override
  public final void onTabReselected(TabLayout.Tab tab) {
  }
}
