/*
 * Binds button_accept_save_info, a LinearLayout with a circular progress bar and a save button, to
 * typed fields. The inflate overloads build the tree and pass the root to bind, which finds both
 * children by id and throws NullPointerException naming the first missing one. Instances share no
 * state; each bind call produces a fresh binding over whatever root it is given.
 */
package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sellerix.com.fivavahana.R;

public final class ButtonAcceptSaveInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressCircularSaveInfo;

  /**
   * The id save_custom_setting is also bound by BtmShtCustomRmdataPreferenceBinding, but each
   * binding searches only under its own root, so the two lookups do not collide.
   */
  @NonNull
  public final Button saveCustomSetting;

  private ButtonAcceptSaveInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressCircularSaveInfo, @NonNull Button saveCustomSetting) {
    this.rootView = rootView;
    this.progressCircularSaveInfo = progressCircularSaveInfo;
    this.saveCustomSetting = saveCustomSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonAcceptSaveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonAcceptSaveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_accept_save_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonAcceptSaveInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is checked before the button, so when both are absent the message names
      // progress_circular_save_info.
      id = R.id.progress_circular_save_info;
      ProgressBar progressCircularSaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularSaveInfo == null) {
        break missingId;
      }

      id = R.id.save_custom_setting;
      Button saveCustomSetting = ViewBindings.findChildViewById(rootView, id);
      if (saveCustomSetting == null) {
        break missingId;
      }

      return new ButtonAcceptSaveInfoBinding((LinearLayout) rootView, progressCircularSaveInfo,
          saveCustomSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
