/*
 * Holds fixed, app-wide lists of drawable resources: three plain images and ten theme dialers.
 * Both lists live in the companion, so they are built once and shared by every caller without
 * creating a MyData.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills

import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Models.ThemeDialers
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R

class MyData {
    companion object {
        val imagesList  = listOf(
            R.drawable.n2,
            R.drawable.n3,
            R.drawable.n4

            )
        /**
         * The list has ten entries in order, so index 0 holds theme1 and index 9 holds theme10.
         */
        val dialers  = listOf(
            ThemeDialers(R.drawable.theme1),
            ThemeDialers(R.drawable.theme2),
            ThemeDialers(R.drawable.theme3),
            ThemeDialers(R.drawable.theme4),
            ThemeDialers(R.drawable.theme5),
            ThemeDialers(R.drawable.theme6),
            ThemeDialers(R.drawable.theme7),
            ThemeDialers(R.drawable.theme8),
            ThemeDialers(R.drawable.theme9),
            ThemeDialers(R.drawable.theme10),


            )
    }
}
