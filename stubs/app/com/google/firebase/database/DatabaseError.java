/*
 * Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database, not
 * served): the error a value listener's onCancelled receives. The in-memory stand-in raises none.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return "";
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
