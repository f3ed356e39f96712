/*
 * Cancels the download task it was built with whenever the dialog is cancelled, passing true to
 * that task's cancel call.
 */
package app.ixtevio.callbacks;

import android.content.DialogInterface;

import com.talsalin.ixtevio.DownloaderActivity;

public final class DownloaderCancelListener implements DialogInterface.OnCancelListener {
    public final DownloaderActivity.DownloadTask task;


    public final void onCancel(DialogInterface dialog) {
        task.cancel(true);
    }

    public DownloaderCancelListener(DownloaderActivity.DownloadTask task) {
        super();
        this.task = task;
    }
}
