/*
 * Holds direct references to the views of the astrology services screen so callers skip repeated
 * lookups. inflate builds the tree from fragment_astrology_services and hands its root to bind.
 * bind finds each required child by id in a fixed order and throws a NullPointerException on the
 * first one that is absent. Three views are stored twice, under a second field name, so both names
 * reach one object. Once built, every field is final and non-null, and getRoot returns the
 * NestedScrollView that bind was given.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.textview.MaterialTextView;
import com.ralrazo.astrology.R;
import me.relex.circleindicator.CircleIndicator;

/**
 * View binding for fragment_astrology_services.xml: the root and the views that its screen looks up.
 */
public final class FragmentAstrologyServicesBinding implements ViewBinding {
    /**
     * bind casts the view it is given to NestedScrollView, so a layout whose root is another type
     * fails with ClassCastException, and only after all child lookups have succeeded.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Bound from banner_text_tv; bannerLabel below holds this same object, so a setText through
     * either name changes one view.
     */
    @NonNull
    public final TextView bannerTextTv;

    /** The same view as bannerTextTv, under the name the shared callbacks read. */
    @NonNull
    public final TextView bannerLabel;

    /**
     * Bound from banner_card_pager; viewPager holds the same instance, so an adapter set through
     * one name is the one read through the other.
     */
    @NonNull
    public final ViewPager bannerCardPager;

    /** The same view as bannerCardPager, under the name the shared callbacks read. */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Bound from banner_indicator; pageIndicator is the same object, not a second indicator.
     */
    @NonNull
    public final CircleIndicator bannerIndicator;

    /** The same view as bannerIndicator, under the name the shared callbacks read. */
    @NonNull
    public final CircleIndicator pageIndicator;

    /**
     * First of six service entries, each bound as a LinearLayout row plus a MaterialTextView
     * label: horoscope, kundli, kundli match, zodiac compatibility, panchang and find astrologer;
     * only the last adds a description text.
     */
    @NonNull
    public final LinearLayout astroServiceHoroscopeLl;

    @NonNull
    public final MaterialTextView astroServiceHoroscopeMtv;

    @NonNull
    public final LinearLayout astroServiceKundliLl;

    @NonNull
    public final MaterialTextView astroServiceKundliMtv;

    @NonNull
    public final LinearLayout astroServiceKundliMatchLl;

    @NonNull
    public final MaterialTextView astroServiceKundliMatchMtv;

    @NonNull
    public final LinearLayout astroServiceZodiacCompatibilityLl;

    @NonNull
    public final MaterialTextView astroServiceCompatibilityMtv;

    @NonNull
    public final LinearLayout astroServicePanchangLl;

    @NonNull
    public final MaterialTextView astroServicePanchangMtv;

    @NonNull
    public final LinearLayout astroServiceFindAstrologerLl;

    @NonNull
    public final MaterialTextView astroServiceFindAstrologerMtv;

    @NonNull
    public final MaterialTextView astroServiceFindAstrologerDescriptionMtv;

    /**
     * Private, so instances come only from bind, after every lookup has returned non-null; the
     * three alias fields are filled from the same parameters as their originals rather than from
     * separate lookups.
     */
    private FragmentAstrologyServicesBinding(@NonNull NestedScrollView rootView, @NonNull TextView bannerTextTv, @NonNull ViewPager bannerCardPager, @NonNull CircleIndicator bannerIndicator, @NonNull LinearLayout astroServiceHoroscopeLl, @NonNull MaterialTextView astroServiceHoroscopeMtv, @NonNull LinearLayout astroServiceKundliLl, @NonNull MaterialTextView astroServiceKundliMtv, @NonNull LinearLayout astroServiceKundliMatchLl, @NonNull MaterialTextView astroServiceKundliMatchMtv, @NonNull LinearLayout astroServiceZodiacCompatibilityLl, @NonNull MaterialTextView astroServiceCompatibilityMtv, @NonNull LinearLayout astroServicePanchangLl, @NonNull MaterialTextView astroServicePanchangMtv, @NonNull LinearLayout astroServiceFindAstrologerLl, @NonNull MaterialTextView astroServiceFindAstrologerMtv, @NonNull MaterialTextView astroServiceFindAstrologerDescriptionMtv) {
        this.rootView = rootView;
        this.bannerTextTv = bannerTextTv;
        this.bannerLabel = bannerTextTv;
        this.bannerCardPager = bannerCardPager;
        this.viewPager = bannerCardPager;
        this.bannerIndicator = bannerIndicator;
        this.pageIndicator = bannerIndicator;
        this.astroServiceHoroscopeLl = astroServiceHoroscopeLl;
        this.astroServiceHoroscopeMtv = astroServiceHoroscopeMtv;
        this.astroServiceKundliLl = astroServiceKundliLl;
        this.astroServiceKundliMtv = astroServiceKundliMtv;
        this.astroServiceKundliMatchLl = astroServiceKundliMatchLl;
        this.astroServiceKundliMatchMtv = astroServiceKundliMatchMtv;
        this.astroServiceZodiacCompatibilityLl = astroServiceZodiacCompatibilityLl;
        this.astroServiceCompatibilityMtv = astroServiceCompatibilityMtv;
        this.astroServicePanchangLl = astroServicePanchangLl;
        this.astroServicePanchangMtv = astroServicePanchangMtv;
        this.astroServiceFindAstrologerLl = astroServiceFindAstrologerLl;
        this.astroServiceFindAstrologerMtv = astroServiceFindAstrologerMtv;
        this.astroServiceFindAstrologerDescriptionMtv = astroServiceFindAstrologerDescriptionMtv;
    }

