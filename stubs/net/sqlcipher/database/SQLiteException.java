/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteException. SQLCipher's native libraries are
 * built for Android devices and do not load on this JVM, so the stand-in classes of this package hand
 * on to android.database.sqlite; they throw this type where android throws its own.
 */
package net.sqlcipher.database;

import android.database.SQLException;

/**
 * An SQLite error, carrying android's exception as its cause.
 */
public class SQLiteException extends SQLException {

	SQLiteException(android.database.sqlite.SQLiteException cause) {
		super(cause.getMessage(), cause);
	}
}
