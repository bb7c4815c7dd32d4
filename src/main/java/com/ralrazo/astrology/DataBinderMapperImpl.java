package com.ralrazo.astrology;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The app's layout id -> binding table, as the data binding compiler generates it. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The layout ids are not compile-time constants, so the table is an if chain.
    if (layoutId == LayoutRes.fragment_verify_otp_new) {
      return new com.ralrazo.astrology.databinding.OtpVerificationBindingImpl(view);
    }
    if (layoutId == LayoutRes.fragment_edit_profile) {
      return new com.ralrazo.astrology.databinding.ProfessionalDetailBinding(view);
    }
    if (layoutId == LayoutRes.item_preofessional) {
      return new com.ralrazo.astrology.databinding.ProfessionalItemBinding(view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return id == 0 ? "_all" : null;
  }
}
