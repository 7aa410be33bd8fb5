/*
 * Implements StudentEntryDao on a RoomDatabase, running SQL over the students table and, for one
 * read, the users table. Three statement adapters made in the constructor cover single-row insert,
 * delete and update; the delete-by-list and the two reads build and bind their own queries. Each
 * suspending method hands a Callable and its Continuation to CoroutinesRoom.execute, whereas the
 * list insert blocks the calling thread. Every write runs in its own transaction, committed only
 * after setTransactionSuccessful. getStudentEntries reads one cursor twice: once to gather
 * user_ids, which the private helper fills with users in batches, and once to pair each row with
 * its user.
 */
package com.fenvevex.core.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the students table: one row per student entry, holding the user_id and class_id.
 * getStudentEntries also loads each row's user from the users table by user_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StudentEntryDao_UserDatabase_Impl implements StudentEntryDao {
  // The database that every adapter, compiled statement and transaction here uses; it is the only
  // state the methods share.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by both insert overloads.
  private final EntityInsertionAdapter<StudentEntry> __insertionAdapterOfStudentEntry;

  // Matches rows by id alone.
  private final EntityDeletionOrUpdateAdapter<StudentEntry> __deletionAdapterOfStudentEntry;

  // Rewrites all three columns of the row that has the entry's id.
  private final EntityDeletionOrUpdateAdapter<StudentEntry> __updateAdapterOfStudentEntry;

  public StudentEntryDao_UserDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudentEntry = new EntityInsertionAdapter<StudentEntry>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 gets a new row id; a row with the same non-zero id is replaced.
        return "INSERT OR REPLACE INTO `students` (`id`,`user_id`,`class_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentEntry value) {
        // Bind positions follow the INSERT column list; an id of 0 bound here reaches nullif and
        // turns into NULL, so SQLite chooses the row id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getClassId());
      }
    };
    this.__deletionAdapterOfStudentEntry = new EntityDeletionOrUpdateAdapter<StudentEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `students` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentEntry value) {
        // Only the id is bound, so the entry's user_id and class_id do not affect which row is
        // removed.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStudentEntry = new EntityDeletionOrUpdateAdapter<StudentEntry>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and throw, unlike the REPLACE
        // used on insert.
        return "UPDATE OR ABORT `students` SET `id` = ?,`user_id` = ?,`class_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentEntry value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getClassId());
        // Parameter 4 is the WHERE id; since the same value goes into SET, a row's id never
        // changes, and an entry whose id is in no row updates nothing without error.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public Object insert(final StudentEntry obj, final Continuation<? super Long> $completion) {
    // The true flag asks Room to run the Callable for a transaction; the caller suspends until it
    // returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction commits only if setTransactionSuccessful ran first; an exception from the
        // insert skips that call and the row is rolled back.
        __db.beginTransaction();
        try {
          // Returns the row id that SQLite reports for the inserted row.
          final Long _result = __insertionAdapterOfStudentEntry.insertAndReturnId(obj);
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
  public List<Long> insert(final List<? extends StudentEntry> objList) {
    // Throws if the current thread is inside a suspending Room transaction; this overload must be
    // called from plain blocking code.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception on any row skips setTransactionSuccessful, so none of the list is kept; an
      // empty list gives an empty id list.
      List<Long> _result = __insertionAdapterOfStudentEntry.insertAndReturnIdsList(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final StudentEntry obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is dropped here; an id found in no
          // row is not an error.
          __deletionAdapterOfStudentEntry.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final StudentEntry obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count is dropped too, so the caller cannot tell whether any row
          // matched.
          __updateAdapterOfStudentEntry.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the students of the class whose user_id is in the list. The IN list is built at call
  // time, one placeholder per id; a null list binds one NULL, which matches no row, so then nothing
  // is deleted.
  @Override
  public Object deleteStudentEntries(final List<Long> studentIds, final long classId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM students WHERE class_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and user_id IN(");
        // Example: ids [7, 9] give "class_id = ? and user_id IN(?,?)" with three parameters in
        // all.
        final int _inputSize = studentIds == null ? 1 : studentIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The SQL text depends on the list length, so a fresh statement is compiled on each call
        // instead of using a prebuilt adapter.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, classId);
        // class_id takes parameter 1, so list element i goes to placeholder i + 2.
        _argIndex = 2;
        if (studentIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Long _item : studentIds) {
            // A null element binds NULL, which matches nothing, while the other ids in the list
            // still delete their rows.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // The transaction starts only after binding, so it wraps just the execution.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Every student row of every class, each with its user. The DAO method is not @Transaction, so
  // the users are read in a second query outside a transaction.
  @Override
  public Object getStudentEntries(final Continuation<? super List<StudentUserEntry>> $completion) {
    final String _sql = "SELECT `students`.`id` AS `id`, `students`.`user_id` AS `user_id`, `students`.`class_id` AS `class_id` FROM students";
    // Pooled statement with no parameters; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: this read runs without the transaction flag.
    return CoroutinesRoom.execute(__db, false, new Callable<List<StudentUserEntry>>() {
      @Override
      public List<StudentUserEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          // First pass: the keys are the distinct user_ids, with null values to be filled, so
          // three rows sharing user 5 give one key 5.
          final LongSparseArray<UserEntry> _collectionUserEntry = new LongSparseArray<UserEntry>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfUserId)) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
              _collectionUserEntry.put(_tmpKey, null);
            }
          }
          // Rewinds so that the second pass's moveToNext lands on the first row again.
          _cursor.moveToPosition(-1);
          // Must run between the two passes, since the second pass only looks users up in this
          // map.
          __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(_collectionUserEntry);
          final List<StudentUserEntry> _result = new ArrayList<StudentUserEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StudentUserEntry _item;
            final StudentEntry _tmpStudentEntry;
            // A StudentEntry is built unless all three columns read NULL; a row with only some
            // NULL columns still builds one.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfClassId))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final long _tmpClassId;
              _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
              _tmpStudentEntry = new StudentEntry(_tmpId,_tmpUserId,_tmpClassId);
            }  else  {
              _tmpStudentEntry = null;
            }
            // Stays null when user_id is NULL or the helper found no users row for it.
            UserEntry _tmpUserEntry = null;
            if (!_cursor.isNull(_cursorIndexOfUserId)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
              _tmpUserEntry = _collectionUserEntry.get(_tmpKey_1);
            }
            _item = new StudentUserEntry();
            _item.setStudentEntry(_tmpStudentEntry);
            _item.setUserEntry(_tmpUserEntry);
            _result.add(_item);
          }
          // Order follows the cursor; the query has no ORDER BY.
          return _result;
        } finally {
          // Runs even on an exception, so the cursor is closed and the pooled statement returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The rows whose user_id equals the argument, read in a transaction (the DAO method is @Transaction).
  @Override
  public Object getStudentEntry(final long userId,
      final Continuation<? super List<StudentEntry>> $completion) {
    final String _sql = "SELECT `students`.`id` AS `id`, `students`.`user_id` AS `user_id`, `students`.`class_id` AS `class_id` FROM students WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound on the caller's thread before execute; the Callable reuses this bound statement.
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, true, new Callable<List<StudentEntry>>() {
      @Override
      public List<StudentEntry> call() throws Exception {
        // The read runs inside a transaction marked successful only after every row has been read.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
            final List<StudentEntry> _result = new ArrayList<StudentEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StudentEntry _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final long _tmpClassId;
              _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
              _item = new StudentEntry(_tmpId,_tmpUserId,_tmpClassId);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // This inner finally closes the cursor and releases the statement before the outer one
            // ends the transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Fills each user_id placeholder with its UserEntry. A missing user stays null, and a duplicate
  // user_id keeps the last row read.
  private void __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(
      final LongSparseArray<UserEntry> _map) {
    // No keys means no query: this happens when there are no students or every user_id is NULL.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one IN list: split them into chunks of at most MAX_BIND_PARAMETER_CNT and
    // recurse; with a limit of L and 2L + 3 keys, three queries of L, L and 3 keys run.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks to stay under SQLite's bind parameter limit
      LongSparseArray<UserEntry> _tmpInnerMap = new LongSparseArray<UserEntry>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys are copied in the map's order with null values, and each key lands in exactly one
        // chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(_tmpInnerMap);
          // Same copy-back as for schools: the recursive call fills only _tmpInnerMap, so its
          // UserEntry values have to be put back into _map here.
          _map.putAll(_tmpInnerMap);
          // A new chunk map, so the next batch does not re-query keys already fetched.
          _tmpInnerMap = new LongSparseArray<UserEntry>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returns so the whole map is not also sent as one oversized query.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `user_id`,`user_name`,`profile_pic` FROM `users` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key; this branch only runs with at most MAX_BIND_PARAMETER_CNT keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keeps its keys sorted, so the ids are bound in ascending order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      // Without a user_id column in the result nothing can be matched, so every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(_cursor, "user_name");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndex(_cursor, "profile_pic");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only keys that were asked for get filled.
          if (_map.containsKey(_tmpKey)) {
            final UserEntry _item_1;
            final long _tmpUserId;
            // A missing column falls back to 0 for the id and to null for the strings.
            _tmpUserId = _cursorIndexOfUserId == -1 ? 0L : _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursorIndexOfUserName == -1 ? null : _cursor.getString(_cursorIndexOfUserName);
            final String _tmpProfilePic;
            _tmpProfilePic = _cursorIndexOfProfilePic == -1 ? null : _cursor.getString(_cursorIndexOfProfilePic);
            _item_1 = new UserEntry(_tmpUserId,_tmpUserName,_tmpProfilePic);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even if reading a row throws.
      _cursor.close();
    }
  }
}
