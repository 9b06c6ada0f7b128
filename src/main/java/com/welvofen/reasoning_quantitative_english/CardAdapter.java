/*
 * Binds a list of titles into card rows for a RecyclerView. onCreateViewHolder inflates
 * card_row_view, and the inner holder looks up its title, number and image views once and applies
 * an asset font to the title. bindView then fills a row from items at the given position. The
 * holder class is non-static so that it can read the adapter's context to reach the assets.
 */
package com.welvofen.reasoning_quantitative_english;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    private final ArrayList items;
    private final int[] colors;
    private final Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindView(holder, position);
    }

    /**
     * The title comes from items.get(position) cast to CharSequence, so the list must hold strings
     * or other CharSequences. The number is one-based: position 0 shows "1". The image gets one of
     * five color resources, picked at random on every bind, so a row's color can change when it is
     * scrolled away and bound again.
     */
    public void bindView(CardViewHolder holder, @SuppressLint("RecyclerView") int position) {
        int[] colors = {R.color.colorSky, R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent, R.color.colorPrimaryBroun};
        int randomColor = new Random().nextInt(5);

        holder.titleView.setText((CharSequence) items.get(position));
        holder.imageView.setImageResource(colors[randomColor]);
        holder.numberView.setText(Integer.toString(position + 1));
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_row_view, parent, false);
        return new CardViewHolder(view);
    }

    public CardAdapter(ArrayList items, int[] colors, Context context) {
        super();
        this.items = items;
        this.colors = colors;
        this.context = context;
    }

    // Holds the views of one card row
    public class CardViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView numberView;
        private final ImageView imageView;

        public CardViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_First);
            numberView = itemView.findViewById(R.id.textNumber);
            // A new Typeface is read from assets/fonts/Asap-SemiBold.ttf for each holder that is
            // created.
            Typeface typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                    String.format(Locale.US, "fonts/%s", "Asap-SemiBold.ttf"));
            titleView.setTypeface(typeface);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

}
