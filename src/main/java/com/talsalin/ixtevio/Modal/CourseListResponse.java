package com.talsalin.ixtevio.Modal;

import java.util.List;

/**
 * The course list answer of /api/course: {"success", "message", "data"}; only data is read.
 */
public class CourseListResponse {

    /**
     * Gson leaves this null, not empty, when "data" is absent.
     */
    private List<CourseData> data;

    public List<CourseData> getData() {
        return data;
    }
}
