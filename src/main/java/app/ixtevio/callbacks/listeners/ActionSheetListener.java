package app.ixtevio.callbacks.listeners;

/**
 * Receives the buy-now sheet's two actions.
 */
public interface ActionSheetListener {
    /**
     * Called when the sheet's buy-now action is tapped.
     */
    void onBuyNowClicked();

    /**
     * Opens the terms of use, apart from the buying action.
     */
    void openTermsOfUse();
}
