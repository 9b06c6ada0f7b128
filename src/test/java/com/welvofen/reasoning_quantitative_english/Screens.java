/*
 * Test helpers that start screens the way the app does and then read or act on them. intent and
 * launch turn name-value strings into extras and start a resumed, visible activity with its posted
 * work run. tap, texts and waitFor act on laid-out rows, or poll while other threads work. pdf
 * writes real PDF files for the fetch and reader tests.
 */
package com.welvofen.reasoning_quantitative_english;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: starting a screen laid out, a real tap, reading rows, waiting, making a PDF. */
class Screens {

    /** An intent with these extras, given as name, value, name, value... */
    static Intent intent(String... extras) {
        Intent intent = new Intent();
        // Extras must come in pairs: ("a", "1", "b") reads past the end and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    static <T extends Activity> T launch(Class<T> type, String... extras) {
        // setup runs create through resume, and visible attaches the window so views are laid out
        // before anything reads them.
        T activity = Robolectric.buildActivity(type, intent(extras)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A single tap, a down and an up, over the card at this position. */
    static void tap(RecyclerView list, int position) {
        // Null, and so a NullPointerException below, if that position is not laid out.
        View card = list.getLayoutManager().findViewByPosition(position);
        // The card's left and top are relative to the list, the coordinates the list's own touch
        // events use.
        float x = card.getLeft() + card.getWidth() / 2f;
        float y = card.getTop() + card.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same down time and 50 ms later, short enough to count as a tap rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The text of the view with this id in each shown row, in order. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only child views are read, so rows never laid out are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Runs the main looper until the condition holds, for work on other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after ten seconds, and the final assert then fails.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping lets background threads advance between looper runs.
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Writes a PDF of this many pages; with an outline, one chapter node holding one section node. */
    static File pdf(File file, int pages, boolean outline) throws Exception {
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            if (outline) {
                PDDocumentOutline root = new PDDocumentOutline();
                PDOutlineItem chapter = new PDOutlineItem();
                chapter.setTitle("Chapter");
                // The section node has no title; only the chapter is named.
                chapter.addLast(new PDOutlineItem());
                root.addLast(chapter);
                document.getDocumentCatalog().setDocumentOutline(root);
            }
            document.save(file);
        }
        return file;
    }
}
