/*
 * Shows a server-sent message on the main screen once a successful response arrives. A NEWS
 * message opens a NewsMessage dialog with a URL opener, and a SERVER message opens a plain alert
 * with a Close button. Any other type, an unsuccessful response, or an error shows nothing.
 */
package app.ixtevio.callbacks;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.talsalin.ixtevio.Dialog.NewsMessage;
import com.talsalin.ixtevio.MainActivity;
import com.talsalin.ixtevio.Modal.MessageDTO;
import com.talsalin.ixtevio.Modal.MessageResponse;

import io.reactivex.observers.DisposableObserver;

public class MainMessageCallback extends DisposableObserver<MessageResponse> {

    public final MainActivity activity;

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(MessageResponse data) {
        if(data.isSuccess()) {
            MessageDTO messageDTO = data.getData();
            String messageType = messageDTO.getMessageType();
            // Only the SERVER case uses the message text. The news dialog receives the whole DTO.
            String message = messageDTO.getMessage();
            switch (messageType) {
                case "NEWS":
                    Dialog newsMessage = new NewsMessage(activity, messageDTO, new UrlOpener(activity));
                    // Touching outside the news dialog does not close it.
                    newsMessage.setCanceledOnTouchOutside(false);
                    newsMessage.show();
                    break;
                case "SERVER":

                    AlertDialog.Builder unsuccessfulBuilder = new AlertDialog.Builder(activity);
                    unsuccessfulBuilder.setMessage(message);
                    // Not cancelable, so only Close ends the server dialog.
                    unsuccessfulBuilder.setCancelable(false);
                    unsuccessfulBuilder.setPositiveButton("Close", new MainMessageCloseListener(activity));
                    unsuccessfulBuilder.create().show();
                    break;
            }
        }
    }

    @Override
    public void onComplete() {

    }

    public MainMessageCallback(MainActivity activity) {
        this.activity = activity;
    }
}
