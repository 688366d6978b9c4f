/*
 * Keeps friend-invitation messages in a local SQLite database and deletes them by sender. Every
 * DAO shares one lazily created DbHelper bound to the application context, so all instances go
 * through the same helper. The table is created when the database is first opened.
 */
package com.ixvera.video.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Title: 好友邀请消息 (local SQLite table keyed by the sender's id)
 */
public class InviteMessgeDao {

    /**
     * Package-private so other classes in this package can build queries on the same table.
     */
    static final String TABLE_NAME = "new_friends_msgs";
    static final String COLUMN_NAME_ID = "id";
    static final String COLUMN_NAME_FROM = "username";
    static final String COLUMN_NAME_REASON = "reason";
    static final String COLUMN_NAME_STATUS = "status";
    static final String COLUMN_NAME_TIME = "time";

    private final DbHelper helper;

    public InviteMessgeDao(Context context) {
        helper = DbHelper.getInstance(context);
    }

    /**
     * Deletes every stored invitation from that sender; nothing stored is no error.
     */
    public void deleteMessage(String from) {
        if (from == null) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // The sender is bound to the "?" placeholder, so quotes in it need no escaping; every row
        // with that username is removed.
        db.delete(TABLE_NAME, COLUMN_NAME_FROM + " = ?", new String[]{from});
    }

    static class DbHelper extends SQLiteOpenHelper {

        private static DbHelper instance;

        /**
         * Synchronized so that two threads making the first call cannot build two helpers.
         */
        static synchronized DbHelper getInstance(Context context) {
            if (instance == null) {
                // The application context keeps the singleton from holding on to an activity.
                instance = new DbHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
            return instance;
        }

        private DbHelper(Context context) {
            // Raising the version makes SQLiteOpenHelper call onUpgrade on existing databases.
            super(context, "invite_msgs.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT keeps ids unique, even after rows are deleted.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_NAME_FROM + " TEXT, "
                    + COLUMN_NAME_REASON + " TEXT, "
                    + COLUMN_NAME_STATUS + " INTEGER, "
                    + COLUMN_NAME_TIME + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
