/*
 * Video record stored with LitePal, carrying a path, title, duration and size; LocalVideoInfo and
 * ProductVideoInfo extend it with a date string and, for products, a video flag.
 */
package com.telvaria.yunshan.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A video on the device; stored by the import list.
 */
public class VideoInfo extends LitePalSupport {
    /**
     * There is no setter; LitePal fills this field from the stored row's id.
     */
    private long id;
    private String path;
    private String title;
    private long duration;
    private long size;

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
}
