package app.ixtevio.callbacks.listeners;

/**
 * Receives the title of the more-info row that was tapped.
 */
public interface ItemSelectListener {
    /**
     * Receives the row's title, not its position in the list.
     */
    void onItemSelected(String item);
}
