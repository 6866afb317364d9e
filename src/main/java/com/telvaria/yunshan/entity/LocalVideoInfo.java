package com.telvaria.yunshan.entity;

/**
 * A video imported into the local video list, with the day it was imported.
 */
public class LocalVideoInfo extends VideoInfo {
    /**
     * The date is shown as stored; nothing here parses it.
     */
    private String dateStr;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
}
