package com.ralbebex.grade10;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the searchable national subject list. It is an android.app.ListFragment, so it goes
 * through the platform FragmentManager; after a restart the manager restores it by itself.
 */
public class NationalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new NationalActivityListFragment())
                    .commit();
        }
    }
}
