package app.ixtevio.callbacks;

import android.content.DialogInterface;

import com.talsalin.ixtevio.MainActivity;

/**
 * Button listener of the server-message dialog. Which button was pressed is ignored.
 */
public final class MainMessageCloseListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    /**
     * Close of the server message: the home screen closes with the dialog.
     */
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
        dialog.cancel();
    }

    public MainMessageCloseListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
