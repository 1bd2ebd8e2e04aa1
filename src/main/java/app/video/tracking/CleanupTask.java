/*
 * Runnable that runs one of two deferred teardowns, chosen by kind: finishing a MessageChannel's
 * ad session, or releasing a holder's web view.
 */
package app.video.tracking;

import web.WebViewHolder;

public final class CleanupTask implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // Kind 0 expects a MessageChannel target, and every other kind casts the target to
        // WebViewHolder, so a kind that does not match its target throws ClassCastException.
        switch (this.kind) {
            case 0: {
                MessageChannel channel = (MessageChannel) this.target;
                channel.adSession.finish();
                channel.adSession = null;
                channel.adEvents = null;
                MessageChannel.logger.debug("Finished OMSDK Ad Session.");
                return;
            }
            default: {
                WebViewHolder holder = (WebViewHolder) this.target;
                com.yahoo.ads.webview.MraidWebView webView = holder.webView;
                // The null check makes running again a no-op once the view has been released and
                // cleared.
                if (webView != null) {
                    webView.release();
                    holder.webView = null;
                }
                return;
            }
        }
    }

    public CleanupTask(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
