/*
 * Builds two Room databases as singletons on the application context, and exposes the class room
 * DAO from the user database; both databases get the same three schema migrations.
 */
package com.fenvevex.teacherapp.di

import android.content.Context

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.fenvevex.core.dao.StudentDatabase
import com.fenvevex.core.dao.UserDatabase
import com.fenvevex.teacherapp.domain.dao.ClassRoomDao

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * Room chains migrations from the stored version, so a file at version 2 opened by a database
     * declaring version 4 runs MIGRATION_2_3 then MIGRATION_3_4; if no chain reaches the declared
     * version, opening throws.
     */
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

    @Singleton
    @Provides
    fun provideUserDatabase(@ApplicationContext context: Context): UserDatabase =
        Room.databaseBuilder(context.applicationContext, UserDatabase::class.java, "user_database")
            .allowMainThreadQueries().addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
            .build()

    @Singleton
    @Provides
    fun provideStudentDatabase(@ApplicationContext context: Context): StudentDatabase =
        Room.databaseBuilder(context.applicationContext, StudentDatabase::class.java,
            "student_database").allowMainThreadQueries().addMigrations(MIGRATION_1_2, MIGRATION_2_3,
            MIGRATION_3_4).build()

    /**
     * Unscoped, but it returns the DAO held by the singleton UserDatabase.
     */
    @Provides
    fun provideClassRoomDao(database: UserDatabase): ClassRoomDao =
        database.classRoomDao
}
