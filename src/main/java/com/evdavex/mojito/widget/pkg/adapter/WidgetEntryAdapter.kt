/*
 * Adapter listing WidgetType entries, each with a label from labelRes and an icon from iconRes.
 * Tapping the row container calls the public onItemClickListener, which MainFragment assigns.
 */
package com.evdavex.mojito.widget.pkg.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evdavex.mojito.widget.pkg.databinding.CellWidgetEntryBinding
import com.blankj.utilcode.util.StringUtils
import com.evdavex.mojito.ext.onClick
import app.widget.content.WidgetType
import javax.inject.Inject

class WidgetEntryAdapter @Inject constructor() : ListAdapter<WidgetType, WidgetEntryAdapter.ViewHolder>(DIFF_CALLBACK) {
    var onItemClickListener: ((WidgetType) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CellWidgetEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        // StringUtils resolves the string through the application context rather than the parent
        // view's context.
        binding.tvTitle.text = StringUtils.getString(getItem(position).labelRes)
        binding.ivIcon.setImageResource(getItem(position).iconRes)

        onClick(binding.clContainer) {
            // getItem runs at click time, using the position captured when this holder was bound.
            onItemClickListener?.invoke(getItem(position))
        }
    }

    inner class ViewHolder(val binding: CellWidgetEntryBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<WidgetType> = object : DiffUtil.ItemCallback<WidgetType>() {
            override fun areItemsTheSame(oldItem: WidgetType, newItem: WidgetType) = oldItem == newItem
            // Entries are matched by equality and never rebound for content changes; an unequal
            // replacement is handled as a removal plus an insertion.
            override fun areContentsTheSame(oldItem: WidgetType, newItem: WidgetType) = true
        }
    }
}
