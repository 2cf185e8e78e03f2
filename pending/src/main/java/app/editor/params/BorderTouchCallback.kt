/*
 * Handles drag-to-reorder and swipe-to-delete on the fragment's border list; the flags 3 and 4
 * allow UP|DOWN drags and LEFT swipes. During a drag, onMove only reorders adapter rows while
 * recording the start index and the latest clamped target. clearView then writes the reorder to
 * the scene once and resets that state. A swipe instead updates the adapter and the scene at once,
 * then reloads the adapter from the scene.
 */
package app.editor.params

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ImageTextItemBinding
import app.util2.moveElement

import app.motion.time.SceneHelpers

// Drag up/down, swipe left
class BorderTouchCallback(private val fragment: BorderAndShadowFragment) : ItemTouchHelper.SimpleCallback(3, 4) {
        /**
         * Holds -1 when no drag is in progress; it is set only on the first onMove of a drag, so
         * it keeps the drag's starting index.
         */
        var fromPosition = -1
            private set
        var targetPosition = -1
            private set
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val element = SceneHelpers.getFragmentSelectedElement(fragment) ?: return false
            if (fromPosition == -1) fromPosition = viewHolder.adapterPosition
            // Clamped to the last border index, e.g. with 3 borders a target of 5 becomes 2, so
            // the scene reorder stays in range.
            targetPosition = target.adapterPosition.coerceAtMost(element.borders.lastIndex)
            return (fragment.getBinding().borderList.adapter as? BorderAndShadowFragment.BorderAdapter)?.moveItem(
                viewHolder.adapterPosition, target.adapterPosition
            ) ?: false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.adapterPosition
            (fragment.getBinding().borderList.adapter as? BorderAndShadowFragment.BorderAdapter)?.removeBorderAt(position)
            
            // List minus removes the first border equal to the one at position, so with duplicate
            // equal borders the earliest one goes; an out-of-range position throws.
            SceneHelpers.updateSceneElement(fragment) { s, el -> el.copy(
                borders = el.borders - el.borders[position]) 
            }

            // Update adapter with fresh borders data
            val adapter = fragment.getBinding().borderList.adapter as BorderAndShadowFragment.BorderAdapter
            // Reloads from the updated scene, falling back to an empty list if no element is
            // selected.
            adapter.setBorders(SceneHelpers.getFragmentSelectedElement(fragment)?.borders ?: emptyList())
            adapter.notifyDataSetChanged()

            fragment.refreshScene()
        }
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int =
            // Items bound to ImageTextItemBinding can't be dragged or swiped
            if ((viewHolder as? BorderAndShadowFragment.BorderAdapter.BorderViewHolder)?.binding is ImageTextItemBinding)
                /**
                 * Returning 0 turns off both dragging and swiping for that row.
                 */
                0 else super.getMovementFlags(recyclerView, viewHolder)

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // Commit drag order to scene
            val element = SceneHelpers.getFragmentSelectedElement(fragment)
            // Commits only when a drag really moved a row and its start index is still a valid
            // border index.
            if (element != null && fromPosition != -1 && fromPosition in 0 until element.borders.size && targetPosition != -1 && fromPosition != targetPosition) {
                SceneHelpers.updateSceneElement(fragment) { s, el ->
                    el.copy(borders = el.borders.moveElement(fromPosition, targetPosition))
                }
            }
            
            // Resetting both here lets the next drag record its own start.
            fromPosition = -1
            targetPosition = -1
            super.clearView(recyclerView, viewHolder)
        }
    }
