package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Listening starts as soon as an instance is built, at SENSOR_DELAY_GAME rate.
 */
class BubbleLevelerMeter(contxt: Context): SensorEventListener {

    private var xSensorVlu = 0f
    var x_Vlu = 0f
        get() = field
        private set(value) {
            field=value
        }

    private var ySensor_Vlu = 0f
    var y_Vlu = 0f
        get() = field
        private set(value) {
            field=value
        }

    private var zSensorVal = 0f
    var z_Vlu = 0f
        get() = field
        private set(value) {
            field=value
        }

    var contxt: Context = contxt


    private val xSoftArray_Vlu=FloatArray(SOFT_ARRAY_SIZE_VAL)
    private val ySoftArray_VAL=FloatArray(SOFT_ARRAY_SIZE_VAL)
    private val zSoftArray_VAL=FloatArray(SOFT_ARRAY_SIZE_VAL)

    private val sm = contxt.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * The !! throws NullPointerException on a device with no accelerometer.
     */
    private val s =sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!


    init {
        sm.registerListener(this,s,SensorManager.SENSOR_DELAY_GAME)
    }

    // Shifts the history one slot back and stores the newest reading (capped at ±10) in front
    private fun dotoSoftArrayFun(SoftArray:FloatArray?,sensorVal:Float){

        var mySensorVal = sensorVal.toFloat()
        // Both bounds are clamped: 12 becomes 10, and -12 becomes -10.
        if (sensorVal > 10){
            mySensorVal = 10f
        }
        if (sensorVal < -10){
            mySensorVal = -10f
        }

        // Copying runs from the last slot toward the front, so each value moves before it is
        // overwritten. With 20 slots, index 19 takes 18, and so on down to index 1 taking 0.
        for (i in 0 until SOFT_ARRAY_SIZE_VAL - 1){

            SoftArray!![SOFT_ARRAY_SIZE_VAL - i - 1] = SoftArray[SOFT_ARRAY_SIZE_VAL - i - 2]
        }
        SoftArray!![0] = mySensorVal

    }
    /**
     * Moving average of the last SOFT_ARRAY_SIZE_VAL readings. The history starts as zeros, so
     * early output is pulled toward 0: a first reading of 9.8 averages to 0.49.
     */
    private fun dotoSoftValuesFun(SoftArray: FloatArray?,sensorVal: Float):Float{

        var SensorValFl:Float = 0.0f

        dotoSoftArrayFun(SoftArray,sensorVal)


        for (i in 0 until SOFT_ARRAY_SIZE_VAL){

            SensorValFl += SoftArray!![i]
        }

        SensorValFl /= SOFT_ARRAY_SIZE_VAL;

        return SensorValFl;
    }
    override fun onSensorChanged(event: SensorEvent) {

        xSensorVlu=event.values[0]
        ySensor_Vlu=event.values[1]
        zSensorVal=event.values[2]

        // Each axis keeps its own history, so the axes never mix.
        x_Vlu=dotoSoftValuesFun(xSoftArray_Vlu,xSensorVlu)
        y_Vlu=dotoSoftValuesFun(ySoftArray_VAL,ySensor_Vlu)
        z_Vlu=dotoSoftValuesFun(zSoftArray_VAL,zSensorVal)





    }

    companion object{
        /**
         * The arrays are sized when an instance is built; changing this afterwards makes the loops
         * go past or stop short of them.
         */
        var SOFT_ARRAY_SIZE_VAL = 20
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {


    }
}
