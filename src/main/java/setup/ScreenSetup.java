/*
 * One static helper that any activity calls with itself to pin its orientation; it holds no state.
 */
package setup;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Screen settings shared by the list screens.
 */
public class ScreenSetup {

    /**
     * Keeps the activity in portrait.
     */
    public static void apply(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
