/*
 * Holds typed references to the views of the activity_app_settings layout so callers can use them
 * without their own id lookups. Callers use one of the inflate overloads, which inflate the layout
 * and hand its root to bind, or call bind directly on a tree that is already inflated. bind looks
 * up every required child by id in a fixed order and builds the binding only once all of them are
 * found. The first id with no view is reported by name in a NullPointerException, and every view
 * reference is final, so the object does not change after construction.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R;

public final class ActivityAppSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface expects; its type
   * decides the cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below matches one id in the layout and is never null once bind has returned,
   * since bind throws before construction if any lookup fails.
   */
  @NonNull
  public final RelativeLayout advertismentview;

  @NonNull
  public final ImageView backarrow;

  @NonNull
  public final ImageView bubbler;

  @NonNull
  public final AppCompatButton buynowBtn;

  @NonNull
  public final RelativeLayout caleberatelay;

  @NonNull
  public final ImageView calebrator;

  @NonNull
  public final RelativeLayout circlelay;

  @NonNull
  public final ImageView circuler;

  @NonNull
  public final ImageView imgAdvertisment;

  @NonNull
  public final ImageView language;

  @NonNull
  public final TextView loading;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RelativeLayout morelay;

  @NonNull
  public final ImageView privacy;

  @NonNull
  public final RelativeLayout privicylay;

  @NonNull
  public final ImageView rate;

  @NonNull
  public final RelativeLayout ratelay;

  @NonNull
  public final ScrollView scsettings;

  @NonNull
  public final RelativeLayout selectlanguage;

  @NonNull
  public final RelativeLayout setHeader;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RelativeLayout sharelay;

  @NonNull
  public final RelativeLayout slidelay;

  @NonNull
  public final ImageView slider;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final RelativeLayout soundlay;

  @NonNull
  public final ImageView switchCircle;

  @NonNull
  public final ImageView switchLevel;

  @NonNull
  public final ImageView switchSound;

  @NonNull
  public final ImageView switchVibrator;

  @NonNull
  public final TextView tasbeeHeadingTitle;

  @NonNull
  public final RelativeLayout themelay;

  @NonNull
  public final TextView upgradeto;

  @NonNull
  public final ImageView vibrator;

  @NonNull
  public final RelativeLayout vibratorlay;

  /**
   * Private, so bind is the only way to get an instance; the arguments arrive in the same order as
   * the fields and are stored unchanged.
   */
  private ActivityAppSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout advertismentview, @NonNull ImageView backarrow,
      @NonNull ImageView bubbler, @NonNull AppCompatButton buynowBtn,
      @NonNull RelativeLayout caleberatelay, @NonNull ImageView calebrator,
      @NonNull RelativeLayout circlelay, @NonNull ImageView circuler,
      @NonNull ImageView imgAdvertisment, @NonNull ImageView language, @NonNull TextView loading,
      @NonNull ImageView more, @NonNull RelativeLayout morelay, @NonNull ImageView privacy,
      @NonNull RelativeLayout privicylay, @NonNull ImageView rate, @NonNull RelativeLayout ratelay,
      @NonNull ScrollView scsettings, @NonNull RelativeLayout selectlanguage,
      @NonNull RelativeLayout setHeader, @NonNull ImageView share,
      @NonNull RelativeLayout sharelay, @NonNull RelativeLayout slidelay,
      @NonNull ImageView slider, @NonNull ImageView sound, @NonNull RelativeLayout soundlay,
      @NonNull ImageView switchCircle, @NonNull ImageView switchLevel,
      @NonNull ImageView switchSound, @NonNull ImageView switchVibrator,
      @NonNull TextView tasbeeHeadingTitle, @NonNull RelativeLayout themelay,
      @NonNull TextView upgradeto, @NonNull ImageView vibrator,
      @NonNull RelativeLayout vibratorlay) {
    // Plain assignments with no further checks, because bind has already confirmed that every view
    // exists.
    this.rootView = rootView;
    this.advertismentview = advertismentview;
    this.backarrow = backarrow;
    this.bubbler = bubbler;
    this.buynowBtn = buynowBtn;
    this.caleberatelay = caleberatelay;
    this.calebrator = calebrator;
    this.circlelay = circlelay;
    this.circuler = circuler;
    this.imgAdvertisment = imgAdvertisment;
    this.language = language;
    this.loading = loading;
    this.more = more;
    this.morelay = morelay;
    this.privacy = privacy;
    this.privicylay = privicylay;
    this.rate = rate;
    this.ratelay = ratelay;
    this.scsettings = scsettings;
    this.selectlanguage = selectlanguage;
    this.setHeader = setHeader;
    this.share = share;
    this.sharelay = sharelay;
    this.slidelay = slidelay;
    this.slider = slider;
    this.sound = sound;
    this.soundlay = soundlay;
    this.switchCircle = switchCircle;
    this.switchLevel = switchLevel;
    this.switchSound = switchSound;
    this.switchVibrator = switchVibrator;
    this.tasbeeHeadingTitle = tasbeeHeadingTitle;
    this.themelay = themelay;
    this.upgradeto = upgradeto;
    this.vibrator = vibrator;
    this.vibratorlay = vibratorlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, the top of the tree whose children the fields
    // point into.
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so layout attributes on
    // the root element are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, even when attaching, makes inflate return the layout's
    // own root rather than the parent, which is what bind needs; the parent is still used to
    // create matching layout params.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // bind does the lookups, so an inflated layout that lacks a required id fails here, straight
    // after inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break below jumps past the return to the lines that name the missing id, so reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.advertismentview;
      // findChildViewById searches the views under rootView and gives null when the id is absent,
      // which is the only case that leaves the block.
      RelativeLayout advertismentview = ViewBindings.findChildViewById(rootView, id);
      if (advertismentview == null) {
        break missingId;
      }

      // Checks run in field order, so if both backarrow and share were missing, the exception
      // would name backarrow, the earlier one.
      id = R.id.backarrow;
      ImageView backarrow = ViewBindings.findChildViewById(rootView, id);
      if (backarrow == null) {
        break missingId;
      }

      id = R.id.bubbler;
      ImageView bubbler = ViewBindings.findChildViewById(rootView, id);
      if (bubbler == null) {
        break missingId;
      }

      // Underscored ids become camel-case fields, so buynow_btn is stored as buynowBtn; the same
      // holds for img_advertisment, set_header, the switch_ ids and tasbee_heading_title below.
      id = R.id.buynow_btn;
      AppCompatButton buynowBtn = ViewBindings.findChildViewById(rootView, id);
      if (buynowBtn == null) {
        break missingId;
      }

      id = R.id.caleberatelay;
      RelativeLayout caleberatelay = ViewBindings.findChildViewById(rootView, id);
      if (caleberatelay == null) {
        break missingId;
      }

      id = R.id.calebrator;
      ImageView calebrator = ViewBindings.findChildViewById(rootView, id);
      if (calebrator == null) {
        break missingId;
      }

      id = R.id.circlelay;
      RelativeLayout circlelay = ViewBindings.findChildViewById(rootView, id);
      if (circlelay == null) {
        break missingId;
      }

      id = R.id.circuler;
      ImageView circuler = ViewBindings.findChildViewById(rootView, id);
      if (circuler == null) {
        break missingId;
      }

      id = R.id.img_advertisment;
      ImageView imgAdvertisment = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertisment == null) {
        break missingId;
      }

      id = R.id.language;
      ImageView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.morelay;
      RelativeLayout morelay = ViewBindings.findChildViewById(rootView, id);
      if (morelay == null) {
        break missingId;
      }

      id = R.id.privacy;
      ImageView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privicylay;
      RelativeLayout privicylay = ViewBindings.findChildViewById(rootView, id);
      if (privicylay == null) {
        break missingId;
      }

      id = R.id.rate;
      ImageView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.ratelay;
      RelativeLayout ratelay = ViewBindings.findChildViewById(rootView, id);
      if (ratelay == null) {
        break missingId;
      }

      id = R.id.scsettings;
      // The result is assigned to a ScrollView, so a view with this id of any other type fails
      // with ClassCastException here instead of being reported as missing; the same applies to
      // every typed lookup.
      ScrollView scsettings = ViewBindings.findChildViewById(rootView, id);
      if (scsettings == null) {
        break missingId;
      }

      id = R.id.selectlanguage;
      RelativeLayout selectlanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectlanguage == null) {
        break missingId;
      }

      id = R.id.set_header;
      RelativeLayout setHeader = ViewBindings.findChildViewById(rootView, id);
      if (setHeader == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sharelay;
      RelativeLayout sharelay = ViewBindings.findChildViewById(rootView, id);
      if (sharelay == null) {
        break missingId;
      }

      id = R.id.slidelay;
      RelativeLayout slidelay = ViewBindings.findChildViewById(rootView, id);
      if (slidelay == null) {
        break missingId;
      }

      id = R.id.slider;
      ImageView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.soundlay;
      RelativeLayout soundlay = ViewBindings.findChildViewById(rootView, id);
      if (soundlay == null) {
        break missingId;
      }

      id = R.id.switch_circle;
      ImageView switchCircle = ViewBindings.findChildViewById(rootView, id);
      if (switchCircle == null) {
        break missingId;
      }

      id = R.id.switch_level;
      ImageView switchLevel = ViewBindings.findChildViewById(rootView, id);
      if (switchLevel == null) {
        break missingId;
      }

      id = R.id.switch_sound;
      ImageView switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.switch_vibrator;
      ImageView switchVibrator = ViewBindings.findChildViewById(rootView, id);
      if (switchVibrator == null) {
        break missingId;
      }

      id = R.id.tasbee_heading_title;
      TextView tasbeeHeadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tasbeeHeadingTitle == null) {
        break missingId;
      }

      id = R.id.themelay;
      RelativeLayout themelay = ViewBindings.findChildViewById(rootView, id);
      if (themelay == null) {
        break missingId;
      }

      id = R.id.upgradeto;
      TextView upgradeto = ViewBindings.findChildViewById(rootView, id);
      if (upgradeto == null) {
        break missingId;
      }

      id = R.id.vibrator;
      ImageView vibrator = ViewBindings.findChildViewById(rootView, id);
      if (vibrator == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, control falls through to the constructor call with all
      // views found.
      id = R.id.vibratorlay;
      RelativeLayout vibratorlay = ViewBindings.findChildViewById(rootView, id);
      if (vibratorlay == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so calling bind on a tree whose top view is of
      // another type throws ClassCastException even when every child is present.
      return new ActivityAppSettingsBinding((ConstraintLayout) rootView, advertismentview,
          backarrow, bubbler, buynowBtn, caleberatelay, calebrator, circlelay, circuler,
          imgAdvertisment, language, loading, more, morelay, privacy, privicylay, rate, ratelay,
          scsettings, selectlanguage, setHeader, share, sharelay, slidelay, slider, sound, soundlay,
          switchCircle, switchLevel, switchSound, switchVibrator, tasbeeHeadingTitle, themelay,
          upgradeto, vibrator, vibratorlay);
    }
    // Reached only through a break; getResourceName turns the last id tried into its full
    // package:type/entry name, ending for example in id/backarrow, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no half-filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
