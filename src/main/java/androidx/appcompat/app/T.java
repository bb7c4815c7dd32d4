package androidx.appcompat.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Two app classes that the release build merged under this name.
 * <p>
 * The permission helper, T(kind, context, launcher): D(permissions, callback) answers the callback
 * at once when every permission is already granted, else keeps it and asks through the launcher;
 * the launcher's result map comes back through w(result), which answers true only when every
 * permission was granted.
 * <p>
 * The three- and four-view bindings: (root b_2, then c, d_2 in the order of the layout's ids) with
 * a kind number, or (root a, then b_2, c, d_2). Callers cast each field to the view type of their
 * layout.
 */
public final class T {
    public View a;
    public View b_2;
    public View c;
    public View d_2;

    public Context context;
    public ActivityResultLauncher<String[]> launcher;
    public Function1<? super Boolean, ?> callback;

    /**
     * kind is accepted but not stored, here and in the three-view form.
     */
    public T(int kind, Context context, ActivityResultLauncher<String[]> launcher) {
        this.context = context;
        this.launcher = launcher;
    }

    public T(View b_2, View c, View d_2, int kind) {
        this.b_2 = b_2;
        this.c = c;
        this.d_2 = d_2;
    }

    public T(View a, View b_2, View c, View d_2) {
        this.a = a;
        this.b_2 = b_2;
        this.c = c;
        this.d_2 = d_2;
    }

    public void D(String[] permissions, Function1<? super Boolean, ?> callback) {
        boolean allGranted = true;
        for (String permission : permissions) {
            // Checking stops at the first missing permission. An empty array counts as all
            // granted, so it answers true without launching.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            // The callback is answered within this call and is not stored.
            callback.invoke(true);
        } else {
            // Only one callback is kept. A second call before the result arrives replaces the
            // first, which is then never answered.
            this.callback = callback;
            launcher.launch(permissions);
        }
    }

    public void w(Map<String, Boolean> result) {
        // An empty map answers false, so a result with no entries never counts as granted.
        boolean allGranted = !result.isEmpty();
        for (Boolean granted : result.values()) {
            if (!Boolean.TRUE.equals(granted)) {
                allGranted = false;
                break;
            }
        }
        Function1<? super Boolean, ?> pending = callback;
        // The callback is cleared before it runs, so each request is answered once. A result with
        // nothing pending is ignored.
        callback = null;
        if (pending != null) {
            pending.invoke(allGranted);
        }
    }
}
