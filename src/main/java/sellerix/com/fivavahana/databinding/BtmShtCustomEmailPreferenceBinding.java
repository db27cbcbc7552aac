/*
 * Binds the btm_sht_custom_email_preference layout, a LinearLayout with a divider and an
 * AppCompatEditText for an e-mail value, to typed fields. The inflate methods create the view tree
 * and pass its root to bind, which finds both children by id and fails with NullPointerException
 * on the first one absent. Reading or validating the entered text is left to whoever holds the
 * binding.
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

public final class BtmShtCustomEmailPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider2;

  /**
   * Its getText() returns a live Editable that changes as the user types; call toString() on it to
   * capture the value at a given moment.
   */
  @NonNull
  public final AppCompatEditText formUserEmail;

  private BtmShtCustomEmailPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull View divider2, @NonNull AppCompatEditText formUserEmail) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.formUserEmail = formUserEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmShtCustomEmailPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmShtCustomEmailPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to false, the inflater returns the inflated LinearLayout itself,
    // which bind needs as its root; attaching happens afterwards, and only on request.
    View root = inflater.inflate(R.layout.btm_sht_custom_email_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmShtCustomEmailPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.form_user_email;
      AppCompatEditText formUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (formUserEmail == null) {
        break missingId;
      }

      return new BtmShtCustomEmailPreferenceBinding((LinearLayout) rootView, divider2,
          formUserEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message example: "Missing required view with ID:
    // sellerix.com.fivavahana:id/form_user_email".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
