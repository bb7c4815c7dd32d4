/*
 * Exposes astrologer list, loading and error LiveData to the UI and starts network coroutines in
 * the view model's scope, so they are cancelled when the view model is cleared. Both fetch
 * overloads go through fetchForService, which picks default page and offset values from a bit mask
 * before launching astroListCoroutine. endConsultation and applyFilter launch their own
 * coroutines, and each is handed this view model so results can be posted back into its LiveData.
 * clearResults resets all three streams.
 */
package com.ralrazo.astrology.ui.commonViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralrazo.astrology.data.network.response.AstroListResponseDataService;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AstrologerListViewModel extends ViewModel {
    public final MutableLiveData astrologersLiveData = new MutableLiveData();
    /**
     * Each public pair names one object: astrologers is the same MutableLiveData as
     * astrologersLiveData, and likewise for loading and error, so observing either name sees the
     * same values.
     */
    public final MutableLiveData astrologers = astrologersLiveData;
    public final MutableLiveData loadingLiveData = new MutableLiveData();
    public final MutableLiveData loading = loadingLiveData;
    public final MutableLiveData errorLiveData = new MutableLiveData();
    public final MutableLiveData error = errorLiveData;

    /**
     * Static entry point for both fetchAstrologers overloads; the view model is passed in
     * explicitly and becomes the coroutine's target.
     */
    public static void fetchForService(AstrologerListViewModel viewModel, String userId, String serviceId,
            AstroListResponseDataService service, String language, String skill, String gender, String sortBy,
            String search, String country, int page, int offset, int defaultMask) {
        // bits 0x200 and 0x400 of the mask select the default of 0 for page and offset
        int pageValue = (defaultMask & 0x200) != 0 ? 0 : page;
        // For example, mask 0x400 with page 3 gives pageValue 3 and offsetValue 0, while mask 0
        // passes both values through unchanged.
        int offsetValue = (defaultMask & 0x400) != 0 ? 0 : offset;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> AstroListCoroutineKt.astroListCoroutine(service, serviceId, language, skill, gender, sortBy, userId, search,
                        country, pageValue, offsetValue, viewModel, continuation));
    }

    /**
     * Places a wallet order for the service (astroListCoroutine); the result goes to
     * loadingLiveData. offset keeps its default of 0.
     */
    public final void fetchAstrologers(String userId, String serviceId,
            AstroListResponseDataService service, String language, String skill, String gender, String sortBy,
            String search, String country, int page) {
        // Mask 0x400 forces offset to 0, and because bit 0x200 is clear, page is used as given.
        fetchForService(this, userId, serviceId, service, language, skill, gender, sortBy, search, country, page, 0, 0x400);
    }

    /**
     * The same with offset given; it reaches the order's AI flag.
     */
    public final void fetchAstrologers(String userId, String serviceId,
            AstroListResponseDataService service, String language, String skill, String gender, String sortBy,
            String search, String country, int page, int offset) {
        // Mask 0 means neither default applies, so both page and offset reach the coroutine as
        // passed.
        fetchForService(this, userId, serviceId, service, language, skill, gender, sortBy, search, country, page, offset, 0);
    }

    /**
     * Completes an appointment (postStringsCoroutine); the result goes to errorLiveData.
     */
    public final void endConsultation(String userId, String serviceId, String type, String value) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> PostStringsCoroutineKt.postStringsCoroutine(userId, serviceId, type, value, this, continuation));
    }

    public final void clearResults() {
        // LiveData.setValue must run on the main thread, and observers receive null after this
        // call, so they must handle it.
        astrologersLiveData.setValue(null);
        loadingLiveData.setValue(null);
        errorLiveData.setValue(null);
    }

    public final void applyFilter(int page, int limit, String sortBy, int type, float rating) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SubmitCoroutineKt.submitCoroutine(page, limit, sortBy, type, rating, this, continuation));
    }
}
