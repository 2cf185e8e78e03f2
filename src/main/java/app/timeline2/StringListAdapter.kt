/*
 * Shows a list of strings in a RecyclerView, one inflated nav-item row per string; binding passes
 * each row its text, position, the list size and the shared click callback, which receives the
 * clicked position.
 */
package app.timeline2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NavItemBinding

/** Adapter that shows a list of strings. */
class StringListAdapter(
    private var items: ArrayList<String>,
    private val onClick: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Replaces the list reference without calling any notify method.
     */
    fun setItems(newItems: ArrayList<String>) {
        items = newItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent = parent, viewType = viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemHolder creates only TitleViewHolder, whatever the view
        // type.
        bindItem(holder as TitleViewHolder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        return TitleViewHolder(NavItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun bindItem(holder: TitleViewHolder, position: Int) {
        val item = items[position]
        holder.bind(title = item, pos = position, listSize = items.size, onClick = onClick)
    }

}
