/*
 * Carries out MRAID unload or close on a bridge, chosen by action. Action 0 unloads: it detaches
 * the web view, finishes an expanded activity and reports onUnload. Any other action closes. An
 * interstitial becomes hidden. An expanded or resized ad is put back into its saved parent with
 * its saved layout params and translation, and its state returns to default. The close control is
 * then hidden and the listener's close is called. Two-part web views skip the listener call in
 * both paths.
 */
package mraid;

import android.app.Activity;
import android.content.MutableContextWrapper;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.yahoo.ads.webview.MRAIDExpandedActivity;
import com.yahoo.ads.webview.MraidWebView;

import views.ViewUtils;

public final class ViewStateTask implements Runnable {
    public final MraidWebView.MraidBridge bridge;
    public final int action;

    public ViewStateTask(MraidWebView.MraidBridge bridge, int action) {
        this.action=action;
        this.bridge = bridge;
    }

    @Override
    public void run() {
        switch (this.action) {
            default:
                MraidWebView.MraidBridge bridge = this.bridge;
                // Close does nothing while the ad is still loading.
                if (TextUtils.equals("loading", bridge.webView.bridge.state)) {
                    return;
                }

                MraidWebView webView = bridge.webView;

                // Interstitials only switch to hidden; the restore steps below run only for
                // non-interstitial ads that are expanded or resized.
                if (webView.interstitial) {
                    webView.bridge.setState("hidden");
                } else if (TextUtils.equals("expanded", webView.bridge.state)
                        || TextUtils.equals("resized", bridge.webView.bridge.state)) {
                    // An expanded ad shows in an MRAIDExpandedActivity, so that activity is
                    // finished. For a two-part view, the first web view is also told that the
                    // expansion closed.
                    if (TextUtils.equals("expanded", bridge.webView.bridge.state)) {
                        Activity activity = ViewUtils.getActivity(bridge.webView);

                        if (activity instanceof MRAIDExpandedActivity) {
                            activity.finish();
                        }

                        MraidWebView webView1 = bridge.webView;
                        if (webView1 instanceof MraidWebView.TwoPartWebView) {
                            ((MraidWebView.TwoPartWebView) webView1).firstWebView
                                    .onExpansionClosed();
                        }
                    }
                    
                    MraidWebView webView2 = bridge.webView;
                    // Without a saved originalParent the restore is skipped, but the state still
                    // returns to default below.
                    if (webView2.originalParent != null) {
                        // The resize is undone while the state still reads resized, since
                        // setState("default") only runs later.
                        if (TextUtils.equals("resized", webView2.bridge.state)) {
                            this.bridge.undoResize();
                        }

                        ViewUtils.removeFromParent(bridge.webView);
                        Activity activity = ViewUtils.getActivity(webView2.originalParent);

                        // The view's context is a MutableContextWrapper, and it is rebased onto
                        // the original parent's activity before the view is re-added. If no
                        // activity is found, the view stays detached.
                        if (activity != null) {
                            ((MutableContextWrapper) bridge.webView.getContext()).setBaseContext(activity);
                            MraidWebView webView4 = bridge.webView;

                            PointF translation = webView4.originalTranslation;
                            if (translation != null) {
                                webView4.setTranslationX(translation.x);
                                bridge.webView.setTranslationY(bridge.webView.originalTranslation.y);
                            }
                            MraidWebView webView5 = bridge.webView;
                            ViewGroup parent = webView5.originalParent;
                            // Re-added with the saved layout params so it takes back its former
                            // size and position in that parent.
                            parent.addView(webView5, webView5.originalLayoutParams);

                        }

                        // The saved originals are cleared even when re-adding was skipped, so
                        // stale values are not reused on a later call.
                        MraidWebView webView3 = bridge.webView;
                        webView3.originalParent = null;
                        webView3.E = null;
                        webView3.originalLayoutParams = null;
                        webView3.originalTranslation=  null;
                    }

                    bridge.webView.bridge.setState("default");
                }

                // Hidden on every close that gets past the loading check, interstitials included.
                bridge.webView.closeControl.setVisibility(View.GONE);
                MraidWebView webView5 = bridge.webView;
                if (!(webView5 instanceof MraidWebView.TwoPartWebView)) {
                    webView5.getWebViewListener().close();
                }
                return;
            case 0:
                bridge = this.bridge;
                ViewUtils.removeFromParent(bridge.webView);

                // If the view was showing in an expanded activity, that activity is finished too.
                Activity activity = ViewUtils.getActivity(bridge.webView);
                if (activity instanceof MRAIDExpandedActivity) {
                    activity.finish();
                }
                webView = bridge.webView;

                // Two-part web views do not send onUnload from here.
                if (!(webView instanceof MraidWebView.TwoPartWebView)) {
                    webView.getWebViewListener().onUnload();
                }
        } // end switch
    }
}
