/*
 * Binds the item_loading layout: a LinearLayout root wrapping one ProgressBar found under
 * progressBar_item_loading. Either inflate overload creates the tree and calls bind. bind returns
 * the binding only when the progress bar is present and otherwise throws a NullPointerException
 * naming that id.
 */
package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sellerix.com.fivavahana.R;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view, found under progressBar_item_loading and non-null in any built binding.
   */
  @NonNull
  public final ProgressBar progressBarItemLoading;

  private ItemLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarItemLoading) {
    this.rootView = rootView;
    this.progressBarItemLoading = progressBarItemLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params; the root is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // One lookup only: if it fails, the error always names progressBar_item_loading.
    missingId: {
      id = R.id.progressBar_item_loading;
      ProgressBar progressBarItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarItemLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws a
      // ClassCastException.
      return new ItemLoadingBinding((LinearLayout) rootView, progressBarItemLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
