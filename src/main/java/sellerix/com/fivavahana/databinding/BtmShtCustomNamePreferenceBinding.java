/*
 * Binds btm_sht_custom_name_preference, a LinearLayout with a divider and an AppCompatEditText for
 * a name, to typed fields. Either inflate overload builds the tree and hands the root to bind.
 * bind finds both children by id and throws NullPointerException with the resource name of the
 * first one missing.
 */
package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sellerix.com.fivavahana.R;

public final class BtmShtCustomNamePreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatEditText formUserName;

  private BtmShtCustomNamePreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull View divider2, @NonNull AppCompatEditText formUserName) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.formUserName = formUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmShtCustomNamePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters, and the
    // returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmShtCustomNamePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btm_sht_custom_name_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmShtCustomNamePreferenceBinding bind(@NonNull View rootView) {
    int id;
    // divider2 is looked up first. If it is absent, form_user_name is never searched and the
    // message names divider2, e.g. "Missing required view with ID:
    // sellerix.com.fivavahana:id/divider2".
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.form_user_name;
      AppCompatEditText formUserName = ViewBindings.findChildViewById(rootView, id);
      if (formUserName == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned non-null, so every @NonNull field really is
      // set.
      return new BtmShtCustomNamePreferenceBinding((LinearLayout) rootView, divider2, formUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
