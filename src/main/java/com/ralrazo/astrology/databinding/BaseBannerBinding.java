/*
 * Abstract holder for a layout's image and text views with no binding variables: setVariable()
 * rejects every ID and onFieldChange() reports no change.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseBannerBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_MEMORY;

  public final ImageView bannerImageBackground;

  public final TextView bannerTvHead;

  static {
    NO_MEMORY = 0;
  }

  public BaseBannerBinding(View _root, ImageView bannerImageBackground,
      TextView bannerTvHead) {
    // Passes a null binding component and zero observable local fields, so onFieldChange() never
    // has anything to handle.
    super(null, _root, 0);
    this.bannerImageBackground = bannerImageBackground;
    this.bannerTvHead = bannerTvHead;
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
