package com.fenvevex.core.dao

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Builds the two databases the way teacherapp/di/DatabaseModule does (same names, builder calls and
 * migrations); DatabaseModule itself is still out of the build.
 */
object RoomDatabases {
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE assignments ADD COLUMN total_questions INTEGER")
        }
    }

    private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE assignments ADD COLUMN submission_date INTEGER")
        }
    }

    private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE books ADD COLUMN publisher_name TEXT")
        }
    }

    fun user(context: Context): UserDatabase =
        Room.databaseBuilder(context.applicationContext, UserDatabase::class.java, "user_database")
            .allowMainThreadQueries().addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
            .build()

    fun student(context: Context): StudentDatabase =
        Room.databaseBuilder(context.applicationContext, StudentDatabase::class.java,
            "student_database").allowMainThreadQueries().addMigrations(MIGRATION_1_2, MIGRATION_2_3,
            MIGRATION_3_4).build()
}
