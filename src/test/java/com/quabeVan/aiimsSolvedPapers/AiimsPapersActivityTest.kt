/*
 * Drives AiimsPapersActivity under Robolectric, with a "card" extra naming a subject, and checks
 * what its list shows and where it leads. Each test builds the activity through papers, which also
 * drains the main looper so that work posted during startup has run. clickView then presses one
 * row's View button and reads back the intent that the shadow recorded. assertOpensViewer checks
 * that intent's target class and its title, title1 and sol extras. The ad tests set the
 * interstitial's loaded flag by hand, which chooses the path the button takes.
 */
package com.quabeVan.aiimsSolvedPapers

import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.AdView
import com.quabeVan.aiimsSolvedPapers.activities.AiimsPapersActivity
import com.quabeVan.aiimsSolvedPapers.activities.ViewPdfActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AiimsPapersActivityTest {
    private fun papers(card: String): AiimsPapersActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AiimsPapersActivity::class.java).putExtra("card", card)
        val papers = Robolectric.buildActivity(AiimsPapersActivity::class.java, intent).setup().get()
        // setup() only carries the activity through to resume. Idling the looper afterwards runs
        // anything posted during those callbacks before the test looks at the screen.
        ShadowLooper.idleMainLooper()
        return papers
    }

    private fun clickView(papers: AiimsPapersActivity, row: Int): Intent {
        papers.recyclerView.getChildAt(row).findViewById<Button>(R.id.viewPdf).performClick()
        // nextStartedActivity removes the intent it returns, so each call sees only the activity
        // started by this click.
        return shadowOf(papers).nextStartedActivity
    }

    private fun assertOpensViewer(intent: Intent, title: String, title1: String, sol: Int) {
        assertEquals(ViewPdfActivity::class.java.name, intent.component!!.className)
        assertEquals(title, intent.getStringExtra("title"))
        assertEquals(title1, intent.getStringExtra("title1"))
        // The default of -1 makes a missing sol extra fail the comparison instead of reading as 0.
        assertEquals(sol, intent.getIntExtra("sol", -1))
    }

    @Test
    fun listsTheSubjectsPapersFromItsAsset() {
        val papers = papers("physics")
        assertEquals("Physics Solved Papers", papers.supportActionBar!!.title)
        // Each row also shows its View button label, so that text is filtered out to leave only
        // the numbered titles.
        assertEquals(listOf("1. Units and Measurement", "2. Laws of Motion"), visibleTexts(papers.recyclerView).filter { it != "View" })
    }

    @Test
    fun withoutALoadedAdTheViewButtonOpensThePaperAtOnce() {
        assertOpensViewer(clickView(papers("chemistry"), 0), "Atomic Structure", "chemistry_atoms", 2)
    }

    @Test
    fun withALoadedAdThePaperOpensWhenTheAdIsDismissed() {
        val papers = papers("biology")
        // Marking the ad loaded sends the click down the interstitial path. The viewer starts only
        // when the ad is dismissed, and afterwards the ad no longer reports itself loaded.
        papers.interstitialAd!!.setAdLoaded(true)
        assertOpensViewer(clickView(papers, 1), "Genetics", "biology_genetics", 0)
        assertFalse(papers.interstitialAd!!.isAdLoaded)
    }

    @Test
    fun theBannerFillsItsContainerAndAFailedInterstitialToastsItsMessage() {
        val papers = papers("physics")
        assertTrue(papers.findViewById<LinearLayout>(R.id.banner_container).getChildAt(0) is AdView)
        // No ad is served here, so the interstitial's failure message is what reaches the toast.
        assertTrue(ShadowToast.showedToast("No ad was served: there is no ad network here"))
    }

    @Test
    fun closingTheListReleasesItsInterstitial() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AiimsPapersActivity::class.java).putExtra("card", "physics")
        val controller = Robolectric.buildActivity(AiimsPapersActivity::class.java, intent).setup()
        val ad = controller.get().interstitialAd!!
        ad.setAdLoaded(true)
        // Taking the controller through pause, stop and destroy checks that teardown leaves the
        // interstitial no longer loaded.
        controller.pause().stop().destroy()
        assertFalse(ad.isAdLoaded)
    }

    @Test
    fun homeClosesTheList() {
        val papers = papers("physics")
        shadowOf(papers).clickMenuItem(android.R.id.home)
        assertTrue(papers.isFinishing)
    }
}
