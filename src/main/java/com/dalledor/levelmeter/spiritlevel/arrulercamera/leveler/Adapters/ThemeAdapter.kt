/*
 * Shows each ThemeDialers as one cell whose image is the dialer's image resource. Taps reach the
 * listener as a position only, so the caller looks the dialer up in its own list.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Models.ThemeDialers
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding.ItemThemeBinding

/**
 * One item_theme cell a dialer; a tap reports the cell's position to the listener.
 */
class ThemeAdapter(private val dialers: List<ThemeDialers>, private val listener: OnItemClickListener) :
    RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class ThemeViewHolder(val binding: ItemThemeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder =
        ThemeViewHolder(ItemThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        holder.binding.imageView.setImageResource(dialers[position].image)
        /**
         * The position is read when the tap happens, not at bind time, so it follows items that
         * have moved; if the holder is no longer bound it is RecyclerView.NO_POSITION, which is
         * -1.
         */
        holder.binding.root.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = dialers.size
}
