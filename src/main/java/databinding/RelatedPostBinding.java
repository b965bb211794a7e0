/*
 * Wraps one related post card. The card and image are public so the caller can style the card or
 * load the image. The title is private and is written only through setRelatedPost from a
 * RelatedPostModel.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.leanondigital.ibxrunning.R;

import us.obvetra.app.feed.api.models.response.RelatedPostModel;

public class RelatedPostBinding {

    private final View root;

    public final CardView relatedPostCard;

    public final ImageView relatedPostImage;

    /**
     * Kept private so the title is set only through setRelatedPost.
     */
    private final TextView relatedPostTitle;

    private RelatedPostBinding(View root) {
        this.root = root;
        relatedPostCard = root.findViewById(R.id.related_post_card);
        relatedPostImage = root.findViewById(R.id.related_post_image);
        relatedPostTitle = root.findViewById(R.id.related_post_title);
    }

    public static RelatedPostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RelatedPostBinding(inflater.inflate(R.layout.related_post, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    /**
     * Sets only the title text; loading the image is left to the caller through relatedPostImage.
     */
    public void setRelatedPost(RelatedPostModel relatedPost) {
        relatedPostTitle.setText(relatedPost.getTitle());
    }
}
