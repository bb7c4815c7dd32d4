/*
 * Holds the chat message sheet's views, found by id under the root of
 * fragment_chat_messages_bottom_sheet. inflate inflates the layout and hands its root to bind,
 * which looks up five ids in order and throws on the first one that is missing. The constructor
 * stores the views and fills the four alias fields from the same objects, so each alias and its
 * named field always refer to one view.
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
 * View binding of layout fragment_chat_messages_bottom_sheet: the chat message sheet: categories, the message field and its counter, and the save button.
 */
public final class ChatMessagesBinding implements ViewBinding {
    /**
     * Cast to LinearLayout in bind and reached only through getRoot.
     */
    private final android.widget.LinearLayout rootView;

    public final androidx.recyclerview.widget.RecyclerView chatMessagesCategoryRv;
    public final android.widget.TextView messageMaxLengthTv;
    public final android.widget.TextView saveMessageBtn;
    public final android.widget.EditText typeMessageEt;
    public final com.google.android.material.card.MaterialCardView typeMessageMcv;
    /** The same views under the names ChatMessagesLambda uses: e the message, d_2 the save button, c_2 the length counter, f the message card. */
    public final android.view.View e;
    public final android.view.View d_2;
    public final android.view.View c_2;
    public final android.view.View f;

    /**
     * Public, so code outside bind can build a binding from views it already holds. No argument is
     * checked for null, and each alias is set from its argument rather than looked up again.
     */
    public ChatMessagesBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView chatMessagesCategoryRv, android.widget.TextView messageMaxLengthTv, android.widget.TextView saveMessageBtn, android.widget.EditText typeMessageEt, com.google.android.material.card.MaterialCardView typeMessageMcv) {
        this.rootView = rootView;
        this.chatMessagesCategoryRv = chatMessagesCategoryRv;
        this.messageMaxLengthTv = messageMaxLengthTv;
        this.saveMessageBtn = saveMessageBtn;
        this.typeMessageEt = typeMessageEt;
        this.typeMessageMcv = typeMessageMcv;
        this.e = typeMessageEt;
        this.d_2 = saveMessageBtn;
        this.c_2 = messageMaxLengthTv;
        this.f = typeMessageMcv;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ChatMessagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation itself never attaches, which keeps the layout root as the view passed to bind.
     * attachToParent then adds that root to parent, so parent must be non-null when it is true.
     */
    public static ChatMessagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_chat_messages_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatMessagesBinding bind(View rootView) {
        // The starting 0 is never reported, because every break comes after id has been set to the
        // id that failed.
        int id = 0;
        missingId: {
            id = ResourceIds.chat_messages_category_rv;
            androidx.recyclerview.widget.RecyclerView chatMessagesCategoryRv = ViewBindings.findChildViewById(rootView, id);
            if (chatMessagesCategoryRv == null) {
                break missingId;
            }
            id = ResourceIds.message_max_length_tv;
            android.widget.TextView messageMaxLengthTv = ViewBindings.findChildViewById(rootView, id);
            if (messageMaxLengthTv == null) {
                break missingId;
            }
            id = ResourceIds.save_message_btn;
            android.widget.TextView saveMessageBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveMessageBtn == null) {
                break missingId;
            }
            id = ResourceIds.type_message_et;
            android.widget.EditText typeMessageEt = ViewBindings.findChildViewById(rootView, id);
            if (typeMessageEt == null) {
                break missingId;
            }
            id = ResourceIds.type_message_mcv;
            com.google.android.material.card.MaterialCardView typeMessageMcv = ViewBindings.findChildViewById(rootView, id);
            if (typeMessageMcv == null) {
                break missingId;
            }
            // Reached only when all five lookups found a view. The arguments follow the
            // constructor's order, so the alias fields get the same views as their named fields.
            return new ChatMessagesBinding((android.widget.LinearLayout) rootView, chatMessagesCategoryRv, messageMaxLengthTv, saveMessageBtn, typeMessageEt, typeMessageMcv);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
