/*
 * View binding with no data binding for a layout with a list and two text views: bind() finds each
 * child under the given root and wraps them together with the root, cast to LinearLayout. It keeps
 * no dirty state.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSheetBinding {

  public final LinearLayout rootView;

  public final RecyclerView recycler;

  public final TextView tvSubText;

  public final TextView tvText;

  public RecyclerSheetBinding(LinearLayout rootView, RecyclerView recycler,
      TextView tvSubText, TextView tvText) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvSubText = tvSubText;
    this.tvText = tvText;
  }

  /** Binds layout fragment_recommended_astrologers_bottom_sheet: its title, message and list. */
  public static RecyclerSheetBinding bind(View rootView) {
    // id tracks the lookup in progress, so a failure's message names the first missing child; if
    // the list is found but the message text is not, the error names recommended_message_tv.
    int id = com.ralrazo.astrology.ResourceIds.recommended_astro_rv;
    RecyclerView recycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (recycler != null) {
      id = com.ralrazo.astrology.ResourceIds.recommended_message_tv;
      TextView tvSubText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSubText != null) {
        id = com.ralrazo.astrology.ResourceIds.recommended_title_tv;
        TextView tvText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvText != null) {
          // Throws ClassCastException if the root is not a LinearLayout.
          return new RecyclerSheetBinding((LinearLayout) rootView, recycler, tvSubText, tvText);
        }
      }
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
