/*
 * Shows the files the app made in item_video rows with title, duration-and-size and date, and
 * tints the row at selectedPosition light grey so the playing item stands out.
 */
package com.telvaria.yunshan.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.entity.ProductVideoInfo;

public class ProductAdapter extends BaseQuickAdapter<ProductVideoInfo, BaseViewHolder> {

    /**
     * The row that is playing, highlighted; -1 for none.
     */
    public int selectedPosition = -1;

    public ProductAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductVideoInfo item) {
        holder.setText(R.id.title, item.getTitle())
                .setText(R.id.info, VideoAdapter.formatInfo(item.getDuration(), item.getSize()))
                .setText(R.id.date, item.getDateStr());
        // The colour is set both ways on every bind because recycled rows would otherwise keep an
        // old highlight; after changing selectedPosition, the rows must be rebound for it to show.
        holder.itemView.setBackgroundColor(getItemPosition(item) == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
    }
}
