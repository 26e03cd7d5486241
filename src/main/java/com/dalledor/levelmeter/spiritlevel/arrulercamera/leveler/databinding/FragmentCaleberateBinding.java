/*
 * Binds the five views of the fragment_caleberate layout to typed final fields so callers skip
 * repeated id lookups. inflate creates the tree, attaches it manually when asked, and delegates to
 * bind, which checks each required id in order and throws a NullPointerException naming the first
 * one missing. An instance therefore always holds non-null references into a single
 * RelativeLayout-rooted tree.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R;

/**
 * Every instance comes from bind, so all five child fields and the root are non-null.
 */
public final class FragmentCaleberateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abouvetext;

  @NonNull
  public final TextView bellowtext;

  /**
   * Declared as AppCompatButton, so the btn_caleberate view must be that class or a subclass; a
   * plain Button fails the cast in bind.
   */
  @NonNull
  public final AppCompatButton btnCaleberate;

  @NonNull
  public final ImageView dataimg;

  @NonNull
  public final TextView titletext;

  private FragmentCaleberateBinding(@NonNull RelativeLayout rootView, @NonNull TextView abouvetext,
      @NonNull TextView bellowtext, @NonNull AppCompatButton btnCaleberate,
      @NonNull ImageView dataimg, @NonNull TextView titletext) {
    this.rootView = rootView;
    this.abouvetext = abouvetext;
    this.bellowtext = bellowtext;
    this.btnCaleberate = btnCaleberate;
    this.dataimg = dataimg;
    this.titletext = titletext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaleberateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind receives the new root rather than the parent; attaching
   * with a null parent throws at addView.
   */
  @NonNull
  public static FragmentCaleberateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_caleberate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks abouvetext, bellowtext, btn_caleberate, dataimg and titletext in that order; if
   * bellowtext and titletext are both missing, the error names bellowtext.
   */
  @NonNull
  public static FragmentCaleberateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abouvetext;
      TextView abouvetext = ViewBindings.findChildViewById(rootView, id);
      if (abouvetext == null) {
        break missingId;
      }

      id = R.id.bellowtext;
      TextView bellowtext = ViewBindings.findChildViewById(rootView, id);
      if (bellowtext == null) {
        break missingId;
      }

      id = R.id.btn_caleberate;
      AppCompatButton btnCaleberate = ViewBindings.findChildViewById(rootView, id);
      if (btnCaleberate == null) {
        break missingId;
      }

      id = R.id.dataimg;
      ImageView dataimg = ViewBindings.findChildViewById(rootView, id);
      if (dataimg == null) {
        break missingId;
      }

      id = R.id.titletext;
      TextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      // rootView is cast directly, so a root that is not a RelativeLayout throws
      // ClassCastException even when all five children exist.
      return new FragmentCaleberateBinding((RelativeLayout) rootView, abouvetext, bellowtext,
          btnCaleberate, dataimg, titletext);
    }
    // Reached only via a break, with id holding the failed lookup, whose resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
