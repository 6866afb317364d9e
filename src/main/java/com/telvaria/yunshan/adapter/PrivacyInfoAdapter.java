/*
 * Binds each private-list entry to the shared item_video row layout, showing its title and
 * formatted file size.
 */
package com.telvaria.yunshan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.entity.YinsiInfo;
import com.telvaria.yunshan.media.MediaUtils;

public class PrivacyInfoAdapter extends BaseQuickAdapter<YinsiInfo, BaseViewHolder> {

    public PrivacyInfoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, YinsiInfo item) {
        // YinsiInfo carries no duration or date, so the info line shows the size alone and the
        // date view is hidden.
        holder.setText(R.id.title, item.getTitle())
                .setText(R.id.info, MediaUtils.formatFileSize(item.getSize()))
                .setGone(R.id.date, true);
    }
}
