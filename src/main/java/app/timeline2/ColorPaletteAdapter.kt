/*
 * Drives a RecyclerView of colour swatches that the user can edit, kept in memory as a list of
 * ARGB ints and stored as one string in PersistSettings.colorSelector. The list is parsed from
 * that string at construction and again in reloadColors. Each change (addColor, a drag in
 * onItemMove, a swipe in onItemSwiped) edits the list, notifies the RecyclerView and then writes
 * the whole list back through saveColors. Moves and swipes also log an analytics event, at most
 * once per 15 seconds per tag, through throttleAction. Binding hands each SwatchViewHolder its
 * colour, the listener, the shared checker background, the item size and the editable flag.
 */
package app.timeline2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding
import app.util2.StringUtils
import cipher.TextCipher
import codec.StringCodec
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.`ColorSelectorAdapter$ArrayOutOfBoundsException`
import com.prinovo.app.motion.activities.edit.`ColorSelectorAdapter$onItemDismiss$1$1$Exception`
import com.prinovo.app.motion.activities.edit.`ColorSelectorAdapter$onItemMove$1$1$ArrayOutOfBoundsException`
import com.prinovo.app.motion.activities.edit.`ColorSelectorAdapter$setListener$1$NullPointerException`
import com.prinovo.app.motion.persist.PersistSettings
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Collections

