/*
 * Stores and reads class_rooms rows in the RoomDatabase given to the constructor, turning
 * ClassRoomEntry values into SQL parameters and cursor rows back into ClassRoomEntry or
 * ClassDetailEntry objects. Writes use insertion, deletion and update adapters plus one shared
 * DELETE statement, all built once in the constructor against the same database. Suspending
 * methods pass a Callable to CoroutinesRoom.execute, and each write runs between beginTransaction
 * and endTransaction, committing only after setTransactionSuccessful. The detail readers query
 * class_rooms, gather school ids and class ids from every row, and call the private relationship
 * loaders to fill schools, books, students and teachers in batches. A second pass over the same
 * cursor then assembles each ClassDetailEntry, and the student and teacher loaders in turn call
 * the user loader for the users table.
 */
package com.fenvevex.teacherapp.domain.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
 * Implements ClassRoomDao over a single RoomDatabase, so every method and loader below reads and
 * writes through __db.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassRoomDao_StudentDatabase_Impl implements ClassRoomDao {
  // Database that every adapter, statement and query in this class runs against; the relationship
  // loaders are called inside callables that already hold a transaction on it, so their reads
  // happen inside that transaction.
  private final RoomDatabase __db;

  // Insert adapter for ClassRoomEntry; its insert calls return the new row id for each entry.
  private final EntityInsertionAdapter<ClassRoomEntry> __insertionAdapterOfClassRoomEntry;

  // Deletes by primary key id only; the other fields of the passed entry play no part.
  private final EntityDeletionOrUpdateAdapter<ClassRoomEntry> __deletionAdapterOfClassRoomEntry;

  // Rewrites every column of the row whose id matches the entry's id.
  private final EntityDeletionOrUpdateAdapter<ClassRoomEntry> __updateAdapterOfClassRoomEntry;

  // Deletes by class_id rather than id, so one call removes every row that shares that class_id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteClassRoom;

  // Builds the three adapters and the shared statement once; they all take the same __db that the
  // methods below open transactions on.
  public ClassRoomDao_StudentDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassRoomEntry = new EntityInsertionAdapter<ClassRoomEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so an entry that has no id yet is not stored with
        // id 0. OR IGNORE turns a conflicting insert into a no-op, and the row id returned for it
        // is then -1.
        return "INSERT OR IGNORE INTO `class_rooms` (`id`,`class_id`,`grade`,`section`,`school_id`,`subject`,`class_code`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Binds parameters 1 to 7 in the column order of the INSERT; each nullable string goes
      // through bindNull, because the Android bindString rejects null values.
      @Override
      public void bind(SupportSQLiteStatement stmt, ClassRoomEntry value) {
        // Bound as it is; the nullif in the SQL, not this line, is what maps 0 to NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getClassId());
        // grade, section, subject and class_code may be null and are stored as SQL NULL; id,
        // class_id and school_id are primitive longs and never are.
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
        // school_id is a primitive long, so it is always bound as a number, 0 included, and never
        // as NULL.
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
        // Matches on id alone; if no row has that id, nothing is deleted and no error is raised.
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
        // OR ABORT: a constraint failure throws and undoes this statement's changes; the
        // transaction in update() then ends without being marked successful.
        return "UPDATE OR ABORT `class_rooms` SET `id` = ?,`class_id` = ?,`grade` = ?,`section` = ?,`school_id` = ?,`subject` = ?,`class_code` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassRoomEntry value) {
        // Parameter 1 sets id and parameter 8 selects the row by the same id value, so this update
        // never changes an entry's id.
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
        // Selects the row by id; an entry whose id matches no row updates nothing and raises no
        // error.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteClassRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the class_id; every row with that class_id is removed, whatever its
        // subject or id.
        final String _query = "DELETE FROM class_rooms WHERE class_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ClassRoomEntry classRoom, final Continuation<? super Long> $completion) {
    // true asks CoroutinesRoom to run the callable on the transaction executor, to match the
    // transaction opened inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful before the return is what lets endTransaction commit; an
        // exception skips it, so the insert is rolled back.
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

  @Override
  public List<Long> insert(final List<? extends ClassRoomEntry> classRooms) {
    // Room throws here when the calling thread carries a suspending transaction's context without
    // being inside that transaction, rather than let this write run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entry goes through the same bind() as the single insert, so the nullif and OR IGNORE
      // rules apply to each one.
      List<Long> _result = __insertionAdapterOfClassRoomEntry.insertAndReturnIdsList(classRooms);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final ClassRoomEntry classRoom, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfClassRoomEntry.handle(classRoom);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ClassRoomEntry classRoom, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint failure throws out of handle, which skips setTransactionSuccessful so
          // endTransaction rolls the update back.
          __updateAdapterOfClassRoomEntry.handle(classRoom);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteClassRoom(final long class_id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement; it has to be released in the finally below so later
        // calls can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClassRoom.acquire();
        int _argIndex = 1;
        // Bound before the transaction opens; the value is only used by executeUpdateDelete inside
        // it.
        _stmt.bindLong(_argIndex, class_id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement is returned whether the delete
          // succeeded or threw.
          __preparedStmtOfDeleteClassRoom.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getClassRooms(final Continuation<? super List<ClassDetailEntry>> $completion) {
    final String _sql = "SELECT `class_rooms`.`id` AS `id`, `class_rooms`.`class_id` AS `class_id`, `class_rooms`.`grade` AS `grade`, `class_rooms`.`section` AS `section`, `class_rooms`.`school_id` AS `school_id`, `class_rooms`.`subject` AS `subject`, `class_rooms`.`class_code` AS `class_code` FROM class_rooms";
    // Zero bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, true, new Callable<List<ClassDetailEntry>>() {
      @Override
      public List<ClassDetailEntry> call() throws Exception {
        // The class_rooms query and the four relationship loaders all read inside this one
        // transaction, so all of their queries see the same state of the database.
        __db.beginTransaction();
        try {
          // The true argument lets Room hand back a copied cursor; this cursor is walked twice,
          // once to gather keys and once to build the results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow throws if a selected column is missing, whereas the
            // relationship loaders fall back to 0 or null instead.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
            final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "school_id");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfClassCode = CursorUtil.getColumnIndexOrThrow(_cursor, "class_code");
            // Key maps for the relation lookups: schools keyed by school_id; books, students and
            // teachers each keyed by class_id. Values start as null or as empty lists and are
            // filled in by the loaders.
            final LongSparseArray<School> _collectionSchools = new LongSparseArray<School>();
            final LongSparseArray<ArrayList<BookEntry>> _collectionBooks = new LongSparseArray<ArrayList<BookEntry>>();
            final LongSparseArray<ArrayList<StudentUserEntry>> _collectionStudents = new LongSparseArray<ArrayList<StudentUserEntry>>();
            final LongSparseArray<ArrayList<TeacherUserEntry>> _collectionTeachers = new LongSparseArray<ArrayList<TeacherUserEntry>>();
            // First pass, which only collects distinct keys: several rows with the same school_id
            // add that key once, and several rows with the same class_id share a single list per
            // relation.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfSchoolId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfSchoolId);
                // A null value marks the key as wanted; the school loader replaces it with the
                // School it finds.
                _collectionSchools.put(_tmpKey, null);
              }
              final long _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfClassId);
                // Reuses the list if an earlier row had this class_id; for example, rows (class_id
                // 7, Math) and (class_id 7, Art) both map to the one list stored under key 7.
                ArrayList<BookEntry> _collection = _collectionBooks.get(_tmpKey_1);
                if (_collection == null) {
                  _collection = new ArrayList<BookEntry>();
                  _collectionBooks.put(_tmpKey_1, _collection);
                }
              }
              final long _tmpKey_2;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<StudentUserEntry> _collection_1 = _collectionStudents.get(_tmpKey_2);
                if (_collection_1 == null) {
                  _collection_1 = new ArrayList<StudentUserEntry>();
                  _collectionStudents.put(_tmpKey_2, _collection_1);
                }
              }
              final long _tmpKey_3;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<TeacherUserEntry> _collection_2 = _collectionTeachers.get(_tmpKey_3);
                if (_collection_2 == null) {
                  _collection_2 = new ArrayList<TeacherUserEntry>();
                  _collectionTeachers.put(_tmpKey_3, _collection_2);
                }
              }
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row
            // one; without it, that loop would see no rows.
            _cursor.moveToPosition(-1);
            // Fills the key maps in place: School values replace the nulls, and book, student and
            // teacher entries are appended to the lists already stored under each class_id.
            __fetchRelationshipschoolsAscomStudyroomCoreDaoSchool(_collectionSchools);
            __fetchRelationshipbooksAscomStudyroomCoreDaoBookEntry(_collectionBooks);
            __fetchRelationshipstudentsAscomStudyroomCoreDaoStudentUserEntry(_collectionStudents);
            __fetchRelationshipteachersAscomStudyroomCoreDaoTeacherUserEntry(_collectionTeachers);
            // Sized by the row count, since the result holds exactly one entry per class_rooms
            // row.
            final List<ClassDetailEntry> _result = new ArrayList<ClassDetailEntry>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ClassDetailEntry _item;
              final ClassRoomEntry _tmpClassRoom;
              // A row whose seven columns are all NULL yields a null classRoom rather than an
              // entry made of zeros and nulls.
              if (((_cursor.isNull(_cursorIndexOfId)) && (_cursor.isNull(_cursorIndexOfClassId)) && (_cursor.isNull(_cursorIndexOfGrade)) && (_cursor.isNull(_cursorIndexOfSection)) && (_cursor.isNull(_cursorIndexOfSchoolId)) && (_cursor.isNull(_cursorIndexOfSubject)) && (_cursor.isNull(_cursorIndexOfClassCode)))) {
                _tmpClassRoom = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpClassId;
                _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
                final String _tmpGrade;
                _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                final String _tmpSection;
                _tmpSection = _cursor.getString(_cursorIndexOfSection);
                final long _tmpSchoolId;
                _tmpSchoolId = _cursor.getLong(_cursorIndexOfSchoolId);
                final String _tmpSubject;
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                final String _tmpClassCode;
                _tmpClassCode = _cursor.getString(_cursorIndexOfClassCode);
                _tmpClassRoom = new ClassRoomEntry(_tmpId,_tmpClassId,_tmpGrade,_tmpSection,_tmpSchoolId,_tmpSubject,_tmpClassCode);
              }
              // Looked up by school_id; the result is null when the school loader found no schools
              // row for that id.
              final School _tmpSchool;
              if (!_cursor.isNull(_cursorIndexOfSchoolId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfSchoolId);
                _tmpSchool = _collectionSchools.get(_tmpKey_4);
              } else {
                _tmpSchool = null;
              }
              // Books are matched by class_id only, so every row sharing that class_id gets the
              // same list object, whatever its subject.
              ArrayList<BookEntry> _tmpBooksCollection;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpBooksCollection = _collectionBooks.get(_tmpKey_5);
              } else {
                _tmpBooksCollection = null;
              }
              // Falls back to a new empty list, so setBooks never receives null, even for a NULL
              // class_id.
              if(_tmpBooksCollection == null) {
                _tmpBooksCollection = new ArrayList<BookEntry>();
              }
              ArrayList<StudentUserEntry> _tmpStudentsCollection;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_6;
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpStudentsCollection = _collectionStudents.get(_tmpKey_6);
              } else {
                _tmpStudentsCollection = null;
              }
              // Same empty-list fallback for students, so setStudents never receives null.
              if(_tmpStudentsCollection == null) {
                _tmpStudentsCollection = new ArrayList<StudentUserEntry>();
              }
              ArrayList<TeacherUserEntry> _tmpTeachersCollection;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_7;
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpTeachersCollection = _collectionTeachers.get(_tmpKey_7);
              } else {
                _tmpTeachersCollection = null;
              }
              // Same empty-list fallback for teachers, so setTeachers never receives null.
              if(_tmpTeachersCollection == null) {
                _tmpTeachersCollection = new ArrayList<TeacherUserEntry>();
              }
              // Assembled through setters; the lists passed in are the ones held in the key maps,
              // so entries with the same class_id share them.
              _item = new ClassDetailEntry();
              _item.setClassRoom(_tmpClassRoom);
              _item.setSchool(_tmpSchool);
              _item.setBooks(_tmpBooksCollection);
              _item.setStudents(_tmpStudentsCollection);
              _item.setTeachers(_tmpTeachersCollection);
              _result.add(_item);
            }
            // Marks the read-only transaction successful before returning; endTransaction in the
            // outer finally then commits, while an exception rolls it back with nothing written.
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

  @Override
  public Object getClassRoom(final long class_id, final String subject,
      final Continuation<? super ClassRoomEntry> $completion) {
    final String _sql = "SELECT `class_rooms`.`id` AS `id`, `class_rooms`.`class_id` AS `class_id`, `class_rooms`.`grade` AS `grade`, `class_rooms`.`section` AS `section`, `class_rooms`.`school_id` AS `school_id`, `class_rooms`.`subject` AS `subject`, `class_rooms`.`class_code` AS `class_code` FROM class_rooms where class_id = ? and subject = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, class_id);
    _argIndex = 2;
    // A null subject binds SQL NULL; because subject = NULL is never true in SQL, that case always
    // returns null.
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<ClassRoomEntry>() {
      @Override
      public ClassRoomEntry call() throws Exception {
        // false: the cursor is read once from its first row, so no copy is asked for.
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
          // Only the first row is used; any further rows with the same class_id and subject are
          // ignored, and which one comes first is up to SQLite, since the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpClassId;
            _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
            final String _tmpGrade;
            _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
            final String _tmpSection;
            _tmpSection = _cursor.getString(_cursorIndexOfSection);
            final long _tmpSchoolId;
            _tmpSchoolId = _cursor.getLong(_cursorIndexOfSchoolId);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpClassCode;
            _tmpClassCode = _cursor.getString(_cursorIndexOfClassCode);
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

  @Override
  public Object getClassRoomByClassId(final long class_id,
      final Continuation<? super ClassRoomEntry> $completion) {
    final String _sql = "SELECT `class_rooms`.`id` AS `id`, `class_rooms`.`class_id` AS `class_id`, `class_rooms`.`grade` AS `grade`, `class_rooms`.`section` AS `section`, `class_rooms`.`school_id` AS `school_id`, `class_rooms`.`subject` AS `subject`, `class_rooms`.`class_code` AS `class_code` FROM class_rooms where class_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, class_id);
    return CoroutinesRoom.execute(__db, true, new Callable<ClassRoomEntry>() {
      @Override
      public ClassRoomEntry call() throws Exception {
        // The single query runs inside a transaction, which commits in the finally below once
        // setTransactionSuccessful has run.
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
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpClassId;
              _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
              final String _tmpGrade;
              _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
              final String _tmpSection;
              _tmpSection = _cursor.getString(_cursorIndexOfSection);
              final long _tmpSchoolId;
              _tmpSchoolId = _cursor.getLong(_cursorIndexOfSchoolId);
              final String _tmpSubject;
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
              final String _tmpClassCode;
              _tmpClassCode = _cursor.getString(_cursorIndexOfClassCode);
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

  @Override
  public Object getClassRoomDetail(final long class_id, final String subject,
      final Continuation<? super ClassDetailEntry> $completion) {
    final String _sql = "SELECT `class_rooms`.`id` AS `id`, `class_rooms`.`class_id` AS `class_id`, `class_rooms`.`grade` AS `grade`, `class_rooms`.`section` AS `section`, `class_rooms`.`school_id` AS `school_id`, `class_rooms`.`subject` AS `subject`, `class_rooms`.`class_code` AS `class_code` FROM class_rooms where class_id = ? and subject = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, class_id);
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
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
            final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "school_id");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfClassCode = CursorUtil.getColumnIndexOrThrow(_cursor, "class_code");
            final LongSparseArray<School> _collectionSchools = new LongSparseArray<School>();
            final LongSparseArray<ArrayList<BookEntry>> _collectionBooks = new LongSparseArray<ArrayList<BookEntry>>();
            final LongSparseArray<ArrayList<StudentUserEntry>> _collectionStudents = new LongSparseArray<ArrayList<StudentUserEntry>>();
            final LongSparseArray<ArrayList<TeacherUserEntry>> _collectionTeachers = new LongSparseArray<ArrayList<TeacherUserEntry>>();
            // Keys are gathered from every matching row even though only the first row is built;
            // because the query fixes class_id, each of the three list maps ends up with at most
            // one key.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfSchoolId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfSchoolId);
                _collectionSchools.put(_tmpKey, null);
              }
              final long _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<BookEntry> _collection = _collectionBooks.get(_tmpKey_1);
                if (_collection == null) {
                  _collection = new ArrayList<BookEntry>();
                  _collectionBooks.put(_tmpKey_1, _collection);
                }
              }
              final long _tmpKey_2;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<StudentUserEntry> _collection_1 = _collectionStudents.get(_tmpKey_2);
                if (_collection_1 == null) {
                  _collection_1 = new ArrayList<StudentUserEntry>();
                  _collectionStudents.put(_tmpKey_2, _collection_1);
                }
              }
              final long _tmpKey_3;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<TeacherUserEntry> _collection_2 = _collectionTeachers.get(_tmpKey_3);
                if (_collection_2 == null) {
                  _collection_2 = new ArrayList<TeacherUserEntry>();
                  _collectionTeachers.put(_tmpKey_3, _collection_2);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipschoolsAscomStudyroomCoreDaoSchool(_collectionSchools);
            __fetchRelationshipbooksAscomStudyroomCoreDaoBookEntry(_collectionBooks);
            __fetchRelationshipstudentsAscomStudyroomCoreDaoStudentUserEntry(_collectionStudents);
            __fetchRelationshipteachersAscomStudyroomCoreDaoTeacherUserEntry(_collectionTeachers);
            final ClassDetailEntry _result;
            // moveToFirst after the rewind moves to the first row; a false result means no row
            // matched, and the method returns null.
            if(_cursor.moveToFirst()) {
              final ClassRoomEntry _tmpClassRoom;
              if (((_cursor.isNull(_cursorIndexOfId)) && (_cursor.isNull(_cursorIndexOfClassId)) && (_cursor.isNull(_cursorIndexOfGrade)) && (_cursor.isNull(_cursorIndexOfSection)) && (_cursor.isNull(_cursorIndexOfSchoolId)) && (_cursor.isNull(_cursorIndexOfSubject)) && (_cursor.isNull(_cursorIndexOfClassCode)))) {
                _tmpClassRoom = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpClassId;
                _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
                final String _tmpGrade;
                _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                final String _tmpSection;
                _tmpSection = _cursor.getString(_cursorIndexOfSection);
                final long _tmpSchoolId;
                _tmpSchoolId = _cursor.getLong(_cursorIndexOfSchoolId);
                final String _tmpSubject;
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                final String _tmpClassCode;
                _tmpClassCode = _cursor.getString(_cursorIndexOfClassCode);
                _tmpClassRoom = new ClassRoomEntry(_tmpId,_tmpClassId,_tmpGrade,_tmpSection,_tmpSchoolId,_tmpSubject,_tmpClassCode);
              }
              final School _tmpSchool;
              if (!_cursor.isNull(_cursorIndexOfSchoolId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfSchoolId);
                _tmpSchool = _collectionSchools.get(_tmpKey_4);
              } else {
                _tmpSchool = null;
              }
              ArrayList<BookEntry> _tmpBooksCollection;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfClassId);
                // Books are keyed by class_id alone, so this list holds the books of every subject
                // stored for the class, not only those of the subject argument.
                _tmpBooksCollection = _collectionBooks.get(_tmpKey_5);
              } else {
                _tmpBooksCollection = null;
              }
              if(_tmpBooksCollection == null) {
                _tmpBooksCollection = new ArrayList<BookEntry>();
              }
              ArrayList<StudentUserEntry> _tmpStudentsCollection;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_6;
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpStudentsCollection = _collectionStudents.get(_tmpKey_6);
              } else {
                _tmpStudentsCollection = null;
              }
              if(_tmpStudentsCollection == null) {
                _tmpStudentsCollection = new ArrayList<StudentUserEntry>();
              }
              ArrayList<TeacherUserEntry> _tmpTeachersCollection;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_7;
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpTeachersCollection = _collectionTeachers.get(_tmpKey_7);
              } else {
                _tmpTeachersCollection = null;
              }
              if(_tmpTeachersCollection == null) {
                _tmpTeachersCollection = new ArrayList<TeacherUserEntry>();
              }
              _result = new ClassDetailEntry();
              _result.setClassRoom(_tmpClassRoom);
              _result.setSchool(_tmpSchool);
              _result.setBooks(_tmpBooksCollection);
              _result.setStudents(_tmpStudentsCollection);
              _result.setTeachers(_tmpTeachersCollection);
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

  @Override
  public Object getClassRoomDetail(final long class_id,
      final Continuation<? super ClassDetailEntry> $completion) {
    final String _sql = "SELECT `class_rooms`.`id` AS `id`, `class_rooms`.`class_id` AS `class_id`, `class_rooms`.`grade` AS `grade`, `class_rooms`.`section` AS `section`, `class_rooms`.`school_id` AS `school_id`, `class_rooms`.`subject` AS `subject`, `class_rooms`.`class_code` AS `class_code` FROM class_rooms where class_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, class_id);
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
            final LongSparseArray<School> _collectionSchools = new LongSparseArray<School>();
            final LongSparseArray<ArrayList<BookEntry>> _collectionBooks = new LongSparseArray<ArrayList<BookEntry>>();
            final LongSparseArray<ArrayList<StudentUserEntry>> _collectionStudents = new LongSparseArray<ArrayList<StudentUserEntry>>();
            final LongSparseArray<ArrayList<TeacherUserEntry>> _collectionTeachers = new LongSparseArray<ArrayList<TeacherUserEntry>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfSchoolId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfSchoolId);
                _collectionSchools.put(_tmpKey, null);
              }
              final long _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<BookEntry> _collection = _collectionBooks.get(_tmpKey_1);
                if (_collection == null) {
                  _collection = new ArrayList<BookEntry>();
                  _collectionBooks.put(_tmpKey_1, _collection);
                }
              }
              final long _tmpKey_2;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<StudentUserEntry> _collection_1 = _collectionStudents.get(_tmpKey_2);
                if (_collection_1 == null) {
                  _collection_1 = new ArrayList<StudentUserEntry>();
                  _collectionStudents.put(_tmpKey_2, _collection_1);
                }
              }
              final long _tmpKey_3;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfClassId);
                ArrayList<TeacherUserEntry> _collection_2 = _collectionTeachers.get(_tmpKey_3);
                if (_collection_2 == null) {
                  _collection_2 = new ArrayList<TeacherUserEntry>();
                  _collectionTeachers.put(_tmpKey_3, _collection_2);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipschoolsAscomStudyroomCoreDaoSchool(_collectionSchools);
            __fetchRelationshipbooksAscomStudyroomCoreDaoBookEntry(_collectionBooks);
            __fetchRelationshipstudentsAscomStudyroomCoreDaoStudentUserEntry(_collectionStudents);
            __fetchRelationshipteachersAscomStudyroomCoreDaoTeacherUserEntry(_collectionTeachers);
            final ClassDetailEntry _result;
            // Only the first row is built into a result; a class_id with no rows gives null.
            if(_cursor.moveToFirst()) {
              final ClassRoomEntry _tmpClassRoom;
              if (((_cursor.isNull(_cursorIndexOfId)) && (_cursor.isNull(_cursorIndexOfClassId)) && (_cursor.isNull(_cursorIndexOfGrade)) && (_cursor.isNull(_cursorIndexOfSection)) && (_cursor.isNull(_cursorIndexOfSchoolId)) && (_cursor.isNull(_cursorIndexOfSubject)) && (_cursor.isNull(_cursorIndexOfClassCode)))) {
                _tmpClassRoom = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpClassId;
                _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
                final String _tmpGrade;
                _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                final String _tmpSection;
                _tmpSection = _cursor.getString(_cursorIndexOfSection);
                final long _tmpSchoolId;
                _tmpSchoolId = _cursor.getLong(_cursorIndexOfSchoolId);
                final String _tmpSubject;
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                final String _tmpClassCode;
                _tmpClassCode = _cursor.getString(_cursorIndexOfClassCode);
                _tmpClassRoom = new ClassRoomEntry(_tmpId,_tmpClassId,_tmpGrade,_tmpSection,_tmpSchoolId,_tmpSubject,_tmpClassCode);
              }
              final School _tmpSchool;
              if (!_cursor.isNull(_cursorIndexOfSchoolId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfSchoolId);
                _tmpSchool = _collectionSchools.get(_tmpKey_4);
              } else {
                _tmpSchool = null;
              }
              ArrayList<BookEntry> _tmpBooksCollection;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpBooksCollection = _collectionBooks.get(_tmpKey_5);
              } else {
                _tmpBooksCollection = null;
              }
              if(_tmpBooksCollection == null) {
                _tmpBooksCollection = new ArrayList<BookEntry>();
              }
              ArrayList<StudentUserEntry> _tmpStudentsCollection;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_6;
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpStudentsCollection = _collectionStudents.get(_tmpKey_6);
              } else {
                _tmpStudentsCollection = null;
              }
              if(_tmpStudentsCollection == null) {
                _tmpStudentsCollection = new ArrayList<StudentUserEntry>();
              }
              ArrayList<TeacherUserEntry> _tmpTeachersCollection;
              if (!_cursor.isNull(_cursorIndexOfClassId)) {
                final long _tmpKey_7;
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfClassId);
                _tmpTeachersCollection = _collectionTeachers.get(_tmpKey_7);
              } else {
                _tmpTeachersCollection = null;
              }
              if(_tmpTeachersCollection == null) {
                _tmpTeachersCollection = new ArrayList<TeacherUserEntry>();
              }
              _result = new ClassDetailEntry();
              _result.setClassRoom(_tmpClassRoom);
              _result.setSchool(_tmpSchool);
              _result.setBooks(_tmpBooksCollection);
              _result.setStudents(_tmpStudentsCollection);
              _result.setTeachers(_tmpTeachersCollection);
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

  // Fills each school_id key of _map with the School whose school_id equals it; keys with no
  // matching schools row keep their null value. The map is changed in place and nothing is
  // returned.
  private void __fetchRelationshipschoolsAscomStudyroomCoreDaoSchool(
      @NonNull final LongSparseArray<School> _map) {
    // With no keys there is nothing to look up, so no query is sent.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk is a fresh map of up to MAX_BIND_PARAMETER_CNT keys with null values; for
      // example, with a limit of 999, 2100 keys are queried as chunks of 999, 999 and 102.
      LongSparseArray<School> _tmpInnerMap = new LongSparseArray<School>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt walks the keys in ascending order, so each chunk is a contiguous run of the sorted
        // keys.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // A chunk never holds more keys than the limit, so the recursive call takes the
          // single-query path below.
          __fetchRelationshipschoolsAscomStudyroomCoreDaoSchool(_tmpInnerMap);
          // Copies the found School values back into _map, because the chunk holds its own
          // entries; without this, _map would keep only nulls.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<School>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk, 102 keys in the example above.
      if (_tmpIndex > 0) {
        __fetchRelationshipschoolsAscomStudyroomCoreDaoSchool(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // All chunks are done; falling through would send a single query with more parameters than
      // the limit.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per key; for example, three keys give IN (?,?,?).
    _stringBuilder.append("SELECT `id`,`school_id`,`name`,`address`,`city`,`state` FROM `schools` WHERE `school_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Exactly one bind argument per key and no others.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the same ascending order used to count placeholders, so position i+1 takes
    // keyAt(i).
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here; when called from the detail readers, this query runs inside
    // the caller's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing; without the key column no row can be
      // matched, so the map is left unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "school_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndex(_cursor, "school_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only keys present in _map are filled; any other school_id is skipped.
          if (_map.containsKey(_tmpKey)) {
            final School _item_1;
            final int _tmpId;
            // -1 means the column is absent from the cursor; the field then takes 0 or null, as
            // for each field below.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final long _tmpSchoolId;
            if (_cursorIndexOfSchoolId == -1) {
              _tmpSchoolId = 0;
            } else {
              _tmpSchoolId = _cursor.getLong(_cursorIndexOfSchoolId);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursorIndexOfAddress == -1) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCity;
            if (_cursorIndexOfCity == -1) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursorIndexOfState == -1) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item_1 = new School(_tmpId,_tmpSchoolId,_tmpName,_tmpAddress,_tmpCity,_tmpState);
            // put replaces any earlier value, so if two schools rows share a school_id, the later
            // row in cursor order wins.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends each books row to the list stored under its class_id. Unlike the school loader, it
  // fills the lists the caller already holds instead of replacing map values, so a class with no
  // books keeps its empty list.
  private void __fetchRelationshipbooksAscomStudyroomCoreDaoBookEntry(
      @NonNull final LongSparseArray<ArrayList<BookEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<BookEntry>> _tmpInnerMap = new LongSparseArray<ArrayList<BookEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as _map, so books added through the chunk
        // reach the caller's lists, and no putAll back is needed.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipbooksAscomStudyroomCoreDaoBookEntry(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<BookEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipbooksAscomStudyroomCoreDaoBookEntry(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matched on class_id only; subject is read into BookEntry but plays no part in the match.
    _stringBuilder.append("SELECT `id`,`subject`,`class_id`,`book_id`,`book_name`,`book_image`,`publisher_name` FROM `books` WHERE `class_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "class_id");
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
        final long _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A null list would mean a class_id outside the requested keys; such rows are skipped.
          final ArrayList<BookEntry> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final BookEntry _item_1;
            final long _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpSubject;
            if (_cursorIndexOfSubject == -1) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final long _tmpClassId;
            if (_cursorIndexOfClassId == -1) {
              _tmpClassId = 0;
            } else {
              _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
            }
            final String _tmpBookId;
            if (_cursorIndexOfBookId == -1) {
              _tmpBookId = null;
            } else {
              _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            }
            final String _tmpBookName;
            if (_cursorIndexOfBookName == -1) {
              _tmpBookName = null;
            } else {
              _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            }
            final String _tmpBookImage;
            if (_cursorIndexOfBookImage == -1) {
              _tmpBookImage = null;
            } else {
              _tmpBookImage = _cursor.getString(_cursorIndexOfBookImage);
            }
            final String _tmpPublisherName;
            if (_cursorIndexOfPublisherName == -1) {
              _tmpPublisherName = null;
            } else {
              _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
            }
            _item_1 = new BookEntry(_tmpId,_tmpSubject,_tmpClassId,_tmpBookId,_tmpBookName,_tmpBookImage,_tmpPublisherName);
            // Rows are appended in cursor order; the query has no ORDER BY, so the list order is
            // whatever SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each user_id key of _map with the UserEntry read from users, leaving null where no row
  // exists; the student and teacher loaders call it with the user ids they collected.
  private void __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(
      @NonNull final LongSparseArray<UserEntry> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<UserEntry> _tmpInnerMap = new LongSparseArray<UserEntry>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunks the same way as the school loader: null placeholders here, filled by the
        // recursive call and copied back into _map with putAll.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<UserEntry>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `user_id`,`user_name`,`profile_pic` FROM `users` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // user_id serves both as the match key and as the UserEntry's own id field.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(_cursor, "user_name");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndex(_cursor, "profile_pic");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final UserEntry _item_1;
            final long _tmpUserId;
            if (_cursorIndexOfUserId == -1) {
              _tmpUserId = 0;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final String _tmpUserName;
            if (_cursorIndexOfUserName == -1) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpProfilePic;
            if (_cursorIndexOfProfilePic == -1) {
              _tmpProfilePic = null;
            } else {
              _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
            }
            _item_1 = new UserEntry(_tmpUserId,_tmpUserName,_tmpProfilePic);
            // A later users row with the same user_id replaces the earlier one in the map.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // For each class_id key, appends one StudentUserEntry per students row of that class, pairing
  // its StudentEntry with the matching UserEntry. It walks its cursor twice: first to gather user
  // ids, then, after the user loader has run, to build the entries.
  private void __fetchRelationshipstudentsAscomStudyroomCoreDaoStudentUserEntry(
      @NonNull final LongSparseArray<ArrayList<StudentUserEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<StudentUserEntry>> _tmpInnerMap = new LongSparseArray<ArrayList<StudentUserEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Shares the caller's list objects, as in the books loader, so no copy back is needed
        // after the recursive call.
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
    // Selects only id, user_id and class_id; the user details come from a separate users query.
    _stringBuilder.append("SELECT `id`,`user_id`,`class_id` FROM `students` WHERE `class_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The true argument lets Room return a copied cursor, since this cursor is walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "class_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndex(_cursor, "class_id");
      // Holds the distinct user ids across all student rows in this batch; a user in two classes
      // is looked up once.
      final LongSparseArray<UserEntry> _collectionUsers = new LongSparseArray<UserEntry>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionUsers.put(_tmpKey, null);
        }
      }
      // Rewinds so the second pass sees every row again.
      _cursor.moveToPosition(-1);
      // Has to run before the second pass, which reads UserEntry values out of _collectionUsers.
      __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(_collectionUsers);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
          final ArrayList<StudentUserEntry> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final StudentUserEntry _item_1;
            final StudentEntry _tmpStudentEntry;
            // A StudentEntry is built if any of its three columns is present and non-NULL; a row
            // with all three NULL gets a null StudentEntry.
            if ((_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)) || (_cursorIndexOfUserId != -1 && !_cursor.isNull(_cursorIndexOfUserId)) || (_cursorIndexOfClassId != -1 && !_cursor.isNull(_cursorIndexOfClassId))) {
              final long _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = 0;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpUserId;
              if (_cursorIndexOfUserId == -1) {
                _tmpUserId = 0;
              } else {
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              }
              final long _tmpClassId;
              if (_cursorIndexOfClassId == -1) {
                _tmpClassId = 0;
              } else {
                _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
              }
              _tmpStudentEntry = new StudentEntry(_tmpId,_tmpUserId,_tmpClassId);
            } else {
              _tmpStudentEntry = null;
            }
            final UserEntry _tmpUsersItem;
            // The UserEntry stays null both for a NULL user_id and for a user_id that has no users
            // row.
            if (!_cursor.isNull(_cursorIndexOfUserId)) {
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
              _tmpUsersItem = _collectionUsers.get(_tmpKey_2);
            } else {
              _tmpUsersItem = null;
            }
            _item_1 = new StudentUserEntry();
            _item_1.setStudentEntry(_tmpStudentEntry);
            _item_1.setUserEntry(_tmpUsersItem);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Applies the student loader's two-pass pattern to the teachers table, adding subject to
  // TeacherEntry. Teachers are matched by class_id only, so a teacher row of any subject goes into
  // that class_id's list.
  private void __fetchRelationshipteachersAscomStudyroomCoreDaoTeacherUserEntry(
      @NonNull final LongSparseArray<ArrayList<TeacherUserEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<TeacherUserEntry>> _tmpInnerMap = new LongSparseArray<ArrayList<TeacherUserEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the caller's own lists, so teachers added through a chunk appear in
        // _map directly.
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
    // subject is selected and stored but plays no part in which list a row joins.
    _stringBuilder.append("SELECT `id`,`user_id`,`subject`,`class_id` FROM `teachers` WHERE `class_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "class_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndex(_cursor, "subject");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndex(_cursor, "class_id");
      // User ids gathered here are fetched in one batched users query before any entry is built.
      final LongSparseArray<UserEntry> _collectionUsers = new LongSparseArray<UserEntry>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionUsers.put(_tmpKey, null);
        }
      }
      _cursor.moveToPosition(-1);
      // Fills _collectionUsers; the loop below only reads from it.
      __fetchRelationshipusersAscomStudyroomCoreDaoUserEntry(_collectionUsers);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
          final ArrayList<TeacherUserEntry> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final TeacherUserEntry _item_1;
            final TeacherEntry _tmpTeacherEntry;
            // A TeacherEntry is null only when id, user_id, subject and class_id are all absent or
            // NULL.
            if ((_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)) || (_cursorIndexOfUserId != -1 && !_cursor.isNull(_cursorIndexOfUserId)) || (_cursorIndexOfSubject != -1 && !_cursor.isNull(_cursorIndexOfSubject)) || (_cursorIndexOfClassId != -1 && !_cursor.isNull(_cursorIndexOfClassId))) {
              final long _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = 0;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpUserId;
              if (_cursorIndexOfUserId == -1) {
                _tmpUserId = 0;
              } else {
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              }
              final String _tmpSubject;
              if (_cursorIndexOfSubject == -1) {
                _tmpSubject = null;
              } else {
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
              }
              final long _tmpClassId;
              if (_cursorIndexOfClassId == -1) {
                _tmpClassId = 0;
              } else {
                _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
              }
              _tmpTeacherEntry = new TeacherEntry(_tmpId,_tmpUserId,_tmpSubject,_tmpClassId);
            } else {
              _tmpTeacherEntry = null;
            }
            final UserEntry _tmpUsersItem;
            if (!_cursor.isNull(_cursorIndexOfUserId)) {
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
              // Null if the users table has no row for this user_id.
              _tmpUsersItem = _collectionUsers.get(_tmpKey_2);
            } else {
              _tmpUsersItem = null;
            }
            _item_1 = new TeacherUserEntry();
            _item_1.setTeacherEntry(_tmpTeacherEntry);
            _item_1.setUserEntry(_tmpUsersItem);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor even when building an entry throws part way through.
      _cursor.close();
    }
  }
}
