/*
 * Home screen with three media actions and a settings button. A media button stores the tapped
 * view in selectedView, then either calls onAdClosed directly or shows a full-screen ad.
 * onAdClosed asks for storage permissions, and onPermissionGranted uses selectedView to choose the
 * next step. Local video opens a list screen. Format change and audio extraction open the gallery
 * for one video. The gallery result either passes its path to VideoChangeFormatActivity or runs
 * the audio extraction with ffmpeg. The shared state across these callbacks is selectedView,
 * ready, progressDialog and the view cache.
 */
package com.telvaria.yunshan;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.telvaria.yunshan.activty.LocalVideoActivity;
import com.telvaria.yunshan.activty.ProductActivity;
import com.telvaria.yunshan.activty.SettingActivity;
import com.telvaria.yunshan.activty.VideoChangeFormatActivity;
import com.telvaria.yunshan.ad.AdBaseActivity;
import com.telvaria.yunshan.ad.AdConfig;
import com.telvaria.yunshan.ad.AdInitializer;
import com.telvaria.yunshan.ad.AdManager;
import com.telvaria.yunshan.entity.ProductVideoInfo;
import com.telvaria.yunshan.media.FfmpegCommands;
import com.telvaria.yunshan.media.GlideEngine;
import com.telvaria.yunshan.media.MediaTimeHelper;
import com.telvaria.yunshan.media.MediaUtils;

