/*
 * Plain mutable holder for metadata, a timestamp, type, message and extra text.
 */
package com.payu.crashlogger.request;

public final class CrashRequestInfo {

    public com.facebook.appevents.ml.e metadata;
    public Long timestamp;
    public String type;
    public String message;
    public String extra;
}
