package com.telvaria.yunshan.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A file the app made (extracted or mixed audio, a converted video), listed under my works.
 */
public class ProductVideoInfo extends LitePalSupport {
    private long id;
    private String path;
    private String title;
    private long duration;
    private long size;
    private String dateStr;
    private boolean video;

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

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
