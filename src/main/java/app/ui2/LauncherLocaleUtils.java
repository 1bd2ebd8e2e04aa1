/*
 * Finds the launcher icon resource id and applies the app's chosen locale, taken from
 * AnalyticsHelper, to a Context.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import app.analytics.AnalyticsHelper;
import app.telemetry.StringUtils;

/**
 * 统一处理 launcher icon 和 locale 相关逻辑
 */
public final class LauncherLocaleUtils {

    /**
     * 获取 icon resource id
     */
    public static int getLauncherIconRes(Context context) {
        // The lookup tries round mipmap, round drawable, plain mipmap, then plain drawable; a
        // result of 0 moves on to the next, and 0 comes back if all four give 0.
        int id = StringUtils.getResourceId(context, "mipmap", "ic_launcher_round");
        if (id == 0) {
            id = StringUtils.getResourceId(context, "drawable", "ic_launcher_round");
            if (id == 0) {
                id = StringUtils.getResourceId(context, "mipmap", "ic_launcher");
                if (id == 0) {
                    id = StringUtils.getResourceId(context, "drawable", "ic_launcher");
                }
            }
        }
        return id;
    }

    /**
     * 更新 context，未设置 locale 时返回 null
     */
    public static Context wrapContextWithLocale(Context base) {
        // Both a null base and an unset locale return null, so callers must handle null.
        if (base == null) {
            return null;
        }

        Locale locale = AnalyticsHelper.getInstance().locale;
        if (locale == null) {
            return null;
        } else {
            Resources resources = base.getResources();
            Configuration configuration = resources.getConfiguration();
            // From API 24 the locale is set through a LocaleList; older versions set the single
            // locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList localeList = new LocaleList(locale);
                configuration.setLocales(localeList);
            } else {
                configuration.locale = locale;
            }

            // From API 25 a new context is returned; below that the base resources are updated in
            // place and base itself is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                return base.createConfigurationContext(configuration);
            } else {
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                return base;
            }
        }
    }

}
