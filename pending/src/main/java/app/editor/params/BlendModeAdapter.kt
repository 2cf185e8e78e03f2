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
    private val onCategoryExpanded: (MediaItem, Int) -> Unit,
    private val onItemSelected: (BlendingMode) -> Unit
) : RecyclerView.Adapter<BlendModeAdapter.CategoryViewHolder>() {

    private val categories = MediaItem.values()
    private var blendingMode = initialBlendingMode
    private var expandedHolder: BlendModeAdapter.CategoryViewHolder? = null
    
    private var expandedCategory: MediaItem? = run {
        val blendingOption = BlendingModeTable.getByMode()[initialBlendingMode]
        blendingOption?.getCategory()
    }

    /**
     * Update the blending mode and refresh the UI
     */
    fun setBlendingMode(blendingMode: BlendingMode) {
        if (this.blendingMode != blendingMode) {
            this.blendingMode = blendingMode
            notifyDataSetChanged()
        }
    }

    fun getBlendingMode(): BlendingMode = blendingMode

    fun getExpandedCategory(): MediaItem? = expandedCategory

    fun setExpandedCategory(category: MediaItem?) {
        expandedCategory = category
    }

    fun getOnItemSelected(): (BlendingMode) -> Unit = onItemSelected

    fun getOnCategoryExpanded(): (MediaItem, Int) -> Unit = onCategoryExpanded

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlendModeAdapter.CategoryViewHolder {
        val binding = RecyclerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlendModeAdapter.CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    inner class CategoryViewHolder(val binding: RecyclerListBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        private var category: MediaItem? = null

        fun bind(category: MediaItem) {
            this.category = category
            val outerAdapter = this@BlendModeAdapter
            
            binding.emptyText.setText(category.getTitle())

            // Setup nested RecyclerView for blend modes in this category
            binding.recyclerView.setLayoutManager(
                LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false)
            )

            val currentMode = outerAdapter.getBlendingMode()
            val onModeSelected: (BlendingMode) -> Unit = { blendingMode: BlendingMode ->
                val nestedAdapter = binding.recyclerView.getAdapter() as BlendModePickerAdapter
                nestedAdapter.setSelectedMode(blendingMode)
                outerAdapter.setBlendingMode(blendingMode)
                outerAdapter.getOnItemSelected().invoke(blendingMode)
                Unit
            }
            
            val nestedList = BlendingModeTable.getBlendingModes().filter { it.getCategory() == category }
            binding.recyclerView.setAdapter(BlendModePickerAdapter(currentMode, onModeSelected, nestedList))
            
            // Show the selection indicator and label when the current mode belongs to this category
            val blendingOptions = BlendingModeTable.getByMode()
            val blendingOption = blendingOptions[outerAdapter.getBlendingMode()]
            val selectedCategory = blendingOption!!.getCategory()
            
            binding.leftIcon.setVisibility(if (category == selectedCategory) View.VISIBLE else View.GONE)
            binding.footerText.setVisibility(if (category == selectedCategory) View.VISIBLE else View.GONE)
            
            val selectedOption = blendingOptions[outerAdapter.getBlendingMode()]
            binding.footerText.setText(selectedOption!!.getLabel())
            binding.emptyLayout.setOnClickListener(View.OnClickListener { _: View -> 
                if (category == MediaItem.NONE) {
                    // NONE category: immediate selection
                    if (outerAdapter.getBlendingMode() != BlendingMode.NORMAL) {
                        outerAdapter.setBlendingMode(BlendingMode.NORMAL)
                        outerAdapter.getOnItemSelected().invoke(BlendingMode.NORMAL)
                    }
                } else {
                    // Handle expansion/collapse
                    if (category == outerAdapter.getExpandedCategory()) {
                        // Collapse current category
                        outerAdapter.setExpandedCategory(null)
                        itemView.setActivated(true)
                        binding.recyclerView.setVisibility(View.GONE)
                        binding.rightIcon.setRotation(0f)
                        outerAdapter.notifyItemChanged(getAdapterPosition())
                    } else {
                        // Collapse previously expanded category
                        val previousHolder = outerAdapter.expandedHolder
                        if (previousHolder != null && previousHolder.category == outerAdapter.getExpandedCategory()) {
                            previousHolder.itemView.setActivated(false)
                            previousHolder.binding.recyclerView.setVisibility(View.GONE)
                            previousHolder.binding.rightIcon.setRotation(0f)
                        }

                        // Expand current category
                        outerAdapter.setExpandedCategory(category)
                        outerAdapter.expandedHolder = this@CategoryViewHolder
                        itemView.setActivated(true)
                        binding.recyclerView.setVisibility(View.VISIBLE)
                        binding.rightIcon.setRotation(90f)
                        
                        // Notify listener of the expanded category and its position
                        outerAdapter.getOnCategoryExpanded().invoke(category, getAdapterPosition())
                    }
                }
            })

            // Set expansion state (NONE is always collapsed)
            if (category == MediaItem.NONE) {
                itemView.setActivated(false)
                binding.recyclerView.setVisibility(View.GONE)
                binding.rightIcon.setVisibility(View.GONE)
            } else {
                val isExpanded = category == outerAdapter.getExpandedCategory()
                itemView.setActivated(isExpanded)
                binding.recyclerView.setVisibility(if (isExpanded) View.VISIBLE else View.GONE)
                binding.rightIcon.setVisibility(View.VISIBLE)
                binding.rightIcon.setRotation(if (isExpanded) 90f else 0f)
            }
        }
    }
}
