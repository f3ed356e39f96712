/*
 * Decides what a tap on a model set does, trying three cases in order. An enabled set opens
 * SetQuestionActivity for a result. A disabled set with a release date shows a ReleaseDateDialog
 * naming that date. A disabled set without one shows a ConnectionDialogFragment. In each case the
 * host is the ModelSetListActivity held as the adapter's listener.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.talsalin.ixtevio.Dialog.ReleaseDateDialog;
import com.talsalin.ixtevio.Modal.ModelSetData;
import com.talsalin.ixtevio.ModelSetListActivity;
import com.talsalin.ixtevio.RecyclerViewAdapters.ModelSetListAdapter;
import com.talsalin.ixtevio.SetQuestionActivity;

import app.ui.buynow.ConnectionDialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

public final class ModelSetClickListener implements View.OnClickListener{
    public final ModelSetListAdapter.MyViewHolder viewHolder;
    public final ModelSetData modelSet;
    public final String releaseDate;

    public ModelSetClickListener(ModelSetListAdapter.MyViewHolder viewHolder, ModelSetData modelSet, String releaseDate) {
        this.viewHolder = viewHolder;
        this.modelSet = modelSet;
        this.releaseDate = releaseDate;
    }

    @Override
    public final void onClick(View view) {
        ModelSetListAdapter.MyViewHolder viewHolder = this.viewHolder;
        ModelSetData modelSet = this.modelSet;
        String releaseDate = this.releaseDate;
        Objects.requireNonNull(viewHolder);
        // Being enabled wins over everything else, so an enabled set opens even when a release
        // date was passed in.
        boolean isSetAvailable = modelSet.isEnabled();
        ModelSetListAdapter adapter = viewHolder.adapter;
        if (isSetAvailable) {
            ModelSetListActivity activity = (ModelSetListActivity) adapter.listener;
            Objects.requireNonNull(activity);
            Intent intent = new Intent(activity, SetQuestionActivity.class);
            intent.putExtra("modelSetId", modelSet.getId());
            // Category id, timer flag, purchase state, product id, package name and price come
            // from the host activity's fields rather than the set, so every set in the list sends
            // the same values.
            intent.putExtra("categoryId", activity.categoryId);
            intent.putExtra("audioUrl", modelSet.getAudioUrl());
            intent.putExtra("title", modelSet.getTitle());
            intent.putExtra("ads", false);
            intent.putExtra("numQuestions", modelSet.getNumQuestions());
            intent.putExtra("countDownTime", modelSet.getTime());
            intent.putExtra("useTime", activity.timerEnabled);
            intent.putExtra("purchased", activity.purchased);
            intent.putExtra("skuName", activity.productId);
            intent.putExtra("packageName", activity.packageName);
            intent.putExtra("price", activity.price);
            // Request code 2365 identifies this launch when the result returns to the activity's
            // onActivityResult.
            activity.startActivityForResult(intent, 2365);
        } else if (releaseDate != null) {
            ModelSetListActivity activity = (ModelSetListActivity) adapter.listener;
            Objects.requireNonNull(activity);
            // With releaseDate "next week" the message reads "Set will be released by next week".
            Dialog alertDialog = new ReleaseDateDialog(activity, "Set will be released by " + releaseDate);
            // A tap outside the dialog leaves it open.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } else {
            FragmentActivity activity = (ModelSetListActivity) adapter.listener;
            Objects.requireNonNull(activity);
            ConnectionDialogFragment connectionDialogFragment = new ConnectionDialogFragment();
            // The fragment is not added yet, so getTag() returns null here and the dialog is shown
            // without a tag.
            connectionDialogFragment.show(activity.getSupportFragmentManager(), connectionDialogFragment.getTag());
        }
    }
}
