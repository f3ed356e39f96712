// Stand-in for the khoiron ActionSheet library (see a.java): the row click of a sheet, which dismisses the
// sheet and hands the row (text and position) to the callback when it takes rows (e).
package d.a.a.a.a.a;

public class b {
    private final a sheet;
    private final Object callback;

    public b(a sheet, Object callback) {
        this.sheet = sheet;
        this.callback = callback;
    }

    public void a(String item, int position) {
        if (sheet.d_5 != null) {
            sheet.d_5.dismiss();
        }
        if (callback instanceof e) {
            ((e) callback).data(item, position);
        }
    }
}
