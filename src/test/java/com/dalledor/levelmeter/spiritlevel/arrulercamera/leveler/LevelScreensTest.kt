/*
 * Drives MainActivity's three level pages under Robolectric. open builds the activity and selects
 * a tab, and tilt feeds accelerometer readings and lets the screens' timed loops run. Each test
 * then reads texts, drawables, toasts, preferences and started activities. As the casts show, tab
 * 0 is BubbleFragment, tab 1 AnalogFragment and tab 2 LaserFragment. Tests call open before tilt
 * so readings reach a live screen. State in MyApp's static flags and in preferences is set by the
 * tests themselves.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.AppSettingsActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.MainActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.ThemeSelectionActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments.AnalogFragment
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments.BubbleFragment
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments.LaserFragment
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.BubbleLevelerMeter
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyPrefrences
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class LevelScreensTest {
    private lateinit var app: MyApp
    private lateinit var main: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        app = Host.prepare()
        // Stores sound as off before any screen is built; tests that need sound turn it on through
        // MyApp's flags instead.
        MyPrefrences(app).save_sound("sound", false)
    }

    /**
     * Builds a fresh MainActivity through create, start and resume, selects the tab and idles 300
     * ms for the page switch. single picks the one resumed fragment, which works because
     * TabsAdapter resumes only the current page; it throws if none or several are resumed.
     */
    private fun open(tab: Int): Fragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(tab)!!.select()
        Host.idle(300)
        return main.supportFragmentManager.fragments.single { it.isResumed }
    }

    /** Twenty equal readings fill the averaging window, then the screens' 50 ms loops run. */
    private fun tilt(x: Float, y: Float) {
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Timestamps 0 to 19 keep the events distinct. z stays at 9.8, so only x and y carry the
        // tilt.
        repeat(20) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(it.toLong())
                    .setValues(floatArrayOf(x, y, 9.8f)).build()
            )
        }
        // 300 ms covers six of the 50 ms loop ticks, so the display has caught up before the test
        // reads it.
        Host.idle(300)
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    /**
     * createdFromResId is the drawable resource the ImageView was last set from, which lets tests
     * compare it with R.drawable ids.
     */
    private fun Fragment.image(id: Int) = shadowOf(requireView().findViewById<ImageView>(id).drawable).createdFromResId
    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()
    /**
     * Reads the toast's custom layout, so it throws on a plain text toast; those, such as the
     * laser's Failed, are read with getTextOfLatestToast instead.
     */
    private fun toastText() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.textView).text.toString()

    @Test
    fun bubbleShowsTheTiltInDegreesAndMovesTheBalls() {
        val bubble = open(0) as BubbleFragment
        tilt(0f, 0f)
        val centre = bubble.requireView().findViewById<View>(R.id.center_point)
        val tubePoint = bubble.requireView().findViewById<View>(R.id.bubble_point_horizontal)
        // Rest positions are taken after a level reading, so later comparisons are against the
        // centred balls.
        val restX = centre.x
        val restTube = tubePoint.x
        // The expected angles fit the arcsine of each reading over 9.8, cut toward zero. 4.91/9.8
        // ≈ 0.501 gives about 30.07°, shown as 30, and -2.455/9.8 ≈ -0.2505 gives about -14.5°,
        // shown as -14.
        tilt(4.91f, -2.455f)
        assertEquals("x: 30°", bubble.text(R.id.value_x))
        assertEquals("y: -14°", bubble.text(R.id.value_y))
        assertTrue(centre.x > restX)
        assertTrue(tubePoint.x > restTube)
        // At 30° the centre ball is red; a smaller tilt of (2, 1) is expected to show the plain
        // ball again.
        assertEquals(R.drawable.ball_red, bubble.image(R.id.center_point))
        tilt(2f, 1f)
        assertEquals(R.drawable.ball, bubble.image(R.id.center_point))
    }

    @Test
    fun readingsAreClampedBeforeTheAngle() {
        val bubble = open(0)
        // Readings of ±15 exceed the 9.8 of a level device. The test expects them clamped, so each
        // angle stops at 86° rather than going further.
        tilt(15f, -15f)
        assertEquals("x: 86°", bubble.text(R.id.value_x))
        assertEquals("y: -86°", bubble.text(R.id.value_y))
        // -0.1 gives about -0.6°. The expected 0, not -1, shows the display truncates toward zero
        // rather than flooring.
        tilt(-0.1f, 0f)
        assertEquals("x: 0°", bubble.text(R.id.value_x))
    }

    @Test
    fun digitalShowsTheTiltAndMovesBothTubes() {
        val digital = open(1) as AnalogFragment
        tilt(0f, 0f)
        val vertical = digital.requireView().findViewById<View>(R.id.bubble_point_vertical)
        val horizontal = digital.requireView().findViewById<View>(R.id.bubble_point_horizontal)
        val restY = vertical.y
        val restX = horizontal.x
        // A y-only tilt of 30° must move only the vertical tube. Its point goes up (smaller y)
        // while the horizontal point stays exactly at rest.
        tilt(0f, 4.91f)
        assertEquals("x: 0°", digital.text(R.id.value_x))
        assertEquals("y: 30°", digital.text(R.id.value_y))
        assertTrue(vertical.y < restY)
        assertEquals(restX, horizontal.x)
        // A negative x reading moves the horizontal point left, the same sign as the bubble page's
        // rightward move for positive x, and turns the centre ball red.
        tilt(-5f, 0f)
        assertTrue(horizontal.x < restX)
        assertEquals(R.drawable.ball_red, digital.image(R.id.center_point))
    }

    @Test
    fun aLevelReadingBeepsOrVibratesAsSet() {
        val bubble = open(0) as BubbleFragment
        val played = setOf(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED)
        // The flags are static on MyApp and set after open, so the screen sees these values when
        // it next comes level.
        MyApp.isSoundOn = false
        MyApp.isVibratorOn = false
        // (0.05, 0.05) counts as level while (3, 0) does not. With both flags off, reaching level
        // must neither start the player nor vibrate.
        tilt(0.05f, 0.05f)
        assertFalse(shadowOf(bubble.mediaPlayer).state in played)
        assertFalse(shadowOf(bubble.vibrator).isVibrating)
        MyApp.isSoundOn = true
        MyApp.isVibratorOn = true
        // Starting tilted shows that turning the flags on does not by itself play anything; the
        // beep comes only on the move back to level.
        tilt(3f, 0f)
        assertFalse(shadowOf(bubble.mediaPlayer).state in played)
        tilt(0.05f, 0.05f)
        assertTrue(shadowOf(bubble.mediaPlayer).state in played)
        assertTrue(shadowOf(bubble.vibrator).milliseconds > 0)
        // Pausing, then leaving level and coming back, checks that each new arrival at level plays
        // again, not only the first.
        bubble.mediaPlayer.pause()
        tilt(3f, 0f)
        tilt(-0.05f, -0.05f)
        assertTrue(shadowOf(bubble.mediaPlayer).state in played)
        // Without a vibrator a toast says so, once for each time the device comes level.
        shadowOf(bubble.vibrator).setHasVibrator(false)
        tilt(3f, 0f)
        tilt(0.05f, 0.05f)
        val shown = ShadowToast.shownToastCount()
        assertTrue(shown > 0)
        // Ten more 50 ms ticks pass while the device stays level, and the toast count must not
        // change.
        Host.idle(500)
        assertEquals(shown, ShadowToast.shownToastCount())
    }

    @Test
    fun levelLoopsAndMetersDoNotOutliveTheirScreen() {
        open(1)
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Counts the registered BubbleLevelerMeter listeners after the first resume. Two
        // pause-resume cycles must leave the same count, so each pause must undo what the next
        // resume registers.
        val meters = shadowOf(sensorManager).listeners.count { it is BubbleLevelerMeter }
        controller.pause().resume()
        controller.pause().resume()
        assertEquals(meters, shadowOf(sensorManager).listeners.count { it is BubbleLevelerMeter })
        // After destroy and a second of idling, the main looper must have nothing queued;
        // Robolectric then reports Duration.ZERO. Any repeating 50 ms loop that kept posting would
        // fail this.
        controller.pause().stop().destroy()
        Host.idle(1000)
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun lockFreezesTheDisplayAndResetAnswersByState() {
        val digital = open(1)
        // Reset is refused while tilted: (2, 0) is not level, so the calibrate_error toast
        // appears.
        tilt(2f, 0f)
        digital.click(R.id.restlay)
        assertEquals(app.getString(R.string.calibrate_error), toastText())
        // Lock is saved under the level_loc preference and swaps the icon. While locked, a new
        // tilt must leave value_x unchanged.
        digital.click(R.id.locklay)
        assertTrue(MyPrefrences(app).getlockBubble("level_loc"))
        assertEquals(R.drawable.lock, digital.image(R.id.btnlock))
        val frozen = digital.text(R.id.value_x)
        tilt(4.91f, 0f)
        assertEquals(frozen, digital.text(R.id.value_x))
        // Reset while locked answers with its own fixed text rather than a string resource.
        digital.click(R.id.restlay)
        assertEquals("Click on Lock button to unlock and recalculation", toastText())
        digital.click(R.id.locklay)
        assertFalse(MyPrefrences(app).getlockBubble("level_loc"))
        assertEquals(R.drawable.unlock, digital.image(R.id.btnlock))
        // Unlocked and level, reset succeeds, and value_x then reads the bare "0" without the "x:
        // " prefix that readings carry.
        tilt(0f, 0f)
        digital.click(R.id.restlay)
        assertEquals(app.getString(R.string.valesrest), toastText())
        assertEquals("0", digital.text(R.id.value_x))
    }

    @Test
    fun theStoredStyleAndFlagsPickBallsColoursAndParts() {
        // Stored style index 3 maps to the assets numbered 4 (ball4, halfcircle4, color4), so the
        // index counts from zero and the names from one. circleball false hides the centre circle
        // and leaves the vertical tube shown.
        MyPrefrences(app).save_ball("ball", 3)
        MyPrefrences(app).set_circleballmode("circleball", false)
        val bubble = open(0)
        tilt(1f, 0f)
        assertEquals(R.drawable.ball4, bubble.image(R.id.center_point))
        assertEquals(R.drawable.halfcircle4, bubble.image(R.id.bubble_point_horizontal))
        assertEquals(View.INVISIBLE, bubble.requireView().findViewById<View>(R.id.centerlay).visibility)
        assertEquals(View.VISIBLE, bubble.requireView().findViewById<View>(R.id.verticallay).visibility)
        val tint = bubble.requireView().findViewById<View>(R.id.bubble_vertical).backgroundTintList!!.defaultColor
        assertEquals(app.getColor(R.color.color4), tint)
    }

    @Test
    fun settingsAndThemeButtonsOpenTheirScreens() {
        val bubble = open(0)
        // nextStartedActivity removes the intent it returns, so the second call sees the settings
        // intent rather than the theme one again. The theme screen keeps MainActivity alive, while
        // the settings screen finishes it.
        bubble.click(R.id.themelay)
        assertEquals(ThemeSelectionActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertFalse(main.isFinishing)
        bubble.click(R.id.settinglay)
        assertEquals(AppSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun laserStartsTheCameraAndMovesItsDotAndHeading() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val laser = open(2) as LaserFragment
        // CameraX starts on its own threads; the host has no back camera, so binding fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() != "Failed" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            Host.idle(20)
        }
        assertEquals("Failed", ShadowToast.getTextOfLatestToast())
        tilt(0f, 0f)
        val dot = laser.requireView().findViewById<View>(R.id.centerPoint)
        val rest = dot.x
        // The level heading shows one decimal, 0.0°. After (3, 0) the dot moves right, and 17.8
        // matches the arcsine of 3/9.8, about 17.83°.
        assertEquals("0.0°", laser.text(R.id.heading_x))
        tilt(3f, 0f)
        tilt(3f, 0f)
        assertTrue(dot.x > rest)
        assertEquals("17.8°", laser.text(R.id.heading_x))
        // A failed camera bind must not close the screen.
        assertFalse(main.isFinishing)
    }

    @Test
    fun laserAsksForTheCameraAndClosesOnRefusal() {
        // With the camera denied, opening the laser page must request it. The denial is then fed
        // to MainActivity, not the fragment, which must toast and finish.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        open(2)
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Camera permission not available closing app", ShadowToast.getTextOfLatestToast())
        assertTrue(main.isFinishing)
    }

    @Test
    fun laserResetFollowsTheTilt() {
        val laser = open(2)
        // A y-only tilt also blocks reset on the laser page. Once the device is level, reset
        // succeeds and heading_x reads the bare "0".
        tilt(0f, 3f)
        tilt(0f, 3f)
        laser.click(R.id.restlay)
        assertEquals(app.getString(R.string.calibrate_error), toastText())
        tilt(0f, 0f)
        tilt(0f, 0f)
        laser.click(R.id.restlay)
        assertEquals(app.getString(R.string.valesrest), toastText())
        assertEquals("0", laser.text(R.id.heading_x))
    }
}
