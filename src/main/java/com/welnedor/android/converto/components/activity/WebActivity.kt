/*
 * Shows a page in a WebView whose URL, title and theme flag come from the launching intent. The
 * toolbar's navigation button and the back key both step back through the page history first, and
 * close the screen only when no history is left.
 */
package com.welnedor.android.converto.components.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import app.ui3.LocaleAwareActivity
import app.ui3.TitleChangeChromeClient
import app.ui3.UrlOverrideWebViewClient
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

open class WebActivity : LocaleAwareActivity(R.layout.activity_web) {

    /**
     * Looked up on first use rather than at construction, when the activity has no view hierarchy
     * yet.
     */
    private val webViewHolder: WebView by lazy {
        findViewById<WebView>(R.id.web_view)
    }

    private val titleView: TextView by lazy {
        findViewById<TextView>(R.id.web_title)
    }

    fun getWebView() = webViewHolder


    override fun onBackPressed() {
        if (getWebView()?.canGoBack() == true) {
            getWebView().goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        // Falls back to the light background when the extra is missing.
        val isDarkTheme = intent.getBooleanExtra("isDarkTheme", false)

        titleView.text = title

        getWebView().settings.apply {
            javaScriptEnabled = true
            defaultTextEncodingName = Charsets.UTF_8.name()
            setAllowFileAccess(true)
            setAppCacheEnabled(true)
            domStorageEnabled = true
            databaseEnabled = true
        }


        val background = ResourcesCompat.getColor(
            resources,
            if (isDarkTheme) {
                android.R.color.background_dark
            } else {
                android.R.color.background_light
            },
            theme
        )

        getWebView().setBackgroundColor(background)

        // The title from the intent wins. The page's own title fills the header only when the
        // intent gave none or an empty one.
        getWebView().webChromeClient = TitleChangeChromeClient { view, title ->
            if (titleView.text.isNullOrEmpty()) {
                titleView.text = title
            }
        }

        getWebView().webViewClient = UrlOverrideWebViewClient()

        // A missing "url" extra throws here and ends onCreate.
        getWebView().loadUrl(url!!)

    }


}
