/*
 * Shows a single-column list of entries chosen by a number passed in the "EXTRA_SESSION_ID" string
 * extra. onCreate parses that number into sessionType and loads eight string arrays.
 * setupRecyclerView then copies the array matching sessionType into the adapter's titles. Unlike
 * the other screens, it sets up no toolbar, ad or menu, and a tap only works out the tapped
 * position.
 */
package com.welvofen.reasoning_quantitative_english;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ViewActivy extends AppCompatActivity {

    String[] aOneWordTopics, eeOweTopics, uuOweTopics, aaiOweTopics, kOweTopics, khOweTopics, ghOweTopics, gOweTopics;
    int[] colors;
    /**
     * Expected to be 0 to 7; any other value matches no branch below and leaves the list empty.
     */
    int sessionType;
    private ArrayList cardItems, cardTitles;

    private void setupRecyclerView() {


        final RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // A GridLayoutManager with one column lays the cards out like a vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);


        cardTitles = new ArrayList<>();
        cardItems = new ArrayList<>();

        // The checks are separate ifs, but at most one can match because sessionType holds a
        // single value. Note the mapping at the end: 6 selects G_owe and 7 selects Gh_owe, which
        // differs from the order of the field declarations.
        if (sessionType == 0) {
            for (int i = 0; i < aOneWordTopics.length; i++) {
                cardTitles.add(aOneWordTopics[i]);

            }

        }
        if (sessionType == 1) {
            for (int i = 0; i < eeOweTopics.length; i++) {
                cardTitles.add(eeOweTopics[i]);

            }

        }
        if (sessionType == 2) {
            for (int i = 0; i < uuOweTopics.length; i++) {
                cardTitles.add(uuOweTopics[i]);

            }

        }
        if (sessionType == 3) {
            for (int i = 0; i < aaiOweTopics.length; i++) {
                cardTitles.add(aaiOweTopics[i]);

            }

        }
        if (sessionType == 4) {
            for (int i = 0; i < kOweTopics.length; i++) {
                cardTitles.add(kOweTopics[i]);

            }

        }
        if (sessionType == 5) {
            for (int i = 0; i < khOweTopics.length; i++) {
                cardTitles.add(khOweTopics[i]);

            }

        }
        if (sessionType == 6) {
            for (int i = 0; i < gOweTopics.length; i++) {
                cardTitles.add(gOweTopics[i]);

            }

        }
        if (sessionType == 7) {
            for (int i = 0; i < ghOweTopics.length; i++) {
                cardTitles.add(ghOweTopics[i]);

            }

        }
        // CardAdapter numbers each entry from 1, so entry i of the chosen array shows as i + 1.
        CardAdapter ca = new CardAdapter(cardTitles, colors, ViewActivy.this);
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
                // Only a single tap over a card gets past this check; the position is computed,
                // but nothing is started. Returning false leaves scrolling to the RecyclerView.
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);


        String sessionId = getIntent().getStringExtra("EXTRA_SESSION_ID");
        // parseInt throws NumberFormatException if the extra is missing or is not a whole number,
        // so the screen cannot open without a valid number.
        sessionType = Integer.parseInt(sessionId);


        // All eight arrays are loaded even though only one is shown, and they must be in place
        // before setupRecyclerView runs.
        aOneWordTopics = getResources().getStringArray(R.array.A_OneWord);
        eeOweTopics = getResources().getStringArray(R.array.E_ee_Owe);
        uuOweTopics = getResources().getStringArray(R.array.Uu_Owe);
        aaiOweTopics = getResources().getStringArray(R.array.Aai_owe);
        kOweTopics = getResources().getStringArray(R.array.K_owe);
        khOweTopics = getResources().getStringArray(R.array.Kh_owe);
        gOweTopics = getResources().getStringArray(R.array.G_owe);
        ghOweTopics = getResources().getStringArray(R.array.Gh_owe);
        setupRecyclerView();
    }

}
