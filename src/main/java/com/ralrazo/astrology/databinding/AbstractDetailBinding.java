/*
 * Base data binding for the profile screen, whose subclass constructor hands over every view
 * reference at once. Its inflate() builds the layout and wraps the resulting root in a
 * ProfileFragmentBinding. Because setVariable() accepts nothing and onFieldChange() ignores every
 * change, the layout has no bound variables, and invalidateAll() merely asks the framework for a
 * rebind.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for the profile tab with seventeen typed views, named by what the profile screen
 * does with them.
 */
public abstract class AbstractDetailBinding extends androidx.databinding.ViewDataBinding 
{ 
  /**
   * Passed as the layout id to the superclass constructor, so every instance reports 0.
   */
  public static final int LAYOUT_ID = 0; 
  public final MaterialCardView profileCard;
  public final MaterialCardView scheduleCard;
  public final MaterialCardView locationCard;
  public final MaterialCardView languageCard;
  public final MaterialTextView nameText;
  public final MaterialCardView experienceCard;
  public final MaterialTextView descriptionText;
  public final AppCompatImageView backIcon;
  public final RelativeLayout headerLayout;
  public final TextView toolbarTitle;
  public final ScrollView scrollContainer;
  public final MaterialTextView priceText;
  public final MaterialTextView ratingText;
  public final MaterialCardView footerCard;
  public final MaterialCardView reviewsCard;
  public final MaterialTextView reviewCountText;
  public final MaterialCardView contactCard;
  
  public AbstractDetailBinding(final View root, final MaterialCardView profileCard, final MaterialCardView scheduleCard, 
          final MaterialCardView locationCard,final MaterialCardView languageCard,final MaterialTextView nameText,final MaterialCardView experienceCard, 
          final MaterialTextView descriptionText, final AppCompatImageView backIcon,final RelativeLayout headerLayout,final TextView toolbarTitle,
          final ScrollView scrollContainer, final MaterialTextView priceText,final MaterialTextView ratingText,final MaterialCardView footerCard,
          final MaterialCardView reviewsCard,final MaterialTextView reviewCountText,final MaterialCardView contactCard) 
  {
    // The binding component is null, so no custom component takes part in binding. The fields
    // below are assigned only after super() returns, so the superclass constructor cannot see
    // them.
    super(null, root, LAYOUT_ID);
    this.profileCard = profileCard;
    this.scheduleCard = scheduleCard;
    this.locationCard = locationCard;
    this.languageCard = languageCard;
    this.nameText = nameText;
    this.experienceCard = experienceCard;
    this.descriptionText = descriptionText;
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.toolbarTitle = toolbarTitle;
    this.scrollContainer = scrollContainer;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.footerCard = footerCard;
    this.reviewsCard = reviewsCard;
    this.reviewCountText = reviewCountText;
    this.contactCard = contactCard;
  }

  /** Inflates the profile tab layout, the one layout of this binding. */
  public static AbstractDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent)
  {
    // Inflates with attachToRoot false even when attachToParent is true: LayoutInflater would
    // otherwise return the parent rather than the layout root, and the binding needs the root
    // itself.
    View root = inflater.inflate(com.ralrazo.astrology.LayoutRes.fragment_profile_new, parent, false);
    // When attachToParent is true, parent must not be null, or addView() throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return new ProfileFragmentBinding(root);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the caller the variable was not applied, whatever the id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
