/*
 * Starts SplashActivity with the launcher's MAIN intent and idles the main looper. It then builds
 * whatever activity the splash started and prints both class names. It asserts nothing, so it
 * passes as long as each step runs without throwing.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start: SplashActivity as the launcher opens it, with Robolectric as the device.
 * Run with `mvn -q test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        Host.prepare()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        println("Started: ${splash.javaClass.simpleName}")
        // 3100 ms of main-looper time lets the splash's delayed work run. If nothing was started
        // by then, next is null and building the next screen throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        val next = shadowOf(splash).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        println("Reached: ${screen.javaClass.simpleName}")
    }
}
