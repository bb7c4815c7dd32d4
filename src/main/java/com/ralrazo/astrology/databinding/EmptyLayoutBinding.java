package com.ralrazo.astrology.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a layout whose only bound view is its ConstraintLayout root.
 */
public final class EmptyLayoutBinding extends androidx.databinding.e {

  public long mDirtyFlags = -1L;

  public EmptyLayoutBinding(View root) {
    // No ID map is passed, so only slot 0, the root, is filled.
    Object[] bindings = androidx.databinding.e.t(root, 1, null);
    super(null, root, 0);
    ((ConstraintLayout) bindings[0]).setTag(null);
    v(root);
    // Initial dirty state, cleared only by p().
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    u();
  }

  @Override
  public final void p() {
    synchronized(this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean q() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
