/*
 * Shows a splash ad in a caller's container and reports the end of the ad flow through a Finisher.
 * A boolean flag in the default MMKV store, read as true when missing, chooses the path. While it
 * is true and an activity is given, the Toutiao SDK is initialised, a screen-sized splash ad is
 * requested with a 5000 ms timeout, and the flag is written false, so later calls take the other
 * path. That path hands the activity, an ad position and the container to an AutoConfigAdViewScope
 * registered as a lifecycle observer of the activity. Error, timeout, skip, time-over, a missing
 * ad or view, and scope completion all call the Finisher.
 */
package com.valmelor.android.wifimaster.splash.welcome;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.valmelor.android.ad_api.toutiao.ToutiaoInitializer;
import com.valmelor.android.ad_tj.ADTJ;
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;
import com.valmelor.android.common.ScreenUtil;
import com.valmelor.android.common.debug.DebugFlags;
import com.valmelor.android.wifimaster.outlive.scope.AdOptions;
import com.valmelor.android.wifimaster.outlive.scope.AdScope;
import com.valmelor.android.wifimaster.outlive.view.AdViewCallback;
import com.valmelor.android.wifimaster.outlive.view.AutoConfigAdViewScope;
import com.tencent.mmkv.MMKV;

import java.util.UUID;

import timber.log.Timber;

/**
 * 启动页广告加载器。
 *
 *
 * <p>该类负责加载启动页（开屏）广告，并根据 MMKV 中的标记决定是展示穿山甲（Toutiao）开屏广告，
 * 还是展示作用域广告（AutoConfigAdViewScope）。广告加载成功后会在传入的容器中显示广告视图，
 * 并在广告完成/跳过/超时时通过 {@link Finisher#finish()} 通知调用方结束启动流程。</p>
 *
 * <p>主要职责：</p>
 * <ul>
 *     <li>读取 MMKV 中的标记以决定是否走穿山甲开屏流程；</li>
 *     <li>构建 {@link AdSlot} 并通过 {@link TTAdNative} 请求开屏广告；</li>
 *     <li>在广告成功加载后把广告视图放入容器并设置可见；</li>
 *     <li>在无法继续的情况下触发 finisher 来结束启动页并跳转下一页面。</li>
 * </ul>
 *
 */
public class SplashAdLoader {

    private static final String TAG = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * finisher 回调用于通知外部启动流程结束。
     *
     * <p>实现类应在此方法中执行必要的 UI 跳转或收尾操作，例如跳转到下一个 Activity。</p>
     */
    public interface Finisher {
        /**
         * 启动流程结束时调用。
         */
        void finish();
    }

    /** 欢迎页 Fragment 使用的名称：exit() 即 finish()。 */
    public interface SplashListener extends Finisher {
        /**
         * Implementers supply exit; the default finish forwards to it, so a SplashListener can be
         * passed wherever a Finisher is expected.
         */
        void exit();

        default void finish() { exit(); }
    }

