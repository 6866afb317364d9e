/*
 * Single-method callback that receives an integer progress value.
 */
package com.telvaria.yunshan.media;

public interface ProgressListener {
    void onProgress(int progress);
}
