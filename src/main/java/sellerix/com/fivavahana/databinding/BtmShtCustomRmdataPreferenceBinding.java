/*
 * Binds btm_sht_custom_rmdata_preference to six typed fields: cancel and save buttons, a reason
 * text field, a divider and two LinearLayout containers, all inside a LinearLayout root. Callers
 * inflate through one of the inflate overloads or pass an existing root to bind, and bind checks
 * all six ids in order before constructing anything. The two containers, blockButtonLoading and
 * progressCircularLinearlayout, are exposed as plain LinearLayouts, so any change to their
 * visibility is up to the caller.
 */
package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sellerix.com.fivavahana.R;

public final class BtmShtCustomRmdataPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockButtonLoading;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatEditText formReasonForRemoving;

  @NonNull
  public final LinearLayout progressCircularLinearlayout;

  @NonNull
  public final Button saveCustomSetting;

  /**
   * The constructor only stores references; visibility, enabled state and text stay as the layout
   * defines them.
   */
  private BtmShtCustomRmdataPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockButtonLoading, @NonNull Button cancelButton,
      @NonNull View divider2, @NonNull AppCompatEditText formReasonForRemoving,
      @NonNull LinearLayout progressCircularLinearlayout, @NonNull Button saveCustomSetting) {
    this.rootView = rootView;
    this.blockButtonLoading = blockButtonLoading;
    this.cancelButton = cancelButton;
    this.divider2 = divider2;
    this.formReasonForRemoving = formReasonForRemoving;
    this.progressCircularLinearlayout = progressCircularLinearlayout;
    this.saveCustomSetting = saveCustomSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmShtCustomRmdataPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmShtCustomRmdataPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btm_sht_custom_rmdata_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmShtCustomRmdataPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in declaration order: blockButtonLoading, cancel_button, divider2,
    // form_reason_for_removing, progress_circular_linearlayout, save_custom_setting. The first
    // null stops the chain; if only the save button is missing, five lookups succeed and id ends
    // as R.id.save_custom_setting for the message.
    missingId: {
      id = R.id.blockButtonLoading;
      LinearLayout blockButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (blockButtonLoading == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.form_reason_for_removing;
      AppCompatEditText formReasonForRemoving = ViewBindings.findChildViewById(rootView, id);
      if (formReasonForRemoving == null) {
        break missingId;
      }

      id = R.id.progress_circular_linearlayout;
      LinearLayout progressCircularLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularLinearlayout == null) {
        break missingId;
      }

      id = R.id.save_custom_setting;
      Button saveCustomSetting = ViewBindings.findChildViewById(rootView, id);
      if (saveCustomSetting == null) {
        break missingId;
      }

      // The object is built only after all six checks pass, so a partly bound instance never
      // exists.
      return new BtmShtCustomRmdataPreferenceBinding((LinearLayout) rootView, blockButtonLoading,
          cancelButton, divider2, formReasonForRemoving, progressCircularLinearlayout,
          saveCustomSetting);
    }
    // getResourceName turns the int id back into its package:id/name string, which is what makes
    // the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
