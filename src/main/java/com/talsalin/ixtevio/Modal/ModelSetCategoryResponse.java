package com.talsalin.ixtevio.Modal;

import java.util.List;

/**
 * Server answer for the model set categories: {success, message, data}.
 */
public class ModelSetCategoryResponse {
    private boolean success;
    private String message;
    /**
     * Null, not an empty list, when "data" is absent; Gson creates no missing lists.
     */
    private List<ModelSetCategoryData> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelSetCategoryData> getData() {
        return data;
    }
}
