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

import app.ffmpeg.task.TaskCallback;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SelectAudioActivity extends BaseActivity {
    private HashMap _$_findViewCache;
    private AudioSelectAdapter adapter;
    private ProgressDialog progressDialog3;
    private int selectedPosition;
    private MediaPlayer mediaPlayer;

    /**
     * Collects the checked tracks and merges them only when exactly two are checked; zero, one or
     * more than two checked tracks end in the same toast, shown once.
     */
    private final void submitSelection() {
        List arrayList = new ArrayList();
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
        if (arrayList.size() == 2) {
            mergeAudio(((AudioInfo) arrayList.get(0)).getPath(), ((AudioInfo) arrayList.get(1)).getPath());
        } else if (arrayList.size() < 2) {
            showToast("请选择两个音乐");
        }
    }

    /**
     * Mixes the two audio files into a new file and, on success, saves it as a product entry and
     * opens ProductActivity.
     */
    private final void mergeAudio(String str, String str2) {
        this.progressDialog3 = new ProgressDialog(this.activity);
        ProgressDialog progressDialog = this.progressDialog3;
        if (progressDialog != null) {
            progressDialog.setMessage("正在处理");
        }
        ProgressDialog progressDialog2 = this.progressDialog3;
        if (progressDialog2 != null) {
            progressDialog2.show();
        }
        // The current time in milliseconds names the output, so two merges started in the same
        // millisecond would share one path.
        final String fileName = System.currentTimeMillis() + ".flac";
        App instance = App.getInstance();
        // No separator is added here, unlike in VideoChangeFormatActivity, so the path is only
        // right if getImagePath already ends with one.
        final String imagePath = instance.getImagePath() + fileName;
        String[] buildMixAudioArgs = FfmpegCommands.buildMixAudioArgs(str, str2, imagePath);
        app.ffmpeg.task.FfmpegTask ffmpegTask = new app.ffmpeg.task.FfmpegTask();
        ffmpegTask.setListener(new TaskCallback() {
            // failure
            @Override
            public void onFailure(String str3) {
                // The dialog is read back through the getter, so it is whichever dialog the field
                // holds when the task reports back.
                ProgressDialog albumDialog = SelectAudioActivity.this.getProgressDialog();
                if (albumDialog != null) {
                    albumDialog.dismiss();
                }
                Toast.makeText(SelectAudioActivity.this.activity, "保存失败", 0).show();
                Log.e("yyyy", "onFFmpegFailed   " + str3);
            }

            // success
            @Override
            public void onSuccess(String str3) {
                ProductVideoInfo productVideoInfo = new ProductVideoInfo();
                String str32 = fileName;
                productVideoInfo.setPath(imagePath);
                MediaTimeHelper.Companion companion = MediaTimeHelper.Companion;
                productVideoInfo.setDateStr(companion.getToday());
                productVideoInfo.setDuration(companion.getDuration(imagePath));
                productVideoInfo.setTitle(str32);
                productVideoInfo.setSize(MediaUtils.getFileLength(new File(imagePath)));
                // The duration and size are read from the finished file, so the output must be
                // complete before save runs.
                productVideoInfo.save();
                ProgressDialog progressDialog3 = SelectAudioActivity.this.getProgressDialog();
                if (progressDialog3 != null) {
                    progressDialog3.dismiss();
                }
                Toast.makeText(SelectAudioActivity.this.activity, "保存成功，可到我的作品查看", 0).show();
                AnkoInternals.internalStartActivity(SelectAudioActivity.this, ProductActivity.class, new Pair[0]);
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
        ffmpegTask.execute(buildMixAudioArgs);
    }

    /**
     * Plays one track at a time; any earlier player is released before a new one is made.
     */
    private final void playAudio(String str) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer != null) {
            mediaPlayer.release();
        }
        Toast.makeText(this.activity, "音乐正在播放，请调大音量感受吧~", 0).show();
        this.mediaPlayer = new MediaPlayer();
        try {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                // A freshly made player is already idle, so reset does nothing here but keeps the
                // order reset, setDataSource, prepare, start valid.
                mediaPlayer2.reset();
            }
            MediaPlayer mediaPlayer3 = this.mediaPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.setDataSource(str);
            }
            MediaPlayer mediaPlayer4 = this.mediaPlayer;
            if (mediaPlayer4 != null) {
                // A synchronous prepare blocks the UI thread until the file is ready; an
                // IOException here leaves nothing playing and clears the highlight.
                mediaPlayer4.prepare();
            }
            MediaPlayer mediaPlayer5 = this.mediaPlayer;
            if (mediaPlayer5 != null) {
                mediaPlayer5.start();
            }
            MediaPlayer mediaPlayer6 = this.mediaPlayer;
            if (mediaPlayer6 != null) {
                mediaPlayer6.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer mediaPlayer7) {
                        // A selectedPosition of -1 clears the playing highlight once the track
                        // ends.
                        adapter.selectedPosition = -1;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
            Toast.makeText(this.activity, "播放失败", 0).show();
        }
    }

    /**
     * Flips the checked state of item i; submitSelection reads this flag.
     */
    private final void toggleChecked(int i) {
        AudioInfo audioInfo = adapter.getItem(i);
        audioInfo.setChecked(!adapter.getItem(i).isChecked());
        adapter.notifyDataSetChanged();
    }

    private final void loadData() {
        showTipDialog("正在加载");
        MediaUtils.loadAudioList(this.activity, new MediaUtils.AudioListCallback() {
            @Override
            public final void onLoaded(ArrayList<AudioInfo> arrayList) {
                adapter.setList(arrayList);
                ((RecyclerView) _$_findCachedViewById(ViewIds.list)).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        SelectAudioActivity.this.dismissTipDialog();
                    }
                }, 2000L);
            }
        });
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
        return progressDialog3;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_audio;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).setTitle("选择音乐");
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelectAudioActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).addRightTextButton("完成", R.id.picture_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                submitSelection();
            }
        });
        this.adapter = new AudioSelectAdapter(new ProgressListener() {
            @Override
            public void onProgress(int i) {
                // This click path only toggles the checkbox; playback is started by the item click
                // listener below.
                selectedPosition = i;
                toggleChecked(i);
            }
        });
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.list);
        // A span count of 1 makes the grid a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 1));
        ((RecyclerView) _$_findCachedViewById(ViewIds.list)).addItemDecoration(new SpacingItemDecoration(1, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this.activity, 12), com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this.activity, 12)));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.list);
        recyclerView2.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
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
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // The player is released when the activity is destroyed so playback does not outlive the
        // screen.
        if (mediaPlayer != null && mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
