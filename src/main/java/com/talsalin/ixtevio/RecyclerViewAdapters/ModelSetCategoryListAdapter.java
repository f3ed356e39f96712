/*
 * Shows model-set categories as cards in a RecyclerView. The holder binds its views and builds a
 * press animation once. onBindViewHolder then fills the card from the item at the position: it
 * colors the title by the enabled flag, shows optional text only when present, and attaches fresh
 * click and touch listeners that receive the holder and item. Because holders are recycled, every
 * branch sets color, text or visibility in both directions.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.ixtevio.Modal.ModelSetCategoryData;
import com.talsalin.ixtevio.R;

import app.ixtevio.callbacks.listeners.ModelSetCategoryCallback;
import app.listeners.ModelCategoryTouchListener;
import app.listeners.ModelCategoryClickListener;

import java.util.List;

public class ModelSetCategoryListAdapter extends RecyclerView.Adapter<ModelSetCategoryListAdapter.MyViewHolder> {

    public final List<ModelSetCategoryData> items;
    public final ModelSetCategoryCallback listener;

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.cardLayout) public CardView cardView;
        @BindView(R.id.title) public TextView title;
        @BindView(R.id.setNumber) public TextView setNumber;
        @BindView(R.id.contentProvider) public TextView contentProvider;
        @BindView(R.id.priceLayout)
        public LinearLayout priceLayout;
        @BindView(R.id.packageName)
        public TextView packageName;


        public AnimatorSet animatorSet;
        public final ModelSetCategoryListAdapter adapter = ModelSetCategoryListAdapter.this;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Prepared but not started here; when played, it scales the card to 98% over 400 ms
            // and back over another 400 ms.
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

    /**
     * Keeps the caller's list by reference and never copies it.
     */
    public ModelSetCategoryListAdapter(List<ModelSetCategoryData> items, ModelSetCategoryCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_set_category_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelSetCategoryData item = items.get(position);

        holder.title.setText(item.getTitle());

        // Both branches set a color, so a recycled holder does not keep the gray of a disabled
        // item; enabled titles get the fixed color #ff5f9a.
        if(!item.isEnabled())
        {
            holder.title.setTextColor(Color.GRAY);
        }
        else
        {
            holder.title.setTextColor(Color.parseColor("#ff5f9a"));
        }

        // Hidden on every bind whatever the item holds, so no price row shows for any item.
        holder.priceLayout.setVisibility(View.GONE);

        Integer setNo = item.getNumSets();
        // With no set count the text is cleared, so a recycled holder shows no number from a
        // previous item.
        if(setNo != null)
        {
            // For example, numSets 12 shows "12"; String.valueOf unboxes the Integer.
            holder.setNumber.setText(String.valueOf(setNo));
        }
        else
        {
            holder.setNumber.setText("");
        }

        String contentProvider = item.getContentProvider();
        // A null provider hides the view without clearing its text; the next item with a provider
        // sets the text and shows it again, and the package name below follows the same rule.
        if(contentProvider != null)
        {
            holder.contentProvider.setText(contentProvider);
            holder.contentProvider.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.contentProvider.setVisibility(View.GONE);
        }

        String packageName = item.getPackageName();
        if(packageName != null)
        {
            holder.packageName.setText(packageName);
            holder.packageName.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.packageName.setVisibility(View.GONE);
        }
        // New listeners on each bind replace those from the holder's previous item, so clicks act
        // on the item now shown.
        holder.cardView.setOnClickListener(new ModelCategoryClickListener(holder, item));

        holder.cardView.setOnTouchListener(new ModelCategoryTouchListener(holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
