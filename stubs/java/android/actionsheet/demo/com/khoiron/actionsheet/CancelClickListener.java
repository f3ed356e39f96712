// Stand-in for the khoiron ActionSheet library (see ActionSheet.java): the cancel text's click, which dismisses
// the sheet.
package android.actionsheet.demo.com.khoiron.actionsheet;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    private final ActionSheet sheet;

    public CancelClickListener(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        if (sheet.alertDialog != null) {
            sheet.alertDialog.dismiss();
        }
    }
}
