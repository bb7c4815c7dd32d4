/*
 * Binds a layout with four mapped views (an app bar, a toolbar, an image and a list) and keeps
 * none of them as fields; the constructor resolves them, clears the root's tag, marks itself dirty
 * and schedules a rebind.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.R;
import com.google.android.material.appbar.AppBarLayout;

public final class NewsListBinding extends BaseViewBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.main_toolbar, 2);
    sViewsWithIds.put(R.id.iv_logo, 3);
    sViewsWithIds.put(R.id.news_rv, 4);
  }

  /**
   * Java runs this initializer after the superclass constructor, and the constructor body then
   * replaces -1 with 0x1.
   */
  public long mDirtyFlags = -1L;

  public NewsListBinding(View root) {
    // Five slots: the root at 0 and the four IDs above at 1 to 4.
    this(root, mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private NewsListBinding(View root, Object[] bindings) {
    // BaseViewBinding forwards these unchanged: no binding component and no observed local fields.
    super(null, root, 0);
    ImageView ivLogo = (ImageView) bindings[3];
    Toolbar mainToolbar = (Toolbar) bindings[2];
    RecyclerView newsRv = (RecyclerView) bindings[4];
    AppBarLayout toolbar = (AppBarLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Initial dirty state; hasPendingBindings() returns true until executeBindings() runs.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate, so a pass only clears the flag.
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
}
