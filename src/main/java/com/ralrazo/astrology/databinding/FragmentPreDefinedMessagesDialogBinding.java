/*
 * Gives a dialog typed access to two lists, an agreement check box and a text view that serves as
 * a send button, all under a LinearLayout root. inflate inflates
 * LayoutRes.fragment_pre_defined_messages_dialog and hands the root to bind. bind finds the four
 * views in order and builds the binding only if all are present; otherwise it throws, naming the
 * first missing id. Because the constructor is public, a binding can also be built from views the
 * caller already holds, with no presence check.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding of layout fragment_pre_defined_messages_dialog: the message categories, the messages, the agreement box and the send button.
 */
public final class FragmentPreDefinedMessagesDialogBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final androidx.recyclerview.widget.RecyclerView chatMessagesCategoryRv;
    public final android.widget.CheckBox checkBoxAgreement;
    public final androidx.recyclerview.widget.RecyclerView messagesRv;
    public final android.widget.TextView sendMessageBtnTv;

    public FragmentPreDefinedMessagesDialogBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView chatMessagesCategoryRv, android.widget.CheckBox checkBoxAgreement, androidx.recyclerview.widget.RecyclerView messagesRv, android.widget.TextView sendMessageBtnTv) {
        this.rootView = rootView;
        this.chatMessagesCategoryRv = chatMessagesCategoryRv;
        this.checkBoxAgreement = checkBoxAgreement;
        this.messagesRv = messagesRv;
        this.sendMessageBtnTv = sendMessageBtnTv;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPreDefinedMessagesDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPreDefinedMessagesDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_pre_defined_messages_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPreDefinedMessagesDialogBinding bind(View rootView) {
        // The starting 0 is always overwritten before any break can happen, so the exception never
        // reports id 0.
        int id = 0;
        missingId: {
            id = ResourceIds.chat_messages_category_rv;
            androidx.recyclerview.widget.RecyclerView chatMessagesCategoryRv = ViewBindings.findChildViewById(rootView, id);
            if (chatMessagesCategoryRv == null) {
                break missingId;
            }
            // This id comes from R.id while the other three come from ResourceIds; either way it
            // is a plain int passed to the same lookup.
            id = com.ralrazo.astrology.R.id.check_box_agreement;
            android.widget.CheckBox checkBoxAgreement = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxAgreement == null) {
                break missingId;
            }
            id = ResourceIds.messages_rv;
            androidx.recyclerview.widget.RecyclerView messagesRv = ViewBindings.findChildViewById(rootView, id);
            if (messagesRv == null) {
                break missingId;
            }
            id = ResourceIds.send_message_btn_tv;
            android.widget.TextView sendMessageBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (sendMessageBtnTv == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentPreDefinedMessagesDialogBinding((android.widget.LinearLayout) rootView, chatMessagesCategoryRv, checkBoxAgreement, messagesRv, sendMessageBtnTv);
        }
        // Resolves the failing id to its resource name for the message; an id these resources do
        // not know makes getResourceName throw Resources.NotFoundException instead.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
