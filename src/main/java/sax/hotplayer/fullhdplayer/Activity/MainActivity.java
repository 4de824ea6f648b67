/*
 * Hosts the folder list: it sets the main layout and adds a FolderFragment into the fragment
 * container only on a first launch, because after a recreation the fragment manager restores the
 * fragment it already had.
 */
package sax.hotplayer.fullhdplayer.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import sax.hotplayer.fullhdplayer.R;

import unnamed.FolderFragment;

/**
 * Shows the video folders.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new FolderFragment())
                    .commit();
        }
    }
}
