/*
 * Runs a local ExamPaperServer over a temporary folder for each test and publishes its base URL in
 * the stubs.server property. Both are cleared afterwards. Papers are written with Screens.pdf
 * either into the app's private files, as kept copies, or under the served folder at the path a
 * paper URL names, to be fetched. The list tests watch the delete controls and the intent a tap
 * starts. The reader tests watch PdfViewActivity load pages, delete a file that is no PDF, and
 * keep URL fetches in a test4 folder that back empties.
 */
package com.welvofen.reasoning_quantitative_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import examserver.ExamPaperServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Open, keep, delete and read papers, fetched from a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class PapersTest {

    /**
     * Path under the served root of the first paper in exam 0, category 0, whose kept name is "TGT
     * English.pdf".
     */
    private static final String TGT_ENGLISH = "Server_Data/KVS/TGT/TGT English.pdf";

    @Rule
    public TemporaryFolder served = new TemporaryFolder();
    private ExamPaperServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new ExamPaperServer(served.getRoot());
        // Set before any screen is launched and cleared after, so no test sees another's server.
        System.setProperty("stubs.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("stubs.server");
        server.stop();
    }

    private RecyclerView rows(ChapterList list) {
        return list.findViewById(R.id.card_recycler_view);
    }

    private View deleteControl(ChapterList list, int row) {
        return rows(list).getChildAt(row).findViewById(R.id.btn_delete);
    }

    @Test
    public void aKeptPaperOpensFromTheDevice() throws Exception {
        File kept = Screens.pdf(app.getFileStreamPath("TGT English.pdf"), 1, false);
        ChapterList list = Screens.launch(ChapterList.class, "EXTRA_SESSION", "0", "EXTRA_SESSION_ID", "0");
        // Row 0 has a kept copy and shows delete; row 1 has none and hides it.
        assertEquals(View.VISIBLE, deleteControl(list, 0).getVisibility());
        assertEquals(View.GONE, deleteControl(list, 1).getVisibility());

        // performClick calls the row's listener directly, unlike the touch events Screens.tap
        // sends.
        rows(list).getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("FILE", open.getStringExtra("Check"));
        assertEquals(kept.getPath(), open.getStringExtra("Path"));
        assertEquals("TGT English", open.getStringExtra("FileName"));
    }

    @Test
    public void aPaperNotKeptIsFetchedKeptAndOpened() throws Exception {
        Screens.pdf(new File(served.getRoot(), TGT_ENGLISH), 1, false);
        ChapterList list = Screens.launch(ChapterList.class, "EXTRA_SESSION", "0", "EXTRA_SESSION_ID", "0");

        rows(list).getChildAt(0).performClick();
        // The fetch runs off the main thread, so the test polls until the reader has been started.
        Screens.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent open = shadowOf(list).getNextStartedActivity();
        File kept = app.getFileStreamPath("TGT English.pdf");
        assertTrue(kept.isFile());
        assertEquals("FILE", open.getStringExtra("Check"));
        assertEquals(kept.getPath(), open.getStringExtra("Path"));
        // The delete control shows only once the list has been rebuilt, so this waits as well.
        Screens.waitFor(() -> deleteControl(list, 0).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPaperThatCannotBeFetchedIsToastedAndNotKept() throws Exception {
        ChapterList list = Screens.launch(ChapterList.class, "EXTRA_SESSION", "0", "EXTRA_SESSION_ID", "0");

        // Row 1, TGT Mathematics, is never served, so its fetch fails; the toast carries the name
        // with %20 for the space.
        rows(list).getChildAt(1).performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("TGT%20Mathematics.pdf"));
        assertFalse(app.getFileStreamPath("TGT Mathematics.pdf").exists());
        // Null means no screen was started for the failed paper.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void deletingAKeptPaperRemovesItAndItsControl() throws Exception {
        File kept = Screens.pdf(app.getFileStreamPath("TGT English.pdf"), 1, false);
        ChapterList list = Screens.launch(ChapterList.class, "EXTRA_SESSION", "0", "EXTRA_SESSION_ID", "0");

        deleteControl(list, 0).performClick();
        // Checked at once, so the file must be removed during the click itself.
        assertFalse(kept.exists());
        Screens.waitFor(() -> deleteControl(list, 0).getVisibility() == View.GONE);
    }

    private PdfViewActivity read(String check, String path) {
        return Screens.launch(PdfViewActivity.class, "Check", check, "Path", path, "FileName", "Paper");
    }

    @Test
    public void aFileWithAnOutlineLoadsAllItsPages() throws Exception {
        // Three pages and an outline of one chapter holding one section, matched by the checks
        // below.
        File paper = Screens.pdf(app.getFileStreamPath("paper.pdf"), 3, true);
        PDFView pdf = read("FILE", paper.getPath()).findViewById(R.id.pdfView);

        Screens.waitFor(() -> pdf.getPageCount() == 3);
        assertEquals(1, pdf.getTableOfContents().size());
        assertTrue(pdf.getTableOfContents().get(0).hasChildren());
        assertEquals(1, pdf.getTableOfContents().get(0).getChildren().size());
    }

    @Test
    public void aFileThatIsNoPdfIsDeletedAndTheScreenCloses() throws Exception {
        File paper = app.getFileStreamPath("broken.pdf");
        // Plain text under a .pdf name, so the reader fails to load it.
        Files.writeString(paper.toPath(), "not a pdf");
        PdfViewActivity reader = read("FILE", paper.getPath());

        // Loading happens off the main thread; the reader ends by finishing itself.
        Screens.waitFor(reader::isFinishing);
        assertFalse(paper.exists());
        assertEquals("ERROR : Download Again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUrlIsFetchedIntoTest4AndShownAndBackEmptiesTest4() throws Exception {
        // Served with three pages, so a page count of 3 shows the fetched copy is what was loaded.
        Screens.pdf(new File(served.getRoot(), TGT_ENGLISH), 3, false);
        // The fetch reports on the main looper, which create() leaves paused, so the bar shows until then.
        ActivityController<PdfViewActivity> controller = Robolectric.buildActivity(PdfViewActivity.class,
                Screens.intent("Check", "URL", "Path", "https://exam-archive.example/" + TGT_ENGLISH)).create();
        PdfViewActivity reader = controller.get();
        View bar = reader.findViewById(R.id.pb_pdf);
        PDFView pdf = reader.findViewById(R.id.pdfView);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The rest of the lifecycle runs only after the bar has been seen visible.
        controller.start().postCreate(null).resume().visible();

        Screens.waitFor(() -> pdf.getPageCount() == 3);
        assertEquals(View.GONE, bar.getVisibility());
        // URL fetches are kept in a test4 folder of the app's files, under the URL's last segment.
        File test4 = new File(app.getFilesDir(), "test4");
        assertTrue(new File(test4, "TGT English.pdf").isFile());

        // Back must empty test4, leaving the folder itself, and finish the reader.
        reader.onBackPressed();
        assertEquals(0, test4.listFiles().length);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void aUrlThatCannotBeFetchedIsToastedAndHidesTheBar() throws Exception {
        // Nothing is served in this test, so the fetch fails.
        PdfViewActivity reader = read("URL", "https://exam-archive.example/" + TGT_ENGLISH);

        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("TGT%20English.pdf"));
        assertEquals(View.GONE, reader.findViewById(R.id.pb_pdf).getVisibility());
    }
}
