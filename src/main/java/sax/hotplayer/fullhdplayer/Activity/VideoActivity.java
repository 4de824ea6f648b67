/*
 * Shows a list of videos, either every video or those in one folder, and opens the player for the
 * row the user taps. LoadVideosTask queries VideoRepository off the main thread and stores the
 * result in allVideos, then builds the VideoAdapter on the UI thread. A tap records videoIndex
 * and, depending on the first cached ad config, may show an interstitial first; the ad's close
 * callback then builds the same launch bundle that a tap without an ad builds directly. A
 * long-press contextual mode keeps selectedVideos in step with checked rows and offers a details
 * dialog and a delete that runs DeleteVideosTask.
 */
package sax.hotplayer.fullhdplayer.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity.MyApp;
import sax.hotplayer.fullhdplayer.R;

import unnamed.AdConfig;
import unnamed.AdEventListener;
import unnamed.AdInitializerD;
import unnamed.AdRequestData;
import unnamed.AdSdk;
import unnamed.DownloadItem;
import unnamed.FormatUtils;
import unnamed.NativeAdData;
import unnamed.NativeAdLoader;
import unnamed.TemplateStyle;
import unnamed.VideoAdapter;
import unnamed.VideoRepository;

public class VideoActivity extends AppCompatActivity {

    /**
     * Row inflated from the native banner layout and added to nativeAdContainer; its child views
     * receive the ad's text, icon and click registration.
     */
    private LinearLayout nativeAdView;
    /**
     * Reset to 0 on every row tap.
     */
    int startOffset;
    /**
     * List position of the most recently tapped row. It is written before any ad is shown, so the
     * ad-closed callbacks that fire later still launch the tapped video.
     */
    int videoIndex;
    /**
     * Rebuilt for each launch, in the tap handler or in an ad-closed callback, and filled from
     * videoInfo just before startActivity.
     */
    Intent playIntent;
    /**
     * Holds the "video_index" and "video_list" entries and travels as the "video_info" extra; the
     * key names must match what the player reads.
     */
    public Bundle videoInfo;
    /**
     * Stays null until the user chooses delete, which stores the current mode here so onPause and
     * DeleteVideosTask can finish it.
     */
    private ActionMode actionMode;
    private String folderName;
    private String folderPath;
    /**
     * Created only when cached ad config exists, so the tap handler checks it for null before
     * asking whether it is loaded.
     */
    private InterstitialAd interstitialAd;
    private ListView listView;
    private NativeAdLayout nativeAdContainer;
    /**
     * The current banner request; onAdLoaded compares the callback's ad to this reference so that
     * only this instance is displayed.
     */
    private NativeBannerAd nativeBannerAd;
    /**
     * Its run method does nothing; it only keeps a reference to this activity.
     */
    private Runnable idleTask = new NoOpRunnable(this);
    /**
     * Items checked in the contextual mode, in the order they were checked; cleared each time a
     * new mode starts.
     */
    private List<DownloadItem> selectedVideos = new ArrayList<>();
    /**
     * Empty until LoadVideosTask replaces it with the repository result. The launch paths cast it
     * to Serializable, so the list the repository returns must implement that interface.
     */
    private List<DownloadItem> allVideos = new ArrayList<>();
    /**
     * Null until LoadVideosTask finishes; the multi-choice callbacks and DeleteVideosTask
     * dereference it.
     */
    private VideoAdapter videoAdapter;

    class NoOpRunnable implements Runnable {
        final VideoActivity activity;

        NoOpRunnable(VideoActivity videoActivity) {
            this.activity = videoActivity;
        }

        public void run() {
        }
    }

