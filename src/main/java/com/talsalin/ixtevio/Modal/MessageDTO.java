package com.talsalin.ixtevio.Modal;

/**
 * The home message: its type (NEWS or SERVER), text, image path (starting with "/") and link;
 * each may be null.
 */
public class MessageDTO {
    /**
     * Matched as text against NEWS and SERVER; any other type shows nothing on the home screen.
     */
    private String messageType;
    private String message;
    private String imageUrl;
    private String link;

    public String getMessageType() {
        return messageType;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }
}
