/*
 * Shows HomeItem entries as colored cards in a RecyclerView. onCreateViewHolder inflates a card
 * and builds a MyViewHolder, which binds the card's views and prepares a press animation once.
 * onBindViewHolder then fills those views from the item at the position and attaches fresh click
 * and touch listeners that receive the holder.
 */
package com.talsalin.ixtevio.RecyclerViewAdapters;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.ixtevio.Modal.HomeItem;
import com.talsalin.ixtevio.R;

import app.ixtevio.callbacks.listeners.HomeItemCallback;
import app.listeners.HomeItemClickListener;
import app.listeners.HomeItemTouchListener;

import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter<HomeItemAdapter.MyViewHolder> {

    /**
     * The caller's list itself, not a copy; after changing it, the caller must notify the adapter
     * before RecyclerView shows the change.
     */
    public final List<HomeItem> items;

    public final HomeItemCallback listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final HomeItemAdapter adapter = HomeItemAdapter.this;

        @BindView(R.id.cardView) public CardView cardView;
        @BindView(R.id.image) public ImageView imageView;
        @BindView(R.id.titleEng) public TextView titleEng;
        @BindView(R.id.titleKorean) public TextView titleKorean;

        public AnimatorSet animatorSet;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Built once per holder and not started here; when played, it shrinks the card to 98%
            // over 400 ms, and the one reversed repeat grows it back, for 800 ms in all.
            animatorSet = new AnimatorSet();
            final ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(cardView, "scaleX", 0.98f);
            objectAnimatorX.setDuration(400);
            objectAnimatorX.setInterpolator(new AccelerateDecelerateInterpolator());
            objectAnimatorX.setRepeatMode(ValueAnimator.REVERSE);
            objectAnimatorX.setRepeatCount(1);

            final ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(cardView, "scaleY", 0.98f);
            objectAnimatorY.setDuration(400);
            objectAnimatorY.setInterpolator(new AccelerateDecelerateInterpolator());
            objectAnimatorY.setRepeatMode(ValueAnimator.REVERSE);
            objectAnimatorY.setRepeatCount(1);

            animatorSet.playTogether(objectAnimatorX, objectAnimatorY);

        }
    }


    public HomeItemAdapter(List<HomeItem> items, HomeItemCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HomeItem item = items.get(position);

        // Color.parseColor throws IllegalArgumentException for a code it cannot read, so every
        // item needs a valid code such as #RRGGBB.
        holder.cardView.setCardBackgroundColor(Color.parseColor(item.getBackgroundColorCode()));
        holder.imageView.setImageResource(item.getItemImage());
        holder.titleEng.setText(item.getTitleEng());
        holder.titleKorean.setText(item.getTitleKorean());

        // New listeners on every bind replace the old ones, so a recycled holder never acts on the
        // item it showed before.
        holder.cardView.setOnClickListener(new HomeItemClickListener(holder, item));

        holder.cardView.setOnTouchListener(new HomeItemTouchListener(holder));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
