// Stand-in for the khoiron ActionSheet library (see ActionSheet.java): the row click of a sheet, which dismisses
// the sheet.
package android.actionsheet.demo.com.khoiron.actionsheet;

public class ItemClickListener {
    private final ActionSheet sheet;

    public ItemClickListener(ActionSheet sheet, Object callback) {
        this.sheet = sheet;
    }

    public void onItemClick(String item, int position) {
        if (sheet.alertDialog != null) {
            sheet.alertDialog.dismiss();
        }
    }
}
