/*
 * Immutable value holding one list entry: a serial number, a topic title, a PDF title and a
 * solution page number, with equality and hashing over all four fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class PdfItem {
    // This class is a POJO class.

    @Override
    public final String toString() {
        return "PdfItemClass(srNum=" + this.srNum + ", topicTitle=" + this.topicTitle + ", pdfTitle=" + this.pdfTitle + ", solPageNum=" + this.solPageNum + ")";
    }

    @Override
    public final int hashCode() {
        String no = this.srNum;
        // A null string counts as 0, so with all three strings null and solPageNum 5 the hash is
        // 5.
        int hash = no != null ? no.hashCode() : 0;
        int result = hash * 31;
        String text = this.topicTitle;
        hash = text != null ? text.hashCode() : 0;
        int combined = (result + hash) * 31;
        text = this.pdfTitle;
        hash = text != null ? text.hashCode() : 0;
        // Each step multiplies by 31 before adding the next field, so the order of the fields
        // changes the result.
        return (combined + hash) * 31 + this.solPageNum;
    }

    @Override
    public final boolean equals(Object other) {
        // The same object is equal at once; otherwise the other object must be a PdfItem matching
        // every field, with nulls compared null-safely, which keeps equals consistent with
        // hashCode.
        if (this != other) {
            if (other instanceof PdfItem) {
                PdfItem item = (PdfItem)other;
                if (Intrinsics.areEqual(this.srNum, item.srNum) && Intrinsics.areEqual(this.topicTitle, item.topicTitle) && Intrinsics.areEqual(this.pdfTitle, item.pdfTitle) && this.solPageNum == item.solPageNum) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final String srNum;
    public final String topicTitle;
    public final String pdfTitle;
    public final int solPageNum;

    public PdfItem(String srNum, String topicTitle, String pdfTitle, int solPageNum) {
        this.srNum = srNum;
        this.topicTitle = topicTitle;
        this.pdfTitle = pdfTitle;
        this.solPageNum = solPageNum;
    }
}
