/*
 * Carries one course as a serializable bean: a Long id, titles in two languages, an enabled flag
 * and a set of CoursePDFData entries. Every accessor stores or returns the field as given, with no
 * validation or copying.
 */
package com.talsalin.ixtevio.Modal;

import java.io.Serializable;
import java.util.Set;

public class CourseData implements Serializable {

    private Long courseId;
    private String titleInNepali;
    private String titleInKorean;
    private boolean enabled;
    /**
     * The same Set reference is stored and returned, so a caller that changes the returned set
     * changes this course's PDFs. In a sorted set, elements are ordered through
     * CoursePDFData.compareTo, which throws if any pdfId is null.
     */
    private Set<CoursePDFData> pdfs;

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getTitleInNepali() {
        return titleInNepali;
    }

    public void setTitleInNepali(String titleInNepali) {
        this.titleInNepali = titleInNepali;
    }

    public String getTitleInKorean() {
        return titleInKorean;
    }

    public void setTitleInKorean(String titleInKorean) {
        this.titleInKorean = titleInKorean;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Set<CoursePDFData> getPdfs() {
        return pdfs;
    }

    public void setPdfs(Set<CoursePDFData> pdfs) {
        this.pdfs = pdfs;
    }
}
