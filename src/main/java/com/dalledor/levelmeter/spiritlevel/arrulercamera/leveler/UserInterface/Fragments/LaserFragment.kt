/*
 * A fragment that shows the back camera's preview under a bubble-level overlay driven by the
 * accelerometer. onCreateView sets up the binding, beep, vibrator and level helper, then
 * initialize_view asks for camera permission and binds a CameraX preview. onResume and onPause
 * attach and detach the fragment as the accelerometer listener. Each reading is smoothed, then
 * updateUserInterface turns offset-corrected tilt into angles, moves the center point and beeps or
 * vibrates once on reaching level. A lock flag stored in preferences under "level_loc" is shared
 * by checklock_state, set_lockstate, updateUserInterface and recalibrate; while it is set the
 * overlay stops moving.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.MyApp
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.AppSettingsActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.ThemeSelectionActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.DalleDorClass
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.BubbleLevelerMeter
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.LanguageModule.LocaleHelper
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyPrefrences
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding.FragmentDigitalBinding
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.atan2
import kotlin.math.asin
import kotlin.math.roundToInt

/**
 * The fragment is its own SensorEventListener, so it passes itself to registerListener and
 * unregisterListener.
 */
class LaserFragment : Fragment(),SensorEventListener {
    //region @@@@@@@ INTIALIZING VARIABLE @@@@@@@
    var packageName: String? = null
    lateinit var resetText: String
    var INIT_UI_LAYOUT_DELAY = 200

    //endregion
    //region @@@@@@@ VARIABLES FOR SENSOR VALUES AND THER CALCULATION @@@@@@@
    private var level_loc_checker: Boolean = false
    
    //endregion
    //region @@@@@@@ VARIABLES FOR SENSOR VALUES AND THER CALCULATION @@@@@@@
    private var leveler_mode = 0
    /** Whether the last unlocked update was level, so the level feedback fires once per arrival. */
    private var was_level = false
    /**
     * Subtracted from the helper's readings in updateUserInterface; they start at 0, so no
     * correction applies unless they are changed.
     */
    var calibrateOffsetX = 0F
    var calibrateOffsetY = 0F
    var calibrateOffsetZ = 0F
    /**
     * Offset-corrected tilt, clamped to [-9.8, 9.8] in updateUserInterface; onSensorChanged also
     * reads correctBubbleY to derive zSoft.
     */
    var correctBubbleX = 0F
    var correctBubbleY = 0F
    var correctBubbleZ = 0F
    var bubbleDimension = 0
    /**
     * Tilt angles in degrees from asin of the corrected values; degreesX feeds the heading text.
     */
    var degreesX = 0.0
    var degreesY = 0.0
    /**
     * Moving averages of the raw x and y readings, kept apart from the helper's own xSoft and
     * ySoft.
     */
    var xSoft = 0f
    var ySoft = 0f
    var zSoft = 0F
    /**
     * tempZsoft is the hysteresis-held copy of zSoft, which recalibrate rounds to choose its
     * message.
     */
    var tempZsoft = 0F
    var absX = 0F
    var absY = 0F
    /**
     * Low-pass filtered screen rotation in degrees; each event moves it a tenth of the way toward
     * the new angle.
     */
    private var currentRotationAngle = 0f
    /**
     * Half the bubble surface size in pixels, recomputed on each unlocked update because the view
     * has no size until laid out.
     */
    var centerScreenX = 0
    var centerScreenY = 0
    var SOFT_ARRAY_SIZE: Int = 20
    /**
     * The arrays are sized once at construction. SOFT_ARRAY_SIZE must not grow afterwards, or
     * the averaging loops index past their ends.
     */
    private val xSoftArray = FloatArray(SOFT_ARRAY_SIZE)
    private val ySoftArray = FloatArray(SOFT_ARRAY_SIZE)

