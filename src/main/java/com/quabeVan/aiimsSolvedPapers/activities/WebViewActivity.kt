package com.quabeVan.aiimsSolvedPapers.activities

import android.app.ProgressDialog
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.PdfWebViewClient
import com.quabeVan.aiimsSolvedPapers.R

/**
 * Shows the syllabus or the privacy policy, as the "syllabus_card" extra names it, from the app's
 * assets. The progress dialog shows until PdfWebViewClient sees the page finish.
 */
class WebViewActivity : AppCompatActivity() {

    lateinit var progressDialog: ProgressDialog
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Loading...")
        progressDialog.show()

        webView = findViewById(R.id.webView)
        webView.webViewClient = PdfWebViewClient(this)
        val page = if (intent.getStringExtra("syllabus_card") == "syllabus") "syllabus" else "privacy_policy"
        webView.loadUrl("file:///android_asset/$page.html")
    }
}
