/*
 * Walks the screen chain as a user would. The launcher opens NewActivity, whose exam cards open
 * SecondActivty with the exam index. Those category cards open ChapterList with exam and category,
 * and ViewActivy shows a word group by index. Each test launches a screen through Screens, then
 * reads row texts or the intent a tap started. Extras are strings holding positions, and the last
 * test shows that screens built without them throw.
 */
package com.welvofen.reasoning_quantitative_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Home, categories, paper list and word list. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void homeFromTheLauncherShowsTheExamsAndOpensTheTappedOne() {
        // Resolved from the manifest, so this also checks which activity is the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(NewActivity.class.getName(), launch.getComponent().getClassName());
        NewActivity home = Robolectric.buildActivity(NewActivity.class, launch).setup().visible().get();
        // Runs work posted during setup, so rows are laid out before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(res.getString(R.string.app_name), ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        RecyclerView cards = home.findViewById(R.id.card_recycler_view);
        assertEquals(List.of("1", "2"), Screens.texts(cards, R.id.textNumber));
        assertEquals(List.of("KVS", "DSSSB"), Screens.texts(cards, R.id.tv_First));

        // Index 1 is the second card, DSSSB, and its position travels as the string "1".
        Screens.tap(cards, 1);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SecondActivty.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("EXTRA_SESSION_ID"));
    }

    @Test
    public void categoriesShowTheExamsTopicsAndOpenTheTappedOne() {
        RecyclerView kvs = Screens.launch(SecondActivty.class, "EXTRA_SESSION_ID", "0").findViewById(R.id.card_recycler_view);
        assertEquals(Arrays.asList(res.getStringArray(R.array.KVS_topic)), Screens.texts(kvs, R.id.tv_First));
        // texts reads only rows that are laid out, so these equalities also need every row to fit
        // on the test screen.
        assertEquals(List.of("1", "2", "3", "4", "5"), Screens.texts(kvs, R.id.textNumber));

        SecondActivty dsssb = Screens.launch(SecondActivty.class, "EXTRA_SESSION_ID", "1");
        RecyclerView cards = dsssb.findViewById(R.id.card_recycler_view);
        assertEquals(Arrays.asList(res.getStringArray(R.array.DSSSB_topic)), Screens.texts(cards, R.id.tv_First));
        assertEquals(9, Screens.texts(cards, R.id.textNumber).size());

        // Tapping DSSSB's third category gives exam "1" in EXTRA_SESSION and category "2" in
        // EXTRA_SESSION_ID.
        Screens.tap(cards, 2);
        Intent next = shadowOf(dsssb).getNextStartedActivity();
        assertEquals(ChapterList.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("EXTRA_SESSION"));
        assertEquals("2", next.getStringExtra("EXTRA_SESSION_ID"));
    }

    @Test
    public void paperListShowsTheCategorysPapersInPortrait() {
        ChapterList list = Screens.launch(ChapterList.class, "EXTRA_SESSION", "1", "EXTRA_SESSION_ID", "2");
        // Exam 1, category 2 is the same pair the tap above produced, here titled TGT 2014.
        assertEquals("TGT 2014", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle());
        assertEquals(Arrays.asList(res.getStringArray(R.array.DSSSBTGT2014)),
                Screens.texts(list.findViewById(R.id.card_recycler_view), R.id.tv_chapter));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, list.getRequestedOrientation());
    }

    @Test
    public void everyPaperListHasOneNamePerUrl() {
        // Category counts per exam, 5 for KVS and 9 for DSSSB as checked above; the loops open all
        // 14 lists.
        int[] categories = {5, 9};
        for (int session = 0; session < 2; session++) {
            for (int id = 0; id < categories[session]; id++) {
                ChapterList list = Screens.launch(ChapterList.class, "EXTRA_SESSION", "" + session, "EXTRA_SESSION_ID", "" + id);
                RecyclerView rows = list.findViewById(R.id.card_recycler_view);
                // getItemCount follows the names list, so this fails whenever a list's names and
                // pdfUrls differ in length.
                assertEquals("session " + session + " id " + id, list.pdfUrls.length, rows.getAdapter().getItemCount());
            }
        }
    }

    @Test
    public void wordListShowsTheChosenGroupNumberedAndNothingForAnUnknownOne() {
        RecyclerView words = Screens.launch(ViewActivy.class, "EXTRA_SESSION_ID", "3").findViewById(R.id.card_recycler_view);
        // Group 3 is expected to show the Aai_owe array, numbered from 1.
        String[] group = res.getStringArray(R.array.Aai_owe);
        assertEquals(group.length, words.getAdapter().getItemCount());
        assertEquals(List.of(group[0], group[1]), Screens.texts(words, R.id.tv_First).subList(0, 2));
        assertEquals(List.of("1", "2"), Screens.texts(words, R.id.textNumber).subList(0, 2));

        // Index 8 names no group, and the screen shows an empty list rather than failing.
        RecyclerView none = Screens.launch(ViewActivy.class, "EXTRA_SESSION_ID", "8").findViewById(R.id.card_recycler_view);
        assertEquals(0, none.getAdapter().getItemCount());
    }

    @Test
    public void screensWithoutTheirExtrasFailAsTheyState() {
        // Lacking EXTRA_SESSION_ID is enough for both screens to throw on create; the third case
        // has only EXTRA_SESSION.
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(SecondActivty.class).create());
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(ChapterList.class).create());
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(ChapterList.class,
                new Intent().putExtra("EXTRA_SESSION", "0")).create());
    }
}
