/*
 * Opens and manages the SQLite file behind the user database, with seven tables (class_rooms,
 * students, teachers, users, books, schools, assignments) at schema version 4. createOpenHelper
 * hands Room a delegate that creates, drops and checks these tables. Room calls that delegate
 * while opening the file: createAllTables for a new file, and the migrations followed by
 * onValidateSchema for an older one. onOpen then stores the database and starts the invalidation
 * tracker, which watches the seven tables listed in createInvalidationTracker. clearAllTables
 * empties the tables without removing the file. Each DAO getter builds its implementation around
 * this instance on first call and returns that same object afterwards.
 */
package com.fenvevex.core.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.fenvevex.teacherapp.domain.dao.ClassRoomDao;
import com.fenvevex.teacherapp.domain.dao.ClassRoomDao_UserDatabase_Impl;

import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database of the signed-in user's classes: class rooms, their students, teachers, users, books,
 * schools and assignments. Room.databaseBuilder finds this class by name (UserDatabase + "_Impl").
 * Each DAO is made on first use and then kept; the tables are the ones the DAO implementations query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Each DAO field stays null until its getter first runs. The fields are volatile so that the
  // getters' unlocked first read sees a DAO that was fully built under the lock by another thread.
  private volatile AssignmentEntryDao _assignmentEntryDao;

  private volatile BookEntryDao _bookEntryDao;

  private volatile ClassRoomDao _classRoomDao;

  private volatile SchoolDao _schoolDao;

  private volatile StudentEntryDao _studentEntryDao;

  private volatile TeacherEntryDao _teacherEntryDao;

  private volatile UserEntryDao _userEntryDao;

  // Builds the open helper in two steps. It first wraps the schema delegate, together with the
  // identity hash and the legacy hash, in a RoomOpenHelper callback. It then passes that callback
  // and the builder's database name to whatever sqliteOpenHelperFactory the configuration carries.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4, not the 1 the @Database annotation still names: these tables are the ones the DAO
    // implementations read, which already hold the columns that DatabaseModule's migrations
    // 1 -> 2 -> 3 -> 4 add (assignments.total_questions and submission_date, books.publisher_name).
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs on a new, empty file, and again after dropAllTables when a destructive migration
      // rebuilds the schema. IF NOT EXISTS keeps a repeat run from failing on tables that are
      // already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only class_rooms and schools let SQLite assign the id through AUTOINCREMENT. Every other
        // table takes its key from the entity being stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `class_rooms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `class_id` INTEGER NOT NULL, `grade` TEXT NOT NULL, `section` TEXT NOT NULL, `school_id` INTEGER NOT NULL, `subject` TEXT NOT NULL, `class_code` TEXT NOT NULL)");
        // The primary key is id alone, so only one row can exist per student id whatever its
        // class_id. Inserting id 5 with class_id 2 while id 5 with class_id 1 is stored conflicts
        // on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `students` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `class_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_students_id_class_id` ON `students` (`id`, `class_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_students_user_id` ON `students` (`user_id`)");
        // As with students, id alone is the key, so a teacher id holds a single subject and
        // class_id row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `teachers` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `subject` TEXT NOT NULL, `class_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_teachers_id_class_id_subject` ON `teachers` (`id`, `class_id`, `subject`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_teachers_user_id` ON `teachers` (`user_id`)");
        // user_name and profile_pic may be null. The unique index covers user_id together with
        // profile_pic.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`user_id` INTEGER NOT NULL, `user_name` TEXT, `profile_pic` TEXT, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_users_user_id_profile_pic` ON `users` (`user_id`, `profile_pic`)");
        // The key is (class_id, subject), so each class has at most one book per subject. Two rows
        // for class 7 and subject Math conflict even when their id and book_id differ, and id
        // itself is not unique here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `books` (`id` INTEGER NOT NULL, `subject` TEXT NOT NULL, `class_id` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `book_name` TEXT NOT NULL, `book_image` TEXT, `publisher_name` TEXT, PRIMARY KEY(`class_id`, `subject`))");
        // school_id has only a non-unique index, so several rows may carry the same school_id,
        // each with its own generated id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schools` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `school_id` INTEGER NOT NULL, `name` TEXT, `address` TEXT, `city` TEXT, `state` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_schools_school_id` ON `schools` (`school_id`)");
        // class_id, submission_date and total_questions may be null. due_date, total_submission,
        // total_studentss and created_at must always be set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assignments` (`id` INTEGER NOT NULL, `name` TEXT, `class_id` INTEGER, `grade` TEXT, `section` TEXT, `subject` TEXT, `question_info` TEXT, `due_date` INTEGER NOT NULL, `submission_date` INTEGER, `total_submission` INTEGER NOT NULL, `total_questions` INTEGER, `total_studentss` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This row records the schema identity hash. On later opens RoomOpenHelper compares it
        // with the first hash passed to its constructor, so the two strings must stay equal or
        // opening fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ceb48a9095dffabae9d8b415cd403da7')");
      }

      // Runs only when no migration path exists and the builder allows destructive fallback. The
      // data is lost, and the listeners are told through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `class_rooms`");
        _db.execSQL("DROP TABLE IF EXISTS `students`");
        _db.execSQL("DROP TABLE IF EXISTS `teachers`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `books`");
        _db.execSQL("DROP TABLE IF EXISTS `schools`");
        _db.execSQL("DROP TABLE IF EXISTS `assignments`");
        // mCallbacks stays null when the builder registered no callbacks, so every hook checks it
        // before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after createAllTables, when the file is first created. Listeners get onCreate
      // here, before the onOpen that follows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker and the listeners run, so code they call
        // through this instance already reaches the open connection.
        mDatabase = _db;
        // Sets up change tracking for the tables named in createInvalidationTracker. Observed
        // queries on them are notified after writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before migrations run so they cannot fire on
        // statements the migrations execute. This schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to run after migrations here. Validation has already passed by this point.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // After a migration each table must match what the entities declare, column by column and
      // index by index; a mismatch makes opening the database throw with both descriptions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column holds the name, the declared type, whether it is NOT NULL, and its position
        // in the primary key, counted from 1 with 0 meaning not part of the key. Here id is key
        // column 1.
        final HashMap<String, TableInfo.Column> _columnsClassRooms = new HashMap<String, TableInfo.Column>(7);
        _columnsClassRooms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassRooms.put("class_id", new TableInfo.Column("class_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassRooms.put("grade", new TableInfo.Column("grade", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassRooms.put("section", new TableInfo.Column("section", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassRooms.put("school_id", new TableInfo.Column("school_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassRooms.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassRooms.put("class_code", new TableInfo.Column("class_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassRooms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassRooms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassRooms = new TableInfo("class_rooms", _columnsClassRooms, _foreignKeysClassRooms, _indicesClassRooms);
        final TableInfo _existingClassRooms = TableInfo.read(_db, "class_rooms");
        // Checking stops at the first table that differs, so a report names only that table even
        // if later ones also differ.
        if (! _infoClassRooms.equals(_existingClassRooms)) {
          return new RoomOpenHelper.ValidationResult(false, "class_rooms(com.fenvevex.app.domain.dao.ClassRoomEntry).\n"
                  + " Expected:\n" + _infoClassRooms + "\n"
                  + " Found:\n" + _existingClassRooms);
        }
        final HashMap<String, TableInfo.Column> _columnsStudents = new HashMap<String, TableInfo.Column>(3);
        _columnsStudents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudents.put("class_id", new TableInfo.Column("class_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudents = new HashSet<TableInfo.Index>(2);
        // Index names, their uniqueness and their column order must match the CREATE INDEX
        // statements in createAllTables exactly, or validation fails after a migration.
        _indicesStudents.add(new TableInfo.Index("index_students_id_class_id", true, Arrays.asList("id", "class_id"), Arrays.asList("ASC", "ASC")));
        _indicesStudents.add(new TableInfo.Index("index_students_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoStudents = new TableInfo("students", _columnsStudents, _foreignKeysStudents, _indicesStudents);
        final TableInfo _existingStudents = TableInfo.read(_db, "students");
        if (! _infoStudents.equals(_existingStudents)) {
          return new RoomOpenHelper.ValidationResult(false, "students(com.fenvevex.core.dao.StudentEntry).\n"
                  + " Expected:\n" + _infoStudents + "\n"
                  + " Found:\n" + _existingStudents);
        }
        final HashMap<String, TableInfo.Column> _columnsTeachers = new HashMap<String, TableInfo.Column>(4);
        _columnsTeachers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("class_id", new TableInfo.Column("class_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeachers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeachers = new HashSet<TableInfo.Index>(2);
        _indicesTeachers.add(new TableInfo.Index("index_teachers_id_class_id_subject", true, Arrays.asList("id", "class_id", "subject"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesTeachers.add(new TableInfo.Index("index_teachers_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoTeachers = new TableInfo("teachers", _columnsTeachers, _foreignKeysTeachers, _indicesTeachers);
        final TableInfo _existingTeachers = TableInfo.read(_db, "teachers");
        if (! _infoTeachers.equals(_existingTeachers)) {
          return new RoomOpenHelper.ValidationResult(false, "teachers(com.fenvevex.core.dao.TeacherEntry).\n"
                  + " Expected:\n" + _infoTeachers + "\n"
                  + " Found:\n" + _existingTeachers);
        }
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(3);
        _columnsUsers.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(1);
        _indicesUsers.add(new TableInfo.Index("index_users_user_id_profile_pic", true, Arrays.asList("user_id", "profile_pic"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.fenvevex.core.dao.UserEntry).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsBooks = new HashMap<String, TableInfo.Column>(7);
        // The key positions follow PRIMARY KEY(`class_id`, `subject`): class_id is 1, subject is
        // 2, and id is 0 because it is not part of the key.
        _columnsBooks.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("subject", new TableInfo.Column("subject", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("class_id", new TableInfo.Column("class_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("book_name", new TableInfo.Column("book_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("book_image", new TableInfo.Column("book_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("publisher_name", new TableInfo.Column("publisher_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBooks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooks = new TableInfo("books", _columnsBooks, _foreignKeysBooks, _indicesBooks);
        final TableInfo _existingBooks = TableInfo.read(_db, "books");
        if (! _infoBooks.equals(_existingBooks)) {
          return new RoomOpenHelper.ValidationResult(false, "books(com.fenvevex.core.dao.BookEntry).\n"
                  + " Expected:\n" + _infoBooks + "\n"
                  + " Found:\n" + _existingBooks);
        }
        final HashMap<String, TableInfo.Column> _columnsSchools = new HashMap<String, TableInfo.Column>(6);
        _columnsSchools.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("school_id", new TableInfo.Column("school_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchools = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchools = new HashSet<TableInfo.Index>(1);
        _indicesSchools.add(new TableInfo.Index("index_schools_school_id", false, Arrays.asList("school_id"), Arrays.asList("ASC")));
        final TableInfo _infoSchools = new TableInfo("schools", _columnsSchools, _foreignKeysSchools, _indicesSchools);
        final TableInfo _existingSchools = TableInfo.read(_db, "schools");
        if (! _infoSchools.equals(_existingSchools)) {
          return new RoomOpenHelper.ValidationResult(false, "schools(com.fenvevex.core.dao.School).\n"
                  + " Expected:\n" + _infoSchools + "\n"
                  + " Found:\n" + _existingSchools);
        }
        // Thirteen columns, matching the CREATE TABLE for assignments, including the nullable
        // submission_date and total_questions.
        final HashMap<String, TableInfo.Column> _columnsAssignments = new HashMap<String, TableInfo.Column>(13);
        _columnsAssignments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("class_id", new TableInfo.Column("class_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("question_info", new TableInfo.Column("question_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("due_date", new TableInfo.Column("due_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("submission_date", new TableInfo.Column("submission_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("total_submission", new TableInfo.Column("total_submission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("total_questions", new TableInfo.Column("total_questions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("total_studentss", new TableInfo.Column("total_studentss", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignments.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssignments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssignments = new TableInfo("assignments", _columnsAssignments, _foreignKeysAssignments, _indicesAssignments);
        final TableInfo _existingAssignments = TableInfo.read(_db, "assignments");
        if (! _infoAssignments.equals(_existingAssignments)) {
          return new RoomOpenHelper.ValidationResult(false, "assignments(com.fenvevex.core.dao.AssignmentEntry).\n"
                  + " Expected:\n" + _infoAssignments + "\n"
                  + " Found:\n" + _existingAssignments);
        }
        // Reaching this point means all seven tables matched, so the migrated file is accepted.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ceb48a9095dffabae9d8b415cd403da7", "10b8868a588f6e373a6ad25e772874d3");
    // The name comes from the builder. The callback is the one step that ties this schema to the
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty. Only the seven listed
    // table names produce change notifications, and a table added to the schema but left off this
    // list would never notify its observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "class_rooms","students","teachers","users","books","schools","assignments");
  }

  // Empties every table in one transaction; the file and the schema stay. It must not run on the
  // main thread.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the base class so that its own bookkeeping, the invalidation
      // tracker included, sees the change. If any DELETE throws, no success mark is set and
      // endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `class_rooms`");
      _db.execSQL("DELETE FROM `students`");
      _db.execSQL("DELETE FROM `teachers`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `books`");
      _db.execSQL("DELETE FROM `schools`");
      _db.execSQL("DELETE FROM `assignments`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it happens even after a failed delete. It copies the write-ahead
      // log back into the main file before VACUUM rebuilds the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer transaction,
      // the file is left unshrunk, though the rows are already gone.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. The unlocked read serves every call after the first, and the
  // lock is taken only while the field is still null.
  @Override
  public AssignmentEntryDao getAssignmentEntryDao() {
    if (_assignmentEntryDao != null) {
      return _assignmentEntryDao;
    } else {
      synchronized(this) {
        // The check is repeated under the lock because two threads can both see null above. Only
        // the first builds the DAO, and the second returns that same instance.
        if(_assignmentEntryDao == null) {
          _assignmentEntryDao = new AssignmentEntryDao_UserDatabase_Impl(this);
        }
        return _assignmentEntryDao;
      }
    }
  }

  // Same lazy pattern. The BookEntryDao implementation receives this database and runs its queries
  // against the books table.
  @Override
  public BookEntryDao getBookEntryDao() {
    if (_bookEntryDao != null) {
      return _bookEntryDao;
    } else {
      synchronized(this) {
        if(_bookEntryDao == null) {
          _bookEntryDao = new BookEntryDao_UserDatabase_Impl(this);
        }
        return _bookEntryDao;
      }
    }
  }

  // Same lazy pattern. The ClassRoomDao interface and its implementation come from the teacherapp
  // domain.dao package rather than this one.
  @Override
  public ClassRoomDao getClassRoomDao() {
    if (_classRoomDao != null) {
      return _classRoomDao;
    } else {
      synchronized(this) {
        if(_classRoomDao == null) {
          _classRoomDao = new ClassRoomDao_UserDatabase_Impl(this);
        }
        return _classRoomDao;
      }
    }
  }

  // Same lazy pattern for the DAO over the schools table.
  @Override
  public SchoolDao getSchoolDao() {
    if (_schoolDao != null) {
      return _schoolDao;
    } else {
      synchronized(this) {
        if(_schoolDao == null) {
          _schoolDao = new SchoolDao_UserDatabase_Impl(this);
        }
        return _schoolDao;
      }
    }
  }

  // Same lazy pattern for the DAO over the students table.
  @Override
  public StudentEntryDao getStudentEntryDao() {
    if (_studentEntryDao != null) {
      return _studentEntryDao;
    } else {
      synchronized(this) {
        if(_studentEntryDao == null) {
          _studentEntryDao = new StudentEntryDao_UserDatabase_Impl(this);
        }
        return _studentEntryDao;
      }
    }
  }

  // Same lazy pattern for the DAO over the teachers table.
  @Override
  public TeacherEntryDao getTeacherEntryDao() {
    if (_teacherEntryDao != null) {
      return _teacherEntryDao;
    } else {
      synchronized(this) {
        if(_teacherEntryDao == null) {
          _teacherEntryDao = new TeacherEntryDao_UserDatabase_Impl(this);
        }
        return _teacherEntryDao;
      }
    }
  }

  // Same lazy pattern for the DAO over the users table. Once built, every caller shares one DAO
  // instance for the life of this database object.
  @Override
  public UserEntryDao getUserEntryDao() {
    if (_userEntryDao != null) {
      return _userEntryDao;
    } else {
      synchronized(this) {
        if(_userEntryDao == null) {
          _userEntryDao = new UserEntryDao_UserDatabase_Impl(this);
        }
        return _userEntryDao;
      }
    }
  }
}
