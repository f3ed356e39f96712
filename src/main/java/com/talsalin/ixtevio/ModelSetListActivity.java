/*
 * Lists the model sets of one category and unlocks them through one in-app product tied to the
 * category's package name. onCreate reads the launching intent and restores the timer flag,
 * purchase flag and set scores from JSON in SharedPreferences. It then loads the sets from Realm
 * when offline or from the API otherwise, and starts the billing connection. onResume checks owned
 * purchases: a completed one enables every set, and any other state is consumed, which disables
 * all sets but the first. Purchase updates, consume replies and submitted-set results all write
 * Realm rows and then refresh the matching list rows.
 */
package com.talsalin.ixtevio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.talsalin.ixtevio.Modal.ModelSetData;
import com.talsalin.ixtevio.RecyclerViewAdapters.ModelSetListAdapter;
import com.suke.widget.SwitchButton;

import app.ixtevio.callbacks.BillingSetupListener;
import app.ixtevio.callbacks.BuyNowClickListener;
import app.ixtevio.callbacks.ModelSetBestPercentageTransaction;
import app.ixtevio.callbacks.ModelSetDisableTransaction;
import app.ixtevio.callbacks.ModelSetDoneListener;
import app.ixtevio.callbacks.ModelSetEnableCallback;
import app.ixtevio.callbacks.ModelSetExitListener;
import app.ixtevio.callbacks.ModelSetPurchaseFlowListener;
import app.ixtevio.callbacks.ModelSetResponseCallback;
import app.ixtevio.callbacks.ModelSetSkuDetailsListener;
import app.ixtevio.callbacks.ModelSetSwitchListener;
import app.ixtevio.callbacks.ScoreTypeProvider;
import app.network.api.CourseService;
import app.ixtevio.callbacks.listeners.ModelSetSelectListener;
import app.ixtevio.callbacks.listeners.ActionSheetListener;
import app.utils.AppUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelSetListActivity extends AppCompatActivity
    implements ModelSetSelectListener, ActionSheetListener,
    PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, ConsumeResponseListener {

  public static final int UNSET_ID = 0;
  @BindView(R.id.title)
  public TextView titleTextView;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R.id.back)
  public ImageView back;
  @BindView(R.id.switch_button)
  public SwitchButton switchButton;
  @BindView(R.id.timerSettingLayout)
  public LinearLayout timerSettingLayout;
  @BindView(R.id.buyNowLayout)
  public LinearLayout buyNowLayout;
  @BindView(R.id.price)
  public TextView priceTextView;
  @BindView(R.id.buyNowButton)
  public Button buyNowButton;
  /**
   * Opened in onCreate and closed in onDestroy. Every enable, disable and score transaction runs
   * on it, and the adapter's RealmResults stay usable only while it is open.
   */
  public Realm realm;
  public SharedPreferences preferences;
  public ProgressDialog progressDialog;
  public ModelSetListAdapter adapter;
  /**
   * Comes from the intent extra modelSetCategoryId, where -1 means the extra was missing. It keys
   * both the Realm query and the saved timer setting.
   */
  public long categoryId = -1;
  /**
   * Default used when no saved value exists for this category. It is restored from
   * useTimeByCategory and written back in onDestroy.
   */
  public boolean timerEnabled = true;
  /**
   * Restored from the saved purchase map and set to true once a completed purchase is seen;
   * onBackPressed reports it to the caller.
   */
  public boolean purchased = false;
  public Gson gson = new Gson();
  /**
   * Timer flag for each category id, saved as JSON under newUseTime.
   */
  public Map<Long, Boolean> useTimeByCategory = new HashMap<>();
  /**
   * Purchase flag for each package name, saved as JSON under purchasedJson.
   */
  public Map<String, Boolean> purchasedMap = new HashMap<>();
  public List<Purchase> purchases = new ArrayList<>();
  /**
   * List of scores for each set id, read from the JSON saved under setScoreJson.
   */
  public Map<Long, List<Integer>> scoresBySet = new HashMap<>();
  public String packageName;
  public String price = "$9.99";
  /**
   * Built in onCreate as "ixtevio_" plus the lower-cased package name; for example, package
   * Starter gives ixtevio_starter.
   */
  public String productId = "";
  /**
   * Details query for this single in-app product, reused by onResume and onBuyNowClicked.
   */
  public SkuDetailsParams productQuery;
  public List<String> skuList = new ArrayList<>();
  public BillingClient billingClient;
  public String title = "";
  /**
   * Network request for the sets; it is disposed in onDestroy and stays null when the sets are
   * loaded offline.
   */
  public Disposable disposable;

  // triggered when purchase is updated.
  @Override
  public void onPurchasesUpdated(
      BillingResult billingResult,
      List<Purchase> purchases
  ) {
    // Only a successful result that carries a list is handled, so user cancels and errors leave
    // the screen unchanged. Pending purchases are skipped by the state check below.
    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
      for(Purchase purchase: purchases) {
        // confirm that the purchase was purchased
        if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
          // product is purchased so show the timer setting
          timerSettingLayout.setVisibility(View.VISIBLE);
          // item has been purchased so hide buy now layout
          buyNowLayout.setVisibility(View.GONE);
          // set purchased flag
          purchased = true;

          // Enables every loaded set in Realm; it does nothing if the list has not loaded yet.
          refreshAdapterItems();

          // Records the purchase under the current package name, so onCreate restores purchased as
          // true on the next launch.
          purchasedMap.put(packageName, true);

          // store updated purchased map to local storage
          String updatedPurchaseMapJson = gson.toJson((purchasedMap));
          SharedPreferences.Editor editor = preferences.edit();
          editor.putString("purchasedJson", updatedPurchaseMapJson);
          editor.apply();

          // Play Billing refunds purchases that are left unacknowledged, so each new one is
          // acknowledged here; the reply goes to onAcknowledgePurchaseResponse.
          if(!purchase.isAcknowledged()) {
            // build param to acknowledge purchase
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
          }
        }
      }
    }
  }

  /**
   * Consumes the purchase asynchronously by its token; onConsumeResponse gets the reply and
   * disables the sets.
   */
  public final void consumePurchase(final Purchase item) {
    ConsumeParams consumeParams =
        ConsumeParams.newBuilder()
            .setPurchaseToken(item.getPurchaseToken())
            .build();
    billingClient.consumeAsync(consumeParams,this::onConsumeResponse);
  }

  /**
   * Loads this category's sets from Realm, sorted by id ascending. The dialog is dismissed on both
   * branches. No stored sets means there is nothing to show offline, so the error dialog closes
   * the activity.
   */
  public final void loadSets(Long categoryId) {
    // Configure a Database Query
    RealmResults<ModelSetData> setsRealm =
        realm.where(ModelSetData.class)
            .equalTo("setCategoryId", categoryId)
            .findAll()
            .sort("id", Sort.ASCENDING);
    if (!setsRealm.isEmpty()) {
      progressDialog.dismiss();
      adapter = new ModelSetListAdapter(setsRealm, this);
      recyclerView.setAdapter(adapter);
    } else {
      progressDialog.dismiss();
      showErrorDialog("Please check your internet connection and try again.", true);
    }
  }

  /**
   * Non-cancelable alert with a single Close button; ModelSetExitListener receives this activity
   * and closeActivity.
   */
  public final void showErrorDialog(String error, boolean closeActivity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(error);
    builder.setCancelable(false);

    builder.setPositiveButton("Close", new ModelSetExitListener(this, closeActivity));
    builder.create().show();
  }

  // enables every set in the adapter and refreshes its row
  public final void refreshAdapterItems() {
    if(adapter != null) {
      // position counts alongside the for-each so each changed row is refreshed at its adapter
      // index; each set gets its own Realm transaction.
      int position = 0;
      for(ModelSetData set : adapter.models) {
        realm.executeTransaction(new ModelSetEnableCallback(set));
        adapter.notifyItemChanged(position);
        position++;
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Acts only on a successful return for request 2365 that carries submitted=true and a real
    // setId; every return still reaches super at the end.
    if (resultCode == Activity.RESULT_OK && requestCode == 2365) {
      if (data != null) {
        boolean submitted = data.getBooleanExtra("submitted", false);
        long setId = data.getLongExtra("setId", -1);
        if (submitted && setId != -1) {
          int index = -1;
          List<Integer> scores = new ArrayList<>();
          // Re-reads the saved scores instead of using the copy from onCreate, so scores saved
          // while the other activity ran are included.
          String json = preferences.getString("setScoreJson", null);
          if (json != null) {
            Type type = new ScoreTypeProvider(this).getType();
            scoresBySet = gson.fromJson(json, type);
          }
          // A set with no saved scores passes an empty list to AppUtils.maxOf.
          int score = AppUtils.maxOf(scoresBySet.containsKey(setId) ? scoresBySet.get(setId) : scores);
          // Stops at the first set with the matching id. If none matches, index stays -1 and no
          // row is refreshed.
          for (ModelSetData set: adapter.models) {
            if (set != null && set.getId() == setId) {
              index = adapter.models.indexOf(set);
              realm.executeTransaction(new ModelSetBestPercentageTransaction(set, score));
              break;
            }
          }
          if (index != -1) {
            adapter.notifyItemChanged(index);
          }
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_model_set_list);
    preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    realm = Realm.getDefaultInstance();
    ButterKnife.bind(this, getWindow().getDecorView());

    Intent intent = getIntent();
    categoryId = intent.getLongExtra("modelSetCategoryId", -1);
    title = intent.getStringExtra("title");
    packageName = intent.getStringExtra("packageName");

    // The intent must carry packageName, because it is lower-cased here with no null check.
    productId = "ixtevio_" + packageName.toLowerCase();

    skuList = Arrays.asList(productId);

    ArrayList<String> skuListParam = new ArrayList<>(skuList);
    productQuery = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(skuListParam)
            .build();

    if (title != null) {
      titleTextView.setText(title);
    }

    back.setOnClickListener(new ModelSetDoneListener(this));

    // restore all local values

    // local values for whether the timer is used for this category
    String stringifiedJson = preferences.getString("newUseTime", null);
    // If the key is missing, timerEnabled keeps its default of true. JSON that parses to null is
    // replaced by an empty map so onDestroy can still write into it.
    if (stringifiedJson != null) {
      Type type = new TypeToken<Map<Long, Boolean>>() {}.getType();
      useTimeByCategory = gson.fromJson(stringifiedJson, type);
      if (useTimeByCategory == null) {
        useTimeByCategory = new HashMap<>();
      } else if (useTimeByCategory.containsKey(categoryId)) {
        timerEnabled = useTimeByCategory.get(categoryId);
      }
    }

    // local values for whether the user has purchased the package
    String purchasedJson = preferences.getString("purchasedJson", null);
    if(purchasedJson != null) {
      Type type = new TypeToken<Map<String, Boolean>>() {}.getType();
      purchasedMap = gson.fromJson(purchasedJson, type);
      // The catch covers a stored null value, which would throw when unboxed into the boolean.
      try{
        if(purchasedMap != null && purchasedMap.containsKey(packageName)) {
          purchased = purchasedMap.get(packageName);
        } else {
          purchased = false;
        }
      } catch (Exception e) {
        purchased = false;
      }
    }

    // locals values for the scores
    String stringifiedScoreJson = preferences.getString("setScoreJson", null);
    // Without saved scores, scoresBySet stays the empty map it was created with.
    if (stringifiedScoreJson != null) {
      Type type = new TypeToken<Map<Long, List<Integer>>>() {}.getType();
      scoresBySet = gson.fromJson(stringifiedScoreJson, type);
    }

    // The checked state is set before the listener is attached, so restoring it does not fire
    // ModelSetSwitchListener.
    switchButton.setChecked(timerEnabled);
    switchButton.setOnCheckedChangeListener(new ModelSetSwitchListener(this));
    buyNowButton.setOnClickListener(new BuyNowClickListener(this));

    Long id = categoryId;

    progressDialog = new ProgressDialog(this);
    progressDialog.setIndeterminate(true);
    progressDialog.setTitle("Getting Sets...");
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setProgressNumberFormat(null);
    progressDialog.setProgressPercentFormat(null);
    progressDialog.setCancelable(false);
    progressDialog.show();

    // Setting up the list
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
    // Change animations are then turned off, so rows refreshed by enable, disable or score updates
    // redraw in place without a cross-fade.
    recyclerView.setLayoutManager(layoutManager);
    ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    // Offline, the sets come straight from Realm. Online, the category is fetched on an IO thread,
    // and ModelSetResponseCallback receives it with the category id on the main thread.
    if (!AppUtils.isNetworkAvailable(this)) {
      loadSets(id);
    } else {
      disposable = AppUtils.getRetrofit(this)
              .create(CourseService.class)
              .getModelSetCategory("Basic YOUR_BASE64_CREDENTIALS", id)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(new ModelSetResponseCallback(this, id));
    }

    BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(this);
    // The billing library will not build a client without enablePendingPurchases. setListener
    // routes purchase updates to onPurchasesUpdated.
    billingClient = billingClientBuilder.enablePendingPurchases().setListener(this).build();

    // The connection is set up asynchronously; BillingSetupListener gets the outcome, and isReady
    // stays false until the connection succeeds.
    billingClient.startConnection(new BillingSetupListener(this));
  }

  @Override
  public void onResume() {
    // query owned purchases once the billing client is ready
    if(billingClient != null && billingClient.isReady()) {
      // queryPurchases returns the owned in-app purchases synchronously, without a callback.
      Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
      if (purchasesResult != null) {
        purchases = purchasesResult.getPurchasesList();
        if (!purchases.isEmpty()) {
          // Builds a lookup from product id to purchase; only the entry for this package's
          // productId is used.
          Map<String, Purchase> purchaseByProductId = new HashMap<>();
          List<String> ownedSkus = new ArrayList<>();
          for(Purchase purchase: purchases) {
            purchaseByProductId.put(purchase.getSku(), purchase);
            ownedSkus.add(purchase.getSku());
          }
          if (ownedSkus.contains(productId)) {
            // check whether the purchase of this package has completed
            Purchase purchase = purchaseByProductId.get(productId);

            // Any state other than PURCHASED, such as pending, leads to consuming the purchase.
            if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
              // product is purchased so show the timer setting
              timerSettingLayout.setVisibility(View.VISIBLE);
              // item has been purchased so hide buy now layout
              buyNowLayout.setVisibility(View.GONE);
              // set purchased flag
              purchased = true;
              refreshAdapterItems();
            } else {
              // consumes the purchase; the result arrives in onConsumeResponse
              consumePurchase(purchase);
            }
          }
        }
      }
      // Skips the details query when purchased is true, whether it was set above or restored in
      // onCreate; ModelSetSkuDetailsListener handles the reply.
      if(!purchased) {
        billingClient.querySkuDetailsAsync(productQuery, new ModelSetSkuDetailsListener(this));
      }
    }
    super.onResume();
  }

  @Override
  public void onBuyNowClicked() {
    // Does nothing until the billing connection is ready; when it is ready,
    // ModelSetPurchaseFlowListener receives the details reply.
    if (billingClient.isReady()) {
      billingClient.querySkuDetailsAsync(productQuery, new ModelSetPurchaseFlowListener(this));
    }
  }

  // called when a purchase has been consumed
  @Override
  public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    // mark the package as not purchased
    purchased = false;
    purchasedMap.put(packageName, false);
    String updatedPurchaseMapJson = gson.toJson((purchasedMap));
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("purchasedJson", updatedPurchaseMapJson);
    editor.apply();
    // disable every set except the first one
    if (adapter != null) {
      // Index 0 is skipped. With four sets, rows 1, 2 and 3 are disabled in Realm and refreshed,
      // while row 0 stays as it is.
      int index = 0;
      for(ModelSetData data: adapter.models) {
        if (index >= 1) {
          realm.executeTransaction(new ModelSetDisableTransaction(data));
          adapter.notifyItemChanged(index);
        }
        index++;
      }
    }
  }

  @Override
  public void openTermsOfUse() {
    Intent intent = new Intent(this, TermsOfUseActivity.class);
    startActivity(intent);
  }

  @Override
  public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

  }

  @Override
  public void onBackPressed() {
    // Returns purchased, and the category id as modelPackageId, to the caller with RESULT_OK, then
    // finishes without calling super.
    Intent intent = new Intent();
    intent.putExtra("purchased", purchased);
    intent.putExtra("modelPackageId", categoryId);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroy() {

    // Disposing stops the request from delivering a result after the activity is gone; the Realm
    // is closed next.
    if (disposable != null) {
      disposable.dispose();
    }

    if (realm != null) {
      realm.close();
    }

    // store local values for the "use timer" setting
    useTimeByCategory.put(categoryId, timerEnabled);
    // The current flag has just been put under categoryId, so the saved JSON keeps other
    // categories' flags from onCreate and adds or replaces this one.
    String stringifiedJson = gson.toJson((useTimeByCategory));
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("newUseTime", stringifiedJson);
    editor.apply();

    super.onDestroy();
  }

}
