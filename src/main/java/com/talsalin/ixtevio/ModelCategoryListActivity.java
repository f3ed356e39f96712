/*
 * Shows the list of model set categories. onCreate binds the views and shows a blocking progress
 * dialog. With no network it reads categories from the local Realm; otherwise it fetches them
 * through CourseService on an IO thread and hands the result to ModelCategoryCallback on the main
 * thread. loadLocalCategories dismisses the dialog and either fills the list or shows an error
 * dialog that closes the screen. onDestroy releases both the Realm instance and the request
 * subscription.
 */
package com.talsalin.ixtevio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.ixtevio.Modal.ModelSetCategoryData;
import com.talsalin.ixtevio.RecyclerViewAdapters.ModelSetCategoryListAdapter;

import app.ixtevio.callbacks.ModelCategoryCallback;
import app.ixtevio.callbacks.ModelCategoryCloseListener;
import app.ixtevio.callbacks.ModelCategoryDialogListener;
import app.network.api.CourseService;
import app.ixtevio.callbacks.listeners.ModelSetCategoryCallback;
import app.utils.AppUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ModelCategoryListActivity extends AppCompatActivity implements ModelSetCategoryCallback {

  public static final int UNSET_CODE = 0;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R.id.back)
  public ImageView back;

  /**
   * Opened in onCreate and closed in onDestroy; the adapter's RealmResults are live and can be
   * used only while this instance stays open.
   */
  public Realm realm;
  /**
   * Kept so onDestroy can dispose of the network request; it stays null on the offline path.
   */
  public Disposable subscription;
  public ProgressDialog progressDialog;
  public ModelSetCategoryListAdapter adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_model_category_list);

    getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    realm = Realm.getDefaultInstance();

    // Runs after setContentView so the bound views exist in the decor view; the back listener
    // below needs them.
    ButterKnife.bind(this, getWindow().getDecorView());

    back.setOnClickListener(new ModelCategoryCloseListener(this));

    progressDialog = new ProgressDialog(this);
    progressDialog.setIndeterminate(true);
    progressDialog.setTitle("Getting Packages...");
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    // Null formats hide the number and percent labels of the horizontal style, so only the
    // indeterminate bar shows.
    progressDialog.setProgressNumberFormat(null);
    progressDialog.setProgressPercentFormat(null);
    // The user cannot dismiss the dialog; it stays until code calls dismiss, as
    // loadLocalCategories does.
    progressDialog.setCancelable(false);
    progressDialog.show();

    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());

    if (!AppUtils.isNetworkAvailable(this)) {
      loadLocalCategories();
    } else {
      subscription = AppUtils.getRetrofit(this)
              .create(CourseService.class)
              .getModelSetCategories("Basic YOUR_BASE64_CREDENTIALS")
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(new ModelCategoryCallback(this));
    }
  }

  /**
   * Reads every stored category sorted by setCategoryId ascending, so ids 3, 1, 2 are listed as 1,
   * 2, 3. The progress dialog is dismissed on both branches. An empty result means there is
   * nothing to show offline, so the error dialog closes the activity.
   */
  public final void loadLocalCategories() {
    RealmResults<ModelSetCategoryData> categoriesRealm =
        realm.where(ModelSetCategoryData.class)
            .findAll()
            .sort("setCategoryId", Sort.ASCENDING);

    if (!categoriesRealm.isEmpty()) {
      progressDialog.dismiss();
      adapter = new ModelSetCategoryListAdapter(categoriesRealm, this);
      recyclerView.setAdapter(adapter);
    } else {
      progressDialog.dismiss();
      showErrorDialog("Please check your internet connection and try again.", true);
    }
  }

  /**
   * Builds a non-cancelable alert whose only button is Close; ModelCategoryDialogListener receives
   * this activity and closeActivity.
   */
  public final void showErrorDialog(String error, boolean closeActivity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(error);
    builder.setCancelable(false);

    builder.setPositiveButton("Close", new ModelCategoryDialogListener(this, closeActivity));
    builder.create().show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 13214) {
      if (resultCode == Activity.RESULT_OK) {
        data.getBooleanExtra("purchased", false);
      }
    }
  }

  @Override
  public void onDestroy() {
    // Disposing first stops the pending request from delivering a result after the activity is
    // gone; the Realm is closed after that.
    if (subscription != null) {
      subscription.dispose();
    }
    if (realm != null) {
      realm.close();
    }
    super.onDestroy();
  }

}
