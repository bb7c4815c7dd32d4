/*
 * Base for item bindings that expose their root ViewGroup as container; with no variables or
 * observed fields, setVariable() and onFieldChange() return false and invalidateAll() only
 * schedules a rebind.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.view.ViewGroup;

public abstract class ContainerBinding extends androidx.databinding.ViewDataBinding {

    public final ViewGroup container;

    public ContainerBinding(View root, ViewGroup container) {
        super(null, root, 0);
        this.container = container;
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
