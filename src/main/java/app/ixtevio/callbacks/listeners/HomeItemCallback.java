package app.ixtevio.callbacks.listeners;

/**
 * Marks the host of the home list; the click listener casts it to MainActivity.
 */
public interface HomeItemCallback {
}
