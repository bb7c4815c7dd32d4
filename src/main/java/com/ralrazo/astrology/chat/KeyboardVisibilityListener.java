/*
 * Detects the soft keyboard on each layout pass by comparing the root view height with the bottom
 * of the visible window frame, and reacts once each time the keyboard opens. Kind 0 scrolls the
 * chat list to its last message, and any other kind posts work to the sign-in scroll view of
 * SendOtpNewFragment. A flag on each fragment, stateRestored or pendingFlag, records that the
 * reaction has already run, and it is cleared when the keyboard closes.
 */
package com.ralrazo.astrology.chat;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.ralrazo.astrology.ui.fragments.authentication.sendOtp.SendOtpNewFragment;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Fragment fragment;

    public KeyboardVisibilityListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void onGlobalLayout() {
        switch (this.kind){
            case 0:
                ChatFragment  chatFragment = (ChatFragment) this.fragment;
                // Global layout callbacks can arrive while the fragment is not added, and then
                // nothing is measured.
                if (chatFragment.isAdded()){
                    // The keyboard counts as open when it hides more than 15% of the root. With a
                    // root 2000 px tall the limit is 300, and a visible bottom of 1200 hides 800,
                    // so the keyboard is open.
                    int keyboardVisibilityThreshold = (int) (0.15 * chatFragment.binding.messageRecyclerView.getRootView().getHeight());
                    Rect rect = new Rect();
                    chatFragment.binding.messageRecyclerView.getRootView().getWindowVisibleDisplayFrame(rect);
                    if (chatFragment.binding.messageRecyclerView.getRootView().getHeight() - rect.bottom > keyboardVisibilityThreshold){
                        // stateRestored stops later layout passes, while the keyboard is still
                        // open, from scrolling again.
                        if (!chatFragment.stateRestored){
                            chatFragment.stateRestored = true;
                            // The last index is size minus 1, so the newest message stays in view.
                            int bottomPosition = chatFragment.getMessageAdapter().messages.size() - 1;
                            chatFragment.binding.messageRecyclerView.scrollToPosition(bottomPosition);
                            return;
                        }
                    }
                    if (!(chatFragment.binding.messageRecyclerView.getRootView().getHeight() - rect.bottom > keyboardVisibilityThreshold) && chatFragment.stateRestored) {
                        // Clearing the flag once the keyboard closes lets the next opening scroll
                        // again.
                        chatFragment.stateRestored = false;
                        return;
                    }
                    return;
                }
                return;
            default:
                Rect signInView = new Rect();
                SendOtpNewFragment sendOtpFragment = (SendOtpNewFragment) this.fragment;
                sendOtpFragment.binding.signInScroll.getRootView().getWindowVisibleDisplayFrame(signInView);
                int bottomSafe = (int) (sendOtpFragment.binding.signInScroll.getRootView().getHeight() * 0.15);
                boolean inWindow = sendOtpFragment.binding.signInScroll.getRootView().getHeight() - signInView.bottom > bottomSafe;
                if (inWindow){
                    if (!sendOtpFragment.pendingFlag){
                        sendOtpFragment.pendingFlag = true;
                        // The runnable is posted to signInScroll, so it runs after this layout
                        // pass rather than inside it.
                        sendOtpFragment.binding.signInScroll.post(new androidx.activity.n(sendOtpFragment, 10));
                        return;
                    }
                }
                // Resets pendingFlag when the keyboard closes, so the next opening posts again.
                if (!inWindow && sendOtpFragment.pendingFlag) sendOtpFragment.pendingFlag = false;

        }
    }
}
