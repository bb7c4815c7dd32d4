/*
 * Binds the professional profile form. mapBindings fills 36 slots: 0 is the RelativeLayout root, 1
 * is the Group, and 2 through 35 come from viewIdMap. The constructor hands most cards, texts and
 * the save button to ProfileBindingBase, keeps the rest as locals and clears the root and group
 * tags. executeBindings shows the group only when userType is exactly "4". The constructor sets
 * dirty value 2, which passes the mask 3, so the first scheduled pass always applies that
 * visibility.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.ralrazo.astrology.ResourceIds;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ProfessionalDetailBinding extends ProfileBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 0 and 1 are absent here, because mapBindings fills them from the root and the
        // group's binding tags; the highest slot, 35, is why the array size is 36.
        viewIdMap.put(ResourceIds.profile_img, 2);
        viewIdMap.put(ResourceIds.name_mcv, 3);
        viewIdMap.put(ResourceIds.name_mtv, 4);
        viewIdMap.put(ResourceIds.date_mcv, 5);
        viewIdMap.put(ResourceIds.date_mtv, 6);
        viewIdMap.put(ResourceIds.time_mcv, 7);
        viewIdMap.put(ResourceIds.time_mtv, 8);
        viewIdMap.put(ResourceIds.email_mcv, 9);
        viewIdMap.put(ResourceIds.email_mtv, 10);
        viewIdMap.put(ResourceIds.phone_mcv, 11);
        viewIdMap.put(ResourceIds.phone_mtv, 12);
        viewIdMap.put(ResourceIds.bar_council_id_mcv, 13);
        viewIdMap.put(ResourceIds.bar_council_id_mtv, 14);
        viewIdMap.put(ResourceIds.country_mcv, 15);
        viewIdMap.put(ResourceIds.country_mtv, 16);
        viewIdMap.put(ResourceIds.state_mcv, 17);
        viewIdMap.put(ResourceIds.state_mtv, 18);
        viewIdMap.put(ResourceIds.city_mcv, 19);
        viewIdMap.put(ResourceIds.city_mtv, 20);
        viewIdMap.put(ResourceIds.address_mcv, 21);
        viewIdMap.put(ResourceIds.address_mtv, 22);
        viewIdMap.put(ResourceIds.language_mcv, 23);
        viewIdMap.put(ResourceIds.language_mtv, 24);
        viewIdMap.put(ResourceIds.category_mcv, 25);
        viewIdMap.put(ResourceIds.category_mtv, 26);
        viewIdMap.put(ResourceIds.expertise_mcv, 27);
        viewIdMap.put(ResourceIds.expertise_mtv, 28);
        viewIdMap.put(ResourceIds.practice_mcv, 29);
        viewIdMap.put(ResourceIds.practice_mtv, 30);
        viewIdMap.put(ResourceIds.tags_mcv, 31);
        viewIdMap.put(ResourceIds.tags_mtv, 32);
        viewIdMap.put(ResourceIds.experience_mcv, 33);
        viewIdMap.put(ResourceIds.experience_mtv, 34);
        viewIdMap.put(ResourceIds.save_now_btn, 35);
    }

    public long dirtyFlags = -1L;

    public ProfessionalDetailBinding(View view) {
        this(view, mapBindings(null, view, 36, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private ProfessionalDetailBinding(View view, Object[] bindings) {
        // Arguments follow ProfileBindingBase's parameter order, not slot order. Each cast must
        // match the layout's view type, or construction throws ClassCastException; for example,
        // the name and address slots must be EditText.
        super(
                view,
                (MaterialCardView) bindings[21], // address_mcv
                (EditText) bindings[22], // address_mtv
                (MaterialCardView) bindings[13], // bar_council_id_mcv
                (MaterialTextView) bindings[14], // bar_council_id_mtv
                (MaterialTextView) bindings[26], // category_mtv
                (MaterialCardView) bindings[19], // city_mcv
                (MaterialTextView) bindings[20], // city_mtv
                (MaterialCardView) bindings[15], // country_mcv
                (MaterialCardView) bindings[33], // experience_mcv
                (MaterialTextView) bindings[34], // experience_mtv
                (MaterialCardView) bindings[27], // expertise_mcv
                (MaterialTextView) bindings[28], // expertise_mtv
                (MaterialCardView) bindings[23], // language_mcv
                (MaterialTextView) bindings[24], // language_mtv
                (Group) bindings[1],
                (MaterialCardView) bindings[3], // name_mcv
                (EditText) bindings[4], // name_mtv
                (MaterialCardView) bindings[11], // phone_mcv
                (MaterialTextView) bindings[12], // phone_mtv
                (MaterialCardView) bindings[29], // practice_mcv
                (MaterialTextView) bindings[30], // practice_mtv
                (Button) bindings[35], // save_now_btn
                (MaterialCardView) bindings[17], // state_mcv
                (MaterialTextView) bindings[18], // state_mtv
                (MaterialCardView) bindings[31], // tags_mcv
                (MaterialTextView) bindings[32] // tags_mtv
        );
        // Views without a field in the base binding
        MaterialCardView categoryCard = (MaterialCardView) bindings[25];
        // The country text is cast to the plain TextView type; the other text slots use
        // MaterialTextView.
        TextView countryText = (TextView) bindings[16];
        MaterialCardView dateCard = (MaterialCardView) bindings[5];
        MaterialTextView dateText = (MaterialTextView) bindings[6];
        MaterialCardView emailCard = (MaterialCardView) bindings[9];
        MaterialTextView emailText = (MaterialTextView) bindings[10];
        MaterialCardView profileImage = (MaterialCardView) bindings[2];
        MaterialCardView timeCard = (MaterialCardView) bindings[7];
        MaterialTextView timeText = (MaterialTextView) bindings[8];
        // Clears the group's binding tag once mapBindings has used it.
        group.setTag(null);
        RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);

        setRootTag(view);
        synchronized(this){
            // 2 & 3 = 2, which is nonzero, so the first executeBindings sets the group's
            // visibility even if userType was never assigned.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long localDirtyFlags;

        synchronized(this){
            // Copying and zeroing under the lock means bits set while this pass runs stay for the
            // next pass instead of being lost.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Read once, so the check and the visibility use the same value.
        String localUserType = this.userType;

        // String.valueOf(4) is "4", so only that exact string matches; null or any other value,
        // such as "3" or " 4", leads to GONE.
        boolean userTypeEquals4 = localUserType != null && localUserType.equals(String.valueOf(4));

        if ((localDirtyFlags & 3) != 0) {
            // GONE removes the group's views from layout instead of leaving blank space.
            int visibility = (!userTypeEquals4) ? View.GONE : View.VISIBLE;
            group.setVisibility(visibility);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this){
            // Reads under the same lock that executeBindings uses to clear the flags.
            return dirtyFlags != 0;
        }
    }
}
