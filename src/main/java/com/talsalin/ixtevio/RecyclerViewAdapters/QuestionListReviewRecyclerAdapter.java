/*
 * Shows a read-only review list of quiz questions in a RecyclerView, one row for each
 * QuestionData. onCreateViewHolder inflates the row layout and builds a MyViewHolder, which binds
 * its views through ButterKnife and prepares two radio tint lists; onBindViewHolder then fills
 * that holder from the question at the given position. Category rows show only bold heading text.
 * Other rows show a number and four disabled option buttons with optional images, and when both a
 * selected and a correct id exist, the chosen option is tinted by whether it matches and the
 * correct option is checked too. Because holders are recycled, each bind resets the text, style,
 * checks, tints and images that an earlier question may have set.
 */
package com.talsalin.ixtevio.RecyclerViewAdapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.ixtevio.Modal.OptionData;
import com.talsalin.ixtevio.Modal.QuestionData;
import com.talsalin.ixtevio.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.listeners.QuestionReviewImageClickListener;
import app.listeners.QuestionReviewOptionOneImageClickListener;
import app.listeners.QuestionReviewOptionTwoImageClickListener;
import app.listeners.QuestionReviewOptionThreeImageClickListener;
import app.listeners.QuestionReviewOptionFourImageClickListener;
import app.ixtevio.callbacks.listeners.QuestionSelectListener;

import java.util.List;

public class QuestionListReviewRecyclerAdapter extends RecyclerView.Adapter<QuestionListReviewRecyclerAdapter.MyViewHolder> {

    /**
     * Read on every count and bind, so it must not be null, since getItemCount calls size on it
     * directly; setQuestionData replaces it as a whole.
     */
    public List<QuestionData> questionList;
    public final QuestionSelectListener itemListener;

    public QuestionListReviewRecyclerAdapter(List<QuestionData> questionList, QuestionSelectListener itemListener) {
        this.questionList = questionList;
        this.itemListener = itemListener;
    }


    @Override
    public int getItemCount() {
        return questionList.size();
    }

    /**
     * Swaps in the new list reference and calls notifyDataSetChanged, so every visible row
     * rebinds; no per-item change is computed.
     */
    public void setQuestionData(List<QuestionData> questionList) {
        this.questionList = questionList;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, the context used for Glide loads and the two tint lists; the view
     * fields are assigned from outside by the companion binding class during ButterKnife.bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radioGroup)
        public RadioGroup radioGroup;
        @BindView(R.id.optionA)
        public AppCompatRadioButton optionA;
        @BindView(R.id.optionB)
        public AppCompatRadioButton optionB;
        @BindView(R.id.optionC)
        public AppCompatRadioButton optionC;
        @BindView(R.id.optionD)
        public AppCompatRadioButton optionD;
        @BindView(R.id.optionAImage)
        public ImageView optionAImage;
        @BindView(R.id.optionBImage)
        public ImageView optionBImage;
        @BindView(R.id.optionCImage)
        public ImageView optionCImage;
        @BindView(R.id.optionDImage)
        public ImageView optionDImage;
        @BindView(R.id.questionText)
        public TextView questionText;
        @BindView(R.id.questionImage)
        public ImageView questionImage;
        @BindView(R.id.number)
        public TextView numberText;

        public final Context context;
        /**
         * Reference to the enclosing adapter instance, captured when the holder is built.
         */
        public final QuestionListReviewRecyclerAdapter adapter = QuestionListReviewRecyclerAdapter.this;

        public ColorStateList correctColors;
        public ColorStateList wrongColors;

        public MyViewHolder(View view) {
            super(view);
            // Must run before any view field is read; it fills every @BindView field from the row
            // view and fails if a required view is missing.
            ButterKnife.bind(this, view);
            context = view.getContext();

            // ColorStateList picks the first state set that matches, so an unchecked button takes
            // entry 0 and a checked one takes entry 1; the two color arrays below line up with
            // these states by index.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };
            // Both lists share the light gray unchecked color and differ only in the checked
            // color, so a change of tint shows only on a checked button.
            int[] correctRadioButtonColors = new int[]{
                    Color.LTGRAY,
                    Color.parseColor("#7ef27c")
            };
            int[] wrongRadioButtonColors = new int[]{
                    Color.LTGRAY,
                    Color.parseColor("#cd5c5c")
            };

            correctColors = new ColorStateList(states, correctRadioButtonColors);
            wrongColors = new ColorStateList(states, wrongRadioButtonColors);
        }

