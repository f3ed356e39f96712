/*
 * Shows a finished question set for review, marking each question's correct and chosen option, and
 * plays an audio track kept as a local file. onCreate reads the questions and answer maps from the
 * launching Intent, then either plays the stored audio or starts DownloadAudioTask, which writes
 * the file and then calls initAudioPlayer. audioSizeMap holds the expected byte count for each
 * audio path and decides whether a stored file is complete. It is reloaded from preferences at
 * start and saved back as JSON on pause, on destroy and after each successful download. Playback
 * goes through the shared AudioPlayerHolder instance, which onPause and onDestroy pause.
 */
package com.talsalin.ixtevio;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;
import com.talsalin.ixtevio.Modal.QuestionData;
import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListReviewRecyclerAdapter;

import app.ixtevio.callbacks.SetReviewCloseListener;
import app.ixtevio.callbacks.SetReviewCompletionListener;
import app.ixtevio.callbacks.SetReviewImageLoader;
import app.ixtevio.callbacks.SetReviewPlaybackListener;
import app.ixtevio.callbacks.audio.AudioPlayerHolder;
import app.ixtevio.callbacks.listeners.QuestionSelectListener;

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

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class SetReview extends AppCompatActivity implements QuestionSelectListener {

    @BindView(R.id.questionList)
    public RecyclerView questionRecyclerView;
    @BindView(R.id.back)
    public LinearLayout back;

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.audioProgress)
    public ProgressBar audioProgressBar;

    @BindView(R.id.play)
    public ImageView playButton;
    @BindView(R.id.pause)
    public ImageView pauseButton;
    @BindView(R.id.media_seekbar)
    public DiscreteSeekBar seekBar;
    @BindView(R.id.run_time)
    public TextView runTime;
    @BindView(R.id.total_time)
    public TextView totalTime;

    /**
     * Base directory for audio files. Audio paths are appended to it directly, so they are
     * expected to begin with a separator.
     */
    public String storageDir = "";
    /**
     * Relative audio path, used both under storageDir and on the server base address. It is null
     * when the Intent has none or when it resolves outside storageDir, and then no audio is
     * loaded.
     */
    public String audioPath = null;

    public boolean playOnResume = false;
    public QuestionListReviewRecyclerAdapter questionAdapter;
    public List<QuestionData> questionList = new ArrayList<>();
    /**
     * Keys are the question id in string form; values are the option id the user chose.
     */
    public Map<String,Long> questionIdToOptionId = new HashMap<>();
    /**
     * Same string keys as questionIdToOptionId, mapped to the correct option id.
     */
    public Map<String,Long> correctOptionIds = new HashMap<>();
    /**
     * Maps an audio path to the byte count expected for it; a stored file whose length differs is
     * deleted and fetched again. The download thread writes to it while main-thread lifecycle
     * methods serialize it.
     */
    public Map<String,Integer> audioSizeMap = new ConcurrentHashMap<>();
    public SharedPreferences preferences;
    public Gson gson = new Gson();
    /**
     * Set in onDestroy and polled by the download loop, which then deletes the partial file and
     * stops.
     */
    public boolean isDestroyed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_review);
        storageDir  = getExternalFilesDir("").getAbsolutePath();
        preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Fills the @BindView fields; this must follow setContentView and come before any use of
        // those views, such as the seek bar below.
        ButterKnife.bind(this,getWindow().getDecorView());
        // Scrubber, track and thumb all get the same color.
        seekBar.setScrubberColor(Color.parseColor("#FF4D91"));
        seekBar.setTrackColor(Color.parseColor("#FF4D91"));
        seekBar.setThumbColor(Color.parseColor("#FF4D91"),Color.parseColor("#FF4D91"));

        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getApplicationContext());
        questionRecyclerView.setLayoutManager(linearLayoutManager);
        questionRecyclerView.setItemAnimator(new DefaultItemAnimator());

        Intent intent = getIntent();
        // The answer maps are keyed by the question id as a string, which is why the lookups below
        // use "" + id.
        questionList = (List<QuestionData>) intent.getSerializableExtra("questionData");
        questionIdToOptionId= (Map<String, Long>) intent.getSerializableExtra("mapQuestionIdToOptionId");
        correctOptionIds = (Map<String, Long>) intent.getSerializableExtra("mapCorrectAnswersId");

        // check audio size map
        String audioSizeMapString = preferences.getString("audioSizeMap",null);
        if(audioSizeMapString!=null){
            // The TypeToken keeps the generic type so Gson builds a
            // ConcurrentHashMap<String,Integer> rather than a plain map.
            Type type = new TypeToken<ConcurrentHashMap<String,Integer>>(){}.getType();
            Map<String,Integer> savedSizes = gson.fromJson(audioSizeMapString,type);
            // Parsing can yield null, for example from the JSON literal null, and an empty map is
            // used then. Without a saved string the field keeps its initial empty map.
            if(savedSizes!=null)
                audioSizeMap = savedSizes;
            else
                audioSizeMap = new ConcurrentHashMap<>();
        }

        // download audio file
        audioPath = intent.getStringExtra("audioUrl");
        // Rejects paths that resolve outside storageDir, such as ones climbing with "..", before
        // any file is read, deleted or written with them.
        if (audioPath!=null && !isInStorageDir(audioPath)){
            Log.e("SetReview", "Invalid audio path");
            audioPath = null;
        }
        if (audioPath!=null){
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Without the permission, the request is made and the file check continues in
            // onRequestPermissionsResult, which matches on request code 112.
            if (result != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        112);
            }else{
                String filePath = storageDir+audioPath;
                File file        = new File(filePath);
                if(!file.exists()){
                    // Makes sure this folder exists before the download opens its output stream.
                    String directoryPath = storageDir+"/korean/ModelSet/Sets/Audios";
                    File dir             = new File(directoryPath);
                    if(!dir.exists()) dir.mkdirs();
                    downloadAudio();
                }
                else{
                    // A recorded size equal to the file's length means the file is complete and is
                    // played. Any other length deletes the file and downloads again: a record of
                    // 500000 with a 320000-byte file is refetched.
                    if (audioSizeMap.containsKey(audioPath)){
                        int audioSize = audioSizeMap.get(audioPath);
                        long fileSize = file.length();
                        // The condition is true whenever the lengths differ, whether the file is
                        // shorter or longer.
                        if (fileSize < audioSize || fileSize != audioSize)
                        {
                            deleteAudioFile();
                            downloadAudio();
                        }
                        else{
                            initAudioPlayer();
                        }
                    }
                    else{
                        // With no record, DownloadAudioTask compares the existing file with the
                        // server's Content-Length itself and skips the transfer when they match.
                        downloadAudio();
                    }
                }
            }
        }

        // question data
        title.setText(intent.getStringExtra("title"));
        questionAdapter= new QuestionListReviewRecyclerAdapter(questionList,this);
        questionRecyclerView.setAdapter(questionAdapter);

        //add correctOptionId and selected optionId
        for (QuestionData q:questionList) {
            if(!q.isCategory()){
                Long correctAnswerId = correctOptionIds.get(""+q.getQuestionId());
                Long selectedOptionId = questionIdToOptionId.get(""+q.getQuestionId());
                if(correctAnswerId!=null && selectedOptionId!=null){
                    q.setCorrectOptionId(correctAnswerId);
                    q.setSelectedOptionId(selectedOptionId);
                }
            }
        }
        // Passes the list again so the adapter shows the ids just set.
        questionAdapter.setQuestionData(questionList);

        back.setOnClickListener(new SetReviewCloseListener(this));
    }

    /**
     * Does nothing, so choosing an option on this screen changes no stored answer.
     */
    @Override
    public void onOptionSelected(int position, int slot, Long questionId, Long optionId) {

    }

    /**
     * Opens the tapped image full screen in a one-image viewer dialog that allows swipe-to-dismiss
     * and zoom, with SetReviewImageLoader passed as the image loader.
     */
    @Override
    public void onImageClick(String imageUrl) {
        String[] images = {imageUrl};
        SetReviewImageLoader listener =new SetReviewImageLoader(this);
        BuilderData<String> builderData = new BuilderData<>(new ArrayList<String>(Arrays.asList(images)), listener);
        builderData.isSwipeToDismissAllowed = true;
        builderData.isZoomingAllowed = true;
        ImageViewerDialog<String> imageViewer = new ImageViewerDialog<>(this, builderData);
        if (!builderData.images.isEmpty()) {
            imageViewer.animateOpen = true;
            imageViewer.dialog.show();
        } else {
            Log.w(getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
        }
    }


    /**
     * Downloads the audio on a background thread while holding a partial wake lock and showing
     * audioProgressBar. doInBackground returns null on success, meaning the file was written or
     * was already complete, and a message on failure. onPostExecute deletes the file on failure;
     * on success it saves audioSizeMap and starts the player. As an inner class it reads and
     * writes the activity's fields directly.
     */
    public class DownloadAudioTask extends AsyncTask<Void,Integer,String> {

        public PowerManager.WakeLock wakeLock;
        public final Context        context;

        public DownloadAudioTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            // A partial wake lock keeps the CPU running with the screen off so the transfer
            // continues; onPostExecute releases it.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    DownloadAudioTask.class.getName());
            wakeLock.acquire();
            audioProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(Void... voids) {

            HttpURLConnection connection = null;
            OutputStream output   = null;
            InputStream inputStream = null;
            long total        = 0;
            String filePath   = storageDir + audioPath;
            try {
                // The same relative path names both the remote file and the local copy under
                // storageDir.
                URL url = new URL("http://api.app.example" + audioPath);
                connection           = (HttpURLConnection) url.openConnection();
                connection.connect();

                // Any status other than 200 is returned as a failure message, so onPostExecute
                // deletes the local file.
                if(connection.getResponseCode()!= HttpURLConnection.HTTP_OK)
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " "
                            + connection.getResponseMessage();

                // This is -1 when the server sends no length.
                int fileSize         = connection.getContentLength();
                File file            = new File(filePath);

                // An existing file of exactly the server's length counts as complete: its size is
                // recorded and no bytes are transferred. A file of any other length is deleted and
                // rewritten.
                if(file.exists()){
                    long downloadedFileSize  = file.length();
                    if(downloadedFileSize == fileSize && downloadedFileSize >=fileSize){
                        audioSizeMap.put(audioPath,fileSize);
                        return  null;
                    }
                    else{
                        deleteAudioFile();
                        inputStream      = connection.getInputStream();
                        output           = new FileOutputStream(filePath);
                    }
                }
                else{
                    inputStream      = connection.getInputStream();
                    output           = new FileOutputStream(filePath);
                }



                // Copies the stream in 4096-byte chunks until read returns -1 at end of stream.
                byte data[]          = new byte[4096];
                int count;
                while ((count=inputStream.read(data)) != -1) {
                    // Checked before each write, so a destroyed activity ends the transfer within
                    // one chunk.
                    if (isDestroyed) {
                        deleteAudioFile();
                        return "Download cancelled";
                    }
                    total += count;
                    // Progress is a percentage of the known length, so 2048 of 8192 bytes gives
                    // 25. Multiplying in long before dividing keeps small fractions from
                    // truncating to 0.
                    if (fileSize > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileSize));
                    output.write(data, 0, count);
                }

                // remember the expected audio size for later checks; the bytes written when the
                // server did not report it
                audioSizeMap.put(audioPath,fileSize > 0 ? fileSize : (int) total);

            }
            catch (Exception e) {
                // Any exception, such as a bad URL or an I/O failure, becomes the failure message.
                return e.toString();
            }
            finally {
                // Runs on every return path, including the early ones above; streams are closed
                // before disconnecting, and close errors are ignored.
                try {
                    if (output != null)
                        output.close();
                    if (inputStream != null)
                        inputStream.close();
                }
                catch (IOException ignored) {

                }
                if (connection!=null)
                    connection.disconnect();
            }
            // A null result signals success to onPostExecute.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            wakeLock.release();
            audioProgressBar.setVisibility(View.GONE);
            if (result != null){
                Log.e("SetReview", "Failed to download Audio !!");
                deleteAudioFile();
            }else {
                SharedPreferences.Editor editor=preferences.edit();
                // Saves the size just recorded so the next start can play the file without
                // downloading.
                editor.putString("audioSizeMap",gson.toJson(audioSizeMap));
                editor.commit();
                initAudioPlayer();
            }

        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            audioProgressBar.setIndeterminate(false);
            // Progress values are percentages, so the maximum is 100.
            audioProgressBar.setMax(100);
            audioProgressBar.setProgress(progress[0]);
        }
    }

    /**
     * Each call starts a new task; by default AsyncTask.execute runs tasks one at a time on a
     * shared serial executor.
     */
    public final void downloadAudio(){
        new DownloadAudioTask(this).execute();
    }

    /**
     * True only when storageDir + path, after resolving ".", ".." and links, lies strictly inside
     * storageDir. With storageDir /s, "/a/b.mp3" passes, "/../x" resolves to /x and fails, and
     * "abc" gives /sabc, which fails the separator check. An error while resolving counts as
     * outside.
     */
    private boolean isInStorageDir(String path) {
        try {
            String base = new File(storageDir).getCanonicalPath();
            String target = new File(storageDir + path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes the file for the current audioPath if it exists. The delete result is ignored, and
     * audioSizeMap keeps its entry.
     */
    public final void deleteAudioFile(){
        String filePath = storageDir + audioPath;
        File file = new File(filePath);
        if(file.exists()){
            file.delete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the shared player only when playOnResume is true.
        if (AudioPlayerHolder.getInstance() !=null && playOnResume) {
            AudioPlayerHolder.getInstance().resume();
        }
    }

    @Override
    public void onDestroy() {
        // Set first so that a running download stops at its next chunk.
        isDestroyed = true;
        if (AudioPlayerHolder.getInstance() !=null) {
            AudioPlayerHolder.getInstance().pause();
        }
        // commit writes synchronously, so the sizes are on disk before the activity is gone.
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("audioSizeMap",gson.toJson(audioSizeMap));
        editor.commit();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (AudioPlayerHolder.getInstance() !=null ) {
            AudioPlayerHolder.getInstance().pause();
        }
        // Persists the sizes each time the screen leaves the foreground, as well as on destroy.
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("audioSizeMap",gson.toJson(audioSizeMap));
        editor.commit();
        super.onPause();
    }

    /**
     * Continues onCreate's audio check once permission is granted. A recorded size matching the
     * file plays it and returns. A missing file (after creating the folder), a mismatched one
     * (deleted first) or an unrecorded one falls through to downloadAudio. Denial only logs,
     * leaving the audio unloaded.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 112) {
            // The results array can be empty when the request is interrupted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String filePath = storageDir+audioPath;
                File file        = new File(filePath);
                if(!file.exists()){
                    String directoryPath = storageDir+"/korean/ModelSet/Sets/Audios";
                    File dir             = new File(directoryPath);
                    if(!dir.exists()) dir.mkdirs();
                }else {
                    if (audioSizeMap.containsKey(audioPath)){
                        int audioSize = audioSizeMap.get(audioPath);
                        long fileSize = file.length();
                        if (fileSize < audioSize || fileSize != audioSize)
                            deleteAudioFile();
                        else {
                            initAudioPlayer();
                            return;
                        }
                    }
                 }

                downloadAudio();
            } else {
                Log.e("SetReview", "Permission Denied for audio download");
            }
        }
    }

    /**
     * Prepares the shared AudioPlayerHolder with the local file and attaches this screen's play,
     * pause, seek bar and time views. Each call also adds one playback listener and one completion
     * listener to the holder's lists.
     */
    public final void initAudioPlayer(){
        String audioFilePath = storageDir+audioPath;
        Uri mediaUri         = Uri.fromFile(new File(audioFilePath));
        try {
            AudioPlayerHolder player = AudioPlayerHolder.getInstance();
            player.prepare(this,mediaUri);
            player.setPlayButton(playButton);
            player.setPauseButton(pauseButton);
            player.setSeekBar(seekBar);
            player.setRunTimeText(runTime);
            player.setTotalTimeText(totalTime);

            AudioPlayerHolder.getInstance().enableListeners.add(new SetReviewPlaybackListener(this));

            AudioPlayerHolder.getInstance().disableListeners.add(new SetReviewCompletionListener(this));
        }catch (Exception e){

        }
    }

}
