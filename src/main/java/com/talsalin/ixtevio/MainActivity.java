/*
 * Shows the home screen: a list of three course tiles, social and info buttons, and two circular
 * indicators summarising quiz scores stored in Realm. onCreate binds views and fills the list. It
 * then fetches server messages and, when the network is up, the total question count, through
 * Retrofit observables delivered on the main thread. Offline, the total cached in
 * SharedPreferences is used instead. updateScoreProgress recomputes both indicators from Realm on
 * every onResume, and onDestroy disposes the subscriptions and closes the Realm instance.
 */
package com.talsalin.ixtevio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import app.ixtevio.callbacks.AttemptedQuestionsTextAdapter;
import app.ixtevio.callbacks.FacebookClickListener;
import app.ixtevio.callbacks.InstagramClickListener;
import app.ixtevio.callbacks.MainMessageCallback;
import app.ixtevio.callbacks.MainTotalQuestionsCallback;
import app.ixtevio.callbacks.MoreInfoClickListener;
import app.ixtevio.callbacks.PercentageTextAdapter;
import app.network.api.CourseService;
import app.ixtevio.callbacks.listeners.HomeItemCallback;
import app.ixtevio.callbacks.listeners.LinkHandler;
import app.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.ixtevio.Modal.DAO.ScoreDAO;
import com.talsalin.ixtevio.Modal.HomeItem;
import com.talsalin.ixtevio.Modal.MessageResponse;
import com.talsalin.ixtevio.Modal.TotalQuestionResponse;
import com.talsalin.ixtevio.RecyclerViewAdapters.HomeItemAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.realm.RealmQuery;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passed as the HomeItemCallback to HomeItemAdapter and serves as the LinkHandler through openUrl.
 */