import app.ffmpeg.task.FfmpegTask;
import app.ffmpeg.task.TaskCallback;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class MainActivity extends AdBaseActivity {

    /**
     * A new dialog is created on each processVideo call. The ffmpeg callbacks dismiss it by
     * reading this field, not a local variable.
     */
    private ProgressDialog progressDialog;

    /**
     * Extracts the audio of filePath into an AAC file in the app's image directory without
     * blocking the caller; the result is reported through the TaskCallback below.
     */
    private void processVideo(String filePath) {
        progressDialog = new ProgressDialog(activity);
        if (progressDialog != null) {
            progressDialog.setMessage("正在处理");
        }
        if (progressDialog != null) {
            progressDialog.show();
        }

        // The name comes from the current time in milliseconds. For example, 123456 gives
        // "123456.aac", saved as the image directory path followed by "123456.aac".
        final String title = System.currentTimeMillis() + ".aac";
        final String savePath = App.getInstance().getImagePath() + title;
        final String[] commandArray = FfmpegCommands.buildExtractAudioArgs(filePath, savePath);

        final FfmpegTask ffmpegTask = new FfmpegTask();
        ffmpegTask.setListener(new TaskCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                // Duration and size are read from the written output file, so this record can only
                // be built after ffmpeg reports success. save() stores it in the LitePal database.
                ProductVideoInfo videoInfo = new ProductVideoInfo();
                videoInfo.setPath(savePath);
                videoInfo.setDateStr(MediaTimeHelper.Companion.getToday());
                videoInfo.setDuration(MediaTimeHelper.Companion.getDuration(savePath));
                videoInfo.setTitle(title);
                videoInfo.setSize(MediaUtils.getFileLength(new File(savePath)));
                videoInfo.save();

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                MainActivity.this.showMessage("保存成功，可到我的作品查看");

                // An empty Pair array starts ProductActivity with no extras.
                AnkoInternals.internalStartActivity(MainActivity.this, ProductActivity.class, new Pair[0]);
            }

            @Override
            public void onProgress(Integer integer) {

            }

            @Override
            public void onFailure(String s) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                Log.e("yyyy", "onFFmpegFailed   " + s);

            }
        });
        // The single argument array is wrapped in an outer array because execute takes the
        // commands as varargs of String[].
        ffmpegTask.execute(new String[][] { commandArray });
    }

    // The first tap requests permissions directly, later taps show a full screen ad first
    private boolean ready = true;


    /**
     * The last tapped media button. It is kept across the ad and permission steps so that
     * onPermissionGranted and the gallery result know which action was chosen.
     */
    private View selectedView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // The three media buttons share the same ad-or-permission flow and differ only in the view
        // they record.
        findViewCached(ViewIds.localVideoButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.selectedView = view;
                if (ready) {
                    ready = false;
                    MainActivity.this.onAdClosed();
                } else {
                    showFullScreenVideoAd();
                }
            }
        });

        findViewCached(ViewIds.changeFormatButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.selectedView = view;
                if (ready) {
                    ready = false;
                    MainActivity.this.onAdClosed();
                } else {
                    showFullScreenVideoAd();
                }
            }
        });
        findViewCached(ViewIds.extractAudioButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.selectedView = view;
                if (ready) {
                    ready = false;
                    MainActivity.this.onAdClosed();
                } else {
                    showFullScreenVideoAd();
                }            }
        });
        // Settings opens directly, without an ad or a permission request.
        findViewCached(ViewIds.settingButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MainActivity.this.startActivity(new Intent(MainActivity.this.activity, SettingActivity.class));
            }
        });
        requestStoragePermissions();
    }

    /**
     * Besides requesting permissions, this also loads the full-screen ad and shows the banner.
     * When ads are disabled it returns at once, so none of these steps runs.
     */
    private void requestStoragePermissions() {
        if (AdConfig.adDisabled) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
        adManager.withActivity(this);
        adManager.loadFullScreenAd(false);

        adManager.showBannerAd((FrameLayout)findViewCached(ViewIds.bannerContainer));

        XXPermissions permissionRequest = XXPermissions.with(activity);
        String[] storagePermissions = Permission.Group.STORAGE;
        // Arrays.copyOf passes a full-length copy of the storage permission group.
        permissionRequest.permission(Arrays.copyOf(storagePermissions, storagePermissions.length));
        permissionRequest.request(new OnPermission() {
            @Override
            public final void hasPermission(List<String> granted, boolean all) {
                // The granted list and the all flag are ignored, so both calls run the same way
                // whatever the user allowed.
                MainActivity.this.onPermissionRequestFinished();
                AdInitializer.getAdManager().requestPermissionIfNecessary(MainActivity.this.context);
            }
        });
    }

    private void openGallery() {
        // The gallery is limited to videos, with no camera entry and at most one selection.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .isCamera(false)
                .imageEngine(GlideEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first item is read, which matches maxSelectNum(1).
                        final String videoPath = MediaUtils.getRealFilePath(result.get(0));
                        // Comparing by reference works because findViewCached returns the same
                        // View instance for an id once it has been cached.
                        if (selectedView == findViewCached(ViewIds.changeFormatButton)) {
                            AnkoInternals.internalStartActivity(MainActivity.this, VideoChangeFormatActivity.class, new Pair[] {
                                    TuplesKt.to("path", videoPath)
                            });
                        } else {
                            MainActivity.this.processVideo(videoPath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    // Looks up views by id and caches them
    public View findViewCached(int viewId) {
        // The map is created lazily on first use.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        // A null result is also stored, but the null check means that id is looked up again on the
        // next call.
        if (view == null) {
            view = MainActivity.this.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    public final ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();

        View currentSelectedView = selectedView;

        // If selectedView matches none of the three buttons, such as null before any tap, nothing
        // is opened.
        if (currentSelectedView == findViewCached(ViewIds.localVideoButton)) {
            startActivity(new Intent(this.activity, LocalVideoActivity.class));
        } else if (currentSelectedView == findViewCached(ViewIds.changeFormatButton)
                || currentSelectedView == findViewCached(ViewIds.extractAudioButton)) {
            openGallery();
        }

    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Requests both read and write external storage at runtime; the outcome comes back through
        // onPermissionGranted.
        requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Maps a view id to its View and is filled by findViewCached.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the withActivity(this) call in requestStoragePermissions.
        AdManager.getInstance().release();
    }
}
