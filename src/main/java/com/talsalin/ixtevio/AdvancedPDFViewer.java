/*
 * Shows a PDF from a local path with vertical swiping. When the intent carries audio tracks, it
 * ties the shared AudioPlayerHolder to this screen's play and pause buttons, seek bar and time
 * views. Audio is paused in onPause and resumed in onResume only while resumeAudioFlag is set, and
 * the flag listeners registered on the player receive this activity.
 */
package com.talsalin.ixtevio;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.talsalin.ixtevio.Modal.CourseAudioData;

import app.ixtevio.callbacks.PdfBottomMenuClickListener;
import app.ixtevio.callbacks.PdfCloseListener;
import app.ixtevio.callbacks.PdfFlagOffClickListener;
import app.ixtevio.callbacks.PdfFlagOnClickListener;
import app.ixtevio.callbacks.PdfHideMenusListener;
import app.ixtevio.callbacks.PdfOpenBasicViewerListener;
import app.ixtevio.callbacks.PdfRenderListener;
import app.ixtevio.callbacks.PdfTouchToggleListener;
import app.ixtevio.callbacks.audio.AudioPlayerHolder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows an advanced course's PDF ("pdfPath") with a top menu (back, words PDF) and a bottom menu
 * that plays the course's first audio track; both menus start hidden and a tap shows them.
 */
public class AdvancedPDFViewer extends AppCompatActivity {
    public PDFView pdfView;
    public RelativeLayout topMenu;
    public View bottomMenu;
    public LinearLayout back;
    public View wordsPdf;
    public ImageView playButton;
    public ImageView pauseButton;
    public DiscreteSeekBar seekBar;
    public TextView runTime;
    public TextView totalTime;
    public List<CourseAudioData> audioTracks;
    /**
     * Set while the audio plays, so it resumes when the user comes back (from the words PDF).
     */
    public boolean resumeAudioFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_pdfviewer);
        // FLAG_SECURE keeps the window out of screenshots and off displays that are not secure.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        pdfView = findViewById(R.id.pdfView);
        topMenu = findViewById(R.id.topMenu);
        bottomMenu = findViewById(R.id.bottomMenu);
        back = findViewById(R.id.back);
        wordsPdf = findViewById(R.id.wordsPdf);
        playButton = findViewById(R.id.play);
        pauseButton = findViewById(R.id.pause);
        seekBar = findViewById(R.id.media_seekbar);
        runTime = findViewById(R.id.run_time);
        totalTime = findViewById(R.id.total_time);
        topMenu.setVisibility(View.GONE);
        bottomMenu.setVisibility(View.GONE);

        Intent intent = getIntent();
        String wordPDFPath = intent.getStringExtra("wordPDFPath");
        // Unchecked cast of the serializable extra; a missing extra becomes an empty list so the
        // isEmpty check below holds.
        audioTracks = (List<CourseAudioData>) intent.getSerializableExtra("courseAudios");
        if (audioTracks == null) {
            audioTracks = new ArrayList<>();
        }

        // Opens the file at pdfPath on page 0 with vertical scrolling, double-tap zoom, 10 spacing
        // between pages and white for pages that can't be rendered.
        PDFView.Configurator configurator = pdfView.fromFile(new File(intent.getStringExtra("pdfPath")));
        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.enableDoubletap(true);
        configurator.defaultPage(0);
        configurator.enableAntialiasing(true);
        configurator.spacing(10);
        configurator.invalidPageColor(Color.WHITE);
        configurator.enableAnnotationRendering(true);
        configurator.onRender(new PdfRenderListener(this));
        configurator.onTap(new PdfTouchToggleListener(this));
        configurator.onPageScroll(new PdfHideMenusListener(this));
        configurator.load();

        back.setOnClickListener(new PdfCloseListener(this));
        // DownloaderActivity passes null when the chapter has no words PDF.
        if (wordPDFPath == null) {
            wordsPdf.setVisibility(View.GONE);
        } else {
            wordsPdf.setOnClickListener(new PdfOpenBasicViewerListener(this, wordPDFPath));
        }
        bottomMenu.setOnClickListener(PdfBottomMenuClickListener.INSTANCE);

        // Only the first track is prepared, even when several are passed.
        if (!audioTracks.isEmpty()) {
            // The paths are local: DownloaderActivity has already replaced the urls.
            AudioPlayerHolder audioPlayer = AudioPlayerHolder.getInstance();
            // Uri.fromFile turns the local path into a file Uri for the player.
            audioPlayer.prepare(this, Uri.fromFile(new File(audioTracks.get(0).getAudioUrl())));
            audioPlayer.setPlayButton(playButton);
            audioPlayer.setPauseButton(pauseButton);
            audioPlayer.setSeekBar(seekBar);
            audioPlayer.setRunTimeText(runTime);
            audioPlayer.setTotalTimeText(totalTime);
            // Registers this screen's listeners in the shared player's enable and disable lists.
            audioPlayer.enableListeners.add(new PdfFlagOnClickListener(this));
            audioPlayer.disableListeners.add(new PdfFlagOffClickListener(this));
        }
    }

    @Override
    public void onPause() {
        // Pauses the shared player whenever the screen leaves the foreground, provided a player
        // exists.
        if (AudioPlayerHolder.getInstance() != null) {
            AudioPlayerHolder.getInstance().pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume; without the flag, a paused track stays paused.
        if (resumeAudioFlag && AudioPlayerHolder.getInstance() != null) {
            AudioPlayerHolder.getInstance().resume();
        }
    }
}
