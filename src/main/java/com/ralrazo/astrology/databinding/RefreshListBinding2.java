/*
 * Base exposing a RecyclerView and its SwipeRefreshLayout; inflate() builds the layout and returns
 * an AppointmentListBinding, which supplies the views. With no variables or observed fields, it
 * answers false to setVariable() and onFieldChange(), and invalidateAll() just schedules a rebind.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.astrology.LayoutRes;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding2(View root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(null, root, DEFAULT_INDEX);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Inflates the appointment list layout, whose binding is AppointmentListBinding.
     */
    public static RefreshListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; when attachToParent is
        // true, parent must be non-null for addView().
        View root = inflater.inflate(LayoutRes.fragment_appointment_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The concrete binding maps slots, tags the root and schedules its first rebind.
        return new AppointmentListBinding(root);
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
