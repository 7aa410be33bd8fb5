/*
 * Implements ClassRoomDao on a RoomDatabase for the class_rooms table. Writes go through insert,
 * delete and update adapters and one shared delete statement, all built once in the constructor.
 * Reads turn cursor rows into ClassRoomEntry or ClassDetailEntry objects. Each suspending method
 * passes its work to CoroutinesRoom.execute, and every method except getClassRoom wraps it in a
 * begin, setTransactionSuccessful, end transaction. The detail reads walk their cursor twice: the
 * first pass collects school_id and class_id keys into LongSparseArray maps, the private fetch
 * helpers fill those maps from the schools, books, students and teachers tables, and the second
 * pass attaches the filled values to each row. The students and teachers helpers fill a user map
 * of their own through the users helper, so one detail read runs several queries inside the same
 * transaction.
 */
package com.fenvevex.teacherapp.domain.dao;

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

import com.fenvevex.app.domain.dao.ClassRoomEntry;
import com.fenvevex.core.dao.BookEntry;
import com.fenvevex.core.dao.ClassDetailEntry;
import com.fenvevex.core.dao.School;
import com.fenvevex.core.dao.StudentEntry;
import com.fenvevex.core.dao.StudentUserEntry;
import com.fenvevex.core.dao.TeacherEntry;
import com.fenvevex.core.dao.TeacherUserEntry;
import com.fenvevex.core.dao.UserEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The class keeps only the database handle and four reusable statement objects as state, so all
 * per-call data lives in locals and one instance can serve many calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassRoomDao_UserDatabase_Impl implements ClassRoomDao {
  // Database that every adapter, statement and query here runs against; each explicit transaction
  // is begun and ended on this handle.
  private final RoomDatabase __db;

  // Insert adapter using OR IGNORE: a row whose key conflicts with an existing one is skipped
  // without an error instead of replacing it.
  private final EntityInsertionAdapter<ClassRoomEntry> __insertionAdapterOfClassRoomEntry;

  // Delete adapter that binds only the entry's id, so the other fields of the passed entry play no
  // part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<ClassRoomEntry> __deletionAdapterOfClassRoomEntry;

  // Update adapter that rewrites all seven columns of the row whose id equals the entry's id.
  private final EntityDeletionOrUpdateAdapter<ClassRoomEntry> __updateAdapterOfClassRoomEntry;

  // One compiled statement reused across calls; deleteClassRoom must acquire it, bind its single
  // argument and release it on every use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteClassRoom;

  // Builds the three entity adapters and the shared delete statement once, against the given
  // database. Each one supplies its SQL through createQuery, and its bind method fills parameters
  // by position for each entity.
  public ClassRoomDao_UserDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassRoomEntry = new EntityInsertionAdapter<ClassRoomEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, so an entry built with id 0 does not
        // store 0 as its key; for an integer primary key column SQLite then assigns the next
        // rowid, while any non-zero id is stored as given.
        return "INSERT OR IGNORE INTO `class_rooms` (`id`,`class_id`,`grade`,`section`,`school_id`,`subject`,`class_code`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassRoomEntry value) {
        // Parameter positions follow the column list in createQuery: 1 id, 2 class_id, 3 grade, 4
        // section, 5 school_id, 6 subject, 7 class_code; the long fields are bound directly.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getClassId());
        // Each String field is bound as SQL NULL when absent, because
        // SupportSQLiteStatement.bindString does not accept a null value.
        if (value.getGrade() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGrade());
        }
        if (value.getSection() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSection());
        }
        stmt.bindLong(5, value.getSchoolId());
        if (value.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubject());
        }
        if (value.getClassCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClassCode());
        }
      }
    };
    this.__deletionAdapterOfClassRoomEntry = new EntityDeletionOrUpdateAdapter<ClassRoomEntry>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary id column, unlike deleteClassRoom, which matches on class_id and
        // can remove several rows.
        return "DELETE FROM `class_rooms` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassRoomEntry value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfClassRoomEntry = new EntityDeletionOrUpdateAdapter<ClassRoomEntry>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its change, and the
        // exception reaches the caller through the suspending update call.
        return "UPDATE OR ABORT `class_rooms` SET `id` = ?,`class_id` = ?,`grade` = ?,`section` = ?,`school_id` = ?,`subject` = ?,`class_code` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassRoomEntry value) {
        // Positions 1 to 7 carry the new column values in the same order as the insert adapter;
        // position 8 is the WHERE key.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getClassId());
        if (value.getGrade() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGrade());
        }
        if (value.getSection() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSection());
        }
        stmt.bindLong(5, value.getSchoolId());
        if (value.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubject());
        }
        if (value.getClassCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClassCode());
        }
        // The same id fills the WHERE key, so the row is found by the entry's id and its id column
        // is written back with that same value.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteClassRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on class_id rather than id, so every class_rooms row carrying that class id is
        // removed in one statement.
        final String _query = "DELETE FROM class_rooms WHERE class_id = ?";
        return _query;
      }
    };
  }

  // Runs on Room's transaction executor because of the true flag and resumes the coroutine with
  // the new row id, or with -1 when OR IGNORE skipped the row.
  @Override
  public Object insert(final ClassRoomEntry classRoom, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Nothing is committed until setTransactionSuccessful runs; if the adapter throws,
        // endTransaction in the finally block rolls the insert back and the exception reaches the
        // caller.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfClassRoomEntry.insertAndReturnId(classRoom);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking variant on the caller's thread that inserts the whole list in one transaction and
  // returns one id per entry in input order, with -1 for each entry OR IGNORE skipped; an empty
  // list returns an empty id list.
  @Override
  public List<Long> insert(final List<? extends ClassRoomEntry> classRooms) {
    // Throws if this thread is inside a transaction that a suspending call opened, where a
    // blocking database call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfClassRoomEntry.insertAndReturnIdsList(classRooms);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the entry's id only; if no row has that id nothing changes and the call still
  // completes normally with Unit.
  @Override
  public Object delete(final ClassRoomEntry classRoom, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, and this method discards it, so callers
          // cannot tell a hit from a miss.
          __deletionAdapterOfClassRoomEntry.handle(classRoom);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the entry over the row with the same id; when no such row exists nothing changes and no
  // error is raised.
  @Override
  public Object update(final ClassRoomEntry classRoom, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfClassRoomEntry.handle(classRoom);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every row whose class_id equals the argument, not the row whose id equals it; for
  // example, two rooms that share class_id 7 are both deleted by deleteClassRoom(7).
  @Override
  public Object deleteClassRoom(final long classRoomId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement; the argument is bound before the
        // transaction starts, and release in the finally block returns the statement for the next
        // caller even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClassRoom.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, classRoomId);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected row count, which is not passed back to the
          // caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteClassRoom.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns one ClassDetailEntry per class_rooms row, in cursor order, each with its school,
  // books, students and teachers attached; an empty table gives an empty list.
  @Override
  public Object getClassRooms(final Continuation<? super List<ClassDetailEntry>> $completion) {
    final String _sql = "SELECT `class_rooms`.`id` AS `id`, `class_rooms`.`class_id` AS `class_id`, `class_rooms`.`grade` AS `grade`, `class_rooms`.`section` AS `section`, `class_rooms`.`school_id` AS `school_id`, `class_rooms`.`subject` AS `subject`, `class_rooms`.`class_code` AS `class_code` FROM class_rooms";
    // The query takes no bind arguments; the pooled query object is released in the inner finally
    // block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, true, new Callable<List<ClassDetailEntry>>() {
      @Override
      public List<ClassDetailEntry> call() throws Exception {
        // The transaction keeps the main query and the relation queries that follow reading one
        // consistent state of the database.
        __db.beginTransaction();
        try {
          // The true flag lets the library copy the rows into memory when they do not fit one
          // cursor window, so both passes below see the full result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails at once if any alias in the select list is renamed
            // without updating these lookups.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
            final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "school_id");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfClassCode = CursorUtil.getColumnIndexOrThrow(_cursor, "class_code");
            // Keyed by school_id; each value starts as null and is replaced by the schools fetch
            // when a matching schools row exists.
            final LongSparseArray<School> _collectionSchool = new LongSparseArray<School>();
            // This map and the next two are keyed by class_id; each key gets an empty list that
            // the matching fetch helper appends to.
            final LongSparseArray<ArrayList<BookEntry>> _collectionBooks = new LongSparseArray<ArrayList<BookEntry>>();
            final LongSparseArray<ArrayList<StudentUserEntry>> _collectionStudents = new LongSparseArray<ArrayList<StudentUserEntry>>();
            final LongSparseArray<ArrayList<TeacherUserEntry>> _collectionTeachers = new LongSparseArray<ArrayList<TeacherUserEntry>>();
            // The first pass only records keys. A repeated class_id reuses the list already
            // stored, so two rooms with class_id 7 end up holding the same books, students and
            // teachers list objects.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfSchoolId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfSchoolId);
                // Putting null marks the school_id for lookup; a school_id seen on several rows
                // collapses into one key and so one bind argument.
                _collectionSchool.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<BookEntry> _tmpBooksCollection = _collectionBooks.get(_tmpKey_1);
                if (_tmpBooksCollection == null) {
                  _tmpBooksCollection = new ArrayList<BookEntry>();
                  _collectionBooks.put(_tmpKey_1, _tmpBooksCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<StudentUserEntry> _tmpStudentsCollection = _collectionStudents.get(_tmpKey_2);
                if (_tmpStudentsCollection == null) {
                  _tmpStudentsCollection = new ArrayList<StudentUserEntry>();
                  _collectionStudents.put(_tmpKey_2, _tmpStudentsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<TeacherUserEntry> _tmpTeachersCollection = _collectionTeachers.get(_tmpKey_3);
                if (_tmpTeachersCollection == null) {
                  _tmpTeachersCollection = new ArrayList<TeacherUserEntry>();
                  _collectionTeachers.put(_tmpKey_3, _tmpTeachersCollection);
                }
              }
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
            _cursor.moveToPosition(-1);
            // Each helper fills only its own map, so their order does not matter, but all four
            // must finish before the second pass reads the maps.
            __fetchRelationshipschoolsAscomStudyroomCoreDaoSchool(_collectionSchool);
            __fetchRelationshipbooksAscomStudyroomCoreDaoBookEntry(_collectionBooks);
            __fetchRelationshipstudentsAscomStudyroomCoreDaoStudentUserEntry(_collectionStudents);
            __fetchRelationshipteachersAscomStudyroomCoreDaoTeacherUserEntry(_collectionTeachers);
            // Sized to the row count, because exactly one item is added per row.
            final List<ClassDetailEntry> _result = new ArrayList<ClassDetailEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ClassDetailEntry _item;
              final ClassRoomEntry _tmpClassRoom;
              // The room is set to null only when all seven columns are null; any row with at
              // least one non-null column is turned into a ClassRoomEntry.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfClassId) && _cursor.isNull(_cursorIndexOfGrade) && _cursor.isNull(_cursorIndexOfSection) && _cursor.isNull(_cursorIndexOfSchoolId) && _cursor.isNull(_cursorIndexOfSubject) && _cursor.isNull(_cursorIndexOfClassCode))) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
                final String _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                final String _tmpSection = _cursor.getString(_cursorIndexOfSection);
                final long _tmpSchoolId = _cursor.getLong(_cursorIndexOfSchoolId);
                final String _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                final String _tmpClassCode = _cursor.getString(_cursorIndexOfClassCode);
                _tmpClassRoom = new ClassRoomEntry(_tmpId,_tmpClassId,_tmpGrade,_tmpSection,_tmpSchoolId,_tmpSubject,_tmpClassCode);
              }  else  {
                _tmpClassRoom = null;
              }
              final School _tmpSchool;
              if (!_cursor.isNull(_cursorIndexOfSchoolId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfSchoolId);
                // Gives null when no schools row had this school_id, because the key was stored
                // with a null value that the fetch never replaced.
                _tmpSchool = _collectionSchool.get(_tmpKey_4);
              }  else  {
                _tmpSchool = null;
              }
              ArrayList<BookEntry> _tmpBooksCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpBooksCollection_1 = _collectionBooks.get(_tmpKey_5);
              }
              // Falls back to a new empty list when class_id is null, so setBooks never receives
              // null; the students and teachers lists below follow the same rule.
              if (_tmpBooksCollection_1 == null) {
                _tmpBooksCollection_1 = new ArrayList();
              }
              ArrayList<StudentUserEntry> _tmpStudentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpStudentsCollection_1 = _collectionStudents.get(_tmpKey_6);
              }
              if (_tmpStudentsCollection_1 == null) {
                _tmpStudentsCollection_1 = new ArrayList();
              }
              ArrayList<TeacherUserEntry> _tmpTeachersCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpTeachersCollection_1 = _collectionTeachers.get(_tmpKey_7);
              }
              if (_tmpTeachersCollection_1 == null) {
                _tmpTeachersCollection_1 = new ArrayList();
              }
              // Each item gets the shared list objects from the maps, so rows with the same
              // class_id see each other's changes to these lists.
              _item = new ClassDetailEntry();
              _item.setClassRoom(_tmpClassRoom);
              _item.setSchool(_tmpSchool);
              _item.setBooks(_tmpBooksCollection_1);
              _item.setStudents(_tmpStudentsCollection_1);
              _item.setTeachers(_tmpTeachersCollection_1);
              _result.add(_item);
            }
            // Marked successful only after every row is built; an exception before this point
            // rolls the transaction back and is passed to the caller.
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

  // Looks up a room by class_id and subject without a transaction (the false flag) and without
  // loading relations; returns the first matching row, or null when none match.
  @Override
  public Object getClassRoom(final long id, final String subject,
      final Continuation<? super ClassRoomEntry> $completion) {
    final String _sql = "SELECT `class_rooms`.`id` AS `id`, `class_rooms`.`class_id` AS `class_id`, `class_rooms`.`grade` AS `grade`, `class_rooms`.`section` AS `section`, `class_rooms`.`school_id` AS `school_id`, `class_rooms`.`subject` AS `subject`, `class_rooms`.`class_code` AS `class_code` FROM class_rooms where class_id = ? and subject = ?";
    // Two bind arguments: position 1 takes the class id and position 2 the subject.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<ClassRoomEntry>() {
      @Override
      public ClassRoomEntry call() throws Exception {
        // The false flag asks for no in-memory copy, since the cursor is read in one forward step.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "school_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfClassCode = CursorUtil.getColumnIndexOrThrow(_cursor, "class_code");
          final ClassRoomEntry _result;
          // moveToFirst returns false on an empty result, which gives null; any rows after the
          // first are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
            final String _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
            final String _tmpSection = _cursor.getString(_cursorIndexOfSection);
            final long _tmpSchoolId = _cursor.getLong(_cursorIndexOfSchoolId);
            final String _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpClassCode = _cursor.getString(_cursorIndexOfClassCode);
            _result = new ClassRoomEntry(_tmpId,_tmpClassId,_tmpGrade,_tmpSection,_tmpSchoolId,_tmpSubject,_tmpClassCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same mapping as getClassRoom but matched on class_id alone and run inside a transaction; when
  // several rooms share the class_id, the first row the cursor yields is returned.
  @Override
  public Object getClassRoomByClassId(final long classId,
      final Continuation<? super ClassRoomEntry> $completion) {
    final String _sql = "SELECT `class_rooms`.`id` AS `id`, `class_rooms`.`class_id` AS `class_id`, `class_rooms`.`grade` AS `grade`, `class_rooms`.`section` AS `section`, `class_rooms`.`school_id` AS `school_id`, `class_rooms`.`subject` AS `subject`, `class_rooms`.`class_code` AS `class_code` FROM class_rooms where class_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The one bind argument fills the single placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, classId);
    return CoroutinesRoom.execute(__db, true, new Callable<ClassRoomEntry>() {
      @Override
      public ClassRoomEntry call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
            final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "school_id");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfClassCode = CursorUtil.getColumnIndexOrThrow(_cursor, "class_code");
            final ClassRoomEntry _result;
            // Only the first row is read; an empty cursor leaves the result null, and the
            // transaction is still marked successful before returning.
            if(_cursor.moveToFirst()) {
              final long _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
              final String _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
              final String _tmpSection = _cursor.getString(_cursorIndexOfSection);
              final long _tmpSchoolId = _cursor.getLong(_cursorIndexOfSchoolId);
              final String _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
              final String _tmpClassCode = _cursor.getString(_cursorIndexOfClassCode);
              _result = new ClassRoomEntry(_tmpId,_tmpClassId,_tmpGrade,_tmpSection,_tmpSchoolId,_tmpSubject,_tmpClassCode);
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

  // Builds at most one ClassDetailEntry for the class_id and subject pair, with its school, books,
  // students and teachers, and returns null when no room matches.
  @Override
  public Object getClassRoomDetail(final long id, final String subject,
      final Continuation<? super ClassDetailEntry> $completion) {
    final String _sql = "SELECT `class_rooms`.`id` AS `id`, `class_rooms`.`class_id` AS `class_id`, `class_rooms`.`grade` AS `grade`, `class_rooms`.`section` AS `section`, `class_rooms`.`school_id` AS `school_id`, `class_rooms`.`subject` AS `subject`, `class_rooms`.`class_code` AS `class_code` FROM class_rooms where class_id = ? and subject = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 binds the class id; position 2, set just below, binds the subject or NULL.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    return CoroutinesRoom.execute(__db, true, new Callable<ClassDetailEntry>() {
      @Override
      public ClassDetailEntry call() throws Exception {
        __db.beginTransaction();
        try {
          // The true flag allows an in-memory copy because the cursor is walked once for keys and
          // then again for the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
            final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "school_id");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfClassCode = CursorUtil.getColumnIndexOrThrow(_cursor, "class_code");
            final LongSparseArray<School> _collectionSchool = new LongSparseArray<School>();
            final LongSparseArray<ArrayList<BookEntry>> _collectionBooks = new LongSparseArray<ArrayList<BookEntry>>();
            final LongSparseArray<ArrayList<StudentUserEntry>> _collectionStudents = new LongSparseArray<ArrayList<StudentUserEntry>>();
            final LongSparseArray<ArrayList<TeacherUserEntry>> _collectionTeachers = new LongSparseArray<ArrayList<TeacherUserEntry>>();
            // Every matching row is scanned for keys, although only the first row is turned into a
            // result below.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfSchoolId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfSchoolId);
                _collectionSchool.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<BookEntry> _tmpBooksCollection = _collectionBooks.get(_tmpKey_1);
                if (_tmpBooksCollection == null) {
                  _tmpBooksCollection = new ArrayList<BookEntry>();
                  _collectionBooks.put(_tmpKey_1, _tmpBooksCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<StudentUserEntry> _tmpStudentsCollection = _collectionStudents.get(_tmpKey_2);
                if (_tmpStudentsCollection == null) {
                  _tmpStudentsCollection = new ArrayList<StudentUserEntry>();
                  _collectionStudents.put(_tmpKey_2, _tmpStudentsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<TeacherUserEntry> _tmpTeachersCollection = _collectionTeachers.get(_tmpKey_3);
                if (_tmpTeachersCollection == null) {
                  _tmpTeachersCollection = new ArrayList<TeacherUserEntry>();
                  _collectionTeachers.put(_tmpKey_3, _tmpTeachersCollection);
                }
              }
            }
            // Rewinds so that moveToFirst below lands on the same first row the key pass began
            // with.
            _cursor.moveToPosition(-1);
            __fetchRelationshipschoolsAscomStudyroomCoreDaoSchool(_collectionSchool);
            __fetchRelationshipbooksAscomStudyroomCoreDaoBookEntry(_collectionBooks);
            __fetchRelationshipstudentsAscomStudyroomCoreDaoStudentUserEntry(_collectionStudents);
            __fetchRelationshipteachersAscomStudyroomCoreDaoTeacherUserEntry(_collectionTeachers);
            final ClassDetailEntry _result;
            // Only the first row is mapped; an empty cursor gives null, and the relation maps
            // filled above are then discarded.
            if(_cursor.moveToFirst()) {
              final ClassRoomEntry _tmpClassRoom;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfClassId) && _cursor.isNull(_cursorIndexOfGrade) && _cursor.isNull(_cursorIndexOfSection) && _cursor.isNull(_cursorIndexOfSchoolId) && _cursor.isNull(_cursorIndexOfSubject) && _cursor.isNull(_cursorIndexOfClassCode))) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
                final String _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                final String _tmpSection = _cursor.getString(_cursorIndexOfSection);
                final long _tmpSchoolId = _cursor.getLong(_cursorIndexOfSchoolId);
                final String _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                final String _tmpClassCode = _cursor.getString(_cursorIndexOfClassCode);
                _tmpClassRoom = new ClassRoomEntry(_tmpId,_tmpClassId,_tmpGrade,_tmpSection,_tmpSchoolId,_tmpSubject,_tmpClassCode);
              }  else  {
                _tmpClassRoom = null;
              }
              final School _tmpSchool;
              // A null school_id on the row yields a null school without a map lookup.
              if (!_cursor.isNull(_cursorIndexOfSchoolId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfSchoolId);
                _tmpSchool = _collectionSchool.get(_tmpKey_4);
              }  else  {
                _tmpSchool = null;
              }
              ArrayList<BookEntry> _tmpBooksCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpBooksCollection_1 = _collectionBooks.get(_tmpKey_5);
              }
              // Each list falls back to an empty list, so the returned entry never holds a null
              // books, students or teachers collection.
              if (_tmpBooksCollection_1 == null) {
                _tmpBooksCollection_1 = new ArrayList();
              }
              ArrayList<StudentUserEntry> _tmpStudentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpStudentsCollection_1 = _collectionStudents.get(_tmpKey_6);
              }
              if (_tmpStudentsCollection_1 == null) {
                _tmpStudentsCollection_1 = new ArrayList();
              }
              ArrayList<TeacherUserEntry> _tmpTeachersCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpTeachersCollection_1 = _collectionTeachers.get(_tmpKey_7);
              }
              if (_tmpTeachersCollection_1 == null) {
                _tmpTeachersCollection_1 = new ArrayList();
              }
              _result = new ClassDetailEntry();
              _result.setClassRoom(_tmpClassRoom);
              _result.setSchool(_tmpSchool);
              _result.setBooks(_tmpBooksCollection_1);
              _result.setStudents(_tmpStudentsCollection_1);
              _result.setTeachers(_tmpTeachersCollection_1);
            } else {
              _result = null;
            }
            // The transaction is marked successful for both outcomes, the built entry and the null
            // result.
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

  // Overload matching on class_id alone; when several rooms share that class_id it returns the
  // detail for the first row the cursor yields, or null for no match.
  @Override
  public Object getClassRoomDetail(final long classId,
      final Continuation<? super ClassDetailEntry> $completion) {
    final String _sql = "SELECT `class_rooms`.`id` AS `id`, `class_rooms`.`class_id` AS `class_id`, `class_rooms`.`grade` AS `grade`, `class_rooms`.`section` AS `section`, `class_rooms`.`school_id` AS `school_id`, `class_rooms`.`subject` AS `subject`, `class_rooms`.`class_code` AS `class_code` FROM class_rooms where class_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    return CoroutinesRoom.execute(__db, true, new Callable<ClassDetailEntry>() {
      @Override
      public ClassDetailEntry call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
            final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "school_id");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfClassCode = CursorUtil.getColumnIndexOrThrow(_cursor, "class_code");
            final LongSparseArray<School> _collectionSchool = new LongSparseArray<School>();
            final LongSparseArray<ArrayList<BookEntry>> _collectionBooks = new LongSparseArray<ArrayList<BookEntry>>();
            final LongSparseArray<ArrayList<StudentUserEntry>> _collectionStudents = new LongSparseArray<ArrayList<StudentUserEntry>>();
            final LongSparseArray<ArrayList<TeacherUserEntry>> _collectionTeachers = new LongSparseArray<ArrayList<TeacherUserEntry>>();
            // Every row here carries the same class_id, so each class-keyed map ends up with at
            // most that one key, plus one school key per distinct school_id among the rows.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfSchoolId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfSchoolId);
                _collectionSchool.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<BookEntry> _tmpBooksCollection = _collectionBooks.get(_tmpKey_1);
                if (_tmpBooksCollection == null) {
                  _tmpBooksCollection = new ArrayList<BookEntry>();
                  _collectionBooks.put(_tmpKey_1, _tmpBooksCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<StudentUserEntry> _tmpStudentsCollection = _collectionStudents.get(_tmpKey_2);
                if (_tmpStudentsCollection == null) {
                  _tmpStudentsCollection = new ArrayList<StudentUserEntry>();
                  _collectionStudents.put(_tmpKey_2, _tmpStudentsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<TeacherUserEntry> _tmpTeachersCollection = _collectionTeachers.get(_tmpKey_3);
                if (_tmpTeachersCollection == null) {
                  _tmpTeachersCollection = new ArrayList<TeacherUserEntry>();
                  _collectionTeachers.put(_tmpKey_3, _tmpTeachersCollection);
                }
              }
            }
            // Rewinds after the key pass so the result below is built from the first row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipschoolsAscomStudyroomCoreDaoSchool(_collectionSchool);
            __fetchRelationshipbooksAscomStudyroomCoreDaoBookEntry(_collectionBooks);
            __fetchRelationshipstudentsAscomStudyroomCoreDaoStudentUserEntry(_collectionStudents);
            __fetchRelationshipteachersAscomStudyroomCoreDaoTeacherUserEntry(_collectionTeachers);
            final ClassDetailEntry _result;
            // Rows after the first are not mapped; with no rows the result is null.
            if(_cursor.moveToFirst()) {
              final ClassRoomEntry _tmpClassRoom;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfClassId) && _cursor.isNull(_cursorIndexOfGrade) && _cursor.isNull(_cursorIndexOfSection) && _cursor.isNull(_cursorIndexOfSchoolId) && _cursor.isNull(_cursorIndexOfSubject) && _cursor.isNull(_cursorIndexOfClassCode))) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
                final String _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                final String _tmpSection = _cursor.getString(_cursorIndexOfSection);
                final long _tmpSchoolId = _cursor.getLong(_cursorIndexOfSchoolId);
                final String _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                final String _tmpClassCode = _cursor.getString(_cursorIndexOfClassCode);
                _tmpClassRoom = new ClassRoomEntry(_tmpId,_tmpClassId,_tmpGrade,_tmpSection,_tmpSchoolId,_tmpSubject,_tmpClassCode);
              }  else  {
                _tmpClassRoom = null;
              }
              final School _tmpSchool;
              if (!_cursor.isNull(_cursorIndexOfSchoolId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfSchoolId);
                _tmpSchool = _collectionSchool.get(_tmpKey_4);
              }  else  {
                _tmpSchool = null;
              }
              ArrayList<BookEntry> _tmpBooksCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpBooksCollection_1 = _collectionBooks.get(_tmpKey_5);
              }
              if (_tmpBooksCollection_1 == null) {
                _tmpBooksCollection_1 = new ArrayList();
              }
              ArrayList<StudentUserEntry> _tmpStudentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpStudentsCollection_1 = _collectionStudents.get(_tmpKey_6);
              }
              if (_tmpStudentsCollection_1 == null) {
                _tmpStudentsCollection_1 = new ArrayList();
              }
              ArrayList<TeacherUserEntry> _tmpTeachersCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpTeachersCollection_1 = _collectionTeachers.get(_tmpKey_7);
              }
              if (_tmpTeachersCollection_1 == null) {
                _tmpTeachersCollection_1 = new ArrayList();
              }
              _result = new ClassDetailEntry();
              _result.setClassRoom(_tmpClassRoom);
              _result.setSchool(_tmpSchool);
              _result.setBooks(_tmpBooksCollection_1);
              _result.setStudents(_tmpStudentsCollection_1);
              _result.setTeachers(_tmpTeachersCollection_1);
            } else {
              _result = null;
            }
            // The successful flag covers both outcomes; endTransaction below commits, or rolls
            // back if any step before this threw.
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

  // Fills each key of _map with the schools row whose school_id equals it, working on the caller's
  // map in place; keys with no matching row keep their null value.
  private void __fetchRelationshipschoolsAscomStudyroomCoreDaoSchool(
      final LongSparseArray<School> _map) {
    // An empty map means no row had a school_id, so no query is issued.
    if (_map.isEmpty()) {
      return;
    }
    // Over the limit, keys are split into chunks of MAX_BIND_PARAMETER_CNT and this method
    // recurses on each chunk; with a limit of 999, 2100 keys become chunks of 999, 999 and 102,
    // each under the limit, so each recursive call takes the direct query path.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks to stay under SQLite's bind parameter limit
      LongSparseArray<School> _tmpInnerMap = new LongSparseArray<School>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk values start as null; because the chunk is a separate map, its filled values are
        // copied back into _map with putAll after each recursive call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipschoolsAscomStudyroomCoreDaoSchool(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<School>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last, partial chunk, which exists whenever the key count is not an exact
      // multiple of the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipschoolsAscomStudyroomCoreDaoSchool(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // Builds an IN list with one placeholder per key; three keys give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`school_id`,`name`,`address`,`city`,`state` FROM `schools` WHERE `school_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Every argument is a key; no other parameter comes before the IN list, so the count equals
    // the map size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's ascending key order; IN needs only that each key is bound once.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Opens no transaction of its own and relies on the caller's.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "school_id");
      // Without a school_id column no row can be matched to a key, so the map keeps its null
      // values.
      if (_itemKeyIndex == -1) {
        return;
      }
      // getColumnIndex returns -1 for an absent column instead of throwing; each field below then
      // falls back to 0 or null.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndex(_cursor, "school_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // containsKey skips rows for keys that were not requested; when several rows share a
          // school_id, the last one read overwrites the earlier ones.
          if (_map.containsKey(_tmpKey)) {
            final School _item_1;
            final int _tmpId;
            // id is read as an int while school_id is read as a long, matching the parameter types
            // of the School constructor.
            _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId);
            final long _tmpSchoolId;
            _tmpSchoolId = _cursorIndexOfSchoolId == -1 ? 0L : _cursor.getLong(_cursorIndexOfSchoolId);
            final String _tmpName;
            _tmpName = _cursorIndexOfName == -1 ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = _cursorIndexOfAddress == -1 ? null : _cursor.getString(_cursorIndexOfAddress);
            final String _tmpCity;
            _tmpCity = _cursorIndexOfCity == -1 ? null : _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursorIndexOfState == -1 ? null : _cursor.getString(_cursorIndexOfState);
            _item_1 = new School(_tmpId,_tmpSchoolId,_tmpName,_tmpAddress,_tmpCity,_tmpState);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends a BookEntry to the list stored under each row's class_id; those lists are the same
  // objects the caller placed in the map, so results reach the caller through them.
  private void __fetchRelationshipbooksAscomStudyroomCoreDaoBookEntry(
      final LongSparseArray<ArrayList<BookEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks to stay under SQLite's bind parameter limit
      LongSparseArray<ArrayList<BookEntry>> _tmpInnerMap = new LongSparseArray<ArrayList<BookEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunks copy both the key and the list reference, so the recursive call appends straight
        // into the caller's lists and, unlike the school and user helpers, needs no putAll back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipbooksAscomStudyroomCoreDaoBookEntry(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<BookEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys of the last, partial chunk.
      if (_tmpIndex > 0) {
        __fetchRelationshipbooksAscomStudyroomCoreDaoBookEntry(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only class_id is filtered on here, so a class's books from every subject are gathered into
    // its list.
    _stringBuilder.append("SELECT `id`,`subject`,`class_id`,`book_id`,`book_name`,`book_image`,`publisher_name` FROM `books` WHERE `class_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "class_id");
      // Without a class_id column no row can be matched, so every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndex(_cursor, "subject");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndex(_cursor, "class_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndex(_cursor, "book_id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndex(_cursor, "book_name");
      final int _cursorIndexOfBookImage = CursorUtil.getColumnIndex(_cursor, "book_image");
      final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndex(_cursor, "publisher_name");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A null list means this class_id was not requested, so the row is skipped; matching
          // rows are appended in cursor order, so a class with three books gets a three-element
          // list.
          final ArrayList<BookEntry> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final BookEntry _item_1;
            final long _tmpId;
            // Absent columns fall back to 0 for longs and null for strings, so a BookEntry is
            // still built.
            _tmpId = _cursorIndexOfId == -1 ? 0L : _cursor.getLong(_cursorIndexOfId);
            final String _tmpSubject;
            _tmpSubject = _cursorIndexOfSubject == -1 ? null : _cursor.getString(_cursorIndexOfSubject);
            final long _tmpClassId;
            _tmpClassId = _cursorIndexOfClassId == -1 ? 0L : _cursor.getLong(_cursorIndexOfClassId);
            final String _tmpBookId;
            _tmpBookId = _cursorIndexOfBookId == -1 ? null : _cursor.getString(_cursorIndexOfBookId);
            final String _tmpBookName;
            _tmpBookName = _cursorIndexOfBookName == -1 ? null : _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookImage;
            _tmpBookImage = _cursorIndexOfBookImage == -1 ? null : _cursor.getString(_cursorIndexOfBookImage);
            final String _tmpPublisherName;
            _tmpPublisherName = _cursorIndexOfPublisherName == -1 ? null : _cursor.getString(_cursorIndexOfPublisherName);
            _item_1 = new BookEntry(_tmpId,_tmpSubject,_tmpClassId,_tmpBookId,_tmpBookName,_tmpBookImage,_tmpPublisherName);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same pattern as the schools helper, keyed by user_id: each requested key ends up holding the
  // users row with that user_id, or null if there is none.
  private void __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(
      final LongSparseArray<UserEntry> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks to stay under SQLite's bind parameter limit
      LongSparseArray<UserEntry> _tmpInnerMap = new LongSparseArray<UserEntry>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk values start as null and are filled by the recursive call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(_tmpInnerMap);
          // putAll copies the filled chunk values back into the caller's map, since the chunk is a
          // separate map.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<UserEntry>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the final, partial chunk of user keys.
      if (_tmpIndex > 0) {
        __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per requested user_id; the users columns map onto the three UserEntry
    // constructor arguments.
    _stringBuilder.append("SELECT `user_id`,`user_name`,`profile_pic` FROM `users` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      // Without a user_id column nothing can be matched, so every user entry stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(_cursor, "user_name");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndex(_cursor, "profile_pic");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only requested keys are written; a duplicate user_id row overwrites the earlier one.
          if (_map.containsKey(_tmpKey)) {
            final UserEntry _item_1;
            final long _tmpUserId;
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
      _cursor.close();
    }
  }

  // Appends one StudentUserEntry per students row to the list under its class_id, pairing each
  // students row with its users row through a nested users fetch.
  private void __fetchRelationshipstudentsAscomStudyroomCoreDaoStudentUserEntry(
      final LongSparseArray<ArrayList<StudentUserEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks to stay under SQLite's bind parameter limit
      LongSparseArray<ArrayList<StudentUserEntry>> _tmpInnerMap = new LongSparseArray<ArrayList<StudentUserEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // As in the books helper, chunks share the caller's list objects, so results need no
        // copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipstudentsAscomStudyroomCoreDaoStudentUserEntry(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<StudentUserEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipstudentsAscomStudyroomCoreDaoStudentUserEntry(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filtered on class_id; user_id is read from the returned rows to drive the nested users
    // lookup.
    _stringBuilder.append("SELECT `id`,`user_id`,`class_id` FROM `students` WHERE `class_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The true flag allows an in-memory copy because this cursor is walked twice below.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "class_id");
      // Without a class_id column no students row can be placed in a list, so the method returns
      // before the users fetch.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndex(_cursor, "class_id");
      // Collects the distinct user_id values of every returned row before any entry is built, so
      // one users query covers all students.
      final LongSparseArray<UserEntry> _collectionUser = new LongSparseArray<UserEntry>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _collectionUser.put(_tmpKey_1, null);
        }
      }
      // Rewinds so the building pass starts from the first row again.
      _cursor.moveToPosition(-1);
      // Must finish before the second loop, which reads this map to attach users.
      __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(_collectionUser);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A null list means this class_id was not requested, so the row is skipped.
          final ArrayList<StudentUserEntry> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final StudentUserEntry _item_1;
            final StudentEntry _tmpStudentEntry;
            // The StudentEntry is null only when all three columns are absent or null; otherwise
            // each present column is read and absent ones default to 0.
            if (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)
                || _cursorIndexOfUserId != -1 && !_cursor.isNull(_cursorIndexOfUserId)
                || _cursorIndexOfClassId != -1 && !_cursor.isNull(_cursorIndexOfClassId)) {
              final long _tmpId;
              _tmpId = _cursorIndexOfId == -1 ? 0L : _cursor.getLong(_cursorIndexOfId);
              final long _tmpUserId_1;
              _tmpUserId_1 = _cursorIndexOfUserId == -1 ? 0L : _cursor.getLong(_cursorIndexOfUserId);
              final long _tmpClassId;
              _tmpClassId = _cursorIndexOfClassId == -1 ? 0L : _cursor.getLong(_cursorIndexOfClassId);
              _tmpStudentEntry = new StudentEntry(_tmpId,_tmpUserId_1,_tmpClassId);
            }  else  {
              _tmpStudentEntry = null;
            }
            final UserEntry _tmpUserEntry;
            // A student whose user_id has no users row gets a null user entry, because that key
            // was stored with null and never replaced.
            if (!_cursor.isNull(_cursorIndexOfUserId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
              _tmpUserEntry = _collectionUser.get(_tmpKey_2);
            }  else  {
              _tmpUserEntry = null;
            }
            _item_1 = new StudentUserEntry();
            _item_1.setStudentEntry(_tmpStudentEntry);
            _item_1.setUserEntry(_tmpUserEntry);
            // Entries are appended in cursor order; a class with two students gets a two-element
            // list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same two-pass pattern as the students helper, run over the teachers table, which also carries
  // a subject column.
  private void __fetchRelationshipteachersAscomStudyroomCoreDaoTeacherUserEntry(
      final LongSparseArray<ArrayList<TeacherUserEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks to stay under SQLite's bind parameter limit
      LongSparseArray<ArrayList<TeacherUserEntry>> _tmpInnerMap = new LongSparseArray<ArrayList<TeacherUserEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunks share the caller's list objects, so the recursive calls append directly into
        // them.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipteachersAscomStudyroomCoreDaoTeacherUserEntry(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<TeacherUserEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipteachersAscomStudyroomCoreDaoTeacherUserEntry(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filtered only on class_id, so teachers of every subject in a class land in that class's
    // list.
    _stringBuilder.append("SELECT `id`,`user_id`,`subject`,`class_id` FROM `teachers` WHERE `class_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The true flag allows an in-memory copy because the cursor is walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "class_id");
      // Without a class_id column no teachers row can be placed, so the method returns before the
      // users fetch.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndex(_cursor, "subject");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndex(_cursor, "class_id");
      // Holds the distinct user_id values of all returned teachers rows, filled by one users fetch
      // before any entry is built.
      final LongSparseArray<UserEntry> _collectionUser = new LongSparseArray<UserEntry>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _collectionUser.put(_tmpKey_1, null);
        }
      }
      // Rewinds so the building pass starts from the first row again.
      _cursor.moveToPosition(-1);
      // Must complete before the second loop, which looks users up in this map.
      __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(_collectionUser);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<TeacherUserEntry> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final TeacherUserEntry _item_1;
            final TeacherEntry _tmpTeacherEntry;
            // The TeacherEntry is null only when id, user_id, subject and class_id are all absent
            // or null; otherwise absent longs default to 0 and an absent subject to null.
            if (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)
                || _cursorIndexOfUserId != -1 && !_cursor.isNull(_cursorIndexOfUserId)
                || _cursorIndexOfSubject != -1 && !_cursor.isNull(_cursorIndexOfSubject)
                || _cursorIndexOfClassId != -1 && !_cursor.isNull(_cursorIndexOfClassId)) {
              final long _tmpId;
              _tmpId = _cursorIndexOfId == -1 ? 0L : _cursor.getLong(_cursorIndexOfId);
              final long _tmpUserId_1;
              _tmpUserId_1 = _cursorIndexOfUserId == -1 ? 0L : _cursor.getLong(_cursorIndexOfUserId);
              final String _tmpSubject;
              _tmpSubject = _cursorIndexOfSubject == -1 ? null : _cursor.getString(_cursorIndexOfSubject);
              final long _tmpClassId;
              _tmpClassId = _cursorIndexOfClassId == -1 ? 0L : _cursor.getLong(_cursorIndexOfClassId);
              _tmpTeacherEntry = new TeacherEntry(_tmpId,_tmpUserId_1,_tmpSubject,_tmpClassId);
            }  else  {
              _tmpTeacherEntry = null;
            }
            final UserEntry _tmpUserEntry;
            // A null user_id, or one with no users row, leaves the user entry null.
            if (!_cursor.isNull(_cursorIndexOfUserId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
              _tmpUserEntry = _collectionUser.get(_tmpKey_2);
            }  else  {
              _tmpUserEntry = null;
            }
            _item_1 = new TeacherUserEntry();
            _item_1.setTeacherEntry(_tmpTeacherEntry);
            _item_1.setUserEntry(_tmpUserEntry);
            // Entries are appended in cursor order into the list the caller put in the map for
            // this class_id.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
