/*
 * Wraps one private SharedPreferences file in static string get and put calls. Until init runs,
 * prefs is uninitialized and any other call throws.
 */
package com.evdavex.mojito.data.kv

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store, kept in one SharedPreferences file; init(context) once before use.
 */
class KVHelper {

    companion object {
        private lateinit var prefs: SharedPreferences

        fun init(context: Context) {
            prefs = context.getSharedPreferences("mojito_kv", Context.MODE_PRIVATE)
        }

        /**
         * apply writes to disk asynchronously, but the new value is visible in memory at once.
         */
        fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

        fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue
    }
}
