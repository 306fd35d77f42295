/*
 * Shows the launchers held by the activity-scoped LauncherViewModel in a two-column grid and opens
 * a tapped launcher's schema as a URI. loadData asks the view model to load launchers. When
 * loading finishes, loadVersion is bumped, and the collector started in onFirstViewCreated submits
 * a snapshot of the list to the injected adapter.
 */
package com.evdavex.mojito.widget.pkg.presentation.launcher

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.evdavex.mojito.ext.onClick
import com.evdavex.mojito.entension.collectOnLifecycle
import com.evdavex.mojito.widget.pkg.databinding.FragmentLauncherPreviewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LauncherPreviewFragment : Hilt_LauncherPreviewFragment<FragmentLauncherPreviewBinding>() {

    @Inject
    lateinit var mAdapter: LauncherPreviewAdapter

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * launchers.
     */
    private val viewModel by activityViewModels<LauncherViewModel>()

    override fun onFirstViewCreated(lifecycleOwner: LifecycleOwner) {
        super.onFirstViewCreated(lifecycleOwner)
        collectOnLifecycle(viewModel.loadVersion) {
            // A copy is submitted because ListAdapter ignores a list identical to the one it
            // already holds, and the view model keeps appending to its own list.
            mAdapter.submitList(viewModel.launchers.toList())
        }
    }

    override fun initRootView(view: View) {
        super.initRootView(view)
        val binding = this.binding
        binding.rvLaunchers.adapter = mAdapter
        binding.rvLaunchers.layoutManager = GridLayoutManager(binding.rvLaunchers.context, 2)
        binding.fabAddLauncher.onClick {

        }
        mAdapter.itemClickListener = {
            try {
                // Any schema string is accepted. If no activity handles the view intent, the
                // exception is only logged and nothing opens.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.schema))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.initPreviewLaunchers()
    }

}
