package sax.hotplayer.fullhdplayer.Localad.T2SMain_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import sax.hotplayer.fullhdplayer.R;

import unnamed.AppInfo;

/**
 * The start screen after the splash: it asks MyApp for the local ads, keeps them as app entries for
 * the tap-to-start and exit screens, and its start button opens the tap-to-start screen.
 */
public class Sax_Hot_Player_MainActivity extends AppCompatActivity {

    public static ArrayList<AppInfo> appList = new ArrayList<>();
    public static ArrayList<AppInfo> trendingApps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        ((MyApp) getApplication()).refreshAds(new MyApp.AdListener() {
            @Override
            public void onSuccess() {
                appList.clear();
                trendingApps.clear();
                for (MyApp.AdItem adItem : MyApp.adItems) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setName(adItem.getAppName());
                    appInfo.setPackageName(adItem.getPackageName());
                    appInfo.setIconUrl(adItem.getIconUrl());
                    appInfo.setUrl(adItem.getMoreApps());
                    appList.add(appInfo);
                    trendingApps.add(appInfo);
                }
            }

            @Override
            public void onFailure() {
                // The lists keep what they hold; the start button works without them.
            }
        });

        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Sax_Hot_Player_MainActivity.this, Sax_Hot_Player_Tap_Main_Activity.class));
            }
        });
    }
}
