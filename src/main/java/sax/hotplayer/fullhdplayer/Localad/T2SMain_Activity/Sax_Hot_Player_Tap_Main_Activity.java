/*
 * Runs the tap-to-start screen of the player. onCreate binds five tappable layouts, fills an
 * optional horizontal row of promoted apps and, when remote ad settings are cached, prepares
 * interstitial and native ads. The first entry of MyApp.cachedAds drives every ad choice: its
 * nativeCheck picks which native ad fills the screen, and its tapToStartCheck picks which
 * interstitial the start tap may show. When an interstitial is shown, the move to MainActivity
 * waits for that ad's close callback, which also requests the next ad. Data comes from static
 * lists on MyApp and Sax_Hot_Player_MainActivity; when those are empty, the related features fall
 * back to toasts or stay hidden.
 */
package sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import sax.hotplayer.fullhdplayer.Activity.MainActivity;
import sax.hotplayer.fullhdplayer.R;

import unnamed.AdConfig;
import unnamed.AdEventListener;
import unnamed.AdInitializerC;
import unnamed.AdInitializerD;
import unnamed.AdInitializerE;
import unnamed.AppInfo;
import unnamed.AppViewHolder;
import unnamed.ItemClickSupport;
import unnamed.AdRequestData;
import unnamed.AdSdk;
import unnamed.NativeAdData;
import unnamed.NativeAdLoader;
import unnamed.TemplateStyle;

/**
 * Back never returns to an earlier screen; it always leads to the exit screen, and this activity
 * finishes.
 */
public class Sax_Hot_Player_Tap_Main_Activity extends AppCompatActivity {

    /**
     * Found in onCreate, where each one gets exactly one click listener, so the layout must
     * contain all five ids.
     */
    RelativeLayout  shareLayout,  rateLayout, moreLayout, startLayout, privacyLayout;
    /**
     * Set to this activity in onCreate; openAppPage and the trending adapter launch through it.
     */
    Context context;
    /**
     * Looked up in onCreate; loadAdmobNativeAd finds the same view again by id instead of reading
     * this field.
     */
    private TemplateView adTemplateView;
    
    

    /**
     * Assigned only when there are trending apps, so it stays null otherwise.
     */
    private RecyclerView trendingRecyclerView;


     // Facebook NativeBannerAd
     private NativeBannerAd nativeBannerAd;
     /**
      * Found in showNativeBannerAd; the inflated banner row is added into it.
      */
     private NativeAdLayout nativeAdLayout;
     /**
      * Row inflated from native_banner_ad_layout; it holds the title, social text, sponsored
      * label, icon and call-to-action.
      */
     private LinearLayout nativeBannerView;
     
