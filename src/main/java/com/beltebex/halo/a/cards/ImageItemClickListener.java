/*
 * Opens the image pager when an image in a grid or list is tapped, handing over the whole image
 * list and the tapped index. Gson turns the list into one JSON string so the intent can carry it
 * as a single string extra, and the host adapter's activity starts the pager.
 */
package com.beltebex.halo.a.cards;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.beltebex.halo.activities.pic.ImagePagerActivity;

import java.util.List;

/**
 * Listener for image item click
 * 
 */
class ImageItemClickListener implements AdapterView.OnItemClickListener {

	private final List images;

	final ResultAdapter host;

	ImageItemClickListener(final ResultAdapter host, final List images) {
		this.host = host;
		this.images = images;
	}

	private void openImagePager(int position) {
		Gson gson = new Gson();
		String json = gson.toJson(images);
		Intent intent = new Intent(host.activity, ImagePagerActivity.class);
		intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", json);
		intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position);
		host.activity.startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter position becomes the pager's starting index.
		openImagePager(position);
	}
}
