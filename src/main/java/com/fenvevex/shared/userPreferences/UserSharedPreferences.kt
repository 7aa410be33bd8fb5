/*
 * Implements IUserPreferences on a SharedPreferences file named after the app package plus
 * "_preferences", opened in private mode. Every write takes a fresh editor and ends with commit(),
 * which writes synchronously and so blocks the caller until the value is stored. Reads fall back
 * to the caller's default when the key has no value.
 */
package com.fenvevex.shared.userPreferences

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

open class UserSharedPreferences @Inject constructor(@ApplicationContext val context: Context) :
    IUserPreferences {

    val PREFERENCE_NAME = context.packageName + "_" + "preferences";
    /**
     * The getter calls getSharedPreferences again on every access instead of keeping a reference.
     */
    val sharedPreference: SharedPreferences
        get() = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    override fun put(key: String, value: String) {
        val editor = sharedPreference.edit()
        editor.putString(key, value)
        editor.commit()
    }

    override fun get(key: String, defaultValue: String): String {
        val value = sharedPreference.getString(key, null)
        return value ?: defaultValue
    }

    override fun put(key: String, value: Long?) {
        val editor = sharedPreference.edit()
        // The !! throws NullPointerException when value is null, before anything is written.
        editor.putLong(key, value!!)
        editor.commit()
    }

    override fun get(key: String, defaultValue: Long?): Long {
        // The !! throws NullPointerException when defaultValue is null, even if the key exists.
        return sharedPreference.getLong(key, defaultValue!!)
    }

    override fun put(key: String, value: Int) {
        val editor = sharedPreference.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    override fun get(key: String, defaultValue: Int): Int {
        return sharedPreference.getInt(key, defaultValue)
    }

    override fun put(key: String, value: Boolean) {
        val editor = sharedPreference.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    override fun get(key: String, defaultValue: Boolean): Boolean {
        return sharedPreference.getBoolean(key, defaultValue)
    }

    /**
     * Removes only this key and commits synchronously, like the put methods.
     */
    fun remove(key: String) {
        val editor = sharedPreference.edit()
        editor.remove(key)
        editor.commit()

    }
}
