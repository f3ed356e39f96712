package com.talsalin.ixtevio.Modal;

/**
 * Server answer for the home message: {success, message, data}.
 */
public class MessageResponse {
    /**
     * Gson leaves false when the field is absent, so a missing flag reads as failure.
     */
    private boolean success;
    private String message;
    private MessageDTO data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public MessageDTO getData() {
        return data;
    }
}
