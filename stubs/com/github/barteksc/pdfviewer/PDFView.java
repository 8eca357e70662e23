// Stand-in for the PDF viewer library, which no registry here serves. A renderer is not rebuilt:
// this View draws no pages. It opens the document, counts its pages, keeps the current page and
// night mode, and tells the listeners what the real viewer tells them.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.b.a.a.j.g;
import c.b.a.a.j.h;
import c.b.a.a.m.a_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private int currentPage;
    private int pageCount;
    private boolean nightMode;
    private h pageListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator b_2(a_2 source, String password) {
        return new Configurator(source);
    }

    public void jumpTo(int page, boolean withAnimation) {
        currentPage = page;
        if (pageListener != null) {
            pageListener.a(page, pageCount);
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public int getPageCount() {
        return pageCount;
    }

    public final class Configurator {
        private final a_2 source;
        public boolean k;
        public int e;
        public h b;
        public g c_4;
        public boolean f;
        public Object g;
        public c.b.a.a.l.a_2 h;

        Configurator(a_2 source) {
            this.source = source;
        }

        /** Loads the document: opens at the default page, or tells the page-error listener. */
        public void a() {
            String text;
            try (InputStream in = source.open(getContext())) {
                text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            } catch (IOException ex) {
                if (c_4 != null) {
                    c_4.a(e, ex);
                }
                return;
            }
            Matcher pages = PAGE.matcher(text);
            pageCount = 0;
            while (pages.find()) {
                pageCount++;
            }
            nightMode = k;
            pageListener = b;
            jumpTo(e, false);
        }
    }
}
