/*
 * Binds churh_setting_layout, a LinearLayout holding two TextViews with ids display_church and
 * display_sub_church, to typed fields. Either inflate overload creates the tree and passes its
 * root to bind, which resolves both text views by id and throws NullPointerException for the first
 * one absent. The binding only holds the views; filling in their text is left to the code that
 * owns it.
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

public final class ChurhSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayChurch;

  @NonNull
  public final TextView displaySubChurch;

  private ChurhSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayChurch, @NonNull TextView displaySubChurch) {
    this.rootView = rootView;
    this.displayChurch = displayChurch;
    this.displaySubChurch = displaySubChurch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChurhSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChurhSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.churh_setting_layout, parent, false);
    // When true, this needs a non-null parent; addView then places the LinearLayout as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChurhSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // display_church is searched first. The id variable always holds the id of the lookup in
    // progress, which is why it can name the failing view after the break.
    missingId: {
      id = R.id.display_church;
      TextView displayChurch = ViewBindings.findChildViewById(rootView, id);
      if (displayChurch == null) {
        break missingId;
      }

      id = R.id.display_sub_church;
      TextView displaySubChurch = ViewBindings.findChildViewById(rootView, id);
      if (displaySubChurch == null) {
        break missingId;
      }

      return new ChurhSettingLayoutBinding((LinearLayout) rootView, displayChurch, displaySubChurch);
    }
    // getResourceName gives the "package:type/entry" form, e.g.
    // "sellerix.com.fivavahana:id/display_church".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
