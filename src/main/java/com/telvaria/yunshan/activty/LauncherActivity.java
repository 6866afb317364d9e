/*
 * Runs the splash screen. On open it resets the per-launch ad counters and fetches a remote config
 * that decides whether ads are shown. After a one-second delay it either shows a splash ad or goes
 * straight to MainActivity. The ad switch is the shared static AdConfig.adDisabled, which the
 * config reply writes and startSplashFlow reads, so the flow is only scheduled once the request
 * succeeds or gives up. Every exit ends in goToMain, which opens the main screen and finishes this
 * activity, and onDestroy cancels a delayed start that is still pending.
 */
package com.telvaria.yunshan.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import io.reactivex.rxjava3.observers.DisposableObserver;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.telvaria.yunshan.MainActivity;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.ad.AdConfig;
import com.telvaria.yunshan.ad.AdInitializer;
import com.telvaria.yunshan.base.BaseActivity;
import com.telvaria.yunshan.entity.AdConfigModel;
import com.telvaria.yunshan.entity.ApiConfig;

import rxhttp.wrapper.param.RxHttp;

import java.util.Map;

public class LauncherActivity extends BaseActivity {
    private static final String TAG = "LauncherActivity";

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;


    /**
     * Created in loadSplashAd from the SDK manager, so it is only set on the path where ads are
     * shown.
     */
    private TTAdNative adNative;

    /**
     * Created while the activity is built on the main thread, so delayed work posted to it runs
     * there; onDestroy clears it.
     */
    private final Handler handler = new Handler();


    /**
     * Tracks the config request attempts. Starting at 1, failures at 1 and 2 retry, and a failure
     * at 3 gives up, so at most three requests are sent.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // 从后台被带到前台时直接finish
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        /**
         * 每次进入程序都重置广告播放次数
         */
        AdConfig.fullVideoCount = 0;
        AdConfig.insertCount = 0;

        // adDisabled is static, so once a reply has turned ads off in this process, later launches
        // skip the config request.
        if (AdConfig.adDisabled) {
            scheduleStart();
        } else {
            loadConfig();
        }
    }

    private void loadConfig() {
        RxHttp request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.getAppId());
        // RxLife.toMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle.
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adModel) {
                        // Only a 200 reply with a non-null map can change adDisabled; any other
                        // reply keeps the current value but still goes on to scheduleStart.
                        if (adModel.getCode() == 200) {
                            Map<String, String> map = adModel.getObj();
                            if (map != null) {
                                /**
                                 * 渠道配置为1.1时不显示广告
                                 */
                                if ("1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                                    AdConfig.adDisabled = true;
                                } else {
                                    AdConfig.adDisabled = false;
                                }
                            }
                        }
                        scheduleStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each retry calls loadConfig again at once, with no delay between
                        // attempts.
                        if (retryCount > 2) {
                            scheduleStart();
                        } else {
                            retryCount++;
                            loadConfig();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }


                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

    }

    private void initUmeng() {
        // Analytics is set up with the same channel string used for the config lookup, and only on
        // the path where ads are shown.
        UMConfigure.init(this, ApiConfig.UmengId, getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void finish() {
        // goToMain and the brought-to-front exit both finish through this method, so neither plays
        // a closing animation.
        super.finish();
        overridePendingTransition(0, 0); //0 代表没有动画效果
    }

    /**
     * 启动页开始流程
     */
    private void startSplashFlow() {
        if (!AdConfig.adDisabled) {
            initUmeng();
            AdInitializer.initialize();
            loadSplashAd();
        } else {
            /**
             * 不显示广告时直接进入主界面
             */
            goToMain();
        }
    }

    private void loadSplashAd() {
        //创建TTAdNative对象
        adNative = AdInitializer.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getRewardAdId())
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求开屏广告，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String message) {
                Log.d(TAG, String.valueOf(message));
                // A failed ad load does not block the launch; the user goes on to the main screen.
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad is shown only if its view exists, the container is bound and the activity
                // is not finishing; otherwise the user is sent on rather than left on an empty
                // splash.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    if (AdConfig.adDisabled) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMain();
                }

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        goToMain();
                    }
                });
                // A download listener is attached only to ads whose interaction type is an app
                // download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                // Fires when no ad arrives within the 3000 ms passed to loadSplashAd.
                goToMain();
            }
        }, 3000);
    }


    /**
     * 跳过启动页，进入主界面
     */
    private void goToMain() {
        // context is inherited from BaseActivity; finishing right after the start takes the splash
        // off the back stack.
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    private void scheduleStart() {
        // Waits one second before startSplashFlow; onDestroy removes the pending run.
        handler.postDelayed(
                () -> startSplashFlow(),
                1000);
    }


    @Override
    protected void onDestroy() {
        // Drops a pending start, so a closed splash opens no main screen.
        handler.removeCallbacksAndMessages(null);
        // Removing the ad view drops the container's hold on the SDK's splash view before the
        // activity goes away.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

}
