package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sellerix.com.fivavahana.R;

/** ViewBinding class for the view hierarchy rooted at res/layout/item_remove_data.xml. */
public final class ItemRemoveDataBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /** Binding view for view with id display_email. */
  @NonNull public final TextView displayEmail;

  private ItemRemoveDataBinding(@NonNull LinearLayout rootView, @NonNull TextView displayEmail) {
    this.rootView = rootView;
    this.displayEmail = displayEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate the layout for this binder from the specified layoutInflater. */
  @NonNull
  public static ItemRemoveDataBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /** Inflate the layout for this binder and optionally attach to the provided parent. */
  @NonNull
  public static ItemRemoveDataBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true.
    View view = layoutInflater.inflate(R.layout.item_remove_data, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise it is never touched.
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds the views included in the specified layout root. */
  @NonNull
  public static ItemRemoveDataBinding bind(@NonNull View rootView) {
    TextView displayEmail;
    int id;
    missingId: {
      id = R.id.display_email;
      displayEmail = ViewBindings.findChildViewById(rootView, id);
      if (displayEmail != null) {
        break missingId;
      }

      // The id name is resolved only when the lookup fails, so the exception message can name it.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemRemoveDataBinding((LinearLayout) rootView, displayEmail);
  }
}
