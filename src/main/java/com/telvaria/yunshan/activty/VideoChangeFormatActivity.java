/*
 * Previews a video passed in the launch intent and rewrites it with an FFmpeg task into a new file
 * whose extension the user picks in a radio group. initData reads the "path" extra and closes the
 * screen if it is null or empty; otherwise it sets up the player, the convert button, the format
 * listener and the ads. convertVideo builds the FFmpeg arguments and shows percentage progress in
 * a dialog. On success it saves a ProductVideoInfo record flagged as video and opens
 * ProductActivity; onDestroy releases the player the manager holds.
 */
package com.telvaria.yunshan.activty;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.App;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.ViewIds;
import com.telvaria.yunshan.ad.AdBaseActivity;
import com.telvaria.yunshan.entity.ProductVideoInfo;
import com.telvaria.yunshan.media.FfmpegCommands;
import com.telvaria.yunshan.media.MediaTimeHelper;
import com.telvaria.yunshan.media.MediaUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import app.ffmpeg.task.FfmpegTask;
import app.ffmpeg.task.TaskCallback;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import java.io.File;
import java.util.HashMap;

public final class VideoChangeFormatActivity extends AdBaseActivity {
    /**
     * Cache for findCachedView, created on first use.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Output extension; it stays mp4 until another listed radio button is checked.
     */
    private String format = "mp4";
    /**
     * A new dialog replaces this one on each conversion, and the callbacks reach it through
     * getProgressDialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Set from the intent in initData. The player and the convert button are set up only when it
     * is non-empty.
     */
    private String videoPath = "";

    /**
     * Loads videoPath into the player with a blank-titled controller; unlike SimplePlayer, it does
     * not start playback.
     */
    private final void initPlayer() {
        ((NiceVideoPlayer) findCachedView(ViewIds.videoPlayer)).setPlayerType(222);
        ((NiceVideoPlayer) findCachedView(ViewIds.videoPlayer)).setUp(this.videoPath, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle("");
        ((NiceVideoPlayer) findCachedView(ViewIds.videoPlayer)).setController(controller);
    }

    private final void convertVideo() {
        this.progressDialog = new ProgressDialog(this.activity);
        if (progressDialog != null) {
            progressDialog.setMessage("正在处理");
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
        // Example: with rbMov checked, the name is trans_ followed by the current millis and .mov,
        // and the same name becomes the record title.
        final String fileName = "trans_" + System.currentTimeMillis() + "." + this.format;
        final String outputPath = App.getInstance().getImagePath() + "/" + fileName;
        String[] buildCopyArgs = FfmpegCommands.buildCopyArgs(this.videoPath, outputPath);
        FfmpegTask ffmpegTask = new FfmpegTask();
        // The source duration is read once before the task runs and is the denominator for every
        // progress update.
        final long duration = MediaTimeHelper.Companion.getDuration(this.videoPath);
        ffmpegTask.setListener(new TaskCallback() {
            // failure
            @Override
            public void onFailure(String output) {
                ProgressDialog dialog = VideoChangeFormatActivity.this.getProgressDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The dialog is dismissed and a failure toast is shown, and no record is saved.
                Toast.makeText(VideoChangeFormatActivity.this.activity, "转换失败，请切换视频资源或转换格式", Toast.LENGTH_SHORT).show();
                Log.e("yyyy", "onFFmpegFailed   " + output);
            }

            // success
            @Override
            public void onSuccess(String output) {
                ProductVideoInfo productVideoInfo = new ProductVideoInfo();
                productVideoInfo.setPath(outputPath);
                productVideoInfo.setDateStr(MediaTimeHelper.Companion.getToday());
                productVideoInfo.setDuration(MediaTimeHelper.Companion.getDuration(outputPath));
                productVideoInfo.setTitle(fileName);
                productVideoInfo.setSize(MediaUtils.getFileLength(new File(outputPath)));
                // Flags the record as a video, which the audio mix in SelectAudioActivity does not
                // set.
                productVideoInfo.setVideo(true);
                productVideoInfo.save();
                ProgressDialog dialog = VideoChangeFormatActivity.this.getProgressDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                AnkoInternals.internalStartActivity(VideoChangeFormatActivity.this, ProductActivity.class, new Pair[0]);
                // Finishing after ProductActivity opens keeps this screen off the back stack.
                VideoChangeFormatActivity.this.finish();
            }

            // progress, shown as a percentage of the source duration
            @Override
            public void onProgress(Integer num) {
                // An unknown (zero) duration shows 0%. Example: num 5000 over duration 20000 shows
                // 25%.
                int percent = num != null && duration > 0 ? (int) ((num.floatValue() / ((float) duration)) * 100) : 0;
                ProgressDialog dialog = VideoChangeFormatActivity.this.getProgressDialog();
                if (dialog != null) {
                    dialog.setMessage("正在处理  " + percent + '%');
                }
            }

            @Override
            public void onStart() {
            }
        });
        ffmpegTask.execute(buildCopyArgs);
    }

    // Caches findViewById lookups by id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        // A null lookup is stored but looked up again on the next call, because get returns null
        // both times.
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_change_format;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("视频格式转换");
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoChangeFormatActivity.this.finish();
            }
        });
        this.videoPath = getIntent().getStringExtra("path");
        if (this.videoPath != null) {
            if (!this.videoPath.isEmpty()) {
                initPlayer();
                findCachedView(ViewIds.convertButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        convertVideo();
                    }
                });
                ((RadioGroup) findCachedView(ViewIds.formatGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb3g2:
                                format = "3g2";
                                return;
                            case R.id.rbM4a:
                                format = "m4a";
                                return;
                            case R.id.rbMov:
                                format = "mov";
                                return;
                            case R.id.rbMp4:
                                format = "mp4";
                                return;
                            default:
                                return;
                        }
                    }
                });
                // Ads are shown only after a valid path is set up; the early finish below shows
                // none.
                showBannerAd((FrameLayout) findCachedView(ViewIds.adContainer));
                showInterstitialAd();
                return;
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the manager's current player before the activity is torn down.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void handleBack() {
        // In full screen, back first leaves full screen; otherwise the screen closes as normal.
        if (findCachedView(ViewIds.videoPlayer) != null) {
            NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) findCachedView(ViewIds.videoPlayer);
            if (niceVideoPlayer.isFullScreen()) {
                niceVideoPlayer.exitFullScreen();
                return;
            }
        }
        super.handleBack();
    }
}
