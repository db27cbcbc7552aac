/*
 * Binds the item_phone_information layout: a LinearLayout root holding one TextView found under
 * text_title. inflate builds the tree and hands it to bind, which checks for the text view before
 * wrapping it. If the text view is absent, bind throws a NullPointerException that names the id.
 */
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

public final class ItemPhoneInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under text_title and guaranteed non-null once bind has built the binding.
   */
  @NonNull
  public final TextView textTitle;

  private ItemPhoneInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_phone_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A single lookup, so a failure always reports text_title.
    missingId: {
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws a ClassCastException
      // otherwise.
      return new ItemPhoneInformationBinding((LinearLayout) rootView, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
