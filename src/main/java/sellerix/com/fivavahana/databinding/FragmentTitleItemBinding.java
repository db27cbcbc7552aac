/*
 * Binds the fragment_title_item layout, whose LinearLayout root holds two text views, an image
 * view and a plain View. bind looks up those four children by id and treats the root itself as
 * layoutListTitle, so the same object is reachable through both layoutListTitle and getRoot.
 * Either inflate overload creates the tree and delegates to bind. A missing child stops the
 * process with a NullPointerException naming its id.
 */
package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sellerix.com.fivavahana.R;

public final class FragmentTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTitle;

  /**
   * Typed only as View, so any view class under the id divider3 is accepted.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView imageView2;

  /**
   * The same object as rootView: it is set from the root, not found among the children.
   */
  @NonNull
  public final LinearLayout layoutListTitle;

  @NonNull
  public final TextView numberView;

  private FragmentTitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTitle,
      @NonNull View divider3, @NonNull ImageView imageView2,
      @NonNull LinearLayout layoutListTitle, @NonNull TextView numberView) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.divider3 = divider3;
    this.imageView2 = imageView2;
    this.layoutListTitle = layoutListTitle;
    this.numberView = numberView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by hand afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTitleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first missing child ends the block, and id still holds its value for the error below.
    // Lookups after it are skipped.
    missingId: {
      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root is this view, so it is taken by casting rootView rather than by searching its
      // children, and id is not updated because the step cannot find anything missing. A root that
      // is not a LinearLayout fails here with a ClassCastException.
      LinearLayout layoutListTitle = (LinearLayout) rootView;

      id = R.id.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      // rootView is used twice here: once as the root and once, through layoutListTitle, as a
      // named view.
      return new FragmentTitleItemBinding((LinearLayout) rootView, contentTitle, divider3, imageView2,
          layoutListTitle, numberView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
