/*
 * Stores one course PDF record as a Realm object keyed by pdfId. It also holds Nepali, Korean and
 * general titles plus two URL strings. Extending RealmObject lets Realm persist these fields, and
 * @PrimaryKey makes each stored pdfId unique. Natural ordering is by ascending pdfId.
 */
package com.talsalin.ixtevio.Modal;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class CoursePDFData extends RealmObject implements Serializable , Comparable<CoursePDFData> {

    @PrimaryKey
    private Long pdfId;
    private String titleInNepali;
    private String titleInKorean;
    private String title;
    private String pdfUrl;
    private String wordsPdfUrl;

    public Long getPdfId() {
        return pdfId;
    }

    public void setPdfId(Long id) {
        this.pdfId = id;
    }

    public String getTitleInNepali() {
        return titleInNepali;
    }

    public void setTitleInNepali(String title) {
        this.titleInNepali = title;
    }

    public String getTitleInKorean() {
        return titleInKorean;
    }

    public void setTitleInKorean(String title) {
        this.titleInKorean = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getWordsPdfUrl() {
        return wordsPdfUrl;
    }

    public void setWordsPdfUrl(String wordsPdfUrl) {
        this.wordsPdfUrl = wordsPdfUrl;
    }

    /**
     * Delegates to Long.compareTo, so a record with pdfId 3 sorts before one with pdfId 12. A null
     * pdfId on either side, or a null argument, throws NullPointerException.
     */
    @Override
    public int compareTo(CoursePDFData other) {
        return this.pdfId.compareTo(other.pdfId);
    }
}
