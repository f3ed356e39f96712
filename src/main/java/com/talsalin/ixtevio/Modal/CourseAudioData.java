/*
 * Holds one audio entry as a serializable bean: a title, a URL string and a Long id. Each field is
 * set and read through plain accessors with no checks, so any of them may be null.
 */
package com.talsalin.ixtevio.Modal;

import java.io.Serializable;

public class CourseAudioData implements Serializable {

    private String title;
    private String audioUrl;
    private Long audioId;

    public Long getAudioId() {
        return audioId;
    }

    public void setAudioId(Long audioId) {
        this.audioId = audioId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
