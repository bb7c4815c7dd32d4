/*
 * Identifies a request by a random UUID made once per instance; equality and hash come from that
 * UUID, and only an object of exactly this class can be equal.
 */
package com.payu.crashlogger.request;

import java.util.UUID;

import kotlin.text.StringsKt;

public final class RequestId {

    public final UUID uuid = UUID.randomUUID();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && RequestId.class.equals(object.getClass())) {
            RequestId requestid = (RequestId) object;
            return uuid.compareTo(requestid.uuid) == 0;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public final String toString() {
        String s = uuid.toString();
        // Removes every hyphen, so the 36-character form 123e4567-e89b-12d3-a456-426614174000
        // becomes the 32 hex digits 123e4567e89b12d3a456426614174000.
        return StringsKt.replace(s, "-", "", false);
    }

    static {
        new UUID(0L, 0L);
    }
}
