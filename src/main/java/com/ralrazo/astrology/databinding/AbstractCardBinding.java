/*
 * Base for data bindings whose layouts declare no variables: setVariable() rejects every id by
 * returning false, onFieldChange() ignores observable changes, and invalidateAll() only schedules
 * a rebind through requestRebind().
 */
package com.ralrazo.astrology.databinding;

import android.view.View;

public abstract class AbstractCardBinding extends androidx.databinding.ViewDataBinding
{
  public static final int LAYOUT_ID = 0;
  
  public AbstractCardBinding(final Object bindingComponent, final View root, final int layoutId)
  {
    super(bindingComponent, root, layoutId);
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
