/*
 * Plain holder pairing a title string with a showIcon flag. The flag defaults to false until set.
 */
package com.talsalin.ixtevio.Modal;

public class MoreInfoItem {

    private String title;
    private boolean showIcon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }
}
