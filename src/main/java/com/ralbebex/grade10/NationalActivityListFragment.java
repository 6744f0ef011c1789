/*
 * Shows a searchable list of subjects, each paired with a Drive folder link, and opens the detail
 * screen for the subject the user taps. onCreateView stacks an EditText above the ListFragment's
 * own view. onActivityCreated later builds the NoteAdapter, fills its note list and attaches it,
 * so the search box can filter only after that point. A tap checks connectivity first: offline it
 * opens FragmentNoInternet, and online it sends the note's fields to NationalDetailActivity as
 * intent extras. Interstitial loads start from several lifecycle points, and mInterstitialAd holds
 * the latest ready ad or null.
 */
package com.ralbebex.grade10;

import static com.ralbebex.grade10.Note.Category.ALPHA;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NationalActivityListFragment extends ListFragment {
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private AdView mAdView;
    private static final String TAG = "MainActivity";
    /**
     * Created in onActivityCreated, so it is still null while onCreateView runs, which is why the
     * text watcher checks it.
     */
    private NoteAdapter noteAdapter;
    /**
     * Backing list handed to the adapter and filled with the fixed subject entries in
     * onActivityCreated.
     */
    private ArrayList<Note> notes;
    private InterstitialAd mInterstitialAd;



    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Built in code rather than inflated: a vertical column with the search box on top and the
        // list view below it.
        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);

        // Called on every view creation, so on API 23 and above the storage permission request is
        // made each time the view is built.
        checkRunTimePermission();

        EditText searchBox = new EditText(inflater.getContext());
        searchBox.setHint(R.string.hint);
        searchBox.setGravity(Gravity.CENTER);
        searchBox.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        searchBox.setBackground(getResources().getDrawable(R.drawable.a_rounded_corner, null));
        Drawable img = null;

        // The search icon is set only on API 23 and above; on older versions img stays null and
        // the box shows no right-hand drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            img = getContext().getResources().getDrawable(R.drawable.new_search);

        }
        searchBox.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);

        // Each keystroke hands the whole current text to the adapter's filter, which runs
        // asynchronously and then updates the list.
        searchBox.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (NationalActivityListFragment.this.noteAdapter != null)
                    NationalActivityListFragment.this.noteAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
        });

        // Starts an interstitial load; onActivityCreated starts another, and a later successful
        // load replaces the earlier ad in mInterstitialAd.
        loadInterstitial();



        view.addView(searchBox);
        // The ListFragment's default view must be added, because it holds the list that
        // getListView() and setListAdapter() use in onActivityCreated.
        view.addView(super.onCreateView(inflater, parent, savedInstanceState));
        return view;
    }

    /**
     * Same pattern as on the home screen: the field holds a loaded ad until that ad is dismissed
     * or fails to show, and then returns to null.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();


        InterstitialAd.load(getActivity(), ADMOB_AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Leaves the field null, so the next showInterstitial() call starts a new
                        // load.
                        mInterstitialAd = null;
                    }
                });
    }

    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise, load a new one
        if (mInterstitialAd != null) {
            mInterstitialAd.show(getActivity());
        } else {
            loadInterstitial();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lets this fragment add items to the host's options menu.
        setHasOptionsMenu(true);

        // Create a new Adapter
        notes = new ArrayList<Note>();

        // The adapter is built before the entries are added; setListAdapter at the end attaches it
        // only once the list is filled.
        noteAdapter = new NoteAdapter(getActivity(), notes);
        loadInterstitial();


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        // Every entry uses the ALPHA category; the second argument is the folder link, which later
        // travels as the note's message.
        notes.add(new Note("Accounting" , "https://drive.google.com/drive/folders/1ReER5z2FeHQgHeoe-eIwHzr_WuK6-g88?usp=sharing",ALPHA));
        notes.add(new Note("Agricultural Sciences" , "https://drive.google.com/drive/folders/1eY-IsAU40Uv5YNWI9xQGiwzCLrZ2Dge1?usp=sharing",ALPHA));
        notes.add(new Note("Business Studies" , "https://drive.google.com/drive/folders/1uZGQ2-oaI0GID7TVgZyKl3loWJ5Dl5aI?usp=sharing",ALPHA));
        notes.add(new Note("Civil Technology" , "https://drive.google.com/drive/folders/1VKA2Z_N2s-kT3mLrsRor-lxlMFnknEfK?usp=sharing",ALPHA));
        notes.add(new Note("Economics" , "https://drive.google.com/drive/folders/1Is8DvhsloZh4KwOuaWZcKzMhhLZFo5sA?usp=sharing",ALPHA));
        notes.add(new Note("Electrical Technology" , "https://drive.google.com/drive/folders/14nem21N_nPbyJp1X5_ujo_1wOW1JPKg0?usp=sharing",ALPHA));
        notes.add(new Note("English" , "https://drive.google.com/drive/folders/1s9KgN63V5o-9HR6aL1VEOS0roza0J0Il?usp=sharing",ALPHA));
        notes.add(new Note("Geography" , "https://drive.google.com/drive/folders/1qn1lfdwNzewd-ugt2TOs4FHJMUR7l5dJ?usp=sharing",ALPHA));
        notes.add(new Note("History" , "https://drive.google.com/drive/folders/1-V1RSwQU6w5OSYqobfxkTNzpF6f3jo4d?usp=sharing",ALPHA));
        notes.add(new Note("Information Technology" , "https://drive.google.com/drive/folders/1dVSR3eLYxHxXnEYQaku6cFP53KtV5Kih?usp=sharing",ALPHA));
        notes.add(new Note("Life Sciences" , "https://drive.google.com/drive/folders/1GUAQuQceC5C0hL5k_Wf1rqDYmpQhSL-k?usp=sharing",ALPHA));
        notes.add(new Note("Mathematics" , "https://drive.google.com/drive/folders/1onJf5QU5nh_KuNNEb-eh2sgUnV-AOd1a?usp=sharing",ALPHA));
        notes.add(new Note("Maths Literacy" , "https://drive.google.com/drive/folders/1onJf5QU5nh_KuNNEb-eh2sgUnV-AOd1a?usp=sharing",ALPHA));
        notes.add(new Note("Mechanical Technology" , "https://drive.google.com/drive/folders/1_ZvGO_evQJLUKrcJh1R0uWhmpsioVrr7?usp=sharing",ALPHA));
        notes.add(new Note("Music" , "https://drive.google.com/drive/folders/1s-w-P1oFMKG2zbyFzFsJn1fqYDWyhw4H?usp=sharing",ALPHA));
        notes.add(new Note("Physics" , "https://drive.google.com/drive/folders/1zn1RGPSYGiKOO20zs_RExUzxee6KVI9j?usp=sharing",ALPHA));
        notes.add(new Note("Technical Maths" , "https://drive.google.com/drive/folders/1SE5v_r-LSMDVlbIYVN__DYA1Qr_TRyJ_?usp=sharing",ALPHA));
        notes.add(new Note("Technical Sciences" , "https://drive.google.com/drive/folders/13L0o_5ib3NgvFUAStT9t51-fVaVLP81I?usp=sharing",ALPHA));


// Enabling fast scroller for list view
        getListView().setFastScrollEnabled(true);

// Set the Adapter on the ListView
        setListAdapter(noteAdapter);

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Connectivity is checked on each tap, so a user who went offline after opening the list
        // gets FragmentNoInternet and a toast instead of the detail screen.
        if(!isNetworkAvailable()){
            Intent internet = new Intent(getActivity().getApplicationContext(),FragmentNoInternet.class);
            startActivity(internet);
            Toast.makeText(getActivity().getApplicationContext(), "Switch ON Mobile data or WiFi", Toast.LENGTH_LONG).show();
        }else {
            launchNoteDetailActivity(position);
        }
    }

    /**
     * Stricter than the home screen's check: a network that is still connecting counts as
     * unavailable here.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Reads the note at the tapped position from the current list adapter and copies its fields
     * into extras; the message is sent twice, under the long key and under "link", and the detail
     * side must read the same key strings.
     */
    private void launchNoteDetailActivity(int position) {
        Note note = (Note) getListAdapter().getItem(position);
        Intent intent = new Intent(getActivity(), NationalDetailActivity.class);
        intent.putExtra("com.ultra_deepmultimedia.difelatsasione.Note Title", note.getTitle());

        intent.putExtra("com.ultra_deepmultimedia.difelatsasione.Note Message", note.getMessage());

        intent.putExtra("link", note.getMessage());
        intent.putExtra("com.ultra_deepmultimedia.difelatsasione.Note Category", note.getCategory());

        intent.putExtra("com.ultra_deepmultimedia.difelatsasione.Note Identifier", note.getNoteId());

        startActivity(intent);
    }
    /**
     * Request code 1 identifies this permission request in any result callback.
     */
    private void checkRunTimePermission() {
        String[] permissionArrays = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            //request the storage permissions at runtime
            requestPermissions(permissionArrays, 1);
        } else {
            //permissions are granted at install time on older versions
            loadInterstitial();
        }
    }
}
