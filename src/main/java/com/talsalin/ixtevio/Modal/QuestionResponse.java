package com.talsalin.ixtevio.Modal;

import java.util.List;

/**
 * Server answer for the questions of one set: {success, message, data}.
 */
public class QuestionResponse {
    private boolean success;
    private String message;
    /**
     * Null, not an empty list, when "data" is absent; Gson creates no missing lists.
     */
    private List<QuestionData> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<QuestionData> getData() {
        return data;
    }
}
