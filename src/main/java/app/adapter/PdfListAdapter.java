/*
 * Shows a list of PdfItem rows in a RecyclerView: onCreateViewHolder inflates a row and wraps it
 * in PdfViewHolder, onBindViewHolder fills in the title and wires up the button, and getItemCount
 * sizes the list. The item list and the click callback are shared with each row's listener, so a
 * button tap reaches the callback with that row's item.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.PdfClickCallback;
import app.model.PdfItem;

import com.quabeVan.aiimsSolvedPapers.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PdfListAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference, not copied, so the caller's later changes show up only after
     * the adapter is notified.
     */
    public final ArrayList<PdfItem> pdfItems;
    public final PdfClickCallback clickCallback;

    public static final class PdfViewHolder extends RecyclerView.ViewHolder {
        public final TextView pdfName;
        public final Button viewPdfButton;

        public PdfViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.pdfName);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.pdfName)");
            pdfName = (TextView)findViewById;
            View findViewById2 = itemView.findViewById(R.id.viewPdf);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.viewPdf)");
            viewPdfButton = (Button)findViewById2;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PdfItem pdfItem = this.pdfItems.get(position);
        Intrinsics.checkNotNullExpressionValue(pdfItem, "pdfListItem[position]");
        // The cast holds because onCreateViewHolder only ever returns a PdfViewHolder.
        PdfViewHolder viewHolder = (PdfViewHolder)holder;
        // For srNum "3" and topicTitle "Anatomy" the row reads "3. Anatomy"; a null field prints
        // as "null".
        viewHolder.pdfName.setText(pdfItem.srNum + ". " + pdfItem.topicTitle);
        // A new listener on every bind stops a recycled row from firing with the item it showed
        // before.
        viewHolder.viewPdfButton.setOnClickListener(new PdfButtonClickListener(this, pdfItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new PdfViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.pdfItems.size();
    }

    public PdfListAdapter(Context context, ArrayList<PdfItem> pdfListItem, PdfClickCallback clickCallback) {
        super();
        Intrinsics.checkNotNullParameter(pdfListItem, "pdfListItem");
        this.pdfItems = pdfListItem;
        this.clickCallback = clickCallback;
    }
}
