package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import e.k.b.d.i.b_2;
import e.k.b.d.i.d_2;

/**
 * Stand-in for the Maps SDK's SupportMapFragment (play-services-maps, not served): an empty view that draws no
 * map; a(callback) (getMapAsync) hands its one map to the callback on the main thread.
 */
public class SupportMapFragment extends Fragment {
    private final b_2 map = new b_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void a(d_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(map));
    }
}
