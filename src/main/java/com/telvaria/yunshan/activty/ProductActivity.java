/*
 * Lists saved entries from the LitePal ProductVideoInfo table in a one-column grid, highest id
 * first, then shows an interstitial ad. A click on a video entry opens SimplePlayer. A click on
 * any other entry records its position on the adapter and plays its file with one MediaPlayer,
 * which is released before each new track and in onDestroy. Playback end or a load failure resets
 * the selection to -1. Views are fetched through getCachedView, which keeps them in a map by id.
 */
package com.telvaria.yunshan.activty;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.ViewIds;
import com.telvaria.yunshan.ad.AdBaseActivity;
import com.telvaria.yunshan.adapter.ProductAdapter;
import com.telvaria.yunshan.decoration.SpacingItemDecoration;
import com.telvaria.yunshan.entity.ProductVideoInfo;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.HashMap;

import org.litepal.LitePal;

/**
 * 我的作品界面
 */

public final class ProductActivity extends AdBaseActivity {

    /**
     * Created in initData; getAdapter throws if it is read before then.
     */
    private ProductAdapter adapter;
    /**
     * The single player, replaced on each playback and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created on first use by getCachedView.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) getCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                ProductActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) getCachedView(ViewIds.topBar)).setTitle("我的作品");
        adapter = new ProductAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // The position comes from the click, so getItem returns the entry shown in that
                // row.
                ProductVideoInfo item = ProductActivity.getAdapter(ProductActivity.this).getItem(position);
                if (item.isVideo()) {
                    SimplePlayer.start(ProductActivity.getActivity(ProductActivity.this), item.getTitle(), item.getPath());
                } else {
                    // Records the clicked row on the adapter. notifyDataSetChanged rebinds every
                    // row so the old and new rows both redraw.
                    ProductActivity.getAdapter(ProductActivity.this).selectedPosition = position;
                    ProductActivity.getAdapter(ProductActivity.this).notifyDataSetChanged();
                    ProductActivity.playAudio(ProductActivity.this, item.getPath());
                }
            }
        });
        RecyclerView list = (RecyclerView) getCachedView(ViewIds.list);
        // A span count of 1 makes a single column. The decoration gets the same span, with 12dp
        // converted to pixels for both spacings.
        list.setLayoutManager(new GridLayoutManager(activity, 1));
        list.addItemDecoration(new SpacingItemDecoration(1, QMUIDisplayHelper.dp2px(activity, 12), QMUIDisplayHelper.dp2px(activity, 12)));
        list.setAdapter(adapter);
        // order("id desc") puts the row with the highest id first.
        adapter.setList(LitePal.order("id desc").find(ProductVideoInfo.class));
        showInterstitialAd();
    }

    /**
     * Releases any previous player so only one track plays, then builds a new one. It runs reset,
     * setDataSource, prepare and start in the order MediaPlayer's states require. The completion
     * listener is attached after start.
     */
    private void startPlayback(String path) {
        MediaPlayer previous = mediaPlayer;
        if (previous != null) {
            previous.release();
        }
        Toast.makeText(activity, "音乐正在播放，请调大音量感受吧~", Toast.LENGTH_SHORT).show();
        mediaPlayer = new MediaPlayer();
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();

            }

            if (mediaPlayer != null) {
                mediaPlayer.setDataSource(path);

            }

            if (mediaPlayer != null) {
                // Synchronous prepare blocks the calling thread until the source is ready; an
                // IOException leaves no track playing and clears the highlight.
                mediaPlayer.prepare();

            }

            if (mediaPlayer != null) {
                mediaPlayer.start();

            }

            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer player) {
                        ProductActivity.getAdapter(ProductActivity.this).selectedPosition = -1;
                        ProductActivity.getAdapter(ProductActivity.this).notifyDataSetChanged();
                    }
                });
            }
        } catch (IOException e) {
            // On failure the selection goes back to -1, so no row stays marked as playing.
            e.printStackTrace();
            getAdapter(this).selectedPosition = -1;
            getAdapter(this).notifyDataSetChanged();
            Toast.makeText(activity, "播放失败", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Static accessor used by the anonymous listeners to reach the activity context.
     */
    public static final Activity getActivity(ProductActivity productActivity) {
        return productActivity.activity;
    }

    /**
     * Throws when the adapter is still null, meaning initData has not run. The throw null after it
     * only satisfies the compiler, because the call itself throws.
     */
    public static final ProductAdapter getAdapter(ProductActivity productActivity) {
        ProductAdapter current = productActivity.adapter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            return current;
        }
    }

    public static final void playAudio(ProductActivity productActivity, String path) {
        productActivity.startPlayback(path);
    }

    /**
     * Looks the id up in the map first and calls findViewById only on a miss, storing what it
     * finds. A null result is stored too, but get then returns null again, so the lookup repeats
     * next time.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last player on destroy; the field keeps pointing at the released player.
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.release();
        }
    }

}
