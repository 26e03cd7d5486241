/*
 * Connects the fragment_digital layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by ID and passes
 * the root plus fourteen children to the private constructor. The result never changes: callers
 * reach the root through getRoot and the children through the public final fields. If the layout
 * lacks any of the fourteen child IDs, bind throws rather than returning a partly filled binding.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R;

public final class FragmentDigitalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnlock;

  @NonNull
  public final RelativeLayout bubbleSurfac;

  @NonNull
  public final LinearLayout buttonlay;

  @NonNull
  public final RelativeLayout centerPoint;

  @NonNull
  public final TextView headingSlop;

  @NonNull
  public final TextView headingX;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final RelativeLayout locklay;

  @NonNull
  public final RelativeLayout restlay;

  @NonNull
  public final RelativeLayout settinglay;

  @NonNull
  public final RelativeLayout themelay;

  @NonNull
  public final RelativeLayout valelay;

  /**
   * Looked up like the other children; bind fails if the layout has no view with the viewFinder1
   * ID.
   */
  @NonNull
  public final PreviewView viewFinder1;

  /**
   * Called only from bind, after every lookup has returned a non-null view, so no field is null
   * once construction completes.
   */
  private FragmentDigitalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnlock,
      @NonNull RelativeLayout bubbleSurfac, @NonNull LinearLayout buttonlay,
      @NonNull RelativeLayout centerPoint, @NonNull TextView headingSlop,
      @NonNull TextView headingX, @NonNull View lineHorizontal, @NonNull View lineVertical,
      @NonNull RelativeLayout locklay, @NonNull RelativeLayout restlay,
      @NonNull RelativeLayout settinglay, @NonNull RelativeLayout themelay,
      @NonNull RelativeLayout valelay, @NonNull PreviewView viewFinder1) {
    this.rootView = rootView;
    this.btnlock = btnlock;
    this.bubbleSurfac = bubbleSurfac;
    this.buttonlay = buttonlay;
    this.centerPoint = centerPoint;
    this.headingSlop = headingSlop;
    this.headingX = headingX;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.locklay = locklay;
    this.restlay = restlay;
    this.settinglay = settinglay;
    this.themelay = themelay;
    this.valelay = valelay;
    this.viewFinder1 = viewFinder1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a container and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout attributes; attachment is always false here and done separately below.
    View root = inflater.inflate(R.layout.fragment_digital, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated, so it can wrap a view obtained elsewhere, as long as
   * the root is a RelativeLayout that holds all fourteen IDs.
   */
  @NonNull
  public static FragmentDigitalBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found; the order of lookups only decides which missing ID is reported when several
    // are absent.
    missingId: {
      id = R.id.btnlock;
      ImageView btnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnlock == null) {
        break missingId;
      }

      id = R.id.bubble_surfac;
      RelativeLayout bubbleSurfac = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSurfac == null) {
        break missingId;
      }

      id = R.id.buttonlay;
      LinearLayout buttonlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonlay == null) {
        break missingId;
      }

      id = R.id.centerPoint;
      RelativeLayout centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.heading_slop;
      TextView headingSlop = ViewBindings.findChildViewById(rootView, id);
      if (headingSlop == null) {
        break missingId;
      }

      id = R.id.heading_x;
      TextView headingX = ViewBindings.findChildViewById(rootView, id);
      if (headingX == null) {
        break missingId;
      }

      id = R.id.lineHorizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.lineVertical;
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.locklay;
      RelativeLayout locklay = ViewBindings.findChildViewById(rootView, id);
      if (locklay == null) {
        break missingId;
      }

      id = R.id.restlay;
      RelativeLayout restlay = ViewBindings.findChildViewById(rootView, id);
      if (restlay == null) {
        break missingId;
      }

      id = R.id.settinglay;
      RelativeLayout settinglay = ViewBindings.findChildViewById(rootView, id);
      if (settinglay == null) {
        break missingId;
      }

      id = R.id.themelay;
      RelativeLayout themelay = ViewBindings.findChildViewById(rootView, id);
      if (themelay == null) {
        break missingId;
      }

      id = R.id.valelay;
      RelativeLayout valelay = ViewBindings.findChildViewById(rootView, id);
      if (valelay == null) {
        break missingId;
      }

      id = R.id.viewFinder1;
      PreviewView viewFinder1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new FragmentDigitalBinding((RelativeLayout) rootView, btnlock, bubbleSurfac, buttonlay,
          centerPoint, headingSlop, headingX, lineHorizontal, lineVertical, locklay, restlay,
          settinglay, themelay, valelay, viewFinder1);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name; for example, a
    // missing btnlock gives a name ending in id/btnlock, so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the labelled block above either returns or breaks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
