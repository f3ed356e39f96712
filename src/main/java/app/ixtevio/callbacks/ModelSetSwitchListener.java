package app.ixtevio.callbacks;

import com.talsalin.ixtevio.ModelSetListActivity;
import com.suke.widget.SwitchButton;

/**
 * Holds the activity for the switch callback; it declares no methods of its own.
 */
public final class ModelSetSwitchListener implements SwitchButton.d_2 {
    public ModelSetSwitchListener(ModelSetListActivity activity) {
        this.activity = activity;
    }

    public final ModelSetListActivity activity;
}
