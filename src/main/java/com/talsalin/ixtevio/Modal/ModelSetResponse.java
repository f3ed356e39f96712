package com.talsalin.ixtevio.Modal;

import java.util.List;

/**
 * Server answer for the sets of one category: {success, message, data}.
 */
public class ModelSetResponse {
    private boolean success;
    private String message;
    /**
     * Null, not an empty list, when "data" is absent; Gson creates no missing lists.
     */
    private List<ModelSetData> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelSetData> getData() {
        return data;
    }
}
