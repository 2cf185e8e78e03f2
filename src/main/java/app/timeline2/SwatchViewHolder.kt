package app.timeline2

import com.prinovo.app.motion.R
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding
import app.timeline2.ColorPaletteAdapter.OnColorSelectedListener

/**
 * Color swatch ViewHolder that scales up and fades while it is dragged.
 */
class SwatchViewHolder(private val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root), DragAwareViewHolder {
    
    /**
     * Called when a drag begins.
     * Scales the item to 2.0x and 80% alpha over 300 ms.
     */
    override fun onDragStart() {
        itemView.animate()
            .scaleX(2.0f)
            .scaleY(2.0f)
            .alpha(0.8f)
            .setDuration(300)
    }
    
    /**
     * Called when a drag ends.
     * Restores normal scale and alpha.
     */
    override fun onDragEnd() {
        itemView.animate()
            .scaleX(1.0f)
            .scaleY(1.0f)
            .alpha(1.0f)
    }
    
    fun bind(color: Int, listener: OnColorSelectedListener?, transparentBackground: BitmapDrawable?, width: Int, includeAlphaSelector: Boolean) {
        val size = itemView.resources.getDimensionPixelOffset(R.dimen.timeline_track_height)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)

        if (width > -1) {
            binding.cardView.layoutParams.width = width
            binding.cardView.layoutParams.height = width
            binding.thumbnail.layoutParams.width = width
            binding.thumbnail.layoutParams.height = width
        }

        binding.thumbnail.setImageBitmap(bitmap)
        binding.thumbnail.background = transparentBackground
        itemView.setOnClickListener { listener?.onColorSelected(color) }
        
        // Flag translucent colors when alpha cannot be chosen
        if (!includeAlphaSelector && Color.alpha(color) < 0xff) {
            binding.badge.visibility  = View.VISIBLE
        } else {
            binding.badge.visibility  = View.GONE
        }
    }
}
