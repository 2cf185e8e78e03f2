/*
 * Holds a title, subtitle and Float size and renders them through Header.
 */
package com.prinovo.onboarding.ui

import androidx.compose.runtime.Composable

private class TextContentLambda(
    private val title: String,
    private val subtitle: String,
    private val size: Float,
) {

@Composable
private fun Content() {
    Header(title, subtitle, size)
}
}
