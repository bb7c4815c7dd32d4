/*
 * Binds the horoscope screen, a LinearLayout root holding a sun sign list, the selected sign's
 * image, name and date, a today/tomorrow radio group, and a scrolling block of five reading text
 * views. bind resolves fourteen ids in a fixed order and stops at the first one not found. The
 * constructor stores each view and also copies five of them into seven alias fields, so several
 * public names point at one view. Writing to an alias, such as setting text on luck, changes the
 * same widget as luckDetailTv.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_horoscope.xml: the root and the views that its screen looks up.
 */
public final class FragmentHoroscopeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView sunSignsRv;

    @NonNull
    public final ImageView imageZodiac;

    @NonNull
    public final TextView tvZodiacName;

    @NonNull
    public final TextView tvZodiacDate;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final RadioButton rbToday;

    @NonNull
    public final RadioButton rbTomorrow;

    @NonNull
    public final ScrollView horoscopeDetailsSv;

    @NonNull
    public final LinearLayout horoscopeDetailsLl;

    /** The same view as horoscopeDetailsLl, under the name the shared callbacks read. */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView personalDetailTv;

    /** The same view as personalDetailTv, under the name the shared callbacks read. */
    @NonNull
    public final TextView personalLife;

    /** The same view as personalDetailTv, under the name the shared callbacks read. */
    @NonNull
    public final TextView personalLifeDetail;

    @NonNull
    public final TextView healthDetailTv;

    /** The same view as healthDetailTv, under the name the shared callbacks read. */
    @NonNull
    public final TextView health;

    @NonNull
    public final TextView emotionDetailTv;

    /** The same view as emotionDetailTv, under the name the shared callbacks read. */
    @NonNull
    public final TextView emotions;

    @NonNull
    public final TextView travelDetailTv;

    /** The same view as travelDetailTv, under the name the shared callbacks read. */
    @NonNull
    public final TextView travel;

    @NonNull
    public final TextView luckDetailTv;

    /** The same view as luckDetailTv, under the name the shared callbacks read. */
    @NonNull
    public final TextView luck;

    /**
     * Takes fourteen views but fills twenty-one public fields: the seven aliases get no parameter
     * of their own and are set from the view they mirror.
     */
    private FragmentHoroscopeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView sunSignsRv, @NonNull ImageView imageZodiac, @NonNull TextView tvZodiacName, @NonNull TextView tvZodiacDate, @NonNull RadioGroup rg, @NonNull RadioButton rbToday, @NonNull RadioButton rbTomorrow, @NonNull ScrollView horoscopeDetailsSv, @NonNull LinearLayout horoscopeDetailsLl, @NonNull TextView personalDetailTv, @NonNull TextView healthDetailTv, @NonNull TextView emotionDetailTv, @NonNull TextView travelDetailTv, @NonNull TextView luckDetailTv) {
        this.rootView = rootView;
        this.sunSignsRv = sunSignsRv;
        this.imageZodiac = imageZodiac;
        this.tvZodiacName = tvZodiacName;
        this.tvZodiacDate = tvZodiacDate;
        this.rg = rg;
        this.rbToday = rbToday;
        this.rbTomorrow = rbTomorrow;
        this.horoscopeDetailsSv = horoscopeDetailsSv;
        this.horoscopeDetailsLl = horoscopeDetailsLl;
        // Aliases are final and assigned from the same argument, so content and horoscopeDetailsLl
        // can never refer to different views.
        this.content = horoscopeDetailsLl;
        this.personalDetailTv = personalDetailTv;
        // Two aliases for personalDetailTv, so three fields name that one text view.
        this.personalLife = personalDetailTv;
        this.personalLifeDetail = personalDetailTv;
        this.healthDetailTv = healthDetailTv;
        this.health = healthDetailTv;
        this.emotionDetailTv = emotionDetailTv;
        this.emotions = emotionDetailTv;
        this.travelDetailTv = travelDetailTv;
        this.travel = travelDetailTv;
        this.luckDetailTv = luckDetailTv;
        this.luck = luckDetailTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; parent, if given, only supplies layout parameters, and with
        // attachToParent true it must not be null or addView throws.
        View root = inflater.inflate(R.layout.fragment_horoscope, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static FragmentHoroscopeBinding bind(@NonNull View rootView) {
        // Rewritten before each lookup; after a break it holds the id that was not found.
        int id;
        missingId: {
            // The order of these fourteen lookups decides which id is reported when several are
            // missing: if both sun_signs_rv and luck_detail_tv are absent, only sun_signs_rv is
            // named.
            id = R.id.sun_signs_rv;
            RecyclerView sunSignsRv = ViewBindings.findChildViewById(rootView, id);
            if (sunSignsRv == null) {
                break missingId;
            }

            id = R.id.image_zodiac;
            ImageView imageZodiac = ViewBindings.findChildViewById(rootView, id);
            if (imageZodiac == null) {
                break missingId;
            }

            id = R.id.tv_zodiac_name;
            TextView tvZodiacName = ViewBindings.findChildViewById(rootView, id);
            if (tvZodiacName == null) {
                break missingId;
            }

            id = R.id.tv_zodiac_date;
            TextView tvZodiacDate = ViewBindings.findChildViewById(rootView, id);
            if (tvZodiacDate == null) {
                break missingId;
            }

            // findChildViewById returns the type of the assignment, so an id bound to a different
            // widget class fails here with a ClassCastException instead of the missing-view error.
            id = R.id.rg;
            RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
            if (rg == null) {
                break missingId;
            }

            id = R.id.rb_today;
            RadioButton rbToday = ViewBindings.findChildViewById(rootView, id);
            if (rbToday == null) {
                break missingId;
            }

            id = R.id.rb_tomorrow;
            RadioButton rbTomorrow = ViewBindings.findChildViewById(rootView, id);
            if (rbTomorrow == null) {
                break missingId;
            }

            id = R.id.horoscope_details_sv;
            ScrollView horoscopeDetailsSv = ViewBindings.findChildViewById(rootView, id);
            if (horoscopeDetailsSv == null) {
                break missingId;
            }

            id = R.id.horoscope_details_ll;
            LinearLayout horoscopeDetailsLl = ViewBindings.findChildViewById(rootView, id);
            if (horoscopeDetailsLl == null) {
                break missingId;
            }

            // From here on the five reading views are looked up; each of them also feeds one or
            // two alias fields in the constructor.
            id = R.id.personal_detail_tv;
            TextView personalDetailTv = ViewBindings.findChildViewById(rootView, id);
            if (personalDetailTv == null) {
                break missingId;
            }

            id = R.id.health_detail_tv;
            TextView healthDetailTv = ViewBindings.findChildViewById(rootView, id);
            if (healthDetailTv == null) {
                break missingId;
            }

            id = R.id.emotion_detail_tv;
            TextView emotionDetailTv = ViewBindings.findChildViewById(rootView, id);
            if (emotionDetailTv == null) {
                break missingId;
            }

            id = R.id.travel_detail_tv;
            TextView travelDetailTv = ViewBindings.findChildViewById(rootView, id);
            if (travelDetailTv == null) {
                break missingId;
            }

            id = R.id.luck_detail_tv;
            TextView luckDetailTv = ViewBindings.findChildViewById(rootView, id);
            if (luckDetailTv == null) {
                break missingId;
            }

            // Passes only the fourteen found views, and the constructor derives the aliases; a
            // root that is not a LinearLayout throws a ClassCastException here.
            return new FragmentHoroscopeBinding((LinearLayout) rootView, sunSignsRv, imageZodiac, tvZodiacName, tvZodiacDate, rg, rbToday, rbTomorrow, horoscopeDetailsSv, horoscopeDetailsLl, personalDetailTv, healthDetailTv, emotionDetailTv, travelDetailTv, luckDetailTv);
        }
        // Example: if rb_tomorrow alone is missing, the first six lookups succeed, id keeps
        // R.id.rb_tomorrow, and the message ends with id/rb_tomorrow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
