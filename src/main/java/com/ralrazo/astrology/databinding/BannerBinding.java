/*
 * Binds a three-view layout: the constructor gets the image, text and guideline from the root,
 * passes the image and text up to BaseBannerBinding, marks itself dirty and schedules a rebind.
 * There are no variables, so a rebind only clears the flags that hasPendingBindings() reads.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralrazo.astrology.R;

public final class BannerBinding extends BaseBannerBinding {

  /**
   * Maps each view ID to a slot in the array that mapBindings builds; slot 0 holds the root, so
   * three IDs need four slots.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_iv, 1);
    sViewsWithIds.put(R.id.banner_text_tv, 2);
    sViewsWithIds.put(R.id.banner_text_gl, 3);
  }

  /**
   * Java runs this initializer after the superclass constructor returns, and the constructor body
   * then replaces -1.
   */
  public long mDirtyFlags = -1L;

  public BannerBinding(View root) {
    this(root, mapBindings(null, root, 4, null, sViewsWithIds));
  }

  private BannerBinding(View root, Object[] bindings) {
    // Slots 1 and 2 become the superclass's image and text fields.
    super(root, (ImageView) bindings[1], (TextView) bindings[2]);
    ImageView bannerIv = (ImageView) bindings[1];
    Guideline bannerTextGl = (Guideline) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Initial dirty state here is bit 0x2 rather than 0x1. hasPendingBindings() tests the whole value, so either
    // bit reads as dirty.
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
}
