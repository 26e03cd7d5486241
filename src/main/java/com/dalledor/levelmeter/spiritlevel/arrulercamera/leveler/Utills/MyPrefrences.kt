/*
 * Stores app settings in the private SharedPreferences file "Location" through a single editor
 * that is opened in init and reused by every setter. Boolean setters commit synchronously, while
 * save_ball applies asynchronously. Each setter throws if it is passed a null state. The getters
 * fall back to false for continue, lock bubble and vibrator, true for circle mode, bar mode and
 * sound, and 0 for the ball.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills

import android.content.Context
import android.content.SharedPreferences

class MyPrefrences(context:Context) {
    private var sharedPrefs: SharedPreferences
    private var prefsEditor: SharedPreferences.Editor


    companion object{
        private  const val APP_SHARED_PREFS = "Location"
    }

    private var mycontex: Context = context

    init {
        sharedPrefs = mycontex.getSharedPreferences(
            APP_SHARED_PREFS, Context.MODE_PRIVATE)
        // Every setter writes through this one shared editor instead of calling edit() each time.
        prefsEditor = sharedPrefs.edit()
    }

    fun setcountinue(key : String?, state: Boolean?){

        // The key comes from the caller. Getters and setters only share a value when both use the
        // same key, whatever their method names.
        prefsEditor.putBoolean(key,state!!)
        prefsEditor.commit()
    }
    fun getcountinue(key : String?) : Boolean{
        return sharedPrefs.getBoolean(key, false)
    }

    fun setLockBubble(key : String?, state: Boolean?){

        prefsEditor.putBoolean(key,state!!)
        prefsEditor.commit()
    }
    fun getlockBubble(key : String?) : Boolean{
        return sharedPrefs.getBoolean(key, false)
    }

    fun set_circleballmode(key : String?, state: Boolean?){

        prefsEditor.putBoolean(key,state!!)
        prefsEditor.commit()
    }
    fun get_circleballmode(key : String?) : Boolean{
        return sharedPrefs.getBoolean(key, true)
    }

    fun set_barballmode(key : String?, state: Boolean?){

        prefsEditor.putBoolean(key,state!!)
        prefsEditor.commit()
    }
    fun get_barballmode(key : String?) : Boolean{
        return sharedPrefs.getBoolean(key, true)
    }

    fun save_ball(key: String?, option : Int) {
        prefsEditor.putInt(key,  option)
        // apply returns before the write reaches disk, unlike commit in the boolean setters.
        prefsEditor.apply()
    }
    fun get_ball(key: String?): Int {
        return sharedPrefs.getInt(key, 0)
    }



    fun save_Vibrator(key: String?, state : Boolean?) {
        prefsEditor.putBoolean(key,  state!!)
        prefsEditor.commit()
    }
    fun get_vibrator(key: String?): Boolean {
        return sharedPrefs.getBoolean(key, false)
    }

    fun save_sound(key: String?, state : Boolean?) {
        prefsEditor.putBoolean(key,  state!!)
        prefsEditor.commit()
    }
    fun get_sound(key: String?): Boolean {
        return sharedPrefs.getBoolean(key, true)
    }



}
