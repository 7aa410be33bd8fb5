/*
 * Room DAO for the assignments table, built around one RoomDatabase that every statement and query
 * runs on. Writes go through three entity adapters and one shared delete statement, each wrapped
 * in begin, mark successful and end transaction, so a failing write leaves no partial change.
 * Reads bind their arguments into a pooled RoomSQLiteQuery, resolve column indexes once, then turn
 * each cursor row into an AssignmentEntry field by field. Suspend methods hand their Callable to
 * CoroutinesRoom.execute, while the list insert blocks on the caller's thread.
 */
package com.fenvevex.core.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssignmentEntryDao_UserDatabase_Impl implements AssignmentEntryDao {
  // Every adapter, statement and query here runs on this database, and each write opens and ends
  // its transaction through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AssignmentEntry> __insertionAdapterOfAssignmentEntry;

  private final EntityDeletionOrUpdateAdapter<AssignmentEntry> __deletionAdapterOfAssignmentEntry;

  private final EntityDeletionOrUpdateAdapter<AssignmentEntry> __updateAdapterOfAssignmentEntry;

  // A single compiled statement shared across deleteAssignment calls. Each acquire must be matched
  // by a release so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAssignment;

  public AssignmentEntryDao_UserDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE means a row that breaks a constraint, such as an existing id, is silently skipped
    // instead of throwing.
    this.__insertionAdapterOfAssignmentEntry = new EntityInsertionAdapter<AssignmentEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `assignments` (`id`,`name`,`class_id`,`grade`,`section`,`subject`,`question_info`,`due_date`,`submission_date`,`total_submission`,`total_questions`,`total_studentss`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AssignmentEntry entity) {
        // Placeholder n receives the nth column in the INSERT list. Nullable fields bind NULL when
        // absent; id, due date, total submission, total students and created at are bound directly
        // as plain longs.
        statement.bindLong(1, entity.getAssignmentId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getClassId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getClassId());
        }
        if (entity.getGrade() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGrade());
        }
        if (entity.getSection() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSection());
        }
        if (entity.getSubject() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSubject());
        }
        if (entity.getQuestionInfo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getQuestionInfo());
        }
        statement.bindLong(8, entity.getDueDate());
        if (entity.getSubmissionDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSubmissionDate());
        }
        statement.bindLong(10, entity.getTotalSubmission());
        if (entity.getTotalQuestions() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTotalQuestions());
        }
        statement.bindLong(12, entity.getTotalStudents());
        statement.bindLong(13, entity.getCreatedAt());
      }
    };
    // Only the id identifies the row, so the entity's other fields are ignored. An id with no row
    // deletes nothing and raises no error.
    this.__deletionAdapterOfAssignmentEntry = new EntityDeletionOrUpdateAdapter<AssignmentEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assignments` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AssignmentEntry entity) {
        statement.bindLong(1, entity.getAssignmentId());
      }
    };
    // OR ABORT makes a constraint violation throw; the enclosing transaction then ends without
    // being marked successful, so nothing is kept.
    this.__updateAdapterOfAssignmentEntry = new EntityDeletionOrUpdateAdapter<AssignmentEntry>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `assignments` SET `id` = ?,`name` = ?,`class_id` = ?,`grade` = ?,`section` = ?,`subject` = ?,`question_info` = ?,`due_date` = ?,`submission_date` = ?,`total_submission` = ?,`total_questions` = ?,`total_studentss` = ?,`created_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AssignmentEntry entity) {
        statement.bindLong(1, entity.getAssignmentId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getClassId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getClassId());
        }
        if (entity.getGrade() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGrade());
        }
        if (entity.getSection() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSection());
        }
        if (entity.getSubject() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSubject());
        }
        if (entity.getQuestionInfo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getQuestionInfo());
        }
        statement.bindLong(8, entity.getDueDate());
        if (entity.getSubmissionDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSubmissionDate());
        }
        statement.bindLong(10, entity.getTotalSubmission());
        if (entity.getTotalQuestions() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTotalQuestions());
        }
        statement.bindLong(12, entity.getTotalStudents());
        statement.bindLong(13, entity.getCreatedAt());
        // Placeholder 14 fills the WHERE clause, so the row is found by the entity's id, and
        // placeholder 1 writes that same id back. For example, an entity with id 7 rewrites all 13
        // columns of row 7, and its key stays 7.
        statement.bindLong(14, entity.getAssignmentId());
      }
    };
    // Deletes by a bare id, with the same effect as the deletion adapter but without needing a
    // full entity.
    this.__preparedStmtOfDeleteAssignment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assignments WHERE id = ?";
        return _query;
      }
    };
  }

  // Suspends while the insert runs on a Room executor; the true flag selects the one used for
  // transactions. Returns the new row id, or -1 when OR IGNORE skipped the row.
  @Override
  public Object insert(final AssignmentEntry obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Changes are committed only if setTransactionSuccessful ran before endTransaction. An
        // exception skips that call, so endTransaction in the finally block rolls the work back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAssignmentEntry.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocks on the calling thread and inserts the whole list in one transaction, so one failing row
  // undoes all of them.
  @Override
  public List<Long> insert(final List<? extends AssignmentEntry> list) {
    // Fails fast when this blocking call is made from a coroutine context inherited from a
    // suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the list, with -1 at each position whose row was
      // ignored. For example, inserting ids 1 and 2 when 2 already exists gives a new row id for
      // the first entry and -1 for the second.
      List<Long> _result = __insertionAdapterOfAssignmentEntry.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete of the row whose id matches the entity's id, run inside a transaction.
  @Override
  public Object delete(final AssignmentEntry obj, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAssignmentEntry.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending full-row update matched by the entity's id; if no row has that id, nothing changes
  // and no error is raised.
  @Override
  public Object update(final AssignmentEntry obj, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAssignmentEntry.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending delete by id alone; an unknown id leaves the table unchanged.
  @Override
  public Object deleteAssignment(final long assignmentId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound to the statement before the transaction opens, so only the execution
        // itself runs inside it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAssignment.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, assignmentId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in the finally block after the transaction ends, so the shared statement is
          // given back even when the delete throws.
          __preparedStmtOfDeleteAssignment.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads every row with no ORDER BY, so the list order is whatever SQLite returns; an empty table
  // gives an empty list.
  @Override
  public Object getAssignments(Continuation<? super List<AssignmentEntry>> $completion) {
    final String _sql = "SELECT `assignments`.`id` AS `id`, `assignments`.`name` AS `name`, `assignments`.`class_id` AS `class_id`, `assignments`.`grade` AS `grade`, `assignments`.`section` AS `section`, `assignments`.`subject` AS `subject`, `assignments`.`question_info` AS `question_info`, `assignments`.`due_date` AS `due_date`, `assignments`.`submission_date` AS `submission_date`, `assignments`.`total_submission` AS `total_submission`, `assignments`.`total_questions` AS `total_questions`, `assignments`.`total_studentss` AS `total_studentss`, `assignments`.`created_at` AS `created_at` FROM assignments";
    // Taken from Room's query pool with zero arguments and given back in the finally block of
    // call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<AssignmentEntry>>() {
      @Override
      public List<AssignmentEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up once before the loop; getColumnIndexOrThrow throws if the
          // result lacks the column.
          final int _cursorIndexOfAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfQuestionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "question_info");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_date");
          final int _cursorIndexOfTotalSubmission = CursorUtil.getColumnIndexOrThrow(_cursor, "total_submission");
          final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "total_questions");
          final int _cursorIndexOfTotalStudents = CursorUtil.getColumnIndexOrThrow(_cursor, "total_studentss");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // Presized to the cursor's row count so the list does not grow while rows are added.
          final List<AssignmentEntry> _result = new ArrayList<AssignmentEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssignmentEntry _item;
            final long _tmpAssignmentId;
            _tmpAssignmentId = _cursor.getLong(_cursorIndexOfAssignmentId);
            final String _tmpName;
            // Cursor.getString returns null for a NULL column, so text fields need no isNull
            // check.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Long _tmpClassId;
            // getLong returns 0 for NULL, so nullable columns are checked first. A row with
            // class_id NULL thus gives a null class id instead of 0.
            if (_cursor.isNull(_cursorIndexOfClassId)) {
              _tmpClassId = null;
            } else {
              _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
            }
            final String _tmpGrade;
            _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
            final String _tmpSection;
            _tmpSection = _cursor.getString(_cursorIndexOfSection);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpQuestionInfo;
            _tmpQuestionInfo = _cursor.getString(_cursorIndexOfQuestionInfo);
            final long _tmpDueDate;
            // Read as a primitive with no null check, so a NULL due_date would arrive as 0.
            _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
            final Long _tmpSubmissionDate;
            if (_cursor.isNull(_cursorIndexOfSubmissionDate)) {
              _tmpSubmissionDate = null;
            } else {
              _tmpSubmissionDate = _cursor.getLong(_cursorIndexOfSubmissionDate);
            }
            final long _tmpTotalSubmission;
            _tmpTotalSubmission = _cursor.getLong(_cursorIndexOfTotalSubmission);
            final Long _tmpTotalQuestions;
            if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
              _tmpTotalQuestions = null;
            } else {
              _tmpTotalQuestions = _cursor.getLong(_cursorIndexOfTotalQuestions);
            }
            final long _tmpTotalStudents;
            _tmpTotalStudents = _cursor.getLong(_cursorIndexOfTotalStudents);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // Arguments follow the entity constructor's order, which matches the SELECT column
            // order.
            _item = new AssignmentEntry(_tmpAssignmentId,_tmpName,_tmpClassId,_tmpGrade,_tmpSection,_tmpSubject,_tmpQuestionInfo,_tmpDueDate,_tmpSubmissionDate,_tmpTotalSubmission,_tmpTotalQuestions,_tmpTotalStudents,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Closing the cursor and releasing the pooled query happen even when mapping a row
          // throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the entry with the given id, or null when no row matches.
  @Override
  public Object getAssignment(final long assignmentId,
      Continuation<? super AssignmentEntry> $completion) {
    final String _sql = "SELECT `assignments`.`id` AS `id`, `assignments`.`name` AS `name`, `assignments`.`class_id` AS `class_id`, `assignments`.`grade` AS `grade`, `assignments`.`section` AS `section`, `assignments`.`subject` AS `subject`, `assignments`.`question_info` AS `question_info`, `assignments`.`due_date` AS `due_date`, `assignments`.`submission_date` AS `submission_date`, `assignments`.`total_submission` AS `total_submission`, `assignments`.`total_questions` AS `total_questions`, `assignments`.`total_studentss` AS `total_studentss`, `assignments`.`created_at` AS `created_at` FROM assignments where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the method is called, before the Callable runs on Room's query
    // executor.
    _statement.bindLong(_argIndex, assignmentId);
    return CoroutinesRoom.execute(__db, false, new Callable<AssignmentEntry>() {
      @Override
      public AssignmentEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfQuestionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "question_info");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_date");
          final int _cursorIndexOfTotalSubmission = CursorUtil.getColumnIndexOrThrow(_cursor, "total_submission");
          final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "total_questions");
          final int _cursorIndexOfTotalStudents = CursorUtil.getColumnIndexOrThrow(_cursor, "total_studentss");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final AssignmentEntry _result;
          // Only the first matching row is read; with no row, the result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpAssignmentId;
            _tmpAssignmentId = _cursor.getLong(_cursorIndexOfAssignmentId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Long _tmpClassId;
            if (_cursor.isNull(_cursorIndexOfClassId)) {
              _tmpClassId = null;
            } else {
              _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
            }
            final String _tmpGrade;
            _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
            final String _tmpSection;
            _tmpSection = _cursor.getString(_cursorIndexOfSection);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpQuestionInfo;
            _tmpQuestionInfo = _cursor.getString(_cursorIndexOfQuestionInfo);
            final long _tmpDueDate;
            _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
            final Long _tmpSubmissionDate;
            if (_cursor.isNull(_cursorIndexOfSubmissionDate)) {
              _tmpSubmissionDate = null;
            } else {
              _tmpSubmissionDate = _cursor.getLong(_cursorIndexOfSubmissionDate);
            }
            final long _tmpTotalSubmission;
            _tmpTotalSubmission = _cursor.getLong(_cursorIndexOfTotalSubmission);
            final Long _tmpTotalQuestions;
            if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
              _tmpTotalQuestions = null;
            } else {
              _tmpTotalQuestions = _cursor.getLong(_cursorIndexOfTotalQuestions);
            }
            final long _tmpTotalStudents;
            _tmpTotalStudents = _cursor.getLong(_cursorIndexOfTotalStudents);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new AssignmentEntry(_tmpAssignmentId,_tmpName,_tmpClassId,_tmpGrade,_tmpSection,_tmpSubject,_tmpQuestionInfo,_tmpDueDate,_tmpSubmissionDate,_tmpTotalSubmission,_tmpTotalQuestions,_tmpTotalStudents,_tmpCreatedAt);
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

  // Returns assignments whose class_id and subject both equal the arguments.
  @Override
  public Object getAssignmentsForClass(final long classId, final String subject,
      Continuation<? super List<AssignmentEntry>> $completion) {
    final String _sql = "SELECT `assignments`.`id` AS `id`, `assignments`.`name` AS `name`, `assignments`.`class_id` AS `class_id`, `assignments`.`grade` AS `grade`, `assignments`.`section` AS `section`, `assignments`.`subject` AS `subject`, `assignments`.`question_info` AS `question_info`, `assignments`.`due_date` AS `due_date`, `assignments`.`submission_date` AS `submission_date`, `assignments`.`total_submission` AS `total_submission`, `assignments`.`total_questions` AS `total_questions`, `assignments`.`total_studentss` AS `total_studentss`, `assignments`.`created_at` AS `created_at` FROM assignments where class_id = ? and subject = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    _argIndex = 2;
    // A null subject binds NULL, and NULL = NULL is not true in SQL, so such a call matches no
    // rows and returns an empty list.
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<AssignmentEntry>>() {
      @Override
      public List<AssignmentEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfQuestionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "question_info");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_date");
          final int _cursorIndexOfTotalSubmission = CursorUtil.getColumnIndexOrThrow(_cursor, "total_submission");
          final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "total_questions");
          final int _cursorIndexOfTotalStudents = CursorUtil.getColumnIndexOrThrow(_cursor, "total_studentss");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<AssignmentEntry> _result = new ArrayList<AssignmentEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssignmentEntry _item;
            final long _tmpAssignmentId;
            _tmpAssignmentId = _cursor.getLong(_cursorIndexOfAssignmentId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Long _tmpClassId;
            if (_cursor.isNull(_cursorIndexOfClassId)) {
              _tmpClassId = null;
            } else {
              _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
            }
            final String _tmpGrade;
            _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
            final String _tmpSection;
            _tmpSection = _cursor.getString(_cursorIndexOfSection);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpQuestionInfo;
            _tmpQuestionInfo = _cursor.getString(_cursorIndexOfQuestionInfo);
            final long _tmpDueDate;
            _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
            final Long _tmpSubmissionDate;
            if (_cursor.isNull(_cursorIndexOfSubmissionDate)) {
              _tmpSubmissionDate = null;
            } else {
              _tmpSubmissionDate = _cursor.getLong(_cursorIndexOfSubmissionDate);
            }
            final long _tmpTotalSubmission;
            _tmpTotalSubmission = _cursor.getLong(_cursorIndexOfTotalSubmission);
            final Long _tmpTotalQuestions;
            if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
              _tmpTotalQuestions = null;
            } else {
              _tmpTotalQuestions = _cursor.getLong(_cursorIndexOfTotalQuestions);
            }
            final long _tmpTotalStudents;
            _tmpTotalStudents = _cursor.getLong(_cursorIndexOfTotalStudents);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new AssignmentEntry(_tmpAssignmentId,_tmpName,_tmpClassId,_tmpGrade,_tmpSection,_tmpSubject,_tmpQuestionInfo,_tmpDueDate,_tmpSubmissionDate,_tmpTotalSubmission,_tmpTotalQuestions,_tmpTotalStudents,_tmpCreatedAt);
            _result.add(_item);
          }
          // Never null: a filter that matches nothing yields the empty list created above.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
