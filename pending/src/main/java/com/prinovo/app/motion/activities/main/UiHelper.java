/*
 * Wraps single platform and library calls in static methods that take their receivers as Object,
 * cast them, and make the call only when a gate passes a sign test; otherwise they return null,
 * zero or false, or do nothing. The calls cover dialog builders, contexts, intents, views,
 * streams, zip files, collections, media codec queries and fields of several activities. There are
 * three gates: uiGate, AppHelpers.appGate and ByteOps.byteGate. Each blankN method returns an
 * empty string or null under the same kind of test. unscramble and xorChars rebuild strings from
 * encoded input, and unscramble is itself built from wrappers here, so its result depends on the
 * same gates.
 */
package com.prinovo.app.motion.activities.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Range;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import arm.ByteOps;

import com.prinovo.account.LicenseManager;
import com.prinovo.ads.data.inject.DrawableProvider;
import com.prinovo.app.motion.activities.AboutActivity;
import com.prinovo.app.motion.activities.MyAccountActivity;
import app.export2.EventListener;
import app.monetization.ProjectAccessChecker;
import app.version.SupportLegalSource;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Every member is static, and seedValue is the only field, so the class holds no per-instance
 * state.
 */
public class UiHelper {

    /**
     * Public and non-final, so any class can reassign it; its starting value is -37.
     */
    public static int seedValue = -37;

    /**
     * A fixed constant xored with the value ByteOps.hashOf gives for an empty string. Some callers
     * test the result with < 0 and others with <= 0, so a result of exactly zero passes only the
     * second kind.
     */
    public static int uiGate() {
        return 0xffe53ab7 ^ ByteOps.hashOf("");
    }

    /**
     * Callers that call methods on this result get a NullPointerException when the gate fails,
     * because the result is then null rather than "".
     */
    public static String blank1() {
        return uiGate() <= 0 ? "" : null;
    }

    /**
     * The cast sits inside the taken branch, so a wrong activity type throws ClassCastException
     * only when byteGate passes.
     */
    public static EventListener eventListenerOf(Object act) {
        return ByteOps.byteGate() <= 0 ? ((MyAccountActivity) act).eventListener : null;
    }

    /**
     * IOException from the reader propagates; a null result can mean either end of input or a
     * failed gate.
     */
    public static String readLine(Object br) throws IOException {
        return uiGate() <= 0 ? ((BufferedReader) br).readLine() : null;
    }

    /**
     * A null obj throws NullPointerException once the gate passes; a failed gate returns null
     * without touching obj.
     */
    public static String asString(Object obj) {
        return AppHelpers.appGate() <= 0 ? ((CharSequence) obj).toString() : null;
    }

    /**
     * String.matches needs the whole line to match: "ab" matches pattern "a." but not "a". A
     * malformed pattern throws PatternSyntaxException.
     */
    public static boolean matches(Object line, Object pattern) {
        return uiGate() <= 0 ? ((String) line).matches((String) pattern) : false;
    }

    public static String blank2() {
        return AppHelpers.appGate() <= 0 ? "" : null;
    }

    /**
     * Uses the strict < 0 test, so a byteGate of exactly zero returns null here but passes in
     * setPositiveButton.
     */
    public static AlertDialog.Builder setNeutralButton(Object b, Object label, Object listener) {
        return ByteOps.byteGate() < 0
                ? ((AlertDialog.Builder) b).setNeutralButton((CharSequence) label, (DialogInterface.OnClickListener) listener)
                : null;
    }

    public static String blank3() {
        return uiGate() < 0 ? "" : null;
    }

    /**
     * getMethod finds public methods only, including inherited ones, and throws
     * NoSuchMethodException when no signature matches params.
     */
    public static Method findMethod(Object cls, Object name, Object params) throws NoSuchMethodException {
        return uiGate() < 0 ? ((Class) cls).getMethod((String) name, (Class[]) params) : null;
    }

