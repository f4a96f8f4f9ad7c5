package com.valmelor.android.ad_api.test;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.valmelor.android.ad_api.R;
import com.valmelor.android.adsdk.loader.interstitial.InterstitialAdLoader;
import com.valmelor.android.adsdk.loader.type.AdViewLoader;
import com.valmelor.android.adsdk.loader.type.FullScreenAdLoader;
import com.valmelor.android.adsdk.loader.type.NativeAdLoader;
import com.valmelor.android.adsdk.loader.type.RewardVideoAdLoader;
import com.valmelor.android.adsdk.loader.type.SplashAdLoader;
import com.valmelor.android.listener.ListenerHolder;
import com.valmelor.android.wifimaster.outlive.scope.AdOptions;
import com.valmelor.android.wifimaster.outlive.scope.AdScope;
import com.valmelor.android.wifimaster.outlive.view.AdViewCallback;
import com.valmelor.android.wifimaster.outlive.view.AutoConfigAdViewScope;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 广告 API 测试 Activity，手动触发各类广告的加载与展示。
 */
public class AdTestActivity extends AppCompatActivity {
  private static final String TAG = "";

  private FrameLayout adContainer;
  private FrameLayout secondaryContainer;
  private Disposable adSubscription;

  private void startAdScope(final String adPosition) {
    AdScope adScope = new AutoConfigAdViewScope();

    AdOptions adOptions = new AdOptions();
    adOptions.setActivity(this);
    adOptions.setAdPosition(adPosition);
    adOptions.setContainer(adContainer);
    adScope.load(adOptions, new AdViewCallback() {
      @Override
      public void toNextAndFinish() {

      }

      @Override
      public void showLoading() {

      }

      @Override
      public void hideLoading() {

      }

      @Override
      public void onComplete() {

      }
    });
  }

  private void initView() {
    adContainer = findViewById(R.id.ad_contenaer);
    findViewById(R.id.btn_load_ad).setOnClickListener(v -> loadAd());
    findViewById(R.id.btn_load_ad_chain).setOnClickListener(v -> loadAdChain());
    findViewById(R.id.btn_load).setOnClickListener(this::load);
    findViewById(R.id.btn_load_interstitial).setOnClickListener(v -> loadInterstitialAd());
    findViewById(R.id.btn_load_splash).setOnClickListener(v -> loadSplashAd());
    findViewById(R.id.btn_load_reward_video).setOnClickListener(v -> loadRewardVideoAd());
    findViewById(R.id.btn_load_full_screen).setOnClickListener(v -> loadFullScreenAd());
    findViewById(R.id.btn_load_native).setOnClickListener(v -> loadNativeAd());
  }


  public void loadAd() {
    AdViewLoader adLoader = new AdViewLoader("");

      adLoader.load(this, (success, message) -> {
              adLoader.showInContainer(this, adContainer, new AdViewListener(this));
      });
  }

  public void loadAdChain() {
    InterstitialAdLoader adLoader = new InterstitialAdLoader("");
    adLoader.attach(this);
    adSubscription = adLoader.thenLoad(previousResult -> {
              FullScreenAdLoader secondaryLoader = new FullScreenAdLoader("");
              secondaryLoader.setPreviousLoader(previousResult.getLoader());
              secondaryLoader.attach(this);
              return secondaryLoader;
            }
    )

        .map(result -> {
          // 当前广告未加载成功时，改用已就绪的上一个广告
          if (!result.isLoaded() && result.getLoader().getPreviousLoader() != null &&
              result.getLoader().getPreviousLoader().isReady()) {
            result.setLoader(result.getLoader().getPreviousLoader());
            result.setLoaded(true);
          }
          return result;
        })

        .subscribe(result -> {
          if (result.isLoaded() && !isFinishing()) {
            result.getLoader().show(this, new ChainAdListener(this));
          }
        });

  }

  public void load(View view) {
    ListenerHolder.getInstance().get("");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ad_test);

    initView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (adSubscription != null) {
      adSubscription.dispose();
    }
  }

  public void loadInterstitialAd() {
      InterstitialAdLoader adLoader = new InterstitialAdLoader("");
      adLoader.load(this, (success, tips) -> {
        if (success) {
          adLoader.show(this, new ActivityAdListener(this));
        }
      });
  }

  public void loadSplashAd() {
    SplashAdLoader adLoader = new SplashAdLoader("");
      adLoader.load(this, (success, tips) -> {
        adLoader.show(this, new SplashAdListener(this));
      });
  }

  public void loadRewardVideoAd() {
    RewardVideoAdLoader adLoader = new RewardVideoAdLoader("");
      adLoader.load(this, (success, tips) -> {
        if (success) {
          adLoader.show(this, new RewardVideoAdListener(this));
        }
      });
  }

  public void loadFullScreenAd() {
      FullScreenAdLoader adLoader = new FullScreenAdLoader("");
      adLoader.load(this, (success, tips) -> {
              adLoader.show(this, new FullScreenAdListener(this));
      });
  }

  public void loadNativeAd() {
      NativeAdLoader adLoader = new NativeAdLoader("");
      adLoader.load(this, (success, tips) -> {
        adLoader.show(this, new NativeAdListener(this));
      });

  }
}
