package com.ralrazo.astrology.databinding;

import android.view.View;

/**
 * Shared base that passes the binding component, root and local field count straight through.
 */
public abstract class BaseViewBinding extends androidx.databinding.e {

  public BaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
