/*
 * Ad view contract: prepare, report its id and extras, attach an Android View, release;
 * ReadyCallback hands back a ready view.
 */
package ads.component;

import android.view.View;

import java.util.Map;

public interface AdView extends Releasable {

    interface ReadyCallback {
        void onAdReady(AdView adView);
    }

    void prepare();

    String getAdId();

    void attachView(View view);

    Map<String, Object> getExtras();

    @Override
    void release();
}
