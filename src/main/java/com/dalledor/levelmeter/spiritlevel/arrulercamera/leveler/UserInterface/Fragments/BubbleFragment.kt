/*
 * Drives a bubble-level screen: every 50 ms on the main thread it takes xSoft and ySoft from
 * BubbleLevelerMeter, subtracts the calibration offsets, clamps them to ±9.8, converts them to
 * degrees with asin(v / 9.82), and moves a centre point and two bar points to match. Two stored
 * settings, read through MyPrefrences, shape every tick. The lock flag under "level_loc" freezes
 * the display and blocks recalibration, and the style index under "ball" picks the point images
 * and tint colours. onCreateView must run first, because it inflates the binding, reads both
 * settings, wires the buttons and posts the one-shot sizing step at 200 ms and the update loop at
 * 210 ms. onResume reapplies the style, onDestroyView stops the loop and onDestroy releases the
 * beep player, while unlocked ticks fire a beep or vibration, when MyApp enables them, each time
 * both axes come within 0.1 of zero.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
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
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyPrefrences
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding.FragmentBubbleBinding

import kotlin.math.asin

/**
 * Every lateinit field is assigned in onCreateView or in the methods it calls, so onResume, the
 * click handlers, both runnables and onDestroyView all depend on onCreateView having run first;
 * touching binding earlier throws UninitializedPropertyAccessException.
 */
class BubbleFragment : Fragment() {
    var packageName: String? = null

    private lateinit var binding: FragmentBubbleBinding
    /**
     * A new MyPrefrences is built from the current context right before each read of the lock flag
     * or the style index, so every decision follows what is stored at that moment rather than an
     * earlier copy.
     */
    private lateinit var mySharedPreferens: MyPrefrences
    /**
     * These hold the last computed tilt in degrees. recalibrate reads degreesX to decide
     * whether calibration is allowed.
     */
    var degreesX: Double = 0.0
    var degreesY: Double = 0.0

    /**
     * Both are created in onCreateView; mediaPlayer plays the beep on arrival at level and is
     * released in onDestroy, after which it must not be started again.
     */
    lateinit var vibrator: Vibrator
    lateinit var mediaPlayer: MediaPlayer
    /**
     * Mirror of the "level_loc" setting, true meaning locked. updateBubbleMeterLevels re-reads it
     * every tick, and while it is true the display stays frozen and recalibrate refuses to run;
     * its value at creation also decides whether the sizing step is posted.
     */
    private var level_loc_checker: Boolean = false
    /**
     * Half the width and height of bubbleSurface in pixels, recomputed on every unlocked tick so a
     * resized surface is picked up with no other step.
     */
    var centerScreenX: Int = 0
    var centerScreenY: Int = 0
    /**
     * Subtracted from the raw xSoft and ySoft before clamping; recalibrate writes 0 to both.
     */
    var calibrateOffsetX: Float = 0f
    var calibrateOffsetY: Float = 0f
    /**
     * This tick's offset-corrected values, with x and y clamped to [-9.8, 9.8]. set_halfball reads
     * correctBubbleX and correctBubbleY for its red check, so it must be called after they are
     * updated in the same tick.
     */
    var correctBubbleX: Float = 0f
    var correctBubbleY: Float = 0f
    var correctBubbleZ: Float = 0f
    lateinit var drawable: Drawable
    /**
     * Built once in initlize_bubblevalues; its xSoft, ySoft and zSoft are the tilt input read on
     * every tick.
     */
    private lateinit var bubbleLeveler: BubbleLevelerMeter
    /**
     * onDestroyView removes runnableappCode by reference, and run() reposts that same field, so
     * the field must keep pointing to the scheduled instance or the loop would not be stopped.
     */
    private lateinit var handlerapp: Handler
    private lateinit var runnableappCode: Runnable
    /**
     * Assigned only when bubble_ui_elements_initlize finds the display unlocked, so nothing else
     * may read these two fields without that check.
     */
    private lateinit var handlerInitUserInterface: Handler
    private lateinit var runnableCodeInitUI: Runnable
    /**
     * The sizing step runs at this delay and the update loop at this delay plus 10 ms, so on the
     * shared main looper the sizing step, when posted, runs before the first tick.
     */
    var INIT_UI_LAYOUT_DELAY: Int = 200
    /**
     * 15% of the horizontal track's width, used as the track height and as both sides of the
     * horizontal point; it stays 0 until buble_runner sets it.
     */
    var bubbleDimension: Int = 0
    /**
     * Style index stored under "ball". Values 0 to 9 choose their own images and colours in
     * get_mode and set_halfball, and any other value falls back to the plain ball images.
     */
    private var leveler_mode = 0
    /** Whether the last unlocked tick was level, so the level feedback fires once per arrival. */
    private var was_level = false

