package com.beltebex.halo.widget.slidingmenu.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltebex.halo.location.AppState;

/**
 * The sliding menu's left side: shows the settings panel that MainActivity published as
 * AppState.rootView and starts its SettingsCard (AppState.homeView).
 */
public class ContentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return AppState.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppState.homeView.create();
    }
}
