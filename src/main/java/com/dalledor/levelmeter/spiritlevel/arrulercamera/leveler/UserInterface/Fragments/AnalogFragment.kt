/*
 * Shows a bubble level that follows the device's tilt, with a round surface, a horizontal tube and
 * a vertical tube. A Handler loop on the main thread ticks every 50 ms. Each tick reads xSoft and
 * ySoft from a BubbleLevelerMeter, subtracts the calibration offsets, clamps the result and turns
 * it into degrees. It then moves the center point and the two tube points, and beeps or vibrates
 * when the device first comes level. The "level_loc" preference freezes the display, and the
 * "ball" preference picks the ball drawables and surface color. onCreateView and onResume start
 * the meter and the loop, onDestroyView stops them, and onDestroy releases the beep player.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.MyApp
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.AppSettingsActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.ThemeSelectionActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.BubbleLevelerMeter
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.LanguageModule.LocaleHelper
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyPrefrences
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding.FragmentAnalogBinding

class AnalogFragment : Fragment() {
    private lateinit var binding: FragmentAnalogBinding
    /**
     * Ball style index from the "ball" preference. get_mode and set_halfball each read it again
     * from preferences, so this field only holds the value read last.
     */
    private var leveler_mode = 0
    /**
     * Lock flag from the "level_loc" preference. The update loop reads it again on every tick.
     * set_lockstate writes only the preference, so a toggle takes effect on the next tick, within
     * about 50 ms.
     */
    private var level_loc_checker: Boolean = false
    /** Whether the last unlocked tick was level, so the level feedback fires once per arrival. */
    private var was_level = false
    /**
     * Replaced by a new MyPrefrences instance in most methods before use, including on every tick
     * of updateBubbleMeterLevels.
     */
    private lateinit var mySharedPreferens: MyPrefrences
    /**
     * Bubble size in pixels. buble_runner sets it to 15% of the horizontal tube width.
     */
    var bubbleDimension: Int = 0
    /**
     * Delay in milliseconds before the one-shot sizing runnable runs. The update loop's first tick
     * waits 10 ms longer, so on the same looper the sizing always comes first.
     */
    var INIT_UI_LAYOUT_DELAY: Int = 200
    /**
     * Handler for the one-shot sizing runnable. It is only created when the display was unlocked
     * at start.
     */
    private lateinit var handlerInitUserInterface: Handler
    private lateinit var runnableCodeInitUI: Runnable
    /**
     * Handler and runnable of the repeating update loop. stop_bubblevalues removes callbacks
     * through these two fields, so they must still name the running pair when it is called.
     */
    private lateinit var handlerapp: Handler
    private lateinit var  runnableappCode: Runnable
    /**
     * Source of the xSoft, ySoft and zSoft readings. It is passed to
     * SensorManager.unregisterListener, so it is a SensorEventListener.
     */
    private lateinit var bubbleLeveler: BubbleLevelerMeter
    var packageName: String? = null
    /**
     * Corrected readings from the latest tick, clamped to [-9.8, 9.8]. get_mode and set_halfball
     * test them against ±4 to choose the red center ball.
     */
    var correctBubbleX: Float = 0f
    var correctBubbleY: Float = 0f
    var correctBubbleZ: Float = 0f

    /**
     * Pixel center of bubbleSurface. It is recomputed on each unlocked tick, so a resized surface
     * is picked up without extra work.
     */
    var centerScreenX: Int = 0
    var centerScreenY: Int = 0

    /**
     * Subtracted from the meter's readings on every tick. recalibrate sets both to 0.
     */
    var calibrateOffsetX: Float = 0.0f
    var calibrateOffsetY: Float = 0.0f
    var calibrateOffsetZ: Float = 0.0f
    /**
     * Tilt in degrees from the latest tick, with values in (-1, 0) snapped to 0. recalibrate
     * checks degreesX.
     */
    var degreesX: Double = 0.0
    var degreesY: Double = 0.0

    var xSoft = 0.00f
    var ySoft = 0.00f
    /**
     * Obtained from the system service in onCreateView and used for the 100 ms pulse when the
     * device comes level.
     */
    lateinit var vibrator: Vibrator
    /**
     * Created from R.raw.beep in onCreateView and released in onDestroy.
     */
    lateinit var mediaPlayer: MediaPlayer

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // The binding has to exist before the calls below, since each of them writes to its views.
        binding = FragmentAnalogBinding.inflate(inflater, container, false)
        vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // MediaPlayer.create returns a player that is already prepared, so the update loop can
        // call start() directly.
        mediaPlayer = MediaPlayer.create(activity, R.raw.beep)
        // Reads the lock and the ball style first. level_loc_checker is therefore set before
        // intlize_bubblevalues decides whether to post the sizing runnable.
        intlize_data()
        clicklistioners()
        // Starts a meter and a loop. When the fragment reaches onResume, these are stopped and
        // replaced straight away.
        intlize_bubblevalues()

        return binding.root
    }

    /**
     * Wires the four buttons: settings, lock toggle, theme and recalibrate.
     */
    private fun clicklistioners() {
        binding.settinglay.setOnClickListener {
            startActivity(Intent(requireContext(),AppSettingsActivity::class.java))
            // The host activity finishes after the settings screen starts, so going back from
            // settings does not reach this activity instance.
            requireActivity().finish()
        }
        binding.locklay.setOnClickListener {
            set_lockstate()
        }
        binding.themelay.setOnClickListener {
            // The host stays alive here, so coming back from the theme screen passes through
            // onResume.
            startActivity(Intent(requireContext(),ThemeSelectionActivity::class.java))
        }
        binding.restlay.setOnClickListener {
            recalibrate()
        }

    }

    /**
     * Order matters: the lock state must be known before intlize_bubblevalues runs.
     */
    private fun intlize_data() {
        checklock_state()
        get_mode()
    }

    /**
     * Copies the stored lock into level_loc_checker and shows the matching icon. recalibrate calls
     * it too, so the icon is refreshed there as well.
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
     * Flips the stored lock. It reads the current value from preferences rather than from the
     * field, shows the icon for the new state and writes the inverse. level_loc_checker is left
     * alone; the next tick reads the new value.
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

    /**
     * Picks the tube ball drawables from the stored style. For example, style 4 gives ball3, and
     * an unknown value falls back to ball. The center point turns ball_red when a corrected
     * reading lies outside ±4, which is about asin(4/9.82) ≈ 24°. On the next unlocked tick,
     * set_halfball sets these images again from its own table.
     */
    private fun get_mode() {
        mySharedPreferens = MyPrefrences(requireContext())
        leveler_mode = mySharedPreferens.get_ball("ball")
        when (leveler_mode) {
            1 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball)
                binding.bubblePointVertical.setImageResource(R.drawable.ball)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball)
                }
            }

            2 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball2)
                binding.bubblePointVertical.setImageResource(R.drawable.ball2)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball2)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball2)
                }

            }

            3 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball4)
                binding.bubblePointVertical.setImageResource(R.drawable.ball4)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball4)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball4)
                }

            }

            4 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball3)
                binding.bubblePointVertical.setImageResource(R.drawable.ball3)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball3)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball3)
                }

            }

            5 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball5)
                binding.bubblePointVertical.setImageResource(R.drawable.ball5)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball5)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball5)
                }

            }

            else -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball)
                binding.bubblePointVertical.setImageResource(R.drawable.ball)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball)
                }

            }
        }

    }

    private fun set_mode(pos : Int){
        mySharedPreferens.save_ball("ball", pos)
        leveler_mode = pos

        when (pos) {
            1 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball2)
                binding.bubblePointVertical.setImageResource(R.drawable.ball2)
                binding.centerPoint.setImageResource(R.drawable.ball2)

            }

            2 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball3)
                binding.bubblePointVertical.setImageResource(R.drawable.ball3)
                binding.centerPoint.setImageResource(R.drawable.ball3)

            }

            3 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball4)
                binding.bubblePointVertical.setImageResource(R.drawable.ball4)
                binding.centerPoint.setImageResource(R.drawable.ball4)

            }

            4 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball5)
                binding.bubblePointVertical.setImageResource(R.drawable.ball5)
                binding.centerPoint.setImageResource(R.drawable.ball5)

            }

            5 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball6)
                binding.bubblePointVertical.setImageResource(R.drawable.ball6)
                binding.centerPoint.setImageResource(R.drawable.ball6)

            }

            6 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball7)
                binding.bubblePointVertical.setImageResource(R.drawable.ball7)
                binding.centerPoint.setImageResource(R.drawable.ball7)

            }

            7 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball8)
                binding.bubblePointVertical.setImageResource(R.drawable.ball8)
                binding.centerPoint.setImageResource(R.drawable.ball8)

            }

            8 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball9)
                binding.bubblePointVertical.setImageResource(R.drawable.ball9)
                binding.centerPoint.setImageResource(R.drawable.ball9)

            }

            9 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball10)
                binding.bubblePointVertical.setImageResource(R.drawable.ball10)
                binding.centerPoint.setImageResource(R.drawable.ball10)

            }

            else -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball)
                binding.bubblePointVertical.setImageResource(R.drawable.ball)
                binding.centerPoint.setImageResource(R.drawable.ball)

            }
        }

    }

    /**
     * Reads the style from the "ball" preference on every call and sets all three ball images and
     * the surface color. Style n from 1 to 9 maps to drawable ball(n+1) and color(n+1); for
     * example, 3 gives ball4 and color4. Style 0 uses ball and color1, and any other value uses
     * ball and color11. The center point follows the same ±4 red test as get_mode.
     */
    private fun set_halfball(pos : Int){
        mySharedPreferens = MyPrefrences(requireContext())
        leveler_mode = mySharedPreferens.get_ball("ball")
        when (leveler_mode) {
            0 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball)
                binding.bubblePointVertical.setImageResource(R.drawable.ball)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball)
                }
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color1
                    )
                )
                // Only style 0 tints the two tube backgrounds. The other styles leave the tube
                // tint as it already is.
                binding.bubbleVertical.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color1
                    )
                )
                binding.bubbleHorizontal.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color1
                    )
                )
            }

            1 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball2)
                binding.bubblePointVertical.setImageResource(R.drawable.ball2)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball2)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball2)
                }
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color2
                    )
                )
            }

            2 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball3)
                binding.bubblePointVertical.setImageResource(R.drawable.ball3)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball3)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball3)
                }
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color3
                    )
                )
            }

            3 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball4)
                binding.bubblePointVertical.setImageResource(R.drawable.ball4)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball4)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball4)
                }
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color4
                    )
                )
            }

            4 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball5)
                binding.bubblePointVertical.setImageResource(R.drawable.ball5)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball5)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball5)
                }
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color5
                    )
                )
            }

            5 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball6)
                binding.bubblePointVertical.setImageResource(R.drawable.ball6)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball6)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball6)
                }
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color6
                    )
                )
            }



            6 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball7)
                binding.bubblePointVertical.setImageResource(R.drawable.ball7)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball7)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball7)
                }
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color7
                    )
                )
            }

            7 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball8)
                binding.bubblePointVertical.setImageResource(R.drawable.ball8)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball8)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball8)
                }
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color8
                    )
                )
            }

            8 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball9)
                binding.bubblePointVertical.setImageResource(R.drawable.ball9)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball9)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball9)
                }
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color9
                    )
                )
            }

            9 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball10)
                binding.bubblePointVertical.setImageResource(R.drawable.ball10)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball10)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball10)
                }
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color10
                    )
                )
            }

            else -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball)
                binding.bubblePointVertical.setImageResource(R.drawable.ball)
                binding.centerPoint.setImageResource(R.drawable.ball)
                if (correctBubbleY > 4 || correctBubbleY < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball)
                }
                if (correctBubbleX > 4 || correctBubbleX < -4) {
                    binding.centerPoint.setImageResource(R.drawable.ball_red)
                } else {
                    binding.centerPoint.setImageResource(R.drawable.ball)
                }
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color11
                    )
                )
            }
        }

    }

    /**
     * Creates a new meter each time it is called, then posts the sizing runnable at 200 ms and the
     * first loop tick at 210 ms.
     */
    private fun intlize_bubblevalues() {
        bubbleLeveler = BubbleLevelerMeter(requireContext())
        packageName = requireContext().packageName
        bubble_ui_elements_intlize()
        bubble_loop_intlizer()
    }

    /** Stops the loop and the meter that intlize_bubblevalues started last. */
    private fun stop_bubblevalues() {
        // removeCallbacks matches the Runnable object itself, so it only removes the runnable
        // stored in runnableappCode now. That is why onResume calls this before
        // intlize_bubblevalues replaces the fields.
        handlerapp.removeCallbacks(runnableappCode)
        (requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(bubbleLeveler)
    }

    /**
     * The Handler() constructor binds to the calling thread's looper. Since this runs from
     * lifecycle callbacks on the main thread, every tick runs on the UI thread and may touch
     * views.
     */
    private fun bubble_loop_intlizer() {
        handlerapp = Handler()
        runnableappCode = buble_runnerupdate()
        handlerapp.postDelayed(runnableappCode, INIT_UI_LAYOUT_DELAY + 10L)
    }

    private fun bubble_ui_elements_intlize() {
        // Sizing is posted only when the display is unlocked at this moment. A view that starts
        // locked keeps its layout sizes until a later onResume finds it unlocked.
        if (!level_loc_checker) {
            handlerInitUserInterface = Handler()
            runnableCodeInitUI = buble_runner()
            handlerInitUserInterface.postDelayed(
                runnableCodeInitUI, INIT_UI_LAYOUT_DELAY.toLong()
            )
        }

    }

    /**
     * Runs once per tick: it corrects and clamps the readings, converts them to degrees, then,
     * when unlocked, updates the texts, moves the three balls, sets their rotations and gives
     * level feedback.
     */
    private fun updateBubbleMeterLevels() {
        // The update runnable keeps reposting itself until onResume or onDestroyView removes it.
        // Once the fragment is detached, this guard turns each tick into a no-op, which keeps
        // requireActivity below from throwing.
        if (!isAdded){
            return
        }
        // While locked, the math below still runs but no view is touched, so the display freezes
        // at its last state.
        mySharedPreferens = MyPrefrences(requireActivity())
        level_loc_checker = mySharedPreferens.getlockBubble("level_loc")

        // The offsets are subtracted before clamping. absX and absY are also taken before the
        // clamp, so they can exceed 9.8 when they feed the rotation tests further down.
        correctBubbleX = bubbleLeveler.xSoft - calibrateOffsetX
        correctBubbleY = bubbleLeveler.ySoft - calibrateOffsetY
        correctBubbleZ = bubbleLeveler.zSoft
        val absX: Float = Math.abs(correctBubbleX)
        val absY: Float = Math.abs(correctBubbleY)
        // Clamping to ±9.8 keeps the value divided by 9.82 within about ±0.998, so asin never gets
        // an argument beyond 1, which would give NaN. It also bounds how far the balls can move.
        if ( correctBubbleX>9.8 ) {
            correctBubbleX = 9.8f
        }
        if ( correctBubbleX<-9.8){
            correctBubbleX = -9.8f
        }
        if ( correctBubbleY>9.8){
            correctBubbleY = 9.8f
        }
        if ( correctBubbleY<-9.8){
            correctBubbleY = -9.8f
        }

        // Worked example: 4.91 / 9.82 = 0.5, so asin gives 30°. At the clamp limit, 9.8 / 9.82
        // gives about 86.3°.
        degreesX = Math.toDegrees(Math.asin(correctBubbleX/9.82))
        degreesY = Math.toDegrees(Math.asin(correctBubbleY/9.82))


        // %.0f would print -0.4 as "-0", so small negative angles are snapped to 0 and show as "x:
        // 0°". Positive values below 0.5 already print as 0. recalibrate relies on this snapped
        // value.
        if (degreesX> -1 && degreesX<0){
            degreesX = 0.0
        }
        if (degreesY> -1 && degreesY<0){
            degreesY = 0.0
        }
        if (!level_loc_checker) {


            binding.valueX.setText(String.format("x: %.0f°", degreesX))
            binding.valueY.setText(String.format("y: %.0f°", degreesY))
            /* Move the center point */
            centerScreenX = binding.bubbleSurface.width / 2
            centerScreenY = binding.bubbleSurface.height / 2
            // Integer division sets the scale. A 700 px surface gives center 350 and 350 / 14 = 25
            // px per reading unit, so a clamped 9.8 moves the point about 245 px from center. Y is
            // subtracted because screen y grows downward.
            var bubbleSwipeRange = (centerScreenX / 14).toFloat()
            // Half the point's width is subtracted so that the point's own center lands on the
            // target position.
            binding.centerPoint.setX((centerScreenX + (correctBubbleX * bubbleSwipeRange).toInt()) - (binding.centerPoint.width / 2).toFloat())
            binding.centerPoint.setY((centerScreenY - (correctBubbleY * bubbleSwipeRange).toInt()) - (binding.centerPoint.height / 2).toFloat())
            // Half the sum of the x and y positions just given to the center point, shown as text.
            // For example, x 580 and y 340 give 460.0.
            var finalFloatVal = ((centerScreenX + (correctBubbleX * bubbleSwipeRange).toInt()) - (binding.centerPoint.width / 2).toFloat() + (centerScreenY - (correctBubbleY * bubbleSwipeRange).toInt()) - (binding.centerPoint.height / 2)) / 2
            binding.centerPointValue.text=finalFloatVal.toString()
            // Both corrected readings must lie in [-0.1, 0.1]. The beep and the vibration fire on
            // the tick the device comes level, not again until it has left level.
            val level_now = correctBubbleX  <= 0.1f && correctBubbleX >=-0.1f &&
                correctBubbleY <= 0.1f && correctBubbleY >=-0.1f
            // vibrate(100) pulses for 100 ms. On a device without a vibrator, the toast appears
            // each time the device comes level.
            if (level_now && !was_level) {
                if (MyApp.isSoundOn()) {
                    mediaPlayer.start()
                }

                if (MyApp.isVibratorOn()) {
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(100)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Your device doesn't support vibration",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            }
            // was_level is only updated inside the unlocked branch. If the last unlocked tick was
            // level, unlocking while still level gives no feedback; otherwise the first level tick
            // after unlocking does.
            was_level = level_now


                // For 9 < X ≤ 9.8, the horizontal point keeps its last x and turns to 90°.
                if (correctBubbleX >9) {
                    set_halfball(leveler_mode)
                    binding.bubblePointHorizontal.setRotation(90f)
                } else if (correctBubbleX <-9) {
                    // For X < -9, the point is pinned to the tube's left edge.
                    binding.bubblePointHorizontal.setX((binding.bubbleHorizontal.getX()))
                    set_halfball(leveler_mode)
                    binding.bubblePointHorizontal.setRotation(270f)
                } else {

                    // In the middle range, the point's center sits X × width / 23 px from the tube
                    // center. For a 460 px tube, X = 4.6 gives 92 px and X = 9 gives 180 px, which
                    // is still inside the 230 px half-width.
                    binding.bubblePointHorizontal.setX(
                        (binding.bubbleHorizontal.getX() + binding.bubbleHorizontal.width / 2 - binding.bubblePointHorizontal.width / 2) +
                                (correctBubbleX * binding.bubbleHorizontal.width / 23f)
                    )
                    set_halfball(leveler_mode)
                    binding.bubblePointHorizontal.setRotation(270f)
                }


                // These Y tests override the rotation set above. For example, X = 5 and Y = 5
                // first gives 270°, then 0° here. With X = 2 and Y = 5, absX is not above 4, so
                // 270° stays.
                if (correctBubbleY >7) {
                    set_halfball(leveler_mode)
                    binding.bubblePointHorizontal.setRotation(0f)
                } else if (correctBubbleY > 3) {
                    if (absX > 4 && absX < 9) {
                        set_halfball(leveler_mode)
                        binding.bubblePointHorizontal.setRotation(0f)
                    }
                } else if (correctBubbleY <-7) {
                    set_halfball(leveler_mode)
                    binding.bubblePointHorizontal.setRotation(180f)
                } else if (correctBubbleY < -3) {
                    if (absX > 4 && absX < 9) {
                        set_halfball(leveler_mode)
                        binding.bubblePointHorizontal.setRotation(180f)
                    }
                }
                // The vertical tube mirrors the horizontal one. Y > 9 pins the point to the top, Y
                // < -9 pins it 4 px above the bottom, and otherwise positive Y moves it up by Y ×
                // height / 23.
                if (correctBubbleY > 9) {
                    binding.bubblePointVertical.setY(binding.bubbleVertical.getY())
                    set_halfball(leveler_mode)
                    binding.bubblePointVertical.setRotation(90f)
                } else if (correctBubbleY < -9) {
                    binding.bubblePointVertical.setY(
                        (binding.bubbleVertical.getY() + binding.bubbleVertical.height - binding.bubblePointVertical.height) - 4
                    )
                    set_halfball(leveler_mode)
                    binding.bubblePointVertical.setRotation(270f)
                } else {
                    binding.bubblePointVertical.setY(
                        (binding.bubbleVertical.getY() + binding.bubbleVertical.height / 2 - binding.bubblePointVertical.height / 2) -
                                (correctBubbleY * binding.bubbleVertical.height / 23f)
                    )
                    set_halfball(leveler_mode)
                    binding.bubblePointVertical.setRotation(0f)
                }
                // && binds tighter than ||, so this reads (Y > 7 || (X > 3 && absY > 4)) && absY <
                // 9. For example, X = 5 and Y = -5 gives 180°, and X = -5 and Y = 5 reaches the
                // else branch and gives 0°. The absY < 9 check leaves the pinned ends with the
                // rotation set above.
                if ((correctBubbleY > 7 || correctBubbleX > 3 && absY > 4) && absY < 9) {
                    set_halfball(leveler_mode)
                    binding.bubblePointVertical.setRotation(180f)
                } else if ((correctBubbleX < -7 || correctBubbleX < -3 && absY > 4) && absY < 9) {
                    set_halfball(leveler_mode)
                    binding.bubblePointVertical.setRotation(0f)
                }

        }
        }






    /**
     * checklock_state re-reads the lock and refreshes the icon. When unlocked, it succeeds only if
     * degreesX from the latest tick is exactly 0. For example, -0.5° snapped to 0 passes, but 0.3°
     * shows the error. On success, the "0" texts last only until the next unlocked tick rewrites
     * them.
     */
    private fun recalibrate() {
        mySharedPreferens = MyPrefrences(requireContext())
        checklock_state()
        if (!level_loc_checker) {
            if (Math.abs(degreesX) > 0) {
                showToastWithImgAndTxt(
                    requireContext(),
                    resources.getString(R.string.calibrate_error),
                    R.drawable.ball
                )

            } else {
                showToastWithImgAndTxt(
                    requireContext(),
                    resources.getString(R.string.valesrest),
                    R.drawable.ball
                )
                calibrateOffsetX = 0.0f
                calibrateOffsetY = 0.0f
                binding.valueX.setText("0")
                binding.valueY.setText("0")
            }
        } else {
            // This message is a literal string, while the other two come from string resources.
            showToastWithImgAndTxt(
                requireContext(),
                "Click on Lock button to unlock and recalculation",
                R.drawable.lock
            )
        }
    }

    /**
     * A one-shot runnable that is not reposted. The width > 100 check skips sizing while the tube
     * is not laid out yet (width 0). For example, a 600 px tube gives a 90 px bubble, used for the
     * tube height and for the point's square size.
     */
    inner class buble_runner : Runnable {
        override fun run() {
            if (binding.bubbleHorizontal.getWidth() > 100) {
                /* Init the bubbles. */
                bubbleDimension = (binding.bubbleHorizontal.getWidth() * 0.15).toInt()


                /* Bubble size is 15% of the horizontal tube width */
                binding.bubbleHorizontal.getLayoutParams().height = bubbleDimension
                binding.bubblePointHorizontal.getLayoutParams().height = bubbleDimension
                binding.bubblePointHorizontal.getLayoutParams().width = bubbleDimension

            }
        }
    }

    /**
     * This runnable reposts itself through handlerapp every 50 ms, until onResume or onDestroyView
     * removes it. It is the only thing that keeps the readings and positions moving.
     */
    inner class buble_runnerupdate : Runnable {
        override fun run() {
          // After the update, the repost reads handlerapp and runnableappCode as they are now. If
          // those fields were replaced without removing the old runnable, the old chain would also
          // post the new runnable, and ticks would double.
          updateBubbleMeterLevels()

            // run again every 50 milliseconds
            handlerapp.postDelayed(runnableappCode, 50)
        }
    }



    /**
     * Builds a short toast from custom_toast_layout, showing the given image and message.
     */
    fun showToastWithImgAndTxt(context: Context, message: String, imageResource: Int) {
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated with no parent, because the Toast itself holds the view.
        val view: View = layoutInflater.inflate(R.layout.custom_toast_layout, null)

        val imageView = view.findViewById<ImageView>(R.id.imageView)
        val textView = view.findViewById<TextView>(R.id.textView)

        imageView.setImageResource(imageResource)
        textView.text = message

        val toast = Toast(context)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = view
        toast.show()
    }

    override fun onDestroyView() {
        // The loop and the meter stop with the view that they update.
        stop_bubblevalues()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases the player made in onCreateView.
        mediaPlayer.release()
        super.onDestroy()
    }

    /**
     * The ball style is re-read on each resume, so a choice made in the theme screen shows up when
     * the user comes back here. The loop and meter already running stop before new ones start.
     */
    override fun onResume() {
        // This also runs on the first resume, right after onCreateView started a loop, so each new
        // view goes through one extra stop and start.
        get_mode()
        stop_bubblevalues()
        intlize_bubblevalues()
        super.onResume()

    }

    override fun onAttach(context: Context) {
        // The fragment attaches with the context returned by LocaleHelper.setLocale instead of the
        // one it was given.
        val newContext = LocaleHelper.setLocale(context)
        if (newContext != null) {
            super.onAttach(newContext)
        }
    }
}
