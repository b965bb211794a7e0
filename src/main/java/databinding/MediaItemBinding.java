/*
 * Wraps one inflated media row whose layout holds three presentations: a plain image, a video
 * block with an ExoPlayer StyledPlayerView, thumbnail and play control, and a blog block with
 * image, author and title. The constructor resolves every view by id once. The caller chooses
 * which block is visible through the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.leanondigital.ibxrunning.R;

public class MediaItemBinding {

    private final View root;

    public final ImageView mediaImage;

    public final View videoLayout;

    public final StyledPlayerView playerView;

    public final ImageView videoThumbnail;

    public final View playButton;

    public final View blogLayout;

    public final ImageView blogImage;

    public final TextView authorText;

    public final TextView titleText;

    private MediaItemBinding(View root) {
        this.root = root;
        mediaImage = root.findViewById(R.id.media_image);
        videoLayout = root.findViewById(R.id.media_video_layout);
        playerView = root.findViewById(R.id.media_player);
        videoThumbnail = root.findViewById(R.id.media_video_thumbnail);
        playButton = root.findViewById(R.id.media_play);
        blogLayout = root.findViewById(R.id.media_blog_layout);
        blogImage = root.findViewById(R.id.media_blog_image);
        authorText = root.findViewById(R.id.media_blog_author);
        titleText = root.findViewById(R.id.media_blog_title);
    }

    public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater returns the parent, so getRoot then gives the
        // parent and the lookups search within it.
        return new MediaItemBinding(inflater.inflate(R.layout.media_item, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
