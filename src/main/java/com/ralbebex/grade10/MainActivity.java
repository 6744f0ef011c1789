/*
 * Runs the app's home screen: it sets the toolbar title to the current year, loads two native ads
 * and an interstitial, and wires each tappable row to another screen. Every row click first
 * creates a ReviewManager in the manager field and then calls Review(), which asks Play for an
 * in-app review in the background while the target activity starts straight away. Three of the
 * rows open GoogleDrive with a folder link in the "commerce" extra, but only when
 * isNetworkAvailable() reports a network. Otherwise they open NoInternet and show a toast. The
 * back key exits only after the user confirms in a snackbar.
 */
package com.ralbebex.grade10;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity {
    /**
     * Interstitial unit ID passed to InterstitialAd.load in loadInterstitial().
     */
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String TAG = "MainActivity";

    boolean userPressedBackAgain = false;
    /**
     * Each row's click handler sets this just before calling Review(), which dereferences it, so
     * Review() depends on that order.
     */
    ReviewManager manager ;
    /**
     * Holds the ReviewInfo from the most recent successful review request, which is passed
     * straight to launchReviewFlow.
     */
    ReviewInfo reviewInfo ;

    private AdView mAdView;

    /**
     * Non-null only from a successful load until the ad is dismissed or fails to show;
     * showInterstitial() tests it for null before showing.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Tappable rows from activity_main; no_internet is the panel that gone() reveals in place of
     * the scroll view.
     */
    RelativeLayout kzn, national, no_internet, support, jit, pretest;
    ScrollView scroll;

    NativeAd nativeAd;

    CardView guides;
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Starts the interstitial request before any views are wired up; the result arrives later
        // through the load callback.
        loadInterstitial();


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar() returns the toolbar here only because setSupportActionBar ran just
        // above.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        // The pattern keeps only the year of the current date, so the title reads "Grade 10 KZN "
        // followed by the four-digit year and follows the device clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        setTitle("Grade 10 KZN " +date );

        // Starts the Mobile Ads SDK; the native ad loaders below are built right after it, with no
        // wait for initialisation to finish.
        MobileAds.initialize(this);

        // First native ad loader; its ad fills the TemplateView with id my_template.
        AdLoader.Builder builder1 = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/1111111111");
        builder1.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Parsed as #AARRGGBB, this colour has zero alpha, so the template's main
                // background is fully transparent and the layout behind it shows through.
                NativeTemplateStyle styles = new
                        NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.parseColor("#00FFFFFF"))).build();
                TemplateView template = findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
            }
        });
        AdLoader adLoader1 = builder1.build();

     adLoader1.loadAd(new AdRequest.Builder().build());

        // Second loader with the same unit ID, filling the TemplateView with id mytemplate, so
        // each of the two templates gets its own ad request.
        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/1111111111");
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                NativeTemplateStyle styles = new
                        NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.parseColor("#00FFFFFF"))).build();
                TemplateView template = findViewById(R.id.mytemplate);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

        guides= findViewById(R.id.guides);
        kzn = findViewById(R.id.kzn);
        national = findViewById(R.id.national);
        jit = findViewById(R.id.jit);
        support = findViewById(R.id.support);
        pretest = findViewById(R.id.pretest);
        scroll = findViewById(R.id.scroll);
        no_internet = findViewById(R.id.no_internet2);

        // Every row handler keeps the same order: create the review manager, start the review
        // request, then act on the tap; the review result can arrive after the new screen is
        // already up.
        guides.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager  = ReviewManagerFactory.create(getApplicationContext());
                Review();
                Intent intent = new Intent(MainActivity.this, GuidesActivity.class);
               startActivity(intent);
            }
        });

        kzn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager  = ReviewManagerFactory.create(getApplicationContext());
                Review();
                Intent intent = new Intent(MainActivity.this, KZNActivity.class);
                startActivity(intent);
            }
        });
        national.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager  = ReviewManagerFactory.create(getApplicationContext());
                Review();
                Intent intent = new Intent(MainActivity.this, NationalActivity.class);
                startActivity(intent);
            }
        });


        // The three Drive rows check connectivity first; when offline they open NoInternet and
        // toast a hint instead of the Drive screen.
        jit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager  = ReviewManagerFactory.create(getApplicationContext());
                Review();
                if (!isNetworkAvailable()){
                    Intent no_network = new Intent(MainActivity.this, NoInternet.class);
                    startActivity(no_network);
                    Toast.makeText(getApplicationContext(), "Switch ON Mobile data or WiFi", Toast.LENGTH_LONG).show();
                }
                else {
                    Intent intent = new Intent(MainActivity.this, GoogleDrive.class);
                    // GoogleDrive receives the folder link under the key "commerce"; each of the
                    // three rows passes a different folder.
                    intent.putExtra("commerce","https://drive.google.com/drive/folders/108iEpUWain_BBvxQAAXascj1g9jwV3qP?usp=sharing");
                    startActivity(intent);
                }
            }
        });

        support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager  = ReviewManagerFactory.create(getApplicationContext());
                Review();
                if (!isNetworkAvailable()){
                    Intent no_network = new Intent(MainActivity.this, NoInternet.class);
                    startActivity(no_network);
                    Toast.makeText(getApplicationContext(), "Switch ON Mobile data or WiFi", Toast.LENGTH_LONG).show();
                }else {
                    Intent intent = new Intent(MainActivity.this, GoogleDrive.class);
                    intent.putExtra("commerce","https://drive.google.com/drive/folders/13dqFtpCR34fAr51NSmkH7TG8UluBesys?usp=sharing");
                    startActivity(intent);
                }
            }
        });
        pretest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager  = ReviewManagerFactory.create(getApplicationContext());
                Review();
                if (!isNetworkAvailable()){
                    Intent no_network = new Intent(MainActivity.this, NoInternet.class);
                    startActivity(no_network);
                    Toast.makeText(getApplicationContext(), "Switch ON Mobile data or WiFi", Toast.LENGTH_LONG).show();
                }else {
                    Intent intent = new Intent(MainActivity.this, GoogleDrive.class);
                    intent.putExtra("commerce","https://drive.google.com/drive/folders/11qlUQ59tGBEWK4O7McM6dbnBL_J8J10L?usp=sharing");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Requests one interstitial; the callbacks below keep mInterstitialAd pointing at a ready ad
     * or at null.
     */
    public void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,ADMOB_AD_UNIT_ID, adRequest,new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                        // This callback on the loaded ad clears the field once the ad has been
                        // dismissed or could not be shown, so the same ad object is not shown
                        // again.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd = null;

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, so showInterstitial() does nothing
                        // until another load succeeds.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Shows the ad only when one is loaded; unlike the fragment's version, it starts no new load
     * when none is ready.
     */
    private void showInterstitial() {

        if (mInterstitialAd != null) {
            mInterstitialAd.show(MainActivity.this);
        }
    }

    /**
     * Returns false when getActiveNetworkInfo() gives null, meaning there is no active network,
     * and true while that network is connected or still connecting.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Looks up the banner in the layout on every call instead of using the mAdView field, then
     * requests a fresh ad into it.
     */
    public void reloadbanner()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
    }

    /**
     * A back press only shows the snackbar; the default back handling runs only if YES is tapped
     * while the snackbar is still on screen.
     */
    @Override
    public void onBackPressed() {
        Snackbar.make(findViewById(R.id.main), "Are you sure you want to exit?", Snackbar.LENGTH_LONG).setAction("YES", v -> MainActivity.super.onBackPressed()).show();

    }
    /**
     * Swaps the main scroll content for the no-internet panel and always returns true.
     */
    private boolean gone(){

        scroll.setVisibility(View.GONE);
        no_internet.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Returns true in every case and changes no view state.
     */
    public boolean visible(){
        scroll.getVisibility();
        return true;
    }

    /**
     * Needs manager to be set. It asks Play for a ReviewInfo and launches the review flow over
     * this activity only when that request succeeds; Play decides whether a dialog appears, and
     * failures at either step are ignored.
     */
    private void Review() {

        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if(task.isSuccessful())
                {
                    reviewInfo = task.getResult();
                    Task<Void> flow =manager.launchReviewFlow(MainActivity.this,reviewInfo);
                    flow.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    }).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {

                        }
                    });
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }
}
