/*
 * Exercises AppSettingsActivity: the four image switches and how each tap writes through to
 * MyPrefrences and MyApp, and the language dialog that saves a code and a position and recreates
 * the screen in the new language. It also covers the rows that start other screens or intents, and
 * both ways back to MainActivity. The activity is opened per test through open(), so a test can
 * write preferences first and have the screen read them. controller is kept so a test can pause
 * and resume the same instance or reach the recreated one. nextScreen pops the next started
 * intent, so successive calls see the intents in tap order.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.AppSettingsActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.GotoPrimiumActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.MainActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.ThemeSelectionActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyPrefrences
import com.google.android.material.tabs.TabLayout
import com.orbitalsonic.appslanguagechange.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var app: MyApp
    private lateinit var controller: ActivityController<AppSettingsActivity>
    private lateinit var settings: AppSettingsActivity

    @Before
    fun setUp() {
        app = Host.prepare()
    }

    private fun open() {
        // After the screen recreates itself, the language test reads the new instance through
        // controller.get(), while settings still refers to the destroyed one.
        controller = Robolectric.buildActivity(AppSettingsActivity::class.java).setup()
        settings = controller.get()
        Host.idle()
    }

    /**
     * Compares by source resource id, so a switch's state is read from which drawable, onbtn or
     * offbtn, was last set on its ImageView.
     */
    private fun switchImage(id: Int) = shadowOf(settings.findViewById<ImageView>(id).drawable).createdFromResId
    private fun nextScreen() = shadowOf(settings).nextStartedActivity

    @Test
    fun switchesShowTheStoredStateAndEachTapFlipsIt() {
        MyPrefrences(app).save_sound("sound", false)
        MyPrefrences(app).save_Vibrator("vibrator", true)
        open()
        // Circle and level show on with nothing written for them. Sound and vibrator follow the
        // two writes above: sound false shows offbtn and vibrator true shows onbtn.
        assertEquals(R.drawable.onbtn, switchImage(R.id.switch_circle))
        assertEquals(R.drawable.onbtn, switchImage(R.id.switch_level))
        assertEquals(R.drawable.offbtn, switchImage(R.id.switch_sound))
        assertEquals(R.drawable.onbtn, switchImage(R.id.switch_vibrator))
        settings.findViewById<View>(R.id.switch_sound).performClick()
        settings.findViewById<View>(R.id.switch_vibrator).performClick()
        // One tap flips the value in three places together: MyApp's flag, the switch image and the
        // stored preference. Here sound goes from false to true and vibrator from true to false.
        assertTrue(MyApp.isSoundOn)
        assertFalse(MyApp.isVibratorOn)
        assertEquals(R.drawable.onbtn, switchImage(R.id.switch_sound))
        assertEquals(R.drawable.offbtn, switchImage(R.id.switch_vibrator))
        assertTrue(MyPrefrences(app).get_sound("sound"))
        assertFalse(MyPrefrences(app).get_vibrator("vibrator"))
        // Level is still on, so turning circle off is allowed and is saved at once, before the
        // screen is left.
        settings.findViewById<View>(R.id.switch_circle).performClick()
        assertFalse(MyPrefrences(app).get_circleballmode("circleball"))
        // Pausing and resuming must keep circle off, both on its image and in MyApp.circleball.
        controller.pause().resume()
        assertEquals(R.drawable.offbtn, switchImage(R.id.switch_circle))
        assertFalse(MyApp.circleball)
    }

    @Test
    fun circleAndBarAreNeverBothOff() {
        open()
        settings.findViewById<View>(R.id.switch_level).performClick()
        settings.findViewById<View>(R.id.switch_circle).performClick()
        assertFalse(MyApp.circleball)
        assertTrue(MyApp.barball)
        assertTrue(MyPrefrences(app).get_barballmode("barball"))
        assertEquals(R.drawable.onbtn, switchImage(R.id.switch_level))
        settings.findViewById<View>(R.id.switch_level).performClick()
        assertFalse(MyApp.barball)
        assertTrue(MyApp.circleball)
        assertTrue(MyPrefrences(app).get_circleballmode("circleball"))
        assertEquals(R.drawable.onbtn, switchImage(R.id.switch_circle))
    }

    private fun openLanguageDialog(): Dialog {
        settings.findViewById<View>(R.id.selectlanguage).performClick()
        // Takes the latest dialog as the one the language row opened; its radio buttons are then
        // looked up on it.
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun languageDialogChecksTheStoredLanguage() {
        // Position 2 is stored before the screen opens, so the dialog must check the Arabic button
        // from storage. Opening the dialog must also leave the stored position unchanged.
        SharedPreferencesUtils.setLanguagePosition(app, 2)
        open()
        val dialog = openLanguageDialog()
        assertTrue(dialog.findViewById<RadioButton>(R.id.radioButtonArabic).isChecked)
        assertFalse(dialog.findViewById<RadioButton>(R.id.radioButtonEnglish).isChecked)
        assertTrue(dialog.isShowing)
        assertEquals(2, SharedPreferencesUtils.getLanguagePosition(app))
    }

    @Test
    fun choosingALanguageSavesItAndRedrawsTheAppInIt() {
        open()
        assertEquals("Settings", settings.findViewById<TextView>(R.id.tasbee_heading_title).text)
        val dialog = openLanguageDialog()
        // Tapping French must save code fr and position 1, close the dialog and recreate the
        // settings screen. The old instance ends up destroyed and the new one shows a localized
        // heading.
        dialog.findViewById<RadioButton>(R.id.radioButtonFrench).performClick()
        Host.idle()
        assertFalse(dialog.isShowing)
        assertEquals("fr", SharedPreferencesUtils.getLanguageCode(app))
        assertEquals(1, SharedPreferencesUtils.getLanguagePosition(app))
        assertTrue(settings.isDestroyed)
        assertEquals("Paramètres", controller.get().findViewById<TextView>(R.id.tasbee_heading_title).text)
        // A MainActivity built after the change must also use the saved language, which is checked
        // through its first two tab titles.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        assertEquals("Bulle", tabs.getTabAt(0)!!.text)
        assertEquals("Numérique", tabs.getTabAt(1)!!.text)
    }

    @Test
    fun rowsOpenCalibrationThemesShareAndLinks() {
        open()
        settings.findViewById<View>(R.id.caleberatelay).performClick()
        Host.idle()
        // single() fails unless the calibration row added exactly one fragment. After its
        // calibrate button the manager must be empty, so that button dismisses the dialog.
        val calibration = settings.supportFragmentManager.fragments.single() as DialogFragment
        assertTrue(calibration.requireDialog().isShowing)
        calibration.requireView().findViewById<View>(R.id.btn_caleberate).performClick()
        Host.idle()
        assertTrue(settings.supportFragmentManager.fragments.isEmpty())

        settings.findViewById<View>(R.id.themelay).performClick()
        // Only the target class name is compared; extras and flags on the intent are not checked.
        assertEquals(ThemeSelectionActivity::class.java.name, nextScreen().component?.className)

        val listing = Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}")
        settings.findViewById<View>(R.id.sharelay).performClick()
        val share = nextScreen()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The share text only has to end with the listing URI, so any wording before it passes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(listing.toString()))

        settings.findViewById<View>(R.id.privicylay).performClick()
        val privacy = nextScreen()
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // Privacy and rate are both VIEW intents, told apart only by their data URI.
        assertEquals(Uri.parse("https://policy.example/apps-policy/home"), privacy.data)

        settings.findViewById<View>(R.id.ratelay).performClick()
        val rate = nextScreen()
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(listing, rate.data)
    }

    @Test
    fun buyNowOpensPremiumWhoseButtonsCloseIt() {
        open()
        settings.findViewById<View>(R.id.buynow_btn).performClick()
        val premium = nextScreen()
        assertEquals(GotoPrimiumActivity::class.java.name, premium.component?.className)
        for (button in listOf(R.id.cross_btn, R.id.orcountinue)) {
            // A fresh premium screen is built for each button from the intent that buy now
            // started, because each tap finishes the screen it was pressed on.
            val screen = Robolectric.buildActivity(GotoPrimiumActivity::class.java, premium).setup().get()
            screen.findViewById<View>(button).performClick()
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun backAndTheBackArrowReturnToMain() {
        open()
        // Both ways out must start MainActivity by component and finish the settings screen.
        // open() runs again in between because the first way already finished the instance.
        settings.findViewById<View>(R.id.backarrow).performClick()
        assertEquals(MainActivity::class.java.name, nextScreen().component?.className)
        assertTrue(settings.isFinishing)
        open()
        settings.onBackPressed()
        assertEquals(MainActivity::class.java.name, nextScreen().component?.className)
        assertTrue(settings.isFinishing)
    }
}
