/*
 * Hosts three level screens as swipeable tabs and reloads the sound, vibration and ball-mode
 * settings from preferences into MyApp each time it resumes. It replaces the back action with an
 * exit bottom sheet that also offers a five-star rating. The base context is wrapped by
 * LocaleHelper before anything else runs, so every string resource, tab titles included, comes
 * from the chosen language. The pager is built once in onCreate, while the preferences are read
 * again on every resume.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Adapters.TabsAdapter
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.MyApp
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments.AnalogFragment
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments.BubbleFragment
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments.LaserFragment
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.LanguageModule.LocaleHelper
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyPrefrences
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding.ActivityMainBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class MainActivity : AppCompatActivity() {
    /**
     * Inflated in onCreate before any view access; the pager and tabs are reached only through it.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Replaced with a new instance on every onResume rather than kept from onCreate.
     */
    private lateinit var myPrefrences: MyPrefrences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView, so the pager and tab views it configures are already
        // attached.
        intlize_data()

    }

    private fun intlize_data() {
        // The order of addFragment calls fixes tab order: BubbleFragment at position 0,
        // AnalogFragment (titled with R.string.digital) at 1 and LaserFragment at 2.
        val adapter = TabsAdapter(supportFragmentManager)
        adapter.addFragment(BubbleFragment(), getString(R.string.bubble))
        adapter.addFragment(AnalogFragment(), getString(R.string.digital))
        adapter.addFragment(LaserFragment(), getString(R.string.laser))
        binding.viewPager.adapter = adapter
        // setupWithViewPager creates one tab per adapter page from the adapter's titles, so the
        // adapter must be set first.
        binding.tabs.setupWithViewPager(binding.viewPager)

    }


    override fun onResume() {
        // Reading on every resume means values saved while another activity was in front take
        // effect when this one returns.
        myPrefrences = MyPrefrences(this)
        MyApp.setSoundOn(myPrefrences.get_sound("sound"))
        MyApp.setVibratorOn(myPrefrences.get_vibrator("vibrator"))
        MyApp.setCircleball(myPrefrences.get_circleballmode("circleball"))
        MyApp.setBarball(myPrefrences.get_barballmode("barball"))
        super.onResume()
    }

    /**
     * super is never called, so back alone never closes the activity; it closes only through the
     * dialog's exit button.
     */
    override fun onBackPressed() {
        openCloseDialog()
    }

    /**
     * Builds a new dialog on each back press; it can be cancelled by tapping outside or by
     * pressing back.
     */
    private fun openCloseDialog() {
        val dialog = BottomSheetDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_exit_app)
        val btnno = dialog.findViewById<TextView>(R.id.btnno);
        val btnexit = dialog.findViewById<TextView>(R.id.btnexit);
        // The stars are force-unwrapped, so the layout must contain all five ids. The two buttons
        // use safe calls, so a missing button is simply left without a listener.
        val star1 = dialog.findViewById<ImageView>(R.id.star1)!!;
        val star2 = dialog.findViewById<ImageView>(R.id.star2)!!;
        val star3 = dialog.findViewById<ImageView>(R.id.star3)!!;
        val star4 = dialog.findViewById<ImageView>(R.id.star4)!!;
        val star5 = dialog.findViewById<ImageView>(R.id.star5)!!;
        // Stars fill cumulatively: tapping star n lights stars 1 to n. Stars 1 to 3 only show a
        // toast and leave the dialog open, while stars 4 and 5 open the store listing instead.
        star1.setOnClickListener {
            star1.setImageResource(R.drawable.staron)
            Toast.makeText(this, "Thanks for Rating...", Toast.LENGTH_SHORT).show()
        }
        star2.setOnClickListener {
            star1.setImageResource(R.drawable.staron)
            star2.setImageResource(R.drawable.staron)
            Toast.makeText(this, "Thanks for Rating...", Toast.LENGTH_SHORT).show()
        }
        star3.setOnClickListener {
            star1.setImageResource(R.drawable.staron)
            star2.setImageResource(R.drawable.staron)
            star3.setImageResource(R.drawable.staron)
            Toast.makeText(this, "Thanks for Rating...", Toast.LENGTH_SHORT).show()
        }
        star4.setOnClickListener {
            star1.setImageResource(R.drawable.staron)
            star2.setImageResource(R.drawable.staron)
            star3.setImageResource(R.drawable.staron)
            star4.setImageResource(R.drawable.staron)
            // Builds a view intent for the store listing of this app's own packageName.
            intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            startActivity(intent)
        }
        star5.setOnClickListener {
            star1.setImageResource(R.drawable.staron)
            star2.setImageResource(R.drawable.staron)
            star3.setImageResource(R.drawable.staron)
            star4.setImageResource(R.drawable.staron)
            star5.setImageResource(R.drawable.staron)
            intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            startActivity(intent)
        }
        btnno?.setOnClickListener {
            dialog.dismiss()
        }
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity, not just this screen.
        btnexit?.setOnClickListener {
            dialog.dismiss()
            finishAffinity()
        }
        // Sized after setContentView so the sheet wraps the inflated layout.
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Without the dim, the level screen behind the sheet stays fully visible.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show()
    }

    override fun attachBaseContext(context: Context?) {
        // Wrapping here, before onCreate, is what makes the locale apply to this activity's
        // resources.
        super.attachBaseContext(LocaleHelper.setLocale(context!!))
    }

}