    /**
     * Builds an alphabet (letters) from AppHelpers.numberText(0..14) and a key (digits) from
     * fifteen random digits, each passed through ByteOps.mix. Each character pair of scrambled
     * then becomes one byte, using the two characters' positions in the alphabet as high and low
     * nibble. The bytes are xored with the key characters, cycling through the key. The key is
     * random on every call, so two calls with the same input can return different strings.
     */
    public static String unscramble(String scrambled) {
        // build the digit alphabet and a random xor key
        String letters = AppHelpers.emptySeed();
        String digits = AppHelpers.emptySeed();
        // Fifteen rounds; each round appends one numberText entry to letters and one random number
        // to digits.
        for (int i = 0; i < 15; i++) {
            letters = ByteOps.mix(appendString(appendString(new StringBuffer(), letters), AppHelpers.numberText(i)));
            // (int)(random * 10) is 0..9, and xoring with i (0..14) can give up to 15. For example
            // 7 ^ 12 = 11, so one round can add two characters, and digits can grow by one or two
            // per round.
            digits = ByteOps.mix(appendString(new StringBuffer(), digits).append(((int) (randomValue() * 10)) ^ i));
        }
        while (letters.length() > 0) {
        }
        // each pair of characters gives one byte: high and low nibble are their indexes in the alphabet
        ByteArrayOutputStream mappedKey = new ByteArrayOutputStream(scrambled.length() / 2);
        for (int i = 0; i < scrambled.length(); i+=2) {
            // indexIn returns -1 for a character missing from the alphabet, which makes the
            // combined value negative; for example (-1 << 4) | 5 = -11. Indexes 3 and 10 give (3
            // << 4) | 10 = 58.
            ByteOps.writeByte(mappedKey, (indexIn(letters, AppHelpers.charAt(scrambled, i))<<4)|indexIn(letters, AppHelpers.charAt(scrambled, i+1)));
        }
        byte[] byteKey = mappedKey.toByteArray();

        // xor the bytes with the key, repeating it as needed
        byte[] decryptedKey = byteKey;
        // If digits were empty, i % ctxKeyLen below would throw ArithmeticException.
        int ctxKeyLen = digits.length();
        for (int i = 0; i < byteKey.length; i++) {
            // The key repeats: with a 20-character key, byte 23 is xored with key character 3.
            decryptedKey[i] ^= AppHelpers.charAt(digits, (i % ctxKeyLen));
        }

        // Decodes the bytes with the platform default charset.
        return new String(decryptedKey);
    }

    /**
     * Returns -1 when ch does not occur in s. The failed-gate value 0 is indistinguishable from a
     * match at position 0.
     */
    public static int indexIn(Object s, int ch) {
        return uiGate() <= 0 ? ((String) s).indexOf(ch) : 0;
    }

    /**
     * Math.random gives a value in [0, 1), which callers scale; times 10 and truncated it yields 0
     * to 9.
     */
    public static double randomValue() {
        return AppHelpers.appGate() <= 0 ? Math.random() : 0.0;
    }

    public static AlertDialog.Builder setTitle(Object b, Object text) {
        return uiGate() <= 0 ? ((AlertDialog.Builder) b).setTitle((CharSequence) text) : null;
    }

    public static String blank4() {
        return AppHelpers.appGate() <= 0 ? "" : null;
    }

    public static String blank5() {
        return AppHelpers.appGate() < 0 ? "" : null;
    }

    public static String blank6() {
        return ByteOps.byteGate() < 0 ? "" : null;
    }

    public static String blank7() {
        return ByteOps.byteGate() <= 0 ? "" : null;
    }

    public static String blank8() {
        return uiGate() < 0 ? "" : null;
    }

    /**
     * Returns whatever the provider's getDrawable gives for the two arguments, typed as a
     * DrawableProvider.
     */
    public static DrawableProvider getDrawable(Object provider, int first, int second) {
        return uiGate() < 0 ? ((DrawableProvider) provider).getDrawable(first, second) : null;
    }

    public static String blank9() {
        return ByteOps.byteGate() <= 0 ? "" : null;
    }

    public static void closeStream(Object os) throws IOException {
        if (AppHelpers.appGate() <= 0) ((OutputStream) os).close();
    }

    public static String blank10() {
        return AppHelpers.appGate() < 0 ? "" : null;
    }

    /**
     * a.equals(b) throws NullPointerException for a null a once the gate passes; a null b simply
     * compares unequal under the usual equals contract.
     */
    public static boolean isEqual(Object a, Object b) {
        return AppHelpers.appGate() <= 0 ? a.equals(b) : false;
    }

    public static String blank11() {
        return ByteOps.byteGate() <= 0 ? "" : null;
    }

