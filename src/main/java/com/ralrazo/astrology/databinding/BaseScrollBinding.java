package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.ScrollView;

/**
 * Base holding the sign-in ScrollView for subclasses.
 */
public abstract class BaseScrollBinding extends androidx.databinding.e {

  public final ScrollView svSignIn;

  public BaseScrollBinding(View _root, ScrollView svSignIn) {
    super(null, _root, 0);
    this.svSignIn = svSignIn;
  }
}
