/*
 * Builds and holds the views of the call screen from the fragment_audio_video_call layout, whose
 * ids come from LayoutRes and ResourceIds. inflate creates the tree and passes its root to bind.
 * bind looks up seven children in order and either returns a binding with all of them or throws
 * naming the first id that is absent. The audio and video groups are both bound every time,
 * whichever kind of call is shown.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding for the call screen (AudioVideoCallFragment): the audio card with the other
 * party's photo, name and call status, and the remote and local video containers.
 */
public final class FragmentAudioVideoCallBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout audioCallRl;

  @NonNull
  public final ImageView profileImageCiv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView callStatusTv;

  @NonNull
  public final RelativeLayout videoCallRl;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  /**
   * Private: bind is the only way in, and it calls this only after all seven views are found.
   */
  private FragmentAudioVideoCallBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout audioCallRl, @NonNull ImageView profileImageCiv, @NonNull TextView nameTv, @NonNull TextView callStatusTv, @NonNull RelativeLayout videoCallRl, @NonNull FrameLayout remoteVideoViewContainer, @NonNull FrameLayout localVideoViewContainer) {
    this.rootView = rootView;
    this.audioCallRl = audioCallRl;
    this.profileImageCiv = profileImageCiv;
    this.nameTv = nameTv;
    this.callStatusTv = callStatusTv;
    this.videoCallRl = videoCallRl;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.localVideoViewContainer = localVideoViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the tree is inflated unattached and added by hand
   * before bind checks it.
   */
  @NonNull
  public static FragmentAudioVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_audio_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioVideoCallBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is named in the exception.
    int id;
    // id lives outside the block so that the throw below can report which lookup broke out.
    missingId: {
      id = ResourceIds.audio_call_rl;
      RelativeLayout audioCallRl = ViewBindings.findChildViewById(rootView, id);
      if (audioCallRl == null) {
        break missingId;
      }
      id = ResourceIds.profile_image_civ;
      ImageView profileImageCiv = ViewBindings.findChildViewById(rootView, id);
      if (profileImageCiv == null) {
        break missingId;
      }
      id = ResourceIds.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      id = ResourceIds.call_status_tv;
      TextView callStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (callStatusTv == null) {
        break missingId;
      }
      id = ResourceIds.video_call_rl;
      RelativeLayout videoCallRl = ViewBindings.findChildViewById(rootView, id);
      if (videoCallRl == null) {
        break missingId;
      }
      // findChildViewById returns whatever view carries the id, cast unchecked, so a view of
      // another type under this id fails at this assignment with ClassCastException rather than as
      // a missing view.
      id = ResourceIds.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }
      id = ResourceIds.local_video_view_container;
      FrameLayout localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }
      return new FragmentAudioVideoCallBinding((FrameLayout) rootView, audioCallRl, profileImageCiv, nameTv, callStatusTv, videoCallRl, remoteVideoViewContainer, localVideoViewContainer);
    }
    // Only reached on a break; the name comes back in package:type/entry form.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
