/*
 * Shows a news message in a plain dialog, where the text, the image and the link row each appear
 * only when the message supplies that value. ButterKnife fills the view fields through
 * NewsMessage_ViewBinding after the layout is set. Glide loads the image from a fixed host
 * followed by the message's path, and a tap on the link row passes the link to the given
 * LinkHandler.
 */
package com.talsalin.ixtevio.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ixtevio.callbacks.listeners.LinkHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.ixtevio.Modal.MessageDTO;
import com.talsalin.ixtevio.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class NewsMessage extends Dialog {

    public ImageView imageView;
    public LinearLayout closeButton;
    public LinearLayout linkLayout;
    public TextView messageTextView;

    public final Context context;
    public final MessageDTO message;
    public final LinkHandler linkHandler;


    public NewsMessage(@NonNull Context context, MessageDTO message, LinkHandler linkHandler) {
        super(context);
        this.context = context;
        this.message = message;
        this.linkHandler = linkHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Makes the window's own background transparent, so only what the inflated layout draws is
        // visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_message_layout);
        // Binds against the decor view, which holds the layout just set; if this ran before
        // setContentView, the required lookups would find nothing and throw.
        ButterKnife.bind(this, this.getWindow().getDecorView());

        String messageText = this.message.getMessage();
        if (messageText != null) {
            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.setText(messageText);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        String imageUrl = this.message.getImageUrl();
        final String link;
        if (imageUrl != null) {
            imageView.setVisibility(View.VISIBLE);
            // The message supplies only a path, which is appended to the fixed host prefix: for
            // example, "/a.png" becomes the prefix followed by "/a.png".
            imageUrl = "http://media.quizapp.example" + imageUrl;
            // Glide loads the image at no more than 1000 by 800, scaled to fit inside, and keeps
            // the decoded result in its disk cache; the placeholder shows until loading finishes.
            Glide.with(context).load(imageUrl).apply(new RequestOptions().override(1000, 800).fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.message_placeholder))
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // link is final and assigned once here, so the click listener below can capture it.
        link = this.message.getLink();
        if (link != null) {
            linkLayout.setVisibility(View.VISIBLE);
        } else {
            linkLayout.setVisibility(View.GONE);
        }

        // The listener is attached even when the row is hidden, but a GONE view receives no
        // clicks, so openUrl is reached only with a non-null link.
        linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkHandler.openUrl(link);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
