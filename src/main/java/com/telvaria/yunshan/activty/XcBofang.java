/*
 * Lists the videos that VideoScanner finds and plays the tapped one in SimplePlayer. initData
 * wires the back button, starts the scan, and then builds the adapter and attaches it to the list.
 * The scan's callback posts its result onto the list view, so setList runs on the UI thread. Views
 * are looked up through findCachedView, which keeps each id's view in a lazily created map.
 */
package com.telvaria.yunshan.activty;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.ViewIds;
import com.telvaria.yunshan.adapter.VideoAdapter;
import com.telvaria.yunshan.base.BaseActivity;
import com.telvaria.yunshan.entity.VideoInfo;
import com.telvaria.yunshan.media.VideoScanner;

import java.util.ArrayList;
import java.util.HashMap;

public final class XcBofang extends BaseActivity {

    private VideoAdapter adapter;

    private HashMap<Integer, View> viewCache;

    /**
     * Static accessors that the anonymous callbacks use to reach this activity's context and
     * adapter.
     */
    public static final Activity getActivity(XcBofang xcBofang) {
        return xcBofang.activity;
    }

    public static final VideoAdapter getAdapter(XcBofang xcBofang) {
        return xcBofang.adapter;
    }

    private final void loadVideos() {
        VideoScanner.getVideos(this.activity, new VideoScanner.VideoListCallback() {
            @Override
            public final void onLoaded(ArrayList<VideoInfo> videos) {
                // Posting through the list view queues setList on the main thread instead of
                // calling it from the callback. Because loadVideos is called before initData
                // assigns adapter, this queuing defers the call until after initData has returned.
                XcBofang.this.findCachedView(ViewIds.list).post(new Runnable() {
                    @Override
                    public final void run() {
                        XcBofang.getAdapter(XcBofang.this).setList(videos);
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_xc_bofang;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                XcBofang.this.finish();
            }
        });
        // The scan is started before the adapter exists. This order only works because the result
        // is delivered through View.post (see loadVideos).
        loadVideos();
        this.adapter = new VideoAdapter();
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // i is the tapped position in the adapter. The item's title and path are handed to
                // SimplePlayer unchanged.
                VideoInfo info = XcBofang.getAdapter(XcBofang.this).getItem(i);
                SimplePlayer.start(XcBofang.getActivity(XcBofang.this), info.getTitle(), info.getPath());
            }
        });
        RecyclerView list = (RecyclerView) findCachedView(ViewIds.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(this.adapter);
    }

    /**
     * The map is created on first use, and each id's findViewById result is stored. For example,
     * the first call with ViewIds.list searches the hierarchy and later calls return the stored
     * view. A null result is stored too, but it reads back as absent, so that id is searched again
     * on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
