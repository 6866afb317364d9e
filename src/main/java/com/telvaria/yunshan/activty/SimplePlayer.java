/*
 * Video screen that plays the URL and shows the title passed in its launch intent. start() puts
 * both values into the intent, and initData wires the back button and then calls initPlayer.
 * initPlayer reads the values back, sets up the NiceVideoPlayer with a TxVideoPlayerController and
 * starts playback. The NiceVideoPlayerManager's current player is released in onDestroy, and back
 * first leaves full screen.
 */
package com.telvaria.yunshan.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.base.BaseActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class SimplePlayer extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initData() {
        this.topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        initPlayer();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The extra keys must match those written by start(); a missing extra reaches the player and
     * the title as null.
     */
    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        this.topBar.setTitle(title);
        this.videoPlayer.setPlayerType(222);
        this.videoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        this.videoPlayer.setController(controller);
        this.videoPlayer.start();
    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Releasing before super.onDestroy stops the player the manager holds when this screen is
        // destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void handleBack() {
        // In full screen, back leaves full screen instead of closing the screen.
        if (this.videoPlayer != null && this.videoPlayer.isFullScreen()) {
            this.videoPlayer.exitFullScreen();
        } else {
            super.handleBack();
        }
    }
}
