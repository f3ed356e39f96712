package com.talsalin.ixtevio.Modal;

/**
 * Server answer for the number of questions: {success, message, data}.
 */
public class TotalQuestionResponse {
    private boolean success;
    private String message;
    /**
     * Boxed, so an absent count stays null instead of reading as zero.
     */
    private Long data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Long getData() {
        return data;
    }
}
