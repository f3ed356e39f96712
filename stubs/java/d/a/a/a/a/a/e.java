// Stand-in for the khoiron ActionSheet library (see a.java): its callback for a tapped row (ActionSheetCallBack).
package d.a.a.a.a.a;

public interface e {
    void data(String data, int position);
}
