/*
 * Enables MultiDex and fetches a list of promoted apps from a remote JSON service using the
 * asynchronous loopj client. refreshAds stores a listener, clears the static adItems list and
 * calls loadAds. The response handler turns each entry into an AdItem with a random rating, copies
 * the first entry's ad unit IDs into AdConfig's static fields, and reports success or failure to
 * the listener. Results are kept in static lists, so any screen can read them after the listener
 * fires.
 */
package sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import androidx.multidex.MultiDex;
import com.loopj.android.http.AsyncHttpClient;
import cz.msebera.android.httpclient.Header;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class MyApp extends Application {

    /**
     * The last listener passed to refreshAds, which a direct call to loadAds reuses; when it is
     * null, results are stored without any notice.
     */
    private AdListener listener;
    AsyncHttpClient httpClient = new AsyncHttpClient();

    /**
     * Value of the response's success field; only 1 counts as a usable list.
     */
    private int successCode;
    public static ArrayList<AdConfig> cachedAds = new ArrayList<>();
    /**
     * Shared across the whole process; refreshAds clears it before each fetch, while loadAds on
     * its own only appends to it.
     */
    public static ArrayList<AdItem> adItems = new ArrayList<>();
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    /**
     * Sends the app's package name as the packagename query parameter and returns at once; the
     * handler's callbacks arrive after the request completes.
     */
    public void loadAds() {
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());
        httpClient.get("http://ads.example/localadservice/getalladsnew.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            // Failure whose body could not be parsed as JSON.
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                Log.e("Response : ", res);
                if (listener != null) {
                    listener.onFailure();
                }

            }

            // Failure whose body was parsed as a JSON object.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
                if (listener != null) {
                    listener.onFailure();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                Log.e("Response : ", response.toString());
                try {
                    // Parses the response again from its string form; a missing success or data
                    // field raises JSONException, which is reported as a failure.
                    JSONObject jo1 = new JSONObject(String.valueOf(response));
                    successCode = jo1.getInt("success");
                    if (successCode == 1) {
                        JSONArray jsonArray = jo1.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // Rating is uniform in [4.0, 5.0); for example, nextDouble returning
                            // 0.25 gives 4.25.
                            double rating = 1.0 * new Random().nextDouble() + 4.0;
                            // getString throws on any missing key and ends the loop early; items
                            // added before that stay in adItems while the listener hears
                            // onFailure.
                            String app_name = jsonObject1.getString("app_name");
                            String package_name = jsonObject1.getString("package_name");
                            String app_icon = jsonObject1.getString("app_icon");
                            String privacyPolicy = jsonObject1.getString("privacypolicy");
                            String moreApps = jsonObject1.getString("moreapps");
                            String interstitialId = jsonObject1.getString("admob_inter");
                            String bannerId = jsonObject1.getString("admob_banner");
                            String nativeId = jsonObject1.getString("admob_native");
                            String appId = jsonObject1.getString("admob_appid");

                            AdItem adItem = new AdItem();


                            adItem.setAppName(app_name);
                            adItem.setPackageName(package_name);
                            adItem.setIconUrl(app_icon);
                            adItem.setPrivacyPolicy(privacyPolicy);
                            adItem.setMoreApps(moreApps);
                            adItem.setRating((float) rating);

                            // Only the first entry's ad IDs are kept and ads are marked enabled;
                            // later entries add only their listing data.
                            if(i == 0){
                                AdConfig.interstitialId = interstitialId;
                                AdConfig.bannerId = bannerId;
                                AdConfig.nativeId = nativeId;
                                AdConfig.appId = appId;
                                AdConfig.enabled = true;
                            }

                            adItems.add(adItem);



                        }

                        if (listener != null){
                            listener.onSuccess();
                        }
                    } else if (listener != null) {
                        listener.onFailure();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            }
        });
    }

    public void refreshAds(AdListener listener){
        this.listener = listener;
        adItems.clear();
        loadAds();
    }

    /**
     * Called once the response is handled: onSuccess after all entries are stored, and onFailure
     * on HTTP errors, a success value other than 1, or malformed JSON.
     */
    public interface AdListener{
        public void onSuccess();
        public void onFailure();
    }

    /**
     * Holds one promoted app. Name, package and icon start as empty strings, while privacyPolicy
     * and moreApps stay null until set. rating is set by loadAds and has no getter, so it can be
     * read only from this package.
     */
    public static class AdItem {
        String appName = "";
        String packageName = "";
        String iconUrl = "";
        public String privacyPolicy;
        String moreApps;
        float rating;

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public void setRating(float rating) {
            this.rating = rating;
        }

        public void setPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getMoreApps() {
            return moreApps;
        }

        public void setMoreApps(String moreApps) {
            this.moreApps = moreApps;
        }

    }
}
