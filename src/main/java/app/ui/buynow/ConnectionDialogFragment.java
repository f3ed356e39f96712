package app.ui.buynow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsalin.ixtevio.R;

import h.f.a.c.g.e_2;

/**
 * Dialog fragment that only inflates the buy-now ads layout.
 */
public class ConnectionDialogFragment extends e_2 {
    @Override
    public void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
    }

    @Override
    public View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the dialog, not this call, attach the view to the container.
        View rootView = inflater.inflate(R.layout.buy_now_ads_layout, container, false);
        return rootView;
    }
}
