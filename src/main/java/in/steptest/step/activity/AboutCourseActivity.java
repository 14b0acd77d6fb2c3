/*
 * Fills a course information screen from four intent extras, each read on its own in onCreate, so
 * any one can be missing without affecting the others. The course model sets the title and
 * description, while a skills string, a list of domains and a video reference each either fill
 * their view or hide it. The play button is the only way onward: it passes the video extra on
 * unchanged to the player screen, and the back button just finishes.
 */
package in.steptest.step.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import in.steptest.step.R;
import in.steptest.step.model.ChallengeModel;
import in.steptest.step.utility.MyApplication;

import java.util.ArrayList;

/**
 * About a course: its title and description (DATA, the course page's ChallengeModel), what it
 * teaches (SKILLS), its domains (DOMAINS) and its video (VIDEO, played by VideoPlayerActivity).
 * Parts the extras lack are hidden.
 */
public class AboutCourseActivity extends BaseActivity {

    /**
     * TAG is passed as both the screen name and the category in every analytics call here.
     */
    private static final String TAG = "AboutCourseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_course);
        MyApplication.screenView(this, TAG, TAG, "open", "");
        findViewById(R.id.backbtn).setOnClickListener(v -> finish());

        // The cast yields null when the extra is absent. Both the model and its Datum are checked,
        // so a missing model leaves the title and description as the layout defines them.
        ChallengeModel model = (ChallengeModel) getIntent().getSerializableExtra("DATA");
        if (model != null && model.getData() != null) {
            // An empty title falls back to the course name. For example, a title of "" and a name
            // of "Algebra" shows "Algebra".
            ChallengeModel.Datum data = model.getData();
            ((TextView) findViewById(R.id.course_title)).setText(
                    TextUtils.isEmpty(data.getCourseTitle()) ? data.getCourseName() : data.getCourseTitle());
            ((TextView) findViewById(R.id.course_desc)).setText(data.getCourseDescription());
        }

        String skills = getIntent().getStringExtra("SKILLS");
        // TextUtils.isEmpty treats null and "" alike, so a missing extra and an empty one both
        // hide the whole skills row.
        if (TextUtils.isEmpty(skills)) {
            findViewById(R.id.skills_row).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.skills)).setText(skills);
        }

        ArrayList<String> domains = getIntent().getStringArrayListExtra("DOMAINS");
        // A null list and an empty list both hide the section. Otherwise each domain goes on its
        // own line: ["Maths", "Logic"] shows "Maths\nLogic".
        if (domains == null || domains.isEmpty()) {
            findViewById(R.id.about_section).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.domain_text)).setText(TextUtils.join("\n", domains));
        }

        String video = getIntent().getStringExtra("VIDEO");
        View playVideo = findViewById(R.id.play_video);
        if (TextUtils.isEmpty(video)) {
            playVideo.setVisibility(View.GONE);
        } else {
            // The click is logged before the player starts, and the captured video string is
            // forwarded as is.
            playVideo.setOnClickListener(v -> {
                MyApplication.onClickEvent(this, TAG, TAG, "play_video", "VideoPlayerActivity", "open", "success");
                startActivity(new Intent(AboutCourseActivity.this, VideoPlayerActivity.class).putExtra("VIDEO", video));
            });
        }
    }
}
