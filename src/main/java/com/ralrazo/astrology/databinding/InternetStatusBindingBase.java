/*
 * Base for the internet status binding: it keeps the root row and the status text. Its inflate
 * method builds the concrete InternetStatusBinding from the layout after checking that the text
 * view exists.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class InternetStatusBindingBase extends androidx.databinding.ViewDataBinding {
    public final LinearLayout root;
    public final AppCompatTextView statusText;

    public static final int NO_ID = 0;

    public InternetStatusBindingBase(
            View view,
            LinearLayout root,
            AppCompatTextView statusText

    ) {
        // Passes no binding component and NO_ID (0) as the local field count, matching
        // onFieldChange, which never handles a field.
        super(null,view, NO_ID);
        this.root = root;
        this.statusText = statusText;
    }

  /** Inflates layout_internet_status: the status row and its text. */
  public static InternetStatusBindingBase inflate(android.view.LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout params are not resolved against any container
    // here.
    View view = inflater.inflate(com.ralrazo.astrology.LayoutRes.layout_internet_status, null, false);
    AppCompatTextView statusText = androidx.viewbinding.ViewBindings.findChildViewById(view, com.ralrazo.astrology.ResourceIds.tv_internetStatus);
    // A layout without tv_internetStatus fails at once, with its resource name in the message.
    if (statusText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.ralrazo.astrology.ResourceIds.tv_internetStatus)));
    }
    // The root is cast to LinearLayout, so the layout's top element must be one.
    return new InternetStatusBinding(view, (LinearLayout) view, statusText);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false: this binding accepts no variable ids.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
