package com.ralrazo.astrology.ui.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.bumptech.glide.load.resource.bitmap.A;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewException;

/**
 * Launches the in-app review flow once the review request has finished.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final BaseActivity activity;
    public final A handlerSource;

    public ReviewFlowListener(BaseActivity activity, A handlerSource) {
        this.activity = activity;
        this.handlerSource = handlerSource;
    }

    @Override
    public final void onComplete(Task task) {
        int i = BaseActivity.DEFAULT_VALUE;
        // A failed request only reads the error code and launches no review.
        if (task.isSuccessful()) {
            com.google.android.play.core.review.c cVar = (com.google.android.play.core.review.c) task.getResult();
            Task task2;
            // When the flag b is set, the flow is treated as already finished and completes with
            // no UI.
            if (cVar.b) {
                task2 = Tasks.forResult(null);
            } else {
                Activity activity2 = this.activity;
                Intent intent = new Intent(activity2, PlayCoreDialogWrapperActivity.class);
                // The wrapper activity needs the confirmation intent, the caller's system UI flags
                // and a result receiver; the receiver completes taskCompletionSource when the
                // dialog closes.
                intent.putExtra("confirmation_intent", cVar.a);
                intent.putExtra("window_flags", activity2.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                // The receiver posts its result on this handler, so the handler must already exist
                // before the review flow starts.
                Handler handler = (Handler) this.handlerSource.c_2;
                intent.putExtra("result_receiver",
                        new com.google.android.play.core.review.d(handler, taskCompletionSource));
                activity2.startActivity(intent);
                task2 = taskCompletionSource.getTask();
            }
            // Kind 0 shows the "flow Done" toast, whether the flow ended with or without UI.
            OnCompleteListener listener = new FlowDoneListener(0);
            task2.addOnCompleteListener(listener);
        } else {
            ReviewException exception = (ReviewException) task.getException();
            exception.getErrorCode();
        }
    }
}
