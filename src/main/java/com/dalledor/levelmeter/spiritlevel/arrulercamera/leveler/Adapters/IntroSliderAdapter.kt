/*
 * Turns an array of intro slide models into pages for a ViewPager2. The page count is the array's
 * length, and each page is an ApplicationIntroFragment made by newInstance from the model at that
 * position.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Models.IntroDataModel
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Fragments.ApplicationIntroFragment

/**
 * One ApplicationIntroFragment a slide.
 */
class IntroSliderAdapter(activity: FragmentActivity, private val sliderDataList: Array<IntroDataModel>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = sliderDataList.size

    override fun createFragment(position: Int): Fragment =
        ApplicationIntroFragment.newInstance(sliderDataList[position])
}
