/*
 * Runs the exit screen of the app: a grid of promoted apps, a native ad slot and an interstitial,
 * all chosen by the first entry of MyApp.cachedAds. onCreate reads that entry's adViewExitCheck
 * and nativeCheck values and starts the matching loads and listeners. onBackPressed opens a bottom
 * sheet. Its yes button either shows a loaded interstitial, whose close callback then opens a
 * full-screen final_exit dialog, or opens that dialog at once. The dialog's buttons quit the task,
 * open the store page for this app's own package, or return to Sax_Hot_Player_Tap_Main_Activity.
 * The interstitialAd and nativeBannerAd fields link the load code to the listeners that use them
 * later.
 */
package sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import sax.hotplayer.fullhdplayer.R;

import unnamed.AdEventListener;
import unnamed.AdInitializerE;
import unnamed.AdRequestData;
import unnamed.AdSdk;
import unnamed.AdConfig;
import unnamed.AppViewHolder;
import unnamed.ItemClickSupport;
import unnamed.NativeAdData;
import unnamed.NativeAdLoader;
import unnamed.TemplateStyle;

/**
 * Back presses never reach the default handler: onBackPressed is overridden without calling super,
 * so the activity only leaves through the sheet or dialog buttons.
 */
public class Sax_Hot_Player_AdViewExitActivity extends Activity implements View.OnClickListener {

    /**
     * Reassigned on every back press to the buttons of the newly inflated bottom sheet, so these
     * always point at the latest sheet.
     */
    ImageView yesButton;
    ImageView noButton;
    /**
     * Looked up only when appList has entries; otherwise it stays null.
     */
    RecyclerView adRecyclerView;
    /**
     * Set to this in onCreate. openPlayStore and the adapter read it, so neither may run before
     * onCreate.
     */
    private Context context;

    /**
     * Assigned only inside populateNativeBannerAd, so it stays null until a native banner has
     * loaded.
     */
    private NativeAdLayout nativeBannerContainer;
    /**
     * Created only by loadFacebookInterstitial, which onCreate calls only when adViewExitCheck is
     * "fb". The yes handler null-checks it for that reason.
     */
    private InterstitialAd interstitialAd;
    /**
     * Filled in onCreate; the AdMob load callback looks the same view up again by its id.
     */
    private TemplateView admobTemplateView;
    /**
     * The current native banner request. onAdLoaded compares each callback's ad against this
     * field.
     */
    private NativeBannerAd nativeBannerAd;
    /**
     * The row inflated into nativeBannerContainer on the latest populate call.
     */
    private LinearLayout nativeBannerView;


