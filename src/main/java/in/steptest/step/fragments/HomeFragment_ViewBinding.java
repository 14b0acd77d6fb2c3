/*
 * Attaches HomeFragment's twenty-three view fields to views found by id in an inflated layout, and
 * detaches them again. Each lookup fails if the layout lacks that id or the view is of another
 * class than the one named. So the layout must contain all twenty-three views with those types
 * before the fragment can be bound. unbind nulls the same twenty-three fields and can run only
 * once.
 */
package in.steptest.step.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.steptest.step.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind knows which fragment to clear; it is nulled on unbind to detect a repeated
   * call.
   */
  private HomeFragment target;

  /**
   * Must run on the main thread, since it reads the view hierarchy passed in as source.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The text argument names the field in the error raised when a lookup fails, for example
    // "field 'scoreImg'".
    target.scoreImg = Utils.findRequiredViewAsType(source, R.id.score_img, "field 'scoreImg'", ImageView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txtDay'", TextView.class);
    target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txt_topic, "field 'txtTopic'", TextView.class);
    target.dailyStepCard = Utils.findRequiredViewAsType(source, R.id.daily_step_card, "field 'dailyStepCard'", CardView.class);
    target.scoreGroup = Utils.findRequiredViewAsType(source, R.id.scoreGroup, "field 'scoreGroup'", ConstraintLayout.class);
    target.scoreHomeText = Utils.findRequiredViewAsType(source, R.id.scoreHomeText, "field 'scoreHomeText'", TextView.class);
    target.levelHome = Utils.findRequiredViewAsType(source, R.id.levelHome, "field 'levelHome'", TextView.class);
    // The four shimmer containers have separate ids and fields, so each can be started, stopped or
    // hidden on its own.
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.shimmerViewContainer2 = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container2, "field 'shimmerViewContainer2'", ShimmerFrameLayout.class);
    target.shimmerViewContainer3 = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container3, "field 'shimmerViewContainer3'", ShimmerFrameLayout.class);
    target.shimmerViewContainerCh = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container_ch, "field 'shimmerViewContainerCh'", ShimmerFrameLayout.class);
    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.notification_number, "field 'notificationNumber'", TextView.class);
    target.homeScroll = Utils.findRequiredViewAsType(source, R.id.home_scroll, "field 'homeScroll'", ScrollView.class);
    // A ConstraintLayout Group, not a view container; it is found the same way as the other views.
    target.learnGroup = Utils.findRequiredViewAsType(source, R.id.learnGroup, "field 'learnGroup'", Group.class);
    target.workoutScorelay = Utils.findRequiredViewAsType(source, R.id.workoutScorelay, "field 'workoutScorelay'", ConstraintLayout.class);
    target.testLay = Utils.findRequiredViewAsType(source, R.id.testLay, "field 'testLay'", ConstraintLayout.class);
    target.imageView19 = Utils.findRequiredViewAsType(source, R.id.imageView19, "field 'imageView19'", ImageView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.imageView13 = Utils.findRequiredViewAsType(source, R.id.imageView13, "field 'imageView13'", ImageView.class);
    target.noCourseUpNext = Utils.findRequiredViewAsType(source, R.id.no_course_up_next, "field 'noCourseUpNext'", LinearLayout.class);
    target.buyCourse = Utils.findRequiredViewAsType(source, R.id.buyCourse, "field 'buyCourse'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no views after
    // unbinding. A field added above needs a matching line below.
    target.scoreImg = null;
    target.txtDay = null;
    target.txtTopic = null;
    target.dailyStepCard = null;
    target.scoreGroup = null;
    target.scoreHomeText = null;
    target.levelHome = null;
    target.shimmerViewContainer = null;
    target.shimmerViewContainer2 = null;
    target.shimmerViewContainer3 = null;
    target.shimmerViewContainerCh = null;
    target.notificationNumber = null;
    target.homeScroll = null;
    target.learnGroup = null;
    target.workoutScorelay = null;
    target.testLay = null;
    target.imageView19 = null;
    target.textView5 = null;
    target.textView3 = null;
    target.imageView13 = null;
    target.noCourseUpNext = null;
    target.buyCourse = null;
    target.userName = null;
  }
}
