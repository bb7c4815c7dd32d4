/*
 * Implements several callback interfaces in one object; each method casts the shared target to the
 * type it needs, and the kind number picks the branch in execute() and handle(). a turns a
 * bottom-navigation tap into a navigate call with animation resources and an optional pop. apply
 * and execute read and write the event store inside SQLite transactions. d sends a gzipped JSON
 * request over HttpURLConnection and reduces the reply to a status, a redirect URL and a wait
 * time. e forwards IME-committed content to a view as a ClipData payload. handle and then pass
 * their argument to static Firebase helpers. A method called on an instance built for another role
 * fails with a ClassCastException.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.activity.u;
import androidx.appcompat.widget.x;
import androidx.core.view.Z;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.J;
import androidx.navigation.M;
import androidx.navigation.P;
import androidx.navigation.V;
import androidx.navigation.z;
import androidx.swiperefreshlayout.widget.j;

import com.ralrazo.astrology.audio_video_call.AudioVideoCallFragment;
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService;
import com.ralrazo.astrology.data.network.response.PaymentRepsonseData;
import com.ralrazo.astrology.data.network.response.VerifyOtpModelData;
import com.ralrazo.astrology.databinding.ShapeAppearanceBuilder;
import com.ralrazo.astrology.ui.activities.base.BaseActivity;
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.ralrazo.astrology.ui.dialogs.authentication.SendOtpBottomSheet;
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderBasicDetailBottomSheet;
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderBasicDetailViewModel;
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection.ActionSlotSelectionToPaymentNew;
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection.SlotSelectionFragment;
import com.ralrazo.astrology.ui.fragments.astrologyServices.panchang.PanchangFragment;
import com.ralrazo.astrology.ui.fragments.astrologyServices.panchang.PanchangViewModel;
import com.ralrazo.astrology.ui.fragments.authentication.sendOtp.SendOtpNewFragment;
import com.ralrazo.astrology.ui.fragments.chatListing.ChatListingFragment;
import com.ralrazo.astrology.ui.fragments.chatListing.ChatListingViewModel;
import com.ralrazo.astrology.ui.fragments.chatListing.LoadChatListCoroutine;
import com.ralrazo.astrology.ui.fragments.chatMessaages.ChatMessagesFragment;
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.UserDashboardFragment;
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.StateFlowCollector;
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.UserDashboardViewModel;
import com.ralrazo.astrology.ui.fragments.itemsSection.items.ItemsFragment;
import com.ralrazo.astrology.ui.fragments.itemsSection.selectedItem.SelectedItemFragment;
import com.ralrazo.astrology.ui.fragments.itemsSection.selectedItem.SelectedItemFragmentArgs;
import com.ralrazo.astrology.ui.fragments.orderHistory.OrderHistoryFragment;
import com.ralrazo.astrology.ui.fragments.orderHistory.OrderHistoryViewModel;
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.PaymentPlansFragment;
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.LoadPaymentPlansCoroutine;
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.VerifyPaymentCoroutine;
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.PaymentPlansViewModel;
import com.ralrazo.astrology.ui.fragments.payoutHistory.PayoutHistoryFragment;
import com.ralrazo.astrology.ui.fragments.payoutHistory.PayoutHistoryViewModel;
import com.ralrazo.astrology.ui.fragments.walletTransactions.RepositoryLoadSuspend;
import com.ralrazo.astrology.ui.fragments.walletTransactions.WalletTransactionsFragment;
import com.ralrazo.astrology.ui.fragments.walletTransactions.WalletTransactionsViewModel;
import com.ralrazo.astrology.utils.AppHelper;
import com.google.android.datatransport.cct.internal.v;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.l;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.i;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.sequences.SequencesKt;

/**
 * Not built: the library callbacks that the release build merged into the class d and that no app
 * code reaches, kept here as they were: NavigationUI's bottom-navigation item listener (a),
 * datatransport's cursor, database and CCT upload steps (apply, d, execute), InputConnectionCompat's
 * commitContent (e), Crashlytics' deferred proxies (handle) and Firebase App Check's token
 * continuation (then). The served libraries hold their own copies; these name their internals by
 * obfuscated names and cannot compile against the served APIs (src/main/not-built.txt).
 */
