/*
 * Shows a list of TimerNote items in a RecyclerView, one CellTimerNoteBinding cell per note, with
 * colours and texts taken from TimerNoteTextKt. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK and matches rows by id. The owner sets the two nullable callbacks to decide what
 * clicks do. Each click listener reads the callback property when the click happens, so a callback
 * assigned after binding still takes effect.
 */
package com.evdavex.mojito.widget.pkg.presentation.timer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evdavex.mojito.ext.onClick
import app.widget.content.TimerNote
import app.widget.content.TimerNoteTextKt
import com.evdavex.mojito.widget.pkg.databinding.CellTimerNoteBinding
import unnamed.DrawableUtils
import javax.inject.Inject

class TimerNoteAdapter @Inject constructor() :
    ListAdapter<TimerNote, TimerNoteAdapter.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TimerNote>() {
            override fun areItemsTheSame(oldItem: TimerNote, newItem: TimerNote): Boolean =
                oldItem.id == newItem.id

            // Contents count as unchanged whenever updateTime matches, so an edit that leaves
            // updateTime the same keeps the old cell on screen without rebinding.
            override fun areContentsTheSame(oldItem: TimerNote, newItem: TimerNote): Boolean =
                oldItem.updateTime == newItem.updateTime
        }
        private val payloadMarker = Any()
    }

    var onItemClick: ((TimerNote) -> Unit)? = null
    var onItemLongClick: ((TimerNote) -> Unit)? = null

    class ViewHolder(val binding: CellTimerNoteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            CellTimerNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            item?.let {
                // The outer background uses the note's main colour and the inner background its
                // dark colour, while all four texts share textColor.
                ivBg.setImageDrawable(DrawableUtils.createRoundedGradient(TimerNoteTextKt.mainColor(it)))
                ivInnerBg.setImageDrawable(DrawableUtils.createRoundedGradient(TimerNoteTextKt.darkColor(it)))
                tvDesc.setTextColor(it.textColor)
                tvName.setTextColor(it.textColor)
                tvTime.setTextColor(it.textColor)
                tvDayCountOrProgress.setTextColor(it.textColor)
            }
        }

        holder.binding.tvDesc.text = TimerNoteTextKt.totalDayText(item)
        holder.binding.tvName.text = item.name
        holder.binding.tvTime.text = TimerNoteTextKt.timeRangeText(item)
        holder.binding.tvDayCountOrProgress.text = TimerNoteTextKt.dayCountText(item)
        holder.binding.root.onClick { onItemClick?.invoke(item) }

        // Returning true consumes the long press only when a handler is set; with no handler, the
        // event is left unconsumed.
        holder.binding.root.setOnLongClickListener {
            onItemLongClick?.invoke(item)
            onItemLongClick != null
        }

    }


}
