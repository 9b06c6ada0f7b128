/*
 * Shows the app's main grid of topics with a banner ad sized to the screen width. onCreate reads
 * the Name_Topic string array and builds the toolbar. It then creates the ad view inside a
 * container that stays hidden until an ad loads, and fills a two-column grid through CardAdapter.
 * A single tap on a card starts SecondActivty with the tapped position as the string extra
 * EXTRA_SESSION_ID, which that screen parses to choose its list. The lifecycle callbacks forward
 * pause, resume and destroy to the ad view.
 */
package com.welvofen.reasoning_quantitative_english;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class NewActivity extends AppCompatActivity {

    String[] topicNames;
    private ArrayList cardItems, cardTitles;
    // AdView reference
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Must run before loadAd, which sets the size, request and listener on the adView and
     * adContainer created here. The container starts GONE so that no empty space shows before a
     * banner arrives.
     */
    private void setupAdContainer() {
        adContainer = findViewById(R.id.ad_view_container);
        adContainer.setVisibility(View.GONE); // Hide initially
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        adContainer.addView(adView);
    }

    /**
     * The listener toggles the container: GONE when loading fails, VISIBLE once an ad has loaded.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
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

        // Converts pixels to density-independent pixels and truncates the result: a
        // 1080-pixel-wide screen at density 2.75 gives 392.7, which is stored as 392.
        int adWidth = (int) (widthPixels / density);

        // Return the recommended ad size based on the device's screen width
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void setupRecyclerView() {

        int[] colors = {R.drawable.understanding, R.drawable.understanding};


        final RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // The grid shows two cards per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);


        cardTitles = new ArrayList<>();
        cardItems = new ArrayList<>();

        // Each topic name becomes one card, in the array's order, so card position i maps to
        // topicNames[i].
        for (int i = 0; i < topicNames.length; i++) {
            cardTitles.add(topicNames[i]);
        }
        CardAdapter ca = new CardAdapter(cardTitles, colors, NewActivity.this);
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
                // The gesture detector sees every intercepted event but answers true only for the
                // event that completes a single tap, so drags and flings over a card start
                // nothing.
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);

                    Intent intent = new Intent(NewActivity.this, SecondActivty.class);
                    intent.putExtra("EXTRA_SESSION_ID", position + "");
                    startActivity(intent);
                }


                // Returning false never claims the gesture, which leaves scrolling to the
                // RecyclerView itself.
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


    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new);

        // Starts ad SDK initialization; the completion callback does nothing, and the ad load
        // below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Read before setupRecyclerView, which builds the cards from this array.
        topicNames = getResources().getStringArray(R.array.Name_Topic);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        // Initialize AdView and ad container
        setupAdContainer();

        // Load ad
        loadAd();

        setupRecyclerView();
    }


    @Override
    public void onDestroy() {
        // The null check covers an adView that was never created, for example when onCreate failed
        // before setupAdContainer ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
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