class ColorPaletteAdapter @JvmOverloads constructor(
    private val context: Context?,
    private val itemSize: Int = RecyclerView.LayoutParams.MATCH_PARENT
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemTouchListener {

    /**
     * Stays null until setOnColorSelectedListener is called, and is read only when a holder is
     * bound.
     */
    private var listener: OnColorSelectedListener? = null
    private var editable = true
    // saveColors writes each colour as "#aarrggbb" with the separator given: they are read back at each '#'
    private var colors: MutableList<Int> = PersistSettings.colorSelector
        .split('#')
        .filter { it.isNotEmpty() }
        .map { StringUtils.parseHexInt(it) }
        .toMutableList()

    /**
     * Built once in init and shared by every bound holder; it stays null when context is null.
     */
    private var checkerDrawable: BitmapDrawable? = null

    init {
        // Draws the checker drawable into a square ARGB bitmap whose side is
        // color_view_item_image_size pixels, so it can be used as a tile.
        context?.resources?.getDrawable(R.drawable.ic_checker_background_24dp, null)?.let { drawable ->
            val bitmap = Bitmap.createBitmap(
                context.resources.getDimensionPixelOffset(R.dimen.color_view_item_image_size),
                context.resources.getDimensionPixelOffset(R.dimen.color_view_item_image_size),
                Bitmap.Config.ARGB_8888

            )

            Canvas(bitmap).apply {
                // width and height are the Canvas's, which match the bitmap, so the drawable fills
                // the whole bitmap.
                drawable.setBounds(0, 0, width, height)
                drawable.draw(this)
            }

            // REPEAT on both axes tiles the pattern across views larger than the bitmap instead of
            // stretching it.
            checkerDrawable = BitmapDrawable(context.resources, bitmap).apply {
                setTileModeXY(
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT
                )
            }
        }
    }

    private val lastActionTimes: MutableMap<String, Long> = LinkedHashMap()

    // Runs the action only when more than 15 seconds passed since the last call with the same tag.
    private fun throttleAction(tag: String, action: () -> Unit) {
        val t = System.nanoTime()

        // A tag seen for the first time is compared against 0.
        val lt = lastActionTimes.getOrPut(tag) { 0L }
        // Divides nanoseconds down to milliseconds: a last time of 1_000_000_000 ns and a current
        // time of 20_000_000_000 ns give 19000 ms, which is over 15000, so the action runs.
        if ((t - lt) / 1000000 > 15000) {
            action()
        }
        // The time is stored even when the action is skipped, so calls that keep arriving less
        // than 15 s apart keep pushing the window forward.
        lastActionTimes[tag] = t
    }

    fun saveColors() {
        // toHexString drops leading zeros, so padStart restores eight digits: 0x00FF0000 gives
        // "ff0000", stored as "#00ff0000".
        PersistSettings.colorSelector =
            colors.joinToString(separator = "", transform = { color -> "#${Integer.toHexString(color).padStart(8, '0')}" })
    }

    fun setEditable(editable: Boolean) {
        // Rebinds every item only when the flag actually changes.
        if (this.editable != editable) {
            this.editable = editable
            notifyDataSetChanged()
        }
    }

    /**
     * No notify follows, so holders that are already bound keep the listener they got until they
     * are rebound.
     */
    fun setOnColorSelectedListener(listener: (Int) -> Unit) {
        try {
            this.listener = ColorListenerWrapper(listener)
        } catch (e: `ColorSelectorAdapter$ArrayOutOfBoundsException`) {
            // ignore
        }
    }

    /**
     * Duplicates are accepted, and the new colour is appended at the end; containsColor lets
     * callers check first.
     */
    fun addColor(color: Int) {
        colors.add(color)
        saveColors()
        notifyDataSetChanged()
    }

    fun reloadColors() {
        // Replaces the list in the same way as the initializer: "#ff000000#80ffffff" splits into
        // "", "ff000000" and "80ffffff", and the empty piece is dropped.
        colors = PersistSettings.colorSelector
            .split('#')
            .filter { it.isNotEmpty() }
            .map { StringUtils.parseHexInt(it) }
            .toMutableList()
        notifyDataSetChanged()
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Negative positions, such as RecyclerView.NO_POSITION, are rejected before the list is
        // touched.
        if (fromPosition < 0 || toPosition < 0) {
            return false
        }

        if (context != null) {
            throttleAction(StringCodec.decode("", 84)) {
                try {
                    FirebaseAnalytics.getInstance(context)
                        .logEvent(StringCodec.decode("", -14), Bundle().apply {
                            putString(StringCodec.decode("", 5), StringCodec.decode("", -69))
                        })
                } catch (e: `ColorSelectorAdapter$onItemMove$1$1$ArrayOutOfBoundsException`) {
                    // ignore
                }
            }
        }

        // Adjacent swaps shift the items in between by one: moving 0 to 2 in [A,B,C,D] gives
        // [B,A,C,D] and then [B,C,A,D].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(colors, i, i + 1)
            }
        } else {
            // Moving 3 to 1 in [A,B,C,D] gives [A,B,D,C] and then [A,D,B,C].
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(colors, i, i - 1)
            }
        }
        // This is called for each step of a drag, so the stored order is saved after every move.
        notifyItemMoved(fromPosition, toPosition)
        saveColors()

        return true
    }


    /**
     * Compares whole ints, so the same RGB with a different alpha counts as a different colour.
     */
    fun containsColor(color: Int): Boolean {
        return try {
            colors.contains(color)
        } catch (e: `ColorSelectorAdapter$ArrayOutOfBoundsException`) {
            false
        }
    }

    override fun getItemCount(): Int {
        return try {
            colors.count()
        } catch (e: `ColorSelectorAdapter$ArrayOutOfBoundsException`) {
            0
        }
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): SwatchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the view itself.
        val binding = CardItemBinding.inflate(inflater, parent, false)

        return SwatchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // The cast holds because onCreateViewHolder only ever creates SwatchViewHolder
            // instances.
            bindColor(holder as SwatchViewHolder, position)
        } catch (e: `ColorSelectorAdapter$ArrayOutOfBoundsException`) {
            // ignore
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return try {
            inflateViewHolder(parent, viewType)
        } catch (e: `ColorSelectorAdapter$ArrayOutOfBoundsException`) {
            throw e
        }
    }

    fun getColorAt(position: Int): Int {
        return try {
            colors[position]
        } catch (e: `ColorSelectorAdapter$ArrayOutOfBoundsException`) {
            0
        }
    }

    /**
     * Passes the adapter's current listener, background, size and editable flag to the holder
     * along with the colour.
     */
    fun bindColor(holder: SwatchViewHolder, position: Int) {
        holder.bind(colors[position], listener, checkerDrawable, itemSize, editable)
    }


    override fun onItemSwiped(position: Int) {

        if (position > -1) {
            if (context != null) {
                throttleAction(StringCodec.decode("", 1419)) {
                    try {
                        FirebaseAnalytics.getInstance(context)
                            .logEvent(TextCipher.decode(2255, ""), Bundle().apply {
                                putString(TextCipher.decode(199, ""), TextCipher.decode(3, ""))
                            })
                    } catch (e: `ColorSelectorAdapter$onItemDismiss$1$1$Exception`) {
                        // ignore
                    }
                }
            }

            // The item is removed before notifyItemRemoved, so the list already matches the
            // shifted positions, and then the new list is saved.
            colors.removeAt(position)
            notifyItemRemoved(position)
            saveColors()
        }
    }


    interface OnColorSelectedListener {
        fun onColorSelected(color: Int)
    }

    /**
     * Adapts a Kotlin lambda to OnColorSelectedListener so callers can pass a plain function.
     */
    private class ColorListenerWrapper(private val onSelected: (Int) -> Unit) : OnColorSelectedListener {
        override fun onColorSelected(color: Int) {
            try {
                onSelected(color)
            } catch (e: `ColorSelectorAdapter$setListener$1$NullPointerException`) {
                // ignore
            }
        }
    }
}
