package com.prinovo.app.motion.ranking.ui.editprofile

import Eie.KeyboardActions
import Eie.KeyboardOptions
import Nvb.co
import R.mlu
import R.vrp
import Z3.Ikr
import android.net.Uri
import androidx.compose.ui.platform.Gw
import androidx.compose.ui.platform.q_2
import cP.vME
import com.prinovo.app.motion.activities.creatorprogram.redeem.InputError
import e.r_2
import app.canvas.BXT
import app.canvas.qOL
import h.AXR
import h.CI
import h.H_2
import h.UN
import h.YRm
import h.ck
import h.z4A
import compose.runtime.Composer
import compose.runtime.Dy_2
import compose.runtime.Gz0
import compose.runtime.XCu
import compose.runtime.peO
import compose.runtime.tk
import compose.runtime.y_2
import kotlin.jvm.internal.Lambda
import oT.TextStyle
import compose.ui.JDF
import compose.ui.Modifier
import util.vdD

internal class EditProfileContentLambda(
    private val showLoading: Boolean,
    private val showCount: Int,
    private val showHeader: Boolean,
    private val onBack: () -> Unit,
    private val onSave: () -> Unit,
    private val titleRes: Int,
    private val onHelp: () -> Unit,
    private val onPickImage: (Int) -> functional.NS<i1.NS, Uri>,
    private val showSecondary: Boolean,
    private val nameState: InputError?,
    private val nameValue: Dy_2<String>,
    private val bioState: InputError?,
    private val bioValue: Dy_2<String>,
    private val linkState: InputError?,
    private val linkValue: Dy_2<String>,
    private val onConfirm: (String, String, String) -> Unit
) : Lambda<Unit?>(2), Function2<Composer, Int, Unit?> {

    override fun invoke(composer: Composer, flags: Int): Unit? {
        return try {
            content(composer, flags)
            Unit
        } catch (e: `EditProfileScreenKt$EditProfileContent$1$IOException`) {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun content(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.J()) {
            composer.qr(); return
        }
        if (peO.BB()) {
            peO.I9A(1616033380, flags, -1, vdD.h(26, ""))
        }
        val companion: Modifier.NS = Modifier.qr

        // Root column: full size with background
        val rootModifier = app.canvas.S_2.qu(UN.pdH(companion, 0.0f, 1, null), jW.f_2.uQd(), null, 2, null)
        composer.GK(-483455358)
        val rootPolicy = ck.XF(YRm.XF.D3D(), JDF.XF.f(), composer, 0)
        composer.GK(-1323940314)
        val rootDensity = composer.f(q_2.Z()) as Z3.Mk_2
        val rootLayoutDirection = composer.f(q_2.J()) as Ikr
        val rootViewConfiguration = composer.f(q_2.km()) as Gw
        val rootFactory = GN.S_2.r5.XF()
        val rootContent = vME.h(rootModifier)
        if (composer.pdH() !is y_2) {
            Gz0.r5()
        }
        composer.MDU()
        if (composer.D3D()) {
            composer.E(rootFactory)
        } else {
            composer.Dmx()
        }
        composer.XHC()
        val rootUpdater = XCu.XF(composer)
        XCu.r5(rootUpdater, rootPolicy, GN.S_2.r5.qu())
        XCu.r5(rootUpdater, rootDensity, GN.S_2.r5.h())
        XCu.r5(rootUpdater, rootLayoutDirection, GN.S_2.r5.r5())
        XCu.r5(rootUpdater, rootViewConfiguration, GN.S_2.r5.D3D())
        composer.r5()
        rootContent.invoke(tk.XF(tk.h(composer)), composer, 0)
        composer.GK(2058660585)
        val columnScope = CI.XF

        // Header
        Nvb.f_2.XF(jW.f_2.uQd(), composer, 6)
        val title = N.J_2.h(2132017663, composer, 0)
        SY.f_2.h(null, title, SY.NS.h, SY.Jl.h, SY.lf.NS(2131231644, false, onHelp, 2, null), null, 0.0f, composer, 3456, 97)

        val subtitle = N.J_2.h(if (showSecondary) 2132017634 else 2132017636, composer, 0)
        val subtitleModifier = AXR.f(UN.km(companion, 0.0f, 1, null), Z3.J_2.f(16f), 0.0f, 2, null)
        val typography = compose.typography.NS.XF.h(composer, 6)
        val style: TextStyle = typography.dyF()
        val color = jW.f_2.K()
        r_2.h(subtitle, subtitleModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composer, 432, 0, 65528)

        // Scrollable form column
        var formModifier = z4A.XF(columnScope, companion, 1.0f, false, 2, null)
        formModifier = AXR.f(formModifier, Z3.J_2.f(16f), 0.0f, 2, null)
        val scrollState: qOL = BXT.r5(0, composer, 0, 1)
        formModifier = BXT.D3D(formModifier, scrollState, false, null, false, 14, null)
        composer.GK(-483455358)
        val formPolicy = ck.XF(YRm.XF.D3D(), JDF.XF.f(), composer, 0)
        composer.GK(-1323940314)
        val formDensity = composer.f(q_2.Z()) as Z3.Mk_2
        val formLayoutDirection = composer.f(q_2.J()) as Ikr
        val formViewConfiguration = composer.f(q_2.km()) as Gw
        val formFactory = GN.S_2.r5.XF()
        val formContent = vME.h(formModifier)
        if (composer.pdH() !is y_2) {
            Gz0.r5()
        }
        composer.MDU()
        if (composer.D3D()) {
            composer.E(formFactory)
        } else {
            composer.Dmx()
        }
        composer.XHC()
        val formUpdater = XCu.XF(composer)
        XCu.r5(formUpdater, formPolicy, GN.S_2.r5.qu())
        XCu.r5(formUpdater, formDensity, GN.S_2.r5.h())
        XCu.r5(formUpdater, formLayoutDirection, GN.S_2.r5.r5())
        XCu.r5(formUpdater, formViewConfiguration, GN.S_2.r5.D3D())
        composer.r5()
        formContent.invoke(tk.XF(tk.h(composer)), composer, 0)
        composer.GK(2058660585)

        H_2.XF(UN.jSk(companion, Z3.J_2.f(48f)), composer, 6)

        val keyboardTypes = mlu.XF
        val imeActions = vrp.h

        // First field
        val name = EditProfileScreenKt.getNameValue(nameValue)
        val namePlaceholder = StringBuilder().append('@').append(N.J_2.h(2132017639, composer, 0)).toString()
        val nameLabel = N.J_2.h(2132017638, composer, 0)
        composer.GK(-2123580866)
        val nameError = if (nameState == null) null else N.J_2.h(nameState.messageRes, composer, 0)
        composer.BB()
        val nameTransformation = ProfileFieldTransformation()
        val nameOptions = KeyboardOptions(0, false, keyboardTypes.BW(), imeActions.qu(), 3, null)
        composer.GK(1157296644)
        val nameChanged = composer.jk(nameValue)
        var onNameChange: Any? = composer.P()
        if (nameChanged || onNameChange === Composer.XF.XF()) {
            onNameChange = { value: String -> EditProfileScreenKt.setNameValue(nameValue, value) }
            composer.I4t(onNameChange)
        }
        composer.BB()
        Pa.lf.XF(name, onNameChange as (String) -> Unit, null, namePlaceholder, 2131231847, nameLabel, null, nameError,
            null, null, null, null, null, null, nameOptions, null, nameTransformation, composer, 0, 24576, 48964)

        H_2.XF(UN.jSk(companion, Z3.J_2.f(32f)), composer, 6)

        // Second field
        val bio = EditProfileScreenKt.getBioValue(bioValue)
        val bioPlaceholder = StringBuilder().append('@').append(N.J_2.h(2132017639, composer, 0)).toString()
        val bioLabel = N.J_2.h(2132017633, composer, 0)
        composer.GK(-2123580018)
        val bioError = if (bioState == null) null else N.J_2.h(bioState.messageRes, composer, 0)
        composer.BB()
        val bioTransformation = ProfileFieldTransformation()
        val bioOptions = KeyboardOptions(0, false, keyboardTypes.BW(), imeActions.qu(), 3, null)
        composer.GK(1157296644)
        val bioChanged = composer.jk(bioValue)
        var onBioChange: Any? = composer.P()
        if (bioChanged || onBioChange === Composer.XF.XF()) {
            onBioChange = { value: String -> EditProfileScreenKt.setBioValue(bioValue, value) }
            composer.I4t(onBioChange)
        }
        composer.BB()
        Pa.lf.XF(bio, onBioChange as (String) -> Unit, null, bioPlaceholder, 2131231846, bioLabel, null, bioError,
            null, null, null, null, null, null, bioOptions, null, bioTransformation, composer, 0, 24576, 48964)

        H_2.XF(UN.jSk(companion, Z3.J_2.f(32f)), composer, 6)

        // Third field, its IME action closes the keyboard
        val focusManager = composer.f(q_2.D3D()) as d4.S_2
        val link = EditProfileScreenKt.getLinkValue(linkValue)
        val linkPlaceholder = StringBuilder().append('@').append(N.J_2.h(2132017639, composer, 0)).toString()
        val linkLabel = N.J_2.h(2132017641, composer, 0)
        composer.GK(-2123579119)
        val linkError = if (linkState == null) null else N.J_2.h(linkState.messageRes, composer, 0)
        composer.BB()
        val linkTransformation = ProfileFieldTransformation()
        val linkOptions = KeyboardOptions(0, false, keyboardTypes.BW(), imeActions.h(), 3, null)
        val linkActions = KeyboardActions({ _: Any? -> focusManager.clearFocus() }, null, null, null, null, null, 62, null)
        composer.GK(1157296644)
        val linkChanged = composer.jk(linkValue)
        var onLinkChange: Any? = composer.P()
        if (linkChanged || onLinkChange === Composer.XF.XF()) {
            onLinkChange = { value: String -> EditProfileScreenKt.setLinkValue(linkValue, value) }
            composer.I4t(onLinkChange)
        }
        composer.BB()
        Pa.lf.XF(link, onLinkChange as (String) -> Unit, null, linkPlaceholder, 2131231848, linkLabel, null, linkError,
            null, null, null, null, null, null, linkOptions, linkActions, linkTransformation, composer, 0, 24576, 16196)

        composer.BB()
        composer.Bq3()
        composer.BB()
        composer.BB()

        // Footer box with the save button
        val footerModifier = AXR.b(companion, Z3.J_2.f(16f))
        composer.GK(733328855)
        val footerPolicy = h.vME.BW(JDF.XF.JrO(), false, composer, 0)
        composer.GK(-1323940314)
        val footerDensity = composer.f(q_2.Z()) as Z3.Mk_2
        val footerLayoutDirection = composer.f(q_2.J()) as Ikr
        val footerViewConfiguration = composer.f(q_2.km()) as Gw
        val footerFactory = GN.S_2.r5.XF()
        val footerContent = vME.h(footerModifier)
        if (composer.pdH() !is y_2) {
            Gz0.r5()
        }
        composer.MDU()
        if (composer.D3D()) {
            composer.E(footerFactory)
        } else {
            composer.Dmx()
        }
        composer.XHC()
        val footerUpdater = XCu.XF(composer)
        XCu.r5(footerUpdater, footerPolicy, GN.S_2.r5.qu())
        XCu.r5(footerUpdater, footerDensity, GN.S_2.r5.h())
        XCu.r5(footerUpdater, footerLayoutDirection, GN.S_2.r5.r5())
        XCu.r5(footerUpdater, footerViewConfiguration, GN.S_2.r5.D3D())
        composer.r5()
        footerContent.invoke(tk.XF(tk.h(composer)), composer, 0)
        composer.GK(2058660585)

        val saveLabel = N.J_2.h(if (showSecondary) 2132017645 else 2132017635, composer, 0)
        val saveModifier = UN.km(companion, 0.0f, 1, null)
        // Enabled once any field has text
        val hasInput = !EditProfileScreenKt.getNameValue(nameValue).isBlank() ||
            !EditProfileScreenKt.getBioValue(bioValue).isBlank() ||
            !EditProfileScreenKt.getLinkValue(linkValue).isBlank()
        val keys = arrayOf<Any?>(onConfirm, nameValue, bioValue, linkValue)
        composer.GK(-568225417)
        var keysChanged = false
        for (key in keys) {
            keysChanged = keysChanged or composer.jk(key)
        }
        var onSaveClick: Any? = composer.P()
        if (keysChanged || onSaveClick === Composer.XF.XF()) {
            onSaveClick = {
                onConfirm(
                    EditProfileScreenKt.getNameValue(nameValue),
                    EditProfileScreenKt.getBioValue(bioValue),
                    EditProfileScreenKt.getLinkValue(linkValue)
                )
            }
            composer.I4t(onSaveClick)
        }
        composer.BB()
        Nvb.S_2.XF(onSaveClick as () -> Unit, saveLabel, saveModifier, null, null, null, 0, 0, 0.0f, null, null, null,
            hasInput, composer, 384, 0, 4088)

        composer.BB()
        composer.Bq3()
        composer.BB()
        composer.BB()
        composer.BB()
        composer.Bq3()
        composer.BB()
        composer.BB()

        // Loading overlay
        co.XF(showLoading, 0L, composer, (showCount shr 3) and 0xe, 2)

        if (showHeader) {
            val messages = listOf<xV.lf>(
                xV.lf.lf_2(2131231393),
                xV.lf.f_2(N.J_2.h(2132017649, composer, 0)),
                xV.lf.NS(N.J_2.h(2132017648, composer, 0))
            )
            val firstOptionId = vdD.h(5, "")
            val firstOption = app.popup.text.NS.NS_2(firstOptionId, N.J_2.h(2132017654, composer, 0), Nvb.Jl.h)
            val secondOptionId = vdD.h(6, "")
            val secondOption = app.popup.text.NS.NS_2(secondOptionId, N.J_2.h(2132017644, composer, 0), Nvb.Jl.g)
            val options = listOf(firstOption, secondOption)
            composer.GK(511388516)
            val backChanged = composer.jk(onBack)
            val saveChanged = composer.jk(onSave)
            var onOption: Any? = composer.P()
            if ((backChanged or saveChanged) || onOption === Composer.XF.XF()) {
                onOption = { optionId: String -> if (optionId == firstOptionId) onBack() else onSave() }
                composer.I4t(onOption)
            }
            composer.BB()
            Nvb.Ikr.XF(true, messages, options, onOption as (String) -> Unit, onHelp, onPickImage, composer,
                ((titleRes shl 6) and 0x70000) or (((showCount shr 15) and 0xe000) or 6))
        }

        if (peO.BB()) {
            peO.kf()
        }
    }
}
