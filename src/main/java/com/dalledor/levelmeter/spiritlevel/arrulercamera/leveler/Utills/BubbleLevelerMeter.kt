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

    private var xSensor = 0f
    var xSoft = 0f
        private set

    private var ySensor = 0f
    var ySoft = 0f
        private set

    private var zSensor = 0f
    var zSoft = 0f
        private set

    var contxt: Context = contxt


    private val xSoftArray=FloatArray(SOFT_ARRAY_SIZE)
    private val ySoftArray=FloatArray(SOFT_ARRAY_SIZE)
    private val zSoftArray=FloatArray(SOFT_ARRAY_SIZE)

    private val sensorManager = contxt.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * The !! throws NullPointerException on a device with no accelerometer.
     */
    private val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!


    init {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    // Shifts the history one slot back and stores the newest reading (capped at ±10) in front
    private fun addToSoftArray(softArray: FloatArray,sensorVal:Float){

        var mySensorVal = sensorVal
        // Both bounds are clamped: 12 becomes 10, and -12 becomes -10.
        if (sensorVal > 10){
            mySensorVal = 10f
        }
        if (sensorVal < -10){
            mySensorVal = -10f
        }

        // Copying runs from the last slot toward the front, so each value moves before it is
        // overwritten. With 20 slots, index 19 takes 18, and so on down to index 1 taking 0.
        for (i in 0 until SOFT_ARRAY_SIZE - 1){

            softArray[SOFT_ARRAY_SIZE - i - 1] = softArray[SOFT_ARRAY_SIZE - i - 2]
        }
        softArray[0] = mySensorVal

    }
    /**
     * Moving average of the last SOFT_ARRAY_SIZE readings. The history starts as zeros, so
     * early output is pulled toward 0: a first reading of 9.8 averages to 0.49.
     */
    private fun softAverage(softArray: FloatArray,sensorVal: Float):Float{

        var sum:Float = 0.0f

        addToSoftArray(softArray, sensorVal)


        for (i in 0 until SOFT_ARRAY_SIZE){

            sum += softArray[i]
        }

        sum /= SOFT_ARRAY_SIZE

        return sum
    }
    override fun onSensorChanged(event: SensorEvent) {

        xSensor=event.values[0]
        ySensor=event.values[1]
        zSensor=event.values[2]

        // Each axis keeps its own history, so the axes never mix.
        xSoft=softAverage(xSoftArray,xSensor)
        ySoft=softAverage(ySoftArray,ySensor)
        zSoft=softAverage(zSoftArray,zSensor)





    }

    companion object{
        /**
         * The arrays are sized when an instance is built; changing this afterwards makes the loops
         * go past or stop short of them.
         */
        var SOFT_ARRAY_SIZE = 20
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {


    }
}
