/*
 * Shows a list of model sets in a RecyclerView, one card per entry of the models list.
 * onCreateViewHolder inflates a card and builds a MyViewHolder, whose views are filled by
 * ButterKnife and which prepares a press animation on the card. onBindViewHolder then copies one
 * ModelSetData into those views, hiding each optional row whose value is missing, and attaches new
 * click and touch listeners for that entry. The list is only read, by position and size.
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

import com.talsalin.ixtevio.Modal.ModelSetData;
import com.talsalin.ixtevio.R;

import app.ixtevio.callbacks.listeners.ModelSetSelectListener;
import app.listeners.ModelSetClickListener;
import app.listeners.ModelSetTouchListener;

import java.util.List;

public class ModelSetListAdapter extends RecyclerView.Adapter {

    public final List<ModelSetData> models;
    public final ModelSetSelectListener listener;

    public ModelSetListAdapter(List<ModelSetData> models, ModelSetSelectListener listener) {
        this.models = models;
        this.listener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view itself; parent is passed
        // so the root's layout params are resolved.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.model_set_list_item, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final ModelSetData model = models.get(position);
        int bestPercentage;
        String releaseDate;
        String subtitle;
        String author;


        myViewHolder.title.setText(model.getTitle());
        // Both branches set a colour, so a recycled card that last showed a disabled set does not
        // keep grey text.
        if (!model.isEnabled()) {
            myViewHolder.title.setTextColor(Color.GRAY);
        } else {
            myViewHolder.title.setTextColor(Color.parseColor("#ff5f9a"));
        }

        releaseDate = model.getReleaseDate();
        // Each optional row is made visible or gone on every bind, not only when a value exists,
        // because holders are reused across positions; a null value hides the whole container.
        if (releaseDate != null) {
            myViewHolder.dateText.setText(releaseDate);
            myViewHolder.dateLayout.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.dateLayout.setVisibility(View.GONE);
        }

        author = model.getAuthor();
        if (author != null) {
            myViewHolder.author.setText(author);
            myViewHolder.authorLayout.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.authorLayout.setVisibility(View.GONE);
        }

        subtitle = model.getSubTitle();
        if (subtitle != null) {
            myViewHolder.subTitleText.setText(subtitle);
            myViewHolder.subTitleText.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.subTitleText.setVisibility(View.GONE);
        }

        bestPercentage = model.getBestPercentage();

        // Only a positive best score is shown: 73 displays as "73", while 0 or a negative value
        // hides the score row.
        if (bestPercentage > 0) {
            myViewHolder.scoreLayout.setVisibility(View.VISIBLE);
            myViewHolder.scoreText.setText(String.valueOf(bestPercentage));
        } else {
            myViewHolder.scoreLayout.setVisibility(View.GONE);
        }

        // New listeners are made on each bind so they hold this position's model and release date
        // rather than those of an earlier bind of the same holder.
        myViewHolder.cardView.setOnClickListener(new ModelSetClickListener(myViewHolder, model, releaseDate));
        myViewHolder.cardView.setOnTouchListener(new ModelSetTouchListener(myViewHolder));
    }






    @Override
    public int getItemCount() {
        return models.size();

    }

    /**
     * Inner rather than static, so each holder reaches its adapter through the adapter field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardLayout)
        public CardView cardView;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.authorLayout)
        public LinearLayout authorLayout;

        @BindView(R.id.author)
        public TextView author;

        @BindView(R.id.subTitleText)
        public TextView subTitleText;

        @BindView(R.id.score)
        public LinearLayout scoreLayout;

        @BindView(R.id.scoreText)
        public TextView scoreText;

        @BindView(R.id.date)
        public LinearLayout dateLayout;

        @BindView(R.id.dateText)
        public TextView dateText;


        public AnimatorSet animatorSet;
        public final ModelSetListAdapter adapter = ModelSetListAdapter.this;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding has to come first: the animators below target cardView, which is null until
            // bound.
            ButterKnife.bind(this, itemView);

            animatorSet = new AnimatorSet();
            // Each axis shrinks to 98% over 400 ms, then REVERSE with one repeat brings it back,
            // so one run lasts 800 ms and ends at full size.
            ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(cardView, "scaleX", 0.98f);
            scaleDownX.setDuration(400);
            scaleDownX.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleDownX.setRepeatMode(ValueAnimator.REVERSE);
            scaleDownX.setRepeatCount(1);

            ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(cardView, "scaleY", 0.98f);
            scaleDownY.setDuration(400);
            scaleDownY.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleDownY.setRepeatMode(ValueAnimator.REVERSE);
            scaleDownY.setRepeatCount(1);

            // Built once per holder and not started here; when the set is started, the X and Y
            // scales run in step.
            animatorSet.playTogether(scaleDownX, scaleDownY);


        }
    }
}
