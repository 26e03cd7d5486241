/*
 * Drives MainActivity under Robolectric to check three things: its three tabs move the pager to
 * the matching fragment, resuming copies the stored switch values into MyApp's flags, and the exit
 * sheet opened by back reacts to star taps and to its two buttons. setUp writes a fixed set of
 * switch values through MyPrefrences before the activity is built, so the resume test reads those
 * writes rather than defaults. The exit-sheet tests share openExitSheet, stars and filled. Each
 * pass reopens the sheet and counts the stars whose drawable was created from staron.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.MainActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments.AnalogFragment
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments.BubbleFragment
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments.LaserFragment
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyPrefrences
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var app: MyApp
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        app = Host.prepare()
        val prefs = MyPrefrences(app)
        prefs.save_sound("sound", false)
        prefs.save_Vibrator("vibrator", true)
        prefs.set_circleballmode("circleball", false)
        prefs.set_barballmode("barball", true)
        // The activity is built only after the preferences are written, because setup runs create
        // through resume and the settings are picked up then. Building it first would leave MyApp
        // holding whatever values it had before.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.idle()
    }

    @Test
    fun tabsReadBubbleDigitalLaserAndOpenTheirScreens() {
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        // Labels are compared as an ordered list, so a renamed, missing or reordered tab fails
        // here.
        assertEquals(listOf("Bubble", "Digital", "Laser"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = main.findViewById<ViewPager>(R.id.view_pager)
        val screens = listOf(BubbleFragment::class.java, AnalogFragment::class.java, LaserFragment::class.java)
        for (i in screens.indices) {
            tabs.getTabAt(i)!!.select()
            Host.idle(300)
            assertEquals(i, pager.currentItem)
            // single throws if no fragment or more than one fragment is resumed, so this also
            // checks that only the selected page is resumed.
            val shown = main.supportFragmentManager.fragments.single { it.isResumed }
            assertEquals(screens[i], shown.javaClass)
        }
    }

    @Test
    fun resumeLoadsTheSettingsIntoMyApp() {
        // Each expected value mirrors a write in setUp: sound false, vibrator true, circleball
        // false, barball true.
        assertFalse(MyApp.isSoundOn)
        assertTrue(MyApp.isVibratorOn)
        assertFalse(MyApp.circleball)
        assertTrue(MyApp.barball)
    }

    private fun openExitSheet(): BottomSheetDialog {
        main.onBackPressed()
        Host.idle()
        // The cast fails unless the latest dialog is a BottomSheetDialog, so back must open
        // exactly this sheet.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        return sheet
    }

    private fun stars(sheet: BottomSheetDialog) =
        listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5).map { sheet.findViewById<ImageView>(it)!! }

    private fun filled(sheet: BottomSheetDialog) =
        stars(sheet).count { shadowOf(it.drawable).createdFromResId == R.drawable.staron }

    @Test
    fun oneToThreeStarsFillAndThank() {
        // Each pass first checks that a freshly opened sheet has no filled stars, so a rating must
        // not carry over. For example, n = 2 taps star2 and expects exactly two filled stars, the
        // thanks toast and no started activity.
        for (n in 1..3) {
            val sheet = openExitSheet()
            assertEquals(0, filled(sheet))
            stars(sheet)[n - 1].performClick()
            assertEquals(n, filled(sheet))
            assertEquals("Thanks for Rating...", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(main).nextStartedActivity)
            sheet.dismiss()
        }
    }

    @Test
    fun fourOrFiveStarsOpenTheStoreListing() {
        // The expected listing URI is built from the app's own package name, so it follows
        // whatever package the test build runs under.
        val listing = Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}")
        for (n in 4..5) {
            val sheet = openExitSheet()
            stars(sheet)[n - 1].performClick()
            assertEquals(n, filled(sheet))
            // nextStartedActivity removes the intent it returns, so each pass sees only the intent
            // from its own tap.
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(listing, opened.data)
            sheet.dismiss()
        }
    }

    @Test
    fun noClosesTheSheetAndExitClosesTheApp() {
        // No must close the sheet and leave the activity running. Only Exit finishes it, which is
        // why No is tested first, while the activity can still reopen the sheet.
        var sheet = openExitSheet()
        sheet.findViewById<android.view.View>(R.id.btnno)!!.performClick()
        assertFalse(sheet.isShowing)
        assertFalse(main.isFinishing)
        sheet = openExitSheet()
        sheet.findViewById<android.view.View>(R.id.btnexit)!!.performClick()
        assertFalse(sheet.isShowing)
        assertTrue(main.isFinishing)
    }
}
