package com.order.keepnote

import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.order.keepnote.data.AppPreferences
import com.order.keepnote.fragments.DirectoryFragmentArgs
import com.order.keepnote.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val preferences = AppPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun startsWithToolbarAsActionBarAndHomeInNavHost() {
        val activity = startApp()
        idle()
        assertEquals("Заметки", activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
        assertEquals(R.id.nav_home, activity.navController().currentDestination!!.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
    }

    @Test
    fun drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        val activity = startApp()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        for ((item, destination, directory) in listOf(
            Triple(R.id.nav_trash, R.id.nav_directory, 2L),
            Triple(R.id.nav_archive, R.id.nav_directory, 3L),
            Triple(R.id.nav_reminder, R.id.nav_reminders, null),
            Triple(R.id.nav_home, R.id.nav_home, null))) {
            drawer.openDrawer(GravityCompat.START)
            idle()
            activity.onNavigationItemSelected(menu.findItem(item))
            idle()
            val entry = activity.navController().currentBackStackEntry!!
            assertEquals(destination, entry.destination.id)
            directory?.let { assertEquals(it, DirectoryFragmentArgs.fromBundle(entry.arguments!!).directoryId) }
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        }
    }

    @Test
    fun screensButHomeShowUpArrowThatGoesBack() {
        val activity = startApp()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        activity.navController().navigate(R.id.nav_directory, DirectoryFragmentArgs(3L).toBundle())
        idle()
        assertEquals(1f, (toolbar.navigationIcon as DrawerArrowDrawable).progress)
        assertTrue(activity.onSupportNavigateUp())
        idle()
        assertEquals(R.id.nav_home to 0f,
            activity.navController().currentDestination!!.id to (toolbar.navigationIcon as DrawerArrowDrawable).progress)
    }

    @Test
    fun ratingDialogShowsOnFourteenthStartUntilRated() {
        preferences.setNumberOfStarts(12)
        startApp()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(13, preferences.getNumberOfStarts())

        startApp()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(true to 0, dialog.isShowing to preferences.getNumberOfStarts())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(false to false, dialog.isShowing to preferences.isRated())

        preferences.setRated(true)
        preferences.setNumberOfStarts(13)
        startApp()
        assertEquals(13, preferences.getNumberOfStarts())
    }

    @Test
    fun lowRatingOpensSupportMailAndHighRatingTheStore() {
        for ((stars, scheme) in listOf(3 to "mailto", 4 to "market", 3 to "Error")) {
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(scheme == "Error")
            preferences.setRated(false)
            preferences.setNumberOfStarts(13)
            val activity = startApp()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<RatingBar>(R.id.rating_bar)!!.rating = stars.toFloat()
            assertEquals(Triple(true, false, scheme),
                Triple(preferences.isRated(), dialog.isShowing, shadowOf(activity).nextStartedActivity?.data?.scheme ?: ShadowToast.getTextOfLatestToast()))
        }
    }
}
