/*
 * Holds typed references to the fifteen child views of the fragment_subscription layout under its
 * FrameLayout root. These are two layouts, three text inputs, an auto-complete field, three radio
 * buttons and a radio group, a switch, two progress bars, a button and a text view. Either inflate
 * overload builds the tree and passes it to bind. bind finds each child by id in a fixed order and
 * builds the binding only when all fifteen are present. The public fields are final and set once
 * in the private constructor, so a binding always refers to the views of the one tree it was bound
 * to.
 */
package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sellerix.com.fivavahana.R;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * Private root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final, non-null once bind has checked it, and points into the tree
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout blockForm;

  @NonNull
  public final Button btnSaveInformation;

  @NonNull
  public final RadioButton english;

  @NonNull
  public final AppCompatAutoCompleteTextView formUserChurch;

  @NonNull
  public final TextInputEditText formUserEmail;

  @NonNull
  public final TextInputEditText formUserName;

  @NonNull
  public final TextInputEditText formUserPhone;

  @NonNull
  public final RadioButton french;

  @NonNull
  public final RadioButton malagasy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressInfinity;

  @NonNull
  public final RadioGroup rdGLang;

  @NonNull
  public final LinearLayout readTermsCond;

  @NonNull
  public final SwitchCompat switchUseCondition;

  @NonNull
  public final TextView textViewWelcome;

  /**
   * The sixteen arguments must come in the same order as the single call in bind. Several share a
   * type, so swapping formUserEmail and formUserName would still compile but bind each field to
   * the wrong view.
   */
  private FragmentSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout blockForm, @NonNull Button btnSaveInformation,
      @NonNull RadioButton english, @NonNull AppCompatAutoCompleteTextView formUserChurch,
      @NonNull TextInputEditText formUserEmail, @NonNull TextInputEditText formUserName,
      @NonNull TextInputEditText formUserPhone, @NonNull RadioButton french,
      @NonNull RadioButton malagasy, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressInfinity, @NonNull RadioGroup rdGLang,
      @NonNull LinearLayout readTermsCond, @NonNull SwitchCompat switchUseCondition,
      @NonNull TextView textViewWelcome) {
    this.rootView = rootView;
    this.blockForm = blockForm;
    this.btnSaveInformation = btnSaveInformation;
    this.english = english;
    this.formUserChurch = formUserChurch;
    this.formUserEmail = formUserEmail;
    this.formUserName = formUserName;
    this.formUserPhone = formUserPhone;
    this.french = french;
    this.malagasy = malagasy;
    this.progressBar = progressBar;
    this.progressInfinity = progressInfinity;
    this.rdGLang = rdGLang;
    this.readTermsCond = readTermsCond;
    this.switchUseCondition = switchUseCondition;
    this.textViewWelcome = textViewWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params for the root; false makes
    // inflate return the new root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    // Attaching by hand after inflating keeps the binding's root equal to the new view.
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block is left at the first lookup that returns null. For example, if both
    // form_user_email and switch_use_condition are absent, only form_user_email is reported,
    // because the search stops there and id keeps that value.
    missingId: {
      id = R.id.blockForm;
      LinearLayout blockForm = ViewBindings.findChildViewById(rootView, id);
      if (blockForm == null) {
        break missingId;
      }

      id = R.id.btn_save_information;
      Button btnSaveInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveInformation == null) {
        break missingId;
      }

      id = R.id.english;
      RadioButton english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.form_user_church;
      // Each lookup's result is cast to the declared type, so a view that has the right id but
      // another class fails with a ClassCastException rather than being reported as missing.
      AppCompatAutoCompleteTextView formUserChurch = ViewBindings.findChildViewById(rootView, id);
      if (formUserChurch == null) {
        break missingId;
      }

      id = R.id.form_user_email;
      TextInputEditText formUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (formUserEmail == null) {
        break missingId;
      }

      id = R.id.form_user_name;
      TextInputEditText formUserName = ViewBindings.findChildViewById(rootView, id);
      if (formUserName == null) {
        break missingId;
      }

      id = R.id.form_user_phone;
      TextInputEditText formUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (formUserPhone == null) {
        break missingId;
      }

      id = R.id.french;
      RadioButton french = ViewBindings.findChildViewById(rootView, id);
      if (french == null) {
        break missingId;
      }

      id = R.id.malagasy;
      RadioButton malagasy = ViewBindings.findChildViewById(rootView, id);
      if (malagasy == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressInfinity;
      ProgressBar progressInfinity = ViewBindings.findChildViewById(rootView, id);
      if (progressInfinity == null) {
        break missingId;
      }

      id = R.id.rdGLang;
      RadioGroup rdGLang = ViewBindings.findChildViewById(rootView, id);
      if (rdGLang == null) {
        break missingId;
      }

      id = R.id.readTermsCond;
      LinearLayout readTermsCond = ViewBindings.findChildViewById(rootView, id);
      if (readTermsCond == null) {
        break missingId;
      }

      id = R.id.switch_use_condition;
      SwitchCompat switchUseCondition = ViewBindings.findChildViewById(rootView, id);
      if (switchUseCondition == null) {
        break missingId;
      }

      id = R.id.textViewWelcome;
      TextView textViewWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcome == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast of the root assumes the layout's
      // root is a FrameLayout.
      return new FragmentSubscriptionBinding((FrameLayout) rootView, blockForm, btnSaveInformation,
          english, formUserChurch, formUserEmail, formUserName, formUserPhone, french, malagasy,
          progressBar, progressInfinity, rdGLang, readTermsCond, switchUseCondition, textViewWelcome);
    }
    // getResourceName gives "package:type/entry", for example
    // "sellerix.com.fivavahana:id/form_user_email" when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
