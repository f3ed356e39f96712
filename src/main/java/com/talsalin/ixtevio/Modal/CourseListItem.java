/*
 * Plain holder for one row of a course list, with no Serializable marker. It has an int item
 * number that defaults to 0 and Korean and Nepali title strings, each exposed through unchecked
 * accessors.
 */
package com.talsalin.ixtevio.Modal;

public class CourseListItem {

    private int itemNo;
    private String titleKorean;
    private String titleNepali;

    public int getItemNo() {
        return itemNo;
    }

    public void setItemNo(int itemNo) {
        this.itemNo = itemNo;
    }

    public String getTitleKorean() {
        return titleKorean;
    }

    public void setTitleKorean(String titleKorean) {
        this.titleKorean = titleKorean;
    }

    public String getTitleNepali() {
        return titleNepali;
    }

    public void setTitleNepali(String titleNepali) {
        this.titleNepali = titleNepali;
    }
}
