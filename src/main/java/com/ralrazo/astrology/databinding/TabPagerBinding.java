/*
 * Base exposing a TabLayout and ViewPager2; inflate() builds the appointment layout and returns an
 * AppointmentTabsBinding, which extracts those views. With no variables or observed fields,
 * setVariable() and onFieldChange() return false and invalidateAll() only schedules a rebind.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralrazo.astrology.LayoutRes;

public abstract class TabPagerBinding extends ViewDataBinding {

    /**
     * Passed as the ViewDataBinding count of observed local fields, so none are tracked.
     */
    public static final int DEFAULT_INDEX = 0;

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerBinding(View root, TabLayout tabLayout, ViewPager2 viewPager) {
        super(null, root, DEFAULT_INDEX);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Inflates the appointment tabs layout, whose binding is AppointmentTabsBinding.
     */
    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to the parent by hand; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutRes.fragment_appointment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AppointmentTabsBinding(root);
    }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
