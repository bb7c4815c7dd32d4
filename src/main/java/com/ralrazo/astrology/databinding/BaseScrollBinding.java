/*
 * Abstract holder for one scroll view with no binding variables or observed fields;
 * invalidateAll() only requests a rebind and setVariable() rejects every ID.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.ScrollView;

public abstract class BaseScrollBinding extends androidx.databinding.ViewDataBinding {

  public final ScrollView svSignIn;

  public BaseScrollBinding(View _root, ScrollView svSignIn) {
    super(null, _root, 0);
    this.svSignIn = svSignIn;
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
