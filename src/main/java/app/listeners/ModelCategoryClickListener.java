/*
 * Opens the list of model sets for a tapped category. When the category is enabled, it copies the
 * category's id, title, prices, time period, purchase state, reference id and package name into
 * extras. It then starts ModelSetListActivity for a result from the ModelCategoryListActivity held
 * as the adapter's listener. A disabled category starts nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.ixtevio.Modal.ModelSetCategoryData;
import com.talsalin.ixtevio.ModelCategoryListActivity;
import com.talsalin.ixtevio.ModelSetListActivity;
import com.talsalin.ixtevio.RecyclerViewAdapters.ModelSetCategoryListAdapter;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

public final class ModelCategoryClickListener implements View.OnClickListener{
    public final ModelSetCategoryListAdapter.MyViewHolder viewHolder;
    public final ModelSetCategoryData modelSetCategory;

    public ModelCategoryClickListener(ModelSetCategoryListAdapter.MyViewHolder viewHolder, ModelSetCategoryData modelSetCategory) {
        this.viewHolder = viewHolder;
        this.modelSetCategory = modelSetCategory;
    }

    @Override
    public final void onClick(View view) {
        ModelSetCategoryListAdapter.MyViewHolder viewHolder = this.viewHolder;
        ModelSetCategoryData modelSetCategory = this.modelSetCategory;
        Objects.requireNonNull(viewHolder);
        boolean hasModalSet = modelSetCategory.isEnabled();
        ModelSetCategoryListAdapter adapter = viewHolder.adapter;
        if (hasModalSet) {
            // The listener must be a ModelCategoryListActivity, or the cast throws. The result
            // comes back to that activity's onActivityResult.
            FragmentActivity activity = (ModelCategoryListActivity) adapter.listener;
            Objects.requireNonNull(activity);
            Intent intent = new Intent(activity, ModelSetListActivity.class);
            // The receiving activity reads these values by their exact key strings, so a renamed
            // key here breaks the hand-off.
            intent.putExtra("modelSetCategoryId", modelSetCategory.getSetCategoryId());
            intent.putExtra("title", modelSetCategory.getTitle());
            intent.putExtra("newPrice", modelSetCategory.getNewPrice());
            intent.putExtra("oldPrice", modelSetCategory.getOldPrice());
            intent.putExtra("timePeriod", modelSetCategory.getTimePeriod());
            intent.putExtra("purchased", modelSetCategory.isPurchased());
            intent.putExtra("referenceId", modelSetCategory.getReferenceId());
            intent.putExtra("packageName", modelSetCategory.getPackageName());
            // Request code 13214 identifies this launch when the result reaches onActivityResult.
            activity.startActivityForResult(intent, 13214);
        } else {
            Objects.requireNonNull((ModelCategoryListActivity) adapter.listener);
        }
    }
}