    public static void setBackground(Object v, Object drawable) {
        if (AppHelpers.appGate() <= 0) ((ImageView) v).setBackground((Drawable) drawable);
    }

    public static String blank12() {
        return uiGate() <= 0 ? "" : null;
    }

    public static String blank13() {
        return AppHelpers.appGate() <= 0 ? "" : null;
    }

    public static String blank14() {
        return uiGate() <= 0 ? "" : null;
    }

    public static String blank15() {
        return ByteOps.byteGate() <= 0 ? "" : null;
    }

    public static String blank16() {
        return uiGate() <= 0 ? "" : null;
    }

    public static String blank17() {
        return ByteOps.byteGate() <= 0 ? "" : null;
    }

    public static String blank18() {
        return AppHelpers.appGate() < 0 ? "" : null;
    }

    public static AlertDialog.Builder setCustomTitle(Object b, Object view) {
        return ByteOps.byteGate() < 0 ? ((AlertDialog.Builder) b).setCustomTitle((View) view) : null;
    }

    public static String blank19() {
        return uiGate() <= 0 ? "" : null;
    }

    public static String blank20() {
        return uiGate() < 0 ? "" : null;
    }

    public static String blank21() {
        return AppHelpers.appGate() < 0 ? "" : null;
    }

    public static String blank22() {
        return uiGate() < 0 ? "" : null;
    }

    public static String blank23() {
        return AppHelpers.appGate() <= 0 ? "" : null;
    }

    public static String blank24() {
        return uiGate() <= 0 ? "" : null;
    }

    public static String blank25() {
        return ByteOps.byteGate() < 0 ? "" : null;
    }

    public static String blank26() {
        return AppHelpers.appGate() <= 0 ? "" : null;
    }

    /**
     * Throws NumberFormatException for text that is not a decimal int, such as "12a" or a value
     * above 2147483647.
     */
    public static int parseInt(Object str) {
        return uiGate() <= 0 ? Integer.parseInt((String) str) : 0;
    }

    public static void println(Object out, Object text) {
        if (ByteOps.byteGate() < 0) ((PrintStream) out).println((String) text);
    }

    public static String blank27() {
        return uiGate() < 0 ? "" : null;
    }

    public static String blank28() {
        return uiGate() <= 0 ? "" : null;
    }

    /**
     * Build.MODEL is the device model string reported by the platform.
     */
    public static String deviceModel() {
        return uiGate() <= 0 ? Build.MODEL : null;
    }

    public static String blank29() {
        return ByteOps.byteGate() < 0 ? "" : null;
    }

    public static PackageManager getPackageManager(Object ctx) {
        return uiGate() < 0 ? ((Context) ctx).getPackageManager() : null;
    }

    public static String blank30() {
        return AppHelpers.appGate() <= 0 ? "" : null;
    }

    public static boolean isShowing(Object dlg) {
        return ByteOps.byteGate() < 0 ? ((Dialog) dlg).isShowing() : false;
    }

    /**
     * Follows Collection.add: it returns false when the collection did not change, such as a
     * duplicate added to a Set, so false does not by itself mean the gate failed.
     */
    public static boolean addItem(Object list, Object item) {
        return uiGate() < 0 ? ((Collection) list).add(item) : false;
    }

    public static String blank31() {
        return AppHelpers.appGate() <= 0 ? "" : null;
    }

    public static String blank32() {
        return ByteOps.byteGate() <= 0 ? "" : null;
    }

    /**
     * Reads the accountViewModel field of an AboutActivity, which is typed as LicenseManager.
     */
    public static LicenseManager getAccountViewModel(Object act) {
        return uiGate() <= 0 ? ((AboutActivity) act).accountViewModel : null;
    }

    public static String blank33() {
        return ByteOps.byteGate() <= 0 ? "" : null;
    }

    public static OnBackPressedDispatcher getBackDispatcher(Object act) {
        return AppHelpers.appGate() <= 0 ? ((ComponentActivity) act).getOnBackPressedDispatcher() : null;
    }

    public static void setEnabled(Object view, boolean enabled) {
        if (uiGate() < 0) ((View) view).setEnabled(enabled);
    }

    public static String blank34() {
        return uiGate() < 0 ? "" : null;
    }

