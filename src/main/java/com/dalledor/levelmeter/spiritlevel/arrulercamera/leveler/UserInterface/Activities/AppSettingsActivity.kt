/*
 * Shows a settings screen whose four on/off switches mirror the static flags circleball, barball,
 * isSoundOn and isVibratorOn in MyApp. Each tap flips a flag, swaps its image between onbtn and
 * offbtn, and writes the new value through MyPrefrences, so the flag, the image and the stored
 * value move together. onResume reloads all four flags from MyPrefrences and then repaints, so
 * stored values win whenever the screen comes back. Language is picked in a radio dialog that
 * saves a code and position through SharedPreferencesUtils and calls recreate(), and
 * attachBaseContext then wraps the new base context with LocaleHelper.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity

import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.MyApp
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments.CaleberateFragment
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.LanguageModule.LocaleHelper
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyPrefrences
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding.ActivityAppSettingsBinding
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding.DailogLanguageBinding
import com.orbitalsonic.appslanguagechange.SharedPreferencesUtils

class AppSettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAppSettingsBinding
    /**
     * Created in onCreate and created again in every onResume, so the listeners always write
     * through the most recent instance.
     */
    private lateinit var myPrefrences: MyPrefrences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        myPrefrences = MyPrefrences(this)

        // Paints from whatever MyApp holds at this point; the onResume that follows onCreate
        // reloads the flags from preferences and paints again.
        intlize_data()
        clicklistioners()
    }

    /**
     * Reads only the MyApp flags and never preferences, so callers must set the flags first, as
     * onResume does.
     */
    private fun intlize_data() {

        if (MyApp.circleball)
            binding.switchCircle.setImageResource(R.drawable.onbtn)
        else
            binding.switchCircle.setImageResource(R.drawable.offbtn)
        if (MyApp.barball)
            binding.switchLevel.setImageResource(R.drawable.onbtn)
        else
            binding.switchLevel.setImageResource(R.drawable.offbtn)
        if (MyApp.isSoundOn)
            binding.switchSound.setImageResource(R.drawable.onbtn)
        else
            binding.switchSound.setImageResource(R.drawable.offbtn)
        if (MyApp.isVibratorOn)
            binding.switchVibrator.setImageResource(R.drawable.onbtn)
        else
            binding.switchVibrator.setImageResource(R.drawable.offbtn)

    }

    private fun clicklistioners() {

        binding.backarrow.setOnClickListener {

            // Starts a fresh MainActivity before finishing instead of just popping back, the same
            // path onBackPressed takes.
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()

        }
        binding.themelay.setOnClickListener {
            startActivity(Intent(applicationContext, ThemeSelectionActivity::class.java))
        }
        binding.selectlanguage.setOnClickListener{
            showLanguageDialog()
        }

        binding.caleberatelay.setOnClickListener {
            // A new dialog fragment is made on every tap, so repeated taps each show their own
            // instance.
            val caleberateDialogeFragment = CaleberateFragment()
            caleberateDialogeFragment.show(
                supportFragmentManager, caleberateDialogeFragment.tag
            )
        }
        binding.sharelay.setOnClickListener {
            // The share text carries a store link built from this app's packageName; when no app
            // accepts ACTION_SEND the exception is only logged.
            try {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey check out my latest Bubble level App app at: https://play.google.com/store/apps/details?id=$packageName"
                )
                sendIntent.type = "text/plain"
                startActivity(sendIntent)
            } catch (e: ActivityNotFoundException) {
                Log.e("TAG", "no url Found" + e.message)
            }

        }
        binding.privicylay.setOnClickListener {
            try {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/apps-policy/home")
                )
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                Log.e("TAG", e.message.toString())
            }
        }

        binding.ratelay.setOnClickListener {

            try {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                Log.e("TAG", e.message.toString())

            }
        }
        binding.buynowBtn.setOnClickListener {
            startActivity(Intent(applicationContext, GotoPrimiumActivity::class.java))
        }
        binding.switchCircle.setOnClickListener {

            // Turning circle off forces bar on if bar was off, so a tap never leaves both modes
            // off. For example, circle on and bar off goes to circle off and bar on, with both
            // images and both preferences updated; circle on and bar on only turns circle off.
            if (MyApp.circleball) {

                MyApp.circleball = false

                if (!MyApp.barball) {

                    MyApp.barball = true

                    binding.switchLevel.setImageResource(R.drawable.onbtn)
                    myPrefrences.set_barballmode("barball", true)
                }
                binding.switchCircle.setImageResource(R.drawable.offbtn)
                myPrefrences.set_circleballmode("circleball", false)

            } else {

                MyApp.circleball = true
                binding.switchCircle.setImageResource(R.drawable.onbtn)
                myPrefrences.set_circleballmode("circleball", true)

            }

        }
        binding.switchLevel.setOnClickListener {

            // Mirror of the circle switch: turning bar off forces circle on when circle was off,
            // and turning bar on never touches circle.
            if (MyApp.barball) {
                MyApp.barball = false

                if (!MyApp.circleball) {
                    MyApp.circleball = true

                    binding.switchCircle.setImageResource(R.drawable.onbtn)
                    myPrefrences.set_circleballmode("circleball", true)
                }

                binding.switchLevel.setImageResource(R.drawable.offbtn)
                myPrefrences.set_barballmode("barball", false)

            } else {
                MyApp.barball = true

                binding.switchLevel.setImageResource(R.drawable.onbtn)
                myPrefrences.set_barballmode("barball", true)
            }

        }
        binding.switchSound.setOnClickListener {

            // Flag, image and saved value are changed in the same branch, so the three stay in
            // step for the next onResume reload.
            if (MyApp.isSoundOn) {

                MyApp.isSoundOn = false
                binding.switchSound.setImageResource(R.drawable.offbtn)
                myPrefrences.save_sound("sound", false)
            } else {
                MyApp.isSoundOn = true
                binding.switchSound.setImageResource(R.drawable.onbtn)
                myPrefrences.save_sound("sound", true)
            }

        }
        binding.switchVibrator.setOnClickListener {

            if (MyApp.isVibratorOn) {

                MyApp.isVibratorOn = false
                binding.switchVibrator.setImageResource(R.drawable.offbtn)
                myPrefrences.save_Vibrator("vibrator", false)
            } else {
                MyApp.isVibratorOn = true
                binding.switchVibrator.setImageResource(R.drawable.onbtn)
                myPrefrences.save_Vibrator("vibrator", true)
            }

        }

    }

    /**
     * Acts only when the view is a RadioButton that ended up checked, and unknown ids fall through
     * doing nothing. The positions 0 to 3 written here are the values showLanguageDialog reads
     * back to preselect a button.
     */
    private fun onRadioButtonClicked(view: View) {
        if (view is RadioButton) {
            // Is the button now checked?
            val checked = view.isChecked

            // Check which radio button was clicked
            when (view.id) {
                R.id.radioButtonEnglish -> {
                    if (checked) {
                        SharedPreferencesUtils.setLanguageCode(this@AppSettingsActivity, "en")
                        SharedPreferencesUtils.setLanguagePosition(this@AppSettingsActivity, 0)
                        // recreate() rebuilds the activity, which runs attachBaseContext again so
                        // the newly saved language code is applied.
                        recreate()

                    }
                }
                R.id.radioButtonFrench -> {
                    if (checked) {
                        SharedPreferencesUtils.setLanguageCode(this@AppSettingsActivity, "fr")
                        SharedPreferencesUtils.setLanguagePosition(this@AppSettingsActivity, 1)
                        recreate()
                    }
                }
                R.id.radioButtonArabic -> {
                    if (checked) {
                        SharedPreferencesUtils.setLanguageCode(this@AppSettingsActivity, "ar")
                        SharedPreferencesUtils.setLanguagePosition(this@AppSettingsActivity, 2)
                        recreate()
                    }
                }
                R.id.radioButtonRussian -> {
                    if (checked) {
                        SharedPreferencesUtils.setLanguageCode(this@AppSettingsActivity, "ru")
                        SharedPreferencesUtils.setLanguagePosition(this@AppSettingsActivity, 3)
                        recreate()
                    }
                }
            }
        }
    }

    /**
     * Overwrites the four MyApp flags with stored values before repainting, so a change saved
     * elsewhere, such as on another screen, shows here on return.
     */
    override fun onResume() {
        myPrefrences = MyPrefrences(this)

        MyApp.isSoundOn = myPrefrences.get_sound("sound")
        MyApp.isVibratorOn = myPrefrences.get_vibrator("vibrator")
        MyApp.circleball = myPrefrences.get_circleballmode("circleball")
        MyApp.barball = myPrefrences.get_barballmode("barball")

        intlize_data()

        super.onResume()
    }

    /**
     * The local binding shadows the activity's binding field and belongs only to this dialog's
     * layout.
     */
    private fun showLanguageDialog() {
        val context = this@AppSettingsActivity
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DailogLanguageBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        val languagePosition = SharedPreferencesUtils.getLanguagePosition(context)
        // A stored position outside 0 to 3 leaves no button preselected.
        when (languagePosition) {
            0 -> {
                binding.radioButtonEnglish.setChecked(true)
            }
            1 -> {
                binding.radioButtonFrench.setChecked(true)
            }
            2 -> {
                binding.radioButtonArabic.setChecked(true)
            }
            3 -> {
                binding.radioButtonRussian.setChecked(true)
            }
        }
        // Attached after the preselection, so checking the saved button above does not fire it and
        // does not recreate the activity.
        binding.languageRadioGroup.setOnCheckedChangeListener { group: RadioGroup?, i: Int ->
            val radioButton = dialog.findViewById<RadioButton>(i)
            if (radioButton != null) {
                onRadioButtonClicked(radioButton)
            }
            dialog.dismiss()
        }
        dialog.show()
        // Stretches the dialog to the full screen width while its height wraps its content.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Replaces the default back behaviour with the same restart of MainActivity used by the back
     * arrow.
     */
    override fun onBackPressed() {

        startActivity(Intent(applicationContext, MainActivity::class.java))
        finish()

    }

    override fun attachBaseContext(newBase: Context?) {
        // Runs before onCreate and again on every recreate(), so the base context returned by
        // LocaleHelper.setLocale is in place before the layout is inflated; a null newBase throws
        // here.
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!))
    }

}
