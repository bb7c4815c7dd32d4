/*
 * Wraps a final list of values and delegates equality, hash code and text output to that list,
 * printing it as Exception(values=...).
 */
package com.payu.crashlogger.request;

import java.util.ArrayList;

public final class ExceptionList {

    public final ArrayList values;

    public ExceptionList(ArrayList values) {
        this.values = values;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ExceptionList)) {
            return false;
        } else {
            ExceptionList exceptionlist = (ExceptionList) object;
            // values must be non-null here and in hashCode; two wrappers are equal exactly when
            // their lists are equal element by element.
            return values.equals(exceptionlist.values);
        }
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append("Exception(values=").append(values).append(')').toString();
    }
}
