/*
 * Holds an audio file's path, title, size and duration, plus a checked flag that
 * AudioSelectAdapter shows on each row's check box.
 */
package com.telvaria.yunshan.entity;

/**
 * An audio file on the device, offered for mixing; checked marks it for the mix.
 */
public class AudioInfo {
    private String path;
    private String title;
    private long size;
    private long duration;
    /**
     * The adapter sets the box from this flag, but a tap on the box reports the row position and
     * does not change the field itself.
     */
    private boolean checked;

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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
