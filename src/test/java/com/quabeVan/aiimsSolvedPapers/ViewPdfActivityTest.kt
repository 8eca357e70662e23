/*
 * Opens ViewPdfActivity under Robolectric with a paper's title, asset name and sol, then checks
 * the PDF view, the hints/question toggle, night mode and the error toast. viewer can first write
 * a starting page into the activity's preferences, so a test chooses the page the paper opens at;
 * without one, the paper opens at page 0. Per these tests, hints shows while the current page is
 * before sol and question shows at sol, while sol 0 hides both.
 */
package com.quabeVan.aiimsSolvedPapers

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.facebook.ads.AdView
import com.github.barteksc.pdfviewer.PDFView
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ViewPdfActivityTest {
    private fun viewer(title1: String, sol: Int, storedPage: Int? = null): ViewPdfActivity {
        val app = RuntimeEnvironment.getApplication()
        if (storedPage != null) {
            // commit, not apply, writes the page synchronously, so the value is stored before the
            // activity is built and reads it.
            app.getSharedPreferences("aiimsAppPreferences", 0).edit().putInt("pdfPageNum1", storedPage).commit()
        }
        val intent = Intent(app, ViewPdfActivity::class.java)
            .putExtra("title", "Cell Biology").putExtra("title1", title1).putExtra("sol", sol)
        return Robolectric.buildActivity(ViewPdfActivity::class.java, intent).setup().get()
    }

    private fun ViewPdfActivity.pdf() = findViewById<PDFView>(R.id.pdfView)
    private fun ViewPdfActivity.shown(id: Int) = findViewById<View>(id).visibility

    @Test
    fun opensTheNamedPaperAtTheStoredPageWithItsTitle() {
        val viewer = viewer("biology_cell", 2, storedPage = 1)
        assertEquals("Cell Biology", ShadowToast.getTextOfLatestToast())
        assertEquals("Cell Biology", viewer.supportActionBar!!.title)
        // The up arrow is on when the DISPLAY_HOME_AS_UP bit is set among the display options.
        assertTrue(viewer.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP != 0)
        assertTrue(viewer.findViewById<LinearLayout>(R.id.banner_container).getChildAt(0) is AdView)
        // This asset has 3 pages, indexed 0 to 2, so the stored page 1 and the sol page 2 both
        // exist.
        assertEquals(3, viewer.pdf().pageCount)
        assertEquals(1, viewer.pdf().currentPage)
        assertEquals(View.VISIBLE, viewer.shown(R.id.hints))
        assertEquals(View.INVISIBLE, viewer.shown(R.id.question))

        shadowOf(viewer).clickMenuItem(android.R.id.home)
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun theToggleFollowsThePageAndNoSolutionHidesBoth() {
        val noStoredPage = viewer("biology_genetics", 0)
        assertEquals(0, noStoredPage.pdf().currentPage)
        assertEquals(View.INVISIBLE, noStoredPage.shown(R.id.hints))
        assertEquals(View.INVISIBLE, noStoredPage.shown(R.id.question))

        val atSolution = viewer("biology_cell", 2, storedPage = 2)
        assertEquals(View.INVISIBLE, atSolution.shown(R.id.hints))
        assertEquals(View.VISIBLE, atSolution.shown(R.id.question))
    }

    @Test
    fun hintsJumpsToTheSolutionAndQuestionBack() {
        val viewer = viewer("biology_cell", 2, storedPage = 1)
        viewer.findViewById<View>(R.id.hints).performClick()
        assertEquals(2, viewer.pdf().currentPage)
        assertEquals(View.INVISIBLE, viewer.shown(R.id.hints))
        assertEquals(View.VISIBLE, viewer.shown(R.id.question))

        viewer.findViewById<View>(R.id.question).performClick()
        assertEquals(1, viewer.pdf().currentPage)
        assertEquals(View.VISIBLE, viewer.shown(R.id.hints))
        assertEquals(View.INVISIBLE, viewer.shown(R.id.question))
    }

    @Test
    fun nightModeReloadsAtTheCurrentPageBothWays() {
        val viewer = viewer("biology_cell", 2)
        val toolbar = viewer.findViewById<Toolbar>(R.id.toolbar)
        // Moving to page 1 before switching shows that the reload keeps the page being read rather
        // than returning to page 0.
        viewer.pdf().jumpTo(1, false)
        viewer.findViewById<View>(R.id.night_mode).performClick()
        assertTrue(viewer.pdf().isNightMode)
        assertEquals(1, viewer.pdf().currentPage)
        assertEquals(viewer.getColor(R.color.blackBg), (toolbar.background as ColorDrawable).color)
        assertEquals(View.GONE, viewer.shown(R.id.night_mode))
        assertEquals(View.VISIBLE, viewer.shown(R.id.night_mode_off))

        // The way back uses a different page, 2, so the check cannot pass just by staying on the
        // page from the first switch.
        viewer.pdf().jumpTo(2, false)
        viewer.findViewById<View>(R.id.night_mode_off).performClick()
        assertFalse(viewer.pdf().isNightMode)
        assertEquals(2, viewer.pdf().currentPage)
        assertEquals(viewer.getColor(R.color.colorPrimaryDark), (toolbar.background as ColorDrawable).color)
        assertEquals(View.VISIBLE, viewer.shown(R.id.night_mode))
        assertEquals(View.GONE, viewer.shown(R.id.night_mode_off))
    }

    @Test
    fun aPaperThatFailsToOpenToastsItsPage() {
        // no_such_paper is not among the assets, so opening it fails and the error listener toasts
        // the page it was loading, here the stored page 1.
        viewer("no_such_paper", 2, storedPage = 1)
        assertEquals("Error at page: 1", ShadowToast.getTextOfLatestToast())
    }
}