    /**
     * Fills the native banner slot once an ad has loaded; it is called only from onAdLoaded.
     * unregisterView runs first so the ad holds no earlier view registration before it is
     * registered again. The row is inflated with attachToRoot false so it takes the container's
     * layout params, then it is added by hand. The ad-choices badge goes in first, then the text
     * fields are copied from the ad. Finally the title and call-to-action button are registered as
     * the clickable views, with nativeIconView as the icon.
     */
    private void populateNativeBannerAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();
        nativeBannerContainer = findViewById(R.id.native_banner_ad_container);
        nativeBannerView = (LinearLayout) LayoutInflater.from(Sax_Hot_Player_AdViewExitActivity.this).inflate(R.layout.native_banner_ad_layout,this.nativeBannerContainer,false);
        nativeBannerContainer.addView(nativeBannerView);
        RelativeLayout adChoicesContainer = nativeBannerView.findViewById(R.id.ad_choices_container);
        // The options badge is built against the outer NativeAdLayout, not the inflated row.
        AdOptionsView adOptionsView = new AdOptionsView(this,nativeBannerAd,nativeBannerContainer);
        // Clearing first keeps only one badge in the container; addView at index 0 places it
        // before anything the layout adds later.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView,0);
        TextView nativeAdTitle = nativeBannerView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeIconView = nativeBannerView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row layout stays the same
        // whether or not the ad has a call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the title and the button are passed as clickable, so taps on the social-context or
        // sponsored text do not open the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(nativeBannerView,nativeIconView,clickableViews);
    }

    @Override
    public void onClick(View v) {
    }

    private void openPlayStore(String title, String packagename) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
        } catch (ActivityNotFoundException ex) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
        }
    }


    /**
     * Builds the promoted-app grid only when Sax_Hot_Player_MainActivity.appList is non-null and
     * non-empty; otherwise the recycler is left untouched. The grid has 4 columns laid out
     * vertically, so 10 apps fill rows of 4, 4 and 2.
     */
    private void setupAdRecycler() {
        boolean hasAds = Sax_Hot_Player_MainActivity.appList != null && Sax_Hot_Player_MainActivity.appList.size() > 0;
        if (hasAds) {
            adRecyclerView = findViewById(R.id.ad_recycle_view);
            // Declares that the recycler's own size does not depend on its adapter's contents, so
            // item changes do not trigger a relayout of the recycler itself.
            adRecyclerView.setHasFixedSize(true);
            // setAdapter below unfreezes the layout again, so rows beyond the screen can still be
            // scrolled to.
            adRecyclerView.setLayoutFrozen(true);
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            adRecyclerView.setLayoutManager(gridLayoutManager);
            ExitAdAdapter adapter = new ExitAdAdapter(context);
            adRecyclerView.setAdapter(adapter);
            // The clicked position is used directly as an index into appList. The list must keep
            // the same order and size that the adapter bound, or a click opens the wrong app or
            // goes out of range.
            ItemClickSupport.obtain(adRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    openPlayStore(Sax_Hot_Player_MainActivity.appList.get(position).getName(), Sax_Hot_Player_MainActivity.appList.get(position).getPackageName());
                }
            });
        }
    }

    /**
     * Initializes AdSdk with AdConfig.appId, then loads one native ad for AdConfig.nativeId. Only
     * a success callback is set: on success the template view is made visible and given the ad,
     * and on failure the view stays as the layout declared it.
     */
    public void loadAdmobNativeTemplate(){
        AdSdk.initialize(this, AdConfig.appId);
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, AdConfig.nativeId);
        builder.forNativeAd(new NativeAdData.OnLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAdData unifiedNativeAd) {
                findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
                // A builder with no setters gives the template its default styling.
                TemplateStyle styles = new TemplateStyle.Builder().build();
                TemplateView template = findViewById(R.id.admobnativetemplate);
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        });
        // The request is built with default options and no extra targeting.
        builder.build().loadAd(new AdRequestData.Builder().build());
    }

    /**
     * Loads a native banner whose placement id comes from MyApp.cachedAds.get(0).nativeBanner1, so
     * cachedAds must be non-empty; onCreate checks this before calling. Only onAdLoaded does
     * anything; errors, clicks, impressions and media downloads are ignored.
     */
    public void loadFacebookNativeBanner(){
        nativeBannerAd = new NativeBannerAd(this, MyApp.cachedAds.get(0).nativeBanner1);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks for any ad object other than the one in the field. A callback
                // from an earlier request therefore cannot populate the slot after a newer request
                // has replaced it.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                populateNativeBannerAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener is attached before loadAd, so no load callback can fire before a listener
        // is in place.
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();
    }

    /**
     * Creates the interstitial for placement fbInter2 and starts its first load. Its dismiss
     * callback opens the final exit dialog and then loads a fresh ad into the same object, so a
     * later yes tap can show an ad again. Any exception thrown while setting the listener or
     * loading is caught and dropped. interstitialAd then stays non-null but not loaded, and the
     * yes handler falls back to the dialog.
     */
    public void loadFacebookInterstitial(){
        interstitialAd = new InterstitialAd(this, MyApp.cachedAds.get(0).fbInter2);
        try {
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                // Runs after the user closes a shown interstitial. It is the "fb" path's
                // counterpart of the AdMob onAdClosed handler set in onCreate.
                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // This same full-screen exit dialog is built in seven places in this class. A
                    // layout or behavior change must be made in every copy.
                    final Dialog exitDialog = new Dialog(Sax_Hot_Player_AdViewExitActivity.this, android.R.style.Theme_Translucent);
                    // Reads the display size in pixels so the dialog window can be stretched to
                    // it; for a 1080 x 2340 display, setLayout below gets 1080 and 2340.
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // requestWindowFeature must come before setContentView; Android throws if a
                    // window feature is requested after content has been added.
                    exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // The animation style is written into the window attributes before show, so it
                    // applies when the dialog enters and leaves.
                    exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    exitDialog.setContentView(R.layout.final_exit);
                    // setLayout is called after setContentView so the window is sized to the full
                    // display rather than to wrap its content.
                    exitDialog.getWindow().setLayout(metrics.widthPixels, metrics.heightPixels);
                    exitDialog.setCanceledOnTouchOutside(true);
                    // Swallows the back key by returning true for both its down and up events, so
                    // back never closes this dialog. Every other key gets false and is handled
                    // normally.
                    exitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    });

                    // Exit: the dialog is dismissed first, then finishAffinity runs 500 ms later.
                    // That call finishes this activity and the activities below it in the task
                    // that share its affinity. The Handler is created on the main thread inside a
                    // click, so the runnable also runs on the main thread.
                    ImageView btnYes = exitDialog.findViewById(R.id.final_yes);
                    btnYes.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            exitDialog.dismiss();
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    finishAffinity();
                                }
                            }, 500);

                        }
                    });

                    // Rate: dismiss, wait 500 ms, open this app's own store page, then call
                    // finishAffinity 100 ms after that, about 600 ms after the tap in total.
                    ImageView rateBtn = exitDialog.findViewById(R.id.rat);
                    rateBtn.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            exitDialog.dismiss();

                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    Uri uri = Uri.parse("market://details?id=sax.hotplayer.fullhdplayer");
                                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                    // NEW_DOCUMENT opens the store in its own task, MULTIPLE_TASK
                                    // makes that a new task on every launch, and NO_HISTORY keeps
                                    // the store activity out of the history once the user leaves
                                    // it.
                                    int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
                                    goToMarket.addFlags(flags);
                                    // Same market-then-http fallback as openPlayStore, repeated
                                    // inline with the package id fixed to this app's own.
                                    try {
                                        startActivity(goToMarket);
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id=" + "sax.hotplayer.fullhdplayer")));
                                    }
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            finishAffinity();
                                        }
                                    }, 100);
                                }
                            }, 500);

                        }
                    });

                    // Stay: leaves the exit flow by starting Sax_Hot_Player_Tap_Main_Activity and
                    // finishing this activity, so back from there does not return here.
                    ImageView btnNo = exitDialog.findViewById(R.id.no);
                    btnNo.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            exitDialog.dismiss();
                            Intent in = new Intent(Sax_Hot_Player_AdViewExitActivity.this, Sax_Hot_Player_Tap_Main_Activity.class);
                            startActivity(in);
                            finish();
                        }
                    });

                    // The dialog is shown first and the reload starts after, so the user is not
                    // kept waiting on the next ad.
                    exitDialog.show();
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            interstitialAd.setAdListener(interstitialAdListener);
            interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }


    @Override
    public void onBackPressed() {
        // A new sheet and new listeners are built on every back press; nothing keeps an earlier
        // sheet.
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(Sax_Hot_Player_AdViewExitActivity.this, R.style.SheetDialog);
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_dialog, null);
        mBottomSheetDialog.setContentView(sheetView);
        // With cancelable false, neither back nor an outside touch closes the sheet; it closes
        // only through code.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.show();
        yesButton = sheetView.findViewById(R.id.exit_yes);
        noButton = sheetView.findViewById(R.id.exit_no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")

            @Override
            public void onClick(View v) {
                Dialog exitDialog;
                // Picks the exit path from cachedAds.get(0).adViewExitCheck. "admob" shows
                // AdInitializerE.adInstance if it is loaded, "fb" shows interstitialAd if it is
                // loaded, and otherwise the dialog opens directly. "off", any other string, and a
                // null or empty cachedAds all open the dialog at once. adViewExitCheck must be
                // non-null, because equals is called on it.
                if (MyApp.cachedAds != null && MyApp.cachedAds.size() > 0) {
                    if (MyApp.cachedAds.get(0).adViewExitCheck.equals("admob")) {
                        if (AdInitializerE.adInstance.isAdLoaded()) {
                            // The exit dialog then comes from the onAdClosed listener that
                            // onCreate set. That listener exists only if the config read "admob"
                            // when onCreate ran.
                            AdInitializerE.adInstance.showAd();
                        } else {
                            // Fallback when the AdMob ad is not ready: the same full-screen exit
                            // dialog, built here directly.
                            exitDialog = new Dialog(Sax_Hot_Player_AdViewExitActivity.this, android.R.style.Theme_Translucent);
                            DisplayMetrics metrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                            exitDialog.setContentView(R.layout.final_exit);
                            exitDialog.getWindow().setLayout(metrics.widthPixels, metrics.heightPixels);
                            exitDialog.setCanceledOnTouchOutside(true);
                            exitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }
                            });

                            ImageView btnYes = exitDialog.findViewById(R.id.final_yes);
                            btnYes.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    exitDialog.dismiss();
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            finishAffinity();
                                        }
                                    }, 500);

                                }
                            });

                            ImageView rateBtn = exitDialog.findViewById(R.id.rat);
                            rateBtn.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    exitDialog.dismiss();

                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            Uri uri = Uri.parse("market://details?id=sax.hotplayer.fullhdplayer");
                                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                            int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
                                            goToMarket.addFlags(flags);
                                            try {
                                                startActivity(goToMarket);
                                            } catch (ActivityNotFoundException e) {
                                                startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("http://play.google.com/store/apps/details?id=" + "sax.hotplayer.fullhdplayer")));
                                            }
                                            new Handler().postDelayed(new Runnable() {

                                                @Override
                                                public void run() {
                                                    finishAffinity();
                                                }
                                            }, 100);
                                        }
                                    }, 500);

                                }
                            });

                            ImageView btnNo = exitDialog.findViewById(R.id.no);
                            btnNo.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    exitDialog.dismiss();
                                    Intent in = new Intent(Sax_Hot_Player_AdViewExitActivity.this, Sax_Hot_Player_Tap_Main_Activity.class);
                                    startActivity(in);
                                    finish();
                                }
                            });

                            exitDialog.show();

                            // Runs after the fallback dialog is shown, the same call onAdClosed
                            // makes after its own dialog.
                            AdInitializerE.requestTestAd();
                        }
                    }else if (MyApp.cachedAds.get(0).adViewExitCheck.equals("fb")) {
                        // The null check covers a config that reads "fb" now but did not when
                        // onCreate ran, in which case no interstitial object was ever made.
                        if(interstitialAd !=null && interstitialAd.isAdLoaded()){
                            // Showing hands control to the dismiss callback set in
                            // loadFacebookInterstitial, which builds the exit dialog.
                            interstitialAd.show();
                        } else {
                            // Fallback when the interstitial is missing or not yet loaded.
                            exitDialog = new Dialog(Sax_Hot_Player_AdViewExitActivity.this, android.R.style.Theme_Translucent);
                            DisplayMetrics metrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                            exitDialog.setContentView(R.layout.final_exit);
                            exitDialog.getWindow().setLayout(metrics.widthPixels, metrics.heightPixels);
                            exitDialog.setCanceledOnTouchOutside(true);
                            exitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }
                            });

                            ImageView btnYes = exitDialog.findViewById(R.id.final_yes);
                            btnYes.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    exitDialog.dismiss();
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            finishAffinity();
                                        }
                                    }, 500);

                                }
                            });

                            ImageView rateBtn = exitDialog.findViewById(R.id.rat);
                            rateBtn.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    exitDialog.dismiss();

                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            Uri uri = Uri.parse("market://details?id=sax.hotplayer.fullhdplayer");
                                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                            int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
                                            goToMarket.addFlags(flags);
                                            try {
                                                startActivity(goToMarket);
                                            } catch (ActivityNotFoundException e) {
                                                startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("http://play.google.com/store/apps/details?id=" + "sax.hotplayer.fullhdplayer")));
                                            }
                                            new Handler().postDelayed(new Runnable() {

                                                @Override
                                                public void run() {
                                                    finishAffinity();
                                                }
                                            }, 100);
                                        }
                                    }, 500);

                                }
                            });

                            ImageView btnNo = exitDialog.findViewById(R.id.no);
                            btnNo.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    exitDialog.dismiss();
                                    Intent in = new Intent(Sax_Hot_Player_AdViewExitActivity.this, Sax_Hot_Player_Tap_Main_Activity.class);
                                    startActivity(in);
                                    finish();
                                }
                            });

                            exitDialog.show();

                            // This reuses the same object, which onCreate made only if the config
                            // said "fb" then.
                            if (interstitialAd != null) {
                                interstitialAd.loadAd();
                            }
                        }
                    }else if (MyApp.cachedAds.get(0).adViewExitCheck.equals("off")) {
                        // "off" skips every ad call and goes straight to the dialog.
                        exitDialog = new Dialog(Sax_Hot_Player_AdViewExitActivity.this, android.R.style.Theme_Translucent);
                    DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        exitDialog.setContentView(R.layout.final_exit);
                        exitDialog.getWindow().setLayout(metrics.widthPixels, metrics.heightPixels);
                        exitDialog.setCanceledOnTouchOutside(true);
                        exitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        });

                        ImageView btnYes = exitDialog.findViewById(R.id.final_yes);
                        btnYes.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            exitDialog.dismiss();
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    finishAffinity();
                                }
                            }, 500);

                        }
                    });

                        ImageView rateBtn = exitDialog.findViewById(R.id.rat);
                        rateBtn.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            exitDialog.dismiss();

                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    Uri uri = Uri.parse("market://details?id=sax.hotplayer.fullhdplayer");
                                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                    int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
                                    goToMarket.addFlags(flags);
                                    try {
                                        startActivity(goToMarket);
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id=" + "sax.hotplayer.fullhdplayer")));
                                    }
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            finishAffinity();
                                        }
                                    }, 100);
                                }
                            }, 500);

                        }
                    });

                        ImageView btnNo = exitDialog.findViewById(R.id.no);
                        btnNo.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            exitDialog.dismiss();
                            Intent in = new Intent(Sax_Hot_Player_AdViewExitActivity.this, Sax_Hot_Player_Tap_Main_Activity.class);
                            startActivity(in);
                            finish();
                        }
                    });

                        exitDialog.show();

                } else {
                        // Any adViewExitCheck value other than "admob", "fb" or "off" ends up
                        // here, with the same dialog and no ad request.
                        exitDialog = new Dialog(Sax_Hot_Player_AdViewExitActivity.this, android.R.style.Theme_Translucent);
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        exitDialog.setContentView(R.layout.final_exit);
                        exitDialog.getWindow().setLayout(metrics.widthPixels, metrics.heightPixels);
                        exitDialog.setCanceledOnTouchOutside(true);
                        exitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        });

                        ImageView btnYes = exitDialog.findViewById(R.id.final_yes);
                        btnYes.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            exitDialog.dismiss();
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    finishAffinity();
                                }
                            }, 500);

                        }
                    });

                        ImageView rateBtn = exitDialog.findViewById(R.id.rat);
                        rateBtn.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            exitDialog.dismiss();

                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    Uri uri = Uri.parse("market://details?id=sax.hotplayer.fullhdplayer");
                                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                    int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
                                    goToMarket.addFlags(flags);
                                    try {
                                        startActivity(goToMarket);
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id=" + "sax.hotplayer.fullhdplayer")));
                                    }
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            finishAffinity();
                                        }
                                    }, 100);
                                }
                            }, 500);

                        }
                    });

                        ImageView btnNo = exitDialog.findViewById(R.id.no);
                        btnNo.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            exitDialog.dismiss();
                            Intent in = new Intent(Sax_Hot_Player_AdViewExitActivity.this, Sax_Hot_Player_Tap_Main_Activity.class);
                            startActivity(in);
                            finish();
                        }
                    });

                        exitDialog.show();

                }
            } else {
                    // No cached ad config at all: only the dialog, with no ad attempt.
                    exitDialog = new Dialog(Sax_Hot_Player_AdViewExitActivity.this, android.R.style.Theme_Translucent);
                DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    exitDialog.setContentView(R.layout.final_exit);
                    exitDialog.getWindow().setLayout(metrics.widthPixels, metrics.heightPixels);
                    exitDialog.setCanceledOnTouchOutside(true);
                    exitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    });

                    ImageView btnYes = exitDialog.findViewById(R.id.final_yes);
                    btnYes.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        exitDialog.dismiss();
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                finishAffinity();
                            }
                        }, 500);

                    }
                });

                    ImageView rateBtn = exitDialog.findViewById(R.id.rat);
                    rateBtn.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        exitDialog.dismiss();

                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                Uri uri = Uri.parse("market://details?id=sax.hotplayer.fullhdplayer");
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
                                goToMarket.addFlags(flags);
                                try {
                                    startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + "sax.hotplayer.fullhdplayer")));
                                }
                                new Handler().postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        finishAffinity();
                                    }
                                }, 100);
                            }
                        }, 500);

                    }
                });

                    ImageView btnNo = exitDialog.findViewById(R.id.no);
                    btnNo.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        exitDialog.dismiss();
                        Intent in = new Intent(Sax_Hot_Player_AdViewExitActivity.this, Sax_Hot_Player_Tap_Main_Activity.class);
                        startActivity(in);
                        finish();
                    }
                });

                    exitDialog.show();

            }
        }
    });


        //no
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the dialog's stay button, this path does not call finish, so this
                // activity stays in the back stack beneath Sax_Hot_Player_TapMain_Activity.
                mBottomSheetDialog.dismiss();
                Intent in = new Intent(Sax_Hot_Player_AdViewExitActivity.this, Sax_Hot_Player_Tap_Main_Activity.class);
                startActivity(in);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below, and context must be set before
        // setupAdRecycler hands it to the adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adview_layout_exit);
        context = this;
        admobTemplateView = findViewById(R.id.admobnativetemplate);

        // The grid needs both MyApp.adItems non-empty here and appList non-empty inside
        // setupAdRecycler; if either is empty, no grid is built.
        if(MyApp.adItems !=null && MyApp.adItems.size() > 0) {
            setupAdRecycler();
        }

        // The exit check and the native check are read separately, so they can differ; for
        // example, "admob" exit ads with "fb" native banners is a valid mix.
        if(MyApp.cachedAds !=null && MyApp.cachedAds.size() > 0) {
            if(MyApp.cachedAds.get(0).adViewExitCheck.equals("admob")){
                // adInstance is reached through a static field and dereferenced directly, so it
                // must already exist when the config says "admob".
                AdInitializerE.adInstance.setAdListener(new AdEventListener() {
                    @Override
                    public void onAdLoaded() {


                    }

                    @Override
                    public void onAdClosed() {

                        final Dialog exitDialog = new Dialog(Sax_Hot_Player_AdViewExitActivity.this, android.R.style.Theme_Translucent);
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        exitDialog.setContentView(R.layout.final_exit);
                        exitDialog.getWindow().setLayout(metrics.widthPixels, metrics.heightPixels);
                        exitDialog.setCanceledOnTouchOutside(true);
                        exitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        });

                        ImageView btnYes = exitDialog.findViewById(R.id.final_yes);
                        btnYes.setOnClickListener(new View.OnClickListener() {

                            public void onClick(View v) {
                                exitDialog.dismiss();
                                new Handler().postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        finishAffinity();
                                    }
                                }, 500);

                            }
                        });

                        ImageView rateBtn = exitDialog.findViewById(R.id.rat);
                        rateBtn.setOnClickListener(new View.OnClickListener() {

                            public void onClick(View v) {
                                exitDialog.dismiss();

                                new Handler().postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        Uri uri = Uri.parse("market://details?id=sax.hotplayer.fullhdplayer");
                                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
                                        goToMarket.addFlags(flags);
                                        try {
                                            startActivity(goToMarket);
                                        } catch (ActivityNotFoundException e) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("http://play.google.com/store/apps/details?id=" + "sax.hotplayer.fullhdplayer")));
                                        }
                                        new Handler().postDelayed(new Runnable() {

                                            @Override
                                            public void run() {
                                                finishAffinity();
                                            }
                                        }, 100);
                                    }
                                }, 500);

                            }
                        });

                        ImageView btnNo = exitDialog.findViewById(R.id.no);
                        btnNo.setOnClickListener(new View.OnClickListener() {

                            public void onClick(View v) {
                                exitDialog.dismiss();
                                Intent in = new Intent(Sax_Hot_Player_AdViewExitActivity.this, Sax_Hot_Player_Tap_Main_Activity.class);
                                startActivity(in);
                                finish();
                            }
                        });

                        exitDialog.show();

                        AdInitializerE.requestTestAd();
                    }
                });

            }

            // Only this branch creates interstitialAd; every other config leaves the field null.
            if(MyApp.cachedAds.get(0).adViewExitCheck.equals("fb")){
                loadFacebookInterstitial();
            }

            // Native ad choice is independent of the exit check; "admob" fills the template view.
            if(MyApp.cachedAds.get(0).nativeCheck.equals("admob")){
                loadAdmobNativeTemplate();
            }

            // "fb" fills the native banner container instead; any other value loads no native ad.
            if(MyApp.cachedAds.get(0).nativeCheck.equals("fb")){
                loadFacebookNativeBanner();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Inner, non-static adapter that reads Sax_Hot_Player_MainActivity.appList on every call
     * instead of keeping a copy. If that list changes, the adapter must be notified for the grid
     * to stay in step with it. Picasso loads are tied to the outer activity.
     */
    public class ExitAdAdapter extends RecyclerView.Adapter {

        /**
         * Copied from the constructor argument; the shown methods use the outer activity or the
         * parent's context instead.
         */
        Context context;

        public ExitAdAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // The count is the list size at the moment of the call; setupAdRecycler creates this
            // adapter only after checking that the list is non-null and non-empty.
            return Sax_Hot_Player_MainActivity.appList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every holder is made by createItemViewHolder, so every holder is an AppViewHolder.
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates AppViewHolder instances.
            bindItem((AppViewHolder) holder, position);
        }


        /**
         * Starts an asynchronous Picasso load of the app's icon URL into the row's icon view, then
         * sets the name. Any exception is caught and dropped, so a row that fails keeps whatever
         * its recycled holder last showed.
         */
        public void bindItem(AppViewHolder holder, int position) {
            try {
                Picasso.with(Sax_Hot_Player_AdViewExitActivity.this)
                        .load(Sax_Hot_Player_MainActivity.appList.get(position).getIconUrl())
                        .into(holder.icon);
                holder.name.setText(Sax_Hot_Player_MainActivity.appList.get(position).getName());
                // setTextSize with a bare float is in scaled pixels, so this is 11sp.
                holder.name.setTextSize(11);
                // A TextView only runs a marquee while selected, so this lets a name too long for
                // the cell scroll if the layout enables marquee.
                holder.name.setSelected(true);
            } catch (Exception e) {
            }
        }

        public AppViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed for layout params with attachToRoot false, because RecyclerView
            // attaches item views itself.
            return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem_horizontal, parent, false));
        }
    }
}
