/*
 * Hosts the Compose project list screen inside a fragment, combining the host activity's local
 * projects with a stream of cloud projects from a shared CloudBackupViewModel. The view binding
 * exists only between onCreateView and onDestroyView, and onViewCreated builds the whole screen in
 * one setContent call. Item actions such as rename, duplicate, delete, share and backup are passed
 * to the host activity, which must be a MainActivity and a ProjectListView. Cloud download and
 * delete first go through requireSignIn and then read the current Firebase uid, quietly stopping
 * when there is none.
 */
package com.prinovo.app.motion.activities.main.maintabs

import app.signin.requireSignIn
import app.util2.StringUtils
import app.projectupload.ProjectListSource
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
import androidx.compose.runtime.livedata.observeAsState
import app.button.SortOption
import app.bundle.UploadCallback
import com.prinovo.app.motion.activities.main.MainActivity
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.onEach
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.prinovo.app.motion.project.ProjectInfo.ProjectSummary
import app.feed.HomeFeedDialogClickListener
import app.thumbnails.SelectionState.ItemListHolder
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class MainTabProjectListFragment : EncodedSample(), Refreshable {
    // Creation extras for a view model: the given producer first, then the owner's defaults
    class ViewModelCreationExtrasLambda(private val extrasProducer: Function0<CreationExtras?>?, private val ownerProducer: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras?>(0), Function0<CreationExtras?> {
        /**
         * A non-null result from extrasProducer always wins, even when the owner has its own
         * defaults. An owner that does not implement HasDefaultViewModelProviderFactory gets
         * CreationExtras.Empty.
         */
        override fun invoke(): CreationExtras? {
            val creationExtras = extrasProducer?.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
            val owner = ownerProducer.value
            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }

    /**
     * The user id is read when the coroutine runs, not when the object is built. With no signed-in
     * user it returns without calling removeCloudProject.
     */
    class DeleteFromCloudCoroutine(private val fragment: MainTabProjectListFragment, private val project: ProjectInfo.CloudProject) {
        suspend operator fun invoke() {
            val cloudViewModel: CloudBackupViewModel = fragment.cloudViewModel
            val currentUserId: String = fragment.getCurrentUserId() ?: return
            cloudViewModel.removeCloudProject(currentUserId, project.id)
        }
    }

    class DeleteFromCloudAction(private val fragment: MainTabProjectListFragment, private val project: ProjectInfo.CloudProject) : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
            // Runs in the fragment's lifecycleScope, so the removal is cancelled if the fragment's
            // lifecycle is destroyed before it finishes.
            fragment.lifecycleScope.launch {
                DeleteFromCloudCoroutine(fragment, project)()
            }
        }
    }

    object DismissOverwriteDialogListener : Lambda<Unit>(1), Function1<DialogInterface, Unit> {
        override fun invoke(dialog: DialogInterface) {
            dialog.dismiss()
        }
    }

    object DismissDeniedDialogListener : Lambda<Unit>(1), Function1<DialogInterface, Unit> {
        override fun invoke(dialog: DialogInterface) {
            dialog.dismiss()
        }
    }

    /**
     * Resolves extras in the same order as ViewModelCreationExtrasLambda: the producer's result
     * first, then the owner's default extras, then CreationExtras.Empty.
     */
    class ViewModelCreationExtrasGuarded(private val extrasProducer: Function0<CreationExtras?>?, private val ownerProducer: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras?>(0), Function0<CreationExtras?> {
        override fun invoke(): CreationExtras? {
            val creationExtras = extrasProducer?.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
            val owner = ownerProducer.value
            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }

    // Factory from the owner's defaults, falling back to the fragment's own factory
    class DefaultViewModelFactoryProvider(private val fragment: Fragment, private val ownerProducer: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            // Because ownerProducer is Lazy, the owner is resolved on the first invoke rather than
            // at construction. This lets the provider be created before the fragment is attached.
            val owner = ownerProducer.value
            val defaultViewModelProviderFactory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
            return fragment.defaultViewModelProviderFactory
        }
    }

    private class CloudBackupRetryReference(receiver: CloudBackupViewModel) : Function0<Unit> {
        private val receiver: CloudBackupViewModel = receiver

        fun retry() {
            this.receiver.retry()
        }

        override fun invoke() {
            retry()
        }
    }

    private class DownloadDeniedConfirmListener(private val fragment: MainTabProjectListFragment) : Lambda<Unit>(1), Function1<DialogInterface, Unit> {
        override fun invoke(dialog: DialogInterface) {
            dialog.dismiss()
            fragment.cloudViewModel.retry()
        }
    }

    class ViewCreatedCoroutine(private val fragment: MainTabProjectListFragment) {
        suspend operator fun invoke() {
            // loadProjects is called as a suspending call, so the caller's coroutine waits until
            // it returns.
            fragment.listViewModel.loadProjects()
        }
    }

    // Newest projects first
    class ProjectLastModifiedComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            // The arguments are swapped, so this sorts in descending order. For example, with
            // a.lastModified = 100 and b.lastModified = 200, compareValues(200, 100) is positive
            // and a sorts after b. Every element must be a CloudProject, or the cast throws
            // ClassCastException.
            return compareValues((b as ProjectInfo.CloudProject).lastModified, (a as ProjectInfo.CloudProject).lastModified)
        }
    }

    class ProjectSelectionListener(private val itemListHolder: ItemListHolder, private val fragment: MainTabProjectListFragment) : Lambda<Unit>(1), Function1<ProjectSummary, Unit> {
        /**
         * releaseLockIfSet is called before the project opens. The host activity must implement
         * ProjectListView, or the cast throws.
         */
        override fun invoke(project: ProjectSummary) {
            itemListHolder.releaseLockIfSet()
            (fragment.requireActivity() as ProjectListView).openProject(project)
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws
     * NullPointerException outside that window.
     */
    private var _binding: ComposeHostBinding? = null

    val listViewModel: MainTabProjectListViewModel by viewModels()
    /**
     * Scoped to the activity's ViewModelStore, so it outlives this fragment's view. Any other
     * viewModels call with the same activity owner and type gets the same instance.
     */
    private val cloudViewModel: CloudBackupViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * The cache belongs to this fragment instance and is typed on ProjectInfo.
     */
    private val thumbnailCache = BitmapLruCache<ProjectInfo>(tag = StringDecoder.decode(-104, ""))

    private val binding: ComposeHostBinding
        get() = _binding!!

    /**
     * Read again on each access. A host that is not a ProjectListSource yields an empty list
     * instead of failing.
     */
    private val activityProjects: List<ProjectInfo.ProjectSummary>
        get() = (requireHostActivity() as? ProjectListSource)?.listProjects() ?: emptyList()

    /**
     * Falls back to FilterType.DEFAULT when the host is not a SelectionHolder or reports no
     * selection.
     */
    private val activityState: FilterType
        get() = (requireHostActivity() as? SelectionHolder)?.selection ?: FilterType.DEFAULT

    /**
     * Uses the same lookup and empty-list fallback as activityProjects, but can be called from
     * outside the class.
     */
    fun hostProjectSummaries(): List<ProjectInfo.ProjectSummary> {
        return (requireHostActivity() as? ProjectListSource)?.listProjects() ?: emptyList()
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so every
     * caller of this method inherits that precondition.
     */
    fun requireHostActivity(): Activity {
        val activity = requireActivity()
        return activity
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ComposeHostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after super lets the view and its Compose content be released while
        // the fragment object lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every emission of cloud projects also reloads the local project list
        val cloudProjectsFlow = cloudViewModel.observeCloudProjects().onEach { listViewModel.reloadProjects() }
        // Keeps the screen awake for as long as this view is shown.
        binding.composeView.keepScreenOn = true
        binding.composeView.setContent {
            // Starts with an empty list until the first emission. The onEach reload runs only
            // while this composition is collecting the flow.
            val cloudProjects by cloudProjectsFlow.collectAsState(initial = emptyList())
            // The state is null before the LiveData emits, or when it holds anything other than
            // ProjectListLoaded. In both cases sortOption falls back to SortOption.Primary.
            val listState by listViewModel.state.observeAsState()
            ProjectListScreen(
                filterType = activityState,
                projects = activityProjects,
                cloudProjects = cloudProjects,
                thumbnailCache = thumbnailCache,
                onCloudProjectDownload = { cloudProjectId -> onDownloadFromCloud(cloudProjectId) },
                onCloudProjectLongClick = { projectInfo -> showProjectActionDialog(projectInfo) },
                onProjectClick = { project -> (requireActivity() as ProjectListView).openProject(project) },
                sortOption = (listState as? ProjectListState.ProjectListLoaded)?.getSelectedSortOption()?.option ?: SortOption.Primary,
                onSortOptionSelected = listViewModel::onSortOptionSelected,
                onRenameProject = ::onRenameProject,
                onDuplicateProject = ::onDuplicateProject,
                onShareProject = { project -> (requireActivity() as ProjectListView).shareProject(project) },
                onDeleteProject = ::onDeleteProject,
                onBackupProject = ::onUploadProject,
                thumbnailMaker = (requireActivity() as ProjectListView).thumbnailMaker
            )
        }
    }

    /** The item menu's rename: the host writes the project under its new title. */
    fun onRenameProject(project: ProjectSummary, title: String) {
        (requireHostActivity() as MainActivity).renameProject(project, title)
    }

    /** The item menu's duplicate: the host saves a copy under a free title. */
    fun onDuplicateProject(project: ProjectSummary) {
        (requireHostActivity() as MainActivity).duplicateProject(project)
    }

    /** The item menu's delete: the host removes the project's files. */
    fun onDeleteProject(project: ProjectSummary) {
        (requireHostActivity() as MainActivity).deleteProject(project)
    }

    /** The item menu's cloud backup: the host uploads the project once the user is signed in. */
    fun onUploadProject(project: ProjectSummary) {
        (requireHostActivity() as MainActivity).onUploadToCloud(project, UploadCallback.PROJECT_LIST)
    }

    /**
     * Reports a scroll offset of 0 to the host. If the host is not a ScrollListener, nothing
     * happens.
     */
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

    /**
     * overwrite defaults to null, and that null is passed unchanged to
     * onDownloadFromCloudRequested. The completion callback is empty, so any result is handled
     * inside the view model.
     */
    private fun onDownloadFromCloud(cloudProjectId: String, overwrite: Boolean? = null) {
        requireHostActivity().requireSignIn {
            val viewModel = cloudViewModel
            val context = requireContext()
            // requireSignIn runs this block, but the uid is still checked. A null uid returns from
            // the block without starting a download.
            val userId = getCurrentUserId() ?: return@requireSignIn
            viewModel.onDownloadFromCloudRequested(context, userId, cloudProjectId, overwrite) {}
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

    /**
     * Returns null when no Firebase user is signed in, and each cloud path treats null as a signal
     * to stop.
     */
    private fun getCurrentUserId(): String? {
        return FirebaseAuth.getInstance().currentUser?.uid
    }

    private fun showProjectActionDialog(projectInfo: ProjectInfo.ProjectSummary) {
        // Only the positive button does work, through HomeFeedDialogClickListener, which receives
        // this fragment and the chosen project. Cancel has an empty listener, and the AlertDialog
        // closes itself on either button.
        AlertDialog.Builder(context)
            .setTitle(R.string.project_action_title)
            .setMessage(projectInfo.title)
            .setPositiveButton(R.string.delete, HomeFeedDialogClickListener(this, projectInfo))
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()
            .show()
    }

    companion object {
        /** The cloud project's action dialog: delete signs in first, then deletes the cloud copy. */
        @JvmStatic
        fun onProjectActionClick(fragment: MainTabProjectListFragment, projectInfo: ProjectInfo.ProjectSummary, dialog: DialogInterface, which: Int) {
            fragment.requireHostActivity().requireSignIn {
                // As in onDownloadFromCloud, a missing uid after sign-in ends the block without
                // deleting anything.
                val userId = fragment.getCurrentUserId() ?: return@requireSignIn
                // The whole ProjectSummary is passed along with the context, so the view model
                // decides which cloud copy to remove.
                fragment.cloudViewModel.deleteCloudProject(fragment.requireContext(), userId, projectInfo)
            }
        }
    }
}
