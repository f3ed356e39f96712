package com.talsalin.ixtevio.Modal;

import java.util.List;

/**
 * The note answer of /api/course/note/{pdfId}: {"success", "message", "data"}; only data is read.
 */
public class CourseInfoResponse {

    /**
     * Gson leaves this null when the answer has no "data" field.
     */
    private CourseInfoData data;

    public CourseInfoData getData() {
        return data;
    }

    /**
     * One chapter: its PDF and the audio tracks that go with it. Stored as JSON in CourseInfoDAO.
     */
    public static class CourseInfoData {

        private CoursePDFData coursePDF;
        /**
         * Null, not an empty list, when the field is absent; callers check before looping.
         */
        private List<CourseAudioData> courseAudios;

        public CoursePDFData getCoursePDF() {
            return coursePDF;
        }

        public List<CourseAudioData> getCourseAudios() {
            return courseAudios;
        }
    }
}
