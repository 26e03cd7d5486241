/*
 * Shows a screen from inflated view binding and sets its click handlers after intlize_data runs;
 * the cross and continue buttons both just finish the activity, returning to whichever screen
 * launched it.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding.ActivityGotoPrimiumBinding

class GotoPrimiumActivity : AppCompatActivity() {
    private lateinit var binding : ActivityGotoPrimiumBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGotoPrimiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intlize_data()
        clicklistioners()
    }

    private fun clicklistioners() {
        // Closing and continuing both call finish without setting a result, so the caller cannot
        // tell them apart.
        binding.crossBtn.setOnClickListener{
            finish()
        }
        binding.orcountinue.setOnClickListener{
            finish()
        }
        binding.buynowBtn.setOnClickListener{

        }
    }

    private fun intlize_data() {

    }
}
