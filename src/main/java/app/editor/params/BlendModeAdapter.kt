/*
 * Shows one row per BlendCategory, and every row except NONE holds a horizontal nested list of
 * that category's blend modes; only one row is expanded at a time. The adapter keeps the current
 * mode and the expanded category, and bind reads both to set each row's expansion, selection
 * indicator and label. onCategoryClick handles a click on a row: it changes the views of the
 * clicked holder and of the previously expanded holder directly, then reports through
 * onCategoryExpanded. Picking a mode in a nested list updates the nested selection and the
 * adapter's mode, then calls onItemSelected.
 */
package app.editor.params

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerListBinding
import com.prinovo.app.motion.scene.BlendingMode

/**
 * RecyclerView adapter for displaying blend modes grouped by category.
 * Supports single-expansion behavior - only one category can be expanded at a time.
 */
class BlendModeAdapter(
    initialBlendingMode: BlendingMode,
    private val onCategoryExpanded: (BlendCategory, Int) -> Unit,
    private val onItemSelected: (BlendingMode) -> Unit
) : RecyclerView.Adapter<BlendModeAdapter.CategoryViewHolder>() {

    /**
     * Array order defines row positions: position i always binds categories[i].
     */
    private val categories = BlendCategory.values()
    private var blendingMode = initialBlendingMode
    /**
     * Holder whose views were last expanded by a click, so they can be collapsed when another
     * category expands; only onCategoryClick sets it.
     */
    internal var expandedHolder: BlendModeAdapter.CategoryViewHolder? = null
    
    /**
     * Starts as the initial mode's category, so that row is expanded on first bind; null if the
     * mode has no table entry.
     */
    private var expandedCategory: BlendCategory? = run {
        val blendingOption = BlendingModeTable.byMode[initialBlendingMode]
        blendingOption?.category
    }

    /**
     * Update the blending mode and refresh the UI
     */
    fun setBlendingMode(blendingMode: BlendingMode) {
        // The guard skips a needless full rebind; notifyDataSetChanged rebinds every row so the
        // indicator and footer move to the new mode's category.
        if (this.blendingMode != blendingMode) {
            this.blendingMode = blendingMode
            notifyDataSetChanged()
        }
    }

    fun getBlendingMode(): BlendingMode = blendingMode

    fun getExpandedCategory(): BlendCategory? = expandedCategory

    /**
     * Only stores the value with no notify, so callers update the affected views themselves.
     */
    fun setExpandedCategory(category: BlendCategory?) {
        expandedCategory = category
    }

    fun getOnItemSelected(): (BlendingMode) -> Unit = onItemSelected

    fun getOnCategoryExpanded(): (BlendCategory, Int) -> Unit = onCategoryExpanded

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlendModeAdapter.CategoryViewHolder {
        val binding = RecyclerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlendModeAdapter.CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    companion object {
        /**
         * A click on [category]'s row: the [BlendCategory.NONE] row sets the normal mode, any other
         * row expands (collapsing the one expanded before) or collapses.
         */
        @JvmStatic
        fun onCategoryClick(category: BlendCategory, adapter: BlendModeAdapter, holder: CategoryViewHolder, view: View) {
            // The NONE row never expands; it acts only when the mode is not already NORMAL, so
            // repeated clicks do not call the listener again.
            if (category == BlendCategory.NONE) {
                // NONE category: immediate selection
                if (adapter.getBlendingMode() != BlendingMode.NORMAL) {
                    adapter.setBlendingMode(BlendingMode.NORMAL)
                    adapter.getOnItemSelected().invoke(BlendingMode.NORMAL)
                }
            } else {
                // Handle expansion/collapse
                if (category == adapter.getExpandedCategory()) {
                    // Collapse current category
                    adapter.setExpandedCategory(null)
                    holder.itemView.setActivated(true)
                    holder.binding.recyclerView.setVisibility(View.GONE)
                    holder.binding.rightIcon.setRotation(0f)
                    // Rebinds this row from adapter state, where the expanded category is now
                    // null.
                    adapter.notifyItemChanged(holder.getAdapterPosition())
                } else {
                    // Collapse previously expanded category
                    val previousHolder = adapter.expandedHolder
                    // The category check skips a holder that has since been recycled for another
                    // category, and it also skips the case where nothing is expanded.
                    if (previousHolder != null && previousHolder.category == adapter.getExpandedCategory()) {
                        previousHolder.itemView.setActivated(false)
                        previousHolder.binding.recyclerView.setVisibility(View.GONE)
                        previousHolder.binding.rightIcon.setRotation(0f)
                    }

                    // Expand current category
                    adapter.setExpandedCategory(category)
                    adapter.expandedHolder = holder
                    holder.itemView.setActivated(true)
                    // The arrow turns to 90 degrees while expanded and returns to 0 when
                    // collapsed, matching bind.
                    holder.binding.recyclerView.setVisibility(View.VISIBLE)
                    holder.binding.rightIcon.setRotation(90f)
                    
                    // Notify listener of the expanded category and its position
                    adapter.getOnCategoryExpanded().invoke(category, holder.getAdapterPosition())
                }
            }
        }
    }

    inner class CategoryViewHolder(val binding: RecyclerListBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        /**
         * Set by bind and compared in onCategoryClick to tell whether this holder still shows the
         * expanded category.
         */
        internal var category: BlendCategory? = null

        fun bind(category: BlendCategory) {
            this.category = category
            val outerAdapter = this@BlendModeAdapter
            
            binding.emptyText.setText(category.getTitle())

            // Setup nested RecyclerView for blend modes in this category
            binding.recyclerView.setLayoutManager(
                LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false)
            )

            val currentMode = outerAdapter.getBlendingMode()
            // Selection order: mark the mode in the nested picker, then set the outer mode (which
            // rebinds all rows if it changed), then call the external listener.
            val onModeSelected: (BlendingMode) -> Unit = { blendingMode: BlendingMode ->
                val nestedAdapter = binding.recyclerView.getAdapter() as BlendModePickerAdapter
                nestedAdapter.setSelectedMode(blendingMode)
                outerAdapter.setBlendingMode(blendingMode)
                outerAdapter.getOnItemSelected().invoke(blendingMode)
                Unit
            }
            
            // The nested list keeps the table's order, filtered to this row's category.
            val nestedList = BlendingModeTable.blendingModes.filter { it.category == category }
            binding.recyclerView.setAdapter(BlendModePickerAdapter(currentMode, onModeSelected, nestedList))
            
            // Show the selection indicator and label when the current mode belongs to this category
            val blendingOptions = BlendingModeTable.byMode
            val blendingOption = blendingOptions[outerAdapter.getBlendingMode()]
            // The !! needs every mode to have a table entry; otherwise bind throws.
            val selectedCategory = blendingOption!!.category
            
            // Only the row of the current mode's category shows the indicator and footer; for
            // example, if the mode belongs to category X, row X shows them and all other rows hide
            // them.
            binding.leftIcon.setVisibility(if (category == selectedCategory) View.VISIBLE else View.GONE)
            binding.footerText.setVisibility(if (category == selectedCategory) View.VISIBLE else View.GONE)
            
            val selectedOption = blendingOptions[outerAdapter.getBlendingMode()]
            // The label is written on every row but stays visible only on the selected category's
            // row.
            binding.footerText.setText(selectedOption!!.label)
            binding.emptyLayout.setOnClickListener(CategoryClickListener(category, outerAdapter, this))

            // Set expansion state (NONE is always collapsed)
            if (category == BlendCategory.NONE) {
                // The NONE row never shows a nested list or an arrow.
                itemView.setActivated(false)
                binding.recyclerView.setVisibility(View.GONE)
                binding.rightIcon.setVisibility(View.GONE)
            } else {
                // Expansion is read from adapter state, not from the holder, so a recycled holder
                // shows the right state for its new category.
                val isExpanded = category == outerAdapter.getExpandedCategory()
                itemView.setActivated(isExpanded)
                binding.recyclerView.setVisibility(if (isExpanded) View.VISIBLE else View.GONE)
                binding.rightIcon.setVisibility(View.VISIBLE)
                binding.rightIcon.setRotation(if (isExpanded) 90f else 0f)
            }
        }
    }
}
