/*
 * Base for screens that play media through one lazily built ExoPlayer. Any getPlayer call creates
 * the player, the setters configure it, startPlayback prepares and then plays, and onDestroyView
 * detaches the view and releases the player.
 */
package base;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class MediaBaseFragment extends BaseFragment {

    private ExoPlayer player;

    private StyledPlayerView playerView;

    protected void setPlayerView(StyledPlayerView playerView) {
        this.playerView = playerView;
    }

    protected void initializePlayer() {
        // Building only when null keeps repeated calls from creating extra players.
        if (player == null) {
            player = new ExoPlayer.Builder(requireContext()).build();
        }
    }

    protected ExoPlayer getPlayer() {
        initializePlayer();
        return player;
    }

    protected void setMediaUrl(String url) {
        getPlayer().setMediaItem(MediaItem.fromUri(url));
    }

    protected void setPlaybackMode(int repeatMode) {
        getPlayer().setRepeatMode(repeatMode);
    }

    protected void startPlayback() {
        getPlayer().prepare();
        getPlayer().play();
    }

    @Override
    public void onDestroyView() {
        if (playerView != null) {
            playerView.setPlayer(null);
        }
        if (player != null) {
            player.release();
            // Clearing the reference lets the next getPlayer build a new player for a recreated
            // view, because a released player is not reused.
            player = null;
        }
        super.onDestroyView();
    }
}
