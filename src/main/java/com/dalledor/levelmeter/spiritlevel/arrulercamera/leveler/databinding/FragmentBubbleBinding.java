/*
 * Gives typed, non-null access to the views of the fragment_bubble layout. inflate builds the tree
 * without letting the inflater attach it, optionally adds it to a parent, and passes the root to
 * bind; bind can also be used alone on a tree built elsewhere. bind resolves each required id in
 * turn and stops at the first miss with a NullPointerException naming that id, so an instance
 * exists only when every view is present with a compatible class. The instance keeps no state
 * beyond these final references into one tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R;

/**
 * Unlike the analog binding, this one also holds ring images for both bubbles, a second pair of
 * value text views and a ConstraintLayout for horizontallay.
 */
public final class FragmentBubbleBinding implements ViewBinding {
  /**
   * Same object as returned by getRoot; it must be a RelativeLayout because bind casts the
   * incoming view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnlock;

  @NonNull
  public final ImageView bubbleHorizontal;

  @NonNull
  public final ImageView bubbleHorizontalRing;

  @NonNull
  public final ImageView bubblePointHorizontal;

  @NonNull
  public final ImageView bubblePointVertical;

  /**
   * bubbleSurfac and bubbleSurface are separate ids, each looked up and required on its own;
   * neither stands in for the other.
   */
  @NonNull
  public final ImageView bubbleSurfac;

  @NonNull
  public final ImageView bubbleSurface;

  @NonNull
  public final ImageView bubbleVertical;

  @NonNull
  public final ImageView bubbleVerticalRing;

  @NonNull
  public final LinearLayout buttonlay;

  @NonNull
  public final ImageView centerPoint;

  @NonNull
  public final RelativeLayout centerlay;

  @NonNull
  public final TextView headingX;

  @NonNull
  public final TextView headingY;

  /**
   * The only ConstraintLayout held here; the analog binding's field of the same name is a
   * RelativeLayout, so code shared between the two screens cannot treat this field as one type.
   */
  @NonNull
  public final ConstraintLayout horizontallay;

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
   * xvalue and yvalue are distinct views from valueX and valueY; all four must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView xvalue;

  @NonNull
  public final TextView yvalue;

  private FragmentBubbleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnlock,
      @NonNull ImageView bubbleHorizontal, @NonNull ImageView bubbleHorizontalRing,
      @NonNull ImageView bubblePointHorizontal, @NonNull ImageView bubblePointVertical,
      @NonNull ImageView bubbleSurfac, @NonNull ImageView bubbleSurface,
      @NonNull ImageView bubbleVertical, @NonNull ImageView bubbleVerticalRing,
      @NonNull LinearLayout buttonlay, @NonNull ImageView centerPoint,
      @NonNull RelativeLayout centerlay, @NonNull TextView headingX, @NonNull TextView headingY,
      @NonNull ConstraintLayout horizontallay, @NonNull RelativeLayout locklay,
      @NonNull RelativeLayout restlay, @NonNull RelativeLayout settinglay,
      @NonNull RelativeLayout themelay, @NonNull TextView valueX, @NonNull TextView valueY,
      @NonNull RelativeLayout verticallay, @NonNull TextView xvalue, @NonNull TextView yvalue) {
    this.rootView = rootView;
    this.btnlock = btnlock;
    this.bubbleHorizontal = bubbleHorizontal;
    this.bubbleHorizontalRing = bubbleHorizontalRing;
    this.bubblePointHorizontal = bubblePointHorizontal;
    this.bubblePointVertical = bubblePointVertical;
    this.bubbleSurfac = bubbleSurfac;
    this.bubbleSurface = bubbleSurface;
    this.bubbleVertical = bubbleVertical;
    this.bubbleVerticalRing = bubbleVerticalRing;
    this.buttonlay = buttonlay;
    this.centerPoint = centerPoint;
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
    this.xvalue = xvalue;
    this.yvalue = yvalue;
  }

  /**
   * Returns the stored root, typed as RelativeLayout rather than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing no parent and no attachment; the root is then detached and its layout_*
   * attributes have no parent type to be read against.
   */
  @NonNull
  public static FragmentBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here because an attaching inflate returns the parent, not this
    // layout's root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_bubble, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twenty-four required children of rootView in a fixed order; the order matters
   * only for which id is named when more than one is missing.
   */
  @NonNull
  public static FragmentBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the two lines after this block, with id left at
    // the value that failed.
    missingId: {
      id = R.id.btnlock;
      ImageView btnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnlock == null) {
        break missingId;
      }

      id = R.id.bubble_horizontal;
      ImageView bubbleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (bubbleHorizontal == null) {
        break missingId;
      }

      id = R.id.bubble_horizontal_ring;
      ImageView bubbleHorizontalRing = ViewBindings.findChildViewById(rootView, id);
      if (bubbleHorizontalRing == null) {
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

      id = R.id.bubble_surfac;
      ImageView bubbleSurfac = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSurfac == null) {
        break missingId;
      }

      id = R.id.bubble_surface;
      ImageView bubbleSurface = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSurface == null) {
        break missingId;
      }

      id = R.id.bubble_vertical;
      ImageView bubbleVertical = ViewBindings.findChildViewById(rootView, id);
      if (bubbleVertical == null) {
        break missingId;
      }

      id = R.id.bubble_vertical_ring;
      ImageView bubbleVerticalRing = ViewBindings.findChildViewById(rootView, id);
      if (bubbleVerticalRing == null) {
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
      // The assignment casts to ConstraintLayout, so if the horizontallay view in this layout is
      // changed to another class, bind throws ClassCastException here rather than the missing-view
      // error.
      ConstraintLayout horizontallay = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.xvalue;
      TextView xvalue = ViewBindings.findChildViewById(rootView, id);
      if (xvalue == null) {
        break missingId;
      }

      id = R.id.yvalue;
      TextView yvalue = ViewBindings.findChildViewById(rootView, id);
      if (yvalue == null) {
        break missingId;
      }

      return new FragmentBubbleBinding((RelativeLayout) rootView, btnlock, bubbleHorizontal,
          bubbleHorizontalRing, bubblePointHorizontal, bubblePointVertical, bubbleSurfac,
          bubbleSurface, bubbleVertical, bubbleVerticalRing, buttonlay, centerPoint, centerlay,
          headingX, headingY, horizontallay, locklay, restlay, settinglay, themelay, valueX, valueY,
          verticallay, xvalue, yvalue);
    }
    // getResourceName gives the package-qualified name for the failing id; if, say, only yvalue is
    // absent, every earlier check passes and the message names yvalue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