        /**
         * Returns null for a null path, and the bind code uses that null to mean no image;
         * otherwise it prepends the fixed host prefix with no separator, so a path such as
         * /img/q1.png needs its leading slash to give a well-formed url.
         */
        public final String buildImageUrl(String relativePath) {
            String imageUrl = null;
            if (relativePath != null) {
                imageUrl = "http://api.quizapp.example" + relativePath;
            }
            return imageUrl;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself; the
        // parent is still passed so the root's layout params are applied.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.model_set_question_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Position must lie within the current list; the question at that position drives every
        // view in the row.
        QuestionData question = questionList.get(position);

        if (question.getQuestionText() != null) {
            // Each @ in the stored text becomes a line break, so Which@is larger? shows on two
            // lines; a null text is blanked so that a recycled row does not keep older text.
            holder.questionText.setText(question.getQuestionText().replaceAll("@", "\n"));
        } else {
            holder.questionText.setText("");
        }

        if (question.getImageUrl() != null) {
            holder.questionImage.setVisibility(View.VISIBLE);
            // The path is non-null in this branch, so buildImageUrl always returns a full url
            // here.
            String imageUrl = holder.buildImageUrl(question.getImageUrl());

            // Load image into ImageView with Glide
            Glide.with(holder.context)
                    .load(imageUrl)
                    .apply(new RequestOptions().override(800, 500).fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.ic_loading)) // Placeholder image while loading
                    .into(holder.questionImage);

        } else {
            // Clearing cancels any load still pending from the row's previous question, so a late
            // result cannot land in this hidden view.
            Glide.with(holder.context).clear(holder.questionImage);
            holder.questionImage.setVisibility(View.GONE);
        }

        // Set on every bind, even when the image is hidden, so the listener refers to the question
        // shown now and not to one that a recycled row held before.
        holder.questionImage.setOnClickListener(new QuestionReviewImageClickListener(holder, question));

