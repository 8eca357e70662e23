/*
 * Click handler for one list row's button: it pairs the adapter with that row's item and hands the
 * item to the adapter's callback.
 */
package app.adapter;

import android.view.View;

import app.model.PdfItem;

public final class PdfButtonClickListener implements View.OnClickListener {
    public final PdfListAdapter adapter;
    public final PdfItem pdfItem;

    @Override
    public final void onClick(View v) {
        adapter.clickCallback.onPdfSelected(this.pdfItem);
    }

    public PdfButtonClickListener(PdfListAdapter listAdapter, PdfItem pdfItem) {
        this.adapter = listAdapter;
        this.pdfItem = pdfItem;
    }
}
