/*
 * Abstract base that forwards its binding component, root and local field count unchanged to
 * ViewDataBinding and declares no variables: setVariable() rejects every ID and onFieldChange()
 * reports no change.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;

public abstract class BaseViewBinding extends androidx.databinding.ViewDataBinding {

  public BaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
