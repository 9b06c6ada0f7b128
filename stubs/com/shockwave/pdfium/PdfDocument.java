// Stand-in for pdfium-android's PdfDocument (the native PDF renderer is not run here): an open document,
// parsed by PDFBox, with its info, outline nodes and page links.
package com.shockwave.pdfium;

import android.graphics.RectF;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.util.List;

public class PdfDocument {

    final PDDocument document;

    PdfDocument(PDDocument document) {
        this.document = document;
    }

    /** The document's information dictionary, as the file gives it. */
    public static class Meta {

        /**
         * Only title and author here; the library's Meta also holds subject, keywords, creator,
         * producer and dates.
         */
        public final String title;
        public final String author;

        Meta(String title, String author) {
            this.title = title;
            this.author = author;
        }
    }

    /** One outline node. */
    public static class Bookmark {

        /**
         * Children only; the library's Bookmark also has a title and a page index.
         */
        private final List<Bookmark> children;

        Bookmark(List<Bookmark> children) {
            this.children = children;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public List<Bookmark> getChildren() {
            return children;
        }
    }

    /** A link on a page: to a page of this document or to a URI. */
    public static class Link {

        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
