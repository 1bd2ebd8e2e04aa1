package app.ui3

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.AppInfo
import java.net.URISyntaxException

class UrlOverrideWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Without a view there is no context to start an activity from, so the WebView loads the
        // URL itself.
        if (view == null) {
            return false
        }
        // A request with no URL is also left to the WebView.
        val url = request?.url?.toString() ?: return false
        val context = view.context
        val canOpen = when {
            url.startsWith("mailto:") -> {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(url)
                }
                // canOpen holds whatever canResolve returns for each scheme.
                AppInfo.canResolve(context, intent, -1)
            }
            // These payment schemes are handed to an external app with ACTION_VIEW.
            url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi/startApp?") -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                AppInfo.canResolve(context, intent, -1)
            }
            url.contains("platformapi") && url.contains("startapp") -> {
                // Parsed as an intent: URI. Only the browsable category is added. A malformed one is
                // left to the WebView.
                val intent = try { Intent.parseUri(url, Intent.URI_INTENT_SCHEME) } catch (e: URISyntaxException) { return false }
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Intents parsed from web content must not target explicit components
                intent.component = null
                intent.selector = null
                AppInfo.canResolve(context, intent, -1)
            }
            else -> false
        }
        // True means this client handled the URL. False lets the WebView load it.
        return canOpen
    }
}