    private val zSoftArray = FloatArray(SOFT_ARRAY_SIZE)
    //endregion
    //region @@@@@@@ VARIABLES TOGGLE SENSORS @@@@@@@
    private var sensor1: Sensor? = null
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var initialPositionY = 0F
    //endregion
    //region @@@@@@@ VARIABLES FOR SENSOR VALUES AND THER CALCULATION @@@@@@@
    var isLock = false
    //endregion
    //region @@@@@@@ VARIABLES SYSTEM SERVICE
    private var bubblemeter : DalleDorClass?= null
    private var handlerapp: Handler? = null
    /**
     * Both are assigned in initialize_view during onCreateView, so they are set before onResume
     * registers the listener.
     */
    private lateinit var appsensorManager: SensorManager
    private lateinit var accelerometersensor: Sensor
    private lateinit var bubbleLeveler: BubbleLevelerMeter
    lateinit var mediaPlayer: MediaPlayer
    private lateinit var runnableCode : Runnable
    lateinit var vibrator: Vibrator
    /**
     * Rebuilt on every read of the lock flag, including once per sensor event.
     */
    private lateinit var mySharedPreferens: MyPrefrences
    //endregion
    private lateinit var binding : FragmentDigitalBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before initialize_view, because checklock_state sets the lock
        // button image.
        binding = FragmentDigitalBinding.inflate(layoutInflater)
        // The beep played on reaching level; it is released in onDestroy.
        mediaPlayer = MediaPlayer.create(activity, R.raw.beep)
        vibrator = getContext()?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        bubbleLeveler = BubbleLevelerMeter(requireContext())
        initialize_view()
        clicklistioners()
       return binding.root
    }

    //region @@@@@@@ ON RESUME @@@@@@@
    override fun onResume() {
        super.onResume()
        // Listening only between onResume and onPause keeps sensor callbacks from touching views
        // while the fragment is not in the foreground.
        appsensorManager.registerListener(this, accelerometersensor, SensorManager.SENSOR_DELAY_NORMAL)
    }
    //endregion
    //region @@@@@@@ ON PAUSE @@@@@@@
    override fun onPause() {
        super.onPause()
        appsensorManager.unregisterListener(this)
    }

    //endregion
    //region @@@@@@@ SENSOR WORK @@@@@@@
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        val x = sensorEvent.values[0]
        val y = sensorEvent.values[1]

        // Angle of the device's x,y gravity vector from the y axis, negated and converted to
        // degrees: x=0, y=9.8 gives 0; x=9.8, y=0 gives -90. From 0 with a steady 90, the filter
        // gives 9, then 17.1.
        val rotationAngle = -atan2(x.toDouble(), y.toDouble()) * (180 / Math.PI).toFloat()

        // Apply low-pass filter to smooth the rotation
        currentRotationAngle = (0.9F * currentRotationAngle + 0.1F * rotationAngle).toFloat()


        // The rotation filter above runs for every event; everything below runs only for
        // accelerometer events.
        if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // Each axis is smoothed by the mean of its last SOFT_ARRAY_SIZE raw readings.
            xSoft = softAverage(xSoftArray,sensorEvent.values[0])
            ySoft = softAverage(ySoftArray,sensorEvent.values[1] )
            absX = Math.abs(xSoft )
            absY = Math.abs(ySoft)
            Log.e("valeofX", sensorEvent.values[1].toString())
            // correctBubbleY is still the value from the previous event here, since
            // updateUserInterface runs after. For 0.06, zSoft is about 0.547.
            zSoft = (correctBubbleY * 9.11).toFloat()
            // Hysteresis: tempZsoft only follows zSoft after a change of more than 0.5
            // either way. From 2.0, a reading of 2.4 is ignored and 2.6 is taken.
            if(zSoft > tempZsoft + 0.5 || zSoft < tempZsoft  - 0.5){ tempZsoft = zSoft}
            Log.e("xSoft", xSoft.toString())
            Log.e("ySoft", ySoft.toString())
            // Runs on every accelerometer event, so the lock flag, offsets and bubble position are
            // refreshed each time.
            updateUserInterface()
        }
    }
    private fun updateUserInterface() {
        // The lock flag is read again on each update, so a toggle from set_lockstate takes effect
        // on the next reading.
        mySharedPreferens = MyPrefrences(requireActivity())
        level_loc_checker = mySharedPreferens.getlockBubble("level_loc")

        // The corrected values come from the BubbleLevelerMeter helper's xSoft and ySoft, not from
        // the fragment's averages computed in onSensorChanged.
        correctBubbleX = bubbleLeveler.xSoft - calibrateOffsetX
        correctBubbleY = bubbleLeveler.ySoft - calibrateOffsetY
        correctBubbleZ = bubbleLeveler.zSoft

        // The clamps keep the asin argument below: 9.8 / 9.82 is about 0.998, within asin's [-1,
        // 1] domain.
        if (correctBubbleX > 9.8) {
            correctBubbleX = 9.8F
        }
        if (correctBubbleX < -9.8) {
            correctBubbleX = -9.8F
        }
        if (correctBubbleY > 9.8) {
            correctBubbleY = 9.8F
        }
        if (correctBubbleY < -9.8) {
            correctBubbleY = -9.8F
        }


        // calculate the angle from G value
        degreesX = Math.toDegrees(asin(correctBubbleX / 9.82))
        // For example, a corrected x of 4.91 gives asin(0.5), which is 30 degrees.
        degreesY = Math.toDegrees(asin(correctBubbleY / 9.82))
        // Only values strictly between -1 and 0 snap to 0, so -0.6 shows 0.0 while 0.6 keeps its
        // value.
        if (degreesX > -1 && degreesX < 0) {
            degreesX = 0.00
        }
        if (degreesY > -1 && degreesY < 0) {
            degreesY = 0.00
        }
        // While locked, the bubble, heading and feedback all stay as they were.
        if (!level_loc_checker) {
            centerScreenX = binding.bubbleSurfac.width / 2
            centerScreenY = binding.bubbleSurfac.height / 2
            // Pixels per unit of tilt, with integer division before the float conversion: a
            // 1080-pixel-wide surface gives center 540 and ppm 38.
            val ppm = (centerScreenX / 14).toFloat()
            // Subtracting half the point's width centers it on the target; with ppm 38, a
            // corrected x of 2.0 puts its middle 76 pixels right of center.
            binding.centerPoint.x = (centerScreenX + (correctBubbleX * ppm).toInt() - binding.centerPoint.width / 2).toFloat()
            // Y is subtracted because screen y grows downward, so positive tilt moves the point
            // up.
            binding.centerPoint.y = (centerScreenY - (correctBubbleY * ppm).toInt() - binding.centerPoint.height / 2).toFloat()
            // The heading text shows the x tilt in degrees, as it starts out: "0.0°".
            binding.headingX.text = String.format("%.1f", degreesX) + "°"
            // Feedback fires when both axes come into [-0.1, 0.1], not again until they leave it.
            val level_now = correctBubbleX <= 0.1f && correctBubbleX >= -0.1f && correctBubbleY <= 0.1f && correctBubbleY >= -0.1f
            // Sound and vibration fire only on the step from not level to level, not on every
            // reading while level.
            if (level_now && !was_level) {
                if (MyApp.isSoundOn)
                {
                    mediaPlayer.start()
                }

                if (MyApp.isVibratorOn)
                {
                    if (vibrator.hasVibrator()) {
                        // A 100 ms vibration.
                        vibrator.vibrate(100)
                    } else {
                        // Shown on each arrival at level while vibration is on and the device has
                        // no vibrator.
                        Toast.makeText(requireContext(), "Your device doesn't support vibration", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Recorded on every unlocked update, so leaving the band re-arms the feedback.
            was_level = level_now
        }
    }
    /**
     * Removes every hyphen, not only a leading one: "-3.5" becomes "3.5".
     */
    fun removeMinusSign(input: String): String {
        return input.replace("-", "")
    }
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Divides by the full window size even before it fills; the window starts at zero, so a first
     * reading of 5.0 averages to 0.25.
     */
    private fun softAverage(softArray : FloatArray, sensorValue: Float): Float {
        addToSoftArray(softArray,sensorValue)
        var sum =0F
        for (i in 0 until  SOFT_ARRAY_SIZE){
            sum += softArray[i]
        }
       return sum / SOFT_ARRAY_SIZE
    }

    /**
     * Shifts the window right, dropping the oldest value at the end and putting the newest at
     * index 0. Values are clamped to [-10, 10].
     */
    private fun addToSoftArray(softArray: FloatArray, sensorValue: Float) {
        var clampedValue = sensorValue
        if(clampedValue> 10.0F) clampedValue =10.0F
        if(clampedValue< -10.0F) clampedValue =-10.0F
        // Copies from the end backwards so each slot is read before it is overwritten.
        for (i in 0 until  SOFT_ARRAY_SIZE-1) {
            softArray[SOFT_ARRAY_SIZE-i-1] =softArray[SOFT_ARRAY_SIZE-i-2]
        }
        softArray[0] =clampedValue
    }
    //region @@@@@@@ INITIALIZING UI AND FUNCTIONALITY @@@@@@@
    private fun initialize_view() {
        checklock_state()
        // The view finder and executor are set before startCameraAction, whose listener reads
        // myviewFinder.
        myviewFinder = binding.viewFinder1
        cameraExecutor = Executors.newSingleThreadExecutor()

        // The camera starts either right away or from the permission callback once permission is
        // granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Camera permission is not granted, so request it
            cameraUserPermissionResult.launch(Manifest.permission.CAMERA)
        }
        else {
            // Camera permission is granted, so start the camera action
            startCameraAction()
        }

        //region initializing sensors elements
        initialPositionY = binding.centerPoint.y
        // Assigning these here is what makes the onResume registration possible.
        appsensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometersensor = appsensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        if (accelerometer != null) {
            sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        }
        sensor1 = sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        //endregion

        bubblemeter = DalleDorClass(requireActivity())

        // Sets the lock icon and the initial heading; when locked it also tells the user the level
        // stays frozen until unlocked.
        checklock_state()
        if (!level_loc_checker) {
            binding.btnlock.setImageResource(R.drawable.unlock)
            binding.headingX.text = String.format("%.1f", 0.0) + "°"
        } else {
            Toast.makeText(requireContext(), "Your mode is locked please click on\n lock button to unlock and start calculation ", Toast.LENGTH_LONG).show()
            binding.btnlock.setImageResource(R.drawable.lock)
            binding.headingX.text = String.format("%.1f", 0.0) + "°"
        }
    }

    private fun clicklistioners()
    {
        // Settings finishes the host activity, while the theme screen opens on top and leaves it
        // in the back stack.
        binding.settinglay.setOnClickListener{
            startActivity(Intent(requireContext(),AppSettingsActivity::class.java))
            requireActivity().finish()
        }
        binding.locklay.setOnClickListener{
            set_lockstate()
        }
        binding.themelay.setOnClickListener{
            startActivity(Intent(requireContext(),ThemeSelectionActivity::class.java))
        }
        binding.restlay.setOnClickListener{
            recalibrate()
        }
    }

    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    lateinit var cameraExecutor: ExecutorService
    lateinit var cInfo: CameraInfo
    lateinit var cControl: CameraControl
    private lateinit var myviewFinder: PreviewView
    lateinit var myimageCapture: ImageCapture
    var flashMode = ImageCapture.FLASH_MODE_OFF
    private var camera: Camera? = null
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, which the Activity Result API requires. Denial closes the host activity.
     */
    private val cameraUserPermissionResult = registerForActivityResult(ActivityResultContracts.RequestPermission()){
        if (it) startCameraAction()  else {
            Toast.makeText(requireContext(), "Camera permission not available closing app",
                Toast.LENGTH_SHORT).show()
            requireActivity().finish()
        }
    }
    private fun startCameraAction(){
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor, so it may touch views and bind to the fragment's
        // lifecycle.
        cameraProviderFuture.addListener({
            try {
                cameraProvider = cameraProviderFuture.get()
                preview = Preview.Builder().build()

                // flashMode is read only when the use case is built, so later changes need a
                // rebind.
                myimageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).setTargetAspectRatio(
                    AspectRatio.RATIO_4_3).setFlashMode(flashMode).build()



                preview!!.setSurfaceProvider(myviewFinder.surfaceProvider)
                // The try is an expression: on success its value is the metering point made by its
                // last line.
                val point = try {
                    // Unbinding first stops a second call from binding the same use cases twice.
                    cameraProvider!!.unbindAll()
                    camera = cameraProvider!!.bindToLifecycle(this as LifecycleOwner, cameraSelector,
                        preview!!,myimageCapture)
                    cControl = camera!!.cameraControl
                    cInfo = camera!!.cameraInfo
                    val factory: MeteringPointFactory =
                        SurfaceOrientedMeteringPointFactory(myviewFinder.width.toFloat(), myviewFinder.height.toFloat())
                    // A metering point at the middle of the view finder, in its own width and
                    // height.
                    factory.createPoint(myviewFinder.width.toFloat() / 2, myviewFinder.height.toFloat() / 2)
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "Failed", Toast.LENGTH_SHORT).show()
                    // Returning here skips the focus step, since cControl and point are unset
                    // after a failed bind.
                    return@addListener
                }

                try {
                    // Autofocus only; the focus and metering lock is cancelled after one second.
                    val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                        .setAutoCancelDuration(1, TimeUnit.SECONDS).build()


                    cControl.startFocusAndMetering(action)
                } catch (e: Exception) {

                }

            } catch (e: ExecutionException) {
            } catch (e: InterruptedException) {
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }
    /**
     * Recalibration is refused while locked. When unlocked, it reports an error if tempZsoft
     * rounds above zero; otherwise it shows the reset message and sets the heading to "0".
     */
    private fun recalibrate() {

        mySharedPreferens= MyPrefrences(requireContext())
        checklock_state()
        if (!level_loc_checker) {
            // tempZsoft of 0.547 rounds to 1 and shows the error; 0.4 or any negative value takes
            // the reset branch.
            if(tempZsoft.roundToInt() > 0){
                showToastWithImgAndTxt(requireContext(),resources.getString(R.string.calibrate_error),R.drawable.ball)
            }
            else{
                showToastWithImgAndTxt(requireContext(),resources.getString(R.string.valesrest),R.drawable.ball)
                // Only the heading text is reset; the calibration offsets are not touched.
                binding.headingX.text = "0"
            }
        }
        else {
            showToastWithImgAndTxt(requireContext(),"Click on Lock button to unlock and recalculation",R.drawable.lock)

        }
    }
    /**
     * Inflates the custom toast layout and fills its image and text before showing it for the
     * short duration.
     */
    fun showToastWithImgAndTxt( context: Context, message: String, imageResource: Int) {
        val toastView = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null)
        val imageView = toastView.findViewById<ImageView>(R.id.imageView)
        val textView = toastView.findViewById<TextView>(R.id.textView)

        imageView.setImageResource(imageResource)
        textView.text = message

        val toast = Toast(context)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = toastView
        toast.show()
    }
    /**
     * Syncs level_loc_checker and the lock icon with the stored flag.
     */
    private fun checklock_state() {
        mySharedPreferens = MyPrefrences(requireContext())
        level_loc_checker = mySharedPreferens.getlockBubble("level_loc")
        if (level_loc_checker) {
            binding.btnlock.setImageResource(R.drawable.lock)
        } else {
            binding.btnlock.setImageResource(R.drawable.unlock)
        }
    }
    /**
     * Writes the opposite of the stored flag and shows the icon for the new state;
     * level_loc_checker keeps the old value until the next read.
     */
    private fun set_lockstate() {
        mySharedPreferens = MyPrefrences(requireContext())
        level_loc_checker = mySharedPreferens.getlockBubble("level_loc")
        if (level_loc_checker) {
            binding.btnlock.setImageResource(R.drawable.unlock)
            mySharedPreferens.setLockBubble("level_loc", false)
        } else {
            binding.btnlock.setImageResource(R.drawable.lock)
            mySharedPreferens.setLockBubble("level_loc", true)
        }
    }
    //endregion
    override fun onDestroy() {
        if (handlerapp != null) {
            handlerapp!!.removeCallbacks(runnableCode)
        }
        // Frees the beep's player; it was created in onCreateView.
        mediaPlayer.release()
        super.onDestroy()
    }
    override fun onAttach(context: Context) {
        // super.onAttach runs only when setLocale returns a non-null context, so the fragment
        // attaches with the localized context.
        LocaleHelper.setLocale(context)?.let { super.onAttach(it) }
    }
}