        // Category rows act as headings, with no options and no number. Both branches set text
        // size, color and typeface, so a recycled row switches style correctly in either
        // direction; setTextSize here uses scaled pixels.
        if (question.isCategory()) {
            holder.radioGroup.setVisibility(View.GONE);
            holder.questionText.setTextSize(18);
            holder.questionText.setTextColor(Color.BLACK);
            holder.questionText.setTypeface(Typeface.DEFAULT_BOLD);
            holder.numberText.setVisibility(View.GONE);

        } else {
            holder.numberText.setVisibility(View.VISIBLE);
            holder.questionText.setTypeface(Typeface.DEFAULT);
            holder.questionText.setTextSize(16);
            holder.questionText.setTextColor(Color.GRAY);
            holder.radioGroup.setVisibility(View.VISIBLE);
            // A question number of 7, for example, shows as the text 7 followed by a period.
            holder.numberText.setText(question.getQuestionNo() + ".");

            List<OptionData> optionDataList = question.getOptions();

            // The list must hold at least four entries; get(0) to get(3) map them in order to
            // buttons A to D, and fewer entries throw IndexOutOfBoundsException.
            if (optionDataList != null) {
                OptionData optionA = optionDataList.get(0);
                OptionData optionB = optionDataList.get(1);
                OptionData optionC = optionDataList.get(2);
                OptionData optionD = optionDataList.get(3);

                // A null path gives a null url, and those nulls later decide which option images
                // are shown.
                String imageUrlOptionA = holder.buildImageUrl(optionA.getImageUrl());
                String imageUrlOptionB = holder.buildImageUrl(optionB.getImageUrl());
                String imageUrlOptionC = holder.buildImageUrl(optionC.getImageUrl());
                String imageUrlOptionD = holder.buildImageUrl(optionD.getImageUrl());

                // The listeners are replaced on every bind so each one carries this question's
                // url, null for an option without an image.
                holder.optionAImage.setOnClickListener(new QuestionReviewOptionOneImageClickListener(holder, imageUrlOptionA));
                holder.optionBImage.setOnClickListener(new QuestionReviewOptionTwoImageClickListener(holder, imageUrlOptionB));
                holder.optionCImage.setOnClickListener(new QuestionReviewOptionThreeImageClickListener(holder, imageUrlOptionC));
                holder.optionDImage.setOnClickListener(new QuestionReviewOptionFourImageClickListener(holder, imageUrlOptionD));

                holder.optionA.setText(optionA.getOptionText());
                holder.optionB.setText(optionB.getOptionText());
                holder.optionC.setText(optionC.getOptionText());
                holder.optionD.setText(optionD.getOptionText());

                // Baseline for every bind: all four buttons are disabled, given the correct tint
                // and unchecked, which undoes marks left by a recycled row; only the selected and
                // correct options are enabled again below.
                holder.optionA.setEnabled(false);
                holder.optionB.setEnabled(false);
                holder.optionC.setEnabled(false);
                holder.optionD.setEnabled(false);

                CompoundButtonCompat.setButtonTintList(holder.optionA, holder.correctColors);
                CompoundButtonCompat.setButtonTintList(holder.optionB, holder.correctColors);
                CompoundButtonCompat.setButtonTintList(holder.optionC, holder.correctColors);
                CompoundButtonCompat.setButtonTintList(holder.optionD, holder.correctColors);

                holder.optionA.setChecked(false);
                holder.optionB.setChecked(false);
                holder.optionC.setChecked(false);
                holder.optionD.setChecked(false);

                // Marks are drawn only when both ids are present; if either is missing, every
                // option stays unchecked and disabled.
                Long correctOption = question.getCorrectOptionId();
                Long selectedOption = question.getSelectedOptionId();
                if (selectedOption != null && correctOption != null) {
                    // First pass: the selected option is checked and enabled, with the correct
                    // tint if it equals the correct id and the wrong tint otherwise. A selected id
                    // that matches none of the four leaves the baseline unchanged.
                    if (selectedOption.equals(optionA.getOptionId())) {
                        if (correctOption.equals(optionA.getOptionId())) {
                            CompoundButtonCompat.setButtonTintList(holder.optionA, holder.correctColors);
                        } else {
                            CompoundButtonCompat.setButtonTintList(holder.optionA, holder.wrongColors);
                        }
                        holder.optionA.setChecked(true);
                        holder.optionA.setEnabled(true);
                        holder.optionB.setChecked(false);
                        holder.optionC.setChecked(false);
                        holder.optionD.setChecked(false);
                    } else if (selectedOption.equals(optionB.getOptionId())) {
                        if (correctOption.equals(optionB.getOptionId())) {
                            CompoundButtonCompat.setButtonTintList(holder.optionB, holder.correctColors);
                        } else {
                            CompoundButtonCompat.setButtonTintList(holder.optionB, holder.wrongColors);
                        }
                        holder.optionB.setChecked(true);
                        holder.optionB.setEnabled(true);
                        holder.optionA.setChecked(false);
                        holder.optionC.setChecked(false);
                        holder.optionD.setChecked(false);
                    } else if (selectedOption.equals(optionC.getOptionId())) {
                        if (correctOption.equals(optionC.getOptionId())) {
                            CompoundButtonCompat.setButtonTintList(holder.optionC, holder.correctColors);
                        } else {
                            CompoundButtonCompat.setButtonTintList(holder.optionC, holder.wrongColors);
                        }
                        holder.optionC.setChecked(true);
                        holder.optionC.setEnabled(true);
                        holder.optionB.setChecked(false);
                        holder.optionA.setChecked(false);
                        holder.optionD.setChecked(false);
                    } else if (selectedOption.equals(optionD.getOptionId())) {
                        if (correctOption.equals(optionD.getOptionId())) {
                            CompoundButtonCompat.setButtonTintList(holder.optionD, holder.correctColors);
                        } else {
                            CompoundButtonCompat.setButtonTintList(holder.optionD, holder.wrongColors);
                        }
                        holder.optionD.setChecked(true);
                        holder.optionD.setEnabled(true);
                        holder.optionB.setChecked(false);
                        holder.optionC.setChecked(false);
                        holder.optionA.setChecked(false);
                    }

                    // Second pass: the option matching the correct id gets the correct tint and is
                    // checked and enabled, whatever was selected. Example: selected B and correct
                    // D gives B the wrong tint and D the correct tint; selected D and correct D
                    // sets D twice with the same result.
                    if (correctOption.equals(optionA.getOptionId())) {
                        CompoundButtonCompat.setButtonTintList(holder.optionA, holder.correctColors);
                        holder.optionA.setChecked(true);
                        holder.optionA.setEnabled(true);
                    } else if (correctOption.equals(optionB.getOptionId())) {
                        CompoundButtonCompat.setButtonTintList(holder.optionB, holder.correctColors);
                        holder.optionB.setChecked(true);
                        holder.optionB.setEnabled(true);
                    } else if (correctOption.equals(optionC.getOptionId())) {
                        CompoundButtonCompat.setButtonTintList(holder.optionC, holder.correctColors);
                        holder.optionC.setChecked(true);
                        holder.optionC.setEnabled(true);
                    } else if (correctOption.equals(optionD.getOptionId())) {
                        CompoundButtonCompat.setButtonTintList(holder.optionD, holder.correctColors);
                        holder.optionD.setChecked(true);
                        holder.optionD.setEnabled(true);
                    }
                }

                // When any option has an image, each option image with a path is shown and loaded,
                // and one without a path is hidden.
                if (imageUrlOptionA != null || imageUrlOptionB != null || imageUrlOptionC != null || imageUrlOptionD != null) {
                    // Option views without a path are hidden so that a recycled row shows no image
                    // from an earlier question.
                    holder.optionAImage.setVisibility(imageUrlOptionA != null ? View.VISIBLE : View.GONE);
                    holder.optionBImage.setVisibility(imageUrlOptionB != null ? View.VISIBLE : View.GONE);
                    holder.optionCImage.setVisibility(imageUrlOptionC != null ? View.VISIBLE : View.GONE);
                    holder.optionDImage.setVisibility(imageUrlOptionD != null ? View.VISIBLE : View.GONE);
                    // Each option load uses the same 800 by 500 target size, fit-center scaling
                    // and placeholder as the question image, and keeps the decoded resource in the
                    // disk cache.
                    Glide.with(holder.context)
                            .load(imageUrlOptionA)
                            .apply(new RequestOptions().override(800, 500).fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(R.drawable.ic_loading))
                            .into(holder.optionAImage);
                    Glide.with(holder.context)
                            .load(imageUrlOptionB)
                            .apply(new RequestOptions().override(800, 500).fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(R.drawable.ic_loading))
                            .into(holder.optionBImage);
                    Glide.with(holder.context)
                            .load(imageUrlOptionC)
                            .apply(new RequestOptions().override(800, 500).fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(R.drawable.ic_loading))
                            .into(holder.optionCImage);
                    Glide.with(holder.context)
                            .load(imageUrlOptionD)
                            .apply(new RequestOptions().override(800, 500).fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(R.drawable.ic_loading))
                            .into(holder.optionDImage);
                    // Returning here skips the hiding and clearing of option images below, which
                    // applies only when no option has an image or there are no options.
                    return;
                }
            } else {
                // No options: blank the texts and marks so a recycled row shows none of the
                // earlier question's choices.
                holder.optionA.setText("");
                holder.optionB.setText("");
                holder.optionC.setText("");
                holder.optionD.setText("");
                // Disabled and unchecked as in the baseline of the option branch, so the row looks
                // like one with no recorded answer.
                holder.optionA.setEnabled(false);
                holder.optionB.setEnabled(false);
                holder.optionC.setEnabled(false);
                holder.optionD.setEnabled(false);
                holder.optionA.setChecked(false);
                holder.optionB.setChecked(false);
                holder.optionC.setChecked(false);
                holder.optionD.setChecked(false);
            }
            // Reached when there is no option list or no option has an image; hides the image
            // views and clears their pending loads.
            holder.optionAImage.setVisibility(View.GONE);
            holder.optionBImage.setVisibility(View.GONE);
            holder.optionCImage.setVisibility(View.GONE);
            holder.optionDImage.setVisibility(View.GONE);
            // Clearing cancels option image loads that a recycled row may still have pending, so
            // none of them can arrive into a hidden view.
            Glide.with(holder.context).clear(holder.optionAImage);
            Glide.with(holder.context).clear(holder.optionBImage);
            Glide.with(holder.context).clear(holder.optionCImage);
            Glide.with(holder.context).clear(holder.optionDImage);
        }
    }
}
