/*
 * Inflates the about layout and fills in the version line each time the view is created.
 */
package sellerix.com.fivavahana.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.utils.Utility;

/**
 * The about screen: the app's presentation and its version.
 */
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container. The version text is the localized label, one space, then
        // Utility.getAppVersion().
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ((TextView) view.findViewById(R.id.txt_version)).setText(
                getString(R.string.version) + " " + Utility.getAppVersion()
        );
        return view;
    }
}
