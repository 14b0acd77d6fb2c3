/*
 * Plays one YouTube video, named by the intent's VIDEO extra, in an embedded player and closes
 * with a custom transition. onCreate binds the views, registers the player view as a lifecycle
 * observer and, when the extra is a non-empty string, calls videoStartNewYT. That method
 * initializes the player with options and a listener whose onReady keeps the player and cues the
 * video. The close button and the back key both finish the activity with the same enter and
 * fade-out animations.
 */
package in.steptest.step.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import in.steptest.step.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "VideoPlayerActivity";
    /**
     * Found by findViewById in onCreate rather than bound through ButterKnife.
     */
    YouTubePlayerView youTubePlayerView;
    /**
     * Stays null until the player's onReady callback stores it.
     */
    YouTubePlayer youTubePlayer;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.play_pause)
    ImageButton playPause;
    @BindView(R.id.videoControl)
    LinearLayout videoControl;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.close)
    Button close;

    private Handler mHandler = null;

    private long mTimeLeftinMillis;
    private int youtubeStartTime;
    private int youtubeEndTime;
    private boolean isFirstTimePlayInSession;

    /**
     * Must run after youTubePlayerView is set in onCreate. Only onReady does any work; every other
     * listener and fullscreen callback is empty.
     */
    private void videoStartNewYT(String vedioId) {
        youTubePlayerView.addFullscreenListener(new FullscreenListener() {
            @Override
            public void onEnterFullscreen(@NonNull View view, @NonNull Function0<Unit> function0) {
            }

            @Override
            public void onExitFullscreen() {
            }
        });
        YouTubePlayerListener youTubePlayerListener = new YouTubePlayerListener() {
            @Override
            public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {

            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {

            }

            @Override
            public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {

            }

            @Override
            public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {

            }

            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                VideoPlayerActivity.this.youTubePlayer = youTubePlayer;
                // cueVideo prepares the video from second 0 without starting playback, so the user
                // starts it with the player's controls.
                youTubePlayer.cueVideo(vedioId, 0);
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {

            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) {
            }

            @Override
            public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) {
            }

            @Override
            public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {
            }
        };
        // controls(1) turns on the player's own controls and fullscreen(0) turns off its
        // fullscreen button. Once the player has loaded, initialize leads to the listener's
        // onReady.
        IFramePlayerOptions iFramePlayerOptions = new IFramePlayerOptions.Builder().fullscreen(0).controls(1).build();
        youTubePlayerView.initialize(youTubePlayerListener, iFramePlayerOptions);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so the closing uses these enter and fade-out animations instead of
        // the default ones.
        overridePendingTransition(R.anim.enter, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            finish();
            overridePendingTransition(R.anim.enter, android.R.anim.fade_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // As a lifecycle observer, the player view receives the activity's lifecycle events.
        getLifecycle().addObserver(youTubePlayerView);
        try {
            // A missing or empty extra leaves the player uninitialized, and any exception while
            // starting it is printed while the activity stays open.
            if (getIntent().getStringExtra("VIDEO") != null) {
                if (getIntent().getStringExtra("VIDEO").length() > 0) {
                    videoStartNewYT(getIntent().getStringExtra("VIDEO"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only close gets a listener here, and onClick ignores every other id.
        close.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
