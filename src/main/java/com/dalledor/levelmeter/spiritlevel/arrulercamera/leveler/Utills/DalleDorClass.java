package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Accelerometer listener that keeps a moving average of the last SOFT_ARRAY_SIZE readings for each
 * axis. It registers itself as soon as it is constructed.
 */
public class DalleDorClass implements SensorEventListener {
    private float xSensorVlu;
    private float ySensor_Vlu;
    private float zSensorVlu;
    private float xSoft_Float, ySoft_Vlu, zSoft_Vlu;
    private SensorManager sensormanager;
    private Sensor sensor;
    Context c;




    /**
     * This sets both the history length and the divisor of the average. It is read when the arrays
     * below are allocated, so changing it afterwards would no longer match their length.
     */
    static int SOFT_ARRAY_SIZE = 20;
    private float[] xSoftArray_Vlu = new float[SOFT_ARRAY_SIZE];
    private float[] ySoftArray_Vlu = new float[SOFT_ARRAY_SIZE];
    private float[] zSoftArray_Vlu = new float[SOFT_ARRAY_SIZE];

    public DalleDorClass(Context context) {
        this.c = context;
        sensormanager = (SensorManager) c.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensormanager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensormanager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);


    }

    // Shifts the history one slot back and stores the newest value (capped at ±10) at index 0.
    private void dotoSoftArrayFun(float[] dot_value_array, float value1) {
        // Both bounds are capped, so readings below -10 become -10.
        if (value1 > 10) {
            value1 = 10;
        }
        if (value1 < -10) {
            value1 = -10;
        }

        // The loop copies from the end toward the front so that each slot is read before it is
        // overwritten. When i = 0, slot 18 moves into 19. The oldest value falls off the end.
        for (int i = 0; i < SOFT_ARRAY_SIZE - 1; i++) {
            dot_value_array[SOFT_ARRAY_SIZE - i - 1] = dot_value_array[SOFT_ARRAY_SIZE - (i + 1) - 1];

        }
        dot_value_array[0] = value1;
    }


    // Moving average over the last SOFT_ARRAY_SIZE readings.
    private float dotoSoftValuesFun(float[] dot_value_array, float value1) {

        dotoSoftArrayFun(dot_value_array, value1);
        float Total = 0;
        for (int i = 0; i < SOFT_ARRAY_SIZE; i++) {
            Total += dot_value_array[i];
        }

        // The sum is always divided by the full size. The arrays start zero-filled, so early
        // averages are pulled toward 0: one reading of 9.8 followed by 19 empty slots gives 0.49.
        return Total / SOFT_ARRAY_SIZE;

    }

    public float getX_Vlu() {
        return xSoft_Float;
    }

    public float getY_Vlu() {
        return ySoft_Vlu;
    }

    public float getZ_Vlu() {
        return zSoft_Vlu;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        xSensorVlu = sensorEvent.values[0];
        ySensor_Vlu = sensorEvent.values[1];
        zSensorVlu = sensorEvent.values[2];
        xSoft_Float = dotoSoftValuesFun(xSoftArray_Vlu, xSensorVlu);
        ySoft_Vlu = dotoSoftValuesFun(ySoftArray_Vlu, ySensor_Vlu);
        zSoft_Vlu = dotoSoftValuesFun(zSoftArray_Vlu, zSensorVlu);

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }


}