     /**
      * Created in loadInterstitialAd only when cached ad settings exist, which is why the start
      * tap checks it for null before use.
      */
     private InterstitialAd interstitialAd;
    
     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tap_to_start_2);
        context = this;

        startLayout = findViewById(R.id.start);
        shareLayout = findViewById(R.id.share);
        rateLayout = findViewById(R.id.rate);
        moreLayout = findViewById(R.id.more);
        privacyLayout = findViewById(R.id.privacy);
        
         adTemplateView = findViewById(R.id.admobnativetemplate);

        // Trending setup is wrapped so that a failure there does not stop the buttons below from
        // being wired.
        try {
            setupTrendingList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no cached settings, no ad object is created, and every tap on start goes straight
        // to MainActivity.
        if (MyApp.cachedAds != null && MyApp.cachedAds.size() > 0) {
                new AdInitializerC(this);
                new AdInitializerD(this);
                new AdInitializerE(this);
                // The interstitial is requested whatever network tapToStartCheck names, so it is
                // ready if the "fb" branch is chosen.
                loadInterstitialAd();
                // Handler for the ad instance's onAdClosed() callback: it opens MainActivity with CLEAR_TOP
                // and then requests another ad, so the next tap on start can show one again.
                AdInitializerC.adInstance.setAdListener(new AdEventListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(Sax_Hot_Player_Tap_Main_Activity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        AdInitializerC.requestTestAd();
                    }
                });
                // Two separate checks compare the same value; at most one can match, and any other
                // value leaves both native slots empty.
                if (MyApp.cachedAds.get(0).nativeCheck.equals("admob")) {
                    loadAdmobNativeAd();
                }

                if (MyApp.cachedAds.get(0).nativeCheck.equals("fb")) {
                    loadFacebookNativeAd();
                }
        }

        // Either shows an interstitial and returns, leaving navigation to that ad's close
        // callback, or falls through and starts MainActivity itself. Every path that does not
        // return assigns intent, so it is always set by the last two lines. Example:
        // tapToStartCheck "fb" with no loaded interstitial builds the plain intent and opens
        // MainActivity at once.
        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if(MyApp.cachedAds != null && MyApp.cachedAds.size() > 0) {
                    if (MyApp.cachedAds.get(0).tapToStartCheck.equals("admob")) {
                            // showAd() runs only when isAdLoaded() reports true. Otherwise the tap goes straight
                            // to MainActivity.
                            if (AdInitializerC.adInstance.isAdLoaded()) {
                                AdInitializerC.adInstance.showAd();
                                return;
                            } else {
                                intent = new Intent(Sax_Hot_Player_Tap_Main_Activity.this, MainActivity.class);
                            }
                        } else if (MyApp.cachedAds.get(0).tapToStartCheck.equals("fb")){
                            // Returning here is needed because onInterstitialDismissed opens
                            // MainActivity itself and starts the next load.
                            if (interstitialAd != null && interstitialAd.isAdLoaded() ) {
                                interstitialAd.show();
                                return;
                            } else {
                                intent = new Intent(Sax_Hot_Player_Tap_Main_Activity.this, MainActivity.class);
                            }
                        } else if (MyApp.cachedAds.get(0).tapToStartCheck.equals("off")) {
                            intent = new Intent(Sax_Hot_Player_Tap_Main_Activity.this, MainActivity.class);
                        } else {
                            intent = new Intent(Sax_Hot_Player_Tap_Main_Activity.this, MainActivity.class);
                        }
                    } else {
                        intent = new Intent(Sax_Hot_Player_Tap_Main_Activity.this, MainActivity.class);
                    }
                // CLEAR_TOP reuses a MainActivity already in the back stack, finishing the
                // activities above it, instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the URL of the first entry of Sax_Hot_Player_MainActivity.appList. A
                    // missing or empty list, or no app to handle the URL, ends in the catch.
                    // NEW_TASK is required because the launch goes through the application
                    // context, not the activity.
                    final Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse(Sax_Hot_Player_MainActivity.appList.get(0).getUrl()));
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(launch);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The share text ends with this app's store page link, and the chooser lets
                    // the user pick the target app; any failure is silently ignored.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage += "https://play.google.com/store/apps/details?id=" + "sax.hotplayer.fullhdplayer" + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }

            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = "sax.hotplayer.fullhdplayer";// package name of the app
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of history once the user leaves it, and
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task instead of inside this
                // one.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the market scheme, the same page opens through its web
                    // address.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached settings list gates this button, but the URL itself comes from
                // MyApp.adItems. A missing list and a failed launch both show the same toast.
                if (MyApp.cachedAds != null && MyApp.cachedAds.size() > 0) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(MyApp.adItems.get(0).getPrivacyPolicy()));
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        
    }

    /**
     * Builds the interstitial with the fbInter2 placement id of the first cached entry, attaches
     * its listener and starts a load. A failed load only reaches onError, which does nothing, so
     * isAdLoaded stays false and the start tap navigates directly.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, MyApp.cachedAds.get(0).fbInter2);
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // After the user closes the ad, MainActivity opens and a fresh load begins, so
                    // a later tap on start can show an ad again.
                    Intent intent = new Intent(Sax_Hot_Player_Tap_Main_Activity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });

            // Any exception from setting the listener or loading is swallowed, which leaves
            // interstitialAd non-null but not loaded.
            interstitialAd.loadAd();

        } catch (Exception e) {
        }
    }


    /**
     * Initializes the ad SDK with AdConfig.appId, then requests one native ad for
     * AdConfig.nativeId using a default request.
     */
    public void loadAdmobNativeAd() {
        AdSdk.initialize(this, AdConfig.appId);
        NativeAdLoader adLoader = new NativeAdLoader.Builder(this, AdConfig.nativeId).forNativeAd(new NativeAdData.OnLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAdData unifiedNativeAd) {
                // Visibility changes only in this callback, so the template keeps the visibility
                // the layout gives it until an ad arrives.
                findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
                // An empty builder gives the template its default styling.
                TemplateStyle styles = new
                        TemplateStyle.Builder().build();
                TemplateView templateView = findViewById(R.id.admobnativetemplate);
                templateView.setStyles(styles);
                templateView.setNativeAd(unifiedNativeAd);
            }
        }).build();
        adLoader.loadAd(new AdRequestData.Builder().build());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Sax_Hot_Player_AdViewExitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish() removes this activity from the back stack, so leaving the exit screen does not
        // come back here.
        finish();
    }


    private void openAppPage(String appName, String packageName) {

        // Tries the store app through the market scheme and falls back to the web page when no app
        // handles that scheme.
        try {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    // Trending list setup with initial app data.
    private void setupTrendingList() {
        // A null or empty list skips the whole setup, leaving the recycler with no adapter and no
        // click listener.
        boolean isTrending = (Sax_Hot_Player_MainActivity.trendingApps != null && Sax_Hot_Player_MainActivity.trendingApps.size() > 0);

        if (isTrending) {
            trendingRecyclerView = findViewById(R.id.ad_recycle_view_trending);
            // Fixed size lets RecyclerView skip re-measuring itself when items change.
            trendingRecyclerView.setHasFixedSize(true);
            // setAdapter below unfreezes the layout again, so the row still lays out and scrolls.
            trendingRecyclerView.setLayoutFrozen(true);
            // A grid with one span laid out horizontally acts as a single scrolling row, with one
            // item per column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
            gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            trendingRecyclerView.setLayoutManager(gridLayoutManager);
            TrendingAdapter trendingAdapter = new TrendingAdapter(context, Sax_Hot_Player_MainActivity.trendingApps);
            trendingRecyclerView.setAdapter(trendingAdapter);

            // Adding the onclick listener to open the play store of the app.
            ItemClickSupport.obtain(trendingRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // The position indexes the same static list the adapter was built from, so a
                    // click opens the store page of the item shown at that spot.
                    openAppPage(Sax_Hot_Player_MainActivity.trendingApps.get(position).getName(), Sax_Hot_Player_MainActivity.trendingApps.get(position).getPackageName());
                }
            });
        }
    }
    
        /**
         * Shows each AppInfo as an icon and a name. It keeps the caller's list itself rather than
         * a copy, so later changes to trendingApps appear once the adapter is notified.
         */
        public class TrendingAdapter extends RecyclerView.Adapter {

        Context context;
        ArrayList<AppInfo> items;

        public TrendingAdapter(Context context, ArrayList<AppInfo> trendingApps) {
            this.items = trendingApps;
            this.context = context;

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createItemHolder builds every holder as an AppViewHolder.
            bindItem((AppViewHolder) holder, position);
        }

        public void bindItem(AppViewHolder holder, int position) {
            AppInfo moreAppInfo = items.get(position);
            try {
                // Picasso loads the icon into the holder's image view asynchronously.
                // setSelected(true) lets the name scroll as a marquee if the item layout asks for
                // one. An exception leaves the row partly filled and is ignored.
                Picasso.with(getApplicationContext()).load(moreAppInfo.getIconUrl()).into(holder.icon);
                holder.name.setText(moreAppInfo.getName());
                holder.name.setSelected(true);
            } catch (Exception e) {
            }
        }

        public AppViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem_exit, parent, false));
        }
    }

    public void loadFacebookNativeAd() {
        // Creates a native banner for the nativeBanner1 placement of the first cached entry and
        // loads it. Only a successful load reaches showNativeBannerAd; errors are ignored, so the
        // container stays empty.
        nativeBannerAd = new NativeBannerAd(Sax_Hot_Player_Tap_Main_Activity.this, MyApp.cachedAds.get(0).nativeBanner1);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only show the ad this listener was set up for
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                showNativeBannerAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeBannerAd.loadAd();
    }


    private void showNativeBannerAd(NativeBannerAd nativeBannerAd) {

        // Clears any views registered earlier for this ad before new ones are registered below.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Sax_Hot_Player_Tap_Main_Activity.this);
        // Inflate the Ad view.
        nativeBannerView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        // Inflating with attachToRoot false returns the row itself, which is then added to the
        // container here by hand.
        nativeAdLayout.addView(nativeBannerView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = nativeBannerView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(Sax_Hot_Player_Tap_Main_Activity.this, nativeBannerAd, nativeAdLayout);
        // Emptying the choices container first keeps a single options view in it.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeBannerView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeBannerView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when an
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The whole banner row is the view the ad tracks, and the icon view is passed separately
        // for the SDK to fill with the ad's icon.
        nativeBannerAd.registerViewForInteraction(
                nativeBannerView, nativeAdIconView, clickableViews);
    }
    
}
