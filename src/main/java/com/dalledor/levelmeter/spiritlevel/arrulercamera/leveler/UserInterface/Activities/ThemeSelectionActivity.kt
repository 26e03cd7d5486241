/*
 * Lists themes from MyData.dialers in a two-column grid. The activity itself acts as
 * ThemeAdapter's click listener, so a tap saves the tapped position under "ball" and closes the
 * screen.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Adapters.ThemeAdapter
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyData
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.MyPrefrences
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding.ActivityThemeSelectionBinding

class ThemeSelectionActivity : AppCompatActivity(), ThemeAdapter.OnItemClickListener {
    private lateinit var binding: ActivityThemeSelectionBinding
    private lateinit var myPrefrences: MyPrefrences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemeSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intlize_data()
        clicklistioners()
    }

    private fun clicklistioners() {
        binding.backarrow.setOnClickListener {
            finish()
        }
    }

    private fun intlize_data() {
        // Two columns: for example, position 3 lands in the second row, right column.
        binding.myRecyclerView.layoutManager = GridLayoutManager(this, 2)
        // Passing this as the listener routes taps to onItemClick below.
        binding.myRecyclerView.adapter = ThemeAdapter(MyData.dialers, this)
    }

    override fun onItemClick(position: Int) {
        set_mode(position)
    }

    private fun set_mode(pos: Int) {
        myPrefrences = MyPrefrences(this@ThemeSelectionActivity)
        // Stores only the index, so anything reading "ball" must interpret it against the same
        // list order.
        myPrefrences.save_ball("ball", pos)
        Toast.makeText(applicationContext, "Theme has been Applied", Toast.LENGTH_SHORT).show()
        // Closes immediately without returning a result, so the previous screen learns of the
        // change only by reading preferences again.
        finish()

    }
}
