/*
 * Robolectric tests that drive the home screen, MainActivity, through its cards, back button and
 * banner. Each test gets a freshly set-up activity whose main looper has been idled, so ad loads
 * that answer through posted tasks have already landed. The click helper taps a card and pops the
 * intent it started, which tests check or pass to Robolectric to build the next screen. Offline
 * cases clear the active network through the ConnectivityManager shadow before tapping.
 */
package com.ralbebex.grade10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These are parallel arrays: card i must open DRIVE_LINKS[i], so both keep the same length and
     * order.
     */
    private static final int[] DRIVE_CARDS = {R.id.jit, R.id.support, R.id.pretest};
    private static final String[] DRIVE_LINKS = {
            "https://drive.google.com/drive/folders/108iEpUWain_BBvxQAAXascj1g9jwV3qP?usp=sharing",
            "https://drive.google.com/drive/folders/13dqFtpCR34fAr51NSmkH7TG8UluBesys?usp=sharing",
            "https://drive.google.com/drive/folders/11qlUQ59tGBEWK4O7McM6dbnBL_J8J10L?usp=sharing"};

    private MainActivity activity;

    @Before
    public void startHomeScreen() {
        // setupActivity runs create, start and resume and makes the view visible, so layout has
        // sizes; idling then runs posted tasks such as the ad load answers.
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns and gives null when nothing was
     * started, so a card that starts nothing fails at getComponent.
     */
    private Intent click(int card) {
        activity.findViewById(card).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTitleToolbarAndAds() {
        // The expected title ends in the year that Calendar gives at test time.
        String title = "Grade 10 KZN " + Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(title, activity.getTitle().toString());
        assertEquals(title, ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(activity.findViewById(R.id.scroll).getHeight() > 0);
        // These private fields are expected to be filled by the ad answers that the idle in
        // startHomeScreen delivered.
        assertNotNull(ReflectionHelpers.getField(activity.findViewById(R.id.my_template), "nativeAd"));
        assertNotNull(ReflectionHelpers.getField(activity.findViewById(R.id.mytemplate), "nativeAd"));
        assertNotNull(ReflectionHelpers.getField(activity, "mInterstitialAd"));
    }

    @Test
    public void guidesKznAndNationalCardsOpenTheirScreens() {
        assertEquals(GuidesActivity.class.getName(), click(R.id.guides).getComponent().getClassName());
        assertEquals(KZNActivity.class.getName(), click(R.id.kzn).getComponent().getClassName());
        Intent national = click(R.id.national);
        // The national screen is built from the started intent itself, and its list lives in the
        // platform FragmentManager.
        NationalActivity list = Robolectric.buildActivity(NationalActivity.class, national).setup().get();
        assertTrue(list.getFragmentManager().findFragmentById(android.R.id.content) instanceof NationalActivityListFragment);
    }

    @Test
    public void driveCardsOnlineShowTheirOwnFolder() {
        for (int i = 0; i < DRIVE_CARDS.length; i++) {
            Intent drive = click(DRIVE_CARDS[i]);
            assertEquals(GoogleDrive.class.getName(), drive.getComponent().getClassName());
            assertEquals(DRIVE_LINKS[i], drive.getStringExtra("commerce"));
            GoogleDrive page = Robolectric.buildActivity(GoogleDrive.class, drive).setup().get();
            // GoogleDrive sets a bare WebView as its content view, so it is the first child of the
            // content frame.
            WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(DRIVE_LINKS[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void driveCardsOfflineOpenNoInternetWithToast() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (int card : DRIVE_CARDS) {
            // Reset for each card, so each check sees that card's own toast and not one left from
            // the previous pass.
            ShadowToast.reset();
            assertEquals(NoInternet.class.getName(), click(card).getComponent().getClassName());
            assertEquals("Switch ON Mobile data or WiFi", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backAsksAndOnlyYesExits() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Are you sure you want to exit?", message.getText().toString());
        assertFalse(activity.isFinishing());

        // Only the snackbar action finishes the activity; the back press alone left it running.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reloadbannerLoadsTheBanner() {
        AdView banner = activity.findViewById(R.id.adView);
        // The banner has no response before reloadbanner; the answer is posted, so it appears only
        // after idling.
        assertNull(banner.getResponseInfo());
        activity.reloadbanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(banner.getResponseInfo());
    }
}
