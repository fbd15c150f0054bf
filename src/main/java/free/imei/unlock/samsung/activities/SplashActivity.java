/*
 * Shows a splash layout, waits five seconds, and then chooses the next screen. A user with neither
 * an IMEI nor an e-mail saved goes straight to the IMEI input screen. Anyone else gets the ad SDK
 * initialized and a splash ad requested. The delay runs on a Handler owned by the activity, and
 * onDestroy clears it. The shared adListener is given to both the splash ad and the on-resume ad,
 * and its onNextAction is the only place in this class that opens the main screen.
 */
package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import free.imei.unlock.samsung.R;

import java.util.ArrayList;
import java.util.List;

import ads.AdEventListener;
import ads.AdsInitializer;
import ads.InitCallback;

import admodel.LoadedAd;

import app.navigation.PurchaseCatalog;
import app.navigation.IntentNavigator;
import app.navigation.PreferenceStore;

public class SplashActivity extends AppCompatActivity {
    private List<String> values = new ArrayList<>();
    private String adUnitId;
    /**
     * The no-argument Handler binds to the creating thread's looper, which is the main thread for
     * an activity, so posted runnables run on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * One listener instance serves both showAd and showAdOnResume, so either ad path ends in the
     * same navigation through onNextAction.
     */
    AdEventListener adListener = new AdEventListener() {

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            Log.d("SplashActivity", "onAdClosed");
        }

        @Override
        public void onAdReady(LoadedAd ad) {
            super.onAdReady(ad);
            Log.d("SplashActivity", "onAdLoaded");
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Log.d("SplashActivity", "onAdLoaded");
        }

        @Override
        public void onAdShown() {
            super.onAdShown();
        }

        @Override
        public void onNextAction() {
            super.onNextAction();
            Log.d("SplashActivity", "onNextAction");
            // Only this callback opens the main screen; the other overrides just log and call
            // their super methods.
            IntentNavigator.openMain(SplashActivity.this);

        }
    };


    private void onSplashDelayElapsed() {
        openNextScreen();
    }

    private void showSplashAd() {
        Log.d("SplashActivity", "onCreate: show splash ads");
        // showAd is requested only from onInitialized, after the SDK reports that it is ready.
        AdsInitializer.getInstance().initialize(new InitCallback() {
            @Override
            public void onInitialized() {
                AdsInitializer.getInstance().showAd(SplashActivity.this
                        , adUnitId, 30000L, 5000L, true, adListener);
            }
        });
    }

    // First launch without saved IMEI or e-mail goes straight to the input screen
    private void openNextScreen() {
        // Both preferences must be empty, and a missing key reads as empty. If either is saved,
        // the ad path runs. Example: a saved e-mail with no IMEI still shows the ad.
        if (PreferenceStore.getStringOrDefault(this, "save_imei", "").equals("") && PreferenceStore.getStringOrDefault(this, "save_email", "").equals("")) {
            IntentNavigator.openInputImei(this, 0);
            // finish removes the splash from the back stack, so pressing back on the input screen
            // does not return here.
            finish();
        } else {
            showSplashAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        adUnitId = "YOUR_SPLASH_AD_UNIT_ID";
        PurchaseCatalog.initProductIds();
        // Five seconds after creation, openNextScreen runs on the main thread; if the activity is
        // destroyed first, onDestroy cancels it.
        handler.postDelayed(() -> onSplashDelayElapsed(), 5000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, including the
        // splash delay.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("SplashActivity", "Splash onPause: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("SplashActivity", "Splash onPause: ");
        // Runs on every resume, including the first one right after onCreate, and passes the
        // shared listener.
        AdsInitializer.getInstance().showAdOnResume(this, adListener, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("SplashActivity", "Splash onStop: ");
    }
}
