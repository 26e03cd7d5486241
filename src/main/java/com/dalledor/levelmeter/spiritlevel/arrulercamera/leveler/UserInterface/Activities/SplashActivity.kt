/*
 * Shows a full-screen splash for three seconds and then opens either MainActivity or
 * ApplicationIntroActivity, depending on a flag stored under "soc". The flag is read once when the
 * views are set up, and a main-looper handler fires the move later. onDestroy clears that handler
 * so no move runs after the splash is gone.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.LanguageModule.LocaleHelper
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyPrefrences
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    private lateinit var myPrefrences: MyPrefrences
    /**
     * Captured once in intlize_views, so a change to the stored flag during the delay has no
     * effect.
     */
    private var checkaction: Boolean = false

    /**
     * Bound to the main looper, so movetonext runs on the UI thread and may start activities
     * directly.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intlize_views()
    }

    private fun intlize_views() {
        // Hides the status bar for the splash only.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        supportActionBar?.hide()
        myPrefrences = MyPrefrences(this@SplashActivity)
        checkaction = myPrefrences.getcountinue("soc")
        val runnable = Runnable { movetonext() }
        // The delay is 3000 ms, measured from view setup.
        handler.postDelayed(runnable, 3000L)
    }

    private fun movetonext() {
        // True leads to MainActivity and false to ApplicationIntroActivity. Both branches finish
        // the splash, so back from the next screen never returns here.
        if (checkaction) {
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()
        } else {
            startActivity(Intent(applicationContext, ApplicationIntroActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        // Leaving during the delay drops the pending move, so no screen opens after the splash.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun attachBaseContext(context: Context?) {
        // Applies the saved locale before any resources of this activity are loaded.
        super.attachBaseContext(LocaleHelper.setLocale(context!!))
    }

}
