/*
 * Flattens the four time-of-day image arrays into one list, in morning, noon, evening, night
 * order.
 */
package com.beltebex.halo.config;

import java.util.ArrayList;

class TopImageList extends ArrayList<Integer>{
	TopImageList(){
		// Runs while TopImages is still initializing, so the arrays must stay declared above
		// imageList there.
		for(int img:TopImages.morningImages){
			this.add(img);
		}
		
		for(int img:TopImages.noonImages){
			this.add(img);
		}

		for(int img:TopImages.eveningImages){
			this.add(img);
		}
		
		for(int img:TopImages.nightImages){
			this.add(img);
		}
	}
}
