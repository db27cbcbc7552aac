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

/** ViewBinding class for the view hierarchy rooted at res/layout/setting_menu_my_infos.xml. */
public final class SettingMenuMyInfosBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /** Binding view for view with id menu_setting_account. */
  @NonNull public final LinearLayout menuSettingAccount;

  /** Binding view for view with id textInformation. */
  @NonNull public final TextView textInformation;

  private SettingMenuMyInfosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuSettingAccount, @NonNull TextView textInformation) {
    this.rootView = rootView;
    this.menuSettingAccount = menuSettingAccount;
    this.textInformation = textInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate the layout for this binder from the specified layoutInflater. */
  @NonNull
  public static SettingMenuMyInfosBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /** Inflate the layout for this binder and optionally attach to the provided parent. */
  @NonNull
  public static SettingMenuMyInfosBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below, and only when requested, so
    // a null parent needs attachToParent false.
    View view = layoutInflater.inflate(R.layout.setting_menu_my_infos, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds the views included in the specified layout root. */
  @NonNull
  public static SettingMenuMyInfosBinding bind(@NonNull View rootView) {
    LinearLayout menuSettingAccount;
    TextView textInformation;
    int id;
    // Lookups run in this order. After a break, id holds the first id that was not found, which
    // the message then names.
    missingId: {
      id = R.id.menu_setting_account;
      menuSettingAccount = ViewBindings.findChildViewById(rootView, id);
      if (menuSettingAccount == null) {
        break missingId;
      }

      id = R.id.textInformation;
      textInformation = ViewBindings.findChildViewById(rootView, id);
      if (textInformation == null) {
        break missingId;
      }

      // Reached only when both views were found. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new SettingMenuMyInfosBinding((LinearLayout) rootView, menuSettingAccount,
          textInformation);
    }

    // Missing identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
