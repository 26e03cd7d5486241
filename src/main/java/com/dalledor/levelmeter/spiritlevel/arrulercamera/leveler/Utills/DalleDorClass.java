/*
 * Registers itself for accelerometer updates at game rate as soon as it is built. On every event
 * it clamps each axis reading to ±10, pushes it into that axis's 20-slot history, and stores the
 * mean of the history for the getters. Until 20 events have arrived the unfilled slots still hold
 * 0, so early averages lean toward zero, and before the first event every getter returns 0.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class DalleDorClass implements SensorEventListener {
    private float xSensor;
    private float ySensor;
    private float zSensor;
    private float xSoft, ySoft, zSoft;
    private SensorManager sensormanager;
    private Sensor sensor;
    Context c;




    static int SOFT_ARRAY_SIZE = 20;
    private float[] xSoftArray = new float[SOFT_ARRAY_SIZE];
    private float[] ySoftArray = new float[SOFT_ARRAY_SIZE];
    private float[] zSoftArray = new float[SOFT_ARRAY_SIZE];

    public DalleDorClass(Context context) {
        this.c = context;
        sensormanager = (SensorManager) c.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensormanager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensormanager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);


    }

    // Shifts the history one slot back and stores the newest value (capped at ±10) at index 0.
    private void addToSoftArray(float[] softArray, float value) {
        // Both bounds are capped, so readings below -10 become -10.
        if (value > 10) {
            value = 10;
        }
        if (value < -10) {
            value = -10;
        }

        // Copies run from the last slot toward the front so each value is moved before it is
        // overwritten: with three slots, [a, b, c] becomes [a, a, b], and then index 0 takes the
        // new value, giving [v, a, b].
        for (int i = 0; i < SOFT_ARRAY_SIZE - 1; i++) {
            softArray[SOFT_ARRAY_SIZE - i - 1] = softArray[SOFT_ARRAY_SIZE - i - 2];

        }
        softArray[0] = value;
    }


    // Moving average over the last SOFT_ARRAY_SIZE readings.
    private float softAverage(float[] softArray, float value) {

        addToSoftArray(softArray, value);
        float total = 0;
        for (int i = 0; i < SOFT_ARRAY_SIZE; i++) {
            total += softArray[i];
        }

        // Dividing by the full size rather than by the number of readings seen so far means a
        // first reading of 5 on an axis yields 5 / 20 = 0.25.
        return total / SOFT_ARRAY_SIZE;

    }

    public float getXSoft() {
        return xSoft;
    }

    public float getYSoft() {
        return ySoft;
    }

    public float getZSoft() {
        return zSoft;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        xSensor = sensorEvent.values[0];
        ySensor = sensorEvent.values[1];
        zSensor = sensorEvent.values[2];
        xSoft = softAverage(xSoftArray, xSensor);
        ySoft = softAverage(ySoftArray, ySensor);
        zSoft = softAverage(zSoftArray, zSensor);

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }


}
