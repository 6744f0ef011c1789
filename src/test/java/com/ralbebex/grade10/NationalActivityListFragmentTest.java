/*
 * Robolectric tests of the national subject list: its search box, filtering, taps online and
 * offline, and the detail screen a tap opens. openList sets up NationalActivity, idles the main
 * looper and stores the list fragment, its ListView and its search box in fields that every test
 * uses. Filtering is checked through search, which polls until the row count settles. Taps go
 * through performItemClick, and the next started intent is read from the activity shadow; the
 * storage permission request is also recorded as a started intent, so tap tests pop it first.
 */
package com.ralbebex.grade10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NationalActivityListFragmentTest {
    private NationalActivity activity;
    private NationalActivityListFragment fragment;
    private ListView list;
    private EditText searchBox;

    @Before
    public void openList() {
        activity = Robolectric.setupActivity(NationalActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // NationalActivity adds the list through the platform FragmentManager, so it is looked up
        // there and not in the support manager.
        fragment = (NationalActivityListFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        list = fragment.getListView();
        // The search box is taken as the first child of the fragment's root view, so this cast
        // depends on that layout order.
        searchBox = (EditText) ((ViewGroup) fragment.getView()).getChildAt(0);
    }

    /** The adapter filters on a worker thread and publishes on the main looper. */
    private void search(String text, int expectedRows) throws InterruptedException {
        searchBox.setText(text);
        // Polls at most 500 times, 10 ms apart (about five seconds), idling each pass so the
        // published result reaches the adapter; if time runs out, the assert below fails with the
        // row count it found.
        for (int i = 0; i < 500 && list.getAdapter().getCount() != expectedRows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expectedRows, list.getAdapter().getCount());
    }

    @Test
    public void listShowsSubjectsAndSearchBoxAndAsksForStorage() {
        // Eighteen subjects are shown before any search.
        assertEquals(18, list.getAdapter().getCount());
        assertEquals(activity.getString(R.string.hint), searchBox.getHint().toString());
        // Index 2 of the compound drawables is the right-hand one.
        assertNotNull(searchBox.getCompoundDrawables()[2]);
        assertNotNull(ReflectionHelpers.getField(fragment, "mInterstitialAd"));
        Intent asked = shadowOf(activity).getNextStartedActivity();
        // The permission request shows up as a started intent whose names extra lists read and
        // then write storage, in that order.
        assertEquals(Arrays.asList(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
    }

    @Test
    public void typingFiltersTheRows() throws InterruptedException {
        // The filter matches a title, or a word of it, by prefix and ignores case: "tech" keeps
        // Civil Technology through its second word, six rows in all.
        search("tech", 6);
        assertEquals("Civil Technology", list.getAdapter().getItem(0).toString());
        search("xyz", 0);
    }

    @Test
    public void tapOnlineOpensDetailOfTheShownSubject() throws InterruptedException {
        String physics = "https://drive.google.com/drive/folders/1zn1RGPSYGiKOO20zs_RExUzxee6KVI9j?usp=sharing";
        // The filter leaves Physics alone, so the tap at position 0 below proves that the shown
        // row is used, not the first row of the full list.
        search("phys", 1);
        shadowOf(activity).getNextStartedActivity(); // the storage permission request
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NationalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Physics", detail.getStringExtra("com.ultra_deepmultimedia.difelatsasione.Note Title"));
        assertEquals(physics, detail.getStringExtra("link"));

        ActivityController<NationalDetailActivity> detailScreen = Robolectric.buildActivity(NationalDetailActivity.class, detail).setup();
        NationalDetailActivity screen = detailScreen.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail fragment is found by its tag in the support manager, and its view is the
        // WebView itself.
        WebView page = (WebView) screen.getSupportFragmentManager().findFragmentByTag("NOTE_VIEW_FRAGMENT").getView();
        assertEquals(physics, shadowOf(page).getLastLoadedUrl());
        assertEquals("Grade 12 Eastern Cape " + Calendar.getInstance().get(Calendar.YEAR), screen.getTitle().toString());
        assertNotNull(((AdView) screen.findViewById(R.id.adView)).getResponseInfo());

        detailScreen.recreate(); // a rotation keeps the restored fragment and adds none on top
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, detailScreen.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void tapOfflineOpensFragmentNoInternetWithToast() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the tap sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(activity).getNextStartedActivity(); // the storage permission request
        list.performItemClick(null, 0, 0);
        // Offline, the tap opens FragmentNoInternet instead of the detail screen.
        assertEquals(FragmentNoInternet.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Switch ON Mobile data or WiFi", ShadowToast.getTextOfLatestToast());
    }
}
