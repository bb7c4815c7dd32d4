/*
 * Shows a long "flow Done" toast when a task completes, but only for kind 0; every other kind
 * finishes with no visible effect.
 */
package com.ralrazo.astrology.ui.activities.base;

import android.widget.Toast;

import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.ralrazo.astrology.utils.MyApp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener; kind 0 reports the end of the review flow, other kinds do nothing.
 */
public final class FlowDoneListener implements OnCompleteListener {
    public final int kind;

    public FlowDoneListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        // Runs the same way on success and on failure, because the task is never inspected.
        switch (kind) {
            case 0:
                int i = BaseActivity.DEFAULT_VALUE;
                MyApp app = MyApp.getInstance();
                // The toast uses the application context, so it can outlive the activity that
                // launched the flow.
                Toast t = Toast.makeText(app, "flow Done", Toast.LENGTH_LONG);
                t.show();
                break;
            default:
                int temp = HomeActivityNew.INIT_VALUE;
                break;
        }
    }
}
