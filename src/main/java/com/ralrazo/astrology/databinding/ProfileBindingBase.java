/*
 * Base for the profile form bindings. It holds the cards, text fields, save button and group a
 * subclass passes in, plus a userType string for subclass passes to read. setVariable accepts
 * nothing and onFieldChange observes nothing, so a rebind runs only when a subclass or
 * invalidateAll calls requestRebind. The name and address texts are EditText; the other texts are
 * MaterialTextView.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProfileBindingBase extends androidx.databinding.ViewDataBinding {
    public final MaterialCardView addressCard;
    /**
     * Editable, unlike most text fields here.
     */
    public final EditText addressText;
    public final MaterialCardView barCouncilIdCard;
    public final MaterialTextView barCouncilIdText;
    /**
     * ProfessionalDetailBinding sets this group's visibility from userType on each binding pass.
     */
    public final Group group;
    /**
     * A category text field with no matching category card field.
     */
    public final MaterialTextView categoryText;
    public final MaterialCardView cityCard;
    public final MaterialTextView cityText;
    /**
     * There is no country text field; ProfessionalDetailBinding keeps that view as a local.
     */
    public final MaterialCardView countryCard;
    public final MaterialCardView experienceCard;
    public final MaterialTextView experienceText;
    public final MaterialCardView expertiseCard;
    public final MaterialTextView expertiseText;
    public final MaterialCardView languageCard;
    public final MaterialTextView languageText;
    public final MaterialCardView nameCard;
    /**
     * Editable, like addressText.
     */
    public final EditText nameText;
    public final MaterialCardView phoneCard;
    public final MaterialTextView phoneText;
    public final MaterialCardView practiceCard;
    public final MaterialTextView practiceText;
    public final Button saveNowButton;
    public final MaterialCardView stateCard; // XML id is state_mcv (MaterialCardView)
    public final MaterialTextView stateText; // XML id is state_mtv (MaterialTextView)
    public final MaterialCardView tagsCard; // XML id is tags_mcv (MaterialCardView)
    public final MaterialTextView tagsText; // XML id is tags_mtv (MaterialTextView)

    /**
     * Read by subclasses in executeBindings(); changing it does not mark the binding dirty by itself.
     */
    public String userType;
    /**
     * Passed to the superclass as the local field count, so no observable fields are tracked.
     */
    public static final int NO_ID = 0;

    public ProfileBindingBase(View view,
                          MaterialCardView addressCard,
                          EditText addressText,
                          MaterialCardView barCouncilIdCard,
                          MaterialTextView barCouncilIdText,
                          MaterialTextView categoryText,
                          MaterialCardView cityCard,
                          MaterialTextView cityText,
                          MaterialCardView countryCard,
                          MaterialCardView experienceCard,
                          MaterialTextView experienceText,
                          MaterialCardView expertiseCard,
                          MaterialTextView expertiseText,
                          MaterialCardView languageCard,
                          MaterialTextView languageText,
                          Group group,
                          MaterialCardView nameCard,
                          EditText nameText,
                          MaterialCardView phoneCard,
                          MaterialTextView phoneText,
                          MaterialCardView practiceCard,
                          MaterialTextView practiceText,
                          Button saveNowButton,
                          MaterialCardView stateCard,
                          MaterialTextView stateText,
                          MaterialCardView tagsCard,
                          MaterialTextView tagsText) {
        // A null binding component and a field count of 0: nothing here relies on either.
        super(null, view, NO_ID);
        this.addressCard = addressCard;
        this.addressText = addressText;
        this.barCouncilIdCard = barCouncilIdCard;
        this.barCouncilIdText = barCouncilIdText;
        this.categoryText = categoryText;
        this.cityCard = cityCard;
        this.cityText = cityText;
        this.countryCard = countryCard;
        this.experienceCard = experienceCard;
        this.experienceText = experienceText;
        this.expertiseCard = expertiseCard;
        this.expertiseText = expertiseText;
        this.languageCard = languageCard;
        this.languageText = languageText;
        this.group = group;
        this.nameCard = nameCard;
        this.nameText = nameText;
        this.phoneCard = phoneCard;
        this.phoneText = phoneText;
        this.practiceCard = practiceCard;
        this.practiceText = practiceText;
        this.saveNowButton = saveNowButton;
        this.stateCard = stateCard;
        this.stateText = stateText;
        this.tagsCard = tagsCard;
        this.tagsText = tagsText;
    }

  @Override
  public void invalidateAll() {
    // Only schedules a pass and sets no dirty bits, so a subclass whose mask test finds no bits
    // changes nothing.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false: no variable id is recognized, so userType must be assigned directly on the
    // field.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False for every change, since no fields are observed.
    return false;
  }
}
