/*
 * Covers the first-run path. The splash waits, then finishes and starts either the intro or
 * MainActivity depending on the soc flag in MyPrefrences. The intro has four slides, with
 * indicators, a start button and a skip button. splashOpens builds a splash, lets time pass in two
 * steps and returns the class name of the screen it started, so a test can call it before and
 * after changing the flag. Slide text is compared against the title_slide and title_details string
 * arrays, and images by resource id.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.ApplicationIntroActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.MainActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.SplashActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyPrefrences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashAndIntroTest {
    private lateinit var app: MyApp

    @Before
    fun setUp() {
        app = Host.prepare()
    }

    private fun splashOpens(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nothing may be started after the first wait, and the splash must have finished after the
        // second, so the hand-off falls between the two amounts passed to Host.idle.
        // peekNextStartedActivity leaves the queue untouched for the return line.
        Host.idle(2900)
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        Host.idle(200)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component?.className
    }

    @Test
    fun splashOpensIntroOnFirstRunAndMainOnceIntroIsDone() {
        // With soc unset the splash goes to the intro; after setcountinue stores soc true, the
        // same call opens MainActivity.
        assertEquals(ApplicationIntroActivity::class.java.name, splashOpens())
        MyPrefrences(app).setcountinue("soc", true)
        assertEquals(MainActivity::class.java.name, splashOpens())
        // Back during the delay: the splash goes and nothing opens after it.
        val left = Robolectric.buildActivity(SplashActivity::class.java).setup()
        Host.idle(1000)
        left.pause().stop().destroy()
        Host.idle(3000)
        // Starts are read through the application rather than the splash, so a start made after
        // the splash was destroyed would still be seen.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    private fun drawableOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun introShowsEachSlideAndStartLeavesFromTheLastOne() {
        val intro = Robolectric.buildActivity(ApplicationIntroActivity::class.java).setup().get()
        Host.idle()
        val pager = intro.findViewById<ViewPager2>(R.id.page_slider)
        val start = intro.findViewById<View>(R.id.start_btn)
        val skip = intro.findViewById<View>(R.id.skip)
        val titles = app.resources.getStringArray(R.array.title_slide)
        val details = app.resources.getStringArray(R.array.title_details)
        // startBackgrounds has three entries, because start is tapped to advance only from pages
        // 0, 1 and 2.
        val images = intArrayOf(R.drawable.k1, R.drawable.k2, R.drawable.k3, R.drawable.k4)
        val indicators = intArrayOf(R.id.indicator_first, R.id.indicator_second, R.id.indicator_three, R.id.indicator_four)
        val startBackgrounds = intArrayOf(R.drawable.n2, R.drawable.n3, R.drawable.n4)
        for (page in 0..3) {
            assertEquals(page, pager.currentItem)
            // ViewPager2's fragment adapter tags each page fragment with f followed by its
            // position, which is how the slide for page is found.
            val slide = intro.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
            assertEquals(titles[page], slide.findViewById<TextView>(R.id.text_heading).text)
            assertEquals(details[page], slide.findViewById<TextView>(R.id.text_details).text)
            assertEquals(images[page], drawableOf(slide.findViewById(R.id.img_data)))
            for (i in indicators.indices) {
                // Exactly one indicator is active, the one for the current page. For example, on
                // page 1 indicator_second is active and the other three are inactive.
                val expected = if (i == page) R.drawable.active_indicator_slider else R.drawable.inactive_indicator_slider
                assertEquals(expected, drawableOf(intro.findViewById(indicators[i])))
            }
            // Skip is hidden only on the last slide.
            assertEquals(if (page == 3) View.GONE else View.VISIBLE, skip.visibility)
            if (page < 3) {
                start.performClick()
                Host.idle(1000)
                // After advancing from page p, the start button's background is
                // startBackgrounds[p]; leaving page 0, for instance, gives n2. The intro must stay
                // open.
                assertEquals(startBackgrounds[page], shadowOf(start.background).createdFromResId)
                assertFalse(intro.isFinishing)
            }
        }
        // On the last slide, start stores soc true, so later splashes go straight to MainActivity.
        // It then opens MainActivity and finishes.
        start.performClick()
        assertTrue(MyPrefrences(app).getcountinue("soc"))
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun skipOnTheFirstSlideStoresTheFlagAndOpensMain() {
        val intro = Robolectric.buildActivity(ApplicationIntroActivity::class.java).setup().get()
        Host.idle()
        // Skip on the first slide has the same effect as finishing the slides: soc is stored,
        // MainActivity is started and the intro finishes.
        intro.findViewById<View>(R.id.skip).performClick()
        assertTrue(MyPrefrences(app).getcountinue("soc"))
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
        assertTrue(intro.isFinishing)
    }
}
