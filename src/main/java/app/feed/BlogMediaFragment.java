/*
 * Shows one feed slide from its fragment arguments: a media item, either an image or a video with
 * a thumbnail and play button, plus an optional blog post card. The media item and the blog card
 * are bound independently, so either, both or neither may appear. Arguments are read once in
 * onCreateView, right after inflation, so each bind step writes into the fresh binding. Tapping
 * play swaps the thumbnail for the player and starts looping playback through the base class.
 * Tapping the root of a bound blog card opens that post in BlogActivity by id.
 */
package app.feed;

import base.MediaBaseFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.Player;

import databinding.MediaItemBinding;

import us.obvetra.app.feed.api.models.response.BlogPostModel;
import us.obvetra.app.feed.api.models.response.FeedMediaModel;
import us.obvetra.app.feed.ui.activities.BlogActivity;

public class BlogMediaFragment extends MediaBaseFragment {

    private MediaItemBinding binding;
    private FeedMediaModel mediaModel;
    private BlogPostModel blogPost;

    View.OnClickListener videoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Acts only when hasVideo() is true; otherwise the tap does nothing and the thumbnail
            // and play button stay shown.
            if (mediaModel.hasVideo()) {
                startVideo();
                binding.playerView.setVisibility(View.VISIBLE);
                binding.videoThumbnail.setVisibility(View.GONE);
                binding.playButton.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Attached to the root view only by bindBlog, so blogPost is already set whenever this fires.
     */
    View.OnClickListener blogClickListener = view -> onBlogClick(view);
    private void onBlogClick(View view) {
        Intent blogIntent = new Intent(requireContext(), BlogActivity.class);
        blogIntent.putExtra("blogId", blogPost.getId());
        startActivity(blogIntent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MediaItemBinding.inflate(inflater, container, false);
        readArguments();
        return binding.getRoot();
    }

    private void readArguments() {
        // With arguments present, each key is checked on its own; if neither key is there, the
        // inflated layout is returned with nothing bound.
        if (getArguments() != null) {
            if (getArguments().getParcelable("sliderData") != null) {
                mediaModel = getArguments().getParcelable("sliderData");
                bindMedia();
            }
            if (getArguments().getParcelable("blogModel") != null) {
                blogPost = getArguments().getParcelable("blogModel");
                bindBlog();
            }
        } else {
            handleMissingArguments();
        }
    }

    private void bindBlog() {
        Glide.with(requireContext()).load(blogPost.getImageUrl()).into(binding.blogImage);
        binding.authorText.setText(blogPost.getAuthor());
        binding.titleText.setText(blogPost.getTitle());
        binding.getRoot().setOnClickListener(blogClickListener);
        binding.blogLayout.setVisibility(View.VISIBLE);
    }

    private void bindMedia() {
        if (mediaModel.isImage()) {
            Glide.with(requireContext()).load(mediaModel.getUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.mediaImage);
            binding.mediaImage.setVisibility(View.VISIBLE);
        } else if (mediaModel.isVideo()) {
            // The video URL itself is given to Glide to fill the thumbnail; the player is
            // INVISIBLE, keeping its layout space, until play is tapped.
            Glide.with(requireContext()).load(mediaModel.getUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.videoThumbnail);
            binding.videoLayout.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.INVISIBLE);
            binding.videoThumbnail.setVisibility(View.VISIBLE);
            binding.playButton.setVisibility(View.VISIBLE);
            binding.playButton.setOnClickListener(videoClickListener);
        }
    }

    /**
     * Wires the player view, then runs the base-class player steps in this order with repeat-all
     * mode, so the clip restarts each time it ends.
     */
    protected void startVideo() {
        setPlayerView(binding.playerView);
        binding.playerView.setPlayer(getPlayer());
        initializePlayer();
        setMediaUrl(mediaModel.getUrl());
        setPlaybackMode(Player.REPEAT_MODE_ALL);
        startPlayback();
    }
}
