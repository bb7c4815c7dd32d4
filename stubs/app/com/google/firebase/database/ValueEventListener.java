/*
 * Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database, not
 * served): what a location's value listener receives.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
