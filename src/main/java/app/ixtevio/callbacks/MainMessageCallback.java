package app.ixtevio.callbacks;

import android.app.Dialog;

import com.talsalin.ixtevio.Dialog.NewsMessage;
import com.talsalin.ixtevio.MainActivity;
import com.talsalin.ixtevio.Modal.MessageDTO;
import com.talsalin.ixtevio.Modal.MessageResponse;

public class MainMessageCallback extends j.a.r.a {

    public final MainActivity activity;

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void c(Object o) {
        MessageResponse data = (MessageResponse) o;
        // Responses that are not a success are ignored silently.
        if(data.isSuccess()) {
            MessageDTO messageDTO = data.getData();
            String messageType = messageDTO.getMessageType();
            String message = messageDTO.getMessage();
            // Only NEWS and SERVER are handled; other types show nothing, and a null type throws.
            switch (messageType) {
                case "NEWS":
                    Dialog newsMessage = new NewsMessage(activity, messageDTO, new UrlOpener(activity));
                    newsMessage.setCanceledOnTouchOutside(false);
                    newsMessage.show();
                    break;
                case "SERVER":

                    e.b.c.g_2 unsuccessfulDialog;
                    e.b.c.g_2.a unsuccessfulBuilder = new e.b.c.g_2.a(activity);
                    unsuccessfulBuilder.a.f = message;
                    // i = false keeps the server dialog from being cancelled.
                    unsuccessfulBuilder.a.i = false;
                    unsuccessfulBuilder.a.g = "Close";
                    unsuccessfulBuilder.a.h = new MainMessageCloseListener(activity);
                    unsuccessfulDialog = unsuccessfulBuilder.a();
                    unsuccessfulDialog.show();
                    break;
            }
        }
    }

    @Override
    public void b() {

    }

    public MainMessageCallback(MainActivity activity) {
        this.activity = activity;
    }
}
