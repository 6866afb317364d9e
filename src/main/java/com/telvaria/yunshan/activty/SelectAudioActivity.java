/*
 * Lists the device's audio tracks, plays a track when its row is tapped, and mixes two checked
 * tracks into a new FLAC file with an FFmpeg task. initData builds the top bar and the list and
 * attaches the adapter, then calls loadData, which fills the adapter when MediaUtils reports the
 * tracks. Row taps go to playAudio, while the adapter's ProgressListener callback flips a track's
 * checked flag. The top bar's right button runs submitSelection, which passes two paths to
 * mergeAudio; on success the result is saved as a ProductVideoInfo record and ProductActivity
 * opens. At most one MediaPlayer is held in mediaPlayer, and onDestroy releases it.
 */
package com.telvaria.yunshan.activty;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.App;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.ViewIds;
import com.telvaria.yunshan.adapter.AudioSelectAdapter;
import com.telvaria.yunshan.base.BaseActivity;
import com.telvaria.yunshan.decoration.SpacingItemDecoration;
import com.telvaria.yunshan.entity.AudioInfo;
import com.telvaria.yunshan.entity.ProductVideoInfo;
import com.telvaria.yunshan.media.FfmpegCommands;
import com.telvaria.yunshan.media.MediaTimeHelper;
import com.telvaria.yunshan.media.MediaUtils;
import com.telvaria.yunshan.media.ProgressListener;

