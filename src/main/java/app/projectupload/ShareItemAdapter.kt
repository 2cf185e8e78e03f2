/*
 * Displays a list of export items, each as an image preview with action buttons, and carries out
 * saving, sharing and copying for the user. The adapter creates one view holder per row and passes
 * it the event listener, the selected project ids and the snapshots. Binding shows the save button
 * for image items and the copy button for every other type. Each click goes through a static entry
 * point in the holder's companion to a private action. That action first reports one export event
 * per selected project that has a snapshot at the same index, then saves the bitmap, shares a link
 * or cached image, or copies the link.
 */
package app.projectupload

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.export2.AdEvent
import app.export2.EventListener
import app.ui.binding.ImageButtonPanelBinding
import app.bundle.ProjectExportInfo
import app.bundle.orientationLabel
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.SaveToStorageActivity
import com.prinovo.share.shareText
import com.prinovo.share.shareUriDefault
import events.ShareEventLogType
import functional.Either
import functional.runCatching
import app.util2.clipboardManager
import text.StringTable
import util.StringDecoder

/**
 * The item list is read by position on every bind, so a change to it has to be reported to the
 * adapter. The selected project ids and the snapshots are paired by index.
 */
internal class ShareItemAdapter constructor(
    private val items: ArrayList<ExportItem>,
    private val activity: Activity,
    private val eventLogger: EventListener,
    private val selectedProjectIds: List<String>,
    private val snapshots: List<ProjectExportInfo>
) : RecyclerView.Adapter<ShareItemAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * The position is passed on as well as the item because the save action puts it into the
     * target file name.
     */
    fun bindItem(holder: ViewHolder, position: Int) = holder.bind(
            item = items[position],
            activity = activity,
            position = position
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            inflateViewHolder(parent, viewType)

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches row views
     * itself.
     */
    fun inflateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ImageButtonPanelBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding, eventLogger, selectedProjectIds, snapshots)
    }

    /**
     * Holds copies of the adapter's shared state so that the companion actions, which receive the
     * holder as a parameter, can reach the logger, the ids and the snapshots.
     */
    class ViewHolder constructor(
            private val binding: ImageButtonPanelBinding,
            private val eventLogger: EventListener,
            private val selectedProjectIds: List<String>,
            private val snapshots: List<ProjectExportInfo>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are reassigned on every bind, so a recycled row acts on the item it currently
         * shows and not on an earlier one.
         */
        fun bind(item: ExportItem, activity: Activity, position: Int) {
            binding.imageView.setImageBitmap(item.bitmap)
            when(item.type) {
                ExportFormat2.IMAGE -> {
                    binding.button6.visibility = View.VISIBLE
                    binding.button5.visibility = View.GONE
                }
                else -> {
                    binding.button6.visibility = View.GONE
                    binding.button5.visibility = View.VISIBLE
                }
            }
            binding.button6.setOnClickListener { saveClick(this, item, activity, position, it) }
            binding.button5.setOnClickListener { copyClick(this, activity, item, it) }
            binding.button7.setOnClickListener { shareClick(this, item, activity, it) }
        }

        companion object {

            @JvmStatic
            fun saveClick(holder: ViewHolder, item: ExportItem, activity: Activity, position: Int, view: View) {
                saveToStorage(holder, item, activity, position, view)
            }

            @JvmStatic
            fun shareClick(holder: ViewHolder, item: ExportItem, activity: Activity, view: View) {
                shareItem(holder, item, activity, view)
            }

            @JvmStatic
            fun copyClick(holder: ViewHolder, activity: Activity, item: ExportItem, view: View) {
                copyToClipboard(holder, activity, item, view)
            }

            /**
             * Events pair ids and snapshots by index, and getOrNull skips ids that have no
             * snapshot. For example, three ids and two snapshots give two events. The format
             * recorded here is always image, whatever the item's type.
             */
            private fun saveToStorage(holder: ViewHolder, item: ExportItem, activity: Activity, position: Int, view: View) {
                // One event per selected project that has a snapshot at the same index
                holder.selectedProjectIds.forEachIndexed { index, _ ->
                    holder.snapshots.getOrNull(index)?.let { snapshot ->
                        holder.eventLogger.onEvent(AdEvent.ExportSnapshotRef(snapshot.copy(projectPackageSharingFormat = ExportFormat2.IMAGE.orientationLabel())))
                    }
                }

                // runCatching turns a failure while writing the cache file into a Left, which
                // shows an error dialog instead of throwing out of the click handler.
                when (val result = functional.runCatching { saveBitmapToCache(item.filename, item.bitmap, activity) }) {
                    is Either.Right -> {
                        val tmpfile = result.value

                        // The destination is a subfolder of the public Pictures directory. The
                        // file name joins the item's filename, the current millisecond time and
                        // the row position, so repeated saves of one item get distinct names.
                        val galPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        val saveTo = galPath.resolve(StringDecoder.decode(28, ""))
                                .resolve("${item.filename}${StringDecoder.decode(1269, "")}${System.currentTimeMillis()}v${position}${StringDecoder.decode(945, "")}")

                        // Nothing is written to the destination here. The cache path, the
                        // destination path, a completion message and the selected project ids are
                        // handed to SaveToStorageActivity.
                        val saveIntent = Intent(activity, SaveToStorageActivity::class.java)
                                .putExtra(StringDecoder.decode(6, ""), tmpfile.absolutePath)
                                .putExtra(StringDecoder.decode(-61, ""), saveTo.absolutePath)
                                .putExtra(StringDecoder.decode(-43, ""), StringDecoder.decode(26, ""))
                                .putExtra(StringDecoder.decode(81, ""), activity.resources.getString(R.string.exptxtcomplete))
                                .putExtra(StringDecoder.decode(1073, ""), true)
                                .putExtra(StringDecoder.decode(19, ""), holder.selectedProjectIds.toTypedArray())
                        activity.startActivity(saveIntent)
                    }
                    is Either.Left -> {
                        showErrorDialog(activity, result.value, StringDecoder.decode(14, ""), StringDecoder.decode(1287, ""))
                    }
                }

            }

            /**
             * Unlike save and copy, which record fixed formats, sharing records the item's own
             * type in each event.
             */
            private fun shareItem(holder: ViewHolder, item: ExportItem, activity: Activity, view: View) {
                holder.selectedProjectIds.forEachIndexed { index, _ ->
                    holder.snapshots.getOrNull(index)?.let { snapshot ->
                        holder.eventLogger.onEvent(AdEvent.ExportSnapshotKey(snapshot.copy(projectPackageSharingFormat = item.type.orientationLabel())))
                    }
                }

                // Links are shared as plain text without touching the bitmap. Every other type is
                // first written to cache as an image.
                if (item.type == ExportFormat2.LINK) {
                    activity.shareText(item.link, activity.resources.getText(R.string.shareNoApp).toString(), holder.eventLogger, ShareEventLogType.Default)
                } else {
                    when (val result = functional.runCatching { saveBitmapToCache(item.filename, item.bitmap, activity) }) {
                        is Either.Right -> {
                            // Path of the saved image
                            val savedImagePath = result.value
                            // The cache file is turned into a content URI through FileProvider, so
                            // the receiving app gets a URI rather than a raw file path.
                            val uri = FileProvider.getUriForFile(activity, "", savedImagePath)
                            activity.shareUriDefault(uri, StringTable.decode("", 99), StringTable.decode("", 72), holder.eventLogger, ShareEventLogType.Default)
                        }
                        is Either.Left -> {
                            showErrorDialog(activity, result.value, StringTable.decode("", -28), StringTable.decode("", 135))
                        }
                    }
                }
            }

            /**
             * Copying records the link format for each paired snapshot, in the same index pairing
             * as save and share.
             */
            private fun copyToClipboard(holder: ViewHolder, activity: Activity, item: ExportItem, view: View) {

                holder.selectedProjectIds.forEachIndexed { index, _ ->
                    holder.snapshots.getOrNull(index)?.let { snapshot ->
                        holder.eventLogger.onEvent(AdEvent.ExportSnapshotRef(snapshot.copy(projectPackageSharingFormat = ExportFormat2.LINK.orientationLabel())))
                    }
                }

                val clipboard: ClipboardManager = activity.clipboardManager
                // Only the item's link text goes onto the clipboard, replacing the current primary
                // clip. A short toast then confirms the copy.
                val clip = ClipData.newPlainText(StringDecoder.decode(-5, ""), item.link)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, R.string.copiedToClipboard, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
