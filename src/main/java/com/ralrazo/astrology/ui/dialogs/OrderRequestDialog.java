/*
 * Shows an incoming chat or call order as a dialog that cannot be cancelled, while the device
 * vibrates and plays the default ringtone. onCreate reads the customer name and image URL from the
 * arguments. onCreateView inflates the layout and checks that every required child view exists
 * before it builds the binding. onViewCreated then fills the labels and the profile image from
 * that binding and attaches click handlers to two image views. The vibration and the ringtone
 * player are stopped in onDestroyView. A copy that the system restores dismisses itself.
 */
package com.ralrazo.astrology.ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.ui.activities.orderRequest.OrderRequestCallback;
import com.ralrazo.astrology.utils.AppHelper2;
import com.ralrazo.astrology.utils.ServiceType;
import com.ralrazo.astrology.utils.ServiceTypeLookup;
import com.ralrazo.astrology.utils.ViewHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public final class OrderRequestDialog extends DialogFragment {

  /**
   * Set only through the two-argument constructor. A copy built by the framework through the
   * no-argument constructor holds null here.
   */
  public final String serviceTypeName;
  public final OrderRequestCallback callback;
  /**
   * Assigned only when onCreateView succeeds. onViewCreated reads its fields without a check, so
   * it depends on that success.
   */
  public androidx.core.provider.c binding;
  public String customerName;
  public String imageUrl;

  /**
   * The fragment framework calls this constructor when it recreates the dialog. Both fields then
   * stay null, which is why onCreate dismisses a restored instance.
   */
  public OrderRequestDialog() {
    this(null, null);
  }

  public OrderRequestDialog(String serviceTypeName, OrderRequestCallback callback) {
    this.serviceTypeName = serviceTypeName;
    this.callback = callback;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A copy that the system recreates has no callbacks, so it closes at once.
    if (savedInstanceState != null) dismissAllowingStateLoss();
    // Retrieve arguments safely
    Bundle args = getArguments();
    // The arguments are optional. Without them customerName and imageUrl stay null, so the name
    // label receives null and the image loader receives the text "null".
    if (args != null) {
      customerName = args.getString("name");
      imageUrl = args.getString("imageUrl");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout is inflated without a parent; the dialog fragment attaches the returned root
    // itself.
    View view = getLayoutInflater().inflate(LayoutRes.fragment_order_request_dialog, null, false);
    // id always holds the last view looked up, so when a lookup fails the chain stops with id
    // naming the first missing view. If name_tv is absent, for example, the error reports name_tv.
    int id = ResourceIds.accept_iv;
    ImageView accept_iv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (accept_iv != null) {
      id = ResourceIds.accept_lbl_iv;
      TextView accept_lbl_iv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (accept_lbl_iv != null) {
        id = ResourceIds.name_tv;
        TextView name_tv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (name_tv != null) {
          id = ResourceIds.order_type_panel_ll;
          LinearLayout order_type_panel_ll = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
          if (order_type_panel_ll != null) {
            id = ResourceIds.order_type_tv;
            TextView order_type_tv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (order_type_tv != null) {
              id = ResourceIds.profile_image_iv;
              CircleImageView profile_image_iv = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
              if (profile_image_iv != null) {
                id = ResourceIds.reject_iv;
                ImageView reject_iv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (reject_iv != null) {
                  id = ResourceIds.reject_lbl_iv;
                  TextView reject_lbl_iv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if (reject_lbl_iv != null) {
                    RelativeLayout rootView = (RelativeLayout) view;
                    // All eight views are checked for presence, but only six of them plus the root
                    // are passed into the binding. The three label and panel views are not kept.
                    binding = new androidx.core.provider.c(rootView, accept_iv, name_tv, order_type_tv, profile_image_iv, reject_iv, 5);
                    return rootView;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null. getResourceName turns the numeric id into a
    // readable name for the error message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops the vibration and releases the ringtone player that onViewCreated started, whether the
    // dialog closed through a click handler or through some other dismissal.
    AppHelper2.vibrator.cancel();
    MediaPlayer ringtonePlayer = AppHelper2.mediaPlayer;
    if (ringtonePlayer != null) {
      ringtonePlayer.release();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    Dialog dialog = getDialog();
    // A transparent window background means only the inflated layout is drawn, without the default
    // dialog frame behind it.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The back press and taps outside the dialog cannot close it, so it stays open until code
    // dismisses it.
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.setCancelable(false);
    }

    Dialog dialog1 = getDialog();
    if (dialog1 != null) {
      dialog1.setCanceledOnTouchOutside(false);
    }

    // The alert starts only once the view exists, which pairs it with the cleanup in
    // onDestroyView.
    AppHelper2.vibrate(requireContext());
    AppHelper2.playDefaultRingtone(requireContext());

    // Show the order type label for the service type
    ServiceType serviceType = ServiceTypeLookup.findByGroupTypeString(serviceTypeName);
    // Only CHAT and CALL set the label; any other service type leaves the text from the layout.
    switch (serviceType) {
      case CHAT:
        ((TextView) binding.d_2).setText("Chat Order");
        break;
      case CALL:
        ((TextView) binding.d_2).setText("Call Order");
        break;
    }

    ((TextView) binding.c_2).setText(customerName);
    // String.valueOf turns a missing URL into the text "null" rather than passing null to the
    // loader.
    ViewHelper.loadUrlInto((CircleImageView) binding.e, String.valueOf(imageUrl));

    // Both handlers receive this dialog and differ only in the variant number, 0 here and 1 on the
    // next line.
    ViewHelper.setClickListener((ImageView) binding.b_2, new BooleanCallbackLambda(this, 0));
    ViewHelper.setClickListener((ImageView) binding.f, new BooleanCallbackLambda(this, 1));
  }
}
