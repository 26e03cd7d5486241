/*
 * Runs the intro walkthrough. onCreate builds slide data from resource arrays, collects the four
 * indicator images, attaches click handlers and registers a page callback, then hands the data to
 * a ViewPager2 adapter. The start button moves forward one page per tap. On the last page it
 * leaves the intro the same way skip does, through nextmove, which stores a preference flag, opens
 * MainActivity and finishes. The page callback keeps the indicators and the skip button in step
 * with the selected page. sliderDataList must be filled before the callback or the start button
 * runs, since both read its size.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Adapters.IntroSliderAdapter
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Models.IntroDataModel
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyData
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyPrefrences
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding.ActivityAppintroBinding

class ApplicationIntroActivity : AppCompatActivity() ,View.OnClickListener{
    private lateinit var activityAppintroBinding: ActivityAppintroBinding
    private lateinit var sliderDataList: Array<IntroDataModel>
    private lateinit var sliderIndicatorList: Array<ImageView>
    private var sharedPrefs : MyPrefrences? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityAppintroBinding = ActivityAppintroBinding.inflate(layoutInflater)
        setContentView(activityAppintroBinding.root)

        // Provide Slider Data List
        sliderDataList = provideAppSliderDataList()

        // Providing and Assign Slider Indicator in Slider
        sliderIndicatorList = providerSliderIndicator()

        // Setting OnClick Listeriner on skip button
        activityAppintroBinding.skip.setOnClickListener(this)
        activityAppintroBinding.startBtn.setOnClickListener{
            val pagePosition = activityAppintroBinding.pageSlider.currentItem
            // The last index is size-1, so with four slides a tap on pages 0 to 2 moves to pages 1
            // to 3, and a tap on page 3 leaves the intro.
            if(pagePosition!=sliderDataList.size-1)
            {
                activityAppintroBinding.pageSlider.currentItem = pagePosition+1
                // The background is picked by the page tapped from, not the page moved to, so
                // MyData.imagesList is read at indices 0 up to size-2.
                activityAppintroBinding.startBtn.setBackgroundResource(MyData.imagesList[pagePosition])
            }else
            {
                nextmove()
            }
        }

        // Registering Slider View Pager Call Back
        activityAppintroBinding.pageSlider.registerOnPageChangeCallback(viewPagerCallback)

        // Assign Adapter to View Pager
        activityAppintroBinding.pageSlider.adapter = IntroSliderAdapter(this,sliderDataList)
    }

    /**
     * The title array drives the loop, so the detail array must be at least as long or indexing
     * throws; an image entry with no resource gives id -1.
     */
    private fun provideAppSliderDataList(): Array<IntroDataModel> {

        val introList: MutableList<IntroDataModel> = mutableListOf()
        val stringArrayTitle = resources.getStringArray(R.array.title_slide)
        val drawableResource = resources.obtainTypedArray(R.array.image_slide)
        val stringArrayDetailTittle = resources.getStringArray(R.array.title_details)
        stringArrayTitle.forEachIndexed{index,value->
            introList.add(
                IntroDataModel(
                    stringArrayTitle[index],
                     drawableResource.getResourceId(index,-1),
                     stringArrayDetailTittle[index]
                )
            )
        }
        // The TypedArray is recycled only after every id has been read, because a recycled
        // TypedArray can no longer be read.
        drawableResource.recycle()
        return introList.toTypedArray()
    }

    private fun providerSliderIndicator() : Array<ImageView>{

        return arrayOf(
            activityAppintroBinding.indicatorFirst,
            activityAppintroBinding.indicatorSecond,
            activityAppintroBinding.indicatorThree,
            activityAppintroBinding.indicatorFour,
        )

    }

    /**
     * When position falls within the indicator indices, exactly one indicator gets the active
     * image; a position outside them leaves all indicators inactive.
     */
    private fun provideSliderIndicatorConfigur(position: Int){
        for (indicatorPosition in sliderIndicatorList.indices){
            val imageView = sliderIndicatorList[indicatorPosition]
            if (position == indicatorPosition){
                imageView.setImageResource(R.drawable.active_indicator_slider)
            }else{
                imageView.setImageResource(R.drawable.inactive_indicator_slider)
            }
        }
    }

    /**
     * Created with the activity but only registered in onCreate; skip is hidden on the last page,
     * where the start button already finishes the intro.
     */
    private val viewPagerCallback = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            provideSliderIndicatorConfigur(position)
            if(position == sliderDataList.size-1)
                    activityAppintroBinding.skip.visibility = View.GONE
            else {
                activityAppintroBinding.skip.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id)
        {
            R.id.skip-> nextmove()
        }
    }

    /**
     * Saves "soc" as true before leaving; finish removes this activity so Back does not return to
     * the intro.
     */
    private fun nextmove()
    {
        sharedPrefs = MyPrefrences(this@ApplicationIntroActivity)
        sharedPrefs!!.setcountinue("soc",true)
        startActivity(
            Intent(
                applicationContext,
                MainActivity::class.java
            )
        )
        finish()
    }
}
