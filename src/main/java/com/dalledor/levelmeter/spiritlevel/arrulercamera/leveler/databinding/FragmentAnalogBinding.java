/*
 * Holds typed references to the views of the fragment_analog layout so callers need not look each
 * one up by id. Instances come only from bind, either directly on an existing view tree or through
 * inflate, which builds the tree and then hands its root to bind. bind fetches every required
 * child in a fixed order and, at the first one absent, throws with that view's resource name
 * instead of returning a partly filled object. After construction nothing changes: each field is
 * final and points into the same tree that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R;

/**
 * The constructor is private and bind checks every lookup for null, so each field of any instance
 * refers to a real view.
 */
public final class FragmentAnalogBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the view it is given to this type, so a root of another class
   * fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnlock;

  @NonNull
  public final ImageView bubbleHorizontal;

  @NonNull
  public final ImageView bubblePointHorizontal;

  @NonNull
  public final ImageView bubblePointVertical;

  @NonNull
  public final ImageView bubbleSurface;

  @NonNull
  public final ImageView bubbleSurfaceRing;

  @NonNull
  public final ImageView bubbleVertical;

  @NonNull
  public final LinearLayout buttonlay;

  @NonNull
  public final ImageView centerPoint;

  @NonNull
  public final TextView centerPointValue;

  @NonNull
  public final RelativeLayout centerlay;

  @NonNull
  public final TextView headingX;

  @NonNull
  public final TextView headingY;

  @NonNull
  public final RelativeLayout horizontallay;

  @NonNull
  public final RelativeLayout locklay;

  @NonNull
  public final RelativeLayout restlay;

  @NonNull
  public final RelativeLayout settinglay;

  @NonNull
  public final RelativeLayout themelay;

  @NonNull
  public final TextView valueX;

  @NonNull
  public final TextView valueY;

  @NonNull
  public final RelativeLayout verticallay;

  /**
   * Stores the views unchanged; since only bind calls this, every argument has already passed a
   * null check.
   */
  private FragmentAnalogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnlock,
      @NonNull ImageView bubbleHorizontal, @NonNull ImageView bubblePointHorizontal,
      @NonNull ImageView bubblePointVertical, @NonNull ImageView bubbleSurface,
      @NonNull ImageView bubbleSurfaceRing, @NonNull ImageView bubbleVertical,
      @NonNull LinearLayout buttonlay, @NonNull ImageView centerPoint,
      @NonNull TextView centerPointValue, @NonNull RelativeLayout centerlay,
      @NonNull TextView headingX, @NonNull TextView headingY, @NonNull RelativeLayout horizontallay,
      @NonNull RelativeLayout locklay, @NonNull RelativeLayout restlay,
      @NonNull RelativeLayout settinglay, @NonNull RelativeLayout themelay,
      @NonNull TextView valueX, @NonNull TextView valueY, @NonNull RelativeLayout verticallay) {
    this.rootView = rootView;
    this.btnlock = btnlock;
    this.bubbleHorizontal = bubbleHorizontal;
    this.bubblePointHorizontal = bubblePointHorizontal;
    this.bubblePointVertical = bubblePointVertical;
    this.bubbleSurface = bubbleSurface;
    this.bubbleSurfaceRing = bubbleSurfaceRing;
    this.bubbleVertical = bubbleVertical;
    this.buttonlay = buttonlay;
    this.centerPoint = centerPoint;
    this.centerPointValue = centerPointValue;
    this.centerlay = centerlay;
    this.headingX = headingX;
    this.headingY = headingY;
    this.horizontallay = horizontallay;
    this.locklay = locklay;
    this.restlay = restlay;
    this.settinglay = settinglay;
    this.themelay = themelay;
    this.valueX = valueX;
    this.valueY = valueY;
    this.verticallay = verticallay;
  }

  /**
   * Narrows ViewBinding.getRoot to RelativeLayout so callers can use layout-specific methods
   * without a cast; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent LayoutParams and the
   * caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentAnalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it returns the parent
    // instead of the new root, and bind needs the root; parent is still passed so the root's
    // layout attributes become LayoutParams of that parent's type.
    View root = inflater.inflate(R.layout.fragment_analog, parent, false);
    // Attaching is done here instead; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all twenty-one child views under rootView and builds the binding only if every one is
   * found; otherwise it throws, so a layout edit that removes or renames an id surfaces here at
   * the first bind.
   */
  @NonNull
  public static FragmentAnalogBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when the block is left early it still holds the id of
    // the view that was not found.
    int id;
    // A null result breaks out of this labeled block, skipping the constructor and reaching the
    // error path below; a full run returns from inside it.
    missingId: {
      id = R.id.btnlock;
      // The lookup is generic, so the cast to ImageView happens at this assignment: a view with
      // this id but of an unrelated class throws ClassCastException here rather than yielding
      // null.
      ImageView btnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnlock == null) {
        break missingId;
      }

      id = R.id.bubble_horizontal;
      ImageView bubbleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (bubbleHorizontal == null) {
        break missingId;
      }

      id = R.id.bubble_point_horizontal;
      ImageView bubblePointHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (bubblePointHorizontal == null) {
        break missingId;
      }

      id = R.id.bubble_point_vertical;
      ImageView bubblePointVertical = ViewBindings.findChildViewById(rootView, id);
      if (bubblePointVertical == null) {
        break missingId;
      }

      id = R.id.bubble_surface;
      ImageView bubbleSurface = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSurface == null) {
        break missingId;
      }

      id = R.id.bubble_surface_ring;
      ImageView bubbleSurfaceRing = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSurfaceRing == null) {
        break missingId;
      }

      id = R.id.bubble_vertical;
      ImageView bubbleVertical = ViewBindings.findChildViewById(rootView, id);
      if (bubbleVertical == null) {
        break missingId;
      }

      id = R.id.buttonlay;
      LinearLayout buttonlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonlay == null) {
        break missingId;
      }

      id = R.id.center_point;
      ImageView centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.centerPointValue;
      TextView centerPointValue = ViewBindings.findChildViewById(rootView, id);
      if (centerPointValue == null) {
        break missingId;
      }

      id = R.id.centerlay;
      RelativeLayout centerlay = ViewBindings.findChildViewById(rootView, id);
      if (centerlay == null) {
        break missingId;
      }

      id = R.id.heading_x;
      TextView headingX = ViewBindings.findChildViewById(rootView, id);
      if (headingX == null) {
        break missingId;
      }

      id = R.id.heading_y;
      TextView headingY = ViewBindings.findChildViewById(rootView, id);
      if (headingY == null) {
        break missingId;
      }

      id = R.id.horizontallay;
      RelativeLayout horizontallay = ViewBindings.findChildViewById(rootView, id);
      if (horizontallay == null) {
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

      id = R.id.value_x;
      TextView valueX = ViewBindings.findChildViewById(rootView, id);
      if (valueX == null) {
        break missingId;
      }

      id = R.id.value_y;
      TextView valueY = ViewBindings.findChildViewById(rootView, id);
      if (valueY == null) {
        break missingId;
      }

      id = R.id.verticallay;
      RelativeLayout verticallay = ViewBindings.findChildViewById(rootView, id);
      if (verticallay == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so whatever view bind receives must be a
      // RelativeLayout.
      return new FragmentAnalogBinding((RelativeLayout) rootView, btnlock, bubbleHorizontal,
          bubblePointHorizontal, bubblePointVertical, bubbleSurface, bubbleSurfaceRing,
          bubbleVertical, buttonlay, centerPoint, centerPointValue, centerlay, headingX, headingY,
          horizontallay, locklay, restlay, settinglay, themelay, valueX, valueY, verticallay);
    }
    // Turns the numeric id into its full resource name for the message; for example, if both
    // value_x and value_y are absent, the checks stop at value_x, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