public final class DLibraryMethods implements i, androidx.activity.result.b, j,
        com.google.android.datatransport.runtime.synchronization.b,
        com.google.android.datatransport.runtime.scheduling.persistence.g, SuccessContinuation,
        Deferred.DeferredHandler {
    /**
     * Kind number. Only execute() and handle() read it, and any value they do not list takes their
     * default branch.
     */
    public final int a;
    public final Object b_2;

    /**
     * Arguments come as target, then kind, and are stored the other way round, in a and b_2.
     */
    public DLibraryMethods(Object target, int kind) {
        this.a = kind;
        this.b_2 = target;
    }

    @Override
    public boolean a(MenuItem menuItem) {
        // The graph comes from field b of g(), and the lookup through o picks the animation set: a
        // destination of type a_2 takes the set from b, and any other takes the set from c.
        z navController = (z) this.b_2;
        P graph = navController.g().b;
        int itemId = menuItem.getItemId();
        boolean handled = false;
        int enterAnim;
        int exitAnim;
        int popEnterAnim;
        int popExitAnim;
        if (graph.o(itemId, graph, null, false) instanceof androidx.navigation.a_2) {
            enterAnim = androidx.navigation.ui.b.nav_default_enter_anim;
            exitAnim = androidx.navigation.ui.b.nav_default_exit_anim;
            popEnterAnim = androidx.navigation.ui.b.nav_default_pop_enter_anim;
            popExitAnim = androidx.navigation.ui.b.nav_default_pop_exit_anim;
        } else {
            enterAnim = androidx.navigation.ui.c.nav_default_enter_anim;
            exitAnim = androidx.navigation.ui.c.nav_default_exit_anim;
            popEnterAnim = androidx.navigation.ui.c.nav_default_pop_enter_anim;
            popExitAnim = androidx.navigation.ui.c.nav_default_pop_exit_anim;
        }
        int popUpTo;
        boolean popUpToInclusive;
        // Items outside the secondary/alternative categories pop back to the start destination
        if ((menuItem.getOrder() & 0x30000) == 0) {
            int graphCompanion = P.n;
            popUpTo = ((M) SequencesKt.w(kotlin.sequences.e.r(navController.i(), androidx.navigation.b.j))).h;
            popUpToInclusive = true;
        } else {
            popUpTo = -1;
            popUpToInclusive = false;
        }
        V options = new V(true, true, popUpTo, false, popUpToInclusive, enterAnim, exitAnim, popEnterAnim,
                popExitAnim);
        // handled becomes true only when l does not throw and c.y accepts the item id against g()
        // afterwards. An IllegalArgumentException is logged at info level, and the tap is reported
        // as not handled.
        try {
            navController.l(menuItem.getItemId(), null, options);
            M current = navController.g();
            if (current != null && com.facebook.share.internal.c.y(menuItem.getItemId(), current)) {
                handled = true;
            }
        } catch (IllegalArgumentException e) {
            int destinationCompanion = M.j_3;
            int failedItemId = menuItem.getItemId();
            String name = J.a(navController.a, failedItemId);
            Log.i("NavigationUI", "Ignoring onNavDestinationSelected for MenuItem " + name + " as it cannot be found from the current destination " + navController.g(), e);
        }
        return handled;
    }

    @Override
    public Object apply(Object obj) {
        // Each row holds a count in column 0 and a transport name in column 1, the column order of
        // case 23's COUNT(*), transport_name query. Each row is recorded through g with the
        // MESSAGE_TOO_OLD reason, and null is returned once the cursor is exhausted.
        Cursor cursor = (Cursor) obj;
        com.google.android.datatransport.runtime.scheduling.persistence.i store = (com.google.android.datatransport.runtime.scheduling.persistence.i) this.b_2;
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String transportName = cursor.getString(1);
            store.g(count, com.google.android.datatransport.runtime.firebase.transport.c.MESSAGE_TOO_OLD, transportName);
        }
        return null;
    }

    /**
     * A connection or host failure while writing gives status 500, and any other encoding or write
     * failure gives 400. A 301, 302 or 307 gives that code with the Location URL, any other
     * non-200 code is returned alone, and 200 adds the wait time read from the body. Failures in
     * openConnection or getResponseCode are not caught and leave through the throws clause.
     */
    public com.google.android.datatransport.cct.c d(Object obj) throws IOException {
        com.google.android.datatransport.cct.b request = (com.google.android.datatransport.cct.b) obj;
        com.google.android.datatransport.cct.d backend = (com.google.android.datatransport.cct.d) this.b_2;
        URL url = request.a;
        // The tag is built by f.p, and the message is written only when that tag is loggable at
        // level 4, which is Log.INFO.
        String tag = com.payu.crashlogger.f.p("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
        // The connect timeout is fixed at 30000 ms, that is 30 s; the read timeout comes from
        // backend.g.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed, so a 3xx reply reaches the status checks below and the
        // caller gets its Location.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        // Declares the gzip body that the GZIPOutputStream below produces.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        // The API key header is sent only when request.c is non-null.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Closing the streams at the end of this block finishes the gzip data before the response
        // code is read.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            backend.a.encode(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
        } catch (ConnectException | UnknownHostException e) {
            com.payu.crashlogger.f.n(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
            return new com.google.android.datatransport.cct.c(500, null, 0L);
        } catch (EncodingException | IOException e) {
            com.payu.crashlogger.f.n(e, "CctTransportBackend", "Couldn't encode request, returning with 400");
            return new com.google.android.datatransport.cct.c(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = com.payu.crashlogger.f.p("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        com.payu.crashlogger.f.l("CctTransportBackend", "Content-Type: %s",
                httpURLConnection.getHeaderField("Content-Type"));
        com.payu.crashlogger.f.l("CctTransportBackend", "Content-Encoding: %s",
                httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new com.google.android.datatransport.cct.c(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        if (responseCode != 200) {
            return new com.google.android.datatransport.cct.c(responseCode, null, 0L);
        }
        // The body is unzipped only when Content-Encoding is exactly "gzip"; otherwise it is read
        // as it is. Field a of v.a's result becomes the wait time.
        try (InputStream inputStream = httpURLConnection.getInputStream();
                InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                        ? new GZIPInputStream(inputStream) : inputStream) {
            long nextRequestWaitMillis = v.a(new BufferedReader(new InputStreamReader(gZIPInputStream))).a;
            return new com.google.android.datatransport.cct.c(responseCode, null, nextRequestWaitMillis);
        }
    }

    /**
     * Returns true only when Z.j gives null for the view in b_2 and the built payload. On API 25
     * and up with flag bit 1 set, a failure of d() on the content returns false before any payload
     * is built.
     */
    public boolean e(com.facebook.share.model.e inputContent, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // Flag 1 asks for a read permission grant on the content URI
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((h) inputContent.b).d();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            Parcelable contentInfo = (Parcelable) ((h) inputContent.b).g();
            // The caller's bundle is copied rather than changed before the content info is added,
            // and a null bundle becomes a new one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        h content = (h) inputContent.b;
        ClipData clipData = new ClipData(content.a(), new ClipData.Item(content.b()));
        androidx.core.view.c builder;
        // Both paths take the clip data and the value 2: API 31 and up build through v, and older
        // versions set the fields of d directly.
        if (sdkInt >= 31) {
            builder = new androidx.appcompat.app.v(clipData, 2);
        } else {
            androidx.core.view.d compatBuilder = new androidx.core.view.d();
            builder = compatBuilder;
            compatBuilder.b = clipData;
            compatBuilder.c = 2;
        }
        builder.g(content.e());
        builder.setExtras(bundle);
        androidx.core.view.f payload = builder.a();
        if (Z.j((x) this.b_2, payload) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public Object execute() {
        Object target = this.b_2;
        // Kinds 21, 22 and 23 each run one store operation; every other kind takes the default
        // branch, which expects an uploader target.
        switch (this.a) {
            case 21:
                {
                    com.google.android.datatransport.runtime.scheduling.persistence.i store = (com.google.android.datatransport.runtime.scheduling.persistence.i) ((k) target).i;
                    SQLiteDatabase database = store.a();
                    // Both statements run in one transaction. If either throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls both back, so
                    // dropped rows are never cleared without last_metrics_upload_ms being set to
                    // store.b.d().
                    database.beginTransaction();
                    try {
                        database.compileStatement("DELETE FROM log_event_dropped").execute();
                        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.d())
                                .execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return null;
                }
            case 22:
                {
                    com.google.android.datatransport.runtime.scheduling.persistence.i store = (com.google.android.datatransport.runtime.scheduling.persistence.i) target;
                    int droppedCompanion = com.google.android.datatransport.runtime.firebase.transport.a_2.e;
                    // The cursor, the store, the map and this builder all reach n through h, and
                    // n's result, cast, is what case 22 returns. A failure there skips
                    // setTransactionSuccessful and rolls the transaction back.
                    androidx.appcompat.view.f metricsBuilder = new androidx.appcompat.view.f();
                    metricsBuilder.c_2 = null;
                    metricsBuilder.b = new ArrayList<>();
                    metricsBuilder.d_2 = null;
                    metricsBuilder.a = "";
                    HashMap hashMap = new HashMap<>();
                    SQLiteDatabase database = store.a();
                    database.beginTransaction();
                    com.google.android.datatransport.runtime.firebase.transport.a_2 metrics;
                    try {
                        metrics = (com.google.android.datatransport.runtime.firebase.transport.a_2) com.google.android.datatransport.runtime.scheduling.persistence.i.n(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                new String[0]), new androidx.transition.h(store, hashMap, metricsBuilder, 4));
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return metrics;
                }
            case 23:
                {
                    com.google.android.datatransport.runtime.scheduling.persistence.i store = (com.google.android.datatransport.runtime.scheduling.persistence.i) target;
                    // Example: if store.b.d() gives 1,000,000 and store.d.d is 600,000, the cutoff
                    // is 400,000. Events stamped before it are counted per transport and then
                    // deleted. The count runs first in the same transaction, so it sees the rows
                    // the delete then removes, and the number deleted is returned.
                    long cutoff = store.b.d() - store.d.d;
                    SQLiteDatabase database = store.a();
                    database.beginTransaction();
                    int delete;
                    try {
                        String[] selectionArgs = {String.valueOf(cutoff)};
                        com.google.android.datatransport.runtime.scheduling.persistence.i.n(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                                selectionArgs), new d(store, 25));
                        delete = database.delete("events", "timestamp_ms < ?", selectionArgs);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return delete;
                }
            default:
                {
                    // Collects each transport context that has at least one event, decoding its
                    // Base64 extras or leaving them null. Only after the transaction ends does it
                    // hand each context to uploader.c with 1 and false; if the query throws,
                    // nothing is handed over.
                    l uploader = (l) target;
                    SQLiteDatabase database = ((com.google.android.datatransport.runtime.scheduling.persistence.i) uploader.b)
                            .a();
                    database.beginTransaction();
                    ArrayList list;
                    try {
                        Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                                new String[0]);
                        try {
                            list = new ArrayList<>();
                            while (cursor.moveToNext()) {
                                com.payu.ui.j contextBuilder = com.google.android.datatransport.runtime.k.a();
                                contextBuilder.s(cursor.getString(1));
                                contextBuilder.c_2 = com.google.android.datatransport.runtime.util.a_2.b(cursor.getInt(2));
                                String extras = cursor.getString(3);
                                contextBuilder.b = extras == null ? null : Base64.decode(extras, 0);
                                list.add(contextBuilder.h());
                            }
                        } finally {
                            // The cursor is closed even when building a context throws, and that
                            // throw also skips setTransactionSuccessful.
                            cursor.close();
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    for (com.google.android.datatransport.runtime.k transportContext : (ArrayList<com.google.android.datatransport.runtime.k>) list) {
                        uploader.c.a(transportContext, 1, false);
                    }
                    return null;
                }
        }
    }

    @Override
    public void handle(Provider provider) {
        // Kind 28 goes to the native component proxy; any other kind is treated as the remote
        // config listener, and its target is cast that way.
        switch (this.a) {
            case 28:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.b_2, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.b_2, provider);
                return;
        }
    }

    @Override
    public Task then(Object obj) {
        // Hands the stored instance and the token to DefaultFirebaseAppCheck.c and returns its
        // task unchanged.
        return DefaultFirebaseAppCheck.c((DefaultFirebaseAppCheck) this.b_2, (AppCheckToken) obj);
    }
}
