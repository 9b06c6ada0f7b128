/*
 * Shows a second-level, three-column grid of topics chosen by the position tapped on the previous
 * screen, with a banner ad and a menu for rating, sharing and a disclaimer. onCreate parses the
 * "EXTRA_SESSION_ID" string extra into sessionType and loads the topic string arrays. It then sets
 * up the hidden ad container and the ad load, and builds the grid. sessionType 0 lists KVS_topic,
 * and any other value lists DSSSB_topic. A single tap starts ChapterList with both the sessionType
 * and the tapped position as string extras.
 */
package com.welvofen.reasoning_quantitative_english;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Objects;

public class SecondActivty extends AppCompatActivity {

    String[] oneWordTopics, kvsTopics, dsssbTopics;
    int[] colors;
    /**
     * The position tapped on the previous screen; onCreate sets it before setupRecyclerView reads
     * it.
     */
    int sessionType;
    private ArrayList cardItems, cardTitles;
    // AdView reference
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Must run before loadAd; the container starts GONE and only the listener set in loadAd makes
     * it visible.
     */
    private void setupAdContainer() {
        adContainer = findViewById(R.id.ad_view_container);
        adContainer.setVisibility(View.GONE); // Hide initially
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        adContainer.addView(adView);
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // Switches the container to GONE on a failed load and to VISIBLE once an ad arrives, so
        // space is used only when a banner exists.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("TAG", "FailedToLoad");
                adContainer.setVisibility(View.GONE); // Hide if ad fails to load
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("TAG", "AdLoad");
                adContainer.setVisibility(View.VISIBLE); // Show when ad loads successfully
            }
        });
    }

    // Determine the screen width (less decorations) to use for the ad width.
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixel width divided by density, truncated to whole dp: 1440 pixels at density 3.5 gives
        // 411.4, which is passed as 411.
        int adWidth = (int) (widthPixels / density);

        // Return the recommended ad size based on the device's screen width
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void setupRecyclerView() {


        final RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // Three cards per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mLayoutManager);


        cardTitles = new ArrayList<>();
        cardItems = new ArrayList<>();

        // Only 0 selects KVS_topic; any other number, such as 1 or 5, selects DSSSB_topic.
        if (sessionType == 0) {
            for (int i = 0; i < kvsTopics.length; i++) {
                cardTitles.add(kvsTopics[i]);

            }
        } else {
            for (int i = 0; i < dsssbTopics.length; i++) {
                cardTitles.add(dsssbTopics[i]);

            }
        }
        CardAdapter ca = new CardAdapter(cardTitles, colors, SecondActivty.this);
        recyclerView.setAdapter(ca);

        /*########################################################
         * Recycler view item click listener
         ##########################################################*/
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            final GestureDetector gestureDetector = new GestureDetector(getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // The detector returns true only for the event that ends a single tap, so
                // scrolling over a card opens nothing; returning false below keeps the
                // RecyclerView in charge of scrolling.
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);

                    Intent intent = new Intent(SecondActivty.this, ChapterList.class);
                    // ChapterList receives both values as strings: sessionType 0 and the third
                    // card give "0" and "2".
                    intent.putExtra("EXTRA_SESSION", sessionType + "");
                    intent.putExtra("EXTRA_SESSION_ID", position + "");
                    startActivity(intent);
                }


                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });


    }

    public void showDisclaimer() {
        // The dialog is cancelable, so the back button closes it as well as the OK button.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("Disclaimer!!");
        dialog.setMessage("This app is designed only for education purpose,is not the owner of book/notes/pdf/ or other Reading material.and neither has been created nor scanned.everything is" +
                " available on internet free of cost,there are more than thousand side and apps are providing this. \n" +
                "we just collect it and convert into app that's it." +
                "if in any way it violates the law or there is a problem please mail us at-\n" +
                "support@mail.example");
        dialog.setCancelable(true);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK!",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialog.dismiss();
                    }
                });


        dialog.show();

    }

    public void rateApp() {
        // The store app's market URI is tried first; if no activity can handle it,
        // ActivityNotFoundException sends the user to the web store page instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack once the user leaves it, and
        // MULTIPLE_TASK with NEW_DOCUMENT opens it as its own task instead of on top of this one.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void shareApp() {
        String app_url = getApplicationContext().getPackageName();
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        // The shared text ends with a store link built from this package name.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Improve Reasoning Quantitative and English By This App,Must Install : " + "https://play.google.com/store/apps/details?id=" + app_url);
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);

    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView adds content; the flag
        // hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//full screen
        // Reuses NewActivity's layout, so the same ids are found for the toolbar, the ad container
        // and the card grid.
        setContentView(R.layout.activity_new);

        MobileAds.initialize(this, initializationStatus -> {
        });


        String sessionId = getIntent().getStringExtra("EXTRA_SESSION_ID");
        // requireNonNull throws if the extra is missing, and parseInt throws NumberFormatException
        // for text that is not a whole number, such as "abc", so a bad launch fails here before
        // the lists are loaded.
        sessionType = Integer.parseInt(Objects.requireNonNull(sessionId));


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);


        oneWordTopics = getResources().getStringArray(R.array.OneWord_Hindi);
        kvsTopics = getResources().getStringArray(R.array.KVS_topic);
        // These arrays must be loaded before setupRecyclerView, which reads kvsTopics or
        // dsssbTopics.
        dsssbTopics = getResources().getStringArray(R.array.DSSSB_topic);


        // Initialize AdView and ad container
        setupAdContainer();

        // Load ad
        loadAd();

        setupRecyclerView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == R.id.rateus) {
            rateApp();
            return true;
        }
        if (itemId == R.id.share) {
            shareApp();
            return true;
        }
        // The disclaimer is handled here along with rate and share; any other item goes to the
        // superclass.
        if (itemId == R.id.Disclaimer) {
            showDisclaimer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pause and resume are forwarded to the banner so that it follows the activity's
        // foreground state.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
