package com.github.tvbox.osc.bean;

import java.util.Date;

/**
 * One day of the EPG date list: the text shown and the day it stands for.
 */
public class LiveEpgDate {

    /**
     * Both are fixed at construction.
     */
    private final String datePresentation;
    private final Date dateParamVal;

    public LiveEpgDate(String datePresentation, Date dateParamVal) {
        this.datePresentation = datePresentation;
        this.dateParamVal = dateParamVal;
    }

    public String getDatePresentation() {
        return datePresentation;
    }

    public Date getDateParamVal() {
        return dateParamVal;
    }
}
