/*
 * Binds the fragment_title_item_history layout: a LinearLayout root with three text views, an
 * image view and a plain View as children. bind looks up the five children by id in a fixed order,
 * starting with cat_title. It reuses the root as layoutListTitle. inflate builds the tree and
 * delegates to bind, and the first missing child ends in a NullPointerException that names its id.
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

public final class FragmentTitleItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so if cat_title is absent it is the id reported, whatever else is missing.
   */
  @NonNull
  public final TextView catTitle;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView imageView2;

  /**
   * Refers to the root itself; bind assigns it from rootView instead of finding it by id.
   */
  @NonNull
  public final LinearLayout layoutListTitle;

  @NonNull
  public final TextView numberView;

  /**
   * Three TextView arguments come in a row. Their order must match the call in bind, since
   * swapping catTitle and contentTitle would still compile.
   */
  private FragmentTitleItemHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView catTitle, @NonNull TextView contentTitle, @NonNull View divider3,
      @NonNull ImageView imageView2, @NonNull LinearLayout layoutListTitle,
      @NonNull TextView numberView) {
    this.rootView = rootView;
    this.catTitle = catTitle;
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
  public static FragmentTitleItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTitleItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without attaching it.
    // Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_title_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTitleItemHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving the block early skips the return. For example, with content_title and numberView
    // both absent, the error names content_title, because it comes first in this order.
    missingId: {
      id = R.id.cat_title;
      TextView catTitle = ViewBindings.findChildViewById(rootView, id);
      if (catTitle == null) {
        break missingId;
      }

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

      // layoutListTitle is the root itself, so no lookup or id update is needed. The cast fails
      // with a ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutListTitle = (LinearLayout) rootView;

      id = R.id.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      return new FragmentTitleItemHistoryBinding((LinearLayout) rootView, catTitle, contentTitle,
          divider3, imageView2, layoutListTitle, numberView);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
