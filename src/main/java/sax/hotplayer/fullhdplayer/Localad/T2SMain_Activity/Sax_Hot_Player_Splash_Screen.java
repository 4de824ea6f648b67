/*
 * Shows a full-screen splash that, once storage read and write permission is held, fetches an ad
 * configuration for this package over HTTP while a 7-second fallback timer runs in parallel. The
 * JSON reply fills MyApp.cachedAds with one AdConfig per data entry, initializes the ad SDK, and
 * the first entry's splashCheck picks the path: an AdMob-style interstitial, a Facebook
 * interstitial, or going straight to Sax_Hot_Player_MainActivity. The response handler and the
 * timer coordinate through the timer and timeoutReached fields. A reply that arrives in time
 * cancels the timer and shows the ad, while a timeout first sets timeoutReached so that a late
 * reply shows no ad.
 */
package sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sax.hotplayer.fullhdplayer.R;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import cz.msebera.android.httpclient.Header;
import unnamed.AdInitializerA;
import unnamed.AdInitializerB;
import unnamed.AdConfig;
import unnamed.AdEventListener;
import unnamed.AdSdk;

public class Sax_Hot_Player_Splash_Screen extends AppCompatActivity {

    /**
     * Fallback timer set only by startSplashTimer; the response handlers cancel it so it does not
     * open the main screen a second time.
     */
    private Timer timer;
    /**
     * Built once the config arrives; showAdmobInterstitial listens on its adInstance, so it must
     * exist before that method runs.
     */
    private AdInitializerA adLoader;
    private AdInitializerB adHelper;
    /**
     * Kept as a field so the delayed runnable in onAdLoaded can reach the loaded ad and show it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set true by the timer task on the timer's thread and read by the response handler, which
     * skips showing an ad when it is true; onCreate and onResume reset it to false.
     */
    boolean timeoutReached;

    AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Holds the reply's "success" value; only 1 leads to parsing the data array.
     */
    int successCode = 0;
    private Context context;
    /**
     * The R.id.showingAd view, made visible while an ad waits to be shown and hidden just before
     * the show call.
     */
    LinearLayout adContainer;
    /**
     * Holds check_localad of the last parsed data entry.
     */
    boolean localAd;

