package com.telvaria.yunshan.adapter;

import android.graphics.Color;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.entity.AudioInfo;
import com.telvaria.yunshan.media.ProgressListener;

/**
 * Audio rows with a check box; a tap on the box reports the row's position to the listener.
 */
public class AudioSelectAdapter extends BaseQuickAdapter<AudioInfo, BaseViewHolder> {

    /**
     * The row that is playing, highlighted; -1 for none.
     */
    public int selectedPosition = -1;

    private final ProgressListener listener;

    public AudioSelectAdapter(ProgressListener listener) {
        super(R.layout.item_audio);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioInfo item) {
        // The position is taken at bind time, and the check box click reports that value.
        int position = getItemPosition(item);
        holder.setText(R.id.title, item.getTitle())
                .setText(R.id.info, VideoAdapter.formatInfo(item.getDuration(), item.getSize()));
        // Changing selectedPosition redraws nothing by itself; the affected rows must be rebound.
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
        CheckBox check = holder.getView(R.id.check);
        // The box always shows item.isChecked(), so the listener has to update the item, or a
        // rebind undoes the tap.
        check.setChecked(item.isChecked());
        check.setOnClickListener(view -> listener.onProgress(position));
    }
}
