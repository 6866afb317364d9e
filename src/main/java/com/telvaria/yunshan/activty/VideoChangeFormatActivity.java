package com.telvaria.yunshan.activty;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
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

import app.ffmpeg.task.TaskCallback;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import java.io.File;
import java.util.HashMap;

public final class VideoChangeFormatActivity extends AdBaseActivity {
    private HashMap _$_findViewCache;
    private String format = "mp4";
    private ProgressDialog progressDialog4;
    private String videoPath = "";

    private final void initPlayer() {
        ((NiceVideoPlayer) _$_findCachedViewById(ViewIds.videoPlayer)).setPlayerType(222);
        ((NiceVideoPlayer) _$_findCachedViewById(ViewIds.videoPlayer)).setUp(this.videoPath, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle("");
        ((NiceVideoPlayer) _$_findCachedViewById(ViewIds.videoPlayer)).setController(controller);
    }

    /**
     * Converts the video into the selected container by running the copy arguments into a new file
     * with the chosen extension.
     */
    private final void convertVideo() {
        this.progressDialog4 = new ProgressDialog(this.activity);
        ProgressDialog progressDialog = this.progressDialog4;
        if (progressDialog != null) {
            progressDialog.setMessage("正在处理");
        }
        ProgressDialog progressDialog2 = this.progressDialog4;
        if (progressDialog2 != null) {
            progressDialog2.show();
        }
        final String fileName = "trans_" + System.currentTimeMillis() + "." + this.format;
        App instance = App.getInstance();
        // Unlike the audio merge, a slash is added between the base path and the file name.
        final String outputPath = instance.getImagePath() + "/" + fileName;
        String[] buildCopyArgs = FfmpegCommands.buildCopyArgs(this.videoPath, outputPath);
        app.ffmpeg.task.FfmpegTask ffmpegTask = new app.ffmpeg.task.FfmpegTask();
        // The source duration is read once, up front, and used as the denominator for progress.
        final long duration = MediaTimeHelper.Companion.getDuration(this.videoPath);
        ffmpegTask.setListener(new TaskCallback() {
            // failure
            @Override
            public void onFailure(String str) {
                ProgressDialog progressDialog3 = VideoChangeFormatActivity.this.getProgressDialog();
                if (progressDialog3 != null) {
                    progressDialog3.dismiss();
                }
                Toast.makeText(VideoChangeFormatActivity.this.activity, "转换失败，请切换视频资源或转换格式", 0).show();
                Log.e("yyyy", "onFFmpegFailed   " + str);
            }

            // success
            @Override
            public void onSuccess(String str) {
                ProductVideoInfo productVideoInfo = new ProductVideoInfo();
                String str2 = fileName;
                productVideoInfo.setPath(outputPath);
                MediaTimeHelper.Companion companion = MediaTimeHelper.Companion;
                productVideoInfo.setDateStr(companion.getToday());
                productVideoInfo.setDuration(companion.getDuration(outputPath));
                productVideoInfo.setTitle(str2);
                productVideoInfo.setSize(MediaUtils.getFileLength(new File(outputPath)));
                productVideoInfo.setVideo(true);
                productVideoInfo.save();
                ProgressDialog progressDialog4 = VideoChangeFormatActivity.this.getProgressDialog();
                if (progressDialog4 != null) {
                    progressDialog4.dismiss();
                }
                AnkoInternals.internalStartActivity(VideoChangeFormatActivity.this, ProductActivity.class, new Pair[0]);
                VideoChangeFormatActivity.this.finish();
            }

            // progress, shown as a percentage of the source duration
            @Override
            public void onProgress(Integer num) {
                // An unknown (zero) duration shows 0%. Example: num 5000 over duration 20000 shows
                // 25%.
                int percent = num != null && duration > 0 ? (int) ((num.floatValue() / ((float) duration)) * 100) : 0;
                ProgressDialog progressDialog32 = VideoChangeFormatActivity.this.getProgressDialog();
                if (progressDialog32 != null) {
                    progressDialog32.setMessage("正在处理  " + percent + '%');
                }
            }

            @Override
            public void onStart() {
            }
        });
        ffmpegTask.execute(buildCopyArgs);
    }

    // Caches findViewById lookups by id.
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public final ProgressDialog getProgressDialog() {
        return progressDialog4;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_change_format;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).setTitle("视频格式转换");
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoChangeFormatActivity.this.finish();
            }
        });
        // A missing or empty path closes the screen at once, before any listener or ad is set up.
        this.videoPath = getIntent().getStringExtra("path");
        String str = this.videoPath;
        if (str != null) {
            if (!(str.length() == 0)) {
                initPlayer();
                ((QMUIAlphaImageButton) _$_findCachedViewById(ViewIds.convertButton)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        convertVideo();
                    }
                });
                ((RadioGroup) _$_findCachedViewById(ViewIds.formatGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Only these four ids change the format; any other id leaves the previous
                        // choice, which starts as mp4.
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
                showBannerAd((FrameLayout) _$_findCachedViewById(ViewIds.adContainer));
                showInterstitialAd();
                return;
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the shared player before the activity is torn down.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void handleBack() {
        // In full screen, back first leaves full screen; otherwise the screen closes as normal.
        if (_$_findCachedViewById(ViewIds.videoPlayer) != null) {
            NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) _$_findCachedViewById(ViewIds.videoPlayer);
            if (niceVideoPlayer.isFullScreen()) {
                niceVideoPlayer.exitFullScreen();
                return;
            }
        }
        super.handleBack();
    }
}
