/*
 * Connects CoreFragment's ten bound view fields to the views of an inflated layout, and clears
 * them again. The constructor looks up each id under the given root and casts it to the field's
 * type, failing at once if a view is missing or of the wrong type. unbind sets every field back to
 * null and can succeed only once per binding.
 */
package in.steptest.step.fragments.premium;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import in.steptest.step.R;

public class CoreFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private CoreFragment target;

    @UiThread
    public CoreFragment_ViewBinding(CoreFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or of another type, with the quoted field
        // description in its message.
        target.scoreGroup = Utils.findRequiredViewAsType(source, R.id.scoreGroup, "field 'scoreGroup'", ConstraintLayout.class);
        target.userimageView = Utils.findRequiredViewAsType(source, R.id.userimageView, "field 'userimageView'", CircleImageView.class);
        target.coreRecycler = Utils.findRequiredViewAsType(source, R.id.coreRecycler, "field 'coreRecycler'", RecyclerView.class);
        target.chatSupport = Utils.findRequiredViewAsType(source, R.id.chatSupport, "field 'chatSupport'", FloatingActionButton.class);
        target.shimmerViewContainerCh = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container_ch, "field 'shimmerViewContainerCh'", ShimmerFrameLayout.class);
        target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.notification_number, "field 'notificationNumber'", TextView.class);
        target.allCourses = Utils.findRequiredViewAsType(source, R.id.all_courses, "field 'allCourses'", TextView.class);
        target.coachCourses = Utils.findRequiredViewAsType(source, R.id.coach_courses, "field 'coachCourses'", TextView.class);
        target.liveCourses = Utils.findRequiredViewAsType(source, R.id.live_courses, "field 'liveCourses'", TextView.class);
        target.onlineCourses = Utils.findRequiredViewAsType(source, R.id.online_courses, "field 'onlineCourses'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CoreFragment target = this.target;
        // A second unbind throws, so each bind must be paired with exactly one unbind, as
        // CoreFragment does in onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, CoreFragment's view fields are null, which its late network callbacks must
        // tolerate.
        target.scoreGroup = null;
        target.userimageView = null;
        target.coreRecycler = null;
        target.chatSupport = null;
        target.shimmerViewContainerCh = null;
        target.notificationNumber = null;
        target.allCourses = null;
        target.coachCourses = null;
        target.liveCourses = null;
        target.onlineCourses = null;
    }
}
