/*
 * Shows a list of charts in a RecyclerView, each row a name label above an image drawn from SVG
 * markup. Callers fill the public charts list, and nothing in the adapter itself changes it.
 * onCreateViewHolder inflates the row layout, finds its image and text views and wraps them in a
 * ChartViewHolder. onBindViewHolder then reads the ChartsModelData at that position, sets the name
 * and renders the SVG into the image view.
 */
package com.ralrazo.astrology.ui.adapters;

import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.T;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.data.network.response.ChartsModelData;
import com.ralrazo.astrology.utils.ViewHelper;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.util.ArrayList;

public final class ChartsAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements are cast to ChartsModelData on bind, so any other element type fails
     * with ClassCastException when its row is shown.
     */
    public final ArrayList charts;

    public ChartsAdapter() {
        this.charts = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.charts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ChartViewHolder chartViewHolder = (ChartViewHolder) viewHolder;
        ChartsModelData chartsModelData = (ChartsModelData) this.charts.get(n);
        T appCompatT = chartViewHolder.binding;
        ((TextView) appCompatT.d_2).setText(chartsModelData.getChartName());
        SVG svg;
        try {
            // The SVG string is parsed again on every bind; no parsed document is kept between
            // binds.
            svg = SVG.getFromString(chartsModelData.getSvg());
        } catch (SVGParseException e) {
            // Malformed markup is rethrown unchecked, so the bind fails instead of leaving the
            // image empty.
            throw new IllegalArgumentException(e);
        }
        // The parsed document is rendered once to a Picture, wrapped as a drawable and passed to
        // ViewHelper along with the image view c.
        PictureDrawable pictureDrawable = new PictureDrawable(svg.renderToPicture());
        ViewHelper.loadSvgInto((ImageView) appCompatT.c, pictureDrawable);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_charts, parent, false);
        int n = ResourceIds.kundli_charts_iv;
        // Each required child is looked up in turn, and n keeps the id last searched. If the image
        // view is absent, n is still kundli_charts_iv, so the exception below names the first view
        // that was missing.
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
        if (imageView != null) {
            n = ResourceIds.kundli_charts_tv;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
            if (textView != null) {
                T appCompatT = new T((RelativeLayout) inflate, imageView, textView, 10);
                return new ChartViewHolder(appCompatT);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }
}
