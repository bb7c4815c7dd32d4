/*
 * One click listener class serves several adapters and picks its behaviour from the type code
 * given at construction, casting the stored adapter to the class that code expects. Type 0 passes
 * the clicked item to the adapter's source object. Types 1 to 3 keep a single selection. Each of
 * them clears the old item's selected flag, sets the new one, redraws both rows and records the
 * new index in the adapter's selectedPosition.
 */
package com.ralrazo.astrology.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.data.network.response.AstroListResponseDataService;
import com.ralrazo.astrology.data.network.response.SlotScheduleModelData;
import com.ralrazo.astrology.data.network.response.SlotsModel;

import java.util.ArrayList;

public final class ClickListener2 implements View.OnClickListener {
    /**
     * Must match the adapter's real class, or the cast in onClick throws ClassCastException.
     */
    public final int type;
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the listener is created; onClick always acts on this index.
     */
    public final int position;

    /**
     * Arguments come as adapter, position, then type, which is not the order the fields are
     * declared in.
     */
    public ClickListener2(RecyclerView.Adapter multiTypeAdapter, int n, int n2) {
        this.type = n2;
        this.adapter = multiTypeAdapter;
        this.position = n;
    }

    @Override
    public void onClick(View view) {
        // Codes outside 0 to 3 fall through and the click does nothing.
        switch (this.type) {
            case 0: {
                // The item at the stored position is handed to the adapter's source object through
                // invoke.
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.adapter;
                ((androidx.datastore.core.q) multiTypeAdapter.source).invoke(((ArrayList) multiTypeAdapter.items).get(this.position));
                return;
            }
            case 1: {
                EventBannerAdapter eventBannerAdapter = (EventBannerAdapter) this.adapter;
                int n = this.position;
                // Only slots whose availability flag equals 1 can be selected; clicks on any other
                // slot are ignored.
                if (((SlotScheduleModelData) ((ArrayList) eventBannerAdapter.items).get(n)).getIsAvailable() == 1) {
                    int selected = eventBannerAdapter.selectedPosition;
                    // -1 means nothing has been selected yet, so there is no earlier row to clear
                    // or redraw.
                    if (selected == -1) {
                        ((SlotScheduleModelData) ((ArrayList) eventBannerAdapter.items).get(n)).setSelected(true);
                        eventBannerAdapter.notifyItemChanged(n);
                        eventBannerAdapter.selectedPosition = n;
                        return;
                    }
                    ((SlotScheduleModelData) ((ArrayList) eventBannerAdapter.items).get(selected)).setSelected(false);
                    ((SlotScheduleModelData) ((ArrayList) eventBannerAdapter.items).get(n)).setSelected(true);
                    // The old row is redrawn before selectedPosition is overwritten, because this
                    // call reads that field.
                    eventBannerAdapter.notifyItemChanged(eventBannerAdapter.selectedPosition);
                    eventBannerAdapter.notifyItemChanged(n);
                    eventBannerAdapter.selectedPosition = n;
                }
                return;
            }
            case 2: {
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) this.adapter;
                // Here selectedPosition is used as an index with no -1 check, so it must already
                // hold a valid position, for example 0, before the first click.
                int n = multiViewAdapter.selectedPosition;
                // Tapping the row that is already selected changes nothing, so this branch never
                // clears a selection.
                if (n != this.position) {
                    ((SlotsModel) ((ArrayList) multiViewAdapter.items).get(n)).setSelected(false);
                    ((SlotsModel) ((ArrayList) multiViewAdapter.items).get(this.position)).setSelected(true);
                    multiViewAdapter.notifyItemChanged(multiViewAdapter.selectedPosition);
                    multiViewAdapter.notifyItemChanged(this.position);
                    multiViewAdapter.selectedPosition = this.position;
                }
                return;
            }
            case 3: {
                // Same routine as type 2, but the items are AstroListResponseDataService objects
                // rather than the slot models that type 1 reads from the same adapter class.
                EventBannerAdapter eventBannerAdapter2 = (EventBannerAdapter) this.adapter;
                int n = eventBannerAdapter2.selectedPosition;
                if (n != this.position) {
                    ((AstroListResponseDataService) ((ArrayList) eventBannerAdapter2.items).get(n)).setSelected(false);
                    ((AstroListResponseDataService) ((ArrayList) eventBannerAdapter2.items).get(this.position)).setSelected(true);
                    eventBannerAdapter2.notifyItemChanged(eventBannerAdapter2.selectedPosition);
                    eventBannerAdapter2.notifyItemChanged(this.position);
                    eventBannerAdapter2.selectedPosition = this.position;
                }
                return;
            }
            // Type 4 and the fallback were the PayU checkout UI's option clicks, merged here; they are
            // kept in ClickLibraryBranches2.java (not built).
        }
    }
}
