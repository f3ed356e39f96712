/*
 * Stateless label formatter, shared through INSTANCE: the value is truncated to an int and given a
 * percent sign, so 72.6 shows "72%".
 */
package app.ixtevio.callbacks;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public final class PercentageTextAdapter implements CircularProgressIndicator.ProgressTextAdapter {
    public static final PercentageTextAdapter INSTANCE = new PercentageTextAdapter();

    @Override
    public String formatText(double currentProgress) {
        return (int) currentProgress + "%";
    }
}
