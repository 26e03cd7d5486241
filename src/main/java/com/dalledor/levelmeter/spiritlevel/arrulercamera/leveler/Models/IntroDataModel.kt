package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One intro slide: its title, image resource and details text.
 */
@Parcelize
data class IntroDataModel(val title: String, val image: Int, val discription: String) : Parcelable