    /**
     * Order matters here: binding must be inflated before anything touches a view, and
     * initlize_data must set level_loc_checker before initlize_bubblevalues, because that value
     * decides whether the sizing step is posted. The update loop is scheduled last, so the lock
     * icon and style are already applied when it first runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBubbleBinding.inflate(inflater, container, false)
        vibrator = getContext()?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        mediaPlayer = MediaPlayer.create(activity, R.raw.beep)
        drawable = ContextCompat.getDrawable(requireContext(), R.drawable.centerdialer2)!!
        initlize_data()
        initclicklistioners()
        initlize_bubblevalues()

        return binding.root
    }

    /**
     * Wires the four toolbar areas. Settings starts AppSettingsActivity and finishes the host
     * activity, while theme selection leaves it running, so coming back from
     * ThemeSelectionActivity goes through onResume, which reapplies the chosen style with
     * get_mode.
     */
    private fun initclicklistioners() {
        binding.settinglay.setOnClickListener {
            startActivity(Intent(requireContext(), AppSettingsActivity::class.java))
            requireActivity().finish()
        }
        binding.locklay.setOnClickListener {
            set_lock_state()
        }
        binding.themelay.setOnClickListener {
            startActivity(Intent(requireContext(), ThemeSelectionActivity::class.java))
        }
        binding.restlay.setOnClickListener {
            recalibrate()
        }
    }

    /**
     * Reads the lock flag first, then applies the visibility flags and the stored style; both
     * steps only touch views and need binding to be inflated.
     */
    private fun initlize_data() {
        check_lock_state()
        get_mode()
    }

    /**
     * Loads the "level_loc" setting into level_loc_checker and shows the lock icon when it is true
     * and the unlock icon when it is false, without changing what is stored.
     */
    private fun check_lock_state() {
        mySharedPreferens = MyPrefrences(requireContext())
        level_loc_checker = mySharedPreferens.getlockBubble("level_loc")
        if (level_loc_checker) {
            binding.btnlock.setImageResource(R.drawable.lock)
        } else {
            binding.btnlock.setImageResource(R.drawable.unlock)
        }
    }

