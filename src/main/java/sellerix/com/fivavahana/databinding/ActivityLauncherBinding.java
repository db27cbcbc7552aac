/*
 * Binds the activity_launcher layout, whose root is a CoordinatorLayout, to typed fields for its
 * progress bar and the FrameLayout that holds it. Callers can inflate the layout through either
 * inflate method or hand an already inflated root to bind. Both paths end in bind, which looks up
 * each required child by id and builds the instance only if every one is found.
 */
package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sellerix.com.fivavahana.R;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarHolder;

  private ActivityLauncherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressBarHolder) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBarHolder = progressBarHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than the parent,
    // while a given parent still supplies layout parameters; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in order, and the first one not found breaks out with id still set to
    // it; if progressBar is missing, progressBarHolder is never looked up.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarHolder;
      FrameLayout progressBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHolder == null) {
        break missingId;
      }

      return new ActivityLauncherBinding((CoordinatorLayout) rootView, progressBar,
          progressBarHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
