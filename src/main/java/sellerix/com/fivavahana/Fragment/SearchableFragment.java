/*
 * Inflates its layout through view binding and returns the root without keeping the binding, so
 * all filling of the view is done elsewhere by looking it up.
 */
package sellerix.com.fivavahana.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import sellerix.com.fivavahana.databinding.FragmentSearchableBinding;

/**
 * The start of the search graph: the view in which SearchableActivity shows the hits, or the
 * empty text naming the query.
 */
public class SearchableFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentSearchableBinding.inflate(inflater, container, false).getRoot();
    }
}
