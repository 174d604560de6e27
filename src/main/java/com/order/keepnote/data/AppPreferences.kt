/*
 * Stores a rated flag and a start count in a private SharedPreferences file. Reads return false
 * and 0 until the value is written; writes use apply, so they are saved asynchronously.
 */
package com.order.keepnote.data

import android.content.Context

class AppPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun isRated(): Boolean = preferences.getBoolean(RATED, false)

    fun setRated(rated: Boolean) = preferences.edit().putBoolean(RATED, rated).apply()

    fun getNumberOfStarts(): Int = preferences.getInt(NUMBER_OF_STARTS, 0)

    fun setNumberOfStarts(number: Int) = preferences.edit().putInt(NUMBER_OF_STARTS, number).apply()

    companion object {
        private const val RATED = "rated"
        private const val NUMBER_OF_STARTS = "number_of_starts"
    }
}
