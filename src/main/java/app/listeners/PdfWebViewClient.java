/*
 * Drives page loading for WebViewActivity: it dismisses the activity's progress dialog when a page
 * finishes, shows a short toast on a load error, and keeps followed links inside the same WebView.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.quabeVan.aiimsSolvedPapers.activities.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PdfWebViewClient extends WebViewClient {
    public final WebViewActivity webViewActivity;

    @Override
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        ProgressDialog progressDialog = webViewActivity.progressDialog;
        // A page can finish more than once, as after a redirect, so dismiss runs only while the
        // dialog is still showing.
        if (progressDialog.isShowing()) {
            webViewActivity.progressDialog.dismiss();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
        Toast.makeText(webViewActivity, "Error:" + description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");

        // Loading the URL here and returning true keeps navigation in this WebView instead of
        // handing the link to another app.
        view.loadUrl(url);
        return true;
    }

    public PdfWebViewClient(WebViewActivity activity) {
        this.webViewActivity = activity;
    }
}
