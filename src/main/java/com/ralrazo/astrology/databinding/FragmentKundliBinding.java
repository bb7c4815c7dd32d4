/*
 * Binds the kundli screen, under a LinearLayout root: two pairs of a MaterialTextView label and a
 * RecyclerView list, a MaterialCardView with a text view, and a submit text view. inflate passes
 * the new tree to bind, which looks up seven ids in order and throws on the first one absent,
 * naming it. The constructor stores the seven views as they are, with no alias fields.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_kundli.xml: the root and the views that its screen looks up.
 */
public final class FragmentKundliBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each MaterialTextView here is paired by name with the RecyclerView after it, but bind finds
     * the two by separate ids.
     */
    @NonNull
    public final MaterialTextView myUserProfilesMtv;

    @NonNull
    public final RecyclerView myUserProfilesRv;

    @NonNull
    public final MaterialTextView partnerUserProfilesMtv;

    @NonNull
    public final RecyclerView partnerUserProfilesRv;

    /**
     * Found by its own id; chatLanguageTv is looked up separately, right after it.
     */
    @NonNull
    public final MaterialCardView chatLanguageMcv;

    @NonNull
    public final TextView chatLanguageTv;

    @NonNull
    public final TextView tvSubmitDetails;

    private FragmentKundliBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView myUserProfilesMtv, @NonNull RecyclerView myUserProfilesRv, @NonNull MaterialTextView partnerUserProfilesMtv, @NonNull RecyclerView partnerUserProfilesRv, @NonNull MaterialCardView chatLanguageMcv, @NonNull TextView chatLanguageTv, @NonNull TextView tvSubmitDetails) {
        this.rootView = rootView;
        this.myUserProfilesMtv = myUserProfilesMtv;
        this.myUserProfilesRv = myUserProfilesRv;
        this.partnerUserProfilesMtv = partnerUserProfilesMtv;
        this.partnerUserProfilesRv = partnerUserProfilesRv;
        this.chatLanguageMcv = chatLanguageMcv;
        this.chatLanguageTv = chatLanguageTv;
        this.tvSubmitDetails = tvSubmitDetails;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKundliBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKundliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent serves only for layout parameters; attachToParent true with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_kundli, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static FragmentKundliBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on a break it holds the id of the missing view.
        int id;
        missingId: {
            // Ids are checked in the order the fields are declared, and the first miss stops the
            // rest, so one call reports at most one missing id.
            id = R.id.my_user_profiles_mtv;
            MaterialTextView myUserProfilesMtv = ViewBindings.findChildViewById(rootView, id);
            if (myUserProfilesMtv == null) {
                break missingId;
            }

            id = R.id.my_user_profiles_rv;
            RecyclerView myUserProfilesRv = ViewBindings.findChildViewById(rootView, id);
            if (myUserProfilesRv == null) {
                break missingId;
            }

            id = R.id.partner_user_profiles_mtv;
            MaterialTextView partnerUserProfilesMtv = ViewBindings.findChildViewById(rootView, id);
            if (partnerUserProfilesMtv == null) {
                break missingId;
            }

            id = R.id.partner_user_profiles_rv;
            RecyclerView partnerUserProfilesRv = ViewBindings.findChildViewById(rootView, id);
            if (partnerUserProfilesRv == null) {
                break missingId;
            }

            id = R.id.chat_language_mcv;
            MaterialCardView chatLanguageMcv = ViewBindings.findChildViewById(rootView, id);
            if (chatLanguageMcv == null) {
                break missingId;
            }

            id = R.id.chat_language_tv;
            TextView chatLanguageTv = ViewBindings.findChildViewById(rootView, id);
            if (chatLanguageTv == null) {
                break missingId;
            }

            // Last lookup; a miss here means the six views before it were all found.
            id = R.id.tv_submit_details;
            TextView tvSubmitDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitDetails == null) {
                break missingId;
            }

            // The root cast fails with a ClassCastException if the layout root is not a
            // LinearLayout.
            return new FragmentKundliBinding((LinearLayout) rootView, myUserProfilesMtv, myUserProfilesRv, partnerUserProfilesMtv, partnerUserProfilesRv, chatLanguageMcv, chatLanguageTv, tvSubmitDetails);
        }
        // Example: with chat_language_mcv missing, four lookups succeed, id holds
        // R.id.chat_language_mcv, and getResourceName yields its package:type/entry name, ending
        // id/chat_language_mcv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
