package mraid;

import android.app.Activity;
import android.content.MutableContextWrapper;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.yahoo.ads.webview.MRAIDExpandedActivity;
import com.yahoo.ads.webview.b_2;

import views.ViewUtils;

public final class ViewStateTask implements Runnable {
    public final b_2.d_2 bridge;
    public final int action;

    public ViewStateTask(b_2.d_2 bridge, int action) {
        this.action=action;
        this.bridge = bridge;
    }

    @Override
    public void run() {
        switch (this.action) {
            default:
                b_2.d_2 bridge = this.bridge;
                if (TextUtils.equals("loading", bridge.this$0.t.c)) {
                    return;
                }

                b_2 webView = bridge.this$0;

                if (webView.r) {
                    webView.t.j("hidden");
                } else if (TextUtils.equals("expanded", webView.t.c)
                        || TextUtils.equals("resized", bridge.this$0.t.c)) {
                    if (TextUtils.equals("expanded", bridge.this$0.t.c)) {
                        Activity activity = ViewUtils.getActivity(bridge.this$0);

                        if (activity instanceof MRAIDExpandedActivity) {
                            activity.finish();
                        }

                        b_2 webView1 = bridge.this$0;
                        if (webView1 instanceof b_2.g_2) {
                            ((b_2.g_2) webView1).J
                                    .j();
                        }
                    }
                    
                    b_2 webView2 = bridge.this$0;
                    if (webView2.C != null) {
                        if (TextUtils.equals("resized", webView2.t.c)) {
                            this.bridge.d();
                        }

                        ViewUtils.removeFromParent(bridge.this$0);
                        Activity activity = ViewUtils.getActivity(webView2.C);

                        if (activity != null) {
                            ((MutableContextWrapper) bridge.this$0.getContext()).setBaseContext(activity);
                            b_2 webView4 = bridge.this$0;

                            PointF f = webView4.F;
                            if (f != null) {
                                webView4.setTranslationX(f.x);
                                bridge.this$0.setTranslationY(bridge.this$0.F.y);
                            }
                            b_2 webView5 = bridge.this$0;
                            ViewGroup b = webView5.C;
                            b.addView(webView5, webView5.D);

                        }

                        b_2 webView3 = bridge.this$0;
                        webView3.C = null;
                        webView3.E = null;
                        webView3.D = null;
                        webView3.F=  null;
                    }

                    bridge.this$0.t.j("default");
                }

                bridge.this$0.v.setVisibility(View.GONE);
                b_2 webView5 = bridge.this$0;
                if (!(webView5 instanceof b_2.g_2)) {
                    webView5.getWebViewListener().close();
                }
                return;
            case 0:
                bridge = this.bridge;
                ViewUtils.removeFromParent(bridge.this$0);

                Activity activity = ViewUtils.getActivity(bridge.this$0);
                if (activity instanceof MRAIDExpandedActivity) {
                    activity.finish();
                }
                webView = bridge.this$0;

                if (!(webView instanceof b_2.g_2)) {
                    webView.getWebViewListener().a();
                }
        } // end switch
    }
}
