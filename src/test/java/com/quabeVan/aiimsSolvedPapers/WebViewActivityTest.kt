/*
 * Checks that WebViewActivity loads the asset chosen by its syllabus_card extra. It also checks
 * that its client ends the progress dialog when a page finishes, toasts load errors, and loads
 * followed links in the same WebView. The client's callbacks are called by hand, in place of real
 * page events.
 */
package com.quabeVan.aiimsSolvedPapers

import android.content.Intent
import com.quabeVan.aiimsSolvedPapers.activities.WebViewActivity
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
class WebViewActivityTest {
    private fun page(name: String): WebViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("syllabus_card", name)
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheSyllabusOrThePrivacyPolicyFromTheAssets() {
        for ((name, file, heading) in listOf(
            Triple("syllabus", "syllabus.html", "<h1>Syllabus</h1>"),
            Triple("privacy policy", "privacy_policy.html", "<h1>Privacy policy</h1>")
        )) {
            val web = page(name)
            // lastLoadedUrl only records the address requested, so the asset's own text is read
            // separately to show that the right file exists.
            assertEquals("file:///android_asset/$file", shadowOf(web.webView).lastLoadedUrl)
            assertTrue(web.assets.open(file).reader().readText().contains(heading))
        }
    }

    @Test
    fun theClientEndsTheProgressToastsErrorsAndKeepsLinksHere() {
        val web = page("syllabus")
        assertTrue(web.progressDialog.isShowing)
        val client = shadowOf(web.webView).webViewClient
        // The dialog stays up until onPageFinished is called, and that call dismisses it.
        client.onPageFinished(web.webView, "file:///android_asset/syllabus.html")
        assertFalse(web.progressDialog.isShowing)

        // The error code -2 is passed, but the toast shows only the description after "Error:".
        client.onReceivedError(web.webView, -2, "net::ERR_NAME_NOT_RESOLVED", "https://example.org/")
        assertEquals("Error:net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast())

        // true means the client handled the link itself, and lastLoadedUrl shows it did so by
        // loading the link in this WebView.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "file:///android_asset/privacy_policy.html"))
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web.webView).lastLoadedUrl)
    }
}