    /**
     * Toggles the stored lock: it reads the current value, writes the opposite and shows the icon
     * for the new state. level_loc_checker keeps the old value here, but updateBubbleMeterLevels
     * re-reads the setting, so the display freezes or resumes on the next tick, about 50 ms later
     * at most.
     */
    private fun set_lock_state() {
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
     * Applies the display flags from MyApp and the stored ball style. It is called from
     * onCreateView and again from every onResume, so a style picked in another screen shows when
     * this one returns.
     */
    private fun get_mode() {
        mySharedPreferens = MyPrefrences(requireContext())
        // INVISIBLE rather than GONE, so a hidden part still takes its space in the layout and
        // keeps a measured size.
        if (MyApp.circleball) {
            binding.centerlay.visibility = View.VISIBLE
        } else {
            binding.centerlay.visibility = View.INVISIBLE
        }
        if (MyApp.barball) {
            binding.verticallay.visibility = View.VISIBLE
            binding.horizontallay.visibility = View.VISIBLE
        } else {
            binding.verticallay.visibility = View.INVISIBLE
            binding.horizontallay.visibility = View.INVISIBLE
        }
        // Index n from 0 to 9 picks image ball(n+1), written as plain ball for 0, and color(n+1);
        // for example, 3 gives ball4 and color4. The colour tints bubbleSurface through a colour
        // filter and both bar tracks through their background tint.
        leveler_mode = mySharedPreferens.get_ball("ball")
        when (leveler_mode) {
            0 -> {
                // These plain images last only until the first unlocked tick, since every branch
                // of the horizontal step in updateBubbleMeterLevels calls set_halfball, which
                // swaps both bar points to their half images.
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball)
                binding.bubblePointVertical.setImageResource(R.drawable.ball)
                binding.centerPoint.setImageResource(R.drawable.ball)
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color1
                    )
                )
                binding.bubbleVertical.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color1
                        )
                    )
                );
                binding.bubbleHorizontal.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color1
                        )
                    )
                );
            }

            1 -> {

                binding.bubblePointHorizontal.setImageResource(R.drawable.ball2)
                binding.bubblePointVertical.setImageResource(R.drawable.ball2)
                binding.centerPoint.setImageResource(R.drawable.ball2)
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color2
                    )
                )
                binding.bubbleVertical.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color2
                        )
                    )
                );
                binding.bubbleHorizontal.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color2
                        )
                    )
                );
            }

            2 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball3)
                binding.bubblePointVertical.setImageResource(R.drawable.ball3)
                binding.centerPoint.setImageResource(R.drawable.ball3)
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color3
                    )
                )
                binding.bubbleVertical.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color3
                        )
                    )
                );
                binding.bubbleHorizontal.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color3
                        )
                    )
                );
            }

            3 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball4)
                binding.bubblePointVertical.setImageResource(R.drawable.ball4)
                binding.centerPoint.setImageResource(R.drawable.ball4)
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color4
                    )
                )
                binding.bubbleVertical.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color4
                        )
                    )
                );
                binding.bubbleHorizontal.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color4
                        )
                    )
                );
            }

            4 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball5)
                binding.bubblePointVertical.setImageResource(R.drawable.ball5)
                binding.centerPoint.setImageResource(R.drawable.ball5)
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color5
                    )
                )
                binding.bubbleVertical.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color5
                        )
                    )
                );
                binding.bubbleHorizontal.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color5
                        )
                    )
                );
            }

            5 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball6)
                binding.bubblePointVertical.setImageResource(R.drawable.ball6)
                binding.centerPoint.setImageResource(R.drawable.ball6)
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color6
                    )
                )
                binding.bubbleVertical.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color6
                        )
                    )
                );
                binding.bubbleHorizontal.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color6
                        )
                    )
                );
            }

            6 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball7)
                binding.bubblePointVertical.setImageResource(R.drawable.ball7)
                binding.centerPoint.setImageResource(R.drawable.ball7)
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color7
                    )
                )
                binding.bubbleVertical.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color7
                        )
                    )
                );
                binding.bubbleHorizontal.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color7
                        )
                    )
                );
            }

            7 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball8)
                binding.bubblePointVertical.setImageResource(R.drawable.ball8)
                binding.centerPoint.setImageResource(R.drawable.ball8)
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color8
                    )
                )
                binding.bubbleVertical.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color8
                        )
                    )
                );
                binding.bubbleHorizontal.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color8
                        )
                    )
                );
            }

            8 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball9)
                binding.bubblePointVertical.setImageResource(R.drawable.ball9)
                binding.centerPoint.setImageResource(R.drawable.ball9)
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color9
                    )
                )
                binding.bubbleVertical.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color9
                        )
                    )
                );
                binding.bubbleHorizontal.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color9
                        )
                    )
                );
            }

            9 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball10)
                binding.bubblePointVertical.setImageResource(R.drawable.ball10)
                binding.centerPoint.setImageResource(R.drawable.ball10)
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color10
                    )
                )
                binding.bubbleVertical.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color10
                        )
                    )
                );
                binding.bubbleHorizontal.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color10
                        )
                    )
                );
            }

            else -> {
                // Any unknown index keeps the plain ball images but uses color11, a tint that no
                // numbered index uses.
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball)
                binding.bubblePointVertical.setImageResource(R.drawable.ball)
                binding.centerPoint.setImageResource(R.drawable.ball)
                binding.bubbleSurface.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color11
                    )
                )
                binding.bubbleVertical.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color11
                        )
                    )
                );
                binding.bubbleHorizontal.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color11
                        )
                    )
                );
            }
        }
    }

    /**
     * Sets the half-style images for the two bar points and the ball image for the centre point,
     * using the same index scheme as get_mode: 0 and any unknown value give the unsuffixed names,
     * and n from 1 to 9 gives suffix n+1. It never touches colours, and updateBubbleMeterLevels
     * may call it several times per tick.
     */
    private fun set_halfball(pos: Int) {
        when (pos) {
            0 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.halfcircle)
                binding.bubblePointVertical.setImageResource(R.drawable.bubble_vertical)
                // The y check runs first and the x check always writes centerPoint after it, so on
                // return centerPoint is red only when |correctBubbleX| > 4; for example, x = 1 and
                // y = 6 leave the style ball. The red step in updateBubbleMeterLevels then covers
                // the y case.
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

            1 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.halfcircle2)
                binding.bubblePointVertical.setImageResource(R.drawable.bubble_vertical2)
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

            2 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.halfcircle3)
                binding.bubblePointVertical.setImageResource(R.drawable.bubble_vertical3)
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

            3 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.halfcircle4)
                binding.bubblePointVertical.setImageResource(R.drawable.bubble_vertical4)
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
                binding.bubblePointHorizontal.setImageResource(R.drawable.halfcircle5)
                binding.bubblePointVertical.setImageResource(R.drawable.bubble_vertical5)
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

            5 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.halfcircle6)
                binding.bubblePointVertical.setImageResource(R.drawable.bubble_vertical6)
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

            }

            6 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.halfcircle7)
                binding.bubblePointVertical.setImageResource(R.drawable.bubble_vertical7)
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

            }

            7 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.halfcircle8)
                binding.bubblePointVertical.setImageResource(R.drawable.bubble_vertical8)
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

            }

            8 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.halfcircle9)
                binding.bubblePointVertical.setImageResource(R.drawable.bubble_vertical9)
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

            }

            9 -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.halfcircle10)
                binding.bubblePointVertical.setImageResource(R.drawable.bubble_vertical10)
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
            }

            else -> {
                binding.bubblePointHorizontal.setImageResource(R.drawable.halfcircle)
                binding.bubblePointVertical.setImageResource(R.drawable.bubble_vertical)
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

    /**
     * Creates the meter, then schedules the sizing step and the update loop; it must run after
     * initlize_data, whose lock value bubble_ui_elements_initlize reads.
     */
    private fun initlize_bubblevalues() {
        bubbleLeveler = BubbleLevelerMeter(requireContext())
        packageName = requireContext().getPackageName()
        bubble_ui_elements_initlize()
        bubble_loop_initlizer()
    }

    /**
     * Handler() with no argument binds to the calling thread's Looper, here the main thread, so
     * every tick runs on the UI thread and may touch views directly.
     */
    private fun bubble_loop_initlizer() {
        handlerapp = Handler()
        runnableappCode = buble_runnerupdate()
        // The first tick comes 10 ms after the sizing step's 200 ms, so sizing is handled first
        // when the display is unlocked.
        handlerapp.postDelayed(runnableappCode, (INIT_UI_LAYOUT_DELAY + 10).toLong())
    }

    /**
     * Each run does one tick and only then queues the next, so ticks never overlap: a slow tick
     * delays the next one rather than stacking up.
     */
    inner class buble_runnerupdate : Runnable {
        override fun run() {
            updateBubbleMeterLevels()
            // The runnable reschedules itself, giving a 50 ms update cycle until onDestroyView
            // removes it.
            handlerapp.postDelayed(runnableappCode, 50)
        }
    }


    /**
     * Posts the sizing step only when the display starts unlocked; if it starts locked, sizing
     * never runs and the bars keep their layout sizes for this view.
     */
    private fun bubble_ui_elements_initlize() {
        if (!level_loc_checker) {
            handlerInitUserInterface = Handler()
            runnableCodeInitUI = buble_runner()
            handlerInitUserInterface.postDelayed(
                runnableCodeInitUI,
                INIT_UI_LAYOUT_DELAY.toLong()
            )
        }
    }

    /**
     * One-shot sizing: run() does not repost itself, so if the track is not yet wider than 100 px
     * at 200 ms, the resize is simply skipped.
     */
    inner class buble_runner : Runnable {
        override fun run() {
            if (binding.bubbleHorizontal.getWidth() > 100) {
                // Example: a track 600 px wide gives 600 × 0.150 = 90, so the track becomes 90 px
                // high and the horizontal point 90 × 90 px.
                bubbleDimension = (binding.bubbleHorizontal.getWidth() * 0.150).toInt()
                binding.bubbleHorizontal.getLayoutParams().height =
                    bubbleDimension
                binding.bubblePointHorizontal.getLayoutParams().height =
                    bubbleDimension
                binding.bubblePointHorizontal.getLayoutParams().width =
                    bubbleDimension
            }
        }
    }


    /**
     * One tick: re-read the lock, correct and clamp the readings and compute degrees; then, while
     * unlocked, update the texts, move the three points, fire level feedback and pick rotations
     * and images. Images and rotations may be set several times in one tick, and only the last
     * write before the frame is drawn is seen.
     */
    private fun updateBubbleMeterLevels() {
        // Only this tick's work is skipped; buble_runnerupdate still posts the next run after this
        // returns, until onDestroyView removes it.
        if (!isAdded) {
            return // Exit the method if the Fragment is not attached
        }
        mySharedPreferens = MyPrefrences(requireActivity())
        // Re-read every tick so that a lock toggled by set_lock_state takes effect within one
        // cycle, without set_lock_state having to update the field.
        level_loc_checker = mySharedPreferens.getlockBubble("level_loc")
        correctBubbleX = bubbleLeveler.xSoft - calibrateOffsetX
        correctBubbleY = bubbleLeveler.ySoft - calibrateOffsetY
        correctBubbleZ = bubbleLeveler.zSoft
        // Taken before the clamp below, so absX and absY can exceed 9.8; every bound they are
        // compared against (4 and 9) lies below 9.8, so the clamp would not change those
        // comparisons.
        val absX = Math.abs(correctBubbleX)
        val absY = Math.abs(correctBubbleY)

        // The clamp keeps the asin argument inside [-1, 1], since a raw value above 9.82 would
        // give NaN. At the limit, 9.8 / 9.82 ≈ 0.998, so the shown angle tops out near 86.3°.
        if (correctBubbleX > 9.8) correctBubbleX = 9.8f
        if (correctBubbleX < -9.8) correctBubbleX = -9.8f
        if (correctBubbleY > 9.8) correctBubbleY = 9.8f
        if (correctBubbleY < -9.8) correctBubbleY = -9.8f
        // Worked value: correctBubbleX = 4.91 gives asin(0.5) = 30°, and correctBubbleX = 4 gives
        // about 24°, the tilt where the red images start.
        degreesX = Math.toDegrees(
            asin(
                correctBubbleX / 9.82
            )
        )
        degreesY = Math.toDegrees(
            asin(
                correctBubbleY / 9.82
            )
        )
        // Angles in (-1, 0) are forced to 0.0 so that "%.0f" prints "0°" and not "-0°". Positive
        // angles under 1 are left alone and round normally. recalibrate relies on this,
        // because it only resets when degreesX is exactly 0.
        if (degreesX > -1 && degreesX < 0) degreesX = 0.0
        if (degreesY > -1 && degreesY < 0) degreesY = 0.0

        // While locked, the text and point positions are not touched and stay frozen. The degree
        // fields above still update every tick and are what recalibrate reads.
        if (!level_loc_checker) {
            // Java's %.0f rounds half up, so 12.5° shows as "x: 13°".
            binding.valueX.setText(String.format("x: %.0f°", degreesX))
            binding.valueY.setText(String.format("y: %.0f°", degreesY))
            centerScreenX = binding.bubbleSurface.getWidth() / 2
            centerScreenY = binding.bubbleSurface.getHeight() / 2
            // centerScreenX / 14 is integer division before the conversion, so a 600 px surface
            // gives 300 / 14 = 21, not 21.43. Both axes use this x-based scale, and at the clamp
            // of 9.8 the point's centre sits 9.8 × 21 ≈ 205 px from the middle.
            val scaleFactorToScreen: Float = (centerScreenX / 14).toFloat()
            binding.centerPoint.setX((centerScreenX + (correctBubbleX * scaleFactorToScreen).toInt() - binding.centerPoint.getWidth() / 2).toFloat())
            // The y offset is subtracted because screen y grows downward, so a positive
            // correctBubbleY moves the point up.
            binding.centerPoint.setY((centerScreenY - (correctBubbleY * scaleFactorToScreen).toInt() - binding.centerPoint.getHeight() / 2).toFloat())
            // x and y are 0 when level, so feedback fires when both come within 0.1 of zero
            val level_now = correctBubbleX <= 0.1f && correctBubbleX >= -0.1f && correctBubbleY <= 0.1f && correctBubbleY >= -0.1f
            // 0.1 is about 0.58°, so this test and the shown degrees need not agree: with y at 0,
            // x = -0.15 gives -0.88°, shown as 0° but not level, while x = 0.09 gives 0.53°, shown
            // as 1° and level.
            if (level_now && !was_level) {
                if (MyApp.isSoundOn) {
                    mediaPlayer.start()
                }
                if (MyApp.isVibratorOn) {
                    if (vibrator.hasVibrator()) {
                        // vibrate(long) runs the vibrator for 500 ms in a single pulse.
                        vibrator.vibrate(500)
                    } else {
                        // Shown on each arrival at level while vibration is switched on, since
                        // hasVibrator() is checked every time.
                        Toast.makeText(
                            requireContext(),
                            "Your device doesn't support vibration",
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }
            }
            // Updated only while unlocked, so the value from before a lock is kept; unlocking
            // while level therefore fires feedback only if was_level was false.
            was_level = level_now
            //horizontal bubble
            // Beyond +9 the horizontal point keeps its last x and is only rotated. Beyond -9 it is
            // pinned to the track's left edge.
            if (correctBubbleX > 9) {
                // This branch uses the leveler_mode already in the field instead of re-reading the
                // "ball" setting as the other two branches do.
                set_halfball(leveler_mode)
                binding.bubblePointHorizontal.setRotation(90f)
            } else if (correctBubbleX < -9) {
                binding.bubblePointHorizontal.setX(binding.bubbleHorizontal.x)
                mySharedPreferens = MyPrefrences(requireContext())
                leveler_mode = mySharedPreferens.get_ball("ball")
                set_halfball(leveler_mode)
                binding.bubblePointHorizontal.setRotation(270f)
            } else {
                // Track width / 23 pixels per unit: for a 460 px track that is 20 px, so x = 5
                // moves the point's centre 100 px right of the track's centre, and x = 9, the
                // largest magnitude this branch sees, moves it 180 px, still inside the half-width
                // of 230 px.
                binding.bubblePointHorizontal.setX((binding.bubbleHorizontal.getX() + binding.bubbleHorizontal.getWidth() / 2 - binding.bubblePointHorizontal.getWidth() / 2 + correctBubbleX * binding.bubbleHorizontal.getWidth() / 23).toFloat())
                mySharedPreferens = MyPrefrences(requireContext())
                leveler_mode = mySharedPreferens.get_ball("ball")
                set_halfball(leveler_mode)
                binding.bubblePointHorizontal.setRotation(270f)
            }

            // && binds tighter than ||, so this reads y > 7 OR (y > 3 AND 4 < |x| < 9). It runs
            // after the x block above, so when it matches, its rotation replaces the one it set
            // this tick.
            if (correctBubbleY > 7 || correctBubbleY > 3 && absX > 4 && absX < 9) {
                mySharedPreferens = MyPrefrences(requireContext())
                leveler_mode = mySharedPreferens.get_ball("ball")
                set_halfball(leveler_mode)
                binding.bubblePointHorizontal.setRotation(0f)
            } else if (correctBubbleY < -7 || correctBubbleY < -3 && absX > 4 && absX < 9) {
                mySharedPreferens = MyPrefrences(requireContext())
                leveler_mode = mySharedPreferens.get_ball("ball")
                set_halfball(leveler_mode)
                binding.bubblePointHorizontal.setRotation(180f)
            }

            //vertical bubble
            if (correctBubbleY > 9) {
                // The vertical point image is reset to the chosen style on every tick here, before
                // the red checks below.
                binding.bubblePointVertical.setY(binding.bubbleVertical.getY())
                set_halfball(leveler_mode)
                binding.bubblePointVertical.setRotation(90f)
            } else if (correctBubbleY < -9) {
                // This places the point at the bottom of the track, 4 px above its end.
                binding.bubblePointVertical.setY(((binding.bubbleVertical.getY() + binding.bubbleVertical.getHeight()) - binding.bubblePointVertical.getHeight()) - 4)
                set_halfball(leveler_mode)
                binding.bubblePointVertical.setRotation(270f)
            } else {
                // Same track height / 23 pixels per unit as the horizontal bar, but subtracted, so
                // positive y moves the point up; for a 460 px track, y = -3 puts it 60 px below
                // the centre.
                binding.bubblePointVertical.setY((binding.bubbleVertical.getY() + binding.bubbleVertical.getHeight() / 2 - binding.bubblePointVertical.getHeight() / 2 - correctBubbleY * binding.bubbleVertical.getHeight() / 23).toFloat())
                set_halfball(leveler_mode)
                binding.bubblePointVertical.setRotation(0f)
            }
            // Runs after every set_halfball call in the two blocks above, so these red images
            // remain unless the block below calls set_halfball again. Red follows each point's own
            // axis: y for the vertical point, x for the horizontal point, and either axis for the
            // centre point.
            if (correctBubbleY > 4) {
                binding.bubblePointVertical.setImageResource(R.drawable.ball_red)
                binding.centerPoint.setImageResource(R.drawable.ball_red)
            } else if (correctBubbleY < -4) {
                binding.bubblePointVertical.setImageResource(R.drawable.ball_red)
                binding.centerPoint.setImageResource(R.drawable.ball_red)
            }
            if (correctBubbleX > 4) {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball_red)
                binding.centerPoint.setImageResource(R.drawable.ball_red)
            } else if (correctBubbleX < -4) {
                binding.bubblePointHorizontal.setImageResource(R.drawable.ball_red)
                binding.centerPoint.setImageResource(R.drawable.ball_red)
            }

            // Reads as (y > 7 OR (x > 3 AND |y| > 4)) AND |y| < 9, and the else branch as (x < -7
            // OR (x < -3 AND |y| > 4)) AND |y| < 9. A match calls set_halfball after the red step,
            // so both bar points return to the style's half images and centerPoint ends red only
            // when |x| > 4; for example, x = 5 and y = 8 match the first branch, leaving the
            // vertical point on its style image, rotated 180°.
            if ((correctBubbleY > 7 || correctBubbleX > 3 && absY > 4) && absY < 9) {
                mySharedPreferens = MyPrefrences(requireContext())
                leveler_mode = mySharedPreferens.get_ball("ball")
                set_halfball(leveler_mode)
                binding.bubblePointVertical.setRotation(180f)
            } else if ((correctBubbleX < -7 || correctBubbleX < -3 && absY > 4) && absY < 9) {
                mySharedPreferens = MyPrefrences(requireContext())
                leveler_mode = mySharedPreferens.get_ball("ball")
                set_halfball(leveler_mode)
                binding.bubblePointVertical.setRotation(0f)
            }

        }
    }

    /**
     * Calls get_mode before super.onResume, so a style or display flag changed in another screen
     * is applied whenever this fragment returns.
     */
    override fun onResume() {
        get_mode()
        super.onResume()
    }

    override fun onDestroyView() {
        // The update loop started in onCreateView stops with the view it draws on.
        handlerapp.removeCallbacks(runnableappCode)
        super.onDestroyView()
    }

    /**
     * In the fragment lifecycle onDestroyView, which stops the loop, comes before onDestroy, so no
     * tick can start the released player.
     */
    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }

    /**
     * Runs from the reset button and reports through showToastWithImgAndTxt: the calibrate_error
     * string when x is not at 0, the valesrest string on success, and a fixed message with the
     * lock image while locked.
     */
    private fun recalibrate() {
        mySharedPreferens = MyPrefrences(requireContext())
        // Refreshes level_loc_checker and the icon from storage first, so the decision follows the
        // stored lock even if the field is stale.
        check_lock_state()
        if (!level_loc_checker) {
            // Calibration proceeds only when degreesX is exactly 0. Because of the -0 rounding
            // step, that means an x tilt in (-1°, 0] or exactly 0. The y tilt is not checked.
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
                calibrateOffsetX = 0f
                calibrateOffsetY = 0f
                // These plain "0" texts last only until the next unlocked tick, about 50 ms at
                // most, when updateBubbleMeterLevels writes the "x: N°" form again.
                binding.valueX.setText("0")
                binding.valueY.setText("0")
            }
        } else {
            showToastWithImgAndTxt(
                requireContext(),
                "Click on Lock button to unlock and recalculation",
                R.drawable.lock
            )
        }
    }

    /**
     * Builds a short toast from custom_toast_layout, putting the given drawable in its imageView
     * and the message in its textView; callers in this class pass requireContext() and a ball or
     * lock image.
     */
    fun showToastWithImgAndTxt(context: Context, message: String, imageResource: Int) {
        val layoutInflater = LayoutInflater.from(context)
        // Inflating with a null parent gives the layout's root no parent layout params, so
        // layout_* attributes on that root are not applied.
        val toastView = layoutInflater.inflate(R.layout.custom_toast_layout, null)
        val imageView = toastView.findViewById<ImageView>(R.id.imageView)
        val textView = toastView.findViewById<TextView>(R.id.textView)

        // Set the image and text
        imageView.setImageResource(imageResource)
        textView.text = message

        // Create a new Toast object
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = toastView

        // Show the toast
        toast.show()
    }

}
