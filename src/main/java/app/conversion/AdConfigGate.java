/*
 * Decides whether an ad placement, identified by key, may be shown, by combining a remote-config
 * string of the form "max,frequency" with per-placement counters kept in SharedPreferences.
 * shouldShow reads the activated config value first and falls back to the defaults cache. It then
 * caps shows per day and allows only every frequency-th view. onAdwShown and incrementViewCount
 * write the counters that shouldShow reads, so callers record shows and views through them. A
 * missing, empty or unparsable config value lets the ad show.
 */
package app.conversion;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;

import org.json.JSONException;

import config.AdConfig;
import app.config.RemoteConfigClient;
import app.configcache.ConfigSnapshot;
import app.configcache.ParameterHandler;
import app.core.AppInfo;
import app.strings.StringConcat;

public final class AdConfigGate {

    /**
     * Created at class load, so the AppInfo context must already be available when the class is
     * first touched.
     */
    public static final AdConfigGate instance = new AdConfigGate();

    public final SharedPreferences prefs;

    /**
     * Preferences file "fcg" holds, per key, last_<key>_show_time, day_<key>_p_times (shows today)
     * and day_<key>_v_times (views).
     */
    public AdConfigGate() {
        prefs = AppInfo.getContext(false).getSharedPreferences("fcg", Context.MODE_PRIVATE);
    }

    /**
     * Returns false only when ads are disabled, today's show count has reached max, or the view
     * count isn't a multiple of frequency.
     */
    public boolean shouldShow(String key) {
        if (!AdConfig.isEnabled()) {
            return false;
        }

        String value;
        // 获取配置
        RemoteConfigClient config = RemoteConfigLoader.getInstance().remoteConfig;
        ConfigSnapshot container;

        // 优先使用已激活的配置
        ParameterHandler handler = config.parameterHandler;
        ConfigSnapshot activated = ParameterHandler.getContainer(handler.activatedCache);
        String defaultValue = null;
        if (activated != null) {
            try {
                // getString throws when the key is absent, which leaves value null and sends
                // control to the defaults branch.
                value = activated.configs.getString(key);
            } catch (JSONException unused) {
                value = defaultValue;
            }
        } else {
            value = defaultValue;
        }
        // Reading an activated value queues one call per registered listener on the
        // handler's executor, while holding the listeners lock.
        if (value != null) {
            container = ParameterHandler.getContainer(handler.activatedCache);
            if (container != null) {
                synchronized (handler.listeners) {
                    for (BiConsumer consumer : (HashSet<BiConsumer>) handler.listeners) {
                        handler.executor.execute(() -> consumer.accept(key, container));
                    }
                }
            }
        } else {
            // 如果没有，使用默认值
            ConfigSnapshot defaults = ParameterHandler.getContainer(handler.defaultsCache);
            if (defaults != null) {
                try {
                    defaultValue = defaults.configs.getString(key);
                } catch (JSONException e) {
                }
            }

            // If neither cache has the key, the value becomes empty, and the method returns true
            // at the end.
            if (defaultValue == null) {
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", key));
                value = "";
            } else {
                value = defaultValue;
            }
        }
        // 进行解析
        if (!TextUtils.isEmpty(value)) {
            // Example: "3,2" allows 3 shows a day and passes on views 0, 2, 4 and so on.
            String[] parts = value.split(",");
            // 拆分失败，返回 true
            if (parts.length != 2) {
                return true;
            }
            try {
                int max = Integer.parseInt(parts[0]);
                // A max of -1 means no daily cap.
                if (max == -1) {
                    max = Integer.MAX_VALUE;
                }
                int frequency = Integer.parseInt(parts[1]);
                // Clamping to 1 keeps the modulo below from dividing by zero and lets every view
                // pass.
                if (frequency < 1) {
                    frequency = 1;
                }
                // 今日播放次数
                int times = 0;
                // The show count only counts if the last recorded show was today; otherwise it is
                // reset to 0 in storage.
                if (DateUtils.isToday(prefs.getLong("last_" + key + "_show_time", 0L))) {
                    times = prefs.getInt("day_" + key + "_p_times", 1);
                } else {
                    prefs.edit().putInt("day_" + key + "_p_times", 0).apply();
                }
                Log.i("mads", key + ", show:" + times + ", max:" + max);
                if (times < max) {
                    int viewTimes = prefs.getInt("day_" + key + "_v_times", 0);
                    // Example: with frequency 3, viewTimes 0, 3 and 6 give true, while 1, 2, 4 and
                    // 5 give false.
                    boolean show = (viewTimes % frequency == 0);
                    Log.i("mads", key + ", show:" + viewTimes + ", frequency:" + frequency + ", " + show);
                    return show;
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }

    /**
     * Counts a show of the placement today, the count that shouldShow caps per day.
     */
    public void onAdwShown(String key) {
        // The count restarts from 0 when the last show wasn't today, so the first show of a day
        // stores 1.
        int times = 0;
        if (DateUtils.isToday(prefs.getLong("last_" + key + "_show_time", 0L))) {
            times = prefs.getInt("day_" + key + "_p_times", 0);
        }
        prefs.edit().putLong("last_" + key + "_show_time", System.currentTimeMillis())
                .putInt("day_" + key + "_p_times", times + 1).apply();
    }

    public void incrementViewCount(String key) {
        // 更新次数
        SharedPreferences.Editor editor = prefs.edit();
        int viewTimes = prefs.getInt("day_" + key + "_v_times", 0);
        editor.putInt(StringConcat.join("day_", key, "_v_times"), viewTimes + 1);
        editor.apply();
    }
}
