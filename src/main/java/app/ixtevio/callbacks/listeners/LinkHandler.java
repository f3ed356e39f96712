package app.ixtevio.callbacks.listeners;

/**
 * Opens a link outside the app.
 */
public interface LinkHandler {
    /**
     * Receives the link as given and opens it outside the app.
     */
    void openUrl(String url);
}