    /**
     * 读取 MMKV 中的标记。
     *
     * @return 存储的值，默认返回 true。
     */
    public static boolean isAgreed(){
        // A missing key reads as true, so the first loadSplashAd call on a fresh install takes the
        // Toutiao branch when an activity is given.
        return MMKV.defaultMMKV().decodeBool(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * 将该标记写为 false。
     */
    public static void clearAgreed(){
        // After this write, isAgreed returns false until the key is written again, which steers
        // loadSplashAd to the scope branch.
        MMKV.defaultMMKV().encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * 加载启动页广告并在满足条件时将广告视图添加到传入容器中。
     *
     * <p>流程分支：</p>
     * <ul>
     * <li>如果标记为 true（isAgreed() 为 true）且活动非空，则使用穿山甲广告流程：
     *     <ol>
     *         <li>初始化 Toutiao SDK；</li>
     *         <li>构建 AdSlot 并请求开屏广告；</li>
     *         <li>在广告加载/跳过/超时/出错回调中调用 finisher；</li>
     *         <li>将容器设置可见，随后把标记写为 false。</li>
     *     </ol>
     *  </li>
     *  <li>否则走作用域广告流程：
     *      <ol>
     *          <li>构建 AutoConfigAdViewScope；</li>
     *          <li>把 activity 的生命周期交给作用域管理并加载广告；</li>
     *      </ol>
     *  </li>
     * </ul>
     *
     * @param activity  当前的 AppCompatActivity，不能为空（否则会直接触发 finisher 结束）。
     * @param container 广告将被添加到的 ViewGroup（如开屏根布局）。
     * @param finisher  在广告流程结束（跳过、超时、出错或无法展示）时被调用的回调。
     */
    public void loadSplashAd(AppCompatActivity activity, ViewGroup container, Finisher finisher) {
        // 如果标记为 true 并且 activity 可用，走穿山甲广告流程
        if (isAgreed() && activity != null) {
            // 初始化穿山甲广告 SDK（具体实现在独立的初始化类中）
            ToutiaoInitializer.init();

            // 使用 TTAdSdk 的入口创建 AdNative（用于发起广告请求）
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            // 日志记录穿山甲的广告位 id
            Timber.tag(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                    .d(ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + DebugFlags.SPLASH_CODE_ID);

            // 构建 AdSlot，包括 codeId 和期望的广告尺寸（使用屏幕尺寸）
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(DebugFlags.SPLASH_CODE_ID) // 广告位 ID（由常量注入）
                    .setExpressViewAcceptedSize(ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity)) // 期望的视图尺寸
                    .build();

            // 记录广告请求事件（上报 TJ）
            ADTJ.onAdReq(UUID.randomUUID().toString(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}), null);

            // 发起开屏广告请求
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String message) {
                    // 请求出错，调用 finisher 进入下一个页面
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String errorMessage = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + code + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + message + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    // finisher may be null; each callback checks it, so passing null only means
                    // the end of the flow is not reported.
                    if (finisher != null) {
                        finisher.finish();
                    }
                }

                @Override
                public void onTimeout() {
                    // 超时回调，说明广告在设定时间内未返回
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    if (finisher != null) {
                        finisher.finish();
                    }
                }

                // A fresh UUID is made per loaded ad and reused by onAdShow, so the fill and show
                // reports share one id, while the request report used its own UUID.
                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    // 本地广告 id，用于上报 TJ 的关联
                    String id = UUID.randomUUID().toString();

                    // 上报广告已准备好（用于上层展示统计）
                    ADTJ.onAdFull(id, ByteStringDecoder.decode(new byte[]{}, new byte[]{}), null);

                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMessage = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + ttSplashAd + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    if (ttSplashAd != null){
                        // 设置广告交互监听（展示/跳过/超时/点击）
                        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            // Clicks do not end the flow; of the interaction callbacks, only skip
                            // and time-over call the finisher.
                            @Override
                            public void onAdClicked(View view, int type) {
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                // 广告展示后上报展示事件
                                ADTJ.onAdShow(id, ByteStringDecoder.decode(new byte[]{}, new byte[]{}), new NATAdInfo("", DebugFlags.SPLASH_CODE_ID, "", 0));
                            }

                            @Override
                            public void onAdSkip() {
                                // 用户主动跳过广告
                                if (finisher != null) {
                                    finisher.finish();
                                }
                            }

                            @Override
                            public void onAdTimeOver() {
                                // 广告展示时间结束
                                if (finisher != null) {
                                    finisher.finish();
                                }
                            }
                        });

                        // 将广告视图取出并放入容器中
                        View view = ttSplashAd.getSplashView();
                        // The view is removed from this container before being added, so the add
                        // does not duplicate a child that is already present here.
                        if (view != null){
                            // 先移除再添加到容器
                            container.removeView(view);
                            container.addView(view);
                        } else {
                            // 如果 view 为 null，说明无法展示广告，直接结束流程
                            if (finisher != null) {
                                finisher.finish();
                            }
                        }
                    } else {
                        // ttSplashAd 为 null，直接结束
                        if (finisher != null) {
                            finisher.finish();
                        }
                    }
                }
            }, 5000);

            // 将容器可见（确保广告能展示）
            if (container != null) {
                // This runs right after the request is issued, not after the ad loads, so the
                // container becomes visible and the flag is cleared even if the request later
                // fails or times out.
                container.setVisibility(View.VISIBLE);
            }

            // 将标记写为 false
            clearAgreed();
        } else {
            // 标记为 false 或 activity 为空时，走作用域广告流程
            if (activity == null) {
                // 无 activity，则直接结束流程
                if (finisher != null) finisher.finish();
                // This branch is also reached when the flag is still true but activity is null;
                // the flow ends at once and the flag stays true.
                return;
            }

            // 创建自动配置的作用域广告对象并配置选项
            AdScope scope = new AutoConfigAdViewScope();
            // The options carry the activity, position and container into scope.load; the scope
            // then receives the activity's lifecycle events once it is added as an observer.
            AdOptions options = new AdOptions();
            // 给 scope 传入 activity、广告位与容器
            options.setActivity(activity);
            options.setAdPosition(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            options.setContainer(container);

            // 让 scope 按 options 加载广告，并传入回调以便完成后调用 finisher
            scope.load(options, new AdViewCallback() {
                @Override
                public void showLoading() {
                    // 显示加载态（这里为空实现）
                }

                @Override
                public void hideLoading() {
                    // 隐藏加载态（这里为空实现）
                }

                // Of the scope callbacks, only onComplete reaches the finisher.
                @Override
                public void toNextAndFinish() {
                    // 这里为空实现
                }

                @Override
                public void onComplete() {
                    // 广告流程完成时结束启动流程
                    if (finisher != null) finisher.finish();
                }
            });

            // 将 scope 的生命周期作为观察者加入到 activity 的生命周期中
            activity.getLifecycle().addObserver(scope);
        }
    }
}
