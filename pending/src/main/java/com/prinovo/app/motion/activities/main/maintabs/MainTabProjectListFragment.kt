package com.prinovo.app.motion.activities.main.maintabs

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.project.ProjectInfo.ProjectSummary
import com.prinovo.backup.CloudBackupViewModel
import itemlist.ItemListState.ItemListHolder
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import app.projectupload.ProjectListView

class MainTabProjectListFragment : Fragment() {

    val listViewModel: ProjectListViewModel by viewModels()
    private val cloudViewModel: CloudBackupViewModel by viewModels()

    // Creation extras for a view model: the given producer first, then the owner's defaults
    class ViewModelCreationExtrasLambda(private val extrasProducer: Function0<CreationExtras?>?, private val ownerProducer: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras?>(0), Function0<CreationExtras?> {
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

    class DeleteFromCloudCoroutine(private val fragment: MainTabProjectListFragment, private val project: ProjectInfo.CloudProject) {
        suspend operator fun invoke() {
            val cloudViewModel: CloudBackupViewModel = fragment.cloudViewModel
            val currentUserId: String = fragment.currentUserId ?: return
            cloudViewModel.deleteFromCloud(currentUserId, project.id)
        }
    }

    class DeleteFromCloudAction(private val fragment: MainTabProjectListFragment, private val project: ProjectInfo.CloudProject) : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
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
            fragment.listViewModel.loadProjects()
        }
    }

    // Newest projects first
    class ProjectLastModifiedComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((b as ProjectInfo.CloudProject).lastModified, (a as ProjectInfo.CloudProject).lastModified)
        }
    }

    class ProjectSelectionListener(private val itemListHolder: ItemListHolder, private val fragment: MainTabProjectListFragment) : Lambda<Unit>(1), Function1<ProjectSummary, Unit> {
        override fun invoke(project: ProjectSummary) {
            itemListHolder.releaseLockIfSet()
            (fragment.requireActivity() as ProjectListView).openProject(project)
        }
    }

}
