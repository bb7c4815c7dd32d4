/*
 * Binds the FAQ detail layout, whose root is a ScrollView, to its two text views. inflate passes
 * the new root to bind, which looks up the question before the answer, so a layout missing both
 * reports only the question id.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding for the FAQ detail screen: the question and its answer.
 */
public final class FragmentFaqDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvFaqQuestion;

  @NonNull
  public final TextView tvFaqAnswer;

  private FragmentFaqDetailBinding(@NonNull ScrollView rootView, @NonNull TextView tvFaqQuestion, @NonNull TextView tvFaqAnswer) {
    this.rootView = rootView;
    this.tvFaqQuestion = tvFaqQuestion;
    this.tvFaqAnswer = tvFaqAnswer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; when attachToParent is true, a null parent
    // makes addView throw.
    View root = inflater.inflate(LayoutRes.fragment_faq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqDetailBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is named in the exception.
    int id;
    missingId: {
      id = ResourceIds.tv_faq_question;
      TextView tvFaqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqQuestion == null) {
        break missingId;
      }
      id = ResourceIds.tv_faq_answer;
      TextView tvFaqAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqAnswer == null) {
        break missingId;
      }
      return new FragmentFaqDetailBinding((ScrollView) rootView, tvFaqQuestion, tvFaqAnswer);
    }
    // id still holds the last id tried, so getResourceName turns it into the full
    // package:type/entry name shown in the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
