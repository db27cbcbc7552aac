/*
 * Wraps the list layout, whose only view is a RecyclerView. Either inflate call turns the layout
 * resource into a view and hands it to bind. bind casts that root and stores it in both fields, so
 * getRoot() and list return the same object. Callers that already have the inflated view call bind
 * directly.
 */
package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sellerix.com.fivavahana.R;

/** ViewBinding class for res/layout/fragment_boky_item_list.xml, whose root is the RecyclerView. */
public final class FragmentBokyItemListBinding implements ViewBinding {
  @NonNull private final RecyclerView rootView;

  /** The root itself, with id list. */
  @NonNull public final RecyclerView list;

  private FragmentBokyItemListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /** Inflate the layout for this binder from the specified layoutInflater. */
  @NonNull
  public static FragmentBokyItemListBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /** Inflate the layout for this binder and optionally attach to the provided parent. */
  @NonNull
  public static FragmentBokyItemListBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params. It is
    // added afterwards when asked; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View view = layoutInflater.inflate(R.layout.fragment_boky_item_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds the views included in the specified layout root. */
  @NonNull
  public static FragmentBokyItemListBinding bind(@NonNull View rootView) {
    // The root has no children to look up; a root of another type throws ClassCastException.
    RecyclerView list = (RecyclerView) rootView;
    // The same RecyclerView fills both the root and the list field.
    return new FragmentBokyItemListBinding(list, list);
  }
}
