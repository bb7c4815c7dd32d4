/*
 * Maps layouts to their data bindings: getLayoutId turns a root view tag such as
 * "layout/activity_agora_0" into its layout id, and getDataBinder wraps the given root view in the
 * binding class for that id. Five layouts are listed; any other id or tag yields null or 0.
 */
package com.ralrazo.astrology;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.astrology.databinding.EmptyLayoutBinding;
import com.ralrazo.astrology.databinding.OtpVerificationBindingImpl;
import com.ralrazo.astrology.databinding.ProfessionalDetailBinding;
import com.ralrazo.astrology.databinding.ProfessionalItemBinding;
import com.ralrazo.astrology.databinding.VideoCallBinding;

/** The app's layout id -> binding table, as the data binding compiler generates it. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds a new binding each call; the view must be the inflated root of the matching layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The layout ids are not compile-time constants, so the table is an if chain.
    if (layoutId == LayoutRes.activity_payment_new) {
      return new com.ralrazo.astrology.databinding.EmptyLayoutBinding(view);
    }
    if (layoutId == LayoutRes.activity_agora) {
      return new com.ralrazo.astrology.databinding.VideoCallBinding(view);
    }
    if (layoutId == LayoutRes.fragment_verify_otp_new) {
      return new com.ralrazo.astrology.databinding.OtpVerificationBindingImpl(view);
    }
    if (layoutId == LayoutRes.fragment_edit_profile) {
      return new com.ralrazo.astrology.databinding.ProfessionalDetailBinding(view);
    }
    if (layoutId == LayoutRes.item_preofessional) {
      return new com.ralrazo.astrology.databinding.ProfessionalItemBinding(view);
    }
    // Null for every layout id not matched above.
    return null;
  }

  /**
   * Every layout id gives null here, so no layout is bound from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tags must match exactly, including the "_0" suffix; any unmatched tag falls through to 0.
    if ("layout/activity_agora_0".equals(tag)) return LayoutRes.activity_agora;
    if ("layout/activity_payment_new_0".equals(tag)) return LayoutRes.activity_payment_new;
    if ("layout/fragment_verify_otp_new_0".equals(tag)) return LayoutRes.fragment_verify_otp_new;
    if ("layout/fragment_edit_profile_0".equals(tag)) return LayoutRes.fragment_edit_profile;
    if ("layout/item_preofessional_0".equals(tag)) return LayoutRes.item_preofessional;
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 has a name, "_all"; every other id gives null.
    return id == 0 ? "_all" : null;
  }
}
