/*
 * Shows a list of quiz questions, each as a card with text, an optional image and four answer
 * options. onBindViewHolder reads one QuestionData and turns stored image paths into full
 * addresses through the holder's buildImageUrl. It loads those images with Glide, then lays the
 * entry out either as a bold category header without options or as a numbered question with its
 * options, checked states and click listeners. Visibility, style and content are set in both
 * directions because holders are recycled across positions and would otherwise keep the previous
 * question's text or images.
 */
package com.talsalin.ixtevio.RecyclerViewAdapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talsalin.ixtevio.Modal.OptionData;
import com.talsalin.ixtevio.Modal.QuestionData;
import com.talsalin.ixtevio.R;

import app.listeners.QuestionImageClickListener;
import app.listeners.QuestionOptionOneImageClickListener;
import app.listeners.QuestionOptionTwoImageClickListener;
import app.listeners.QuestionOptionThreeImageClickListener;
import app.listeners.QuestionOptionFourImageClickListener;
import app.listeners.QuestionOptionOneClickListener;
import app.listeners.QuestionOptionTwoClickListener;
import app.listeners.QuestionOptionThreeClickListener;
import app.listeners.QuestionOptionFourClickListener;
import app.ixtevio.callbacks.listeners.QuestionSelectListener;

import java.util.List;

