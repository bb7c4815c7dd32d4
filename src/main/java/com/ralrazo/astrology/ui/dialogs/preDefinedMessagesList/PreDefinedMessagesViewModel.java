/*
 * Backs the predefined-messages dialog. It owns LiveData for the message list, for
 * selected-message results and for errors, plus a working list and a selection list. Each request
 * launches its own coroutine on the ViewModel scope and receives this instance, which is how it
 * reaches these fields.
 */
package com.ralrazo.astrology.ui.dialogs.preDefinedMessagesList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralrazo.astrology.data.network.response.PredefinedChatMessagesModelData;
import com.ralrazo.astrology.data.network.response.VerifyOtpModelData;
import com.ralrazo.astrology.utils.AppHelper;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PreDefinedMessagesViewModel extends ViewModel {
   public final MutableLiveData _messages;
   /**
    * Points to the same object as _messages, so observers of either see every post.
    */
   public final MutableLiveData messagesExposed;
   /**
    * Not final and starts empty, so it can be replaced as a whole.
    */
   public ArrayList messageList;
   /**
    * Final: the list object stays the same and only its contents can change.
    */
   public final ArrayList selectedMessages;
   public final MutableLiveData _selectedMessagesData;
   public final MutableLiveData selectedMessagesExposed;
   public final MutableLiveData errorData;
   public final MutableLiveData errorDataExposed;
   public boolean isLoading;

   public PreDefinedMessagesViewModel() {
      this._messages = new MutableLiveData();
      this.messagesExposed = this._messages;
      this.messageList = new ArrayList();
      this.selectedMessages = new ArrayList();
      this._selectedMessagesData = new MutableLiveData();
      this.selectedMessagesExposed = this._selectedMessagesData;
      this.errorData = new MutableLiveData();
      this.errorDataExposed = this.errorData;
   }

   public final void loadMessages(String baseUrl) {
      // A new coroutine per call: repeated calls run side by side, and none is cancelled until the
      // ViewModel is cleared.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> new LoadMessageLambda(baseUrl, this).invoke(scope, continuation));
   }

   /** Saves a message in its category for the ledger; the result goes to selectedMessagesData. */
   public final void loadMessageDetails(String categoryId, String message, String ledgerId) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> new LoadMessageDetailsLambda(categoryId, message, ledgerId, this).invoke(scope, continuation));
   }

   /** Deletes the user's message; the result goes to errorData. */
   public final void deleteMessage(PredefinedChatMessagesModelData message) {
      // The user is read from preferences when the call is made, so the ledger id is fixed before
      // the coroutine starts.
      VerifyOtpModelData user = AppHelper.getUserFromPref();
      // With no saved user the ledger id becomes an empty string, and the request is still
      // launched.
      String ledgerId = user != null ? user.getLedgerId() : "";
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> new LoadMessageListLambda(String.valueOf(message.getDefaultMessageId()), ledgerId, this).invoke(scope, continuation));
   }
}
