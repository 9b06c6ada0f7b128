/*
 * Finds the launcher activity from the manifest and builds it through to visible. It then prints
 * the launcher's name, the toolbar title and one line per laid-out card, as number and title.
 */
package com.welvofen.reasoning_quantitative_english;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: runs the app from its launcher under Robolectric and prints what the
 * home screen shows. Run it by name (see README.md); it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by name from the launch intent; asSubclass throws ClassCastException
        // if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        // Runs work posted during setup, so the cards exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Launcher: " + launcher.getSimpleName());
        System.out.println("Toolbar: " + ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        RecyclerView cards = home.findViewById(R.id.card_recycler_view);
        // Only laid-out children are printed, so cards off the screen are not listed.
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView number = cards.getChildAt(i).findViewById(R.id.textNumber);
            TextView title = cards.getChildAt(i).findViewById(R.id.tv_First);
            System.out.println("Card " + number.getText() + ": " + title.getText());
        }
    }
}
