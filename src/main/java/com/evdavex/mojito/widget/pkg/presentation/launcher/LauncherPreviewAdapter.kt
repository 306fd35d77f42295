/*
 * Shows Launcher items as cells labelled with their name and passes cell taps to a settable
 * callback. ListAdapter compares each submitted list with DIFF_CALLBACK. onCreateViewHolder
 * inflates a CellLauncherPreviewBinding, and onBindViewHolder fills it and wires its tap for the
 * item at that position.
 */
package com.evdavex.mojito.widget.pkg.presentation.launcher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evdavex.mojito.ext.onClick
import com.evdavex.mojito.widget.pkg.databinding.CellLauncherPreviewBinding
import com.evdavex.mojito.widget.pkg.model.Launcher
import javax.inject.Inject

class LauncherPreviewAdapter @Inject constructor() : ListAdapter<Launcher, LauncherPreviewAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Read when a cell is tapped, not when it is bound, so a listener set after binding still
     * applies; while null, taps do nothing.
     */
    var itemClickListener: ((Launcher) -> Unit)? = null

    companion object {
        // Items are never treated as the same, so every submitted list rebinds all cells
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Launcher>() {
            override fun areItemsTheSame(oldItem: Launcher, newItem: Launcher): Boolean = false

            override fun areContentsTheSame(oldItem: Launcher, newItem: Launcher): Boolean = false
        }

        val lock = Object()
    }

    class ViewHolder(val binding: CellLauncherPreviewBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the view itself; the parent only
         * supplies layout params.
         */
        return ViewHolder(CellLauncherPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val launcher = getItem(position)
        holder.binding.tvLauncherName.text = launcher.name
        // Each bind installs a handler that captures this position's launcher, so a recycled cell
        // reports the item it currently shows.
        holder.binding.root.onClick {
            itemClickListener?.invoke(launcher)
        }
    }
}
