package com.ralrazo.astrology.ui.activities.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;


/**
 * Dialog button handler; {@link #kind} selects which dialog's action runs.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object target = this.target;
        switch (kind) {
            case 0:
                int temp = HomeActivityNew.INIT_VALUE;
                // For kind 0, target must be a Context; each kind casts target to its own type.
                Context context = (Context) target;
                // Opens this app's system details settings; NEW_TASK lets it start from a context
                // that is not an activity.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", context.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            // The other kinds were the PayU OTP assist and Razorpay checkout dialogs, merged here by
            // the release build; those SDKs are served as stand-ins and nothing builds these kinds.
        }
    }
}
