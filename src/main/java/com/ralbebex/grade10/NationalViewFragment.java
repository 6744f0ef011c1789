package com.ralbebex.grade10;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Shows the Drive folder of the subject whose link NationalDetailActivity was started with.
 */
public class NationalViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return GoogleDrive.webPage(inflater.getContext(), getActivity().getIntent().getStringExtra("link"));
    }
}
