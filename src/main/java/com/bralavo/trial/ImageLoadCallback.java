/*
 * Passes image-loading events for a gallery to the gallery's UrlImageAdapter, as a start, a
 * success or a failure, then invalidates the gallery so the item is redrawn. An event is dropped
 * when the container is null, the gallery has no wrapper adapter, or the wrapped adapter is not a
 * UrlImageAdapter.
 */
package com.bralavo.trial;

import android.graphics.Bitmap;
import android.view.View;

import com.bralavo.widget.adapters.UrlImageAdapter;

class ImageLoadCallback implements ImageCallback {
		final ReflectionGallery gallery;

		ImageLoadCallback(ReflectionGallery reflectionGallery) {
			gallery = reflectionGallery;
		}

		@Override
		public void onStart(int index, View container, String url, int depth) {
			// Only forward to the adapter while it is an image adapter.
			if (container != null && gallery.wrapperAdapter != null
					&& gallery.wrapperAdapter.isImageAdapter()) {
				// The isImageAdapter check just above is what makes this cast hold.
				UrlImageAdapter imageAdapter = (UrlImageAdapter) gallery.wrapperAdapter
						.getAdapter();
				if (imageAdapter != null) {
					imageAdapter.onWaitingForImage(index, container, url, depth);
					gallery.invalidate();
				}
			}
		}

		@Override
		public void onSuccess(int index, View container, String url,
				int depth, Bitmap result) {

			// The same guards as in onStart apply, and here the loaded bitmap is handed over.
			if (container != null && gallery.wrapperAdapter != null
					&& gallery.wrapperAdapter.isImageAdapter()) {
				UrlImageAdapter imageAdapter = (UrlImageAdapter) gallery.wrapperAdapter
						.getAdapter();
				if (imageAdapter != null) {
					imageAdapter.onImageReady(index, container, url, depth,
							result);
					gallery.invalidate();
				}
			}
		}

		@Override
		public void onError(int index, View container, String url, int depth,
				Exception error) {

			// The same guards apply again, and the load error goes to the adapter's failure hook.
			if (container != null && gallery.wrapperAdapter != null
					&& gallery.wrapperAdapter.isImageAdapter()) {
				UrlImageAdapter imageAdapter = (UrlImageAdapter) gallery.wrapperAdapter
						.getAdapter();
				if (imageAdapter != null) {
					imageAdapter
							.onImageFail(index, container, url, depth, error);
					gallery.invalidate();
				}
			}
		}
	}
