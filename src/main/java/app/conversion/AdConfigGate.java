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

/**
 * Decides per placement key whether an ad may show. It uses a remote "max,frequency" string and
 * per-day counters kept in the "fcg" preferences.
 */
public final class AdConfigGate {

    public static final AdConfigGate instance = new AdConfigGate();

    public final SharedPreferences prefs;

    public AdConfigGate() {
        prefs = AppInfo.getContext(false).getSharedPreferences("fcg", Context.MODE_PRIVATE);
    }

    /**
     * Activated config wins over defaults. A missing, empty, malformed or unparsable value always
     * allows showing.
     */
    public boolean shouldShow(String str) {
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
                value = activated.configs.getString(str);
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
                        handler.executor.execute(() -> consumer.accept(str, container));
                    }
                }
            }
        } else {
            // 如果没有，使用默认值
            ConfigSnapshot defaults = ParameterHandler.getContainer(handler.defaultsCache);
            if (defaults != null) {
                try {
                    defaultValue = defaults.configs.getString(str);
                } catch (JSONException e) {
                }
            }

            if (defaultValue == null) {
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", str));
                // With no value in either cache the value becomes empty, which falls through to
                // showing.
                value = "";
            } else {
                value = defaultValue;
            }
        }
        // 进行解析
        if (!TextUtils.isEmpty(value)) {
            String[] strs = value.split(",");
            // 拆分失败，返回 true
            if (strs.length != 2) {
                return true;
            }
            try {
                // Example "3,2": at most 3 per day, shown when the view count is 0, 2, 4 and so
                // on. A max of -1 removes the daily cap.
                int max = Integer.parseInt(strs[0]);
                if (max == -1) {
                    max = Integer.MAX_VALUE;
                }
                int c = Integer.parseInt(strs[1]);
                // Clamped so the modulo below never divides by zero.
                if (c < 1) {
                    c = 1;
                }
                // 今日播放次数
                int times = 0;
                // A missing timestamp reads as 0, the epoch, which is never today, so the daily
                // counter is reset.
                if (DateUtils.isToday(prefs.getLong("last_" + str + "_show_time", 0L))) {
                    times = prefs.getInt("day_" + str + "_p_times", 1);
                } else {
                    prefs.edit().putInt("day_" + str + "_p_times", 0).apply();
                }
                Log.i("mads", str + ", show:" + times + ", max:" + max);
                if (times < max) {
                    // This count is never reset by date here; only its remainder by the frequency
                    // matters.
                    int play_times = prefs.getInt("day_" + str + "_v_times", 0);
                    boolean show = (play_times % c == 0);
                    Log.i("mads", str + ", show:" + play_times + ", frequency:" + c + ", " + show);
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
    public void onAdwShown(String str) {
        int times = 0;
        if (DateUtils.isToday(prefs.getLong("last_" + str + "_show_time", 0L))) {
            times = prefs.getInt("day_" + str + "_p_times", 0);
        }
        prefs.edit().putLong("last_" + str + "_show_time", System.currentTimeMillis())
                .putInt("day_" + str + "_p_times", times + 1).apply();
    }

    /**
     * Adds one to the view counter that shouldShow tests against the frequency.
     */
    public void incrementViewCount(String str) {
        // 更新次数
        SharedPreferences.Editor editor = prefs.edit();
        int p_times = prefs.getInt("day_" + str + "_v_times", 0);
        editor.putInt(StringConcat.join("day_", str, "_v_times"), p_times + 1);
        editor.apply();
    }
}
