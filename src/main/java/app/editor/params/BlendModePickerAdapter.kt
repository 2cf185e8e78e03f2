/*
 * Shows a list of blending-mode options, each row holding a caption and a rounded-corner copy of
 * its icon, and marks as activated the row whose mode equals the current selection. The selection
 * starts from the constructor argument. It changes through setSelectedMode or through the
 * companion onItemClick, which also reports the new mode to the callback. Each row's click
 * listener is built from the adapter and the row position.
 */
package app.editor.params

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.app.motion.scene.BlendingMode
import app.ui.binding.BlendModeItemBinding

internal class BlendModePickerAdapter(
	initialBlenidngMode: BlendingMode,
	private val onBlendingModeChange: (BlendingMode) -> Unit,
	private val items: List<BlendModeOption>
) : RecyclerView.Adapter<BlendModePickerAdapter.BlendModeViewHolder>() {

	/**
	 * Nullable, so passing null to setSelectedMode leaves no row activated.
	 */
	private var selectedMode: BlendingMode? = initialBlenidngMode

	class BlendModeViewHolder(val binding: BlendModeItemBinding) : RecyclerView.ViewHolder(binding.root)

	fun setSelectedMode(value: BlendingMode?) {
		if (selectedMode != value) {
			selectedMode = value
			// Rebinds every row, since both the old and the new selected rows must change their
			// activated state.
			notifyDataSetChanged()
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlendModeViewHolder {
		val b = BlendModeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return BlendModeViewHolder(b)
	}

	override fun getItemCount(): Int = items.size

	override fun onBindViewHolder(holder: BlendModeViewHolder, position: Int) {
		// The icon is decoded from its resource again on every bind.
		val iconBitmap =
			BitmapFactory.decodeResource(holder.itemView.resources, items[position].icon)
		// Corner radius is a sixth of the shorter side of the icon
		val iconCornerRadius = minOf(iconBitmap.width, iconBitmap.height) / 6f
		// For a 96×120 icon, the corner radius is 96 / 6 = 16.
		val output = Bitmap.createBitmap(
			iconBitmap.width, iconBitmap.height,
			Bitmap.Config.ARGB_8888
		)
		val canvas = Canvas(output)
		val paint = Paint(Paint.ANTI_ALIAS_FLAG)
		// The CLAMP shader paints the icon's own pixels inside the round rect, so the cut-off
		// corners stay transparent.
		val shader = BitmapShader(
			iconBitmap, Shader.TileMode.CLAMP,
			Shader.TileMode.CLAMP
		)
		paint.shader = shader
		output.eraseColor(Color.TRANSPARENT)
		canvas.drawRoundRect(
			0f, 0f, output.width.toFloat(),
			output.height.toFloat(), iconCornerRadius, iconCornerRadius, paint
		)
		holder.binding.iconImage.setImageBitmap(output)
		holder.binding.captionText.setText(items[position].label)
		holder.itemView.isActivated = (selectedMode == items[position].blendingMode)
		holder.itemView.setOnClickListener(BlendModeItemClickListener(this, position))
	}

	companion object {
		/** Selects the mode of row [position] and reports it, unless it is selected already. */
		@JvmStatic
		fun onItemClick(adapter: BlendModePickerAdapter, position: Int, view: android.view.View) {
			val newMode = adapter.items[position].blendingMode

			if (adapter.selectedMode != newMode) {
				adapter.setSelectedMode(newMode)
				// The callback runs after the selection is stored.
				adapter.onBlendingModeChange(newMode)
			}
		}
	}
}
