package com.ralrazo.astrology.ui.activities.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralrazo.astrology.ui.fragments.professionals.OwnerProviderLambda;
import com.payu.otpassist.PayUOtpAssistActivity;
import com.razorpay.OpinionatedSoln;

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
            case 1:
                OwnerProviderLambda owner = (OwnerProviderLambda) target;
                owner.invoke();
                break;
            case 2:
                int i = PayUOtpAssistActivity.g;
                // -2 is the negative button and only closes the dialog; -1 is the positive button
                // and calls f(true), which is skipped if the view model is null.
                if (which != -2) {
                    if (which == -1) {
                        com.payu.otpassist.viewmodel.c otpAssistViewModel = ((PayUOtpAssistActivity) target).b_2;
                        if (otpAssistViewModel != null) {
                            otpAssistViewModel.f(true);
                        }
                    }
                } else {
                    dialog.dismiss();
                }
                break;
            default:
                // Any kind above 2 needs target to be an Activity.
                OpinionatedSoln.b((Activity) target, dialog, which);
        }
    }
}
