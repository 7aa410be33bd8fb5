/*
 * Gives the same UserEntryDao operations on the users table for a second RoomDatabase. Three
 * adapters built in the constructor bind a UserEntry for insert, delete and update, and each
 * public method runs one of them, or one SELECT, inside a transaction. The suspending methods
 * return their result through CoroutinesRoom.execute and the Continuation, and the list insert
 * runs synchronously. Each write marks the transaction successful only after the statement
 * returns, so a thrown exception makes endTransaction undo it.
 */
package com.fenvevex.core.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the users table, keyed by user_id. The class room, student and teacher reads
 * join their people to these rows by user_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserEntryDao_UserDatabase_Impl implements UserEntryDao {
  // All adapters and methods work on this database. Every beginTransaction here is matched by an
  // endTransaction in a finally block.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEntry> __insertionAdapterOfUserEntry;

  private final EntityDeletionOrUpdateAdapter<UserEntry> __deletionAdapterOfUserEntry;

  private final EntityDeletionOrUpdateAdapter<UserEntry> __updateAdapterOfUserEntry;

  public UserEntryDao_UserDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once and shared across calls. On a key clash the old row is replaced
    // instead of rejected. For example, two inserts with user_id 9 leave a single row holding the
    // second entry's name and picture.
    this.__insertionAdapterOfUserEntry = new EntityInsertionAdapter<UserEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `users` (`user_id`,`user_name`,`profile_pic`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntry value) {
        stmt.bindLong(1, value.getUserId());
        // A null name or picture is bound as SQL NULL, and user_id, a primitive long, is always
        // bound.
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getProfilePic() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfilePic());
        }
      }
    };
    // Matches by user_id alone, so name and picture in the passed entry do not matter. Deleting an
    // absent id changes nothing and raises no error.
    this.__deletionAdapterOfUserEntry = new EntityDeletionOrUpdateAdapter<UserEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `users` WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntry value) {
        stmt.bindLong(1, value.getUserId());
      }
    };
    // Slots 1 and 4 both carry getUserId, so the row keeps its key and only name and picture are
    // rewritten. UserEntry(3, null, "p") sets user_name to NULL and profile_pic to 'p' WHERE
    // user_id=3. A constraint failure throws because of OR ABORT.
    this.__updateAdapterOfUserEntry = new EntityDeletionOrUpdateAdapter<UserEntry>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `users` SET `user_id` = ?,`user_name` = ?,`profile_pic` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntry value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getProfilePic() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfilePic());
        }
        stmt.bindLong(4, value.getUserId());
      }
    };
  }

  @Override
  public Object insert(final UserEntry obj, final Continuation<? super Long> $completion) {
    // The true flag runs the Callable on Room's transaction dispatcher. The result is the row id
    // from insertAndReturnId.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserEntry.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking: all rows in one transaction, one row id per input in the same order.
  @Override
  public List<Long> insert(final List<? extends UserEntry> objList) {
    // Fails if a suspending transaction is active, since this call blocks. An empty input commits
    // nothing and yields an empty list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUserEntry.insertAndReturnIdsList(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final UserEntry obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle's affected-row count is ignored, so deleting a missing row returns normally.
          __deletionAdapterOfUserEntry.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final UserEntry obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Because the row count is discarded, an id that matches no row still returns Unit.
          __updateAdapterOfUserEntry.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads inside a transaction (the DAO method is @Transaction). No row gives null.
  @Override
  public Object getUser(final long userId, final Continuation<? super UserEntry> $completion) {
    final String _sql = "SELECT `users`.`user_id` AS `user_id`, `users`.`user_name` AS `user_name`, `users`.`profile_pic` AS `profile_pic` FROM users where user_id = ?";
    // Acquired and bound before the Callable runs, and released in its finally block once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, true, new Callable<UserEntry>() {
      @Override
      public UserEntry call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is not copied into memory, and no cancellation signal is passed.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The lookup is by column name, so the SELECT order does not matter. An absent column
            // throws.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
            final UserEntry _result;
            // Reads only the first row. SQL NULL in name or picture becomes a null String.
            if (_cursor.moveToFirst()) {
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              final String _tmpProfilePic;
              _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
              _result = new UserEntry(_tmpUserId,_tmpUserName,_tmpProfilePic);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
