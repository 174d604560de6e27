/*
 * Room database of notes and directories, kept as one instance per process. getInstance builds it
 * lazily on the application context under double-checked locking. When the file is first created,
 * a callback seeds the directories table from a string array. Converters store dates as epoch
 * milliseconds and image path lists as newline-joined text.
 */
package com.order.keepnote.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.order.keepnote.R
import com.order.keepnote.data.dao.NoteDao
import com.order.keepnote.data.dao.NotesDirectoryDao
import com.order.keepnote.model.NotesDirectory
import com.order.keepnote.model.note.Note
import java.util.Date

@Database(entities = [Note::class, NotesDirectory::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun noteDao(): NoteDao

    abstract fun directoriesDao(): NotesDirectoryDao

    companion object {
        /**
         * Volatile, so a thread reading outside the lock sees a fully published instance.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from
                // building two databases; the application context keeps no Activity alive.
                instance ?: build(context.applicationContext).also { instance = it }
            }

        private fun build(context: Context) =
            Room.databaseBuilder(context, AppDatabase::class.java, "keepnote.db")
                .addCallback(object : Callback() {
                    // A new database gets the three directories whose ids the app relies on:
                    // 1 home, 2 Trash, 3 Archive.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        // onCreate runs only when the database file is first created; an array [a,
                        // b, c] becomes rows (1, a), (2, b), (3, c).
                        context.resources.getStringArray(R.array.default_directories)
                            .forEachIndexed { i, name ->
                                db.execSQL("INSERT INTO directories (id, name) VALUES (?, ?)",
                                    arrayOf<Any>(i + 1L, name))
                            }
                    }
                })
                .build()
    }
}

class Converters {
    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(time: Long?): Date? = time?.let { Date(it) }

    @TypeConverter
    fun fromPaths(paths: List<String>): String = paths.joinToString("\n")

    /**
     * An empty string maps to an empty list, because splitting "" would give one empty path; an
     * empty list joins to "", so it survives the round trip, and "a\nb" gives [a, b].
     */
    @TypeConverter
    fun toPaths(paths: String): List<String> = if (paths.isEmpty()) emptyList() else paths.split("\n")
}