    /**
     * Unregisters earlier views from the ad, inflates a fresh banner row into the container, puts
     * the ad's options view into the AdChoices slot and fills the texts. Registration lets the
     * title and button take clicks, and passes the icon view to the ad.
     */
    private void showNativeBannerAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();
        this.nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        // The third argument is false, so the inflater only borrows the container's layout params;
        // the row is attached explicitly on the next line.
        this.nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad_layout, this.nativeAdContainer, false);
        this.nativeAdContainer.addView(this.nativeAdView);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, this.nativeAdContainer);
        RelativeLayout adChoicesContainer = this.nativeAdView.findViewById(R.id.ad_choices_container);
        // Clearing first leaves the options view as the slot's only child.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView titleView = this.nativeAdView.findViewById(R.id.native_ad_title);
        TextView socialContextView = this.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabelView = this.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView adIconView = this.nativeAdView.findViewById(R.id.native_icon_view);
        Button callToActionButton = this.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        callToActionButton.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE hides the button but keeps its space, and VISIBLE shows it, depending on
        // whether the ad has a call to action.
        callToActionButton.setVisibility(!nativeBannerAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
        titleView.setText(nativeBannerAd.getAdvertiserName());
        socialContextView.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabelView.setText(nativeBannerAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(callToActionButton);
        nativeBannerAd.registerViewForInteraction(this.nativeAdView, adIconView, clickableViews);
    }

    /**
     * Creates the interstitial with the placement id from the first cached ad config and starts
     * loading it. The get(0) call sits outside the try block, so the caller must ensure cachedAds
     * is non-empty; onCreate checks that before calling here.
     */
    public void loadInterstitial() {
        this.interstitialAd = new InterstitialAd(this, MyApp.cachedAds.get(0).fbInter2);
        try {
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                public void onAdClicked(Ad ad) {
                }

                public void onAdLoaded(Ad ad) {
                }

                public void onError(Ad ad, AdError adError) {
                }

                public void onInterstitialDisplayed(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }

                // Runs when the user closes the ad and performs the launch that the tap deferred.
                // Below API 25 it launches at once. From API 25 on it needs
                // Settings.System.canWrite; without it, it shows a toast, opens this app's
                // write-settings screen with request code 0 and skips the launch. Both outcomes
                // reload the ad so the next tap can show one.
                public void onInterstitialDismissed(Ad ad) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                        VideoActivity.this.playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
                        VideoActivity.this.videoInfo = new Bundle();
                    } else if (Settings.System.canWrite(VideoActivity.this)) {
                        VideoActivity.this.playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
                        VideoActivity.this.videoInfo = new Bundle();
                    } else {
                        Toast.makeText(VideoActivity.this, "Permission is required", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        // A "package:" URI with this package name makes the settings screen open
                        // for this app rather than a general list.
                        intent.setData(Uri.parse("package:" + VideoActivity.this.getPackageName()));
                        VideoActivity.this.startActivityForResult(intent, 0);
                        VideoActivity.this.interstitialAd.loadAd();
                        return;
                    }
                    // videoIndex and allVideos are read at close time, so they reflect the tap
                    // that triggered the ad.
                    VideoActivity.this.videoInfo.putInt("video_index", VideoActivity.this.videoIndex);
                    VideoActivity.this.videoInfo.putSerializable("video_list", (Serializable) VideoActivity.this.allVideos);
                    VideoActivity.this.playIntent.putExtra("video_info", VideoActivity.this.videoInfo);
                    VideoActivity.this.startActivity(VideoActivity.this.playIntent);
                    VideoActivity.this.interstitialAd.loadAd();
                }
            };
            this.interstitialAd.setAdListener(interstitialAdListener);
            // Loading is asynchronous; the tap handler shows the ad only once isAdLoaded reports
            // true.
            this.interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Initializes the ad SDK with the configured app id, then builds a loader for the configured
     * native unit. When an ad arrives, the callback makes the template view visible, gives it a
     * default style and binds the ad data. Nothing here handles a failed load.
     */
    public void loadAdmobNativeAd() {
        AdSdk.initialize(this, AdConfig.appId);
        new NativeAdLoader.Builder(this, AdConfig.nativeId).forNativeAd(new NativeAdData.OnLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAdData nativeAdData) {
                VideoActivity.this.findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
                ((TemplateView) VideoActivity.this.findViewById(R.id.admobnativetemplate)).setStyles(new TemplateStyle.Builder().build());
                ((TemplateView) VideoActivity.this.findViewById(R.id.admobnativetemplate)).setNativeAd(nativeAdData);
            }
        }).build().loadAd(new AdRequestData.Builder().build());
    }

    /**
     * Called after the write-settings screen returns. It checks only the permission, not the
     * request code, and shows a toast if the permission is still missing. It never resumes the
     * launch, so the user has to tap the row again. The NewApi suppression covers canWrite, which
     * needs API 23; the settings request is only issued on API 25 and above.
     */
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!Settings.System.canWrite(this)) {
            Toast.makeText(this, "This permission is required.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens MainActivity and finishes this screen instead of the default back behaviour. The
     * toolbar back icon routes here too.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Sets the layout, wires ads only when ad config is present, reads the folder extras, then
     * starts the video query. The list's click and multi-choice listeners are attached after the
     * task starts; rows only appear once its onPostExecute installs the adapter.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_folders);
        // Every get(0) call on the ad config below depends on this null and size check.
        if (MyApp.cachedAds != null && MyApp.cachedAds.size() > 0) {
            loadInterstitial();
            // When this ad closes, the listener runs the same permission gate and launch as the
            // interstitial dismissal, and then calls requestTestAd in both the launched and the
            // denied case.
            AdInitializerD.adInstance.setAdListener(new AdEventListener() {
                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                        VideoActivity.this.playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
                        VideoActivity.this.videoInfo = new Bundle();
                    } else if (Settings.System.canWrite(VideoActivity.this)) {
                        VideoActivity.this.playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
                        VideoActivity.this.videoInfo = new Bundle();
                    } else {
                        Toast.makeText(VideoActivity.this, "Permission is required", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + VideoActivity.this.getPackageName()));
                        VideoActivity.this.startActivityForResult(intent, 0);
                        AdInitializerD.requestTestAd();
                        return;
                    }
                    VideoActivity.this.videoInfo.putInt("video_index", VideoActivity.this.videoIndex);
                    VideoActivity.this.videoInfo.putSerializable("video_list", (Serializable) VideoActivity.this.allVideos);
                    VideoActivity.this.playIntent.putExtra("video_info", VideoActivity.this.videoInfo);
                    VideoActivity.this.startActivity(VideoActivity.this.playIntent);
                    AdInitializerD.requestTestAd();
                }
            });
            // An exact "admob" or "fb" value selects which native format is loaded; any other
            // value loads no native ad.
            if (MyApp.cachedAds.get(0).nativeCheck.equals("admob")) {
                loadAdmobNativeAd();
            }
            if (MyApp.cachedAds.get(0).nativeCheck.equals("fb")) {
                loadFacebookBannerAd();
            }
        }
        // If both extras are absent, LoadVideosTask lists every video. If either is present, it
        // queries by folderPath, which stays null when only "name" was supplied.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.folderPath = extras.getString("path");
            this.folderName = extras.getString("name");
        }
        findViewById(R.id.ic_back).setOnClickListener(new BackClickListener());
        this.listView = findViewById(R.id.listview);
        // The title is set again in onResume, which also supplies a default when there is no
        // folder name.
        if (this.folderName != null) {
            setTitle(this.folderName);
        }
        new LoadVideosTask().execute();
        this.listView.setOnItemClickListener(new ItemClickListener());
        // The multiple-choice modal mode starts the contextual action bar handled by
        // MultiChoiceListener.
        this.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        this.listView.setMultiChoiceModeListener(new MultiChoiceListener(this));
    }

    /**
     * Ends an open delete-initiated contextual mode so it does not outlive the visible screen;
     * modes used only for info leave actionMode null.
     */
    public void onPause() {
        if (this.actionMode != null) {
            this.actionMode.finish();
        }
        super.onPause();
    }

    /**
     * For example, opening without extras gives the title "All Videos", and opening with name
     * "Camera" gives "Camera".
     */
    public void onResume() {
        if (this.folderName != null) {
            setTitle(this.folderName);
        } else {
            setTitle("All Videos");
        }
        super.onResume();
    }

    /**
     * Creates a banner for the nativeBanner1 id from the first cached config and starts loading
     * it. The listener ignores every event except a successful load of the current instance, which
     * it passes to showNativeBannerAd.
     */
    public void loadFacebookBannerAd() {
        this.nativeBannerAd = new NativeBannerAd(this, MyApp.cachedAds.get(0).nativeBanner1);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad ad) {
                // The identity check drops callbacks from any earlier banner object if this method
                // runs again and replaces the field.
                if (VideoActivity.this.nativeBannerAd != null && VideoActivity.this.nativeBannerAd == ad) {
                    VideoActivity.this.showNativeBannerAd(VideoActivity.this.nativeBannerAd);
                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onMediaDownloaded(Ad ad) {
            }
        };
        this.nativeBannerAd.setAdListener(nativeAdListener);
        this.nativeBannerAd.loadAd();
    }

    /**
     * Chooses between showing an ad and launching at once, based on videoActivityCheck. With
     * "admob" and a loaded ad, or "fb" and a loaded interstitial, it shows the ad and returns, and
     * the close callback does the launch. Otherwise every branch runs the permission gate and
     * reaches the shared launch tail. For example, with "fb" and an ad not yet loaded on API 30
     * with permission granted, tapping row 4 launches the player at index 4 right away.
     */
    class ItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Set before any branch so a deferred launch from an ad callback uses this row.
            VideoActivity.this.videoIndex = position;
            VideoActivity.this.startOffset = 0;
            if (MyApp.cachedAds != null && MyApp.cachedAds.size() > 0) {
                if (MyApp.cachedAds.get(0).videoActivityCheck.equals("admob")) {
                    if (AdInitializerD.adInstance.isAdLoaded()) {
                        AdInitializerD.adInstance.showAd();
                        return;
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                        VideoActivity.this.playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
                        VideoActivity.this.videoInfo = new Bundle();
                    } else if (Settings.System.canWrite(VideoActivity.this)) {
                        VideoActivity.this.playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
                        VideoActivity.this.videoInfo = new Bundle();
                    } else {
                        Toast.makeText(VideoActivity.this, "Permission is required", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + VideoActivity.this.getPackageName()));
                        VideoActivity.this.startActivityForResult(intent, 0);
                        AdInitializerD.requestTestAd();
                        return;
                    }
                    // The "admob" fallback asks for a fresh ad after launching, and also in the
                    // denied case, so a later tap may show one.
                    VideoActivity.this.videoInfo.putInt("video_index", VideoActivity.this.videoIndex);
                    VideoActivity.this.videoInfo.putSerializable("video_list", (Serializable) VideoActivity.this.allVideos);
                    VideoActivity.this.playIntent.putExtra("video_info", VideoActivity.this.videoInfo);
                    VideoActivity.this.startActivity(VideoActivity.this.playIntent);
                    AdInitializerD.requestTestAd();
                    return;
                } else if (MyApp.cachedAds.get(0).videoActivityCheck.equals("fb")) {
                    // A null interstitial means loadInterstitial never ran, so the tap falls
                    // through to a direct launch.
                    if (VideoActivity.this.interstitialAd == null || !VideoActivity.this.interstitialAd.isAdLoaded()) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                            VideoActivity.this.playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
                            VideoActivity.this.videoInfo = new Bundle();
                        } else if (Settings.System.canWrite(VideoActivity.this)) {
                            VideoActivity.this.playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
                            VideoActivity.this.videoInfo = new Bundle();
                        } else {
                            Toast.makeText(VideoActivity.this, "Permission is required", Toast.LENGTH_SHORT).show();
                            Intent intent2 = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent2.setData(Uri.parse("package:" + VideoActivity.this.getPackageName()));
                            VideoActivity.this.startActivityForResult(intent2, 0);
                            return;
                        }
                    } else {
                        VideoActivity.this.interstitialAd.show();
                        return;
                    }
                } else if (MyApp.cachedAds.get(0).videoActivityCheck.equals("off")) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                        VideoActivity.this.playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
                        VideoActivity.this.videoInfo = new Bundle();
                    } else if (Settings.System.canWrite(VideoActivity.this)) {
                        VideoActivity.this.playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
                        VideoActivity.this.videoInfo = new Bundle();
                    } else {
                        Toast.makeText(VideoActivity.this, "Permission is required", Toast.LENGTH_SHORT).show();
                        Intent intent3 = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent3.setData(Uri.parse("package:" + VideoActivity.this.getPackageName()));
                        VideoActivity.this.startActivityForResult(intent3, 0);
                        return;
                    }
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                    VideoActivity.this.playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
                    VideoActivity.this.videoInfo = new Bundle();
                } else if (Settings.System.canWrite(VideoActivity.this)) {
                    VideoActivity.this.playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
                    VideoActivity.this.videoInfo = new Bundle();
                } else {
                    Toast.makeText(VideoActivity.this, "Permission is required", Toast.LENGTH_SHORT).show();
                    Intent intent4 = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent4.setData(Uri.parse("package:" + VideoActivity.this.getPackageName()));
                    VideoActivity.this.startActivityForResult(intent4, 0);
                    return;
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                VideoActivity.this.playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
                VideoActivity.this.videoInfo = new Bundle();
            } else if (Settings.System.canWrite(VideoActivity.this)) {
                VideoActivity.this.playIntent = new Intent(VideoActivity.this, VideoPlayActivity.class);
                VideoActivity.this.videoInfo = new Bundle();
            } else {
                Toast.makeText(VideoActivity.this, "Permission is required", Toast.LENGTH_SHORT).show();
                Intent intent5 = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent5.setData(Uri.parse("package:" + VideoActivity.this.getPackageName()));
                VideoActivity.this.startActivityForResult(intent5, 0);
                return;
            }
            // Shared tail for every branch that did not return: packs the tapped index and the
            // full list and starts the player.
            VideoActivity.this.videoInfo.putInt("video_index", VideoActivity.this.videoIndex);
            VideoActivity.this.videoInfo.putSerializable("video_list", (Serializable) VideoActivity.this.allVideos);
            VideoActivity.this.playIntent.putExtra("video_info", VideoActivity.this.videoInfo);
            VideoActivity.this.startActivity(VideoActivity.this.playIntent);
        }
    }

    /**
     * Keeps the activity's selectedVideos and the adapter's checked state in step with the list's
     * modal selection. It also counts checked rows for the action bar title.
     */
    class MultiChoiceListener implements AbsListView.MultiChoiceModeListener {
        /**
         * Running count of checked rows, raised on check and lowered on uncheck; reset when a mode
         * is created.
         */
        private int checkedCount = 0;
        final VideoActivity activity;

        MultiChoiceListener(VideoActivity videoActivity) {
            this.activity = videoActivity;
        }

        /**
         * Starts each mode from an empty selection and inflates the videos contextual menu.
         */
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            this.checkedCount = 0;
            // Drop selections left over from a previous action mode
            this.activity.selectedVideos.clear();
            this.activity.getMenuInflater().inflate(R.menu.menu_cab_videos, menu);
            return true;
        }

        /**
         * Returning false tells the framework the menu was not changed.
         */
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        /**
         * The delete item opens a confirmation dialog, the info item opens a details dialog, and
         * any other item does nothing. The method returns false in every case.
         */
        public boolean onActionItemClicked(final ActionMode actionMode, MenuItem menuItem) {
            if (menuItem.getItemId() != R.id.delete) {
                if (menuItem.getItemId() == R.id.info) {
                    View view;
                    final Dialog dialog;
                    FloatingActionButton floatingActionButton;
                    // With exactly one item the dialog shows that item's fields; any other count
                    // uses the summary layout with the count and the combined size.
                    if (this.activity.selectedVideos.size() == 1) {
                        view = LayoutInflater.from(this.activity).inflate(R.layout.dialog_box_details_video, null);
                        TextView titleView = view.findViewById(R.id.video_title);
                        TextView nameView = view.findViewById(R.id.video_name);
                        TextView pathView = view.findViewById(R.id.video_path);
                        TextView dateAddedView = view.findViewById(R.id.video_date_added);
                        TextView mimeView = view.findViewById(R.id.video_mime);
                        TextView resolutionView = view.findViewById(R.id.video_resolution);
                        TextView durationView = view.findViewById(R.id.video_duration);
                        TextView sizeView = view.findViewById(R.id.video_size);
                        floatingActionButton = view.findViewById(R.id.btn_ok);
                        // A null entry gets a toast showing the selection count instead of field
                        // values, and the dialog is still shown with the fields empty.
                        if (this.activity.selectedVideos.get(0) == null) {
                            Toast.makeText(this.activity, "Size " + this.activity.selectedVideos.size(), Toast.LENGTH_SHORT).show();
                        } else {
                            titleView.setText(this.activity.selectedVideos.get(0).getTitle());
                            nameView.setText(this.activity.selectedVideos.get(0).getDisplayName());
                            pathView.setText(this.activity.selectedVideos.get(0).getPath());
                            dateAddedView.setText(this.activity.selectedVideos.get(0).getDateAdded());
                            mimeView.setText(this.activity.selectedVideos.get(0).getMimeType());
                            resolutionView.setText(this.activity.selectedVideos.get(0).getResolution());
                            durationView.setText(this.activity.selectedVideos.get(0).getFormattedDuration());
                            sizeView.setText(this.activity.selectedVideos.get(0).getFormattedSize());
                        }
                    } else {
                        view = LayoutInflater.from(this.activity).inflate(R.layout.dialog_box_details_multiple_video, null);
                        TextView sizeView = view.findViewById(R.id.video_size);
                        floatingActionButton = view.findViewById(R.id.btn_ok);
                        ((TextView) view.findViewById(R.id.total_selected)).setText("" + this.activity.selectedVideos.size());
                        Iterator<DownloadItem> it = this.activity.selectedVideos.iterator();
                        // This is a long accumulator, so the sum of getSize over the selection
                        // does not overflow an int. The total is formatted by formatFileSize and
                        // shown in the size field.
                        long totalSize = 0;
                        while (it.hasNext()) {
                            totalSize += it.next().getSize();
                        }
                        sizeView.setText(FormatUtils.formatFileSize(totalSize, false));
                    }
                    dialog = new Dialog(this.activity);
                    // No title, and a transparent background, so only the inflated layout is
                    // visible.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // getIdentifier returns 0 when the platform has no such divider, and
                    // findViewById then yields null, hence the check before recolouring it.
                    View divider = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
                    if (divider != null) {
                        divider.setBackgroundColor(Color.TRANSPARENT);
                    }
                    dialog.show();
                    floatingActionButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                // Builds the same borderless dialog style as the info view, with the delete title
                // and message strings plus confirm and cancel buttons.
                View deleteView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_box_delete, null);
                TextView messageView = deleteView.findViewById(R.id.message);
                ((TextView) deleteView.findViewById(R.id.title_text)).setText(this.activity.getResources().getString(R.string.delete_video));
                messageView.setText(this.activity.getResources().getString(R.string.this_will_delete_video));
                Button okButton = deleteView.findViewById(R.id.btn_ok);
                Button cancelButton = deleteView.findViewById(R.id.btn_cancel);
                final Dialog deleteDialog = new Dialog(this.activity);
                deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                deleteDialog.setContentView(deleteView);
                deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View divider = deleteDialog.findViewById(deleteDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
                if (divider != null) {
                    divider.setBackgroundColor(Color.TRANSPARENT);
                }
                deleteDialog.show();
                // Stored so DeleteVideosTask can end this mode once deletion finishes.
                this.activity.actionMode = actionMode;
                okButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Constructing the task copies selectedVideos at this moment; the dialog
                        // is dismissed while deletion runs in the background.
                        new DeleteVideosTask().execute();
                        deleteDialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });
            }
            return false;
        }

        /**
         * Clears the adapter's highlight; selectedVideos itself is only emptied when the next mode
         * is created.
         */
        public void onDestroyActionMode(ActionMode actionMode) {
            this.activity.videoAdapter.clearSelection();
        }

        /**
         * For example, checking three rows and unchecking one leaves two items in selectedVideos
         * and the title "2 selected". Removal uses equals and drops the first matching item.
         */
        public void onItemCheckedStateChanged(ActionMode actionMode, int position, long id, boolean checked) {
            if (checked) {
                this.activity.selectedVideos.add((DownloadItem) this.activity.videoAdapter.getItem(position));
                this.checkedCount++;
            } else {
                this.activity.selectedVideos.remove(this.activity.videoAdapter.getItem(position));
                this.checkedCount--;
            }
            this.activity.videoAdapter.setChecked(position, checked);
            actionMode.setTitle(this.checkedCount + " selected");
        }
    }

    /**
     * Deletes a snapshot of the selected videos through VideoRepository in the background, then
     * removes them from the adapter, refreshes the list and ends the contextual mode on the UI
     * thread.
     */
    class DeleteVideosTask extends AsyncTask<Void, Integer, Void> {
        // A copy taken when Yes is pressed, so rows checked while the task runs are not deleted.
        private final List<DownloadItem> videos = new ArrayList<>(VideoActivity.this.selectedVideos);

        private DeleteVideosTask() {
        }

        protected Void deleteSelectedVideos(Void... params) {
            // Runs off the main thread.
            new VideoRepository(VideoActivity.this).deleteVideos(this.videos);
            return null;
        }

        protected void onDeleteFinished(Void result) {
            // The adapter's backing list is changed on the UI thread, together with the redraw.
            VideoActivity.this.videoAdapter.removeItems(this.videos);
            VideoActivity.this.videoAdapter.notifyDataSetChanged();
            // actionMode was stored when delete was chosen, before this task could exist.
            // Finishing it triggers onDestroyActionMode, which clears the adapter's selection.
            VideoActivity.this.actionMode.finish();
            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(Void... params) {
            return deleteSelectedVideos(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            onDeleteFinished(result);
        }
    }

    /**
     * Queries videos in the background and assigns the result to allVideos, then builds a new
     * adapter on the UI thread and installs it in the list.
     */
    class LoadVideosTask extends AsyncTask<Void, Integer, Void> {
        private LoadVideosTask() {
        }

        protected Void loadVideos(Void... params) {
            VideoRepository videoRepository;

            // With neither extra supplied, all videos are listed; otherwise the query is scoped to
            // folderPath.
            if (VideoActivity.this.folderPath == null && VideoActivity.this.folderName == null) {
                videoRepository = new VideoRepository(VideoActivity.this);
                VideoActivity.this.allVideos = videoRepository.getAllVideos();
            } else {
                videoRepository = new VideoRepository(VideoActivity.this);
                VideoActivity.this.allVideos = videoRepository.getVideosInFolder(VideoActivity.this.folderPath);
            }
            return null;
        }

        /**
         * A new adapter is created each time, so any earlier checked state on the old adapter is
         * not carried over.
         */
        protected void showVideos(Void result) {
            VideoActivity.this.videoAdapter = new VideoAdapter(VideoActivity.this, VideoActivity.this.allVideos);
            VideoActivity.this.listView.setAdapter(VideoActivity.this.videoAdapter);
            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(Void... params) {
            return loadVideos(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            showVideos(result);
        }
    }

    /**
     * Makes the toolbar back icon act exactly like the system back button, returning to
     * MainActivity.
     */
    class BackClickListener implements View.OnClickListener {
        public void onClick(View view) {
            VideoActivity.this.onBackPressed();
        }
    }
}
