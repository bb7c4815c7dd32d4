/*
 * Pairs a web interface with an action code so the work can be posted as a Runnable. Action 0 runs
 * the interface's main-thread task, and any other code refreshes the activity UI.
 */
package com.payu.otpassist.javascriptinterface;

import android.app.Activity;

public final class WebInterfaceRunnable implements Runnable {
    public final int action;
    public final PayUOtpAssistWebInterface webInterface;

    public WebInterfaceRunnable(PayUOtpAssistWebInterface webInterface, int i) {
        this.action = i;
        this.webInterface = webInterface;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PayUOtpAssistWebInterface.runMainThreadTask(this.webInterface);
                return;
            default:
                PayUOtpAssistWebInterface payUOtpAssistWebInterface = this.webInterface;
                // Only touch the UI while the hosting activity is still alive
                if (payUOtpAssistWebInterface.activity != null) {
                    Activity activity = payUOtpAssistWebInterface.activity;
                    // Both isFinishing and isDestroyed are checked. If any check fails, nothing is
                    // updated and the work is not retried.
                    if (!activity.isFinishing()) {
                        Activity activity2 = payUOtpAssistWebInterface.activity;
                        if (!activity2.isDestroyed()) {
                            payUOtpAssistWebInterface.updateActivityUi();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
