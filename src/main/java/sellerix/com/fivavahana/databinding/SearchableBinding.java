package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sellerix.com.fivavahana.R;

/** ViewBinding class for the view hierarchy rooted at res/layout/searchable.xml. */
public final class SearchableBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /** Binding view for view with id range_content. */
  @NonNull public final SeekBar rangeContent;

  /** Binding view for view with id range_content_block. */
  @NonNull public final FrameLayout rangeContentBlock;

  /** Binding view for view with id toolbar. */
  @NonNull public final Toolbar toolbar;

  private SearchableBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar rangeContent,
      @NonNull FrameLayout rangeContentBlock, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rangeContent = rangeContent;
    this.rangeContentBlock = rangeContentBlock;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflate the layout for this binder from the specified layoutInflater. */
  @NonNull
  public static SearchableBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /** Inflate the layout for this binder and optionally attach to the provided parent. */
  @NonNull
  public static SearchableBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the view is added below only when attachToParent is
    // true, so parent may be null otherwise.
    View view = layoutInflater.inflate(R.layout.searchable, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds the views included in the specified layout root. */
  @NonNull
  public static SearchableBinding bind(@NonNull View rootView) {
    SeekBar rangeContent;
    FrameLayout rangeContentBlock;
    Toolbar toolbar;
    int id;
    // Views are looked up in this order. On the first null, id still holds that view's id, so the
    // message names the first missing view.
    missingId: {
      id = R.id.range_content;
      rangeContent = ViewBindings.findChildViewById(rootView, id);
      if (rangeContent == null) {
        break missingId;
      }

      id = R.id.range_content_block;
      rangeContentBlock = ViewBindings.findChildViewById(rootView, id);
      if (rangeContentBlock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views exist; any break skips it and falls through to the
      // exception below.
      return new SearchableBinding((RelativeLayout) rootView, rangeContent, rangeContentBlock, toolbar);
    }

    // Missing identifier.
    String missingId = rootView.getResources().getResourceName(id);
    // The root passed in must also be a RelativeLayout, or the cast above throws
    // ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
