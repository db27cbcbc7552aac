/*
 * Binds church_setting_list_item, a CardView holding two TextViews for a name and a secondary
 * line, to typed fields. The three-argument inflate lets a container such as a RecyclerView pass
 * itself as parent, so the card gets that parent's layout parameters without being attached. bind
 * then finds both text views by id and fails with NullPointerException on the first one missing.
 */
package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sellerix.com.fivavahana.R;

public final class ChurchSettingListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView churchName;

  @NonNull
  public final TextView churchSub;

  private ChurchSettingListItemBinding(@NonNull CardView rootView, @NonNull TextView churchName,
      @NonNull TextView churchSub) {
    this.rootView = rootView;
    this.churchName = churchName;
    this.churchSub = churchSub;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChurchSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChurchSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.church_setting_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChurchSettingListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.church_name;
      TextView churchName = ViewBindings.findChildViewById(rootView, id);
      if (churchName == null) {
        break missingId;
      }

      id = R.id.church_sub;
      TextView churchSub = ViewBindings.findChildViewById(rootView, id);
      if (churchSub == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException.
      return new ChurchSettingListItemBinding((CardView) rootView, churchName, churchSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
