/*
 * Observer of one category's sets response, holding ModelSetListActivity and the categoryId later
 * passed to loadSets. Each downloaded set gets its best score from the activity's scoresBySet and
 * is written in its own Realm transaction before the list is rebuilt from storage; onError and
 * onComplete both close the progress dialog.
 */
package app.ixtevio.callbacks;

import android.widget.Toast;

import com.talsalin.ixtevio.Modal.ModelSetData;
import com.talsalin.ixtevio.Modal.ModelSetResponse;
import com.talsalin.ixtevio.ModelSetListActivity;

import app.utils.AppUtils;

import es.dmoral.toasty.Toasty;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * Stores the sets of a category in Realm, with each set's best stored score and unlocked when the
 * package is purchased, then lists them from Realm; shows an error message for connection errors.
 */
public class ModelSetResponseCallback extends DisposableObserver<ModelSetResponse> {

    public final ModelSetListActivity activity;
    public final Long categoryId;

    public ModelSetResponseCallback(ModelSetListActivity activity, Long categoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
    }

    @Override
    public void onNext(ModelSetResponse data) {
        if(data.isSuccess()) {
            List<ModelSetData> sets = data.getData();
            // An empty list falls back to the locally stored sets.
            if(sets.size() != 0) {
                for (ModelSetData downloadedSetData : sets) {
                    // A set with no stored scores keeps the bestPercentage it arrived with.
                    List<Integer> scores = this.activity.scoresBySet.get(downloadedSetData.getId());
                    if (scores != null) {
                        downloadedSetData.setBestPercentage(AppUtils.maxOf(scores));
                    }
                    // This only ever enables; when not purchased, the server's enabled value is
                    // stored unchanged.
                    if (this.activity.purchased) {
                        downloadedSetData.setEnabled(true);
                    }
                    // Any exception is swallowed and the loop moves on, so a set whose write
                    // throws is simply not stored.
                    try {
                        // Commits a transaction left open elsewhere, because beginTransaction on a
                        // Realm already in one throws.
                        if (this.activity.realm.isInTransaction()) {
                            this.activity.realm.commitTransaction();
                        }
                        this.activity.realm.beginTransaction();
                        this.activity.realm.copyToRealmOrUpdate(downloadedSetData);
                        this.activity.realm.commitTransaction();
                    } catch (Exception e) {
                    }
                }
            }
            this.activity.loadSets(categoryId);
        } else {
            Toasty.error(this.activity, data.getMessage(), Toast.LENGTH_SHORT).show();
            this.activity.finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        // onError ends the stream without onComplete, so the dialog is dismissed here as well.
        this.activity.progressDialog.dismiss();
        this.activity.showErrorDialog("Please check your internet connection and try again.", true);
    }

    @Override
    public void onComplete() {
        this.activity.progressDialog.dismiss();
    }
}
