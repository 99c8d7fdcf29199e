/*
 * Moves a view from its place up by height along Y, with X unchanged, with timing shaped by
 * BounceInterpolator.
 */
package com.bralavo.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.bralavo.trial.BounceInterpolator;

public class FloorBounceAnimation extends TranslateAnimation 
{
	public FloorBounceAnimation(float height)
	{
		this(height, TranslateAnimation.ABSOLUTE);
	}
	public FloorBounceAnimation(float height, int type)
	{
		// type sets how -height is read for the end Y only; it is absolute pixels by default.
		super(Animation.ABSOLUTE,0,Animation.ABSOLUTE,0,Animation.ABSOLUTE,0,type,-height);
		setInterpolator(new BounceInterpolator());
	}
}