import app.ffmpeg.task.FfmpegTask;
import app.ffmpeg.task.TaskCallback;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SelectAudioActivity extends BaseActivity {
    /**
     * Cache for findCachedView, keyed by view id and created on first use.
     */
    private HashMap<Integer, View> viewCache;
    private AudioSelectAdapter adapter;
    /**
     * Each mergeAudio call creates a new dialog here, and the task callbacks read it back through
     * getProgressDialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Stores the last index passed to the adapter's ProgressListener callback; the highlighted row
     * is kept separately in adapter.selectedPosition.
     */
    private int selectedPosition;
    /**
     * The player for the current track; playAudio releases the previous player before it creates
     * the next one.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Collects the checked tracks and merges them only when exactly two are checked; zero, one or
     * more than two checked tracks end in the same toast, shown once.
     */
    private final void submitSelection() {
        // Checked tracks are kept in list order, and the first two become the mix inputs.
        List<AudioInfo> arrayList = new ArrayList<>();
        for (AudioInfo audioInfo : adapter.getData()) {
            if (audioInfo.isChecked()) {
                arrayList.add(audioInfo);
            }
            // exactly two tracks can be merged
            if (arrayList.size() > 2) {
                showToast("请选择两个音乐");
                break;
            }
        }
        // Example: with three checked tracks the list reaches size 3 and the loop stops, so this
        // chain skips both branches.
        if (arrayList.size() == 2) {
            mergeAudio(arrayList.get(0).getPath(), arrayList.get(1).getPath());
        } else if (arrayList.size() < 2) {
            showToast("请选择两个音乐");
        }
    }

    /**
     * Mixes the two files into a timestamp-named .flac under App's image path and reports the
     * outcome only through the TaskCallback below.
     */
    private final void mergeAudio(String firstPath, String secondPath) {
        // The dialog is kept in a field so the callbacks, which run after this method, can dismiss
        // the same dialog.
        this.progressDialog = new ProgressDialog(this.activity);
        if (progressDialog != null) {
            progressDialog.setMessage("正在处理");
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
        // Example: a call at millis 12345 writes 12345.flac, and the same name becomes the saved
        // record's title.
        final String fileName = System.currentTimeMillis() + ".flac";
        final String imagePath = App.getInstance().getImagePath() + fileName;
        String[] buildMixAudioArgs = FfmpegCommands.buildMixAudioArgs(firstPath, secondPath, imagePath);
        FfmpegTask ffmpegTask = new FfmpegTask();
        ffmpegTask.setListener(new TaskCallback() {
            // failure
            @Override
            public void onFailure(String output) {
                ProgressDialog dialog = SelectAudioActivity.this.getProgressDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                Toast.makeText(SelectAudioActivity.this.activity, "保存失败", Toast.LENGTH_SHORT).show();
                Log.e("yyyy", "onFFmpegFailed   " + output);
            }

            // success
            @Override
            public void onSuccess(String output) {
                // Duration and size are read from the output file, so they reflect what FFmpeg
                // actually wrote.
                ProductVideoInfo productVideoInfo = new ProductVideoInfo();
                productVideoInfo.setPath(imagePath);
                productVideoInfo.setDateStr(MediaTimeHelper.Companion.getToday());
                productVideoInfo.setDuration(MediaTimeHelper.Companion.getDuration(imagePath));
                productVideoInfo.setTitle(fileName);
                productVideoInfo.setSize(MediaUtils.getFileLength(new File(imagePath)));
                // The record is stored before the screen moves on.
                productVideoInfo.save();
                ProgressDialog dialog = SelectAudioActivity.this.getProgressDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                Toast.makeText(SelectAudioActivity.this.activity, "保存成功，可到我的作品查看", Toast.LENGTH_SHORT).show();
                AnkoInternals.internalStartActivity(SelectAudioActivity.this, ProductActivity.class, new Pair[0]);
                // Finishing this screen takes it off the back stack, so pressing back in
                // ProductActivity does not return here.
                SelectAudioActivity.this.finish();
            }

            // progress
            @Override
            public void onProgress(Integer num) {
            }

            @Override
            public void onStart() {
            }
        });
        // No code follows this call; results arrive only through the listener set above.
        ffmpegTask.execute(buildMixAudioArgs);
    }

    /**
     * Plays the file at path from the start and replaces any track already playing.
     */
    private final void playAudio(String path) {
        // The old player is released first so it frees its resources before a new one is made.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        Toast.makeText(this.activity, "音乐正在播放，请调大音量感受吧~", Toast.LENGTH_SHORT).show();
        this.mediaPlayer = new MediaPlayer();
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            if (mediaPlayer != null) {
                mediaPlayer.setDataSource(path);
            }
            if (mediaPlayer != null) {
                // A synchronous prepare blocks the UI thread until the file is ready; an
                // IOException here leaves nothing playing and clears the highlight.
                mediaPlayer.prepare();
            }
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            if (mediaPlayer != null) {
                // When the track ends, the adapter's position is set to -1, which clears the row
                // highlight.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer player) {
                        adapter.selectedPosition = -1;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        } catch (IOException e) {
            // On failure the highlight set by the item click is cleared and an error toast is
            // shown. The new player stays in mediaPlayer until the next play or onDestroy releases
            // it.
            e.printStackTrace();
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
            Toast.makeText(this.activity, "播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Flips the checked flag of item i, which submitSelection reads later, and redraws the whole
     * list to show the change.
     */
    private final void toggleChecked(int i) {
        AudioInfo audioInfo = adapter.getItem(i);
        audioInfo.setChecked(!adapter.getItem(i).isChecked());
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a tip dialog, asks MediaUtils for the audio list, and puts the list into the adapter
     * when the callback fires.
     */
    private final void loadData() {
        showTipDialog("正在加载");
        MediaUtils.loadAudioList(this.activity, new MediaUtils.AudioListCallback() {
            @Override
            public final void onLoaded(ArrayList<AudioInfo> arrayList) {
                adapter.setList(arrayList);
                // The tip dialog is dismissed two seconds after the list is set, through a post on
                // the list view.
                findCachedView(ViewIds.list).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        SelectAudioActivity.this.dismissTipDialog();
                    }
                }, 2000L);
            }
        });
    }

    // Caches findViewById lookups by id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        // A null lookup is stored as null, so an id missing from the layout is looked up again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * The anonymous callbacks use this accessor to reach the current progress dialog.
     */
    public final ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_audio;
    }

    /**
     * Sets up the top bar buttons, then the list and its listeners. Data is loaded last so that
     * loadData's callback finds the adapter in place.
     */
    @Override
    protected void initData() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("选择音乐");
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelectAudioActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).addRightTextButton("完成", R.id.picture_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                submitSelection();
            }
        });
        // Each index the adapter passes here is stored, and that row's checked flag is flipped.
        this.adapter = new AudioSelectAdapter(new ProgressListener() {
            @Override
            public void onProgress(int i) {
                selectedPosition = i;
                toggleChecked(i);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.list);
        // The list is a one-column grid, and 12dp spacing values are passed to the item
        // decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 1));
        recyclerView.addItemDecoration(new SpacingItemDecoration(1, QMUIDisplayHelper.dp2px(this.activity, 12), QMUIDisplayHelper.dp2px(this.activity, 12)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Tapping a row highlights it before playback starts; playAudio clears the
                // highlight when the track ends or fails.
                adapter.selectedPosition = i;
                adapter.notifyDataSetChanged();
                playAudio(adapter.getItem(i).getPath());
            }
        });
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any remaining player so playback does not continue after the screen is
        // destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
