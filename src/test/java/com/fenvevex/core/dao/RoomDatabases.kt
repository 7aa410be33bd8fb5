package com.fenvevex.core.dao

import android.content.Context
import com.fenvevex.teacherapp.di.DatabaseModule

/** The two databases as the app's DatabaseModule builds them (same names, builder calls and migrations). */
object RoomDatabases {
    fun user(context: Context): UserDatabase = DatabaseModule().provideUserDatabase(context)

    fun student(context: Context): StudentDatabase = DatabaseModule().provideStudentDatabase(context)
}