    /**
     * Each of these three accessors reads a different field of a MainActivity, each behind its own
     * gate test.
     */
    public static ProjectAccessChecker getImportHelper(Object act) {
        return ByteOps.byteGate() <= 0 ? ((MainActivity) act).importHelper : null;
    }

    public static SupportLegalSource getSceneListFilter(Object act) {
        return ByteOps.byteGate() < 0 ? ((MainActivity) act).sceneListFilter : null;
    }

    public static EventListener getProjectListAdapter(Object act) {
        return uiGate() <= 0 ? ((MainActivity) act).projectListAdapter : null;
    }

    public static String blank35() {
        return ByteOps.byteGate() < 0 ? "" : null;
    }

    /**
     * Environment.getExternalStorageDirectory returns the shared external storage root.
     */
    public static File externalDir() {
        return AppHelpers.appGate() <= 0 ? Environment.getExternalStorageDirectory() : null;
    }

    public static void startActivity(Object ctx, Object intent) {
        if (uiGate() < 0) ((Context) ctx).startActivity((Intent) intent);
    }

    public static String blank36() {
        return uiGate() <= 0 ? "" : null;
    }

    public static String blank37() {
        return AppHelpers.appGate() < 0 ? "" : null;
    }

    public static String blank38() {
        return ByteOps.byteGate() <= 0 ? "" : null;
    }

    /**
     * A request is built in two steps: addCapability, then buildRequest. They use different gates,
     * and a null builder from a failed first step makes build throw NullPointerException.
     */
    public static NetworkRequest.Builder addCapability(Object builder, int cap) {
        return uiGate() < 0 ? ((NetworkRequest.Builder) builder).addCapability(cap) : null;
    }

    public static NetworkRequest buildRequest(Object builder) {
        return AppHelpers.appGate() < 0 ? ((NetworkRequest.Builder) builder).build() : null;
    }

    public static String blank39() {
        return uiGate() <= 0 ? "" : null;
    }

    public static AlertDialog.Builder setPositiveButton(Object b, Object label, Object listener) {
        return ByteOps.byteGate() <= 0
                ? ((AlertDialog.Builder) b).setPositiveButton((CharSequence) label, (DialogInterface.OnClickListener) listener)
                : null;
    }

    public static boolean endsWith(Object path, Object suffix) {
        return uiGate() < 0 ? ((String) path).endsWith((String) suffix) : false;
    }

    public static String blank40() {
        return AppHelpers.appGate() < 0 ? "" : null;
    }

    /**
     * SharedPreferences.Editor.apply commits in memory at once and writes to disk in the
     * background, reporting no failure.
     */
    public static void applyEdits(Object editor) {
        if (AppHelpers.appGate() < 0) ((SharedPreferences.Editor) editor).apply();
    }

    public static String blank41() {
        return uiGate() <= 0 ? "" : null;
    }

    public static String blank42() {
        return uiGate() <= 0 ? "" : null;
    }

    /**
     * File.length is 0 for an empty or missing file, so 0 here can also mean a failed gate.
     */
    public static long fileLength(Object file) {
        return uiGate() < 0 ? ((File) file).length() : 0L;
    }

    public static String blank43() {
        return ByteOps.byteGate() < 0
                ? ""
                : null;
    }

    public static Iterator listIterator(Object list) {
        return ByteOps.byteGate() < 0 ? ((List) list).iterator() : null;
    }

    public static Iterator iterableIterator(Object iterable) {
        return AppHelpers.appGate() < 0 ? ((Iterable) iterable).iterator() : null;
    }

