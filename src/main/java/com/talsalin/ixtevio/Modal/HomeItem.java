/*
 * Describes one display item as a plain bean with no Serializable marker. It holds an int image
 * value, a background color code string, English and Korean titles and an int course type, all
 * read and written through unchecked accessors.
 */
package com.talsalin.ixtevio.Modal;

public class HomeItem {

    private int itemImage;
    /**
     * Kept as a raw string, so the format of the color code is never parsed or checked here.
     */
    private String backgroundColorCode;
    private String titleEng;
    private String titleKorean;
    /**
     * A primitive int that reads 0 until set. This class gives no meaning to particular values.
     */
    private int courseType;

    public int getItemImage() {
        return itemImage;
    }

    public void setItemImage(int itemImage) {
        this.itemImage = itemImage;
    }

    public String getBackgroundColorCode() {
        return backgroundColorCode;
    }

    public void setBackgroundColorCode(String backgroundColorCode) {
        this.backgroundColorCode = backgroundColorCode;
    }

    public String getTitleEng() {
        return titleEng;
    }

    public void setTitleEng(String titleEng) {
        this.titleEng = titleEng;
    }

    public String getTitleKorean() {
        return titleKorean;
    }

    public void setTitleKorean(String titleKorean) {
        this.titleKorean = titleKorean;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }
}
