/*
 * Shows a tab whose content is a Compose screen placed inside an inflated view binding. The screen
 * gets two callbacks: one opens a document picker and one shows an alert. A picked file's URI and
 * its resolved MIME type go to the view model for import. Project lists come from the host
 * activity when it implements ProjectListSource, and are empty otherwise.
 */
package com.prinovo.app.motion.activities.main.maintabs

import android.content.DialogInterface


import app.export2.EventListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.prinovo.app.motion.activities.main.Refreshable
import com.prinovo.app.motion.activities.main.ScrollListener
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import app.ui.binding.ComposeTabBinding
import app.feed.HomeFeedDialogDismissListener
import app.feed.MainDestinations
import app.projectupload.ProjectListSource
import util.StringDecoder

class MainTabTemplateFragment : BaseTabFragment(), Refreshable {
    lateinit var analyticsTracker: EventListener
    lateinit var mainDestinations: MainDestinations
    private var binding: ComposeTabBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; outside that
     * window the !! throws NullPointerException.
     */
    private val viewBinding: ComposeTabBinding get() = binding!!
    val viewModel: MainTabTemplateViewModel by viewModels()
    /**
     * Reads the same host-supplied list as projects below, so the two getters always return equal
     * contents.
     */
    val selectedProjects: List<ProjectInfo.ProjectSummary>
        get() = (hostActivity as? ProjectListSource)?.listProjects() ?: emptyList()
    /**
     * requireActivity throws IllegalStateException while the fragment is detached, so both project
     * getters throw then too.
     */
    val hostActivity: Activity get() = requireActivity()
    val projects: List<ProjectInfo.ProjectSummary>
        get() = (hostActivity as? ProjectListSource)?.listProjects() ?: emptyList()
    val thumbnailCache = BitmapLruCache<ProjectInfo>(tag = StringDecoder.decode("", 40))

    // Hands a picked file and its MIME type to the view model for import.
    private val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled pick, or a result without a URI, imports nothing; getType may return
            // null, and that null is passed on unchanged.
            result.data?.data?.let { uri ->
                viewModel.importFromUri(uri, requireContext().contentResolver.getType(uri))
            }
        }
    }
    private fun showAlertDialog(title: String, text: String) {
        AlertDialog.Builder(hostActivity)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(2132017417, HomeFeedDialogDismissListener()).create()
            .show()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment container adds the returned view itself.
        binding = ComposeTabBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, because the fragment can outlive its view, for example on the
        // back stack.
        binding        = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so viewBinding is non-null here.
        viewBinding.composeView.setContent {
            MainTabTemplateScreen(
                fragment = this,
                onImportTemplate = {
                    pickerLauncher.launch(
                        Intent(StringDecoder.decode("", 11))
                            .setType(StringDecoder.decode("", 3))
                            .putExtra(
                                StringDecoder.decode("", 825),
                                arrayOf(
                                    StringDecoder.decode("", -35),
                                    StringDecoder.decode("", 24),
                                    StringDecoder.decode("", -22)
                                )
                            )
                    )
                },
                onShowAlert = { title, text -> showAlertDialog(title, text) }
            )
        }
    }
    /**
     * Reports scroll offset 0 to the host only when it implements ScrollListener; otherwise does
     * nothing.
     */
    override fun refresh() {
        (hostActivity as? ScrollListener)?.onScrolled(0)
    }

    companion object {
        /** The alert's OK button closes it. */
        @JvmStatic
        fun onDismissClick(dialog: DialogInterface, which: Int) {
            // Ignores which button was pressed and simply closes the dialog.
            dialog.dismiss()
        }
    }
}
