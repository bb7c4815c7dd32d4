package com.ralrazo.astrology.ui.dialogs.preDefinedMessagesList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlinx.coroutines.N;

/**
 * Each private LiveData is exposed through a second field pointing to the same object.
 * selectedMessages is a single final list, so selections are kept for the view model's life.
 */
public final class PreDefinedMessagesViewModel extends ViewModel {
   public final MutableLiveData _messages;
   public final MutableLiveData messagesExposed;
   public ArrayList messageList;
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
      // The coroutine is tied to viewModelScope and stops when the view model is cleared;
      // isLoading is not set here.
      N.i(ViewModelKt.getViewModelScope(this), null, null, new LoadMessageLambda(baseUrl, this, null), 3);
   }
}
