package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Models

/**
 * One level style offered on the theme screen, shown by its image resource.
 */
data class ThemeDialers(val image: Int)
