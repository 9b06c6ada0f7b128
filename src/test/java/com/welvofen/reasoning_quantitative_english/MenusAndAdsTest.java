/*
 * Drives the toolbar menus of the categories and paper-list screens the way a tap would, then
 * reads the intent each choice started. Rate must ask for the market scheme with exact flags, and
 * fall back to the http listing once only a browser can answer. Share must send the https listing
 * as text, and the disclaimer must open and close. The banner checks rely on the ad stub failing
 * every load on the main looper, and assert that the home and categories containers end hidden
 * once that failure is delivered.
 */
package com.welvofen.reasoning_quantitative_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Rate, share and disclaimer from the screens' menus, and the banner ads. */
@RunWith(RobolectricTestRunner.class)
public class MenusAndAdsTest {

    private static final String PACKAGE = "com.welvofen.reasoning_quantitative_english";
    private static final String STORE_PAGE = "play.google.com/store/apps/details?id=" + PACKAGE;

    /** Chooses an item of the screen's options menu, as a user does. */
    private static Intent choose(Activity screen, int item) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        // Menu handlers may post work, so the looper runs it before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // This pops the intent, so each call to choose sees only what its own menu item started.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertRates(Activity screen) {
        Intent market = choose(screen, R.id.rateus);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), market.getData());
        // Compared whole, so adding any other flag to the market intent fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT, market.getFlags());

        // Now only a browser is installed, so nothing handles market://.
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
        http.addCategory(Intent.CATEGORY_DEFAULT);
        http.addDataScheme("http");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(browser, http);
        // With this set, Robolectric throws ActivityNotFoundException for an intent that no
        // registered activity matches. The market intent then fails, and the catch in AppActions
        // starts the http one, which the browser's filter above resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = choose(screen, R.id.rateus);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("http://" + STORE_PAGE), web.getData());
    }

    private static void assertShares(Activity screen) {
        Intent share = choose(screen, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the ending is checked, so the wording before the link may change freely.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://" + STORE_PAGE));
    }

    @Test
    public void categoriesRateTheAppInTheStoreOrOnTheWeb() {
        assertRates(Screens.launch(SecondActivty.class, "EXTRA_SESSION_ID", "0"));
    }

    @Test
    public void paperListRatesTheAppInTheStoreOrOnTheWeb() {
        assertRates(Screens.launch(ChapterList.class, "EXTRA_SESSION", "0", "EXTRA_SESSION_ID", "0"));
    }

    @Test
    public void categoriesShareTheStoreLink() {
        assertShares(Screens.launch(SecondActivty.class, "EXTRA_SESSION_ID", "0"));
    }

    @Test
    public void paperListSharesTheStoreLink() {
        assertShares(Screens.launch(ChapterList.class, "EXTRA_SESSION", "0", "EXTRA_SESSION_ID", "0"));
    }

    @Test
    public void disclaimerShowsAndOkClosesIt() {
        choose(Screens.launch(SecondActivty.class, "EXTRA_SESSION_ID", "0"), R.id.Disclaimer);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Disclaimer!!", shadowOf(dialog).getTitle());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static FrameLayout bannerOf(Activity screen) {
        FrameLayout container = screen.findViewById(R.id.ad_view_container);
        // The screen is expected to put the AdView first in its container.
        assertTrue(container.getChildAt(0) instanceof AdView);
        return container;
    }

    /** The banner's load is reported on the main looper, which create() leaves paused. */
    private static void assertBannerEndsHidden(Class<? extends Activity> screen, String... extras) {
        FrameLayout container = bannerOf(Robolectric.buildActivity(screen, Screens.intent(extras)).create().get());
        // Made visible here, so a later GONE can only come from the failed load.
        container.setVisibility(View.VISIBLE);
        // Now the posted failure is delivered, after which the container must be GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void bannersThatFailToLoadEndHidden() {
        assertBannerEndsHidden(NewActivity.class);
        assertBannerEndsHidden(SecondActivty.class, "EXTRA_SESSION_ID", "1");
        // For the reader screen only the banner's presence is checked, not that it hides.
        bannerOf(Screens.launch(PdfViewActivity.class, "Check", "ASSET", "Path", "none.pdf", "FileName", "None"));
    }
}
