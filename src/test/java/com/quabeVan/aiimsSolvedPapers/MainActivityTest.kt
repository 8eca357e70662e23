/*
 * Launches MainActivity under Robolectric and checks its cards, the back-to-exit count, the rate
 * dialog, the in-app update flow and the toolbar menu. launch builds and resumes a new activity on
 * each call and drains the main looper, so queued callbacks, such as the update query's listeners,
 * have run before a test reads the screen. click presses a view and returns the intent the shadow
 * recorded. The rate dialog counts launches and the update component sits in a static field, so
 * state outlives any one activity, and forgetTheLastRunsSingletons clears the static fields before
 * each test.
 */
package com.quabeVan.aiimsSolvedPapers

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.listeners.MainActivityClickListener
import com.facebook.ads.AdView
import com.quabeVan.aiimsSolvedPapers.activities.AiimsPapersActivity
import com.quabeVan.aiimsSolvedPapers.activities.MainActivity
import com.quabeVan.aiimsSolvedPapers.activities.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun forgetTheLastRunsSingletons() {
        d.a.a.a_2.f = null
        // Clearing c.c.a.b.a_2.a drops any update component that updateManager installed in an
        // earlier test, whose manager may still have an update or a query failure set.
        c.c.a.b.a_2.a = null
    }

    private fun launch(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return main
    }

    private fun click(main: MainActivity, id: Int): Intent {
        main.findViewById<View>(id).performClick()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun subjectCardsOpenTheirPapersThroughTheClickListener() {
        val main = launch()
        for ((id, card) in listOf(R.id.phCard to "physics", R.id.cmCard to "chemistry", R.id.blCard to "biology")) {
            // This checks that the listener is MainActivityClickListener itself, not merely that a
            // click starts something.
            assertTrue(shadowOf(main.findViewById<View>(id)).onClickListener is MainActivityClickListener)
            val intent = click(main, id)
            assertEquals(AiimsPapersActivity::class.java.name, intent.component!!.className)
            assertEquals(card, intent.getStringExtra("card"))
        }
        assertTrue(main.findViewById<LinearLayout>(R.id.banner_container).getChildAt(0) is AdView)
    }

    @Test
    fun syllabusCardToastsAndOpensTheSyllabus() {
        val intent = click(launch(), R.id.syllabusCard)
        assertEquals("Opening Syllabus...", ShadowToast.getTextOfLatestToast())
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals("syllabus", intent.getStringExtra("syllabus_card"))
    }

    @Test
    fun storeCardsViewTheirMarketPages() {
        val main = launch()
        val apps = listOf(
            R.id.bioApp to "com.quabeVan.neetBiologyChapterwise",
            R.id.chemApp to "com.quabeVan.neetChemistryChapterwise",
            R.id.neetApp to "com.previousyear.neetsolvedpapers"
        )
        for ((id, app) in apps) {
            val intent = click(main, id)
            assertEquals("Opening PlayStore...", ShadowToast.getTextOfLatestToast())
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("market://details?id=$app", intent.dataString)
        }
    }

    @Test
    fun backTwiceExitsAndResumeStartsTheCountAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // The first back press only toasts and arms the exit, so the activity keeps running.
        main.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        // Pausing and resuming starts the count again, so the next press only toasts and a second
        // press is needed to finish.
        controller.pause().resume()
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /**
     * Three launches run in one test because the first two show no dialog and the third does. That
     * dialog has a positive and a neutral button, with the negative one hidden. Each launch builds
     * a new MainActivity in the same application, so the launch count read by the rate logic
     * carries across them.
     */
    private fun rateDialogOnTheThirdLaunch(): Pair<MainActivity, AlertDialog> {
        launch()
        launch()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        val main = launch()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.rate_dialog_title), shadowOf(dialog).title)
        assertEquals(main.getString(R.string.rate_dialog_message), shadowOf(dialog).message)
        assertEquals(main.getString(R.string.rate_dialog_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        assertEquals(main.getString(R.string.rate_dialog_cancel), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).text)
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        return main to dialog
    }

    @Test
    fun rateOpensTheStorePageAndStopsAsking() {
        val (main, dialog) = rateDialogOnTheThirdLaunch()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the looper runs anything the click posted before the started activity is read.
        ShadowLooper.idleMainLooper()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.quabeVan.aiimsSolvedPapers", store.dataString)

        // A further launch must not show a new dialog. The latest dialog is still the same
        // instance, which shows that Rate stopped the asking.
        launch()
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun laterRemembersTheDateAndWaits() {
        val (main, dialog) = rateDialogOnTheThirdLaunch()
        // This time is taken before the click, so any stored remind time at or after it shows that
        // the click saved its own moment.
        val before = System.currentTimeMillis()
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        ShadowLooper.idleMainLooper()
        val prefs = main.getSharedPreferences("android_rate_pref_file", 0)
        assertTrue(prefs.getLong("android_rate_remind_interval", 0L) >= before)

        launch()
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    /**
     * Installs a new update component in c.c.a.b.a_2.a and returns its manager, the b_2 held by
     * u's provider. A test can then set an update or a query failure on it before launching.
     */
    private fun updateManager(): c.c.a.c.a.a.b_2 {
        c.c.a.b.a_2.a = c.c.a.c.a.a.u(c.c.a.c.a.a.g(RuntimeEnvironment.getApplication()))
        return c.c.a.b.a_2.a.f.a() as c.c.a.c.a.a.b_2
    }

    @Test
    fun anAvailableUpdateIsDownloadedAndInstallCompletesIt() {
        val manager = updateManager()
        // With an update available, starting it at once reports status 11 to every registered
        // listener, and that brings up the "Update downloaded!" snackbar. Pressing Install then
        // completes the update, which clears the manager's flag.
        manager.setUpdateAvailable(true)
        val main = launch()
        assertTrue("Update downloaded!" in visibleTexts(main.window.decorView))
        val install = main.findViewById<Button>(com.google.android.material.R.id.snackbar_action)
        assertEquals("Install", install.text.toString())
        install.performClick()
        assertFalse(manager.isUpdateAvailable)
    }

    @Test
    fun noUpdateShowsNothingAndAFailedQueryShowsUpdateFailed() {
        // No component has been installed by this test, so the launch shows neither message.
        val quiet = visibleTexts(launch().window.decorView)
        assertFalse("Update downloaded!" in quiet || "Update failed!" in quiet)

        // A failed query makes the task call only its failure listener, posted through the
        // executor it is given. The looper idling in launch then runs that listener.
        updateManager().setQueryFailure(IllegalStateException("store unreachable"))
        assertTrue("Update failed!" in visibleTexts(launch().window.decorView))
    }

    @Test
    fun menuSharesTheAppAndOpensThePrivacyPolicy() {
        val main = launch()
        val menu = main.findViewById<Toolbar>(R.id.toolbar).menu
        menu.performIdentifierAction(R.id.share, 0)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in its EXTRA_INTENT extra.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.quabeVan.aiimsSolvedPapers"))

        menu.performIdentifierAction(R.id.privacy_policy, 0)
        val policy = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, policy.component!!.className)
        // The menu sends "privacy policy", and WebViewActivity loads privacy_policy.html for any
        // value other than "syllabus".
        assertEquals("privacy policy", policy.getStringExtra("syllabus_card"))
    }
}
