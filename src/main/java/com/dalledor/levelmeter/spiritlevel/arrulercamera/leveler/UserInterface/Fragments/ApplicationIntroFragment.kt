/*
 * Shows one page of the intro sequence, built from a single IntroDataModel. newInstance stores the
 * model in the arguments under ON_BOARDING_DATA, onCreate reads it back, onCreateView inflates the
 * binding and onViewCreated copies the model's title, image and description into the layout. The
 * fragment must be created through newInstance: without those arguments introDataModel is never
 * set and onViewCreated throws.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Models.IntroDataModel
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding.OnIntroPageItemBinding

class ApplicationIntroFragment:Fragment() {
    private lateinit var introDataModel: IntroDataModel
    private lateinit var viewbinding: OnIntroPageItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 (TIRAMISU) the type-checked getParcelable overload is used and older
        // versions use the untyped one. Either way, the !! throws if the bundle has no model under
        // the key.
        arguments?.let { bundle ->
            introDataModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ON_BOARDING_DATA, IntroDataModel::class.java)!!
            } else {
                bundle.getParcelable(ON_BOARDING_DATA)!!
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewbinding= OnIntroPageItemBinding.inflate(layoutInflater, container,false)
        return viewbinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewbinding.apply {
            textHeading.text=introDataModel.title
            // image is used as a drawable resource id rather than a URL or bitmap.
            imgData.setImageResource(introDataModel.image)
            textDetails.text=introDataModel.discription
        }
    }

    companion object {
        const val ON_BOARDING_DATA = "ON_BOARDING_DATA"

        @JvmStatic
        fun newInstance(boardingData: IntroDataModel)= ApplicationIntroFragment().apply {
            arguments = Bundle().apply{
                putParcelable(ON_BOARDING_DATA, boardingData)
            }
        }

    }
}
