/*
 * Typed view holder for the main activity's layout. inflate builds the layout and bind looks up
 * each required child by id, stopping with an exception at the first one that is missing. The
 * activity then reaches the drawer, navigation view, toolbar, content frame, ad view and text-size
 * seek bar through final fields instead of repeated findViewById calls.
 */
package sellerix.com.fivavahana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sellerix.com.fivavahana.R;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

/** ViewBinding class for the view hierarchy rooted at res/layout/entry_activity.xml. */
public final class EntryActivityBinding implements ViewBinding {
  /**
   * Holds the same object as drawerLayout. It is kept apart because getRoot returns it under the
   * ViewBinding contract.
   */
  @NonNull private final DrawerLayout rootView;

  /** Binding view for view with id adView. */
  @NonNull public final AdView adView;

  /** The root itself, with id drawer_layout. */
  @NonNull public final DrawerLayout drawerLayout;

  /** Binding view for view with id main. */
  @NonNull public final FrameLayout main;

  /** Binding view for view with id nav_view. */
  @NonNull public final NavigationView navView;

  /** Binding view for view with id range_content. */
  @NonNull public final SeekBar rangeContent;

  /** Binding view for view with id range_content_block. */
  @NonNull public final FrameLayout rangeContentBlock;

  /** Binding view for view with id toolbar. */
  @NonNull public final Toolbar toolbar;

  private EntryActivityBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout main,
      @NonNull NavigationView navView, @NonNull SeekBar rangeContent,
      @NonNull FrameLayout rangeContentBlock, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.main = main;
    this.navView = navView;
    this.rangeContent = rangeContent;
    this.rangeContentBlock = rangeContentBlock;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /** Inflate the layout for this binder from the specified layoutInflater. */
  @NonNull
  public static EntryActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent there is nothing to attach to, so attachToParent is false.
    return inflate(layoutInflater, null, false);
  }

  /** Inflate the layout for this binder and optionally attach to the provided parent. */
  @NonNull
  public static EntryActivityBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent, and the view is added by hand below. With attachToParent true,
    // parent must not be null.
    View view = layoutInflater.inflate(R.layout.entry_activity, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds the views included in the specified layout root. */
  @NonNull
  public static EntryActivityBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was missing.
    int id;
    // Views are looked up in field order; the first missing one is named in the exception.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        // break missingId skips the return and jumps to the code after the block, which throws.
        break missingId;
      }

      // drawerLayout is the root itself, which findChildViewById does not search.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main;
      FrameLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.range_content;
      SeekBar rangeContent = ViewBindings.findChildViewById(rootView, id);
      if (rangeContent == null) {
        break missingId;
      }

      id = R.id.range_content_block;
      FrameLayout rangeContentBlock = ViewBindings.findChildViewById(rootView, id);
      if (rangeContentBlock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view. rootView is passed twice, once as the
      // root and once as drawerLayout.
      return new EntryActivityBinding((DrawerLayout) rootView, adView, drawerLayout, main, navView,
          rangeContent, rangeContentBlock, toolbar);
    }
    // getResourceName gives the full name of the id, in the form package:type/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
