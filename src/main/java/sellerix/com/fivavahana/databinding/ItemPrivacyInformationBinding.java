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

/** ViewBinding class for the view hierarchy rooted at res/layout/item_privacy_information.xml. */
public final class ItemPrivacyInformationBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /** Binding view for view with id text_title. */
  @NonNull public final TextView textTitle;

  private ItemPrivacyInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate the layout for this binder from the specified layoutInflater. */
  @NonNull
  public static ItemPrivacyInformationBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /** Inflate the layout for this binder and optionally attach to the provided parent. */
  @NonNull
  public static ItemPrivacyInformationBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params; the view is added by hand below.
    View view = layoutInflater.inflate(R.layout.item_privacy_information, parent, false);
    if (attachToParent) {
      // This is the only use of parent, so a null parent is fine when attachToParent is false.
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds the views included in the specified layout root. */
  @NonNull
  public static ItemPrivacyInformationBinding bind(@NonNull View rootView) {
    TextView textTitle;
    int id;
    missingId: {
      id = R.id.text_title;
      textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle != null) {
        break missingId;
      }

      // The resource name is looked up only on failure, to name the missing id in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a LinearLayout; any other root type throws
    // ClassCastException.
    return new ItemPrivacyInformationBinding((LinearLayout) rootView, textTitle);
  }
}
