package com.order.keepnote

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.navigation.NavigationView
import com.order.keepnote.data.AppPreferences
import com.order.keepnote.dialogs.RatingDialog
import com.order.keepnote.fragments.DirectoryFragmentArgs

/**
 * Hosts the navigation host and side drawer, routes drawer menu taps to navigation destinations,
 * and may show a rating prompt on startup. A low rating leads to a support email and a high one to
 * the app's store page.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Built in onCreate with nav_home as the only top-level destination, so the toolbar shows the
     * drawer icon there and an up arrow elsewhere.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var drawerLayout: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        drawerLayout = findViewById(R.id.drawer_layout)
        val navController = findNavController(R.id.nav_host_fragment)
        appBarConfiguration = AppBarConfiguration.Builder(setOf(R.id.nav_home))
            .setDrawerLayout(drawerLayout)
            .setFallbackOnNavigateUpListener {
                // Returning false reports that the up action was not handled once the navigation
                // graph has nowhere further to go.
                false
            }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)

        // Runs on every onCreate, including recreation after a configuration change, so each
        // recreation also counts as a start.
        showRatingDialog()
    }

    private fun showRatingDialog() {
        val appPreferences = AppPreferences(this)
        // Once the user has rated, the counter stops changing and the prompt never appears again.
        if (!appPreferences.isRated()) {
            appPreferences.setNumberOfStarts(appPreferences.getNumberOfStarts() + 1)
            // The counter is incremented before this check, so the prompt first shows on the 14th
            // start. The reset to 0 below means that, if it is closed without a rating, it shows
            // again 14 starts later.
            if (appPreferences.getNumberOfStarts() == 14) {
                // Declared before assignment so both callbacks can dismiss the dialog they belong
                // to, since the variable only gets its value once create returns.
                var dialog: AlertDialog? = null
                dialog = RatingDialog.create(this, layoutInflater, {
                    dialog?.dismiss()
                }, { rating ->
                    appPreferences.setRated(true)
                    // A rating of 3 or less opens the support email and 4 or more opens the store
                    // page. The rated flag is set before either, so the prompt never repeats.
                    if (rating <= 3) {
                        actionContactUs()
                    } else {
                        actionRateApp()
                    }
                    dialog?.dismiss()
                })
                dialog.show()
                appPreferences.setNumberOfStarts(0)
            }
        }
    }

    private fun actionContactUs() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(SUPPORT_EMAIL_ADDRESS))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Блокнот. Отрицательный отзыв")
        // Flag 0 lists every matching activity. The loop below only checks whether the preferred
        // mail package is among them.
        val activities = packageManager.queryIntentActivities(intent, 0)
        var isGmailInstalled = false
        for (app in activities) {
            val packName = app?.activityInfo?.packageName
            if (packName == GMAIL_APP_PACKAGE_ID) {
                isGmailInstalled = true
                break
            }
        }
        // Prefer Gmail only when it can handle the intent
        if (isGmailInstalled) {
            intent.setPackage(GMAIL_APP_PACKAGE_ID)
        }
        // Shows a short error toast when no app can handle the mailto intent.
        if (isNotActivityStarted(intent)) {
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
        }
    }

    private fun actionRateApp() {
        val appPackageName = applicationContext.packageName
        val intent = Intent(Intent.ACTION_VIEW)
        // The market scheme targets an installed store app. If none handles it, the same intent is
        // retried with the web URL, and an error toast appears only if both attempts fail.
        intent.data = Uri.parse(GOOGLE_PLAY_PAGE_SHORT + appPackageName)
        if (isNotActivityStarted(intent)) {
            intent.data = Uri.parse(GOOGLE_PLAY_PAGE_FULL + appPackageName)
            if (isNotActivityStarted(intent)) {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns true only when startActivity throws ActivityNotFoundException, which lets callers
     * chain fallbacks on failure.
     */
    private fun isNotActivityStarted(intent: Intent): Boolean {
        return try {
            startActivity(intent)
            false
        } catch (e: ActivityNotFoundException) {
            true
        }
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        when (menuItem.itemId) {
            R.id.nav_home -> navController.navigate(R.id.nav_home)
            R.id.nav_reminder -> navController.navigate(R.id.nav_reminders)
            R.id.nav_trash -> {
                // Trash and archive open the same directory destination and differ only in the
                // fixed id passed as its argument.
                val args = DirectoryFragmentArgs(2L)
                navController.navigate(R.id.nav_directory, args.toBundle())
            }
            R.id.nav_archive -> {
                val args = DirectoryFragmentArgs(3L)
                navController.navigate(R.id.nav_directory, args.toBundle())
            }
        }
        // Closes the drawer after any tap, including ids that no branch matches. Returning true
        // marks the item as selected.
        drawerLayout.closeDrawer(Gravity.LEFT)
        return true
    }

    /**
     * The controller handles up, opening the drawer at the top level. Otherwise the default
     * activity behaviour runs.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appBarConfiguration) ||
                super.onSupportNavigateUp()
    }

    companion object {
        private const val SUPPORT_EMAIL_ADDRESS = "mailto:support@mail.example"
        private const val GMAIL_APP_PACKAGE_ID = "com.google.android.gm"
        private const val GOOGLE_PLAY_PAGE_FULL = "https://play.google.com/store/apps/details?id="
        private const val GOOGLE_PLAY_PAGE_SHORT = "market://details?id="
    }
}
