/*
 * Sends the user to this app's store listing, to rate it or as a link to share, from the activity
 * passed in, keeping no state. rateApp tries the market scheme and, if no activity handles it,
 * opens the same listing over http. shareApp puts the https listing URL in a plain-text
 * ACTION_SEND. Both name the listing by the caller's package.
 */
package common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * The rate and share menu actions, for screens that have no methods of their own for them.
 */
public class AppActions {

    public static void rateApp(Activity activity) {
        // Tries the store app's market scheme first and falls back to the web page when no app
        // handles it.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // No history keeps the store screen out of the back stack; the other two flags open it as
        // a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void shareApp(Activity activity) {
        String app_url = activity.getApplicationContext().getPackageName();
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Improve Reasoning Quantitative and English By This App,Must Install : " + "https://play.google.com/store/apps/details?id=" + app_url);
        sharingIntent.setType("text/plain");
        activity.startActivity(sharingIntent);
    }
}
