package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

public final class ServiceTypeItemBinding {

    @org.jetbrains.annotations.NotNull
    public final CardView rootView;

    public final TextView serviceTypeText;

    public final CardView cardView;

    public ServiceTypeItemBinding(@org.jetbrains.annotations.NotNull CardView rootView,
          TextView serviceTypeText,CardView cardView) {
        this.rootView = rootView;
        this.serviceTypeText = serviceTypeText;
        this.cardView= cardView;
    }

    /**
     * Inflates the layout, finds views, and creates the binding instance.
     */
    @org.jetbrains.annotations.NotNull
    public static ServiceTypeItemBinding inflate (
            @org.jetbrains.annotations.NotNull LayoutInflater inflater,
            ViewGroup parent
    ) {
        // 1. Inflate the root view defined by the XML layout ID
        View rootView =  inflater.inflate (
                LayoutRes.service_type_item, parent, false
        );

        // The root view is the CardView in the XML
        CardView cardView= (CardView) rootView;

        // 2. Find the view with the specified ID
        int id =  ResourceIds.service_type_tv;
        // Finds the view by id under rootView; the result may be null.
        TextView serviceTypeText =  (TextView) ViewBindings.findChildViewById(rootView, id);

        // Handle potential errors if the view is not found
        if ( serviceTypeText == null ) {
            // The resource name in the message shows which id was missing, instead of a bare
            // number.
            String missingId = rootView.getResources ().getResourceName ( id );
            throw new NullPointerException ( "Missing required view with ID: ".concat ( missingId ) );
        }

        // 3. Return the new binding instance
        return new ServiceTypeItemBinding(
                cardView,
                cardView,
                serviceTypeText);
    }

    /**
     * Same types as the first constructor in a different order; the argument order decides which
     * one runs.
     */
    public ServiceTypeItemBinding(@org.jetbrains.annotations.NotNull CardView rootView,
          CardView cardView,TextView serviceTypeText) {
        this.rootView = rootView;
        this.cardView= cardView;
        this.serviceTypeText = serviceTypeText;
    }


}
