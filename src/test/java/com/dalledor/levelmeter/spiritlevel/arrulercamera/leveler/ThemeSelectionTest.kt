/*
 * Checks ThemeSelectionActivity's grid of ball styles: two columns of ten cells whose images match
 * MyData.dialers. Tapping a cell stores its position under ball, shows a toast, finishes the
 * screen and changes the ball image on MainActivity's first fragment. The back arrow leaves the
 * stored style alone. openGrid and cell are shared helpers; cell scrolls before looking up a
 * holder.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.MainActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.ThemeSelectionActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyData
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyPrefrences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ThemeSelectionTest {
    private lateinit var app: MyApp

    @Before
    fun setUp() {
        app = Host.prepare()
    }

    private fun openGrid(): Pair<ThemeSelectionActivity, RecyclerView> {
        val screen = Robolectric.buildActivity(ThemeSelectionActivity::class.java).setup().get()
        Host.idle()
        return screen to screen.findViewById(R.id.my_recycler_view)
    }

    private fun cell(grid: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // findViewHolderForAdapterPosition returns null for positions not laid out, so scrolling
        // and idling first bring the cell into the layout; the !! fails the test if it is still
        // missing.
        grid.scrollToPosition(position)
        Host.idle()
        return grid.findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun tappingAStyleAppliesItToTheLevelScreens() {
        val (screen, grid) = openGrid()
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(10, grid.adapter!!.itemCount)
        for (position in 0 until 10) {
            val image = cell(grid, position).itemView.findViewById<ImageView>(R.id.imageView)
            // Each cell must show the image of the MyData.dialers entry at the same position, so
            // the adapter must keep list order.
            assertEquals(MyData.dialers[position].image, shadowOf(image.drawable).createdFromResId)
        }
        cell(grid, 6).itemView.performClick()
        // The stored value is the tapped adapter position, 6.
        assertEquals(6, MyPrefrences(app).get_ball("ball"))
        assertEquals("Theme has been Applied", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.idle(300)
        val ball = main.supportFragmentManager.fragments.first().requireView().findViewById<ImageView>(R.id.center_point)
        // Position 6 must show R.drawable.ball7 in the center_point image of MainActivity's first
        // fragment.
        assertEquals(R.drawable.ball7, shadowOf(ball.drawable).createdFromResId)
    }

    @Test
    fun backArrowClosesWithoutChangingTheStyle() {
        // A non-default style is stored first, so a back arrow that reset or saved a value would
        // change the 2 read at the end.
        MyPrefrences(app).save_ball("ball", 2)
        val (screen, _) = openGrid()
        screen.findViewById<ImageView>(R.id.backarrow).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(2, MyPrefrences(app).get_ball("ball"))
    }
}
