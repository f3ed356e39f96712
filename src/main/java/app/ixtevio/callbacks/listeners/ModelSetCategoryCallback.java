package app.ixtevio.callbacks.listeners;

/**
 * Marks the host of the category list; the click listener casts it to ModelCategoryListActivity.
 */
public interface ModelSetCategoryCallback {
}