public class MainActivity extends AppCompatActivity
        implements HomeItemCallback, LinkHandler {

    public static final int defaultValue = 0;
    @BindView(R.id.homeRecyclerView)
    public RecyclerView homeRecyclerView;
    @BindView(R.id.moreInfo)
    public ImageView moreInfo;
    @BindView(R.id.correctAnswerProgress)
    public CircularProgressIndicator correctAnswerProgress;
    @BindView(R.id.attemptedQuestionProgress)
    public CircularProgressIndicator attemptedQuestionProgress;
    @BindView(R.id.bottomLayout)
    public View bottomLayout;
    public HomeItemAdapter homeAdapter;
    public Typeface typeface;
    public Disposable subscription;
    public Realm realm;
    public SharedPreferences prefs;
    /**
     * Maximum for the attempted-questions indicator; 2000 is used until another value is assigned,
     * and offline it is read from preferences with the same default.
     */
    public Long totalQuestions = 2000L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Held for the activity's lifetime and closed in onDestroy; updateScoreProgress queries
        // it.
        realm = Realm.getDefaultInstance();

        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Binding must happen before setUpHomeRecyclerView and the listeners below, since the
        // annotated fields are null until then.
        ButterKnife.bind(this, getWindow().getDecorView());
        typeface = Typeface.createFromAsset(getAssets(), "fonts/SpecialElite-Regular.ttf");
        setUpHomeRecyclerView();

        moreInfo.setOnClickListener(new MoreInfoClickListener(this));

        TextView followUsText = bottomLayout.findViewById(R.id.followUsText);
        TextView atText = bottomLayout.findViewById(R.id.atText);
        ImageView facebookIcon = bottomLayout.findViewById(R.id.facebook);
        ImageView instagramIcon = bottomLayout.findViewById(R.id.instagram);

        // followUsText and atText share one null check, and each icon gets a listener only when
        // the bottom layout contains it.
        if (followUsText != null) {
            followUsText.setTypeface(typeface);
            atText.setTypeface(typeface);
        }

        if (facebookIcon != null) {
            facebookIcon.setOnClickListener(new FacebookClickListener(this));
        }

        if (instagramIcon != null) {
            instagramIcon.setOnClickListener(new InstagramClickListener(this));
        }


        CourseService courseService = AppUtils.getRetrofit(this).create(CourseService.class);
        Observable<MessageResponse> messagesCall = courseService.getMessages();
        // Messages are requested on the io scheduler and delivered on the main thread to
        // MainMessageCallback, which also serves as the Disposable for this request.
        MainMessageCallback messageCallback = new MainMessageCallback(this);
        messagesCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageCallback);
        subscription = messageCallback;

        if (AppUtils.isNetworkAvailable(this)) {
            CourseService totalQuestionsService = AppUtils.getRetrofit(this).create(CourseService.class);
            // Basic authorization header built from a fixed encoded credential string.
            String authHeader = "Basic " +
                    "c1VwM3I6cGFzc3dvcmQ=";
            Observable<TotalQuestionResponse> totalQuestionsCall = totalQuestionsService.getTotalQuestions(authHeader);
            MainTotalQuestionsCallback totalQuestionsCallback = new MainTotalQuestionsCallback(this);
            totalQuestionsCall.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(totalQuestionsCallback);
            // Replaces the single message subscription with a composite of both callbacks, so
            // onDestroy disposes both requests.
            subscription = new CompositeDisposable(messageCallback, totalQuestionsCallback);
        } else {
            // Offline, the last cached total (default 2000) is used and the indicators are drawn
            // now. onResume, which follows onCreate, redraws them in both cases.
            totalQuestions = prefs.getLong("totalQuestions", 2000L);
            updateScoreProgress();
        }


    }

    public final void updateScoreProgress() {
        // Reads every score sorted by set id, then groups three values per set: correct answers,
        // attempted questions and percentage.
        RealmResults<ScoreDAO> results = realm.where(ScoreDAO.class).findAll().sort("setId", Sort.ASCENDING);

        HashMap<Long, List<Integer>> correctBySet = new HashMap<>();
        HashMap<Long, List<Integer>> attemptedBySet = new HashMap<>();
        HashMap<Long, List<Integer>> percentageBySet = new HashMap<>();

        for (ScoreDAO score : results) {
            Long currentId = score.getSetId();

            // Each set gets its lists the first time it is seen, so every set id appears in all
            // three maps.
            if (!correctBySet.containsKey(currentId)) {
                correctBySet.put(currentId, new ArrayList<Integer>());
            }

            if (!attemptedBySet.containsKey(currentId)) {
                attemptedBySet.put(currentId, new ArrayList<Integer>());
            }

            if (!percentageBySet.containsKey(currentId)) {
                percentageBySet.put(currentId, new ArrayList<Integer>());
            }

            correctBySet.get(currentId).add(score.getCorrectAnswer());
            attemptedBySet.get(currentId).add(score.getTotalAttemptedQuestion());
            percentageBySet.get(currentId).add(score.getPercentage());
        }

        for (Map.Entry<Long, List<Integer>> setScores : correctBySet.entrySet()) {
            AppUtils.maxOf(setScores.getValue());
        }

        // Sums one value per set, as returned by AppUtils.maxOf. Example: if maxOf gives 20 for
        // set 1 and 5 for set 2, attemptedTotal is 25.
        int attemptedTotal = 0;
        for (Map.Entry<Long, List<Integer>> setScores : attemptedBySet.entrySet()) {
            attemptedTotal += AppUtils.maxOf(setScores.getValue());
        }

        int percentageTotal = 0;
        for (Map.Entry<Long, List<Integer>> setScores : percentageBySet.entrySet()) {
            percentageTotal += AppUtils.maxOf(setScores.getValue());
        }

        // Average over sets with integer division: per-set values 80 and 45 give 125 / 2 = 62.
        // With no scores, the size check avoids dividing by zero and the average stays 0.
        int percentageAverage = 0;

        if (percentageBySet.size() > 0) {
            percentageAverage = (percentageTotal / percentageBySet.size());
        }

        //Circular Progress Indicator for questions attempted

        attemptedQuestionProgress.setMaxProgress(totalQuestions);
        // The attempted count is drawn against totalQuestions, for example 25 of 2000.
        attemptedQuestionProgress.setCurrentProgress(attemptedTotal);
        attemptedQuestionProgress.setProgressTextAdapter(new AttemptedQuestionsTextAdapter(this));

        //Circular Progress Indicator for average percentage
        correctAnswerProgress.setMaxProgress(100d);
        // The average is drawn on a fixed 0 to 100 scale.
        correctAnswerProgress.setCurrentProgress(percentageAverage);
        correctAnswerProgress.setProgressTextAdapter(PercentageTextAdapter.INSTANCE);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            // Disposes whichever subscription is current: the message callback alone, or the
            // composite of both requests.
            subscription.dispose();
        }
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    public void openUrl(String url) {
        // ACTION_VIEW hands the URL to whichever installed app can display it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        MainActivity.this.startActivity(intent);
    }

    @Override
    public void onResume() {
        // Recomputed on every resume, including right after onCreate, so scores written by other
        // screens appear when the user returns.
        updateScoreProgress();
        super.onResume();
    }

    private void setUpHomeRecyclerView() {
        // The adapter is created on an empty list, and the three tiles with course types 1, 2 and
        // 3 are added afterwards; notifyDataSetChanged at the end redraws the list.
        List<HomeItem> homeItems = new ArrayList<>();
        homeAdapter = new HomeItemAdapter(homeItems, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        homeRecyclerView.setLayoutManager(layoutManager);
        homeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        homeRecyclerView.setAdapter(homeAdapter);

        HomeItem basicCourse = new HomeItem();
        basicCourse.setCourseType(1);
        basicCourse.setBackgroundColorCode("#FE8A00");
        basicCourse.setItemImage(R.drawable.ic_basic_course);
        basicCourse.setTitleEng("Basic Course");
        basicCourse.setTitleKorean("기초 과정");
        homeItems.add(basicCourse);

        HomeItem advancedCourse = new HomeItem();
        advancedCourse.setCourseType(2);
        advancedCourse.setBackgroundColorCode("#00BA94");
        advancedCourse.setItemImage(R.drawable.ic_advanced_course);
        advancedCourse.setTitleEng("Advanced Course");
        advancedCourse.setTitleKorean("고급 과정");
        homeItems.add(advancedCourse);

        HomeItem mockTestSet = new HomeItem();
        mockTestSet.setCourseType(3);
        mockTestSet.setBackgroundColorCode("#009DD6");
        mockTestSet.setItemImage(R.drawable.ic_model_set);
        mockTestSet.setTitleEng("Model Sets");
        mockTestSet.setTitleKorean("모델 세트");
        homeItems.add(mockTestSet);

        homeAdapter.notifyDataSetChanged();
    }
}