    /**
     * Returns the same NestedScrollView on every call, typed narrower than View through a
     * covariant return that the ViewBinding interface allows.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until
     * something adds it to a parent.
     */
    @NonNull
    public static FragmentAstrologyServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAstrologyServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; passing parent still lets the inflater build LayoutParams
        // that fit it. When attachToParent is true, parent must be non-null, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.fragment_astrology_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a layout that lacks a view is already added to parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static FragmentAstrologyServicesBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // Each step sets id before searching, then breaks out on null; only a run in which all
        // sixteen lookups succeed reaches the return.
        missingId: {
            id = R.id.banner_text_tv;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, so the root cannot satisfy one of these ids.
            TextView bannerTextTv = ViewBindings.findChildViewById(rootView, id);
            if (bannerTextTv == null) {
                break missingId;
            }

            id = R.id.banner_card_pager;
            ViewPager bannerCardPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerCardPager == null) {
                break missingId;
            }

            // Lookup order decides which id is reported: if banner_indicator and
            // astro_service_kundli_ll are both absent, the message names banner_indicator, because
            // the search stops there.
            id = R.id.banner_indicator;
            CircleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bannerIndicator == null) {
                break missingId;
            }

            id = R.id.astro_service_horoscope_ll;
            LinearLayout astroServiceHoroscopeLl = ViewBindings.findChildViewById(rootView, id);
            if (astroServiceHoroscopeLl == null) {
                break missingId;
            }

            id = R.id.astro_service_horoscope_mtv;
            MaterialTextView astroServiceHoroscopeMtv = ViewBindings.findChildViewById(rootView, id);
            if (astroServiceHoroscopeMtv == null) {
                break missingId;
            }

            id = R.id.astro_service_kundli_ll;
            LinearLayout astroServiceKundliLl = ViewBindings.findChildViewById(rootView, id);
            if (astroServiceKundliLl == null) {
                break missingId;
            }

            id = R.id.astro_service_kundli_mtv;
            MaterialTextView astroServiceKundliMtv = ViewBindings.findChildViewById(rootView, id);
            if (astroServiceKundliMtv == null) {
                break missingId;
            }

            id = R.id.astro_service_kundli_match_ll;
            LinearLayout astroServiceKundliMatchLl = ViewBindings.findChildViewById(rootView, id);
            if (astroServiceKundliMatchLl == null) {
                break missingId;
            }

            id = R.id.astro_service_kundli_match_mtv;
            MaterialTextView astroServiceKundliMatchMtv = ViewBindings.findChildViewById(rootView, id);
            if (astroServiceKundliMatchMtv == null) {
                break missingId;
            }

            id = R.id.astro_service_zodiac_compatibility_ll;
            LinearLayout astroServiceZodiacCompatibilityLl = ViewBindings.findChildViewById(rootView, id);
            if (astroServiceZodiacCompatibilityLl == null) {
                break missingId;
            }

            // This label's id is astro_service_compatibility_mtv, unlike its row's
            // astro_service_zodiac_compatibility_ll; renaming either id in the layout needs the
            // matching change here.
            id = R.id.astro_service_compatibility_mtv;
            MaterialTextView astroServiceCompatibilityMtv = ViewBindings.findChildViewById(rootView, id);
            if (astroServiceCompatibilityMtv == null) {
                break missingId;
            }

            id = R.id.astro_service_panchang_ll;
            LinearLayout astroServicePanchangLl = ViewBindings.findChildViewById(rootView, id);
            if (astroServicePanchangLl == null) {
                break missingId;
            }

            id = R.id.astro_service_panchang_mtv;
            MaterialTextView astroServicePanchangMtv = ViewBindings.findChildViewById(rootView, id);
            if (astroServicePanchangMtv == null) {
                break missingId;
            }

            id = R.id.astro_service_find_astrologer_ll;
            LinearLayout astroServiceFindAstrologerLl = ViewBindings.findChildViewById(rootView, id);
            if (astroServiceFindAstrologerLl == null) {
                break missingId;
            }

            id = R.id.astro_service_find_astrologer_mtv;
            MaterialTextView astroServiceFindAstrologerMtv = ViewBindings.findChildViewById(rootView, id);
            if (astroServiceFindAstrologerMtv == null) {
                break missingId;
            }

            // Last lookup; the find-astrologer entry is the only one bound with a third view.
            id = R.id.astro_service_find_astrologer_description_mtv;
            MaterialTextView astroServiceFindAstrologerDescriptionMtv = ViewBindings.findChildViewById(rootView, id);
            if (astroServiceFindAstrologerDescriptionMtv == null) {
                break missingId;
            }

            // Each banner view is passed once; the constructor copies it into both its field and
            // its alias.
            return new FragmentAstrologyServicesBinding((NestedScrollView) rootView, bannerTextTv, bannerCardPager, bannerIndicator, astroServiceHoroscopeLl, astroServiceHoroscopeMtv, astroServiceKundliLl, astroServiceKundliMtv, astroServiceKundliMatchLl, astroServiceKundliMatchMtv, astroServiceZodiacCompatibilityLl, astroServiceCompatibilityMtv, astroServicePanchangLl, astroServicePanchangMtv, astroServiceFindAstrologerLl, astroServiceFindAstrologerMtv, astroServiceFindAstrologerDescriptionMtv);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name,
        // for example one ending in id/banner_indicator, and throws Resources.NotFoundException if
        // the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of inflate and bind need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
