/*
 * Binds each imported video to an item_video row: its title, a duration-and-size line from
 * VideoAdapter.formatInfo, and its import date.
 */
package com.telvaria.yunshan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.entity.LocalVideoInfo;

public class LocalVideoAdapter extends BaseQuickAdapter<LocalVideoInfo, BaseViewHolder> {

    public LocalVideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalVideoInfo item) {
        // The date row stays visible here, unlike VideoAdapter, which hides it.
        holder.setText(R.id.title, item.getTitle())
                .setText(R.id.info, VideoAdapter.formatInfo(item.getDuration(), item.getSize()))
                .setText(R.id.date, item.getDateStr());
    }
}