    /**
     * Sends an asynchronous GET with the packagename parameter, and all further control continues
     * in the handler callbacks. It needs context set, which onCreate does before calling it.
     */
    private void loadAdConfig() {


        RequestParams param = new RequestParams();
        param.put("packagename", context.getPackageName());

        httpClient.get("http://adservice.example/adservice/get_rich_app_media.php", param, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());

                try {
                    // Any missing key makes the get calls throw JSONException, which the catch
                    // below only prints, leaving the fallback timer as the only way forward.
                    JSONObject jsonObject1 = new JSONObject(String.valueOf(response));
                    successCode = jsonObject1.getInt("success");
                    if (successCode == 1) {
                        JSONArray jsonArray = jsonObject1.getJSONArray("data");
                        // Each data entry becomes one AdConfig. A missing key throws mid-loop, so
                        // entries parsed before it stay cached.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + jsonObject2);
                            localAd = jsonObject2.getBoolean("check_localad");
                            String interstitialId = jsonObject2.getString("admob_interid");
                            String appid = jsonObject2.getString("admob_appid");

                            String banner = jsonObject2.getString("check_ad_banner");
                            String native_ad = jsonObject2.getString("check_ad_native");
                            String splash = jsonObject2.getString("check_ad_splash");
                            String getstarted = jsonObject2.getString("check_ad_getstarted");
                            String taptostartad = jsonObject2.getString("check_ad_tapto_start");
                            String videoactivity = jsonObject2.getString("check_ad_videoactivity");
                            String adviewexit = jsonObject2.getString("check_ad_adviewexit");
                            String fb_inter1 = jsonObject2.getString("fb_inter1");
                            String fb_inter2 = jsonObject2.getString("fb_inter2");
                            String fb_inter3 = jsonObject2.getString("fb_inter3");
                            String fb_inter4 = jsonObject2.getString("fb_inter4");
                            String fb_inter5 = jsonObject2.getString("fb_inter5");
                            String native1 = jsonObject2.getString("native_banner1");
                            String native2 = jsonObject2.getString("native_banner2");
                            String native3 = jsonObject2.getString("native_banner3");
                            String native4 = jsonObject2.getString("native_banner4");
                            String fb_native_google = jsonObject2.getString("fb_native1");


                            AdConfig ad = new AdConfig();
                            ad.setLocalAd(Boolean.valueOf(localAd));
                            ad.setInterstitialId(interstitialId);
                            ad.setAppId(appid);
                            ad.setBannerCheck(banner);
                            ad.setNativeCheck(native_ad);
                            ad.setSplashCheck(splash);
                            ad.setGetStartedCheck(getstarted);
                            ad.setTapToStartCheck(taptostartad);
                            ad.setVideoActivityCheck(videoactivity);
                            ad.setAdViewExitCheck(adviewexit);

                            ad.setFbInter1(fb_inter1);
                            ad.setFbInter2(fb_inter2);
                            ad.setFbInter3(fb_inter3);
                            ad.setFbInter4(fb_inter4);
                            ad.setFbInter5(fb_inter5);

                            ad.setNativeBanner1(native1);
                            ad.setNativeBanner2(native2);
                            ad.setNativeBanner3(native3);
                            ad.setNativeBanner4(native4);
                            ad.setFbNative1(fb_native_google);


                            // Entries are appended, and everything below reads only index 0, so
                            // with several entries only the first cached one drives the splash.
                            MyApp.cachedAds.add(ad);
                        }
                        // The SDK is initialized with the first entry's app id before the two
                        // initializer objects are built.
                        AdSdk.initialize(Sax_Hot_Player_Splash_Screen.this, MyApp.cachedAds.get(0).admobAppId);

                        adLoader = new AdInitializerA(Sax_Hot_Player_Splash_Screen.this);

                        adHelper = new AdInitializerB(Sax_Hot_Player_Splash_Screen.this);

                        // splashCheck is compared case-insensitively, so "AdMob" or "FB" match
                        // too. "admob" and "fb" lead to an ad, while "off" and any other value
                        // open the main screen at once.
                        if (MyApp.cachedAds.get(0).splashCheck.equalsIgnoreCase("admob")) {
                            // Cancelling stops the fallback. If the timer already ran,
                            // timeoutReached is true and the ad is skipped, because the timer has
                            // already opened the main screen.
                            if (timer != null) {
                                timer.cancel();
                                timer.purge();
                            }
                            if (!timeoutReached) {
                                showAdmobInterstitial();
                            }
                        } else if (MyApp.cachedAds.get(0).splashCheck.equalsIgnoreCase("fb")) {
                            if (timer != null) {
                                timer.cancel();
                                timer.purge();
                            }
                            if (!timeoutReached) {
                                loadFacebookInterstitial();
                            }
                        } else if (MyApp.cachedAds.get(0).splashCheck.equalsIgnoreCase("off")) {
                            Intent intent = new Intent(Sax_Hot_Player_Splash_Screen.this, Sax_Hot_Player_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(Sax_Hot_Player_Splash_Screen.this, Sax_Hot_Player_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The timer is stopped so the failure path opens the main screen only once.
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }

                Intent intent = new Intent(Sax_Hot_Player_Splash_Screen.this, Sax_Hot_Player_MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
                Log.e("Response : ", responseString);
            }


            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * Creates the interstitial with the first entry's fbInter1 id, starts its load, and then
     * attaches the listener that drives navigation.
     */
    private void loadFacebookInterstitial() {
        interstitialAd = new InterstitialAd(Sax_Hot_Player_Splash_Screen.this, MyApp.cachedAds.get(0).fbInter1);
        interstitialAd.loadAd();
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    // Dismissal and error both open the main screen and close the splash, so the
                    // user never stays on it after the ad.
                    Intent intent = new Intent(Sax_Hot_Player_Splash_Screen.this, Sax_Hot_Player_MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    Intent intent = new Intent(Sax_Hot_Player_Splash_Screen.this, Sax_Hot_Player_MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // The container shows for 2000 ms, then hides just before the interstitial is
                    // shown. The Handler posts on the thread that delivered this callback.
                    adContainer.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adContainer.setVisibility(View.GONE);
                            interstitialAd.show();
                        }
                    }, 2000);
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Does not request a load itself; it only reacts to events from adLoader.adInstance, which the
     * response handler creates first.
     */
    private void showAdmobInterstitial() {
        adLoader.adInstance.setAdListener(new AdEventListener() {

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
                // Here the container stays visible for 5000 ms before the ad is shown, against
                // 2000 ms on the Facebook path.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adContainer.setVisibility(View.GONE);
                        adLoader.adInstance.showAd();
                    }
                }, 5000);

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Intent intent = new Intent(Sax_Hot_Player_Splash_Screen.this, Sax_Hot_Player_MainActivity.class);
                // This path and onAdClosed use FLAG_ACTIVITY_CLEAR_TOP, where the other paths use
                // FLAG_ACTIVITY_NO_ANIMATION.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAdClosed() {
                Intent intent = new Intent(Sax_Hot_Player_Splash_Screen.this, Sax_Hot_Player_MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

        });

    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the splash; it only hides a visible ad
        // container.
        if (adContainer.getVisibility() == View.VISIBLE) {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wifi_splash_screen);
        adContainer = findViewById(R.id.showingAd);
        context = this;
        timeoutReached = false;
        try {
            // The permission check, request and timer start only run on API 21 and above; on older
            // versions none of them starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


                // With both permissions already held, the fetch and the timer start together;
                // otherwise the flow resumes in onRequestPermissionsResult.
                if (hasStoragePermission()) {
                    loadAdConfig();
                    startSplashTimer();
                } else {
                    requestStoragePermission();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns true only when both the write and the read permission are granted.
     */
    private boolean hasStoragePermission() {
        int writePermission = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE);
        return writePermission == PackageManager.PERMISSION_GRANTED &&
               readPermission == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        // Request code 1 is matched in onRequestPermissionsResult. Write is listed first, so its
        // result is grantResults[0] and read's is grantResults[1].
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE}, 1);
    }

    /**
     * Schedules a one-shot task that runs on the Timer's own background thread.
     */
    public void startSplashTimer() {

        // Opens the main screen after 7 seconds unless an ad flow already took over
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Set first, so a reply handled after this point will skip its ad.
                timeoutReached = true;
                Intent intent;
                // With nothing cached, or with splashCheck "admob" or "fb", the ad did not take
                // over in time, so the main screen opens. For any other value the task returns,
                // because the response handler has already opened the main screen. For example,
                // "off" returns here.
                if (MyApp.cachedAds != null && MyApp.cachedAds.size() > 0) {
                    if (MyApp.cachedAds.get(0).splashCheck.equalsIgnoreCase("admob")) {
                        intent = new Intent(Sax_Hot_Player_Splash_Screen.this, Sax_Hot_Player_MainActivity.class);
                    } else if (MyApp.cachedAds.get(0).splashCheck.equalsIgnoreCase("fb")) {
                        intent = new Intent(Sax_Hot_Player_Splash_Screen.this, Sax_Hot_Player_MainActivity.class);
                    } else {
                        return;
                    }
                } else {
                    intent = new Intent(Sax_Hot_Player_Splash_Screen.this, Sax_Hot_Player_MainActivity.class);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        };
        timer = new Timer();
        // The task runs once, 7000 ms after scheduling, unless a response handler cancels it
        // first.
        timer.schedule(timerTask, 7000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The flow continues only when both results are granted. Otherwise the splash just
        // finishes without opening the main screen.
        if (requestCode == 1) {
            if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                loadAdConfig();
                startSplashTimer();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so each return to
        // the splash clears a previous timeout.
        timeoutReached = false;
    }
}
