/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase. SQLCipher's native libraries are
 * built for Android devices and do not load on this JVM, so this hands on to
 * android.database.sqlite.SQLiteDatabase. The password is accepted and not applied: the file is plain
 * SQLite.
 */
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * Wraps an android database with the members DBHelper calls. Android's SQLiteException comes out of
 * openDatabase and execSQL as this package's SQLiteException.
 */
public class SQLiteDatabase {

	public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;

	/**
	 * Only the type is used (callers pass null); no factory is applied.
	 */
	public interface CursorFactory {
	}

	private final android.database.sqlite.SQLiteDatabase db;

	SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
		this.db = db;
	}

	/**
	 * Nothing to load: android.database.sqlite needs no native library of SQLCipher.
	 */
	public static void loadLibs(Context context) {
	}

	public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags) {
		try {
			return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
		} catch (android.database.sqlite.SQLiteException e) {
			throw new SQLiteException(e);
		}
	}

	public void execSQL(String sql) {
		try {
			db.execSQL(sql);
		} catch (android.database.sqlite.SQLiteException e) {
			throw new SQLiteException(e);
		}
	}

	public void close() {
		db.close();
	}

	public boolean isOpen() {
		return db.isOpen();
	}

	public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
		return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}

	public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
		return db.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
	}

	public long insert(String table, String nullColumnHack, ContentValues values) {
		return db.insert(table, nullColumnHack, values);
	}

	public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
		return db.update(table, values, whereClause, whereArgs);
	}

	public int delete(String table, String whereClause, String[] whereArgs) {
		return db.delete(table, whereClause, whereArgs);
	}
}
