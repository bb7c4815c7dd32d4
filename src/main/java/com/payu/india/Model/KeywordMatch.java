/*
 * Wraps one keyword string that is used three ways: comparing a text range against it, passing it
 * into an error report, and carrying it in a thrown exception.
 */
package com.payu.india.Model;

import android.text.TextUtils;

public final class KeywordMatch implements androidx.emoji2.text.q, com.facebook.internal.n, com.google.gson.internal.m {
    public final String keyword;

    @Override
    public boolean d(CharSequence charSequence, int start, int end, androidx.emoji2.text.x metadata) {
        // On a match, metadata.c keeps its low two bits, loses every higher bit and gains 4, so 7
        // stays 7 and 9 becomes 5; the method then returns false, and it returns true on a miss.
        if (TextUtils.equals(charSequence.subSequence(start, end), keyword)) {
            int flags = metadata.c;
            metadata.c = (flags & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public void b(boolean enabled) {
        if (enabled) {
            try {
                String message = this.keyword;
                com.facebook.internal.instrument.errorreport.a_2 errorReport = new com.facebook.internal.instrument.errorreport.a_2(message);
                // The report is passed on only when its b and c are both non-null, and any
                // exception here is swallowed.
                if ((errorReport.b != null && errorReport.c != null ? 1 : 0) != 0) {
                    com.facebook.appevents.codeless.i.u(errorReport.a, errorReport.toString());
                }
            } catch (Exception ignored) {
            }
        }
    }

    public KeywordMatch(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Object c() {
        return this;
    }

    @Override
    public Object s() {
        throw new com.google.gson.q(keyword);
    }

    public KeywordMatch(com.google.android.play.core.appupdate.internal.j source) {
        this.keyword = source.b;
    }
}
