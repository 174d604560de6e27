package com.order.keepnote

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import com.order.keepnote.data.NotesRepository
import com.order.keepnote.utils.InjectorUtils
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app as a user starts it: the real MainActivity, created, started and resumed. */
fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

fun MainActivity.navController() = findNavController(R.id.nav_host_fragment)

/**
 * Runs the main looper a while, or until the condition holds, giving Room's threads time to
 * deliver.
 */
fun idle(until: (() -> Boolean)? = null) {
    repeat(if (until == null) 10 else 200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (until?.invoke() == true) return
        Thread.sleep(10)
    }
}

/** The value of a LiveData of Room once it has been loaded. */
fun <T> LiveData<T>.loaded(): T {
    observeForever { }
    idle { value != null }
    return value!!
}

/** The app's repository, emptied of notes, since its database outlives one test. */
fun emptyRepository(): NotesRepository = InjectorUtils.getNotesRepository(RuntimeEnvironment.getApplication())
    .also { runBlocking { it.deleteAllNotes() } }
