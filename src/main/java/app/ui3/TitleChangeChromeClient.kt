/*
 * Forwards each page title the WebView reports to an optional listener; with a null listener,
 * titles are dropped.
 */
package app.ui3

import android.webkit.WebChromeClient
import android.webkit.WebView

class TitleChangeChromeClient(private val titleListener: ((WebView?, String?) -> Unit)?) :
    WebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        titleListener?.invoke(view, title)
    }
}
