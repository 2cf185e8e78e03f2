/*
 * Passes each query string unchanged to the view model's project-click handler.
 */
package com.prinovo.app.motion.activities

import com.prinovo.maineditor.EditViewModel

class EditActivityQueryBinding(
    private val viewModel: EditViewModel
) : (String) -> Unit {

    override fun invoke(query: String) {
        viewModel.onProjectClicked(query)
    }
}
