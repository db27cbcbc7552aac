/*
 * Holds typed references to the views of the fragment_searchable layout: a FrameLayout root, a
 * LinearLayout, a TextView and a RecyclerView. Either inflate overload creates the view tree and
 * hands it to bind. bind looks up each child by id and throws a NullPointerException naming the
 * first one it cannot find. bind can also be called directly on a tree that was inflated
 * elsewhere.
 */
package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sellerix.com.fivavahana.R;

public final class FragmentSearchableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyResult;

  @NonNull
  public final TextView emptyResultSearch;

  @NonNull
  public final RecyclerView listView;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the three
   * child views is null.
   */
  private FragmentSearchableBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyResult, @NonNull TextView emptyResultSearch,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.emptyResult = emptyResult;
    this.emptyResultSearch = emptyResultSearch;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // while still returning the root itself. The root is then added by hand, and only when asked,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_searchable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block ends at the first missing view: break skips the return and falls through
    // to the error with id still holding that view's id. Views later in the order are not checked.
    missingId: {
      id = R.id.empty_result;
      LinearLayout emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.empty_result_search;
      TextView emptyResultSearch = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultSearch == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentSearchableBinding((FrameLayout) rootView, emptyResult, emptyResultSearch,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
