/*
 * Shows a list of Today items as cards in a RecyclerView, and uses DiffUtil to work out which rows
 * changed when a new list is submitted. Each bound card gets a rounded gradient background built
 * from the item's main color, and its date, question and answer take the item's text color. Taps
 * and long presses hand the item to the two listener fields, which the hosting screen sets. The
 * listeners are read only at click time, so they can be assigned after rows are bound.
 */
package com.evdavex.mojito.widget.pkg.presentation.today

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evdavex.mojito.ext.onClick
import app.widget.content.TodayHelper.todayAnswerText as todayAText
import app.widget.content.TodayHelper.todayDate
import app.widget.content.TodayHelper.mainColor as todayMainColor
import app.widget.content.TodayHelper.questionText as todayQuestionText
import com.evdavex.mojito.widget.pkg.databinding.CellTodayBinding
import com.evdavex.mojito.widget.pkg.model.Today
import unnamed.DrawableUtils
import javax.inject.Inject

class TodayAdapter @Inject constructor() : ListAdapter<Today, TodayAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val PAYLOAD = Any()

        /**
         * Rows match by id, but contents count as equal whenever updateTime is unchanged, so an
         * edit that keeps the same updateTime will not rebind its row.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Today>() {
            override fun areItemsTheSame(oldItem: Today, newItem: Today): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Today, newItem: Today): Boolean {
                return oldItem.updateTime == newItem.updateTime
            }
        }
    }

    class ViewHolder(val binding: CellTodayBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because the RecyclerView attaches the view itself.
         */
        val binding = CellTodayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // Background and text colors are set only for a non-null item.
        if (null != item) {
            binding.rlContainer.background = DrawableUtils.createRoundedGradient(todayMainColor(item))
            binding.tvDate.setTextColor(item.textColor)
            binding.tvTodayQ.setTextColor(item.textColor)
            binding.tvTodayA.setTextColor(item.textColor)
        }

        binding.tvDate.text = todayDate(item)
        binding.tvTodayQ.text = todayQuestionText(item)
        binding.tvTodayA.text = todayAText(item)
        // The click handlers are set again on every bind, so a recycled view reports the item now
        // at its position.
        binding.root.onClick {
            itemClickListener?.invoke(item)
        }
        binding.root.setOnLongClickListener { handleLongClick(item, it) }
    }

    /**
     * The long press is consumed (true) only when a long-click listener is set; otherwise false
     * lets the press pass on.
     */
    private fun handleLongClick(today: Today, view: View): Boolean {
        itemLongClickListener?.invoke(today)
        return itemLongClickListener != null
    }

    /**
     * While these are null, taps and long presses do nothing.
     */
    var itemClickListener: ((Today) -> Unit)? = null
    var itemLongClickListener: ((Today) -> Unit)? = null

}
