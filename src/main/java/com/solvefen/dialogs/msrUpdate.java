/*
 * Checks a remote JSON document for the app's latest version and, when the installed version name
 * differs, shows an update dialog built entirely in code. show() starts fetchServerData on a
 * background thread. That thread stores the server's versionName, Msg and downloadLink in fields,
 * then moves to the UI thread to compare them with the local versionName and call showDialog.
 * showDialog builds the view tree with createLayout and finds its children by the ids generated in
 * ViewIds. It then fills in the server values, restyles the backgrounds and wires the click
 * handlers. The version fields are written on the worker thread and read afterwards on the UI
 * thread, through the runOnUiThread hand-off.
 */
package com.solvefen.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

public class msrUpdate {
    private final Activity context; // Activity المرجعية لاستخدام الـ Context
    /**
     * Set from PackageInfo.versionName in fetchServerData. If the package lookup fails it keeps
     * its initial value, and the dialog then appears whenever the server value differs from that.
     */
    private String app_version = "";
    /**
     * The same Intent instance is reused on every click of the install button; setAction and
     * setData overwrite its previous values each time.
     */
    private Intent intent_update;
    private Intent youtube;
    /**
     * Written by the worker thread in fetchServerData through optString, so a missing key yields
     * the default rather than an exception; read later on the UI thread by the comparison and by
     * showDialog.
     */
    private String serverVersionName = "";
    private String serverDownloadLink = "";
    private String serverMsg = "";

    /**
     * Only stores the activity and creates the two empty intents; no network access happens until
     * show() is called.
     */
    public msrUpdate(Activity context) {
        this.context = context;
        intent_update = new Intent();
        youtube = new Intent();
    }

