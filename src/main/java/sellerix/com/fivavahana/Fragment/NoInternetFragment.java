/*
 * Inflates a fixed layout with no logic. The fragment manager attaches the returned view to the
 * container.
 */
package sellerix.com.fivavahana.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import sellerix.com.fivavahana.R;

/**
 * Shown instead of the terms page when the phone has no network.
 */
public class NoInternetFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_internet, container, false);
    }
}
