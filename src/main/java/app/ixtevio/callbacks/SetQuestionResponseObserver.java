package app.ixtevio.callbacks;

import android.widget.Toast;

import com.talsalin.ixtevio.Modal.DAO.QuestionDAO;
import com.talsalin.ixtevio.Modal.QuestionResponse;
import com.talsalin.ixtevio.SetQuestionActivity;

import es.dmoral.toasty.Toasty;

import io.reactivex.observers.DisposableObserver;
import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * Stores the questions of a set in Realm and lists them with the saved selections, then starts the
 * countdown; shows an error message for connection errors.
 */
public class SetQuestionResponseObserver extends DisposableObserver<QuestionResponse> {

    public final SetQuestionActivity activity;

    public SetQuestionResponseObserver(SetQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(QuestionResponse data) {
        if (data.isSuccess()) {
            // Save to Realm as one serialized list per set, for the offline path.
            Realm realm = activity.realm;
            // There is one QuestionDAO per set, found by setId. It is created on the first
            // download and overwritten afterwards.
            RealmQuery<QuestionDAO> rq = realm.where(QuestionDAO.class);
            rq.equalTo("setId", activity.setId);
            QuestionDAO questionDAO = rq.findFirst();
            // The lookup, any creation and the data are written in one transaction, so a new row
            // and its data commit together.
            realm.beginTransaction();
            if (questionDAO == null) {
                // setId is passed as the primary key value.
                questionDAO = realm.createObject(QuestionDAO.class, activity.setId);
            }
            questionDAO.setData(activity.gson.toJson(data.getData()));
            realm.commitTransaction();

            // The list shown comes from the response, not read back from Realm.
            activity.questions = data.getData();
            activity.showQuestions();
        } else {
            // A failed response shows the server message and closes the screen.
            Toasty.error(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        // onComplete does not follow an error, so the dialog is dismissed here too.
        activity.progressDialog.dismiss();
        activity.showErrorDialog("Please check your internet connection and try again.", true);
    }

    @Override
    public void onComplete() {
        activity.progressDialog.dismiss();
    }
}
