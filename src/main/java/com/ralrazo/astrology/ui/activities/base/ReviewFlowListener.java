package com.ralrazo.astrology.ui.activities.base;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Launches the in-app review flow once the review request has finished.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final BaseActivity activity;
    public final ReviewManager handlerSource;

    public ReviewFlowListener(BaseActivity activity, ReviewManager handlerSource) {
        this.activity = activity;
        this.handlerSource = handlerSource;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        int i = BaseActivity.DEFAULT_VALUE;
        // A failed request only reads the error code and launches no review.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            // The review manager shows the review dialog over the activity; its task completes
            // when the dialog closes, or at once when no dialog is shown.
            Task task2 = this.handlerSource.launchReviewFlow(this.activity, reviewInfo);
            // Kind 0 shows the "flow Done" toast, whether the flow ended with or without UI.
            OnCompleteListener listener = new FlowDoneListener(0);
            task2.addOnCompleteListener(listener);
        } else {
            ReviewException exception = (ReviewException) task.getException();
            exception.getErrorCode();
        }
    }
}
