/*
 * Renders a list of motto cards in a RecyclerView, each styled from its own motto's colour, font
 * size and author settings. ListAdapter diffs each submitted list off the main thread with
 * DIFF_CALLBACK, then calls onCreateViewHolder to inflate a card and onBindViewHolder to fill it.
 * Click and long-click callbacks are optional properties the host sets, and each bind rewires them
 * to the item being bound.
 */
package com.evdavex.mojito.widget.pkg.presentation.motto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evdavex.mojito.ext.onClick
import com.evdavex.mojito.ext.setVisible
import app.widget.content.MottoUtils
import com.evdavex.mojito.widget.pkg.databinding.CellMottoBinding
import com.evdavex.mojito.widget.pkg.model.Motto
import javax.inject.Inject
import unnamed.DrawableUtils

class MottoAdapter @Inject constructor() : ListAdapter<Motto, MottoAdapter.ViewHolder>(
    DIFF_CALLBACK
) {
    companion object {
        private val lock = Any()

        /**
         * Items match by id, while contents match only by updateTime, so an edit that leaves
         * updateTime unchanged is not rebound; for example, id 5 going from updateTime 100 to 200
         * counts as the same item with changed contents and is rebound in place.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Motto>() {
            override fun areItemsTheSame(oldItem: Motto, newItem: Motto): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Motto, newItem: Motto): Boolean {
                return oldItem.updateTime == newItem.updateTime
            }

        }
    }

    var itemClickListener: ((item: Motto) -> Unit)? = null
    var itemLongClickListener: ((item: Motto) -> Unit)? = null

    /**
     * Returns true to consume the long press only when a listener is set; with none, false lets
     * the view's default handling continue.
     */
    private fun handleLongClick(item: Motto, view: View): Boolean {
        itemLongClickListener?.invoke(item)
        return itemLongClickListener != null
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val itemBinding = holder.binding.widgetMotto

        itemBinding.ivBg.run {
            setImageDrawable(
                DrawableUtils.createRoundedGradient(
                    MottoUtils.toArgbColor(
                        item
                    )
                )
            )
        }

        // The textSize setter treats the value as sp.
        itemBinding.tvMotto.textSize = item.fontSize
        itemBinding.tvMotto.setTextColor(item.textColor)
        itemBinding.tvMotto.text = item.content

        itemBinding.tvAuthor.setTextColor(item.textColor)
        itemBinding.tvAuthor.text = item.authorInfo

        // The author line is hidden when showAuthorInfo is false or authorInfo is empty.
        itemBinding.tvAuthor.setVisible(item.showAuthorInfo && item.authorInfo.isNotEmpty())

        // Listeners are replaced on each bind so a recycled view reports the item it now shows,
        // not an earlier one.
        itemBinding.root.onClick {
            itemClickListener?.invoke(item)
        }

        itemBinding.root.setOnLongClickListener {
            handleLongClick(item, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent
        // supplies only layout params.
        val binding = CellMottoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: CellMottoBinding) : RecyclerView.ViewHolder(binding.root)

}
