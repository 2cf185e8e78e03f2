package com.prinovo.app.motion.activities.main.maintabs

import app.signin.requireSignIn
import app.util2.StringUtils
import app.projectupload.ProjectListView
import app.feed.SelectionHolder
import app.thumbnails.FilterType
import app.ui.binding.ComposeHostBinding
import util.StringDecoder
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.AlertDialogBuilder
import com.prinovo.app.motion.activities.main.Refreshable
import com.prinovo.app.motion.activities.main.ScrollListener
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.backup.CloudBackupViewModel
import com.google.firebase.auth.FirebaseAuth
import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.onEach

class MainTabProjectListFragment : EncodedSample(), Refreshable {
    private var _binding: ComposeHostBinding? = null

    val listViewModel: MainTabProjectListViewModel by viewModels()
    private val cloudViewModel: CloudBackupViewModel by viewModels(ownerProducer = { requireActivity() })
    private val thumbnailCache = BitmapLruCache<ProjectInfo>(name = StringDecoder.decode(-104, ""))

    private val binding: ComposeHostBinding
        get() = _binding!!

    private val activityProjects: List<ProjectInfo.ProjectSummary>
        get() = (requireHostActivity() as? ProjectListView)?.projects ?: emptyList()

    private val activityState: FilterType
        get() = (requireHostActivity() as? SelectionHolder)?.selection ?: FilterType.DEFAULT

    fun hostProjectSummaries(): List<ProjectInfo.ProjectSummary> {
        return (requireHostActivity() as? ProjectListView)?.projectSummaries ?: emptyList()
    }

    fun requireHostActivity(): Activity {
        val activity = requireActivity()
        return activity
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = ComposeHostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every emission of cloud projects also reloads the local project list
        val cloudProjectsFlow = cloudViewModel.projects.onEach { listViewModel.reloadProjects() }
        binding.composeView.keepScreenOn = true
        binding.composeView.setContent {
            val cloudProjects by cloudProjectsFlow.collectAsState(initial = emptyList())
            ProjectListScreen(
                filterType = activityState,
                projects = activityProjects,
                cloudProjects = cloudProjects,
                thumbnailCache = thumbnailCache,
                onCloudProjectDownload = { cloudProjectId -> onDownloadFromCloud(cloudProjectId) },
                onCloudProjectLongClick = { projectInfo -> showProjectActionDialog(projectInfo) }
            )
        }
    }

    override fun refresh() {
        (requireHostActivity() as? ScrollListener)?.onScrolled(0)
    }

    private fun showStorageLimitDialog(allowedStorage: Long, canUpgrade: Boolean) {
        val context = context ?: return
        val alertBuilder =
                AlertDialogBuilder(context)
                        .setTitle(R.string.cloud_storage_limit_title)
                        .setMessage(context.getString(R.string.cloud_storage_limit_message_format, StringUtils.formatFileSizeOrNull(allowedStorage)))

        when (canUpgrade) {
            false -> alertBuilder.setNeutralButton(R.string.ok) { it.dismiss() }
            true -> alertBuilder.setNeutralButton(R.string.download_project) { it.dismiss() }.setPositiveButton(R.string.cancel) { it.dismiss() }
        }.show()
    }

    private fun onDownloadFromCloud(cloudProjectId: String, overwrite: Boolean? = null) {
        requireHostActivity().requireSignIn {
            val viewModel = cloudViewModel
            val context = requireContext()
            val userId = getCurrentUserId() ?: return@requireSignIn
            viewModel.reportPhotoDeletion(context, userId, cloudProjectId, overwrite) {}
        }
    }

    private fun showDownloadOverwriteDialog(cloudProjectId: String) {
        val context = context ?: return
        AlertDialogBuilder(context)
            .setTitle(R.string.project_already_exists_title)
            .setMessageRes(R.string.project_already_exists_message)
            .setNeutralButton(R.string.download_as_new) { dialog ->
                dialog.dismiss()
                onDownloadFromCloud(cloudProjectId, false)
            }
            .setPositiveButton(R.string.cancel) { it.dismiss() }
            .show()
    }

    private fun getCurrentUserId(): String? {
        return FirebaseAuth.getInstance().currentUser?.uid
    }

    private fun showProjectActionDialog(projectInfo: ProjectInfo.ProjectSummary) {
        AlertDialog.Builder(context)
            .setTitle(R.string.project_action_title)
            .setMessage(projectInfo.title)
            .setPositiveButton(R.string.delete) { _, _ ->
                requireHostActivity().requireSignIn {
                    val userId = getCurrentUserId() ?: return@requireSignIn
                    cloudViewModel.deleteCloudProject(requireContext(), userId, projectInfo)
                }
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()
            .show()
    }

}
