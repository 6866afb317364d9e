/*
 * LitePal record for a file in the private list, holding its path, title and size;
 * PrivacyInfoAdapter shows the title and formatted size.
 */
package com.telvaria.yunshan.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A video in the PIN-locked private list.
 */
public class YinsiInfo extends LitePalSupport {
    /**
     * There is no setter; LitePal fills the id from the stored row.
     */
    private long id;
    private String path;
    private String title;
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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
