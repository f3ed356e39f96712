/*
 * Runs one model-set quiz: it loads the set's questions from the network or, when offline, from a
 * Realm cache, and lists them with earlier selections restored. It can also download and play an
 * audio track and run a countdown. Selections, remaining time, audio file sizes and per-set score
 * histories are kept as Gson-serialized maps in shared preferences, keyed by set id, read back in
 * onCreate and written in onPause and onDestroy. submitAnswers stops audio and timer, then scores
 * the answers, or for an unpurchased set outside category 3 opens a buy sheet whose Play Billing
 * flow ends in showResult. Most fields are public, and several helper objects (listeners, timers,
 * the response observer) are built with a reference to this activity.
 */
package com.talsalin.ixtevio;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;
import com.talsalin.ixtevio.ActionSheet.BuyNowActionSheetFragment;
import com.talsalin.ixtevio.Dialog.SetResultDialog;
import com.talsalin.ixtevio.Modal.DAO.QuestionDAO;
import com.talsalin.ixtevio.Modal.DAO.ScoreDAO;
import com.talsalin.ixtevio.Modal.QuestionData;
import com.talsalin.ixtevio.Modal.QuestionResponse;
import com.talsalin.ixtevio.Modal.ReportData;
import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListRecyclerAdapter;

import app.ixtevio.callbacks.QuestionListTypeToken;
import app.ixtevio.callbacks.SetQuestionBackListener;
import app.ixtevio.callbacks.SetQuestionBillingListener;
import app.ixtevio.callbacks.SetQuestionCloseListener;
import app.ixtevio.callbacks.SetQuestionCountdownTimer;
import app.ixtevio.callbacks.SetQuestionDisableListener;
import app.ixtevio.callbacks.SetQuestionEnableListener;
import app.ixtevio.callbacks.SetQuestionImageLoader;
import app.ixtevio.callbacks.SetQuestionResponseObserver;
import app.ixtevio.callbacks.SetQuestionResumedCountdownTimer;
import app.ixtevio.callbacks.SetQuestionBillingListener2;
import app.ixtevio.callbacks.SetQuestionSubmitListener;
import app.ixtevio.callbacks.audio.AudioPlayerHolder;
import app.ixtevio.callbacks.listeners.ActionSheetListener;
import app.ixtevio.callbacks.listeners.QuestionActivityRef;
import app.ixtevio.callbacks.listeners.QuestionSelectListener;
import app.network.api.CourseService;
import app.utils.AppUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class SetQuestionActivity extends AppCompatActivity implements QuestionSelectListener, QuestionActivityRef,
        PurchasesUpdatedListener, ConsumeResponseListener, AcknowledgePurchaseResponseListener,
        ActionSheetListener {

    /**
     * Opened in onCreate and closed in onDestroy; offline loading reads QuestionDAO rows through
     * it and showResult writes a ScoreDAO with it.
     */
    public Realm realm;
    /**
     * Set by submitAnswers. Once true, onPause and onDestroy stop saving this set's progress and
     * clear its saved selections and time instead (onPause only when also purchased and no buy is
     * pending).
     */
    public boolean submitted = false;
    /**
     * Holds the question-fetch observer so onDestroy can dispose it.
     */
    public Disposable subscription;
    // Storage Permissions
    private static final int REQUEST_EXTERNAL_STORAGE = 112;

    /**
     * Shared preferences file "MyPrefs", holding audioSizeMap, setScoreJson, setOption,
     * countDownMillisMap, purchasedJson and setSubmitted.
     */
    public SharedPreferences prefs;
    /**
     * App-specific external files directory. audioUrl is appended to it with no separator added,
     * so "/a.mp3" becomes storagePath + "/a.mp3".
     */
    public String storagePath = "";
    /**
     * Relative audio path from the intent; when it is null onCreate skips prepareAudio.
     */
    public String audioUrl = null;
    /**
     * Read by onResume to decide whether to resume the shared player; cleared by submitAnswers.
     */
    public boolean audioPlaying = false;
    /**
     * Read from the "modelSetId" extra with a default of 1. It keys optionsBySet as a string and
     * savedCountDownMap and setScores as a Long.
     */
    public Long setId;
    public String titleText;
    @BindView(R.id.setNo)
    public TextView title;
    @BindView(R.id.submit)
    public FloatingActionButton submit;
    @BindView(R.id.back) public LinearLayout back;
    @BindView(R.id.seekBar)
    public DiscreteSeekBar seekBar;
    @BindView(R.id.runTime)
    public TextView runTime;
    @BindView(R.id.totalTime)
    public TextView totalTime;

    @BindView(R.id.playButton)
    public ImageView playButton;
    @BindView(R.id.pauseButton)
    public ImageView pauseButton;
    @BindView(R.id.questionList)
    public RecyclerView questionList;
    @BindView(R.id.timerTextView)
    public TextView timeText;
    @BindView(R.id.audioProgressBar)
    public ProgressBar audioProgressBar;

    public ProgressDialog progressDialog;

    public QuestionListRecyclerAdapter questionAdapter;
    public SetResultDialog resultDialog;
    public List<QuestionData> questions = new ArrayList<>();
    /**
     * Saved selections for every set, keyed by set id string; each inner map goes from question id
     * string to chosen option id.
     */
    public Map<String, Map<String, Long>> optionsBySet = new HashMap<>();
    /**
     * Selections for this set only. A non-empty map means the user has started, which gates saving
     * time and options and showing the submit button.
     */
    public Map<String, Long> selectedOptions = new HashMap<>();
    /**
     * Filled by showResult with the correct option id of each answered question.
     */
    public Map<String, Long> correctAnswers = new HashMap<>();
    /**
     * Remaining countdown milliseconds per set id, persisted under countDownMillisMap.
     */
    public Map<Long, Long> savedCountDownMap = new HashMap<>();
    public Gson gson = new Gson();
    /**
     * Set by showQuestions. onResume only builds a replacement when this is non-null, so no
     * countdown is restarted before showQuestions has started one.
     */
    public CountDownTimer countDownTimer;
    /**
     * Updated on each tick of the timer built in onResume, and saved per set in onPause and
     * onDestroy.
     */
    public long remainingMillis = 0;
    /**
     * Loaded for this set in onCreate; a non-zero value makes showQuestions resume from it instead
     * of the full duration.
     */
    public long savedCountDownMillis = 0;
    /**
     * Always overwritten in onCreate from the "useTime" extra, which defaults to false.
     */
    public boolean useTimer = true;
    /**
     * Kept so onResume can check whether a download is still running before preparing audio again.
     */
    public AudioDownloadTask audioDownloadTask = null;
    /**
     * Expected byte size of each downloaded audio file, keyed by audioUrl. It is written from the
     * download's background thread and serialized on the main thread, hence the concurrent map.
     */
    public Map<String, Integer> audioSizes = new ConcurrentHashMap<>();

    // in-app billing related variables
    public int totalQuestions = 50;
    /**
     * Cleared in onResume; while true, onPause keeps this set's saved selections and time after a
     * submit.
     */
    public boolean buyPending = false;
    /**
     * From the "categoryId" extra; category 3 shows results without a purchase.
     */
    public long categoryId = -1; //default value
    /**
     * Starts from the "purchased" extra. onResume's purchase query and onPurchasesUpdated set it
     * true, and onConsumeResponse sets it false.
     */
    public boolean purchased = false;
    public BillingClient billingClient;
    public List<Purchase> purchases = new ArrayList<>();
    /**
     * Each set's percentage from every submission in order, persisted under setScoreJson.
     */
    public Map<Long, List<Integer>> setScores = new HashMap<>(); //set , marks
    /**
     * Purchase flags keyed by packageName, persisted under purchasedJson.
     */
    public Map<String, Boolean> purchasedBySku = new HashMap<>();
    public static final int defaultIndex = 0;
    public String packageName = "";
    /**
     * Set in onDestroy and reset in onResume. The download loop reads it to stop and delete the
     * partial file, and onPostExecute reads it to skip playback.
     */
    public boolean destroyed = false;
    /**
     * Countdown length in minutes from the "countDownTime" extra; the default 0 gives a timer with
     * no time.
     */
    public int countDownMinutes = 0;
    /**
     * Replaced in onCreate by a one-element list holding skuName, used for the SKU details query.
     */
    public List<String> skuList = new ArrayList<>();
    public String skuName = "";
    /**
     * Replaced in onCreate by the "price" extra, which is null when the extra is absent.
     */
    public String price= "$9.99";

    /**
     * Re-syncs state on return: prepares audio again if the player was released and no download is
     * running, resumes playback the user had started, restarts the countdown from remainingMillis
     * and re-checks owned purchases for skuName.
     */
    @Override
    public void onResume() {
        buyPending = false;
        destroyed = false;
        if (AudioPlayerHolder.getInstance() != null) {
            if (AudioPlayerHolder.getInstance().mediaPlayer == null) { //the Audio player is just released or empty
                // Only a task that is not running counts; a running download calls playAudio
                // itself from onPostExecute unless the activity has been destroyed.
                if (audioDownloadTask != null && audioDownloadTask.getStatus() != AsyncTask.Status.RUNNING) {
                    //the audio download is no longer running, re-prepare audio
                    prepareAudio();
                }
            } else {
                if (audioPlaying) { //the user has already started playing audio, resume
                    AudioPlayerHolder.getInstance().resume();
                }
            }
        }
        // The non-null check relies on onPause having cancelled the old timer. The anonymous timer
        // built here replaces it and keeps timeText and remainingMillis current.
        if (useTimer && countDownTimer != null && !submitted) {
            // When remainingMillis is zero, no timer is restarted here.
            if (remainingMillis != 0) {
                countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into hours, leftover minutes and leftover
                        // seconds: 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720
                        // = 5 seconds, shown as 01:02:05.
                        String hms = String.format("%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                        timeText.setText(hms);
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // When time runs out the answers are submitted automatically.
                        submitAnswers();
                    }
                }.start();
            }

        }

        // Runs only once the client is connected, so on the first resume the connection started in
        // onCreate may not be ready and this check is skipped.
        if(billingClient!=null && billingClient.isReady()) {
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            // The assignment inside the condition replaces the purchases field with the queried
            // list before the emptiness test.
            if (result != null && !(purchases = result.getPurchasesList()).isEmpty()) {
                Map<String, Purchase> purchaseMap = new HashMap<>();
                List<String> containedPurchases = new ArrayList<>();
                // When one SKU appears twice, the map keeps the last purchase seen for it.
                for (Purchase purchase : purchases) {
                    purchaseMap.put(purchase.getSku(), purchase);
                    containedPurchases.add(purchase.getSku());
                }

                if (containedPurchases.contains(skuName)) {
                    Purchase purchasedItem = purchaseMap.get(skuName);
                    // A purchase for this SKU in any other state, such as pending, is consumed,
                    // and onConsumeResponse then marks the set unpurchased.
                    if (purchasedItem.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchased = true;
                    } else {
                        consumePurchase(purchasedItem);
                    }
                }
            }
        }
        super.onResume();
    }

    /**
     * Runs when the buy sheet's buy action fires. It queries details for skuList and passes them
     * to SetQuestionBillingListener2; if the client is not connected nothing happens.
     */
    @Override
    public void onBuyNowClicked() {
        if (billingClient.isReady()) {
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setType(BillingClient.SkuType.INAPP)
                    .setSkusList(new ArrayList<>(skuList)).build();
            billingClient.querySkuDetailsAsync(params, new SetQuestionBillingListener2(SetQuestionActivity.this));
        }
    }

    @Override
    public void openTermsOfUse() {
        startActivity(new Intent(SetQuestionActivity.this, TermsOfUseActivity.class));
    }

    /**
     * Saves progress and stops audio and timer when the screen leaves the foreground; each write
     * is committed synchronously.
     */
    @Override
    public void onPause() {
        if (useTimer && countDownTimer != null) {
            // Time is saved only after at least one answer and before submitting, so an untouched
            // set starts with full time on the next visit.
            if (!selectedOptions.isEmpty() && !submitted) {
                savedCountDownMap.put(setId, remainingMillis);
                String jsonTimeMap = gson.toJson(savedCountDownMap);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("countDownMillisMap", jsonTimeMap);
                editor.commit();
            }
            // The cancel runs even when nothing was saved; onResume later builds a fresh timer
            // from remainingMillis.
            countDownTimer.cancel();
        }
        if (AudioPlayerHolder.getInstance() != null) {
            AudioPlayerHolder.getInstance().pause();
        }

        // This set's selections go into the all-sets map so saved answers of other sets stay
        // intact.
        if (!selectedOptions.isEmpty() && !submitted) {
            optionsBySet.put("" + setId, selectedOptions);
            String json = gson.toJson(optionsBySet);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("setOption", json);
            editor.commit();
        }
        // After a purchased submission with no buy pending, this set's selections and time are
        // dropped so the next visit starts fresh, and the score history is persisted alongside.
        if (purchased && submitted && !buyPending) {
            selectedOptions = new HashMap<>();
            correctAnswers = new HashMap<>();
            clearSavedCountDown();
            clearSavedOptionsForSet();
            String jsonTimeMap = gson.toJson(savedCountDownMap);
            String json = gson.toJson(optionsBySet);
            String jsonSetScores = gson.toJson(setScores);
            SharedPreferences.Editor timeEditor = prefs.edit();
            timeEditor.putString("countDownMillisMap", jsonTimeMap);
            timeEditor.putString("setOption", json);
            timeEditor.putString("setScoreJson", jsonSetScores);
            timeEditor.commit();
        }
        // Audio sizes are written on every pause so a finished download's size is kept.
        SharedPreferences.Editor audioEditor = prefs.edit();
        audioEditor.putString("audioSizeMap", gson.toJson(audioSizes));
        audioEditor.commit();
        super.onPause();
    }

    /**
     * Removes this set's time only from the in-memory map; the caller must serialize and commit
     * the map for the change to persist. Any exception is swallowed.
     */
    public final void clearSavedCountDown() {
        if (savedCountDownMap != null) {
            try {
                savedCountDownMap.remove(setId);
            } catch (Exception e) {

            }

        }
    }

    /**
     * Same as clearSavedCountDown but for this set's selections; persisting is again left to the
     * caller.
     */
    public final void clearSavedOptionsForSet() {
        try {
            optionsBySet.remove("" + setId);
        } catch (Exception e) {

        }
    }

    /**
     * Repeats onPause's saving and adds teardown: it disposes the fetch, closes Realm, releases
     * the shared audio player and dismisses the result dialog.
     */
    @Override
    public void onDestroy() {
        // Set first so a download loop still running sees it on its next chunk and stops.
        destroyed = true;
        if (subscription != null) {
            subscription.dispose();
        }
        if (realm != null) {
            realm.close();
        }

        if (useTimer && countDownTimer != null) {
            if (!selectedOptions.isEmpty() && !submitted) {
                savedCountDownMap.put(setId, remainingMillis);
                String jsonTimeMap = gson.toJson(savedCountDownMap);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("countDownMillisMap", jsonTimeMap);
                editor.commit();
            }

            countDownTimer.cancel();
        }

        if (AudioPlayerHolder.getInstance() != null) {
            AudioPlayerHolder.getInstance().pause();
            AudioPlayerHolder.getInstance().release();
        }

        if (!selectedOptions.isEmpty() && !submitted) {
            optionsBySet.put("" + setId, selectedOptions);
            String json = gson.toJson(optionsBySet);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("setOption", json);
            editor.commit();
        }
        // Unlike onPause, a submitted set is cleared here whether or not it was purchased.
        if (submitted) {
            selectedOptions = new HashMap<>();
            correctAnswers = new HashMap<>();
            clearSavedCountDown();
            clearSavedOptionsForSet();
            String jsonTimeMap = gson.toJson(savedCountDownMap);
            String json = gson.toJson(optionsBySet);
            String jsonSetScores = gson.toJson(setScores);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("countDownMillisMap", jsonTimeMap);
            editor.putString("setOption", json);
            editor.putString("setScoreJson", jsonSetScores);
            editor.commit();
        }
        SharedPreferences.Editor audioEditor = prefs.edit();
        audioEditor.putString("audioSizeMap", gson.toJson(audioSizes));
        audioEditor.commit();
        if (resultDialog != null) {
            resultDialog.dismiss();
        }

        super.onDestroy();

    }

    /**
     * Hands submitted and setId back to the caller with RESULT_OK before finishing.
     */
    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        result.putExtra("submitted", submitted);
        result.putExtra("setId", setId);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_question);
        // The storage path and preferences are set up before the saved maps and the audio below
        // are read.
        storagePath = getExternalFilesDir("").getAbsolutePath();
        realm = Realm.getDefaultInstance();
        // FLAG_SECURE blocks screenshots and hides the screen contents in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Binding must happen before any @BindView field below is used.
        ButterKnife.bind(this, getWindow().getDecorView());
        //set up question list
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        questionList.setLayoutManager(layoutManager);

        questionList.setItemAnimator(new DefaultItemAnimator());
        seekBar.setScrubberColor(Color.parseColor("#FF4D91"));
        seekBar.setTrackColor(Color.parseColor("#FF4D91"));
        seekBar.setThumbColor(Color.parseColor("#FF4D91"), Color.parseColor("#FF4D91"));

        // The submit button appears only near the end of the list and only after at least one
        // selection; otherwise it is hidden.
        questionList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = linearLayoutManager.getItemCount();
                // "Near the end" means within two rows of the end: with 52 items the last visible
                // position must be 50 or more.
                boolean isLast = linearLayoutManager.findLastVisibleItemPosition() + 2 >= totalItemCount;
                if (totalItemCount > 0 && isLast) {
                    if (!selectedOptions.isEmpty()) {
                        submit.show();
                    }
                } else {
                    submit.hide();
                }
            }
        });

        Type type;
        //read audio file size map
        String jsonAudioSizes = prefs.getString("audioSizeMap", null);
        if (jsonAudioSizes != null) {
            type = new TypeToken<ConcurrentHashMap<String, Integer>>() {
            }.getType();
            audioSizes = gson.fromJson(jsonAudioSizes, type);
            // A stored value that parses to null falls back to an empty map.
            if (audioSizes == null) {
                audioSizes = new ConcurrentHashMap<>();
            }
        }
        String jsonSetScores = prefs.getString("setScoreJson", null);
        if (jsonSetScores != null) {
            type = new TypeToken<Map<Long, List<Integer>>>() {
            }.getType();
            // Replaces the empty default with the stored score history for all sets.
            setScores = gson.fromJson(jsonSetScores, type);
        }
        setId = getIntent().getLongExtra("modelSetId", 1);
        //if audio url is null, no need to prepare audio
        audioUrl = getIntent().getStringExtra("audioUrl");
        // Audio preparation needs only audioUrl and storagePath, so it can start before the
        // remaining extras are read.
        if (audioUrl != null) {
            prepareAudio();
        }
        useTimer = getIntent().getBooleanExtra("useTime", false);
        if(useTimer)
        {
            timeText.setVisibility(View.VISIBLE);
        }else
        {
            timeText.setVisibility(View.GONE);
        }
        categoryId = getIntent().getLongExtra("categoryId", -1);
        purchased = getIntent().getBooleanExtra("purchased", false);
        packageName = getIntent().getStringExtra("packageName");
        totalQuestions = getIntent().getIntExtra("numQuestions", 50);
        countDownMinutes = getIntent().getIntExtra("countDownTime", 0);
        titleText = getIntent().getStringExtra("title");
        title.setText(titleText);
        price = getIntent().getStringExtra("price");
        back.setOnClickListener(new SetQuestionBackListener(SetQuestionActivity.this));

        //read saved option selections
        String jsonOptions = prefs.getString("setOption", null);
        if (jsonOptions != null) {
            type = new TypeToken<Map<String, Map<String, Long>>>() {
            }.getType();
            optionsBySet = gson.fromJson(jsonOptions, type);
            // When the stored JSON has no entry for this set, selection starts from an empty map.
            selectedOptions = optionsBySet.get("" + setId);
            if(selectedOptions==null)
            {
                selectedOptions = new HashMap<>();
            }
        }
        String jsonTimeMap = prefs.getString("countDownMillisMap", null);
        if (jsonTimeMap != null) {
            type = new TypeToken<Map<Long, Long>>() {
            }.getType();
            savedCountDownMap = gson.fromJson(jsonTimeMap, type);
            if (savedCountDownMap != null) {
                try {
                    // get returns null for a set with no saved time, and unboxing that into the
                    // long field throws, which the catch turns into 0.
                    savedCountDownMillis = savedCountDownMap.get(setId);
                } catch (Exception e) {
                    savedCountDownMillis = 0;
                }
            }
        }
        this.skuName = getIntent().getStringExtra("skuName");
        // Arrays.asList gives a fixed-size one-element list; onBuyNowClicked copies it into a new
        // ArrayList before use.
        skuList = Arrays.asList(skuName);
        // The activity itself receives purchase updates through onPurchasesUpdated; the connection
        // callback goes to SetQuestionBillingListener.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new SetQuestionBillingListener(SetQuestionActivity.this));

        submit.setOnClickListener(new SetQuestionSubmitListener(SetQuestionActivity.this));
        // A non-cancelable progress dialog is shown while questions load; the offline branch below
        // dismisses it itself.
        progressDialog = new ProgressDialog(SetQuestionActivity.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setTitle("Preparing...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setProgressPercentFormat(null);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Offline, the questions come from the QuestionDAO cached for this set; with no cached row
        // an error dialog is shown with closeActivity set to true.
        if (!AppUtils.isNetworkAvailable(SetQuestionActivity.this)) {
            RealmQuery<QuestionDAO> query = realm.where(QuestionDAO.class);
            query.equalTo("setId", setId);
            QuestionDAO questionDAO = query.findFirst();
            if (questionDAO != null) {
                String jsonQuestions = questionDAO.getData();
                // Empty cached data leaves the list empty, so no adapter is set and no countdown
                // starts.
                if(jsonQuestions!=null && !jsonQuestions.isEmpty()) {
                    type = new QuestionListTypeToken(SetQuestionActivity.this).getType();
                    questions = gson.fromJson(questionDAO.getData(), type);
                    showQuestions();
                }

                progressDialog.dismiss();
            } else {
                progressDialog.dismiss();
                showErrorDialog("Please check your internet connection and try again.", true);
            }
        } else {
            // Fetch Questions
            CourseService api = AppUtils.getRetrofit(SetQuestionActivity.this)
                    .create(CourseService.class);
            // The request runs on an IO thread and delivers on the main thread; the observer is
            // kept as the subscription so onDestroy can dispose it.
            Observable<QuestionResponse> observable = api.getModelSet("Basic c1VwM3I6cGFzc3dvcmQ=", setId);

            observable = observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            SetQuestionResponseObserver observer = new SetQuestionResponseObserver(this);
            observable.subscribe(observer);
            subscription = observer;
        }
    }

    /**
     * Numbers the questions, restores the saved selections, lists them and starts the countdown.
     */
    public final void showQuestions() {
        // Category rows act as headers and are not numbered, so the rows category, Q, Q, category,
        // Q become questions 1, 2 and 3.
        int questionNo = 1;

        for (QuestionData questionData : questions) { //set default selections
            if (!questionData.isCategory()) {
                questionData.setQuestionNo(questionNo);
                questionNo++;
                // Keys are question ids as strings, matching how onOptionSelected stores them.
                Long selectedOptionId = selectedOptions.get("" + questionData.getQuestionId());
                if (selectedOptionId != null) {
                    // Requires at least four options per question, with indexes 0 to 3 standing
                    // for A to D.
                    Long opAId = questionData.getOptions().get(0).getOptionId();
                    Long opBId = questionData.getOptions().get(1).getOptionId();
                    Long opCId = questionData.getOptions().get(2).getOptionId();
                    Long opDId = questionData.getOptions().get(3).getOptionId();
                    if (selectedOptionId.equals(opAId)) {
                        questionData.setOpASel(true);
                    } else if (selectedOptionId.equals(opBId)) {
                        questionData.setOpBSel(true);

                    } else if (selectedOptionId.equals(opCId)) {
                        questionData.setOpCSel(true);
                    } else if (selectedOptionId.equals(opDId)) {
                        questionData.setOpDSel(true);
                    } else {
                        // A saved id that matches none of the four options clears all flags.
                        questionData.setOpASel(false);
                        questionData.setOpBSel(false);
                        questionData.setOpCSel(false);
                        questionData.setOpDSel(false);
                    }
                }
            }
        }
        questionAdapter = new QuestionListRecyclerAdapter(questions, SetQuestionActivity.this);
        questionList.setAdapter(questionAdapter);
        if (useTimer) {
            // Time left from an earlier visit takes priority; otherwise the full duration is used,
            // e.g. 45 minutes gives 45 × 60 × 1000 = 2,700,000 ms.
            if (savedCountDownMillis != 0) {
                countDownTimer = new SetQuestionResumedCountdownTimer(this, savedCountDownMillis, 1000).start();
            } else {
                long totalMillis = countDownMinutes * 60 * 1000;
                countDownTimer = new SetQuestionCountdownTimer(this, totalMillis, 1000).start();
            }


        }
    }

    /**
     * Chooses between playing a cached file, downloading it again, or first asking for storage
     * permission. When permission is asked, onRequestPermissionsResult repeats the same decision
     * after the user answers.
     */
    public final void prepareAudio() {
        boolean hasStoragePermission = (ContextCompat.checkSelfPermission(SetQuestionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (!hasStoragePermission) {
            ActivityCompat.requestPermissions(SetQuestionActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
        } else {
            String audioFilePath = storagePath + audioUrl;
            File audioFile = new File(audioFilePath);
            // With no local file, the audio directory tree is created if missing and a download
            // starts.
            if (!audioFile.exists()) {
                String sdPath = storagePath + "/korean/ModelSet/Sets/Audios";
                File file = new File(sdPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } else {
                //we have audio file in the system, check if its size matches with saved size
                if (audioSizes.containsKey(audioUrl)) {
                    int expectedSize = audioSizes.get(audioUrl);
                    long currentSize = audioFile.length();
                    // Only an exact match counts as complete: a recorded 1,048,576 bytes against a
                    // 524,288-byte file marks an interrupted download, so the file is deleted and
                    // fetched again.
                    if (currentSize == expectedSize && currentSize >= expectedSize) {
                        playAudio();
                        return;
                    }
                    //size different, delete existing audio and download again
                    deleteAudio();

                }
            }
            startAudioDownload();
        }
    }

    /**
     * Runs the same file check as prepareAudio once storage permission is granted; a denial is
     * only logged, leaving the set without audio.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//Granted
                    String audioFilePath = storagePath + audioUrl;
                    File audioFile = new File(audioFilePath);
                    if (!audioFile.exists()) {
                        String sdPath = storagePath + "/korean/ModelSet/Sets/Audios";
                        File file = new File(sdPath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    } else {
                        if (audioSizes.containsKey(audioUrl)) {
                            int expectedSize = audioSizes.get(audioUrl);
                            long currentSize = audioFile.length();
                            if (currentSize == expectedSize && currentSize >= expectedSize) {
                                playAudio();
                                return;
                            }

                            deleteAudio();
                        }
                    }
                    startAudioDownload();

                } else {//Rejected
                    Log.e("SetQuestionActivity", "Permission Denied for audio download");
                }
                break;

        }
    }

    /**
     * Creates a new task on each call because an AsyncTask can run only once; the field keeps the
     * latest one for onResume's status check.
     */
    public final void startAudioDownload() {
        audioDownloadTask = new AudioDownloadTask(SetQuestionActivity.this);
        audioDownloadTask.execute();
    }

    /**
     * Prepares the shared player singleton with the local file, attaches this screen's play,
     * pause, seek and time views, and registers this activity's disable and enable listeners with
     * it.
     */
    public final void playAudio() {
        String filePath = storagePath + audioUrl;
        File audioFile = new File(filePath);
        Uri uri = Uri.fromFile(audioFile);
        //Play audio
        AudioPlayerHolder audioPlayer = AudioPlayerHolder.getInstance(); //singleton class
        audioPlayer.prepare(SetQuestionActivity.this, uri);
        audioPlayer.setPlayButton(playButton);
        audioPlayer.setPauseButton(pauseButton);
        audioPlayer.setSeekBar(seekBar);
        audioPlayer.setRunTimeText(runTime);
        audioPlayer.setTotalTimeText(totalTime);
        AudioPlayerHolder.getInstance().disableListeners.add(new SetQuestionDisableListener(SetQuestionActivity.this));
        AudioPlayerHolder.getInstance().enableListeners.add(new SetQuestionEnableListener(SetQuestionActivity.this));

    }

    /**
     * Removes the local copy at storagePath + audioUrl if it exists; the entry in audioSizes is
     * left unchanged.
     */
    public final void deleteAudio() {
        String filePath = storagePath + audioUrl;
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Called from the adapter with a 1-based slot, where 1 is A and 4 is D; the chosen option id
     * replaces any earlier choice for the question.
     */
    @Override
    public void onOptionSelected(int questionPosition, int slot, Long questionId, Long optionId) {
        QuestionData question = questions.get(questionPosition);
        question.setSelectedAnswerPosition(slot);
        // Requires at least two rows in the list; answering either of the last two rows shows the
        // submit button.
        QuestionData lastQuestion = questions.get(questions.size() - 1);
        QuestionData secondLastQuestion = questions.get(questions.size() - 2);

        if (question.equals(lastQuestion)) {
            submit.show();
        }
        if (question.equals(secondLastQuestion)) {
            submit.show();
        }
        selectedOptions.put("" + question.getQuestionId(), optionId);
        switch (slot) {
            case 1:
                question.setOpASel(true);
                break;
            case 2:
                question.setOpBSel(true);
                break;
            case 3:
                question.setOpCSel(true);
                break;
            case 4:
                question.setOpDSel(true);
                break;
        }
        // The whole list is rebound so the changed selection flags are redrawn.
        questionAdapter.questions = questions;
        questionAdapter.notifyDataSetChanged();

    }


    /**
     * Opens a single-image viewer that allows zooming and swipe-to-dismiss.
     */
    @Override
    public void onImageClick(String imageUrl) {
        String[] images = {imageUrl};
        SetQuestionImageLoader imageLoader = new SetQuestionImageLoader(SetQuestionActivity.this);
        ArrayList<String> imageList = new ArrayList<>(Arrays.asList(images));
        BuilderData<String> builderData = new BuilderData<>(imageList, imageLoader);
        builderData.isSwipeToDismissAllowed = true;
        builderData.isZoomingAllowed = true;
        ImageViewerDialog<String> viewer = new ImageViewerDialog<>(this, builderData);
        if (!builderData.images.isEmpty()) {
            viewer.animateOpen = true;
            viewer.dialog.show();
        } else {
            Log.w(getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
        }
    }

    /**
     * Downloads the audio to storagePath + audioUrl off the main thread, reports percent progress
     * to audioProgressBar and records the file's size in audioSizes. It returns null on success
     * and an error string on failure, which onPostExecute checks.
     */
    public class AudioDownloadTask extends AsyncTask<Void, Integer, Object> {

        public final Context context;
        public PowerManager.WakeLock wakeLock;

        public AudioDownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected Object doInBackground(Void... params) {


            HttpURLConnection connection = null;
            InputStream input = null;
            OutputStream output = null;
            String audioFilePath = storagePath + audioUrl;
            try {
                // The remote address is a fixed base followed by the same relative audioUrl used
                // for the local path.
                URL url = new URL("http://media.example" + audioUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // A non-200 response returns an error string, and onPostExecute then deletes any
                // local file.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }
                // This is -1 when the server sends no length; the progress update and the size
                // record below handle that case.
                int fileLength = connection.getContentLength();

                File file = new File(audioFilePath);
                if (!file.exists()) {
                    input = connection.getInputStream();
                    output = new FileOutputStream(audioFilePath);
                } else {

                    long currentSize = file.length();
                    // A local file already matching the server length is kept; its size is
                    // recorded and the body is never read.
                    if (currentSize == fileLength && currentSize >= fileLength) {
                        audioSizes.put(audioUrl, fileLength);
                        return null;
                    } else {
                        //delete existing audio
                        deleteAudio();
                        input = connection.getInputStream();
                        output = new FileOutputStream(audioFilePath);
                    }
                }


                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // Checked before each chunk is written; after destroy the partial file is
                    // deleted and the loop ends.
                    if (destroyed) {
                        deleteAudio();
                        break;
                    }
                    total += count;

                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
                // the bytes written stand for the size when the server did not report it
                audioSizes.put(audioUrl, fileLength > 0 ? fileLength : (int) total);
            } catch (Exception e) {
                // Any exception becomes an error string instead of propagating to the task.
                return e.toString();
            } finally {
                // Streams and connection are closed on every path, including the early returns
                // above.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A partial lock keeps the CPU running while the screen can still turn off; it is
            // released in onPostExecute.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            wakeLock.acquire();
            audioProgressBar.setVisibility(View.VISIBLE);


        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // The bar leaves its indeterminate state once the first percentage arrives.
            audioProgressBar.setIndeterminate(false);
            audioProgressBar.setMax(100);
            audioProgressBar.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Object result) {
            // The lock is released before the result is examined, so it is freed on success and on
            // failure alike.
            wakeLock.release();
            audioProgressBar.setVisibility(View.GONE);
            if (result != null) {
                //Download failed
                Log.e("SetQuestionActivity", "Failed to download Audio !!");
                // A failed download deletes any partial file so the next prepareAudio starts
                // clean.
                deleteAudio();
            } else {
                //Download complete
                SharedPreferences.Editor audioEditor = prefs.edit();
                // The new size is persisted at once, asynchronously with apply.
                audioEditor.putString("audioSizeMap", gson.toJson(audioSizes));
                audioEditor.apply();

                // Playback is skipped if the activity was destroyed while the download ran.
                if (!destroyed) {
                    playAudio();
                }
            }
        }


    }

    /**
     * For each completed purchase in a successful update it shows the result, marks the set
     * purchased, persists the flag under packageName and acknowledges the purchase if needed.
     * Pending purchases are ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    //purchase was successful and not pending
                    showResult();
                    purchased = true;
                    purchasedBySku.put(packageName, true);
                    String purchaseJson = gson.toJson(purchasedBySku);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("purchasedJson", purchaseJson);
                    editor.apply();
                    // Google Play refunds purchases that are not acknowledged in time; the
                    // response goes to onAcknowledgePurchaseResponse.
                    if (!purchase.isAcknowledged()) {
                        String purchaseToken = purchase.getPurchaseToken();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchaseToken).build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, SetQuestionActivity.this);
                    }
                }

            }
        }
    }

    /**
     * Acknowledgement results are received here and ignored.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

    }

    /**
     * Asks Play Billing to consume the purchase by its token; the outcome arrives in
     * onConsumeResponse.
     */
    public final void consumePurchase(Purchase consumablePurchase) {
        String purchaseToken = consumablePurchase.getPurchaseToken();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken).build();
        billingClient.consumeAsync(params, SetQuestionActivity.this);
    }


    /**
     * Clears the purchased flag and persists it whatever response code came back.
     */
    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        purchased = false;
        purchasedBySku.put(packageName, false);
        String purchaseJson = gson.toJson(purchasedBySku);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("purchasedJson", purchaseJson);
        editor.apply();
    }

    /**
     * Stops audio and the countdown, then shows the result or the buy sheet.
     */
    public final void submitAnswers() {
        // Set first so onPause and onDestroy stop saving this set's progress.
        submitted = true;
        if (AudioPlayerHolder.getInstance() != null) {
            AudioPlayerHolder.getInstance().pause();
            audioPlaying = false;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A purchased set or a category 3 set shows its score at once; any other opens the buy
        // sheet.
        if(purchased || categoryId==3)
        {
            showResult();
        }else {
            BuyNowActionSheetFragment buyNowActionSheetFragment = new BuyNowActionSheetFragment();
            buyNowActionSheetFragment.price = price;
            // The sheet's listener is this activity, which implements onBuyNowClicked and
            // openTermsOfUse.
            buyNowActionSheetFragment.listener = this;
            buyNowActionSheetFragment.show(getSupportFragmentManager(), buyNowActionSheetFragment.getTag());
        }
    }

    /**
     * Shows a non-cancelable dialog with a single Close button; closeActivity is passed to
     * SetQuestionCloseListener.
     */
    public final void showErrorDialog(String msg, boolean closeActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SetQuestionActivity.this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("Close",
                new SetQuestionCloseListener(SetQuestionActivity.this, closeActivity));
        builder.create().show();
    }

    /**
     * Scores selectedOptions against each question's correct option id, saves a ScoreDAO, appends
     * the percentage to setScores and shows SetResultDialog. An empty question list shows a
     * connection error instead.
     */
    public final void showResult() {
        if (!questions.isEmpty()) {
            // Attempted is the number of stored selections, not the number of rows in the list.
            int totalAttemptedQuestions = selectedOptions.size();
            int totalCorrectAnswers = 0;
            for (Map.Entry<String, Long> option : selectedOptions.entrySet()) {

                Long questionId = Long.valueOf(option.getKey());
                Long selectedOption = option.getValue();

                // Each selection searches the list for its question, skipping category rows and
                // stopping at the first match.
                for (QuestionData question : questions) {
                    if (!question.isCategory() && question.getQuestionId().equals(questionId)) {
                        correctAnswers.put("" + question.getQuestionId(), question.getCorrectOptionId());
                        if (selectedOption.equals(question.getCorrectOptionId())) {
                            totalCorrectAnswers++;
                        }
                        break;
                    }
                }

            }
            ReportData reportData = new ReportData();
            reportData.setTotalAnsweredQuestions(totalCorrectAnswers);
            reportData.setTotalAttemptedQuestions(totalAttemptedQuestions);
            reportData.setTotalQuestions(totalQuestions);
            // The integer percentage uses totalQuestions from the intent and truncates: 37 correct
            // of 50 gives 3700 / 50 = 74, and 7 of 30 gives 700 / 30 = 23.
            reportData.setAveragePercentage((totalCorrectAnswers * 100) / totalQuestions);


            // Realm transactions cannot nest, so any open one is committed before a new one
            // begins.
            if (realm.isInTransaction()) {
                realm.commitTransaction();
            }
            realm.beginTransaction();
            ScoreDAO scoreDAO = new ScoreDAO();
            scoreDAO.setSetId(setId);
            scoreDAO.setCorrectAnswer(totalCorrectAnswers);
            scoreDAO.setTotalAttemptedQuestion(totalAttemptedQuestions);
            scoreDAO.setPercentage((totalCorrectAnswers * 100) / totalQuestions);

            realm.copyToRealm(scoreDAO);
            realm.commitTransaction();
            SharedPreferences.Editor setEditor = prefs.edit();
            // This flag is global and not tied to a set id.
            setEditor.putBoolean("setSubmitted", true);
            setEditor.apply();
            resultDialog = new SetResultDialog(SetQuestionActivity.this, SetQuestionActivity.this);
            resultDialog.setCanceledOnTouchOutside(false);
            resultDialog.setCancelable(false);
            resultDialog.correctValue = "" + reportData.getTotalAnsweredQuestions();
            resultDialog.attemptedValue = "" + reportData.getTotalAttemptedQuestions();
            resultDialog.totalValue = "" + reportData.getTotalQuestions();
            resultDialog.percentValue = "" + reportData.getAveragePercentage();
            //save scores to map
            List<Integer> score;
            // Appends to this set's history, starting a new list when the key is absent or maps to
            // null.
            if (setScores.containsKey(setId)) {
                score = setScores.get(setId);
                if (score == null) {
                    score = new ArrayList<>();
                }
                score.add(reportData.getAveragePercentage());
            } else {
                score = new ArrayList<>();
                score.add(reportData.getAveragePercentage());
            }
            setScores.put(setId, score);
            // The dialog is not shown while the activity is finishing.
            if(!isFinishing()) {
                resultDialog.show();
            }
        } else {
            // Here closeActivity is false, so the error dialog keeps the activity open.
            showErrorDialog("Please check your internet connection and try again.", false);
        }
    }
}
