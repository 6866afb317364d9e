package com.telvaria.yunshan.entity;

/**
 * A file the app made (extracted or mixed audio, a converted video), listed under my works.
 */
public class ProductVideoInfo extends VideoInfo {
    private String dateStr;
    /**
     * This is true for a converted video and false for an audio product.
     */
    private boolean video;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
