package app.ixtevio.callbacks.listeners;

/**
 * Marks the host of the set list; the click listener casts it to ModelSetListActivity.
 */
public interface ModelSetSelectListener {
}
