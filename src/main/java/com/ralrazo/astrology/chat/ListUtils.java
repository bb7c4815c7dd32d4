/*
 * Removes the last element of an ArrayList. On an empty list, remove(-1) throws
 * IndexOutOfBoundsException.
 */
package com.ralrazo.astrology.chat;

import java.util.ArrayList;

public abstract class ListUtils {
    public static void removeLastItem(ArrayList arrayList) {
        arrayList.remove(arrayList.size() - 1);
    }
}
