/*
 * Holds two string fields for form data, a change string and a search name, each read and written
 * through a plain getter and setter with no validation.
 */
package com.pelbevia.tlq.admin.common;

public class BaseForm {
    private String baChangeStr;
    private String baSearchName;
    public BaseForm() {
    }

    public String getBaChangeStr() {
        return baChangeStr;
    }

    public void setBaChangeStr(String baChangeStr) {
        this.baChangeStr = baChangeStr;
    }

    public String getBaSearchName() {
        return baSearchName;
    }

    public void setBaSearchName(String searchName) {
        this.baSearchName = searchName;
    }
}
