/*
 * Reads and writes School rows in the schools table for StudentDatabase. The constructor builds
 * three statement adapters over the shared RoomDatabase, and each adapter binds a School's fields
 * by position. Each write method runs one adapter inside its own transaction. The suspend-style
 * methods wrap their work in a Callable for CoroutinesRoom.execute and return what it returns,
 * while the list insert blocks the calling thread. getSchool binds its argument before it
 * schedules the read, and it hands the pooled query back only after the cursor is closed.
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
 * Data access for the schools table. Rows are keyed by their own id, which the database assigns
 * when a school is inserted with id 0; lookups go by school_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SchoolDao_StudentDatabase_Impl implements SchoolDao {
  private final RoomDatabase __db;

  // Built once per DAO; Room caches the compiled statement inside each adapter and reuses it
  // across calls.
  private final EntityInsertionAdapter<School> __insertionAdapterOfSchool;

  private final EntityDeletionOrUpdateAdapter<School> __deletionAdapterOfSchool;

  private final EntityDeletionOrUpdateAdapter<School> __updateAdapterOfSchool;

  public SchoolDao_StudentDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchool = new EntityInsertionAdapter<School>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the database picks the next id.
        return "INSERT OR REPLACE INTO `schools` (`id`,`school_id`,`name`,`address`,`city`,`state`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, School value) {
        // Positions 1 to 6 follow the column list of the INSERT. With OR REPLACE, a School with id
        // 5, where a row with id 5 already exists, deletes that row and inserts this one, and the
        // returned row id is 5.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSchoolId());
        // bindString does not take null, so each nullable text field is checked and bound as SQL
        // NULL instead.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
      }
    };
    this.__deletionAdapterOfSchool = new EntityDeletionOrUpdateAdapter<School>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `schools` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, School value) {
        // Only the id is bound, so the other fields of the School passed in play no part; with no
        // row of that id, nothing is removed.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSchool = new EntityDeletionOrUpdateAdapter<School>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure stops the statement with an exception, and that
        // exception rolls back the transaction opened in update.
        return "UPDATE OR ABORT `schools` SET `id` = ?,`school_id` = ?,`name` = ?,`address` = ?,`city` = ?,`state` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, School value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSchoolId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        // The id is bound twice, as the new value at position 1 and as the match at position 7, so
        // the row keeps its id. A School whose id matches no row changes nothing and raises no
        // error.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public Object insert(final School obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped, and endTransaction
        // rolls the insert back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSchool.insertAndReturnId(obj);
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
  public List<Long> insert(final List<? extends School> objList) {
    // Rejects a blocking call made from a coroutine context that was inherited from a suspending
    // transaction but runs outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list gives an empty result; one failing row rolls back the whole batch.
      List<Long> _result = __insertionAdapterOfSchool.insertAndReturnIdsList(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final School obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, but it is dropped, so callers cannot tell
          // whether a row existed.
          __deletionAdapterOfSchool.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final School obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, the affected-row count from handle is discarded.
          __updateAdapterOfSchool.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The first row with this school_id, or null when there is none.
  @Override
  public Object getSchool(final long schoolId, final Continuation<? super School> $completion) {
    final String _sql = "SELECT `schools`.`id` AS `id`, `schools`.`school_id` AS `school_id`, `schools`.`name` AS `name`, `schools`.`address` AS `address`, `schools`.`city` AS `city`, `schools`.`state` AS `state` FROM schools where school_id = ?";
    // Taken from Room's statement pool with one argument slot and bound now, before the read is
    // scheduled; the release in the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, schoolId);
    // The false flag makes this a plain read on Room's query executor, outside any transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<School>() {
      @Override
      public School call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by their aliases; a missing one throws instead of reading the wrong
          // column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "school_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final School _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // id is read with getInt and school_id with getLong, in the constructor's order: id,
            // schoolId, name, address, city, state.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpSchoolId;
            _tmpSchoolId = _cursor.getLong(_cursorIndexOfSchoolId);
            final String _tmpName;
            // getString returns null for a NULL column, so any of the four text fields of the
            // result may be null.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _result = new School(_tmpId,_tmpSchoolId,_tmpName,_tmpAddress,_tmpCity,_tmpState);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, so the pooled query is reused
          // only once nothing reads from it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
