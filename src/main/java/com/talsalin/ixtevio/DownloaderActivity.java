/*
 * Checks which course PDFs and audio files already sit in the app's external files directory with
 * the byte size recorded earlier, queues the rest, downloads them on a background task and then
 * opens the viewer for the chosen course. onCreate builds the queue and the audio URL to id map,
 * then asks for write permission if needed; both permission paths end in startDownloads.
 * DownloadTask fetches each queued link in turn from apiBaseUrl, records sizes in audioSizeMap and
 * local paths in audioIdToPath, then either shows an error dialog or calls openViewer.
 * audioSizeMap is kept as JSON in SharedPreferences so later runs can verify files by size.
 */
package com.talsalin.ixtevio;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.Toast;

import app.ixtevio.callbacks.DownloaderCancelListener;
import app.ixtevio.callbacks.DownloaderExitListener;

import com.talsalin.ixtevio.Modal.CourseAudioData;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Expects the intent extras course, chapter, pdfUrl, workPdfUrl and courseAudios. Every URL is a
 * path appended directly to externalDir for the local file and to apiBaseUrl for the download, so
 * it must begin with a slash to form a valid path.
 */
public class DownloaderActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;
    /**
     * Prefix for every download request; queued links are appended to it unchanged.
     */
    public String apiBaseUrl = "http://api.courses.example";
    public String externalDir = "";
    public String pdfUrl = "";
    public String wordsPdfUrl = "";
    public String course = "";
    public String chapter = "";
    public List<CourseAudioData> courseAudios = new ArrayList<>();
    /**
     * Links with no local file at all; when it is non-empty, the course/chapter directory is
     * created before downloading.
     */
    public List<String> missingFiles = new ArrayList<>();
    /**
     * Links fetched by DownloadTask, in order: main PDF, words PDF, then audios; filled only in
     * onCreate.
     */
    public List<String> downloadQueue = new ArrayList<>();
    public ProgressDialog progressDialog;
    public SharedPreferences prefs;
    /**
     * Maps a link to the byte length last seen for its file, either the server's Content-Length or
     * the bytes written. It is a ConcurrentHashMap because DownloadTask writes it off the main
     * thread while lifecycle callbacks serialise it on the main thread.
     */
    public Map<String, Integer> audioSizeMap = new ConcurrentHashMap<>();
    /**
     * Audio id to absolute local path, filled only for audios that DownloadTask downloaded or
     * found already complete; openViewer falls back to externalDir plus the URL for the others.
     */
    public Map<Long, String> audioIdToPath = new HashMap<>();
    /**
     * Reverse lookup built in onCreate for every audio, so that DownloadTask, which only sees
     * links, can fill audioIdToPath.
     */
    public Map<String, Long> audioUrlToId = new HashMap<>();
    public Gson gson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloader);

        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        Intent intent = getIntent();
        course = intent.getStringExtra("course");
        chapter = intent.getStringExtra("chapter");
        pdfUrl = intent.getStringExtra("pdfUrl");
        // The words PDF arrives under the extra key workPdfUrl; null becomes empty so that the
        // empty-string checks below and in openViewer skip it.
        wordsPdfUrl = intent.getStringExtra("workPdfUrl");

        if (wordsPdfUrl == null){
            wordsPdfUrl = "";
        }

        courseAudios = (List<CourseAudioData>) intent.getSerializableExtra("courseAudios");

        // Restores the sizes saved by onPause, onDestroy and onPostExecute. A stored value that
        // Gson parses to null, such as the JSON literal null, is replaced with an empty map so
        // that later containsKey calls work.
        String sizeMapString = prefs.getString("audioSizeMap", null);
        if (sizeMapString != null) {
            Type type = new com.google.gson.reflect.TypeToken<ConcurrentHashMap<String, Integer>>(){}.getType();
            audioSizeMap = gson.fromJson(sizeMapString, type);

            if (audioSizeMap == null) {
                audioSizeMap = new ConcurrentHashMap<>();
            }
        }

        File ext = getExternalFilesDir("");
        externalDir = ext.getAbsolutePath();

        // This local list shadows the field until it is assigned to it after the checks.
        ArrayList<String> missingFiles = new ArrayList<>();

        // Main PDF: a missing file is queued and counted as missing, and an existing file is
        // queued again unless its length equals the recorded size. Example: recorded 120000 bytes
        // and the file has 80000, so it is deleted and re-queued. A file with no recorded size is
        // queued without deletion, and DownloadTask then checks it against Content-Length.
        if (!"".equals(pdfUrl)) {
            String localPath = externalDir + pdfUrl;
            File localFile = new File(localPath);
            if (!localFile.exists()) {
                missingFiles.add(pdfUrl);
                downloadQueue.add(pdfUrl);
            } else {
                if (audioSizeMap.containsKey(pdfUrl)) {
                    String fileName = externalDir + pdfUrl;
                    int fileLength = audioSizeMap.get(pdfUrl);

                    if (localFile.length() != fileLength || localFile.length() < fileLength) {
                        deleteLocalFile(fileName);
                        downloadQueue.add(pdfUrl);
                    }
                } else {
                    downloadQueue.add(pdfUrl);
                }
            }
        }

        // Same check for the words PDF, skipped when the extra was absent.
        if (!"".equals(wordsPdfUrl)) {
            String localPath = externalDir + wordsPdfUrl;
            File localFile = new File(localPath);
            if (!localFile.exists()) {
                missingFiles.add(wordsPdfUrl);
                downloadQueue.add(wordsPdfUrl);
            } else {
                if (audioSizeMap.containsKey(wordsPdfUrl)) {
                    String fileName = externalDir + wordsPdfUrl;
                    int fileLength = audioSizeMap.get(wordsPdfUrl);

                    if (localFile.length() != fileLength || localFile.length() < fileLength) {
                        deleteLocalFile(fileName);
                        downloadQueue.add(wordsPdfUrl);
                    }
                } else {
                    downloadQueue.add(wordsPdfUrl);
                }
            }
        }

        // Add courseAudios that need to be downloaded
        for (CourseAudioData courseAudio : courseAudios) {
            // Each audio reaches the queue add at the end of the loop unless it exists with a
            // length equal to its recorded size, in which case continue skips it. Missing audios
            // are also listed in missingFiles.
            String localPath = externalDir + courseAudio.getAudioUrl();
            File localFile = new File(localPath);

            // Recorded before the checks, so every audio, queued or not, has an id mapping.
            audioUrlToId.put(courseAudio.getAudioUrl(), courseAudio.getAudioId());

            if (!localFile.exists()) {
                missingFiles.add(courseAudio.getAudioUrl());
            } else {
                if (audioSizeMap.containsKey(courseAudio.getAudioUrl())) {
                    String fileName = externalDir + courseAudio.getAudioUrl();
                    int fileLength = audioSizeMap.get(courseAudio.getAudioUrl());

                    if (localFile.length() != fileLength || localFile.length() < fileLength) {
                        deleteLocalFile(fileName);
                    } else {
                        continue;
                    }

                }
            }


            downloadQueue.add(courseAudio.getAudioUrl());
        }

        this.missingFiles = missingFiles;

        // Request storage permission before saving files
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The course/chapter directory is created only when some file was absent; mkdirs also
            // creates any missing parent directories.
            if (!missingFiles.isEmpty()) {
                String dirPath = externalDir + "/korean/" + course + "/" + chapter;
                File dir = new File(dirPath);

                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }

            startDownloads();
        } else {
            // Request code 112 is matched in onRequestPermissionsResult, which then runs the same
            // directory setup and startDownloads; onCreate itself returns without downloading.
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
    }

    public final void deleteLocalFile(String filename) {
        File file = new File(filename);
        // Deletion is limited to paths whose canonical form lies below externalDir, so a path that
        // resolves elsewhere is left alone. A missing file or a failed delete is ignored.
        if (file.exists() && isInsideExternalDir(filename)) {
            file.delete();
        }
    }

    private boolean isInsideExternalDir(String path) {
        try {
            String base = new File(externalDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Canonical paths resolve .. segments and symbolic links before comparing. Appending
            // the separator makes externalDir itself, and a sibling whose name merely starts with
            // the same text, fail the test. Any IOException counts as outside.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public final void openViewer(boolean isOfflineData) {
        Intent intent;
        // Turns the stored links into absolute paths in place, so the method runs once and the
        // fields then hold file paths rather than links. An empty words link becomes null instead
        // of a bare directory path.
        pdfUrl = externalDir + pdfUrl;
        wordsPdfUrl = "".equals(wordsPdfUrl) ? null : externalDir + wordsPdfUrl;

        for (CourseAudioData courseAudio : courseAudios) {
            // audios that were already on disk were not downloaded and have no entry in audioIdToPath
            String audioUrl = isOfflineData || !audioIdToPath.containsKey(courseAudio.getAudioId())
                    ? (externalDir + courseAudio.getAudioUrl()) : audioIdToPath.get(courseAudio.getAudioId());
            // With isOfflineData true (nothing was queued), every audio points to externalDir plus
            // its URL. After a download, the mapped path is used, which DownloadTask built the
            // same way. The list objects are changed in place before being passed on.
            courseAudio.setAudioUrl(audioUrl);
        }

        // Only the two known course names open a viewer. BasicCourse gets just the main PDF, under
        // the wordPDFPath key, while AdvancedCourse gets both PDFs and the audio list. Any other
        // name returns and leaves this activity open.
        switch (course) {
            case "BasicCourse":
                intent = new Intent(this, BasicPDFViewer.class);
                intent.putExtra("wordPDFPath", pdfUrl);
                break;
            case "AdvancedCourse":
                intent = new Intent(this, AdvancedPDFViewer.class);
                intent.putExtra("pdfPath", pdfUrl);
                intent.putExtra("wordPDFPath", wordsPdfUrl);
                intent.putExtra("courseAudios", (Serializable) courseAudios);
                break;
            default:
                return;
        }

        startActivity(intent);
        // finish removes the downloader from the back stack, so returning from the viewer does not
        // show it again.
        finish();
    }

    public final void startDownloads() {
        // Downloading the missing files
        if (!downloadQueue.isEmpty()) {
            DownloadTask downloadTask = new DownloadTask(DownloaderActivity.this);
            // execute runs onPreExecute synchronously on this thread before returning, so
            // progressDialog exists when the cancel listener is attached on the next line. The
            // queue is copied into an array, one link per varargs entry.
            downloadTask.execute(downloadQueue.toArray(new String[downloadQueue.size()]));
            progressDialog.setOnCancelListener(new DownloaderCancelListener(downloadTask));
        } else {
            // Nothing to fetch means every file was verified on disk, so all paths are built from
            // externalDir.
            openViewer(true);
        }
    }

    @Override
    public void onDestroy() {
        SharedPreferences.Editor editor = prefs.edit();
        // commit writes synchronously, so the sizes are on disk before the activity goes away;
        // onPause does the same, so a process killed in the background keeps them.
        editor.putString("audioSizeMap", gson.toJson(audioSizeMap));
        editor.commit();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("audioSizeMap", gson.toJson(audioSizeMap));
        editor.commit();

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 112: {
                // An empty grantResults array, which the platform delivers when the request is
                // interrupted, is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!missingFiles.isEmpty()) {
                        String dirPath = externalDir + "/korean/" + course + "/" + chapter;
                        File dir = new File(dirPath);

                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                    }

                    startDownloads();
                } else {
                    Toasty.error(this, "The app was not allowed to write to your storage.",
                            Toast.LENGTH_SHORT, true).show();
                    finish();
                }
            }
        }
    }

    /**
     * Downloads the given links one after another on a background thread. It reports the first
     * failure as a string, or null on success, to onPostExecute. It is an inner class so it can
     * read and write the activity's maps and dialog directly.
     */
    public class DownloadTask extends AsyncTask<String, Integer, String> {

        public final Context context;
        public PowerManager.WakeLock mWakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running if the screen turns off during a long
            // download; it is released in onPostExecute.
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();

            progressDialog = new ProgressDialog(DownloaderActivity.this);
            progressDialog.setMessage("Setting up Course...");
            // The dialog stays indeterminate until the first progress update. It is not
            // cancelable, so back presses and outside taps do not close it.
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... downloadLinks) {
            int count;
            int contentLength;
            URL url;
            HttpURLConnection connection = null;
            InputStream input = null;
            OutputStream output = null;

            // Links are processed in order, and any failure returns at once, leaving later links
            // unfetched. Streams and the connection are closed in finally, even when a link is
            // skipped with continue or the loop returns.
            for (String downloadLink : downloadLinks) {
                String localPath = externalDir + downloadLink;

                try {
                    // Checked before any network call, so a link resolving outside externalDir
                    // stops the whole task with an error.
                    if (!isInsideExternalDir(localPath)) {
                        return "Invalid download path: " + downloadLink;
                    }

                    url = new URL(apiBaseUrl + downloadLink);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();

                    // expect HTTP 200 OK, so we don't mistakenly save error report
                    // instead of the file
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return "Server returned HTTP " + connection.getResponseCode()
                                + " " + connection.getResponseMessage();
                    }

                    // this will be useful to display download percentage
                    // might be -1: server did not report the length
                    contentLength = connection.getContentLength();

                    // skip the download when the file already has the expected size
                    File localFile = new File(localPath);

                    // An existing file is kept only when its length equals the reported
                    // Content-Length, and its size and path are then recorded as if downloaded.
                    // With an unknown length of -1, no file can match, so it is deleted and
                    // fetched again. Example: reported 5000 and file 5000 means skipped; file 4000
                    // means deleted, then rewritten.
                    if (localFile.exists()) {
                        if (localFile.length() == contentLength && localFile.length() >= contentLength) {
                            audioSizeMap.put(downloadLink, contentLength);

                            if (audioUrlToId.containsKey(downloadLink)) {
                                Long audioId = audioUrlToId.get(downloadLink);
                                audioIdToPath.put(audioId, localPath);
                            }
                            continue;
                        } else {
                            deleteLocalFile(localPath);
                        }
                    }

                    // input stream to read file
                    input = connection.getInputStream();

                    // output stream to write file
                    output = new FileOutputStream(localPath);

                    // Data is copied in 4 KB chunks; total counts the bytes written.
                    byte data[] = new byte[4096];
                    long total = 0;

                    // Without a known length no percentage can be computed, so this branch
                    // publishes no progress and the dialog stays indeterminate.
                    if (contentLength <= 0) {
                        while ((count = input.read(data)) != -1) {
                            // stop when the task was cancelled
                            if (isCancelled()) {
                                input.close();
                                return null;
                            }

                            total += count;

                            output.write(data, 0, count);
                        }
                    } else {
                        while ((count = input.read(data)) != -1) {
                            // stop when the task was cancelled
                            if (isCancelled()) {
                                // On cancel the method returns null; AsyncTask then calls
                                // onCancelled rather than onPostExecute, so no viewer opens.
                                input.close();
                                return null;
                            }

                            // total is a long, so total * 100 stays within range for large files.
                            // Example: 2048 of 8192 bytes gives 2048 * 100 / 8192 = 25 percent.
                            total += count;

                            // publishing the progress....
                            publishProgress((int) (total * 100 / contentLength));
                            output.write(data, 0, count);
                        }
                    }

                    // the bytes written stand for the size when the server did not report it
                    audioSizeMap.put(downloadLink, contentLength > 0 ? contentLength : (int) total);

                    // Same bookkeeping as the skip path: only links that belong to an audio get an
                    // id-to-path entry, while PDFs are tracked by size alone.
                    if (audioUrlToId.containsKey(downloadLink)) {
                        Long audioId = audioUrlToId.get(downloadLink);
                        audioIdToPath.put(audioId, localPath);
                    }
                } catch (Exception e) {
                    // Any exception, including a malformed URL or an I/O failure, becomes the task
                    // result, which onPostExecute turns into the connection error dialog.
                    return e.toString();
                } finally {
                    // Close errors are swallowed so that disconnect still runs.
                    try {
                        if (output != null)
                            output.close();
                        if (input != null)
                            input.close();
                    } catch (IOException ignored) {
                    }

                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }

            return null;
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            progressDialog.setIndeterminate(false);
            // Progress values are percentages, so the maximum is fixed at 100.
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the main thread for both an error string and null, so the wake lock and
            // dialog are released here in either case.
            mWakeLock.release();
            progressDialog.dismiss();

            // Every non-null result, whatever its cause, shows the same connection message; the
            // Close button goes to DownloaderExitListener with this activity and true.
            if (result != null) {
                AlertDialog.Builder alert = new AlertDialog.Builder(DownloaderActivity.this);
                alert.setMessage("Please check your internet connection and try again.");
                alert.setCancelable(false);
                alert.setPositiveButton("Close", new DownloaderExitListener(DownloaderActivity.this,true));

                alert.create().show();
            } else {
                // Sizes are saved before openViewer so that files just downloaded are found
                // complete next time; openViewer(false) uses the recorded local paths.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("audioSizeMap", gson.toJson(audioSizeMap));
                editor.commit();

                openViewer(false);
            }
        }
    }
}
