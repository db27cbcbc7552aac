/*
 * Binds the bottom_sheet_setting_church layout, a LinearLayout holding a divider view and a
 * RecyclerView, to typed fields. The inflate methods hand the fresh root to bind, which finds both
 * children by id and throws NullPointerException naming the first missing one. The RecyclerView is
 * exposed bare; nothing here sets its adapter or layout manager.
 */
package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sellerix.com.fivavahana.R;

public final class BottomSheetSettingChurchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget class carrying this id in the layout satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetSettingChurchBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSettingChurchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSettingChurchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_setting_church, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSettingChurchBinding bind(@NonNull View rootView) {
    int id;
    // divider2 is checked before recycler_view, so when both are missing the message names
    // divider2.
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BottomSheetSettingChurchBinding((LinearLayout) rootView, divider2, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
