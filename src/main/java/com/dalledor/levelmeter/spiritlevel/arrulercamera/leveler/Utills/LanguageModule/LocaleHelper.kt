/*
 * Makes the saved language code the default Locale and returns a new context whose copied
 * configuration uses that locale for resources and layout direction; the context passed in keeps
 * its own configuration.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.LanguageModule

import android.content.Context
import android.content.res.Configuration
import com.orbitalsonic.appslanguagechange.SharedPreferencesUtils
import java.util.Locale

/**
 * Wraps a context in the language saved from the settings screen's language dialog.
 */
object LocaleHelper {
    fun setLocale(context: Context): Context {
        val locale = Locale(SharedPreferencesUtils.getLanguageCode(context))
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
