/*
 * Shows a full-screen cover layout that either pops the back stack on any tap or consumes all
 * touches, chosen by a boolean argument set in newInstance.
 */
package com.prinovo.app.motion.activities.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.prinovo.app.motion.R
import text.StringTable
import app.util2.consumeTouches

class CoverFragment : Fragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_cover, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // If the arguments or the key are missing, this reads false, so a fragment created without
    // newInstance consumes touches instead of dismissing.
    val isDismissible = arguments?.getBoolean(StringTable.decode("", 130)) ?: false
    if (isDismissible) {
      view.setOnClickListener {
        fragmentManager?.popBackStack()
      }
    } else {
      view.consumeTouches()
    }
  }

  companion object Factory {
    /**
     * Use this factory so the dismiss flag is stored in arguments, which survive fragment
     * re-creation.
     */
    fun newInstance(tapToDismiss : Boolean) = CoverFragment().apply {
      arguments = Bundle().apply {
        putBoolean(StringTable.decode("", 7), tapToDismiss)
      }
    }
  }

}
