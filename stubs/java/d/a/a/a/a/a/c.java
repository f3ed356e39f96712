// Stand-in for the khoiron ActionSheet library (see a.java): the cancel text's click, which dismisses the sheet.
package d.a.a.a.a.a;

import android.view.View;

public class c implements View.OnClickListener {
    private final a sheet;

    public c(a sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        if (sheet.d_5 != null) {
            sheet.d_5.dismiss();
        }
    }
}
