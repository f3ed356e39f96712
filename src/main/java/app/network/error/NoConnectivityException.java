package app.network.error;

import java.io.IOException;

// Signals that no network connection is available
public class NoConnectivityException extends IOException {
    /**
     * Returns a fixed message, so callers can match on it.
     */
    @Override
    public String getMessage() {
        return "No connectivity exception";
    }
}