    /**
     * Each output char is the short at start + i xored with key, truncated to 16 bits; for example
     * 5 ^ 3 = 6. A negative len throws NegativeArraySizeException, and start + len past the array
     * end throws ArrayIndexOutOfBoundsException. Unlike the wrappers, this runs with no gate.
     */
    public static String xorChars(short[] arr, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (arr[start + i] ^ key);
        }
        return new String(chars);
    }

    public static String blank44() {
        return uiGate() <= 0 ? "" : null;
    }

    public static String getName(Object ci) {
        return AppHelpers.appGate() < 0 ? ((MediaCodecInfo) ci).getName() : null;
    }

    public static void setTextColor(Object view, int color) {
        if (ByteOps.byteGate() < 0) ((TextView) view).setTextColor(color);
    }

    /**
     * Context.getColor resolves a color resource to a packed ARGB int; 0 on a failed gate is also
     * transparent black.
     */
    public static int getColor(Object ctx, int resId) {
        return AppHelpers.appGate() < 0 ? ((Context) ctx).getColor(resId) : 0;
    }

    public static String blank45() {
        return AppHelpers.appGate() < 0 ? "" : null;
    }

    public static String getString(Object ctx, int resId) {
        return ByteOps.byteGate() <= 0 ? ((Context) ctx).getString(resId) : null;
    }

    public static String blank46() {
        return uiGate() <= 0 ? "" : null;
    }

    /**
     * args must be an Object[], used as the format arguments for the string resource.
     */
    public static String getStringFormat(Object ctx, int resId, Object args) {
        return ByteOps.byteGate() <= 0 ? ((Context) ctx).getString(resId, (Object[]) args) : null;
    }

    public static String blank47() {
        return AppHelpers.appGate() < 0 ? "" : null;
    }

    public static String blank48() {
        return uiGate() <= 0 ? "" : null;
    }

    /**
     * PackageInfo.signatures is filled only when the package info was requested with the
     * signatures flag; otherwise it can be null even when the gate passes.
     */
    public static Signature[] getSignatures(Object info) {
        return uiGate() < 0 ? ((PackageInfo) info).signatures : null;
    }

    public static String blank49() {
        return AppHelpers.appGate() <= 0 ? "" : null;
    }

    /**
     * Integer.valueOf reuses cached objects for -128 to 127.
     */
    public static Integer boxInt(int value) {
        return ByteOps.byteGate() < 0 ? Integer.valueOf(value) : null;
    }

    /**
     * A null value throws NullPointerException when cast and unboxed.
     */
    public static int unboxInt(Object value) {
        return uiGate() <= 0 ? ((Integer) value).intValue() : 0;
    }

    public static Boolean falseValue() {
        return uiGate() < 0 ? Boolean.FALSE : null;
    }

    /**
     * System.nanoTime has an arbitrary origin, so it is useful only for measuring intervals.
     */
    public static long currentNanos() {
        return ByteOps.byteGate() <= 0 ? System.nanoTime() : 0L;
    }

    public static MediaCodecInfo[] codecInfos(Object list) {
        return ByteOps.byteGate() <= 0 ? ((MediaCodecList) list).getCodecInfos() : null;
    }

    public static String blank50() {
        return AppHelpers.appGate() <= 0 ? "" : null;
    }

    public static Iterator setIterator(Object set) {
        return uiGate() < 0 ? ((Set) set).iterator() : null;
    }

    /**
     * String.hashCode is s[0]*31^(n-1) + ... + s[n-1]; for example "ab" gives 97*31 + 98 = 3105.
     */
    public static int stringHash(Object str) {
        return AppHelpers.appGate() < 0 ? ((String) str).hashCode() : 0;
    }

    public static int mapSize(Object map) {
        return ByteOps.byteGate() < 0 ? ((Map) map).size() : 0;
    }

    /**
     * Returns the Range of frame widths the video codec accepts.
     */
    public static Range supportedWidths(Object caps) {
        return AppHelpers.appGate() < 0 ? ((MediaCodecInfo.VideoCapabilities) caps).getSupportedWidths() : null;
    }

    public static int[] getColorFormats(Object caps) {
        return AppHelpers.appGate() < 0 ? ((MediaCodecInfo.CodecCapabilities) caps).colorFormats : null;
    }

    public static MediaCodecInfo.CodecProfileLevel[] getProfileLevels(Object caps) {
        return ByteOps.byteGate() < 0 ? ((MediaCodecInfo.CodecCapabilities) caps).profileLevels : null;
    }

    /**
     * TextUtils.isEmpty is true for both null and zero-length text.
     */
    public static boolean isEmpty(Object value) {
        return uiGate() < 0 ? TextUtils.isEmpty((CharSequence) value) : false;
    }

    /**
     * ZipFile.getEntry returns null when no entry has that name, and throws IllegalStateException
     * if the zip is closed.
     */
    public static ZipEntry getEntry(Object zip, Object name) {
        return uiGate() < 0 ? ((ZipFile) zip).getEntry((String) name) : null;
    }

    public static String blank51() {
        return uiGate() < 0 ? "" : null;
    }

    public static void closeZip(Object zip) throws IOException {
        if (uiGate() <= 0) ((ZipFile) zip).close();
    }

    public static String blank52() {
        return uiGate() <= 0 ? "" : null;
    }

    /**
     * Display.getMetrics fills outMetrics in place instead of returning a value.
     */
    public static void getMetrics(Object display, Object outMetrics) {
        if (AppHelpers.appGate() < 0) ((Display) display).getMetrics((DisplayMetrics) outMetrics);
    }

    public static String blank53() {
        return AppHelpers.appGate() <= 0 ? "" : null;
    }

    public static int getViewId(Object view) {
        return ByteOps.byteGate() < 0 ? ((View) view).getId() : 0;
    }

    /**
     * Counts direct children only, not deeper descendants.
     */
    public static int childCount(Object group) {
        return uiGate() < 0 ? ((ViewGroup) group).getChildCount() : 0;
    }

    public static int itemId(Object item) {
        return ByteOps.byteGate() < 0 ? ((MenuItem) item).getItemId() : 0;
    }

    public static String blank54() {
        return ByteOps.byteGate() < 0 ? "" : null;
    }

    public static String blank55() {
        return uiGate() <= 0 ? "" : null;
    }

    /**
     * Closing the BufferedReader also closes the reader it wraps.
     */
    public static void closeReader(Object br) throws IOException {
        if (uiGate() <= 0) ((BufferedReader) br).close();
    }

    public static String blank56() {
        return ByteOps.byteGate() < 0
                ? ""
                : null;
    }

    public static String blank57() {
        return AppHelpers.appGate() <= 0 ? "" : null;
    }

    public static String blank58() {
        return uiGate() < 0 ? "" : null;
    }

    public static String blank59() {
        return uiGate() <= 0 ? "" : null;
    }

    public static String blank60() {
        return ByteOps.byteGate() <= 0 ? "" : null;
    }

    public static Context getContext(Object dlg) {
        return uiGate() < 0 ? ((Dialog) dlg).getContext() : null;
    }

    public static String blank61() {
        return uiGate() <= 0 ? "" : null;
    }

    public static String blank62() {
        return uiGate() <= 0 ? "" : null;
    }

    /**
     * Builder methods return the same builder for chaining, or null here when the gate fails,
     * which breaks any chain.
     */
    public static AlertDialog.Builder setCancelable(Object b, boolean value) {
        return uiGate() <= 0 ? ((AlertDialog.Builder) b).setCancelable(value) : null;
    }

    /**
     * Throws StringIndexOutOfBoundsException when start is negative or greater than the string
     * length.
     */
    public static String substring(Object str, int start) {
        return AppHelpers.appGate() <= 0 ? ((String) str).substring(start) : null;
    }

    /**
     * putExtra stores value under key in the intent's extras and returns the same intent.
     */
    public static Intent putParcelable(Object intent, Object key, Object value) {
        return AppHelpers.appGate() <= 0 ? ((Intent) intent).putExtra((String) key, (Parcelable) value) : null;
    }

    /**
     * Copies every entry of extras into the intent's extras, overwriting existing keys with the
     * same name.
     */
    public static Intent putExtras(Object intent, Object extras) {
        return uiGate() < 0 ? ((Intent) intent).putExtras((Bundle) extras) : null;
    }

    /**
     * Throwable.getLocalizedMessage defaults to getMessage and can be null.
     */
    public static String localizedMessage(Object error) {
        return uiGate() <= 0 ? ((Throwable) error).getLocalizedMessage() : null;
    }

    /**
     * unscramble builds its alphabet and key through this call, so its own gate governs that
     * method. StringBuffer.append with a null String appends the four characters "null".
     */
    public static StringBuffer appendString(Object buffer, Object text) {
        return uiGate() < 0 ? ((StringBuffer) buffer).append((String) text) : null;
    }

    public static String blank63() {
        return AppHelpers.appGate() < 0
                ? ""
                : null;
    }

    public static String blank64() {
        return uiGate() < 0 ? "" : null;
    }

    /**
     * Dialog.getWindow can return null when the dialog has no window.
     */
    public static Window getWindow(Object dlg) {
        return ByteOps.byteGate() <= 0 ? ((Dialog) dlg).getWindow() : null;
    }

    public static String blank65() {
        return uiGate() <= 0 ? "" : null;
    }
}
