/*
 * Shows one related post as a card built from the "relatedPostModel" argument, read once in
 * onCreateView. Tapping the root view opens that post in BlogActivity by id. If arguments exist
 * but lack this key, the card stays unbound and unclickable.
 */
package app.feed;

import base.BaseFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.leanondigital.ibxrunning.R;

import databinding.RelatedPostBinding;

import us.obvetra.app.feed.api.models.response.RelatedPostModel;
import us.obvetra.app.feed.ui.activities.BlogActivity;

public class RelatedPostFragment extends BaseFragment {

    private RelatedPostBinding binding;
    private RelatedPostModel relatedPost;

    View.OnClickListener clickListener = (view -> onCardClick(view));
    private void onCardClick(View view) {
        Intent relatedPostIntent = new Intent(requireContext(), BlogActivity.class);
        relatedPostIntent.putExtra("blogId", relatedPost.getId());
        startActivity(relatedPostIntent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RelatedPostBinding.inflate(inflater, container, false);
        readArguments();
        return binding.getRoot();
    }

    private void readArguments() {
        if (getArguments() != null) {
            if (getArguments().getParcelable("relatedPostModel") != null) {
                relatedPost = getArguments().getParcelable("relatedPostModel");
                bindRelatedPost();   
            }
        } else {
            handleMissingArguments();
        }
    }

    private void bindRelatedPost() {
        binding.getRoot().setOnClickListener(clickListener);

        // getDimension returns pixels as a float and the cast truncates; the card's layout params
        // must be MarginLayoutParams, and requestLayout applies the changed margins.
        int padding_hor = (int) getResources().getDimension(R.dimen.related_post_card_left_and_right_margin);
        ((ViewGroup.MarginLayoutParams) binding.relatedPostCard.getLayoutParams()).setMargins(padding_hor, 0, padding_hor, 0);
        binding.relatedPostCard.requestLayout();

        int elev = (int) getResources().getDimension(R.dimen.related_post_card_elevation);
        binding.relatedPostCard.setCardElevation(elev);

        int padding_cb_bot = (int) getResources().getDimension(R.dimen.related_post_card_padding_bottom);
        binding.relatedPostCard.setContentPadding(0, 0, 0, padding_cb_bot);
        // The data-binding variable fills the text; the image is loaded separately by Glide, tied
        // to the root view's lifecycle.
        binding.setRelatedPost(relatedPost);
        com.bumptech.glide.Glide.with(binding.getRoot()).load(relatedPost.getImageUrl()).into(binding.relatedPostImage);

    }
}
