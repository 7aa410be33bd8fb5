/*
 * Reads and writes BookEntry rows in the books table of the Room database given to the
 * constructor. The constructor builds three adapters once, for insert, delete and update. Each
 * holds its SQL and copies a BookEntry's getters into the statement positions, and each write
 * method wraps one adapter call in its own transaction. All methods except the list insert hand
 * their work to CoroutinesRoom.execute and finish through the continuation passed in, while the
 * list insert blocks the calling thread. Both readers rebuild entries from columns looked up by
 * name and release their cursor and statement in a finally block.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the books table. A book row is keyed by class_id and subject, so deletes and
 * updates find their row by that pair.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookEntryDao_StudentDatabase_Impl implements BookEntryDao {
  // The shared database that every adapter and query runs against; beginTransaction and
  // endTransaction calls on it frame each write.
  private final RoomDatabase __db;

  // bind must fill positions 1 to 7 in the same order as the column list of its INSERT.
  private final EntityInsertionAdapter<BookEntry> __insertionAdapterOfBookEntry;

  // Binds only the two key columns, so the other fields of the entry passed in play no part in
  // choosing the row.
  private final EntityDeletionOrUpdateAdapter<BookEntry> __deletionAdapterOfBookEntry;

  // handle runs this UPDATE once for each entry, taking the WHERE key from that same entry.
  private final EntityDeletionOrUpdateAdapter<BookEntry> __updateAdapterOfBookEntry;

  // The adapters capture this database and prepare their statements from the SQL that their
  // createQuery returns.
  public BookEntryDao_StudentDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookEntry = new EntityInsertionAdapter<BookEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with the same class_id and subject is deleted and the new one inserted.
        return "INSERT OR REPLACE INTO `books` (`id`,`subject`,`class_id`,`book_id`,`book_name`,`book_image`,`publisher_name`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookEntry value) {
        // Positions follow the column list: 1 id, 2 subject, 3 class_id, 4 book_id, 5 book_name, 6
        // book_image, 7 publisher_name. Reordering one side alone writes values into the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        // Nullable strings go through bindNull because Android's bindString throws on a null
        // value.
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
        // id and class_id are primitive longs, so they need no null check.
        stmt.bindLong(3, value.getClassId());
        if (value.getBookId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookId());
        }
        if (value.getBookName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookName());
        }
        if (value.getBookImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBookImage());
        }
        if (value.getPublisherName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPublisherName());
        }
      }
    };
    this.__deletionAdapterOfBookEntry = new EntityDeletionOrUpdateAdapter<BookEntry>(__db) {
      @Override
      public String createQuery() {
        // A null subject binds NULL, and subject = NULL is never true in SQL, so an entry whose
        // subject is null deletes no row.
        return "DELETE FROM `books` WHERE `class_id` = ? AND `subject` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookEntry value) {
        // Sets exactly the two placeholders of the DELETE, class_id first.
        stmt.bindLong(1, value.getClassId());
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
      }
    };
    this.__updateAdapterOfBookEntry = new EntityDeletionOrUpdateAdapter<BookEntry>(__db) {
      // OR ABORT: on a constraint violation the statement's changes are undone and an exception is
      // thrown, so update's transaction ends without being marked successful and rolls back.
      @Override
      public String createQuery() {
        // Positions 8 and 9 are the key of the row to change, bound from the same getters as the
        // new class_id and subject.
        return "UPDATE OR ABORT `books` SET `id` = ?,`subject` = ?,`class_id` = ?,`book_id` = ?,`book_name` = ?,`book_image` = ?,`publisher_name` = ? WHERE `class_id` = ? AND `subject` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookEntry value) {
        // Positions 1 to 7 are bound the same way as in the insert adapter.
        stmt.bindLong(1, value.getId());
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
        stmt.bindLong(3, value.getClassId());
        if (value.getBookId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookId());
        }
        if (value.getBookName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookName());
        }
        if (value.getBookImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBookImage());
        }
        if (value.getPublisherName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPublisherName());
        }
        // Because the WHERE key equals the new values, an entry with class_id 5 and subject Math
        // can only change the row already keyed (5, Math). If that row is absent, zero rows
        // change.
        stmt.bindLong(8, value.getClassId());
        if (value.getSubject() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubject());
        }
      }
    };
  }

  // The true flag makes Room run the callable on its transaction executor, where it opens its own
  // transaction and returns the row id from insertAndReturnId.
  @Override
  public Object insert(final BookEntry obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBookEntry.insertAndReturnId(obj);
          // Reached only if the insert did not throw; the finally then commits, or it rolls back
          // after an exception.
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
  public List<Long> insert(final List<? extends BookEntry> objList) {
    // Room fails this check inside a suspending transaction, so this blocking path must be called
    // outside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list gives an empty id list. If any row throws, the transaction ends unmarked and
      // the rows already inserted are rolled back.
      List<Long> _result = __insertionAdapterOfBookEntry.insertAndReturnIdsList(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching the entry's class_id and subject. A key with no match affects zero
  // rows without error, and the count that handle returns is dropped.
  @Override
  public Object delete(final BookEntry obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBookEntry.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites all seven columns of the row keyed by the entry's own class_id and subject; the
  // affected-row count is not passed back.
  @Override
  public Object update(final BookEntry obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfBookEntry.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The false flag runs the read without a transaction. Each call returns a new list holding every
  // row, in the order SQLite yields them.
  @Override
  public Object getAll(final Continuation<? super List<BookEntry>> $completion) {
    final String _sql = "SELECT `books`.`id` AS `id`, `books`.`subject` AS `subject`, `books`.`class_id` AS `class_id`, `books`.`book_id` AS `book_id`, `books`.`book_name` AS `book_name`, `books`.`book_image` AS `book_image`, `books`.`publisher_name` AS `publisher_name` FROM books";
    // Takes zero arguments; the callable's finally releases it after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<BookEntry>>() {
      @Override
      public List<BookEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by alias, so the SELECT order may change freely, but a renamed
          // column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
          final int _cursorIndexOfBookImage = CursorUtil.getColumnIndexOrThrow(_cursor, "book_image");
          final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_name");
          // Sized from getCount; an empty table gives an empty list, never null.
          final List<BookEntry> _result = new ArrayList<BookEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookEntry _item;
            final long _tmpId;
            // For SQL NULL, Cursor.getLong yields 0 and getString yields null.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final long _tmpClassId;
            _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookImage;
            _tmpBookImage = _cursor.getString(_cursorIndexOfBookImage);
            final String _tmpPublisherName;
            _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
            _item = new BookEntry(_tmpId,_tmpSubject,_tmpClassId,_tmpBookId,_tmpBookName,_tmpBookImage,_tmpPublisherName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads inside a transaction (the DAO method is @Transaction). No row gives null.
  @Override
  public Object getBook(final long classId, final String bookId,
      final Continuation<? super BookEntry> $completion) {
    // Filters on class_id and book_id rather than the subject key, and nothing here limits a match
    // to one row. For example, two subjects of class 3 that share book_id B1 both match.
    final String _sql = "SELECT `books`.`id` AS `id`, `books`.`subject` AS `subject`, `books`.`class_id` AS `class_id`, `books`.`book_id` AS `book_id`, `books`.`book_name` AS `book_name`, `books`.`book_image` AS `book_image`, `books`.`publisher_name` AS `publisher_name` FROM books where class_id = ? and book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    _argIndex = 2;
    // A null bookId binds NULL, and book_id = NULL matches nothing, so the result is then null.
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    // The true flag runs the callable on the transaction executor, and the callable opens the
    // transaction that the read runs in.
    return CoroutinesRoom.execute(__db, true, new Callable<BookEntry>() {
      @Override
      public BookEntry call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
            final int _cursorIndexOfBookImage = CursorUtil.getColumnIndexOrThrow(_cursor, "book_image");
            final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_name");
            final BookEntry _result;
            // Only the first matching row is read; any further rows are skipped.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpSubject;
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
              final long _tmpClassId;
              _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
              final String _tmpBookId;
              _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
              final String _tmpBookName;
              _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
              final String _tmpBookImage;
              _tmpBookImage = _cursor.getString(_cursorIndexOfBookImage);
              final String _tmpPublisherName;
              _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
              _result = new BookEntry(_tmpId,_tmpSubject,_tmpClassId,_tmpBookId,_tmpBookName,_tmpBookImage,_tmpPublisherName);
            } else {
              _result = null;
            }
            // Marked successful before the inner finally closes the cursor and releases the
            // statement. The outer finally ends the transaction last, so the cursor is already
            // closed by then.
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
