/*
 * Binds a layout that has only a root view and no variables: the constructor clears the root's
 * tag, sets one dirty bit and schedules a rebind, and executeBindings() only resets that bit.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyLayoutBinding extends androidx.databinding.ViewDataBinding {

  public long mDirtyFlags = -1L;

  public EmptyLayoutBinding(View root) {
    // A one-slot array holds just the root; with no ID map, no other view is looked up.
    this(root, mapBindings(null, root, 1, null, null));
  }

  private EmptyLayoutBinding(View root, Object[] bindings) {
    super(null, root, 0);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Initial dirty state, cleared only by executeBindings().
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Requests a rebind without setting mDirtyFlags, so hasPendingBindings() does not change.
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
