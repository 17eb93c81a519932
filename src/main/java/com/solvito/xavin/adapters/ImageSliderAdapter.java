/*
 * Feeds an image slider with one page per string in a list of image URIs. The slider asks getCount
 * for the number of pages, makes each page from the slider_item layout in onCreateViewHolder, and
 * onBindViewHolder parses the URI at that page's position and shows it in the page's image view.
 * The adapter keeps the caller's list itself, so getCount and each bind see it as it is at that
 * moment.
 */
package com.solvito.xavin.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.solvito.xavin.databinding.SliderItemBinding;

import java.util.ArrayList;

/**
 * One slide per image URI, e.g. "android.resource://com.solvito.xavin/drawable/slider_1".
 */
public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.SliderAdapterVH> {

    private final Context context;
    private final ArrayList<String> imageUris;

    public ImageSliderAdapter(Context context, ArrayList<String> imageUris) {
        this.context = context;
        this.imageUris = imageUris;
    }

    @Override
    public int getCount() {
        // An empty list gives a slider with no pages.
        return imageUris.size();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        return new SliderAdapterVH(SliderItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        // Uri.parse does no checking, so a malformed string only fails when the image view tries
        // to load it.
        viewHolder.binding.ivAutoImageSlider.setImageURI(Uri.parse(imageUris.get(position)));
    }

    public static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        /**
         * Kept so onBindViewHolder reaches the page's image view without looking it up again.
         */
        private final SliderItemBinding binding;

        public SliderAdapterVH(SliderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
