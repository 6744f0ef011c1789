package com.ralbebex.grade10;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Hosts NationalViewFragment in note_container, with a banner ad below it.
 */
public class NationalDetailActivity extends AppCompatActivity {

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // commit() is asynchronous, so the fragment is attached after setContentView below has
        // created note_container. After a recreation the fragment manager restores the old one.
        if (savedInstanceState == null) {
            createAndAddFragment();
        }

        setContentView(R.layout.activity_note_detail);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        setTitle("Grade 12 Eastern Cape " + date);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }



    private void createAndAddFragment() {

        // Grab a reference to the Fragment Manager
        FragmentManager fm = getSupportFragmentManager();

        // Create a new Fragment
        NationalViewFragment noteViewFragment = new NationalViewFragment();

        // Begin a new transaction
        FragmentTransaction ft = fm.beginTransaction();
        // Add the fragment to the note container
        ft.add(R.id.note_container, noteViewFragment, "NOTE_VIEW_FRAGMENT");
        // The tag "NOTE_VIEW_FRAGMENT" lets the fragment be found again through the
        // FragmentManager.
        ft.commit();

    }


}
