/*
 * Abstract data binding for a dialog with a message text and OK and cancel buttons. inflate()
 * builds the view tree and hands it to AlertDialogBindingImpl, which finds the three views and
 * passes them here.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public abstract class AlertDialogBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final Button cancelButton;
    public final Button okButton;
    public final TextView messageText;

    /**
     * AlertDialogBindingImpl passes binding slots 3, 2 and 1 in this cancel, ok, message order.
     */
    public AlertDialogBinding(final View view, final Button button, final Button button1, final TextView textView) {
        super((Object)null, view, 0);
        this.cancelButton = button;
        this.okButton = button1;
        this.messageText = textView;
    }

  /** Inflates fragment_common_dialog, the layout that AlertDialogBindingImpl binds. */
  public static AlertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(com.ralrazo.astrology.LayoutRes.fragment_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new AlertDialogBindingImpl(root);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
