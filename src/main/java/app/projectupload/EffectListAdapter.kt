/*
 * Gives each effect one platform single-line row whose TextView shows the effect's name; the row
 * count is read from the list's size.
 */
package app.projectupload

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.scene.visualeffect.VisualEffect

/** The effects that a feed card shows: one row an effect, with its name. */
class EffectListAdapter(
    private val effects: List<VisualEffect>,
    private val iapManager: LicenseManager,
) : RecyclerView.Adapter<EffectListAdapter.EffectViewHolder>() {

    class EffectViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The root of the platform row layout is cast to a TextView, which the holder keeps as its
     * item view. attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder =
        EffectViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: EffectViewHolder, position: Int) {
        holder.text.text = effects[position].name
    }

    override fun getItemCount(): Int = effects.size
}
