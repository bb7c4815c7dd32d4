package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.ralrazo.astrology.ResourceIds;

public final class SignInBinding extends BaseScrollBinding {

    /**
     * Slots 1 to 8; this constructor never reads the map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray ();

    static {
        viewIdMap.put ( ResourceIds.skip_tv, 1 );
        viewIdMap.put ( ResourceIds.sign_in_iv, 2 );
        viewIdMap.put ( ResourceIds.free_chat_tv, 3 );
        viewIdMap.put ( ResourceIds.phone_mcv, 4 );
        viewIdMap.put ( ResourceIds.country_code_et, 5 );
        viewIdMap.put ( ResourceIds.phone_et, 6 );
        viewIdMap.put ( ResourceIds.send_otp_btn_tv, 7 );
        viewIdMap.put ( ResourceIds.version_mtv, 8 );


    }

    /**
     * Starts at 0, unlike the -1 used in bindings that schedule a first pass.
     */
    public long dirtyFlags ;

    @Override
    public final void p() {
        synchronized(this){
            dirtyFlags = 0;
        }
    }


    @Override
    public final boolean q() {
        synchronized(this){
            return dirtyFlags != 0;
        }
    }

    public SignInBinding(View view, ScrollView scrollView){
        super(view, scrollView);
    }

}
