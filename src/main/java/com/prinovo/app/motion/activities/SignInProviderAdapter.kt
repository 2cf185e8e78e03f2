/*
 * Lists the Firebase user's linked sign-in providers in a RecyclerView, one row per UserInfo. Each
 * row chooses its icon, title and unlink-button visibility by matching the provider id against
 * three decoded ids. The unlink button passes that id to the caller's onUnlinkListener through the
 * companion helpers. The adapter never changes the list after construction.
 */
package com.prinovo.app.motion.activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.UserInfo
import app.ui.binding.CompatItemBinding
import compat.ContextResourceCompat
import text.TextDecoder

class SignInProviderAdapter(
    private val items: List<UserInfo>,
    val onUnlinkListener: (String) -> Unit
) : RecyclerView.Adapter<SignInProviderAdapter.ProviderViewHolder>() {

    inner class ProviderViewHolder(private val binding: CompatItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindItem(item: UserInfo, pos: Int) {
            var providerId: String = item.providerId
            // An id that matches none of the three branches leaves the recycled row's icon, title
            // and button visibility as they were; only the listener and divider are set.
            when(providerId) {
                TextDecoder.decode(-10, "") -> {
                    binding.icon.setImageDrawable(ContextResourceCompat.getDrawable(itemView.getContext(), 2131231745))
                    // INVISIBLE hides the unlink button but keeps its space, so this row stays
                    // aligned with the others.
                    binding.actions.setVisibility(View.INVISIBLE)
                    binding.title.setText(itemView.getResources().getString(2132019007))
                }

                TextDecoder.decode(4, "") -> {
                    binding.icon.setImageDrawable(ContextResourceCompat.getDrawable(itemView.getContext(), 2131231786))
                    binding.actions.setVisibility(View.VISIBLE)
                    // When the provider reports no email, the title falls back to a decoded text.
                    binding.title.setText(item.getEmail() ?: TextDecoder.decode(2585, ""))
                }

                TextDecoder.decode(6, "") -> {
                    binding.icon.setImageDrawable(ContextResourceCompat.getDrawable(itemView.getContext(), 2131231771))
                    binding.actions.setVisibility(View.VISIBLE)
                    binding.title.setText(item.getEmail() ?: TextDecoder.decode(4, ""))
                }
            }
            binding.actions.setOnClickListener({ view -> onUnlinkButtonClick(this@SignInProviderAdapter, item, view) })
            // The divider is shown only at odd positions: rows 1 and 3 get it, rows 0 and 2 do
            // not.
            binding.divider.setVisibility(if (pos % 2 == 1) View.VISIBLE else View.GONE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProviderViewHolder {
        return ProviderViewHolder(CompatItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))
    }

    override fun onBindViewHolder(holder: ProviderViewHolder, position: Int) {
        holder.bindItem(items.get(position), position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        fun onUnlinkButtonClick(adapter: SignInProviderAdapter, item: UserInfo, view: View) {
            onUnlinkClicked(adapter, item)
        }

        private fun onUnlinkClicked(adapter: SignInProviderAdapter, item: UserInfo) {
            adapter.onUnlinkListener.invoke(item.providerId)
        }
    }
}
