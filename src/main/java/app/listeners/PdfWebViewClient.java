package app.listeners;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.quabeVan.aiimsSolvedPapers.activities.WebViewActivity;

import e.j.b.b_2;

/**
 * Hides the activity's progress dialog once a page finishes and reports load errors as a short
 * toast.
 */
public final class PdfWebViewClient extends WebViewClient {
    public final WebViewActivity webViewActivity;

    @Override
    public void onPageFinished(WebView view, String url) {
        if (view == null) { b_2.e("view"); throw null; }
        if (url == null) { b_2.e("url"); throw null;}
        ProgressDialog progressDialog = webViewActivity.progressDialog;
        // The dialog is dismissed only while it is showing, because a page finish can occur more
        // than once.
        if (progressDialog.isShowing()) {
            webViewActivity.progressDialog.dismiss();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (view == null) { b_2.e("view"); throw null; }
        if (description == null) { b_2.e("description"); throw null;}
        if (failingUrl == null) { b_2.e("failingUrl"); throw null;}
        Toast.makeText(webViewActivity, "Error:" + description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        if (view == null) { b_2.e("view"); throw null; }
        if (url == null) { b_2.e("url"); throw null;}

        // Every link loads in this same WebView, and returning true keeps the link from being
        // passed to another app.
        view.loadUrl(url);
        return true;
    }

    public PdfWebViewClient(WebViewActivity activity) {
        this.webViewActivity = activity;
    }
}
