/*
 * Shows a swipeable full-screen gallery of pictures. The picture list arrives as a JSON string in
 * an intent extra, and Gson turns it into a list of PicUrlVo using PicUrlListTypeToken. The
 * activity builds the image display options and the shared ImageLoader that PicPagerAdapter reads
 * for each page, then it opens the pager at the requested index. The current page is saved on
 * rotation and restored in place of the intent's index.
 */
package com.beltebex.halo.activities.pic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.beltebex.halo.R;
import com.beltebex.halo.model.picture.BaiduPictureJsonVo.PicUrlVo;

import java.lang.reflect.Type;
import java.util.List;

public class ImagePagerActivity extends Activity {

	DisplayImageOptions displayOptions;
	ViewPager pager;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private List<PicUrlVo> pictures;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pager);

		Bundle bundle = getIntent().getExtras();
		// Gson returns null for a null JSON string, so a missing extra leaves pictures null, and
		// the adapter then reports zero pages.
		String imagesUrlString = bundle.getString("com.nostra13.example.universalimageloader.IMAGES");
		Type type = new PicUrlListTypeToken(this).getType();
		Gson gson = new Gson();
		pictures = gson.fromJson(imagesUrlString, type);
		// This defaults to page 0 when the intent gives no index; a saved state, when present,
		// wins over the intent value.
		int pagerPosition = bundle.getInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt("STATE_POSITION");
		}

		// These options are read by PicPagerAdapter.loadImage for every page, so they must be
		// built before the adapter starts loading. They show ic_empty for an empty URI and
		// ic_error on failure, cache to disc, and fade images in over 300 ms.
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading().cacheOnDisc()
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300)).build();

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new PicPagerAdapter(this, pictures));
		pager.setCurrentItem(pagerPosition);

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// This stores the page under the same key that onCreate reads back, so the pager reopens
		// on the page the user was viewing.
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}

}
