/*
 * Handles the model set category list. A successful, non-empty response is upserted into Realm one
 * category at a time and then shown through a new list adapter. An empty response falls back to
 * the locally stored categories. An unsuccessful response shows the server message in an error
 * toast and closes the screen. A network error dismisses the progress dialog and shows a dialog
 * created with the flag true.
 */
package app.ixtevio.callbacks;

import android.widget.Toast;

import com.talsalin.ixtevio.Modal.ModelSetCategoryData;
import com.talsalin.ixtevio.Modal.ModelSetCategoryResponse;
import com.talsalin.ixtevio.ModelCategoryListActivity;
import com.talsalin.ixtevio.RecyclerViewAdapters.ModelSetCategoryListAdapter;

import es.dmoral.toasty.Toasty;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * Stores the model set categories in Realm and lists them on a successful response, shows an error message for connection errors
 * Filename: ModelCategoryCallback.java
 */
public class ModelCategoryCallback extends DisposableObserver<ModelSetCategoryResponse> {

    public final ModelCategoryListActivity activity;

    public ModelCategoryCallback(ModelCategoryListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNext(ModelSetCategoryResponse data) {
        if(data.isSuccess()) {
            List<ModelSetCategoryData> categories = data.getData();
            // Only a list of size 0 falls back to loadLocalCategories.
            if(categories.size() != 0) {
                Realm realm = this.activity.realm;

                RealmQuery<ModelSetCategoryData> rq = realm.where(ModelSetCategoryData.class);

                // This check only tells whether any category is stored already. Both branches then
                // store the downloaded list in the same way.
                if(!rq.findAll().sort("setCategoryId", Sort.ASCENDING).isEmpty()) {
                    for (ModelSetCategoryData downloadedCategoryData : categories) {
                        try {
                            // Any transaction left open is committed first, so the
                            // beginTransaction below starts a new one for just this category.
                            if (this.activity.realm.isInTransaction()) {
                                this.activity.realm.commitTransaction();
                            }
                            // Each category has its own transaction, so a failure on one category
                            // does not undo the categories already committed.
                            this.activity.realm.beginTransaction();
                            // copyToRealmOrUpdate upserts, so repeated ids replace the stored record.
                            this.activity.realm.copyToRealmOrUpdate(downloadedCategoryData);
                            this.activity.realm.commitTransaction();
                        } catch (Exception e) {
                        }
                    }
                } else {
                    for (ModelSetCategoryData downloadedCategoryData : categories) {
                        try {
                            if (this.activity.realm.isInTransaction()) {
                                this.activity.realm.commitTransaction();
                            }
                            this.activity.realm.beginTransaction();
                            this.activity.realm.copyToRealmOrUpdate(downloadedCategoryData);
                            this.activity.realm.commitTransaction();
                        } catch (Exception e) {
                        }
                    }
                }

                // The adapter shows the downloaded list itself, not the Realm copies.
                activity.adapter = new ModelSetCategoryListAdapter(categories, activity);
                activity.recyclerView.setAdapter(activity.adapter);
            } else {
                this.activity.loadLocalCategories();
            }
        } else {
            Toasty.error(this.activity, data.getMessage(), Toast.LENGTH_SHORT).show();
            // The screen closes right after the toast when the response is unsuccessful.
            this.activity.finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        this.activity.progressDialog.dismiss();
        this.activity.showErrorDialog("Please check your internet connection and try again.", true);
    }

    @Override
    public void onComplete() {
        this.activity.progressDialog.dismiss();
    }
}
