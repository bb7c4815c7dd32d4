package com.ralrazo.astrology.utils;

/**
 * Maps a filter id back to its RatingFilter.
 */
public final class RatingFilterCompanion {
    // Returns the entry whose filter id matches, or NONE when there is none.
    public static RatingFilter fromId(int id) {
        Object found = null;
        // The scan runs in declaration order and stops at the first match.
        for (RatingFilter f : RatingFilter.getEntries()) {
            if (f.getValue().getId() == id) {
                found = f;
                break;
            }
        }
        RatingFilter matched = (RatingFilter) found;
        // An unknown id, such as 99, falls back to NONE.
        return matched != null ? matched : RatingFilter.NONE;
    }
}
