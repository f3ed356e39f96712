package app.ixtevio.callbacks;

import com.talsalin.ixtevio.Modal.ModelSetCategoryData;
import com.talsalin.ixtevio.Modal.ModelSetCategoryResponse;
import com.talsalin.ixtevio.ModelCategoryListActivity;
import com.talsalin.ixtevio.RecyclerViewAdapters.ModelSetCategoryListAdapter;

import io.realm.RealmQuery;

import java.util.List;

/**
 * Stores the model set categories in Realm and lists them on a successful response, shows an error message for connection errors
 * Filename: ModelCategoryCallback.java
 */
public class ModelCategoryCallback extends j.a.r.a {

    public final ModelCategoryListActivity activity;

    public ModelCategoryCallback(ModelCategoryListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void c(Object o) {
        ModelSetCategoryResponse data = (ModelSetCategoryResponse) o;
        if(data.isSuccess()) {
            List<ModelSetCategoryData> categories = data.getData();
            // An empty list falls back to the locally stored categories.
            if(categories.size() != 0) {
                j.b.v realm = this.activity.realm;
                realm.c();

                RealmQuery<ModelSetCategoryData> rq = new RealmQuery<>(realm, ModelSetCategoryData.class);

                // Both branches are identical, so the sort result has no effect on what is stored.
                if(!rq.b().d("setCategoryId", j.b.k0.ASCENDING).isEmpty()) {
                    for (ModelSetCategoryData downloadedCategoryData : categories) {
                        try {
                            // Commits any open transaction first so each category is written in
                            // its own transaction.
                            if (this.activity.realm.S()) {
                                this.activity.realm.e();
                            }
                            this.activity.realm.a();
                            // W upserts, so repeated ids replace the stored record.
                            this.activity.realm.W(downloadedCategoryData);
                            this.activity.realm.e();
                        } catch (Exception e) {
                        }
                    }
                } else {
                    for (ModelSetCategoryData downloadedCategoryData : categories) {
                        try {
                            if (this.activity.realm.S()) {
                                this.activity.realm.e();
                            }
                            this.activity.realm.a();
                            this.activity.realm.W(downloadedCategoryData);
                            this.activity.realm.e();
                        } catch (Exception e) {
                        }
                    }
                }

                // Shows the downloaded list directly, not what was read back from Realm.
                activity.adapter = new ModelSetCategoryListAdapter(categories, activity);
                activity.recyclerView.setAdapter(activity.adapter);
            } else {
                this.activity.loadLocalCategories();
            }
        } else {
            // A failed response shows the server message and closes the screen.
            i.a.a.a.a(this.activity, data.getMessage(), 0).show();
            this.activity.finish();
        }
    }

    @Override
    public void a(Throwable e) {
        this.activity.progressDialog.dismiss();
        this.activity.showErrorDialog("Please check your internet connection and try again.", true);
    }

    @Override
    public void b() {
        this.activity.progressDialog.dismiss();
    }
}