    // دالة لتقديم الزوايا الدائرية والتأثير Ripple على العناصر
    private void _round_corner_and_ripple(View _view, double _round, double _shadow, String _color, boolean _ripple) {
        // Both branches fill a GradientDrawable with the color and corner radius. The values are
        // used directly as pixels, not dp, so _round 15.0 gives a 15px radius on every density.
        if (_ripple) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(_color));
            gd.setCornerRadius((float) _round);
            _view.setElevation((float) _shadow);
            // A single empty state set matches every view state, so the ripple always uses this
            // one color.
            ColorStateList rippleColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor("")});
            // A null mask means the ripple is bounded by the content drawable gd, so it follows
            // the rounded corners.
            RippleDrawable mRipple = new RippleDrawable(rippleColor, gd, null);
            // Making the view clickable lets the ripple react to touches even before a click
            // listener is attached.
            _view.setClickable(true);
            _view.setBackground(mRipple);
        } else {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(_color));
            gd.setCornerRadius((float) _round);
            _view.setBackground(gd);
            _view.setElevation((float) _shadow);
        }
    }

    // دالة لإنشاء الواجهة البرمجية للحوار (Dialog) برمجياً
    private View createLayout() {
        // Converts dp sizes to pixels. With density 2.0, p30dp is 60px; with density 1.5, p5dp is
        // 7.5 and the int cast truncates it to 7.
        float d = context.getResources().getDisplayMetrics().density; // لتحويل dp إلى pixels
        int p30dp = (int) (30 * d);
        int p10dp = (int) (10 * d);
        int p5dp = (int) (5 * d);
        int p20dp = (int) (20 * d);
        int p8dp = (int) (8 * d);
        int p2dp = (int) (2 * d);
        int p50dp = (int) (50 * d);
        int p45dp = (int) (45 * d);

        // Container الرئيسي
        LinearLayout rootLayout = new LinearLayout(context);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, here and in every LayoutParams below.
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        // LinearLayout الخلفية العامة (bg)
        LinearLayout bg = new LinearLayout(context);
        // The ids come from ViewIds so that showDialog can find these views again with
        // findViewById; both methods must use the same id fields.
        bg.setId(ViewIds.id.bg);
        LinearLayout.LayoutParams pbg = new LinearLayout.LayoutParams(-1, -2);
        // 30dp side margins inset the visible card from the dialog window edges.
        pbg.setMargins(p30dp, 0, p30dp, 0);
        bg.setLayoutParams(pbg);
        bg.setOrientation(LinearLayout.VERTICAL);
        bg.setPadding(0, p20dp, 0, p5dp);
        bg.setBackgroundColor(Color.parseColor(""));

        // LinearLayout خلفية الرأس (bg2)
        LinearLayout bg2 = new LinearLayout(context);
        bg2.setId(ViewIds.id.bg2);
        LinearLayout.LayoutParams p2c = new LinearLayout.LayoutParams(-1, -2);
        bg2.setLayoutParams(p2c);
        bg2.setOrientation(LinearLayout.HORIZONTAL);
        bg2.setPadding(p20dp, 0, p20dp, p20dp);
        bg2.setBackgroundColor(Color.parseColor(""));

        // LinearLayout الحاوية للصورة (linear2)
        LinearLayout container = new LinearLayout(context);
        container.setId(ViewIds.id.linear2);
        // The image container is a fixed 50dp square, so the WRAP_CONTENT image inside is scaled
        // to fit it.
        LinearLayout.LayoutParams pcont = new LinearLayout.LayoutParams(p50dp, p50dp);
        pcont.setMargins(0, 0, p10dp, 0);
        container.setLayoutParams(pcont);
        container.setOrientation(LinearLayout.HORIZONTAL);

        // ImageView (img)
        ImageView img = new ImageView(context);
        img.setId(ViewIds.id.img);
        img.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        img.setScaleType(ImageView.ScaleType.FIT_CENTER); // يضبط الصورة لتناسب محور معين
        container.addView(img); // إضافة الصورة إلى الحاوية

        bg2.addView(container); // إضافة الحاوية إلى bg2

        // LinearLayout لعنوان التحديث ورقم الإصدار (linear5)
        LinearLayout linear5 = new LinearLayout(context);
        linear5.setId(ViewIds.id.linear5);
        // Matching the parent lets this column take the rest of the header row beside the 50dp
        // image.
        LinearLayout.LayoutParams p5 = new LinearLayout.LayoutParams(-1, -1);
        linear5.setLayoutParams(p5);
        linear5.setOrientation(LinearLayout.VERTICAL);
        linear5.setGravity(21); // Gravity.RIGHT | Gravity.CENTER_VERTICAL

        // TextView (text) - عنوان التحديث
        TextView text = new TextView(context);
        text.setId(ViewIds.id.text);
        LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(-2, -2);
        p3.setMargins(0, 0, p5dp, 0);
        text.setLayoutParams(p3);
        text.setText("تحديث جديد متاح ");
        text.setTextSize(16f);
        text.setTypeface(null, Typeface.BOLD); // خط عريض
        text.setTextColor(Color.parseColor(""));
        linear5.addView(text);

        // TextView (version) - رقم الإصدار
        TextView version = new TextView(context);
        version.setId(ViewIds.id.version);
        LinearLayout.LayoutParams pversion = new LinearLayout.LayoutParams(-2, -2);
        pversion.setMargins(0, 0, p5dp, 0);
        version.setLayoutParams(pversion);
        version.setPadding(0, p5dp, 0, 0);
        // showDialog replaces this text with the prefix plus serverVersionName.
        version.setText("الإصدار: 2.3"); // سيتم تحديثه لاحقاً
        version.setTextSize(12f);
        version.setTextColor(Color.BLACK);
        linear5.addView(version);

        bg2.addView(linear5); // إضافة linear5 إلى bg2
        bg.addView(bg2); // إضافة bg2 إلى bg العام

        // LinearLayout خلفية المحتوى الرئيسي (bg3)
        LinearLayout bg3 = new LinearLayout(context);
        bg3.setId(ViewIds.id.bg3);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -2);
        bg3.setLayoutParams(p);
        bg3.setOrientation(LinearLayout.VERTICAL);
        bg3.setPadding(p10dp, 0, p10dp, 0);
        bg3.setBackgroundColor(Color.parseColor(""));
        bg3.setGravity(5); // Gravity.RIGHT

        // TextView (textview3) - "ما الجديد؟"
        TextView textview3 = new TextView(context);
        textview3.setId(ViewIds.id.textview3);
        LinearLayout.LayoutParams pt3 = new LinearLayout.LayoutParams(-2, -2);
        pt3.setMargins(p5dp, p5dp, 0, p5dp);
        textview3.setLayoutParams(pt3);
        textview3.setText("ما الجديد؟ ");
        textview3.setTextSize(16f);
        textview3.setTypeface(null, Typeface.BOLD);
        textview3.setTextColor(Color.parseColor(""));
        bg3.addView(textview3);

        // ScrollView (vscroll1)
        ScrollView vscroll1 = new ScrollView(context);
        vscroll1.setId(ViewIds.id.vscroll1);
        // Wrapping the message in a ScrollView keeps a long server message from pushing the
        // buttons off screen.
        LinearLayout.LayoutParams pscroll = new LinearLayout.LayoutParams(-1, -2);
        vscroll1.setLayoutParams(pscroll);

        // TextView (whats_new) - رسالة الإصدار الجديد
        TextView whats_new = new TextView(context);
        whats_new.setId(ViewIds.id.whats_new);
        LinearLayout.LayoutParams pwhats = new LinearLayout.LayoutParams(-2, -2);
        pwhats.setMargins(p10dp, 0, p10dp, 0);
        whats_new.setLayoutParams(pwhats);
        // showDialog fills this with serverMsg.
        whats_new.setText(""); // سيتم تحديثه لاحقاً
        whats_new.setTextSize(14f);
        whats_new.setTypeface(null, Typeface.BOLD);
        whats_new.setTextColor(Color.BLACK);
        vscroll1.addView(whats_new); // إضافة whats_new إلى ScrollView

        bg3.addView(vscroll1); // إضافة ScrollView إلى bg3

        // TextView (now) - زر "تثبيت الآن"
        TextView now = new TextView(context);
        now.setId(ViewIds.id.now);
        // Both buttons have a fixed 45dp height and full width.
        LinearLayout.LayoutParams now_l = new LinearLayout.LayoutParams(-1, p45dp);
        now_l.setMargins(p10dp, p10dp, p10dp, p10dp);
        now.setLayoutParams(now_l);
        now.setPadding(p10dp, p10dp, p10dp, p10dp);
        now.setGravity(Gravity.CENTER);
        now.setText("تثبيت الآن");
        now.setTextSize(14f);
        now.setTypeface(null, Typeface.BOLD);
        now.setTextColor(Color.WHITE);
        // This color background is replaced in showDialog by _round_corner_and_ripple, because
        // setBackground overrides it.
        now.setBackgroundColor(Color.parseColor(""));
        bg3.addView(now);

        // TextView (later) - زر "لاحقًا"
        TextView later = new TextView(context);
        later.setId(ViewIds.id.later);
        LinearLayout.LayoutParams later_l = new LinearLayout.LayoutParams(-1, p45dp);
        later_l.setMargins(p10dp, p10dp, p10dp, p10dp);
        later.setLayoutParams(later_l);
        later.setPadding(p10dp, p10dp, p10dp, p10dp);
        later.setGravity(Gravity.CENTER);
        later.setText("");
        later.setTextSize(14f);
        later.setTextColor(Color.BLACK);
        // This background is also replaced later by the rounded ripple drawable from showDialog.
        later.setBackgroundColor(Color.parseColor(""));
        bg3.addView(later);

        bg.addView(bg3); // إضافة bg3 إلى bg العام

        // TextView (dev)
        TextView dev = new TextView(context);
        // The text and the click handler of this view are assigned in showDialog.
        dev.setId(ViewIds.id.dev);
        LinearLayout.LayoutParams pdev = new LinearLayout.LayoutParams(-1, -2);
        pdev.setMargins(0, p5dp, 0, 0);
        dev.setLayoutParams(pdev);
        dev.setPadding(p8dp, p2dp, p8dp, p8dp);
        dev.setTextSize(12f);
        dev.setTypeface(null, Typeface.BOLD);
        dev.setTextColor(Color.BLACK);
        dev.setGravity(Gravity.CENTER);
        bg.addView(dev);

        rootLayout.addView(bg); // إضافة bg إلى LinearLayout الجذر

        // findViewById on this root searches all of its descendants, which is how showDialog
        // reaches the nested views.
        return rootLayout;
    }

    // دالة لجلب بيانات التحديث من الخادم
    private void fetchServerData() {
        // Network access must stay off Android's main thread, so the request runs on a new Thread;
        // each call starts a fresh, unreferenced thread.
        new Thread(() -> {
            try {
                URL url = new URL("https://updates.example/main/update.db");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                InputStream in = conn.getInputStream();
                Scanner s = new Scanner(in).useDelimiter("");
                String jsonData = s.hasNext() ? s.next() : "";
                in.close();

                // الحصول على إصدار التطبيق المحلي
                String packageName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                PackageInfo info;
                try {
                    // versionName is part of PackageInfo whatever flags are passed; GET_ACTIVITIES
                    // only adds activity details.
                    info = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    app_version = info.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    // لا يمكن العثور على اسم الحزمة، سيتم ترك app_version فارغاً
                }

                // Malformed JSON throws here and goes to the outer catch, which shows the failure
                // toast instead of the dialog.
                JSONObject jsonObject = new JSONObject(jsonData);
                serverVersionName = jsonObject.optString("versionName", "");
                serverMsg = jsonObject.optString("Msg", "");
                serverDownloadLink = jsonObject.optString("downloadLink", "");

                // The check is plain string inequality, not ordering: local "2.4" against server
                // "2.3" still shows the update dialog.
                context.runOnUiThread(() -> {
                    if (!app_version.equals(serverVersionName)) {
                        showDialog();
                    }
                });

            } catch (Exception e) {
                // Any failure in the block, network or JSON, ends here; the Toast is posted to the
                // UI thread because it must be shown from the main looper.
                e.printStackTrace();
                context.runOnUiThread(() -> Toast.makeText(context, "فشل الاتصال بالسيرفر", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    // دالة لعرض نافذة التحديث
    private void showDialog() {
        // The dialog is created first so its window background can be made transparent and the
        // custom view attached before show().
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = createLayout(); // الحصول على الواجهة البرمجية
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // جعل خلفية النافذة شفافة
        }
        dialog.setView(dialogView);

        // الحصول على مراجع لعناصر الواجهة البرمجية
        LinearLayout bg = dialogView.findViewById(ViewIds.id.bg);
        TextView version = dialogView.findViewById(ViewIds.id.version);
        TextView whats_new = dialogView.findViewById(ViewIds.id.whats_new);
        TextView now = dialogView.findViewById(ViewIds.id.now);
        TextView later = dialogView.findViewById(ViewIds.id.later);
        TextView dev = dialogView.findViewById(ViewIds.id.dev);
        ImageView imgView = dialogView.findViewById(ViewIds.id.img);

        // تحديث النصوص بالقيم الديناميكية
        version.setText("الإصدار: " + serverVersionName);
        whats_new.setText(serverMsg);
        now.setText("تثبيت الآن");
        later.setText("");

        // الرابط الذي يفتحه العنصر dev (مرمّز بـ Base64 أربع مرات)
        String devLinkEncoded = "";
        // The link is passed through Base64.decode four times with flag 0 (DEFAULT), turning the
        // bytes back into a String before each next decode.
        String devLink = new String(Base64.decode(new String(Base64.decode(new String(Base64.decode(new String(Base64.decode(devLinkEncoded.getBytes(), 0)).getBytes(), 0)).getBytes(), 0)).getBytes(), 0));
        // The label text goes through the same four-step decode chain.
        dev.setText(new String(Base64.decode(new String(Base64.decode(new String(Base64.decode(new String(Base64.decode(new String().getBytes(), 0)).getBytes(), 0)).getBytes(), 0)).getBytes(), 0)));

        // تعيين OnClickListener للعنصر dev
        dev.setOnClickListener(v -> {
            try {
                youtube.setAction(Intent.ACTION_VIEW);
                youtube.setData(Uri.parse(devLink));
                context.startActivity(youtube);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "فشل فتح الرابط", Toast.LENGTH_SHORT).show();
            }
        });

        // تطبيق الزوايا الدائرية والتأثيرات على العناصر
        _round_corner_and_ripple(bg, 30.0, 0, "", false);
        _round_corner_and_ripple(now, 15.0, 10.0, "", true);
        _round_corner_and_ripple(later, 15.0, 0, "", true);

        // تحميل صورة التطبيق من مجلد الأصول (assets)
        try {
            InputStream ims = context.getAssets().open("");
            Bitmap bitmap = BitmapFactory.decodeStream(ims);
            imgView.setImageBitmap(bitmap);
            ims.close(); // يجب إغلاق InputStream بعد استخدامه
        } catch (IOException e) {
            e.printStackTrace();
        }

        // تعيين OnClickListener لزر "تثبيت الآن"
        now.setOnClickListener(v -> {
            intent_update.setAction(Intent.ACTION_VIEW);
            intent_update.setData(Uri.parse(serverDownloadLink));
            context.startActivity(intent_update);
        });

        // تعيين OnClickListener لزر "لاحقًا"
        later.setOnClickListener(v -> {
            dialog.dismiss(); // إغلاق النافذة
            context.finishAffinity(); // إغلاق التطبيق بالكامل
        });

        // Because the dialog is not cancelable and "later" ends the task, the dialog can only be
        // left through its two buttons.
        dialog.setCancelable(false); // لجعل النافذة غير قابلة للإلغاء بالنقر خارجها أو بزر الرجوع
        dialog.show(); // عرض النافذة
    }

    /**
     * Returns at once; the dialog appears asynchronously, and only when the versions differ. Each
     * call makes a new request.
     */
    public void show() {
        fetchServerData(); // بدء عملية جلب البيانات
    }

    // كلاس متداخل ثابت لإنشاء معرفات عرض جديدة (بديل لـ R.id)
    public static class ViewIds {
        /**
         * Each id is generated once, when the class is initialized, and is shared by every dialog
         * built afterwards.
         */
        public static class id {
            public static final int bg = View.generateViewId();
            public static final int bg2 = View.generateViewId();
            public static final int bg3 = View.generateViewId();
            public static final int linear2 = View.generateViewId();
            public static final int img = View.generateViewId();
            public static final int linear5 = View.generateViewId();
            public static final int text = View.generateViewId();
            public static final int version = View.generateViewId();
            public static final int textview3 = View.generateViewId();
            public static final int vscroll1 = View.generateViewId();
            public static final int whats_new = View.generateViewId();
            public static final int now = View.generateViewId();
            public static final int later = View.generateViewId();
            public static final int dev = View.generateViewId();
        }
    }
}
