/*
 * Runs the home screen. It wires seven cards to open the paper lists, the syllabus or store pages,
 * places a banner ad, and counts launches in shared preferences to decide whether to show a rating
 * dialog. In onCreate it also registers a listener and two callbacks with a lazily built update
 * manager; either the listener or the Install action may post a snackbar on the drawer view. The
 * lazily built manager is shared between onCreate and the Install action. findCachedView's map
 * serves both snackbars, and backPressCount is shared by onBackPressed and onResume.
 */
package com.quabeVan.aiimsSolvedPapers.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import c.c.a.c.a.a.g
import c.c.a.c.a.a.u

import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.UpdateAvailability
import com.quabeVan.aiimsSolvedPapers.R
import app.listeners.MainActivityClickListener

import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executor

class MainActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var toolbar: Toolbar
    private lateinit var syllabusCard: CardView
    private lateinit var phCard: CardView
    private lateinit var cmCard: CardView
    private lateinit var blCard: CardView
    private lateinit var bioApp: CardView
    private lateinit var chemApp: CardView
    private lateinit var neetApp: CardView
    private lateinit var bannerAd: AdView
    /**
     * Created on the first findCachedView call and maps view ids to the views found for them.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Counts back presses since the last onResume; it stays at 0 or 1, because the press made at 1
     * ends the task instead of counting.
     */
    private var backPressCount = 0

    // builds the shared update component once and takes the update manager from it
    private val appUpdateManager: c.c.a.c.a.a.b_2 by lazy {
        // Runs once, on the first read of appUpdateManager; re-checking c.c.a.b.a_2.a inside the
        // class lock means concurrent first readers build u only once, and later reads reuse it.
        val context: Context = this@MainActivity
        val component = synchronized(c.c.a.b.a_2::class.java) {
            if (c.c.a.b.a_2.a == null) {
                val applicationContext = context.applicationContext
                // Falls back to the activity context only when applicationContext is null.
                val updateModule = g(applicationContext ?: context)
                c.c.a.b.a_2.o(updateModule, g::class.java)
                c.c.a.b.a_2.a = u(updateModule)
            }
            c.c.a.b.a_2.a
        }
        component.f.a() as c.c.a.c.a.a.b_2
    }

    companion object {
        /**
         * The same value goes to c_2.c in the availability check and as the second argument of
         * appUpdateManager.c, so changing it here changes both.
         */
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        AudienceNetworkAds.initialize(this)

        //initialize toolbar, cards
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        syllabusCard = findViewById(R.id.syllabusCard)
        phCard = findViewById(R.id.phCard)
        cmCard = findViewById(R.id.cmCard)
        blCard = findViewById(R.id.blCard)
        bioApp = findViewById(R.id.bioApp)
        chemApp = findViewById(R.id.chemApp)
        neetApp = findViewById(R.id.neetApp)

        //setting OnClickListener
        val clickListener = MainActivityClickListener(this)
        // All seven cards share one MainActivityClickListener built with this activity.
        syllabusCard.setOnClickListener(clickListener)
        phCard.setOnClickListener(clickListener)
        cmCard.setOnClickListener(clickListener)
        blCard.setOnClickListener(clickListener)
        bioApp.setOnClickListener(clickListener)
        chemApp.setOnClickListener(clickListener)
        neetApp.setOnClickListener(clickListener)

        //implementing FB banner ads
        bannerAd =
            AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)
        val container = findViewById<View>(R.id.banner_container) as LinearLayout
        container.addView(bannerAd)
        // bannerAd is lateinit, and onDestroy destroys it, so this assignment must have run before
        // the activity is torn down.
        bannerAd.loadAd()

        //implementing rate dialog
        if (d.a.a.a_2.f == null) {
            // The outer check skips the lock once the instance exists; the inner check stops a
            // second thread from building another after waiting for the lock.
            synchronized(d.a.a.a_2::class.java) {
                if (d.a.a.a_2.f == null) {
                    d.a.a.a_2.f = d.a.a.a_2(this)
                }
            }
        }
        // appRate is the shared instance, so the thresholds below are written again on every
        // onCreate.
        val appRate = d.a.a.a_2.f
        appRate.c = 0 // install days
        appRate.d = 3 // launch times
        appRate.e = 2 // remind interval
        appRate.b.a = false // no "rate_dialog_no" button

        // remember the install date and count this launch
        val installDate = appRate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
            .getLong("android_rate_install_date", 0L)
        // Written only while the stored value is 0, so the first launch fixes the install date and
        // later launches keep it.
        if (installDate == 0L) {
            val installEditor = appRate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
            installEditor.putLong("android_rate_install_date", Date().time)
            installEditor.apply()
        }
        val rateContext = appRate.a
        val launchTimes = rateContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
            .getInt("android_rate_launch_times", 0) + 1
        val launchEditor = rateContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
        launchEditor.putInt("android_rate_launch_times", launchTimes)
        // apply updates the in-memory preferences at once, so the read below already sees the new
        // count; for example, launches 1 and 2 stay under d = 3, and the third onCreate stores 3
        // and passes that check.
        launchEditor.apply()

        val ratePrefs = appRate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
        // All four must hold: the agree flag (true if never stored), the launch count reaching d,
        // and d.a.a.a_2.a's results for the install date with c and for the remind interval with
        // e.
        if (ratePrefs.getBoolean("android_rate_is_agree_show_dialog", true)
            && ratePrefs.getInt("android_rate_launch_times", 0) >= appRate.d
            && d.a.a.a_2.a(ratePrefs.getLong("android_rate_install_date", 0L), appRate.c)
            && d.a.a.a_2.a(ratePrefs.getLong("android_rate_remind_interval", 0L), appRate.e)
        ) {
            // No dialog is built once the activity is finishing.
            if (!isFinishing) {
                val dialogOptions = appRate.b
                val sdkInt = Build.VERSION.SDK_INT
                // API 21 and 22 get CustomLollipopDialogStyle; any other version passes theme 0,
                // which leaves the builder's default theme.
                val builder = AlertDialog.Builder(
                    this,
                    if (sdkInt == Build.VERSION_CODES.LOLLIPOP || sdkInt == Build.VERSION_CODES.LOLLIPOP_MR1) R.style.CustomLollipopDialogStyle else 0
                )
                builder.setMessage(getString(R.string.rate_dialog_message))
                builder.setTitle(getString(R.string.rate_dialog_title))
                // Not cancelable, so only one of the buttons closes it.
                builder.setCancelable(false)
                builder.setPositiveButton(
                    getString(R.string.rate_dialog_ok),
                    d.a.a.b_2(dialogOptions, this, null)
                )
                builder.setNeutralButton(getString(R.string.rate_dialog_cancel), d.a.a.c_2(this, null))
                // dialogOptions is the same object as appRate.b, so with its flag set false above,
                // this branch is skipped.
                if (dialogOptions.a) {
                    builder.setNegativeButton(getString(R.string.rate_dialog_no), d.a.a.d_2(this, null))
                }
                builder.create().show()
            }
        }

        // Only a state whose c() equals 11 brings up the install snackbar; any other code is
        // ignored.
        val listener =
            c.c.a.c.a.d.b_2<InstallState> { state ->
                if (state.c() == 11) {
                    popupSnackbarForCompleteUpdate()
                }
            }

        // This is the first read of appUpdateManager, so the lazy block runs here.
        appUpdateManager.b(listener)

        val appUpdateInfoTask = appUpdateManager.a()
        // Both callbacks registered below on appUpdateInfoTask are given this executor.
        val executor: Executor = c.c.a.c.a.h.d_2.a

        // Proceeds only when o() reports UPDATE_AVAILABLE and j returns non-null for the options
        // built from DEFAULT_CODE; otherwise nothing happens.
        appUpdateInfoTask.c(executor, { appUpdateInfo ->
            if (appUpdateInfo.o() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.j(
                    c.c.a.c.a.a.c_2.c(
                        DEFAULT_CODE
                    )
                ) != null
            ) {
                appUpdateManager.c(
                    appUpdateInfo,
                    DEFAULT_CODE,
                    this@MainActivity,
                    125
                )
            }
        })

        // The second callback takes an Exception and only posts a short "Update failed!" snackbar
        // on the drawer view.
        appUpdateInfoTask.b(executor) { e: Exception? ->
            Snackbar.make(findCachedView(R.id.drawer) as RelativeLayout, "Update failed!", Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.option_menu, menu)
        // Returning true lets option_menu's inflated items show.
        return true
    }

    @SuppressLint("InflateParams")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.privacy_policy -> {
                Toast.makeText(this, "Opening Privacy Policy...", Toast.LENGTH_SHORT).show()
                val intent = Intent(this, WebViewActivity::class.java)
                // Sends the same syllabus_card extra key as the syllabus card, with a different
                // value.
                intent.putExtra("syllabus_card", "privacy policy")
                startActivity(intent)
            }
            R.id.share -> {
                Toast.makeText(this, "Sharing...", Toast.LENGTH_SHORT).show()
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                // The store link is built from the running app's packageName.
                val shareBody = "Hi Friend! I have downloaded AIIMS - 25 Years Chapterwise Solved Papers Offline\n                            It is a best app for AIIMS Solved Papers Offline (1994-2019).\n                            You should also try\n                            https://play.google.com/store/apps/details?id=$packageName\n                        "
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "AIIMS - 25 Years Chapterwise Solved Papers Offline"
                )
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody.trimIndent())
                startActivity(Intent.createChooser(shareIntent, "Share using"))

            }
        }
        // Both handled items still return the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The first press only toasts and counts; a second press before the next onResume closes
        // every activity in the task.
        if (backPressCount == 1)
            finishAffinity()
        else {
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show()
            backPressCount++
        }
    }

    override fun onClick(view: View?) {
        val intent: Intent
        // A null view or an id not listed below falls through and does nothing.
        when (view?.id) {
            R.id.syllabusCard -> {
                Toast.makeText(this, "Opening Syllabus...", Toast.LENGTH_SHORT).show()
                intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("syllabus_card", "syllabus")
                startActivity(intent)
            }
            R.id.phCard -> {
                // The three subject cards open the same AiimsPapersActivity and differ only in the
                // "card" extra.
                intent = Intent(this, AiimsPapersActivity::class.java)
                intent.putExtra("card", "physics")
                startActivity(intent)
            }
            R.id.cmCard -> {
                intent = Intent(this, AiimsPapersActivity::class.java)
                intent.putExtra("card", "chemistry")
                startActivity(intent)
            }
            R.id.blCard -> {
                intent = Intent(this, AiimsPapersActivity::class.java)
                intent.putExtra("card", "biology")
                startActivity(intent)
            }
            R.id.bioApp -> {
                Toast.makeText(this, "Opening PlayStore...", Toast.LENGTH_SHORT).show()
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.quabeVan.neetBiologyChapterwise")
                )
                startActivity(intent)
            }
            R.id.chemApp -> {
                Toast.makeText(this, "Opening PlayStore...", Toast.LENGTH_SHORT).show()
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.quabeVan.neetChemistryChapterwise")
                )
                startActivity(intent)
            }
            R.id.neetApp -> {
                Toast.makeText(this, "Opening PlayStore...", Toast.LENGTH_SHORT).show()
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.previousyear.neetsolvedpapers")
                )
                startActivity(intent)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting here means that after returning to this screen, two presses are again needed
        // to exit.
        backPressCount = 0
    }

    override fun onDestroy() {
        // The ad is destroyed before super.onDestroy runs.
        bannerAd.destroy()
        super.onDestroy()
    }

    private fun popupSnackbarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or its action is used.
        val snackbar = Snackbar.make(
            findCachedView(R.id.drawer) as RelativeLayout,
            "Update downloaded!",
            Snackbar.LENGTH_INDEFINITE
        )
        // Tapping Install calls the no-argument b on the same lazily built manager.
        val installListener = View.OnClickListener { appUpdateManager.b() }
        snackbar.setAction("Install", installListener)
        snackbar.show()
    }

    /**
     * Looks each id up once and keeps the result, so repeated calls for the drawer skip
     * findViewById.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()

        var cachedView = viewCache!![id]
        // A null result is stored as null and still fails this check, so an id that is not found
        // is looked up again on every call.
        if (cachedView == null) {
            cachedView = findViewById(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }

}
