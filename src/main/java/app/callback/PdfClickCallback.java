/*
 * Receives the item whose view button was tapped in the list.
 */
package app.callback;

import app.model.PdfItem;

public interface PdfClickCallback {
    void onPdfSelected(PdfItem pdfItem);
}
