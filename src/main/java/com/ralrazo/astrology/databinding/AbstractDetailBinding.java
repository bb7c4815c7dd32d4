package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for a detail screen with seventeen typed views; field names do not always match the
 * view types they hold.
 */
public abstract class AbstractDetailBinding extends androidx.databinding.ViewDataBinding 
{ 
  public static final int LAYOUT_ID = 0; 
  public final MaterialCardView rootLayout;
  public final MaterialCardView backIcon;
  public final MaterialCardView headerLayout;
  public final MaterialCardView toolbarTitle;
  public final MaterialTextView contactCard;
  public final MaterialCardView scrollContainer;
  public final MaterialTextView experienceCard;
  public final AppCompatImageView contactText;
  public final RelativeLayout priceText;
  public final TextView languageCard;
  public final ScrollView locationCard;
  public final MaterialTextView chatBtn;
  public final MaterialTextView chatPriceTxt;
  public final MaterialCardView videoCall;
  public final MaterialCardView videoCallPriceTxt;
  public final MaterialTextView audioCall;
  public final MaterialCardView audioCallPriceTxt;
  
  /**
   * Arguments are stored in the order given; the subclass must pass views in exactly this order,
   * since several neighbouring parameters share a type and a swap would compile silently.
   */
  public AbstractDetailBinding(final View root, final MaterialCardView rootLayout, final MaterialCardView backIcon, 
          final MaterialCardView headerLayout,final MaterialCardView toolbarTitle,final MaterialTextView contactCard,final MaterialCardView scrollContainer, 
          final MaterialTextView experienceCard, final AppCompatImageView contactText,final RelativeLayout priceText,final TextView languageCard,
          final ScrollView locationCard, final MaterialTextView chatBtn,final MaterialTextView chatPriceTxt,final MaterialCardView videoCall,
          final MaterialCardView videoCallPriceTxt,final MaterialTextView audioCall,final MaterialCardView audioCallPriceTxt) 
  {
    // Null binding component and LAYOUT_ID 0, as in the other bindings.
    super(null, root, LAYOUT_ID);
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.toolbarTitle = toolbarTitle;
    this.contactCard = contactCard;
    this.scrollContainer = scrollContainer;
    this.experienceCard = experienceCard;
    this.contactText = contactText;
    this.priceText = priceText;
    this.languageCard = languageCard;
    this.locationCard = locationCard;
    this.chatBtn = chatBtn;
    this.chatPriceTxt = chatPriceTxt;
    this.videoCall = videoCall;
    this.videoCallPriceTxt = videoCallPriceTxt;
    this.audioCall = audioCall;
    this.audioCallPriceTxt = audioCallPriceTxt;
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
