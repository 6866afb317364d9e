/*
 * Binds device videos to item_video rows with a title and a duration-and-size line, and supplies
 * formatInfo, the package-level helper the other video and audio adapters use for that line.
 */
package com.telvaria.yunshan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.entity.VideoInfo;
import com.telvaria.yunshan.media.MediaUtils;

public class VideoAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    /**
     * Duration and size as one line, e.g. "01:05  1.50MB"; a zero duration shows the size alone.
     */
    static String formatInfo(long duration, long size) {
        String time = MediaUtils.formatDuration(duration);
        String fileSize = MediaUtils.formatFileSize(size);
        // When formatDuration gives null, the line is the size alone; otherwise the two parts are
        // joined by two spaces, as in "01:05  1.50MB".
        return time == null ? fileSize : time + "  " + fileSize;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoInfo item) {
        // The date view is hidden because VideoInfo has no date.
        holder.setText(R.id.title, item.getTitle())
                .setText(R.id.info, formatInfo(item.getDuration(), item.getSize()))
                .setGone(R.id.date, true);
    }
}
