/*
 * Shows a list of WidgetMainColor swatches, loaded with Coil. An empty color shows a color-picker
 * icon, and any other color shows a drawable filled with its intColor. Taps go to the single
 * listener set through setOnItemClickListener.
 */
package com.evdavex.mojito.widget.pkg.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.databinding.CellColorBinding
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor
import com.evdavex.mojito.ext.onClick
import app.widget.content.isEmptyColor
import javax.inject.Inject

class ColorSelectorAdapter @Inject constructor() : ListAdapter<WidgetMainColor, ColorSelectorAdapter.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Null until set, so taps before then are ignored.
     */
    private var onItemClickListener: ((WidgetMainColor) -> Unit)? = null

    fun setOnItemClickListener(listener: (WidgetMainColor) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CellColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        if (item.isEmptyColor) {
            binding.ivColor.load(R.drawable.ic_color_picker)
        } else {
            binding.ivColor.load(ColorDrawable(item.intColor))
        }

        // The click handler is replaced on every bind and captures this bind's item, so a recycled
        // holder reports the item it currently shows.
        onClick(binding.ivColor) {
            onItemClickListener?.invoke(item)
        }
    }

    inner class ViewHolder(val binding: CellColorBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<WidgetMainColor> = object : DiffUtil.ItemCallback<WidgetMainColor>() {
            override fun areItemsTheSame(oldItem: WidgetMainColor, newItem: WidgetMainColor) = oldItem == newItem
            // Identity is plain equality and contents are always reported unchanged, so a changed
            // color appears as a removal plus an insertion rather than a rebind.
            override fun areContentsTheSame(oldItem: WidgetMainColor, newItem: WidgetMainColor) = true
        }
    }
}
