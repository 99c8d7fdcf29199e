/*
 * Holds the header image drawables grouped by time of day and picks one by the current hour.
 */
package com.beltebex.halo.config;

import com.beltebex.halo.R;
import com.beltebex.halo.util.HaloUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopImages {
	public static final Map<String,Integer> resourceCache=new HashMap<String,Integer>();
	
	public static final int[] morningImages={R.drawable.top_img_morning_01,R.drawable.top_img_morning_02};

	public static final int[] noonImages={R.drawable.top_img_noon_01,R.drawable.top_img_noon_02};
	
	public static final int[] eveningImages={R.drawable.top_img_evening_01,R.drawable.top_img_evening_02};
	
	public static final int[] nightImages={R.drawable.top_img_night_01,R.drawable.top_img_night_02};
	
	// 所有图片的清单
	public static List<Integer> imageList=new TopImageList();
	
	// 按当前小时所在的时段随机取一张图
	public static int randomTopImage(){
		// The index is drawn from the evening array's length and used for all four arrays, so each
		// array must have at least that many images.
		int SIZE=eveningImages.length;
		int random=HaloUtils.randomInt(SIZE);
		// Out-of-range values are clamped to the first image.
		if(random>=SIZE){
			random=0;
		}
		System.out.println("random=====>"+random);
		int currentHour=HaloUtils.currentHour();
		
		// Hour 12 counts as morning and hour 13 as noon; 17 to 19 is evening, and 20 through 5 is
		// night.
		if(currentHour>=6&&currentHour<=12){
			return morningImages[random];
		}else if(currentHour>12&&currentHour<17){
			return noonImages[random];
		}else if(currentHour>=17&&currentHour<=19){
			return eveningImages[random];
		}else if((currentHour>19&&currentHour<=23)||(currentHour>=0&&currentHour<6)){
			return nightImages[random];
		}
		// Reached only for an hour outside 0 to 23; the caller then gets resource id 0.
		return 0;
	}
}
