/*
 * Lets a long press on a media item toggle whether demo mode hides it. An album's key is a decoded
 * prefix plus its name, and an image, video or audio item's key is its uri, and a dialog offers to
 * add or remove that key. Confirming rewrites the persisted set, hands it to DemoModeState, runs
 * the callback and closes the dialog, while cancelling only closes it.
 */
package com.prinovo.app.motion.activities.mediabrowser

import android.content.DialogInterface
import android.view.View
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.persist.PersistSettings
import media.probe.MediaItem
import media.probe.MediaType
import util.StringDecoder

object DemoModeDialogs {

        // ========= Demo-Mode Long-Press helpers =========
        @JvmStatic
        fun onItemLongClick(
            item: MediaItem,
            anchorView: View,
            onHidden: () -> Unit,
            itemRoot: View
        ): Boolean {
            // Builds the same key as isLocked, so an item toggled here reads back as hidden there,
            // and the two must change together.
            val key = when (item.type) {
                MediaType.OTHER -> {
                    StringDecoder.decode("", 83) + item.album
                }

                MediaType.IMAGE, MediaType.VIDEO, MediaType.AUDIO -> {
                    item.uri.toString()
                }


            }
            // A key already in the set gets the remove wording and is taken out on confirm, and
            // any other key is added.
            val selected = key in PersistSettings.demoModeMediaAndBuckets

            val builder = android.app.AlertDialog.Builder(anchorView.context)
                .setTitle(if (selected) StringDecoder.decode("", 3) else StringDecoder.decode("", 473))
                .setMessage(item.artist.toString())
                .setPositiveButton(if (selected) StringDecoder.decode("", 1071) else StringDecoder.decode("", 3)) { dialog, _ ->
                   updateDemoModeSet(selected, key, onHidden, dialog, 0)

                }
                .setNegativeButton(StringDecoder.decode("", 148)) { dialog, _ -> dismissDialog(dialog, 0) }
            builder.create().show()

            // Returning true marks the long press as handled, so Android does not also deliver a
            // click.
            return true


        }
        fun setItemLongClick(
            itemView: View,
            info: MediaItem,
            iapManager: LicenseManager,
            refresher: () -> Unit
        ) {
            // The licence check is made, but its result does not gate the long-press toggle
            iapManager.hasActiveLicense()
            itemView.setOnLongClickListener { view ->
                onItemLongClick(
                    info,
                    itemView,
                    refresher,
                    view
                )
            }
        }
        private fun updateDemoModeSet(selected:Boolean, key:String,onHidden: () -> Unit, dialog: DialogInterface, which: Int) {

            // A new set is assigned rather than mutating the stored one, and adding a key already
            // present leaves it unchanged.
            PersistSettings.demoModeMediaAndBuckets = if (selected) {
                PersistSettings.demoModeMediaAndBuckets.minus(key)
            } else {
                PersistSettings.demoModeMediaAndBuckets.plus(key)
            }

            val demoModeMediaAndBuckets = PersistSettings.demoModeMediaAndBuckets
            // The stored set is passed on before the callback runs, so a refresh sees the new
            // state.
            DemoModeState.update(demoModeMediaAndBuckets)
            onHidden()
            dialog.dismiss()
        }

        private fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * These static entry points let Java callers reach the private handlers.
         */
        @JvmStatic
        fun applyDemoModeChange(selected: Boolean, key: String, onHidden: () -> Unit, dialog: DialogInterface, which: Int) =
            updateDemoModeSet(selected, key, onHidden, dialog, which)

        @JvmStatic
        fun onDialogClick(dialog: DialogInterface, which: Int) = dismissDialog(dialog, which)
    }

/** True when demo mode hides this item (an album by its name, media by its uri), as its long press set it. */
fun MediaItem.isLocked(iapManager: LicenseManager): Boolean =
    (if (type == MediaType.OTHER) StringDecoder.decode("", 83) + album else uri.toString()) in PersistSettings.demoModeMediaAndBuckets
