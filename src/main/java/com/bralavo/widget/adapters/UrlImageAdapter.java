package com.bralavo.widget.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Adapter;

import org.apache.http.params.HttpParams;

/**
 * Adapter whose items show images downloaded from URLs.
 */
public interface UrlImageAdapter extends Adapter {
	
	/**
	 * <br/>
	 * request.download( url ) // without a selector
	 * <br/>
	 * request.download( url, selector ) // only used when multiple locations per adapter position exist
	 * <br/>
	 * @param position position in the adapter we're on
	 * @param view the view at the position
	 * @param request the request item to download
	 */
	void downloadUrlImages( int position, View view, Request request );
	
	/**
	 * The selector tells which of several images at one position a callback refers to. It only
	 * matters when a position downloads more than one URL.
	 */
	void onWaitingForImage( int position, View view, String requestUrl, int selector );
	
	void onImageReady( int position, View view, String requestUrl, int selector, Bitmap bitmap );
	
	/**
	 * e is the exception that stopped the image for requestUrl and selector.
	 */
	void onImageFail( int position, View view, String requestUrl, int selector, Exception e );
	
	/**
	 * Interface that details download requests.
	 * <br/>
	 * request.download( url ) // without a selector
	 * <br/>
	 * request.download( url, index ) // only used when multiple locations per adapter position exist
	 * <br/>
	 * 
	 */
	public static interface Request {
		void download( String requestUrl );
		/**
		 * Use this form only when a position has more than one image, with index telling them
		 * apart.
		 */
		void download( String requestUrl, int index );
		
		/**
		 * HTTP parameters for the download of this request.
		 */
		void setHttpParams( HttpParams params );
	}
}
