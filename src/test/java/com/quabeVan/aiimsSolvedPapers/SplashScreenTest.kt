/*
 * Checks that SplashScreen shows its four views with a 1500 ms animation and hands off to
 * MainActivity at the 3000 ms mark, not before it. Time is measured from just before the activity
 * is created.
 */
package com.quabeVan.aiimsSolvedPapers

import android.os.SystemClock
import android.view.View
import com.quabeVan.aiimsSolvedPapers.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    @Test
    fun showsTheAnimatedNamesThenOpensMainAfterThreeSeconds() {
        val start = SystemClock.uptimeMillis()
        val controller = Robolectric.buildActivity(SplashScreen::class.java).create()
        val splash = controller.get()
        for (id in intArrayOf(R.id.logo, R.id.appName, R.id.appName2, R.id.madeIn)) {
            val view = splash.findViewById<View>(id)
            assertEquals(View.VISIBLE, view.visibility)
            assertEquals(1500L, view.animation.duration)
        }
        // Showing the window runs the animation, which moves the clock on.
        controller.start().resume().visible()

        // Idles until 2900 ms after start, minus the time the animation has already moved the
        // clock, so the check falls just short of the 3000 ms hand-off. For example, if showing
        // took 1500 ms, it idles 1400 ms more.
        ShadowLooper.idleMainLooper(2900 - (SystemClock.uptimeMillis() - start), TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertFalse(splash.isFinishing)

        // The last 100 ms reaches 3000 ms, when MainActivity is started and the splash finishes.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
