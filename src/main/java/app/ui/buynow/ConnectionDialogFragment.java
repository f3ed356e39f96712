/*
 * Bottom sheet dialog whose content comes from buy_now_ads_layout; onCreate only defers to the
 * superclass.
 */
package app.ui.buynow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsalin.ixtevio.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ConnectionDialogFragment extends BottomSheetDialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.buy_now_ads_layout, container, false);
        return rootView;
    }
}
