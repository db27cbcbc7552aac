package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sellerix.com.fivavahana.R;

/** ViewBinding class for the view hierarchy rooted at res/layout/nav_header_main.xml. */
public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /** Binding view for view with id imageView. */
  @NonNull public final ImageView imageView;

  private NavHeaderMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflate the layout for this binder from the specified layoutInflater. */
  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /** Inflate the layout for this binder and optionally attach to the provided parent. */
  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent set layout params without adding the view; it is added
    // below only on request.
    View view = layoutInflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      // A null parent is allowed only when attachToParent is false, since it is dereferenced
      // nowhere else.
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds the views included in the specified layout root. */
  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    ImageView imageView;
    int id;
    missingId: {
      id = R.id.imageView;
      imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
        break missingId;
      }

      // This lookup runs only on the failure path, to put the id name in the exception.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new NavHeaderMainBinding((RelativeLayout) rootView, imageView);
  }
}
