/*
 * Data binding for the video call screen. mapBindings() gathers ten views into an array; the root
 * RelativeLayout in slot 0 and the timer text in slot 6 go to the base class fields, and the
 * remaining slots are only cast to check their types. The constructor then attaches the binding to
 * the root and requests a rebind, which only clears dirtyFlags.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class VideoCallBinding extends AbstractRelativeBinding
{
  public long dirtyFlags = -1L;
  
  public final static SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
  
  public VideoCallBinding(final View view)
  {
    // 10 is one more than the highest map index, 9 for btn_mute.
    this(view, mapBindings(null, view, 10, null, VIEW_INDEX_MAP));
  }
  
  private VideoCallBinding(final View view, final Object[] bindings)
  {
    super(view, (RelativeLayout)bindings[0],(TextView)bindings[6]);
    // Views without a field are only type-checked.
    CardView timerCard = (CardView)bindings[5];
    ImageView callButton = (ImageView)bindings[7];
    ImageView muteButton = (ImageView)bindings[9];
    ImageView switchCameraButton = (ImageView)bindings[8];
    LinearLayout controlPanel = (LinearLayout)bindings[4];
    RelativeLayout iconPadding = (RelativeLayout)bindings[2];
    FrameLayout localVideoContainer = (FrameLayout)bindings[3];
    RelativeLayout remoteVideoContainer = (RelativeLayout)bindings[1];
    // Uses the rootLayout field that super() has just set from slot 0, so this is the same view as
    // bindings[0].
    rootLayout.setTag(null);
    setRootTag(view);
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  static
  {
    // Slot numbers must match the casts in the private constructor: slot 8 is read as the
    // switch-camera image and slot 9 as the mute image, in line with btn_switch_camera and
    // btn_mute.
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.remote_video_view_container, 1);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.icon_padding, 2);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.local_video_view_container, 3);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.control_panel, 4);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.agora_timer_cv, 5);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.agora_timer_tv, 6);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.btn_call, 7);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.btn_switch_camera, 8);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.btn_mute, 9);
  }
  @Override
  protected final void executeBindings()
  {
    synchronized (this)
    {
      dirtyFlags = 0L;
    }
  
}
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) 
      {
        return true;
      }
      else
        {
          return false;
        }
    }
  }
  
}
