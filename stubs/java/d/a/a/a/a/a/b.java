// Stand-in for the khoiron ActionSheet library (see a.java): the row click of a sheet, which dismisses the
// sheet.
package d.a.a.a.a.a;

public class b {
    private final a sheet;

    public b(a sheet, Object callback) {
        this.sheet = sheet;
    }

    public void a(String item, int position) {
        if (sheet.d_5 != null) {
            sheet.d_5.dismiss();
        }
    }
}
