/*
 * Declares the contract for a mutable ad configuration object. It has typed getters and setters, a
 * key/value path through update, putPair and lookup, lifecycle calls initialize(Context) and
 * reset(), and post(Runnable) for handing off work. Storage and threading are left to
 * implementers.
 */
package app.ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.Rxi;
import com.google.android.gms.internal.ads.oeO;

import org.json.JSONObject;

public interface AdConfig {

    String getAdUnit();

    oeO getAdRequestInfo();

    Rxi getResult();

    oeO getAdResponse();

    void setDelay(long l);

    void setCount(int i);

    JSONObject getJsonConfig();

    void setTimestamp(long l);

    void setState(int i);

    void update(String key, String value, boolean z);

    void setEnabled(boolean z);

    void setName(String name);

    void setSource(String key);

    void setCookie(String cookie);

    void setLanguage(String language);

    void putPair(String key, String value);

    long getCreatedTime();

    void setLevel(int level);

    int getSize();

    void setFlags(int flags);

    String getPackageName();

    void setDebugMode(boolean mode);

    String lookup(String key);

    boolean isClosed();

    void setReady(boolean ready);

    boolean isFirstRun();

    void setAppId(String id);

    void setVisible(boolean visible);

    boolean isLoaded();

    long getDuration();

    int getIndex();

    void reset();

    void setLastUpdate(long timestamp);

    void initialize(Context context);

    String getToken();

    long getTime();

    /**
     * DisplayCutoutHandler passes a '|'-joined list of cutout rectangles here, or an empty string
     * when the insets report no cutout.
     */
    void setCutoutInfo(String info);

    boolean isEnabled();

    /**
     * DisplayCutoutHandler only records cutout info, and only installs its insets listener, while
     * this returns null.
     */
    String getAppVersion();

    void post(Runnable runnable);

    String getUrl();

    int getVersion();
}
