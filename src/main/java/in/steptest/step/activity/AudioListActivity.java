/*
 * Shows a closable list of audio entries taken from the comma-separated intent extra
 * "audio_files". Each part becomes one item, and AudioListAdapter receives the list together with
 * the RecyclerView.
 */
package in.steptest.step.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.steptest.step.R;
import in.steptest.step.adapter.recyclerviewadapter.AudioListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AudioListActivity extends BaseActivity {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.recstatus)
    RecyclerView recyclerView;

    AudioListAdapter audioAdapter;

    /**
     * Raw list holding the split strings, in order.
     */
    List audioFiles = new ArrayList();

    private FirebaseAnalytics firebaseAnalytics;


    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AudioListActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        audioAdapter = new AudioListAdapter(AudioListActivity.this, audioFiles,recyclerView);
        recyclerView.setAdapter(audioAdapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audiolist);
        // Binding must follow setContentView so the close button and list view exist when looked
        // up.
        ButterKnife.bind(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // If the extra is missing, split throws, and the catch only prints the error, leaving the
        // list without an adapter. Parts are not trimmed, so "a.mp3, b.mp3" gives " b.mp3" with a
        // leading space.
        try {
            String fullaudio = getIntent().getStringExtra("audio_files");

            String[] audio = fullaudio.split(",");

            for(String str: audio) {
                audioFiles.add(str);
            }
            setAdapter();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }
}
