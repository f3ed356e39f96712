/*
 * Fills SetResultDialog's four result labels and three LoadingButtons from the inflated result
 * layout, looking each one up by id with a type check. Every lookup throws if its id is missing or
 * holds another view type, with the field name in the message, so a layout that lacks any of these
 * ids fails when bound. unbind does nothing.
 */
package com.talsalin.ixtevio.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.talsalin.ixtevio.R;

public class SetResultDialog_ViewBinding implements Unbinder {

    public SetResultDialog_ViewBinding(SetResultDialog dialog, View view) {

        // The card is looked up but not stored; the call still requires the layout to hold a
        // CardView with this id, and throws otherwise.
        Utils.findRequiredViewAsType(view, R.id.dialogLayout, "field 'dialogLayout'", CardView.class);
        dialog.percentText = Utils.findRequiredViewAsType(view, R.id.percent, "field 'percentText'", TextView.class);
        dialog.correctAnswerText = Utils.findRequiredViewAsType(view, R.id.correctAnswerText, "field 'correctAnswerText'", TextView.class);
        dialog.attemptedQuestionText = Utils.findRequiredViewAsType(view, R.id.attemptedQuestionText, "field 'attemptedQuestionText'", TextView.class);
        dialog.totalQuestionText = Utils.findRequiredViewAsType(view, R.id.totalQuestionText, "field 'totalQuestionText'", TextView.class);
        dialog.reviewButton = Utils.findRequiredViewAsType(view, R.id.review, "field 'reviewButton'", LoadingButton.class);
        dialog.retakeButton = Utils.findRequiredViewAsType(view, R.id.retakeTest, "field 'retakeButton'", LoadingButton.class);
        dialog.cancelButton = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancelButton'", LoadingButton.class);

    }

    @Override
    public void unbind() {
    }

}
