/*
 * Shows a full-screen calibration dialog whose only control is a button that closes it.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding.FragmentCaleberateBinding

class CaleberateFragment : DialogFragment() {

    private lateinit var binding: FragmentCaleberateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog is built, for the
        // full-screen bottom-sheet theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCaleberateBinding.inflate(inflater, container, false)
        // Listeners are attached only after inflate has assigned binding, since clicklistioners
        // reads binding.
        clicklistioners()
        return binding.root
    }

    private fun clicklistioners() {
        // Pressing the calibrate button just dismisses the dialog; no sensor state is changed
        // here.
        binding.btnCaleberate.setOnClickListener {
            dismiss()
        }
    }

}
