package app.ixtevio.callbacks;

import com.talsalin.ixtevio.ModelSetListActivity;
import com.suke.widget.SwitchButton;

/**
 * Keeps the switch state as the activity's timer setting, which the activity stores per category.
 */
public final class ModelSetSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public ModelSetSwitchListener(ModelSetListActivity activity) {
        this.activity = activity;
    }

    public final ModelSetListActivity activity;

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        activity.timerEnabled = isChecked;
    }
}