public class QuestionListRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Not final, so the list can be replaced; getItemCount and onBindViewHolder read whatever list
     * is current.
     */
    public List<QuestionData> questions;
    public final QuestionSelectListener listener;

    public QuestionListRecyclerAdapter(List<QuestionData> questions, QuestionSelectListener listener) {
        this.questions = questions;
        this.listener = listener;
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the view itself, and parent only supplies
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.model_set_question_item, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final QuestionData question = questions.get(position);
        String questionTextString;


        //Set question text and image
        questionTextString = question.getQuestionText();
        if (questionTextString != null) {
            // Each @ in the stored text becomes a line break, so "Which one?@Pick two" shows on
            // two lines; replaceAll takes a regex, but @ has no special meaning in one.
            String correctedText = questionTextString.replaceAll("@", "\n");
            myViewHolder.questionText.setText(correctedText);
        } else {
            // A null text is shown as empty instead of leaving the recycled view's old question.
            myViewHolder.questionText.setText("");
        }

        String questionImageUrl = question.getImageUrl();
        if (questionImageUrl != null) {
            myViewHolder.questionImage.setVisibility(View.VISIBLE);
            // The question image is decoded to at most 1000 by 800 and fitted inside that box;
            // RESOURCE keeps the resized result in the disk cache, and the loading drawable shows
            // until the image arrives.
            RequestOptions requestOptions = new RequestOptions()
                    .override(1000, 800)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.ic_loading);
            Glide.with(myViewHolder.context).load(myViewHolder.buildImageUrl(questionImageUrl)).apply(requestOptions).into(myViewHolder.questionImage);
        } else {
            // Clearing cancels any load still pending for this view, so an image requested for an
            // earlier position cannot land on a card that now has none.
            Glide.with(myViewHolder.context).clear(myViewHolder.questionImage);
            myViewHolder.questionImage.setVisibility(View.GONE);
        }

        // set on click listener for the question image.
        myViewHolder.questionImage.setOnClickListener(new QuestionImageClickListener(myViewHolder, question));



        //If the item is a category, remove RadioGroup, Make text size bigger
        if (question.isCategory()) {
            // A category entry is a header: no options or number, and bold black 18sp text. The
            // else branch resets all five of these properties, so header styling does not carry
            // over to a question that reuses the holder.
            myViewHolder.radioGroup.setVisibility(View.GONE);
            myViewHolder.questionText.setTextSize(18F);
            myViewHolder.questionText.setTextColor(Color.BLACK);
            myViewHolder.questionText.setTypeface(Typeface.DEFAULT_BOLD);
            myViewHolder.numberText.setVisibility(View.GONE);

        } else {
            myViewHolder.numberText.setVisibility(View.VISIBLE);
            myViewHolder.questionText.setTypeface(Typeface.DEFAULT);
            myViewHolder.questionText.setTextSize(16F);
            myViewHolder.questionText.setTextColor(Color.GRAY);
            myViewHolder.radioGroup.setVisibility(View.VISIBLE);
            //Add question number
            myViewHolder.numberText.setText(question.getQuestionNo()+".");

            List<OptionData> options = question.getOptions();

            if (options != null) {
                // Options are read by index 0 to 3, so a non-null list needs at least four entries
                // or get throws IndexOutOfBoundsException; entries past the fourth are ignored.
                OptionData optionA = options.get(0);
                OptionData optionB = options.get(1);
                OptionData optionC = options.get(2);
                OptionData optionD = options.get(3);

                //Add Url
                final String optionAImageUrl = myViewHolder.buildImageUrl(optionA.getImageUrl());
                // buildImageUrl passes null through, so an option without an image keeps a null
                // address, and the visibility checks below rely on that.
                final String optionBImageUrl = myViewHolder.buildImageUrl(optionB.getImageUrl());
                final String optionCImageUrl = myViewHolder.buildImageUrl(optionC.getImageUrl());
                final String optionDImageUrl = myViewHolder.buildImageUrl(optionD.getImageUrl());





                //Set on click listener for each option image.
                myViewHolder.optionAImage.setOnClickListener(new QuestionOptionOneImageClickListener(myViewHolder, optionAImageUrl));
                // Each option image listener receives the built address, which is null for an
                // option with no image.
                myViewHolder.optionBImage.setOnClickListener(new QuestionOptionTwoImageClickListener(myViewHolder, optionBImageUrl));
                myViewHolder.optionCImage.setOnClickListener(new QuestionOptionThreeImageClickListener(myViewHolder, optionCImageUrl));
                myViewHolder.optionDImage.setOnClickListener(new QuestionOptionFourImageClickListener(myViewHolder, optionDImageUrl));


                // add Option text
                myViewHolder.optionA.setText(optionA.getOptionText());
                myViewHolder.optionB.setText(optionB.getOptionText());
                myViewHolder.optionC.setText(optionC.getOptionText());
                myViewHolder.optionD.setText(optionD.getOptionText());

                //Set the selected answer
                myViewHolder.optionA.setChecked(question.isOpASel());
                // Checked states come from the question's stored selection flags, restoring the
                // earlier choice when the card scrolls back into view.
                myViewHolder.optionB.setChecked(question.isOpBSel());
                myViewHolder.optionC.setChecked(question.isOpCSel());
                myViewHolder.optionD.setChecked(question.isOpDSel());

                // Each listener is given the question and that option's data, and is created anew
                // on every bind so it refers to this position.
                myViewHolder.optionA.setOnClickListener(new QuestionOptionOneClickListener(myViewHolder, question, optionA));
                myViewHolder.optionB.setOnClickListener(new QuestionOptionTwoClickListener(myViewHolder, question, optionB));
                myViewHolder.optionC.setOnClickListener(new QuestionOptionThreeClickListener(myViewHolder, question, optionC));
                myViewHolder.optionD.setOnClickListener(new QuestionOptionFourClickListener(myViewHolder, question, optionD));



                //load image using Glide; an option without an image hides its view
                if (optionAImageUrl != null || optionBImageUrl != null || optionCImageUrl != null || optionDImageUrl != null) {
                    // Once any option has an image, each option image view is shown only if its
                    // own address is non-null; with only C set, the A, B and D images are gone and
                    // the C image is visible.
                    myViewHolder.optionAImage.setVisibility(optionAImageUrl != null ? View.VISIBLE : View.GONE);
                    myViewHolder.optionBImage.setVisibility(optionBImageUrl != null ? View.VISIBLE : View.GONE);
                    myViewHolder.optionCImage.setVisibility(optionCImageUrl != null ? View.VISIBLE : View.GONE);
                    myViewHolder.optionDImage.setVisibility(optionDImageUrl != null ? View.VISIBLE : View.GONE);
                    // Option images are limited to 800 by 500, smaller than the 1000 by 800 used
                    // for the question image.
                    RequestOptions requestOptions = new RequestOptions()
                            .override(800, 500)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.ic_loading);
                    Glide.with(myViewHolder.context).load(optionAImageUrl).apply(requestOptions).into(myViewHolder.optionAImage);
                    Glide.with(myViewHolder.context).load(optionBImageUrl).apply(requestOptions).into(myViewHolder.optionBImage);
                    Glide.with(myViewHolder.context).load(optionCImageUrl).apply(requestOptions).into(myViewHolder.optionCImage);
                    Glide.with(myViewHolder.context).load(optionDImageUrl).apply(requestOptions).into(myViewHolder.optionDImage);
                } else {
                    // With no option image at all, the four views are hidden and any pending loads
                    // into them are cancelled.
                    myViewHolder.optionAImage.setVisibility(View.GONE);
                    myViewHolder.optionBImage.setVisibility(View.GONE);
                    myViewHolder.optionCImage.setVisibility(View.GONE);
                    myViewHolder.optionDImage.setVisibility(View.GONE);

                    Glide.with(myViewHolder.context).clear(myViewHolder.optionAImage);
                    Glide.with(myViewHolder.context).clear(myViewHolder.optionBImage);
                    Glide.with(myViewHolder.context).clear(myViewHolder.optionCImage);
                    Glide.with(myViewHolder.context).clear(myViewHolder.optionDImage);
                }


            } else {
                // Without options the four texts, checked states and click listeners are cleared
                // and the images hidden, so nothing stays from the last bind.
                myViewHolder.optionA.setText("");
                myViewHolder.optionB.setText("");
                myViewHolder.optionC.setText("");
                myViewHolder.optionD.setText("");

                myViewHolder.optionA.setChecked(false);
                myViewHolder.optionB.setChecked(false);
                myViewHolder.optionC.setChecked(false);
                myViewHolder.optionD.setChecked(false);

                myViewHolder.optionA.setOnClickListener(null);
                myViewHolder.optionB.setOnClickListener(null);
                myViewHolder.optionC.setOnClickListener(null);
                myViewHolder.optionD.setOnClickListener(null);

                myViewHolder.optionAImage.setVisibility(View.GONE);
                myViewHolder.optionBImage.setVisibility(View.GONE);
                myViewHolder.optionCImage.setVisibility(View.GONE);
                myViewHolder.optionDImage.setVisibility(View.GONE);

                Glide.with(myViewHolder.context).clear(myViewHolder.optionAImage);
                Glide.with(myViewHolder.context).clear(myViewHolder.optionBImage);
                Glide.with(myViewHolder.context).clear(myViewHolder.optionCImage);
                Glide.with(myViewHolder.context).clear(myViewHolder.optionDImage);
            }

        }


    }


    /**
     * Inner class, so adapter refers to the enclosing instance; context is taken once from the
     * item view and reused for every Glide call in onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.questionText)
        public TextView questionText;

        @BindView(R.id.questionImage)
        public ImageView questionImage;

        @BindView(R.id.radioGroup)
        public RadioGroup radioGroup;

        @BindView(R.id.optionA)
        public RadioButton optionA;
        @BindView(R.id.optionB)
        public RadioButton optionB;
        @BindView(R.id.optionC)
        public RadioButton optionC;
        @BindView(R.id.optionD)
        public RadioButton optionD;

        @BindView(R.id.optionAImage)
        public ImageView optionAImage;
        @BindView(R.id.optionBImage)
        public ImageView optionBImage;
        @BindView(R.id.optionCImage)
        public ImageView optionCImage;
        @BindView(R.id.optionDImage)
        public ImageView optionDImage;

        @BindView(R.id.number)
        public TextView numberText;

        public final Context context;
        public final QuestionListRecyclerAdapter adapter = QuestionListRecyclerAdapter.this;



        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run before any field is read, since ButterKnife fills every @BindView field
            // here.
            ButterKnife.bind(this, itemView);
            this.context = itemView.getContext();
        }

        /**
         * Returns null for null input; otherwise it returns the fixed host prefix followed
         * directly by the path, with no separator added. A path such as "/img/q1.png" yields the
         * prefix plus "/img/q1.png", while a path without a leading slash is joined straight onto
         * the host name.
         */
        public final String buildImageUrl(String imageUrl) {
            if (imageUrl == null) {
                return null;
            }

            String url = "http://api.examprep.example";

            return url + imageUrl;
        }
    }
}
