package com.ralrazo.astrology.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for layouts whose only typed view is a RecyclerView.
 */
public abstract class AbstractRecyclerBinding extends androidx.databinding.ViewDataBinding
{
  public static final int LAYOUT_ID = 0;
   
  public final RecyclerView recyclerView;
  
  public AbstractRecyclerBinding(final View view, final RecyclerView recyclerView)
  {
    // Null binding component, layout id 0.
    super(null, view, 0);
    this.recyclerView = recyclerView;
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
