/*
 * Builds an edit-profile screen as a composable function object: a full-size white column with a
 * header, a subtitle, a scrollable form of three text inputs and a footer save action. Each input
 * reads and writes a caller-owned MutableState string, so the caller sees every edit as it
 * happens. The save action is enabled when any input holds non-blank text, and it passes the three
 * current values to onConfirm. After the column, the loading flag goes to one further call. When
 * showHeader is true, another call gets messages and two options, and picking an option runs
 * onBack or onSave.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

import app.paywall2.colorVerdant
import app.paywall2.colorWhite
import compose.typography.ThemeAccess

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.prinovo.app.motion.activities.creatorprogram.redeem.ProfileFieldState as InputError

/**
 * Implements the composable function type, so an instance can be passed wherever a composable
 * lambda is expected. Flags and error states are fixed at construction, so changed flags or errors
 * need a new instance; the three MutableState fields are shared with the caller.
 */
internal class EditProfileContentLambda(
    private val showLoading: Boolean,
    private val showHeader: Boolean,
    private val onBack: () -> Unit,
    private val onSave: () -> Unit,
    private val onHelp: () -> Unit,
    private val onPickImage: (Int) -> functional.NS<i1.NS, Uri>,
    private val showSecondary: Boolean,
    private val nameState: InputError?,
    private val nameValue: MutableState<String>,
    private val bioState: InputError?,
    private val bioValue: MutableState<String>,
    private val linkState: InputError?,
    private val linkValue: MutableState<String>,
    private val onConfirm: (String, String, String) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        content()
    }

    @Composable
    fun content() {
        // Plain Modifier alias that every child modifier chain starts from.
        val companion = Modifier

        // Root column: full size with background
        val rootModifier = companion.fillMaxSize().background(colorWhite)
        Column(rootModifier) {
            // Header
            Nvb.f_2.XF(colorWhite)
            val title = stringResource(2132017663)
            // The last argument carries onHelp, so the header wires the help callback.
            SY.f_2.h(null, title, SY.NS.h, SY.Jl.h, SY.lf.NS(2131231644, false, onHelp, 2, null))

            // showSecondary picks between two subtitle resources; the save label below switches on
            // the same flag.
            val subtitle = stringResource(if (showSecondary) 2132017634 else 2132017636)
            val subtitleModifier = companion.fillMaxWidth().padding(horizontal = 16f.dp)
            val typography = ThemeAccess.typography
            val style: TextStyle = typography.headlineMediumish
            val color = colorVerdant
            Text(subtitle, subtitleModifier, color, style = style)

            // Scrollable form column
            var formModifier = companion.weight(1.0f)
            formModifier = formModifier.padding(horizontal = 16f.dp)
            // Starts at the top and keeps the scroll position across recompositions.
            val scrollState = rememberScrollState(0)
            formModifier = formModifier.verticalScroll(scrollState)
            Column(formModifier) {
                Spacer(companion.size(48f.dp))

                // First field
                val name = nameValue.value
                // Placeholder is '@' followed by one resource string; all three fields build the
                // same text.
                val namePlaceholder = StringBuilder().append('@').append(stringResource(2132017639)).toString()
                val nameLabel = stringResource(2132017638)
                // No error text unless a state is given; otherwise its messageRes is resolved to a
                // string.
                val nameError = if (nameState == null) null else stringResource(nameState.messageRes)
                val nameTransformation = ProfileFieldTransformation()
                val nameOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
                // Keyed on the state object, so the same setter lambda is reused until a different
                // MutableState is passed in.
                val onNameChange = remember(nameValue) { { value: String -> nameValue.value = value } }
                Pa.lf.XF(name, onNameChange, null, namePlaceholder, 2131231847, nameLabel, null, nameError,
                    null, null, null, null, null, null, nameOptions, null, nameTransformation)

                Spacer(companion.size(32f.dp))

                // Second field
                val bio = bioValue.value
                val bioPlaceholder = StringBuilder().append('@').append(stringResource(2132017639)).toString()
                val bioLabel = stringResource(2132017633)
                val bioError = if (bioState == null) null else stringResource(bioState.messageRes)
                val bioTransformation = ProfileFieldTransformation()
                val bioOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
                val onBioChange = remember(bioValue) { { value: String -> bioValue.value = value } }
                Pa.lf.XF(bio, onBioChange, null, bioPlaceholder, 2131231846, bioLabel, null, bioError,
                    null, null, null, null, null, null, bioOptions, null, bioTransformation)

                Spacer(companion.size(32f.dp))

                // Third field, its IME action closes the keyboard
                val focusManager = LocalFocusManager.current
                val link = linkValue.value
                val linkPlaceholder = StringBuilder().append('@').append(stringResource(2132017639)).toString()
                val linkLabel = stringResource(2132017641)
                val linkError = if (linkState == null) null else stringResource(linkState.messageRes)
                val linkTransformation = ProfileFieldTransformation()
                val linkOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
                // Only this last field uses ImeAction.Done; pressing it clears focus instead of
                // moving to a next field.
                val linkActions = KeyboardActions(onDone = { focusManager.clearFocus() })
                val onLinkChange = remember(linkValue) { { value: String -> linkValue.value = value } }
                Pa.lf.XF(link, onLinkChange, null, linkPlaceholder, 2131231848, linkLabel, null, linkError,
                    null, null, null, null, null, null, linkOptions, linkActions, linkTransformation)
            }

            // Footer box with the save button
            val footerModifier = companion.padding(16f.dp)
            Box(footerModifier) {
                val saveLabel = stringResource(if (showSecondary) 2132017645 else 2132017635)
                val saveModifier = companion.fillMaxWidth()
                // Enabled once any field has text
                val hasInput = !nameValue.value.isBlank() ||
                    !bioValue.value.isBlank() ||
                    !linkValue.value.isBlank()
                // The lambda reads each .value when clicked, not when composed. So even a cached
                // lambda sends the latest text; the keys only replace it when the callback or a
                // state object changes.
                val onSaveClick = remember(onConfirm, nameValue, bioValue, linkValue) {
                    {
                        onConfirm(
                            nameValue.value,
                            bioValue.value,
                            linkValue.value
                        )
                    }
                }
                Nvb.S_2.XF(onSaveClick, saveLabel, saveModifier, null, null, null, 0, 0, 0.0f, null, null, null,
                    hasInput)
            }
        }

        // Loading overlay
        co.XF(showLoading)

        if (showHeader) {
            val messages = listOf<xV.lf>(
                xV.lf.lf_2(2131231393),
                xV.lf.f_2(stringResource(2132017649)),
                xV.lf.NS(stringResource(2132017648))
            )
            // Option ids are compared by string equality in onOption below.
            val firstOptionId = util.StringDecoder.h(5, "")
            val firstOption = app.popup.text.NS.NS_2(firstOptionId, stringResource(2132017654), Nvb.Jl.h)
            val secondOptionId = util.StringDecoder.h(6, "")
            val secondOption = app.popup.text.NS.NS_2(secondOptionId, stringResource(2132017644), Nvb.Jl.g)
            val options = listOf(firstOption, secondOption)
            // Any id other than firstOptionId runs onSave. The cached lambda keeps the
            // firstOptionId from the composition that created it.
            val onOption = remember(onBack, onSave) {
                { optionId: String -> if (optionId == firstOptionId) onBack() else onSave() }
            }
            // Also forwards onHelp and onPickImage, so this call can use them.
            Nvb.Ikr.XF(true, messages, options, onOption, onHelp, onPickImage)
        }
    }
}
