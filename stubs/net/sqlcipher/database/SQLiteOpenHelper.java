/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper. SQLCipher's native libraries are
 * built for Android devices and do not load on this JVM, so this hands on to
 * android.database.sqlite.SQLiteOpenHelper. The password is accepted and not applied.
 */
package net.sqlcipher.database;

import android.content.Context;

/**
 * Opens the database through android's helper and passes onCreate and onUpgrade on to the subclass.
 * A downgrade does nothing (android's helper would throw) and leaves the file as it is.
 */
public abstract class SQLiteOpenHelper {

	private final android.database.sqlite.SQLiteOpenHelper helper;

	public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		helper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
			@Override
			public void onCreate(android.database.sqlite.SQLiteDatabase db) {
				SQLiteOpenHelper.this.onCreate(new SQLiteDatabase(db));
			}

			@Override
			public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
				SQLiteOpenHelper.this.onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
			}

			@Override
			public void onDowngrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public abstract void onCreate(SQLiteDatabase db);

	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

	public SQLiteDatabase getReadableDatabase(String password) {
		try {
			return new SQLiteDatabase(helper.getReadableDatabase());
		} catch (android.database.sqlite.SQLiteException e) {
			throw new SQLiteException(e);
		}
	}

	public SQLiteDatabase getWritableDatabase(String password) {
		try {
			return new SQLiteDatabase(helper.getWritableDatabase());
		} catch (android.database.sqlite.SQLiteException e) {
			throw new SQLiteException(e);
		}
	}
}
