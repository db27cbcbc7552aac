/*
 * Maps the activity_search_update layout, rooted in a RelativeLayout, onto five public fields: a
 * back button, a progress bar, a scroll view, a toolbar container and a message text view. Both
 * inflate overloads funnel into bind, which resolves each required child by id and throws
 * NullPointerException naming the first one it cannot find. The binding only holds references; it
 * attaches no listeners and sets no content.
 */
package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sellerix.com.fivavahana.R;

public final class ActivitySearchUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBackHome;

  @NonNull
  public final ProgressBar loadingInfinity;

  @NonNull
  public final ScrollView scrollViewMessage;

  @NonNull
  public final LinearLayout toolBarParent;

  @NonNull
  public final TextView txtMessage;

  private ActivitySearchUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBackHome, @NonNull ProgressBar loadingInfinity,
      @NonNull ScrollView scrollViewMessage, @NonNull LinearLayout toolBarParent,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.loadingInfinity = loadingInfinity;
    this.scrollViewMessage = scrollViewMessage;
    this.toolBarParent = toolBarParent;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is left detached and carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_update, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException, so callers
    // must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from btn_back_home through txtMessage. The first null breaks out
    // of the block, so id names only the earliest missing view even when several are absent; if
    // both scrollViewMessage and txtMessage are missing, id ends as R.id.scrollViewMessage.
    missingId: {
      id = R.id.btn_back_home;
      Button btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.loadingInfinity;
      ProgressBar loadingInfinity = ViewBindings.findChildViewById(rootView, id);
      if (loadingInfinity == null) {
        break missingId;
      }

      id = R.id.scrollViewMessage;
      ScrollView scrollViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMessage == null) {
        break missingId;
      }

      id = R.id.toolBarParent;
      LinearLayout toolBarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolBarParent == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails with
      // ClassCastException instead of the missing-view message.
      return new ActivitySearchUpdateBinding((RelativeLayout) rootView, btnBackHome,
          loadingInfinity, scrollViewMessage, toolBarParent, txtMessage);
    }
    // getResourceName yields the "package:type/entry" form, e.g.
    // "sellerix.com.fivavahana:id/txtMessage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
