/*
 * Inflates a layout holding a WebView and loads Utility.SERVER_API_PRIVACY_POLICY into it.
 */
package sellerix.com.fivavahana.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import sellerix.com.fivavahana.databinding.FragmentTermsPrivacyPolicyBinding;
import sellerix.com.fivavahana.utils.Utility;

/**
 * The terms of use and privacy page, which the server serves.
 */
public class TermsPrivacyPolicyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTermsPrivacyPolicyBinding binding = FragmentTermsPrivacyPolicyBinding.inflate(inflater, container, false);
        // The page is loaded each time the view is created, so coming back to this fragment
        // fetches it again.
        binding.webview.loadUrl(Utility.SERVER_API_PRIVACY_POLICY);
        return binding.getRoot();
    }
}
