/*
 * Data binding for the profile edit form. mapBindings() collects 29 views into an array by the
 * indexes in VIEW_INDEX_MAP, and the private constructor casts each slot to its expected widget
 * type, clears the root tag, attaches the binding to the root and schedules a rebind.
 * executeBindings() sets no values; it only resets dirtyFlags, which hasPendingBindings() reads.
 * None of the views is kept in a field.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileEditBinding extends BaseViewBinding
{
  /**
   * Starts at -1 from the initializer and is set to 1 by the constructor once the superclass
   * constructor has returned; 0 means no rebind is pending.
   */
  public long dirtyFlags = -1L;
   
  /**
   * Maps view resource ids to slots in the bindings array. The static block fills it when the
   * class loads, before any constructor can use it.
   */
  public final static SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
  
  public ProfileEditBinding(final View view)
  {
    // 29 is one more than the highest index, 28 for btn_apply. Adding a view means raising this
    // count along with adding a map entry and a cast.
    this(view, mapBindings(null, view, 29, null, VIEW_INDEX_MAP));
  }
  
  private ProfileEditBinding(final View view, final Object[] bindings)
  {
    super(null, view, 0);
    // Views without a field are only type-checked.
    MaterialCardView addressCard = (MaterialCardView)bindings[14];
    // Each cast throws ClassCastException if the layout uses a different widget type at that id,
    // so a mismatched layout fails as soon as the binding is built.
    EditText addressText = (EditText)bindings[15];
    EditText barCouncilIdText = (EditText)bindings[7];
    MaterialCardView barCouncilIdCard = (MaterialCardView)bindings[6];
    Button applyButton = (Button)bindings[28];
    MaterialCardView categoryCard = (MaterialCardView)bindings[18];
    MaterialTextView categoryText = (MaterialTextView)bindings[19];
    // Each card and its field sit in consecutive slots, card first: for example, city_mcv is index
    // 12 and city_mtv index 13, read here as cityCard and cityText.
    MaterialCardView cityCard = (MaterialCardView)bindings[12];
    MaterialTextView cityText = (MaterialTextView)bindings[13];
    MaterialCardView countryCard = (MaterialCardView)bindings[8];
    TextView countryText = (TextView)bindings[9];
    MaterialCardView experienceCard = (MaterialCardView)bindings[26];
    MaterialTextView experienceText = (MaterialTextView)bindings[27];
    MaterialCardView expertiseCard = (MaterialCardView)bindings[20];
    MaterialTextView expertiseText = (MaterialTextView)bindings[21];
    MaterialCardView languageCard = (MaterialCardView)bindings[16];
    MaterialTextView languageText = (MaterialTextView)bindings[17];
    EditText nameText = (EditText)bindings[3];
    MaterialCardView nameCard = (MaterialCardView)bindings[2];
    MaterialCardView phoneCard = (MaterialCardView)bindings[4];
    MaterialTextView phoneText = (MaterialTextView)bindings[5];
    MaterialCardView practiceCard = (MaterialCardView)bindings[22];
    MaterialTextView practiceText = (MaterialTextView)bindings[23];
    // Slot 1 holds the screen title. Slot 0 is the CoordinatorLayout root, the only slot with no
    // VIEW_INDEX_MAP entry.
    TextView titleText = (TextView)bindings[1];
    MaterialCardView stateCard = (MaterialCardView)bindings[10];
    MaterialTextView stateText = (MaterialTextView)bindings[11];
    MaterialCardView tagsCard = (MaterialCardView)bindings[24];
    MaterialTextView tagsText = (MaterialTextView)bindings[25];
    ((CoordinatorLayout)bindings[0]).setTag(null);
    // Attaches this binding to the root view after the layout's own tag has been cleared above.
    setRootTag(view);
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    // Schedules executeBindings() through the data binding framework rather than running it here.
    requestRebind();
  }
  static
  {
    // Indexes run from 1 to 28 with no gaps, so each slot of the 29-slot array below index 29 is
    // used.
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.profile_detail_title_tv, 1);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.name_mcv, 2);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.name_etv,3);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.phone_mcv, 4);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.phone_mtv, 5);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.bar_council_id_mcv, 6);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.bar_council_id_etv, 7);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.country_mcv, 8);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.country_mtv, 9);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.state_mcv, 10);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.state_mtv, 11);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.city_mcv, 12);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.city_mtv, 13);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.address_mcv, 14);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.address_mtv, 15);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.language_mcv, 16);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.language_mtv, 17);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.category_mcv, 18);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.category_mtv, 19);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.expertise_mcv, 20);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.expertise_mtv, 21);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.practice_mcv, 22);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.practice_mtv, 23);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.tags_mcv, 24);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.tags_mtv, 25);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.experience_mcv, 26);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.experience_mtv, 27);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.btn_apply, 28);
  }
  @Override
  protected final void executeBindings()
  {
    synchronized (this)
    {
      // Clearing the flag is the only work done here, so no view content changes during a rebind.
      this.dirtyFlags = 0L;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Equivalent to returning dirtyFlags != 0; the read is synchronized with the writes in the
      // constructor and in executeBindings().
      if (this.dirtyFlags != 0L) 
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
