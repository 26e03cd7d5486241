package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler;

import android.app.Application;

/**
 * The application. Holds the in-memory copies of the four level settings, which MainActivity loads
 * from preferences on resume and the settings screen flips.
 */
public class MyApp extends Application {
    public static boolean circleball;
    public static boolean barball;
    public static boolean isSoundOn;
    public static boolean isVibratorOn;

    public static boolean isSoundOn() {
        return isSoundOn;
    }

    public static boolean isVibratorOn() {
        return isVibratorOn;
    }

    public static void setSoundOn(boolean soundOn) {
        isSoundOn = soundOn;
    }

    public static void setVibratorOn(boolean vibratorOn) {
        isVibratorOn = vibratorOn;
    }

    public static void setCircleball(boolean circle) {
        circleball = circle;
    }

    public static void setBarball(boolean bar) {
        barball = bar;
    }
}
