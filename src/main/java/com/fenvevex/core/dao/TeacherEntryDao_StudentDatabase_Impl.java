/*
 * Reads and writes rows of the teachers table through Room and pairs each row it reads with the
 * matching users row. The constructor builds three entity adapters and two shared delete
 * statements once, and the write methods reuse them. Each method that takes a Continuation runs
 * its work through CoroutinesRoom.execute inside a transaction and hands the result to that
 * Continuation. The list insert blocks the calling thread instead. Both reads pass their cursor to
 * __readTeacherUserEntries, which collects the distinct user_id values and resolves them with
 * __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry. It then builds one TeacherUserEntry per
 * teachers row.
 */
package com.fenvevex.core.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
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
 * Data access for the teachers table: one row per teacher entry with its user_id, subject and
 * class_id. The reads return each row with its user from the users table, matched by user_id as in
 * the class room reads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeacherEntryDao_StudentDatabase_Impl implements TeacherEntryDao {
  // Every adapter, shared statement and query in this class runs against this database, and each
  // method opens and ends its transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeacherEntry> __insertionAdapterOfTeacherEntry;

  // Matches on id alone, so the other fields of the object passed in play no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<TeacherEntry> __deletionAdapterOfTeacherEntry;

  // Rewrites all four columns of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<TeacherEntry> __updateAdapterOfTeacherEntry;

  // One compiled statement reused across calls; each use pairs acquire with release so the next
  // call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTeacherEntryForClass;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTeacherEntriesByClassId;

  public TeacherEntryDao_StudentDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeacherEntry = new EntityInsertionAdapter<TeacherEntry>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 gets a new row id; a row with the same non-zero id is replaced.
        return "INSERT OR REPLACE INTO `teachers` (`id`,`user_id`,`subject`,`class_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeacherEntry value) {
        // Parameters follow the column order of the INSERT, so id is 1 and class_id is 4; changing
        // the column list means renumbering these binds.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // A null subject is stored as SQL NULL rather than bound as a string.
        if (value.getSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubject());
        }
        stmt.bindLong(4, value.getClassId());
      }
    };
    this.__deletionAdapterOfTeacherEntry = new EntityDeletionOrUpdateAdapter<TeacherEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `teachers` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeacherEntry value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTeacherEntry = new EntityDeletionOrUpdateAdapter<TeacherEntry>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw, so the surrounding transaction is never
        // marked successful and rolls back.
        return "UPDATE OR ABORT `teachers` SET `id` = ?,`user_id` = ?,`subject` = ?,`class_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeacherEntry value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubject());
        }
        stmt.bindLong(4, value.getClassId());
        // Parameter 5 is the WHERE key and gets the same id as the SET, so the row keeps its id.
        // When no row has that id, nothing changes and no error is raised.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTeacherEntryForClass = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first parameter is compared with the row id column, not with user_id.
        final String _query = "DELETE FROM teachers where id = ? and class_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTeacherEntriesByClassId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row of this teacher (user_id) in the given class.
        final String _query = "DELETE FROM teachers where user_id = ? and class_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final TeacherEntry obj, final Continuation<? super Long> $completion) {
    // The work runs in the Callable, and the new row id reaches the caller through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite assigns; with nullif an id of 0 gets a fresh id, and a
          // non-zero id keeps that id after REPLACE.
          final Long _result = __insertionAdapterOfTeacherEntry.insertAndReturnId(obj);
          // Marking success only after the insert returns means an exception skips this line and
          // endTransaction rolls the insert back.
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
  public List<Long> insert(final List<? extends TeacherEntry> objList) {
    // Throws when called from inside a suspending Room transaction, since this method blocks the
    // thread it runs on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfTeacherEntry.insertAndReturnIdsList(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final TeacherEntry obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes zero or one row; the count handle reports is not passed back to the caller.
          __deletionAdapterOfTeacherEntry.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final TeacherEntry obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A missing id updates nothing; the affected count is dropped here as it is in delete.
          __updateAdapterOfTeacherEntry.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTeacherEntryForClass(final long teacherId, final long classId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before the transaction opens; the bound values stay on the acquired
        // statement until release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTeacherEntryForClass.acquire();
        int _argIndex = 1;
        // teacherId is bound to the id column, so at most one row goes, and only if its class_id
        // also equals classId.
        _stmt.bindLong(_argIndex, teacherId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, classId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally after endTransaction, so the shared statement is returned even
          // when the delete throws.
          __preparedStmtOfDeleteTeacherEntryForClass.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTeacherEntriesByClassId(final long teacherId, final long classId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTeacherEntriesByClassId.acquire();
        int _argIndex = 1;
        // Here teacherId is matched against user_id, so every row of that user in the class is
        // deleted, possibly several.
        _stmt.bindLong(_argIndex, teacherId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, classId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTeacherEntriesByClassId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getTeacherEntries(
      final Continuation<? super List<TeacherUserEntry>> $completion) {
    final String _sql = "SELECT `teachers`.`id` AS `id`, `teachers`.`user_id` AS `user_id`, `teachers`.`subject` AS `subject`, `teachers`.`class_id` AS `class_id` FROM teachers";
    // The query is acquired with no arguments before execute and released in the Callable's
    // finally, so each call uses it exactly once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, true, new Callable<List<TeacherUserEntry>>() {
      @Override
      public List<TeacherUserEntry> call() throws Exception {
        // One transaction spans the teachers read and the users lookup, so both see the same data.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<TeacherUserEntry> _result = __readTeacherUserEntries(_cursor);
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

  // The rows whose user_id equals the argument, each with its user.
  @Override
  public Object getTeacherEntry(final long userId,
      final Continuation<? super List<TeacherUserEntry>> $completion) {
    final String _sql = "SELECT `teachers`.`id` AS `id`, `teachers`.`user_id` AS `user_id`, `teachers`.`subject` AS `subject`, `teachers`.`class_id` AS `class_id` FROM teachers where user_id = ?";
    // One argument: the user_id to match; any number of rows, including none, may come back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, true, new Callable<List<TeacherUserEntry>>() {
      @Override
      public List<TeacherUserEntry> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<TeacherUserEntry> _result = __readTeacherUserEntries(_cursor);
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

  // Two passes over the cursor: collect the user ids and fetch their users, rewind, then build one
  // TeacherUserEntry per row. A user_id with no users row leaves userEntry null.
  private List<TeacherUserEntry> __readTeacherUserEntries(final Cursor _cursor) {
    // Throws if the cursor lacks any of the four aliased columns; the SELECT aliases exist to give
    // these exact names.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
    final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
    // Keys only, with null placeholders; a user_id that appears on many rows is stored once and so
    // fetched once.
    final LongSparseArray<UserEntry> _collectionUserEntry = new LongSparseArray<UserEntry>();
    while (_cursor.moveToNext()) {
      if (!_cursor.isNull(_cursorIndexOfUserId)) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
        _collectionUserEntry.put(_tmpKey, null);
      }
    }
    // The first loop left the cursor past the last row; without rewinding to before the first row,
    // the second loop would read nothing.
    _cursor.moveToPosition(-1);
    __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(_collectionUserEntry);
    // Capacity equals the row count, since every row yields exactly one entry.
    final List<TeacherUserEntry> _result = new ArrayList<TeacherUserEntry>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final TeacherUserEntry _item;
      final TeacherEntry _tmpTeacherEntry;
      // teacherEntry is null only when all four columns are null; any non-null column produces a
      // TeacherEntry.
      if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfSubject) && _cursor.isNull(_cursorIndexOfClassId))) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        final long _tmpClassId;
        _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
        _tmpTeacherEntry = new TeacherEntry(_tmpId,_tmpUserId,_tmpSubject,_tmpClassId);
      }  else  {
        _tmpTeacherEntry = null;
      }
      UserEntry _tmpUserEntry = null;
      // A null user_id skips the lookup, and an id the users query did not return maps to its null
      // placeholder.
      if (!_cursor.isNull(_cursorIndexOfUserId)) {
        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
        _tmpUserEntry = _collectionUserEntry.get(_tmpKey_1);
      }
      _item = new TeacherUserEntry();
      _item.setTeacherEntry(_tmpTeacherEntry);
      _item.setUserEntry(_tmpUserEntry);
      _result.add(_item);
    }
    return _result;
  }

  // Fills each user_id placeholder with its UserEntry. A missing user stays null, and a duplicate
  // user_id keeps the last row read.
  private void __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(
      final LongSparseArray<UserEntry> _map) {
    // With no keys there is nothing to look up, and an IN list with no placeholders is never
    // built.
    if (_map.isEmpty()) {
      return;
    }
    // For example, with the limit at 999, 2,500 keys go out as chunks of 999, 999 and 502, each
    // small enough for the single-query path below.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks to stay under SQLite's bind parameter limit
      LongSparseArray<UserEntry> _tmpInnerMap = new LongSparseArray<UserEntry>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // A full chunk never exceeds the limit, so this call takes the single IN query path
          // instead of recursing further.
          __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(_tmpInnerMap);
          // Same copy-back as for schools: the recursive call fills only _tmpInnerMap, so its
          // UserEntry values have to be put back into _map here.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<UserEntry>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk; a key count that is an exact multiple of the limit leaves
      // _tmpIndex at 0 and skips it.
      if (_tmpIndex > 0) {
        __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `user_id`,`user_name`,`profile_pic` FROM `users` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    // One ? per key, so the bound parameter count equals _map.size(); for 3 keys the clause reads
    // IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      // Keys are bound in the map's key order; the order does not matter for IN, and results are
      // matched back by key.
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      // Without a user_id column no row can be matched, so every key keeps its null placeholder.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(_cursor, "user_name");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndex(_cursor, "profile_pic");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only keys that were asked for are filled; rows for other ids are ignored.
          if (_map.containsKey(_tmpKey)) {
            final UserEntry _item_1;
            final long _tmpUserId;
            // A column missing from the cursor falls back to 0 or null instead of throwing.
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
      // The cursor is closed in finally, so it is freed even when building a UserEntry throws.
      _cursor.close();
    }
  }
}
