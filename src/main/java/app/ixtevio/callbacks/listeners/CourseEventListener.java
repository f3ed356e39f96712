package app.ixtevio.callbacks.listeners;

/**
 * Events from the course list rows to the course screen that shows them.
 */
public interface CourseEventListener {
    /**
     * When isConnected is false, the host is expected to tell the user.
     */
    void onConnectionChecked(boolean isConnected);

    /**
     * pdfId picks the chapter; groupPosition is the row's course group.
     */
    void openCourse(int groupPosition, Long pdfId);

    /**
     * The host decides whether this opens or closes the group.
     */
    void toggleGroup(int groupPosition);
}
