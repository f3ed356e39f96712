package app.ixtevio.callbacks.listeners;

/**
 * Events from the question rows: an option chosen (slot 1-4) and an image tapped (its full URL).
 */
public interface QuestionSelectListener {
    /**
     * position is the row; slot 1-4 stands for options A to D.
     */
    void onOptionSelected(int position, int slot, Long questionId, Long optionId);

    /**
     * imageUrl is the full image address, not a relative path.
     */
    void onImageClick(String imageUrl);
}
