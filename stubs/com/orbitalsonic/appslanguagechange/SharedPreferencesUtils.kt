/*
 * Stand-in for the language-preference helper of com.orbitalsonic.appslanguagechange, a library no
 * registry here serves. Written from this app's callers: it keeps the chosen language code and its
 * position in the language list in SharedPreferences.
 */
package com.orbitalsonic.appslanguagechange

import android.content.Context
import android.content.SharedPreferences

object SharedPreferencesUtils {
    private const val PREFS_NAME = "app_language"
    private const val KEY_CODE = "language_code"
    private const val KEY_POSITION = "language_position"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun setLanguageCode(context: Context, code: String) {
        prefs(context).edit().putString(KEY_CODE, code).commit()
    }

    /** English until a language is chosen. */
    fun getLanguageCode(context: Context): String = prefs(context).getString(KEY_CODE, "en")!!

    fun setLanguagePosition(context: Context, position: Int) {
        prefs(context).edit().putInt(KEY_POSITION, position).commit()
    }

    fun getLanguagePosition(context: Context): Int = prefs(context).getInt(KEY_POSITION, 0)
}
