/*
 * A ViewGroup that puts an optional control view at a centre point and fans the other children out
 * to offsets stored in childBounds. A subclass fills childBounds during measurement and fixes
 * centerX and centerY through measureAndPlace. Expanding or collapsing gives each item an
 * animation from the animation factory, staggered by its remapped index. When the last item's
 * animation ends, toggle() is posted: it flips expanded, clears the animations and relays out, so
 * onLayout puts children at their real positions. Tapping an item grows it while the others shrink
 * and fade, then toggles. The animating flag blocks a new transition until toggle clears it.
 */
package com.bralavo.trial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import com.bralavo.interfaces.ActionInterfaces;
import com.bralavo.widget.action.ActionPathMenu;
import com.bralavo.widget.action.ActionPathMenu$AnimationFactory;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ActionPathLayout extends ViewGroup {
    /**
     * Interpolators are shared as statics by all instances and by the default animation factory.
     */
    static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1.5f);
    static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    /**
     * Padding that subclasses add around the children's combined bounds.
     */
    static final int padding = DisplayUtils.dpToPx(4);
    /**
     * Entry i describes child i: the offset of its centre from the centre point and its measured
     * size. onLayout uses the entries only when the array length equals the child count.
     */
    ChildBounds[] childBounds;
    ActionPathMenu$AnimationFactory animationFactory;
    /**
     * The centre point in this view's coordinates, set by measureAndPlace.
     */
    int centerX;
    int centerY;
    /*
     * Index of the control view that toggles the expanded state, or -1 when there is none.
     */
    int clickedIndex = -1;
    /**
     * Id of the view inside the control whose indicator rotates when the menu collapses after an
     * item tap.
     */
    int clickedViewId = -1;
    /**
     * Flipped only in toggle, after an animation pass. Animations read it before the flip to
     * choose a direction.
     */
    boolean expanded;
    private final Action layoutGuard = BralaVoCore.getService();

    /**
     * Set while an expand, collapse or click animation is running.
     */
    AtomicBoolean animating = new AtomicBoolean(false);
    /**
     * The tapped item's grow animation uses expandDuration, which setAnimationDuration keeps at
     * 1.33 times animationDuration.
     */
    int expandDuration = 400;
    int animationDuration = 300;

    public ActionPathLayout(Context context) {
        super(context);
        // Needed so getChildDrawingOrder is consulted and the control view can be drawn on top.
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * Spreads start times over childCount * staggerFactor * animationDuration and bends the linear
     * start point through the interpolator. For example, with 5 items, factor 0.1 and duration
     * 300: itemDuration is 30 and totalDelay is 150. Remapped index 2 starts at 60, 60/150 is 0.4,
     * AccelerateInterpolator gives 0.16, and the delay is 24 ms.
     */
    private long computeStaggerDelay(final int index, float staggerFactor, Interpolator interpolator) {
        // The control view is not staggered, so it is left out of the count.
        final int childCount = clickedIndex < 0 ? getChildCount() : getChildCount() - 1;
        final float itemDuration = staggerFactor * (float) animationDuration;
        final float totalDelay = childCount * itemDuration;
        final long itemStartPoint = (long) (remapIndex(index) * itemDuration);
        final long delayedEffectStartTime = (long) (totalDelay * interpolator.getInterpolation(
                itemStartPoint / totalDelay));
        return delayedEffectStartTime;
    }

    private Animation createClickedAnimation(final int index, long duration, boolean clicked) {
        return getAnimationFactory().newItemClickedAnimation(index, clicked, duration);
    }

    /**
     * The tapped child grows over expandDuration while every other non-control child shrinks over
     * animationDuration. Each one is hidden when its animation ends. Only the tapped child's end
     * posts toggle, so the menu collapses after the longer animation. The control's indicator is
     * rotated back from 45 to 0 degrees.
     */
    private void animateOthersAway(View view) {
        final int childCount = getChildCount();
        for(int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if(i != clickedIndex) {
                final boolean clicked = child == view;
                final Animation sa = createClickedAnimation(i,
                        clicked ? expandDuration : animationDuration, clicked);
                final int index = i;
                sa.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        final View child = getChildAt(index);
                        if(child != null) {
                            child.setVisibility(View.INVISIBLE);
                        }
                        if(clicked) {
                            // Posting runs toggle on a later pass of the message loop instead of
                            // inside the animation callback.
                            postDelayed(new java.lang.Runnable() {
                                @Override
                                public void run() {
                                    toggle();
                                }
                            }, 0);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // setAnimation attaches an animation without starting it, and the invalidate below
                // triggers the draw that runs them all together.
                child.clearAnimation();
                child.setAnimation(sa);
            }
        }
        invalidate();
        View v = findViewById(clickedViewId);
        if(v != null) {
            final Animation ca = createIndicatorAnimation(true);
            v.startAnimation(ca);
        }
    }

    /**
     * The direction comes from expanded before toggle flips it. keepVisible and lastItem are
     * captured now, so the end callback hides collapsing items, and only the item last in stagger
     * order posts toggle.
     */
    private void animateItem(final int index) {
        if(index != clickedIndex) {
            final Animation itemAnim;
            if(expanded) {
                itemAnim = createCollapseAnimation(index);
            } else {
                itemAnim = createExpandAnimation(index);
            }
            final boolean lastItem = isLastItem(index);
            final boolean keepVisible = !expanded;

            itemAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(!keepVisible) {
                        final View child = getChildAt(index);
                        if(child != null) {
                            child.setVisibility(View.INVISIBLE);
                        }
                    }
                    if(lastItem) {
                        postDelayed(new java.lang.Runnable() {
                            @Override
                            public void run() {
                                toggle();
                            }
                        }, 0);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            View child = getChildAt(index);
            child.clearAnimation();
            // A previous collapse left the child invisible, so it is shown at full alpha before
            // expanding.
            if(!expanded) {
                child.setVisibility(View.VISIBLE);
                if(ViewCompat.isHoneycombOrLater()) {
                    ViewCompat.setAlpha(child, 1f);
                }
            }
            child.setAnimation(itemAnim);
        }
    }

    private Animation createCollapseAnimation(final int index) {
        final ChildBounds expandBounds = childBounds[index];
        final View child = getChildAt(index);
        // The target is the child centred on the centre point. The deltas are measured from its
        // current expanded layout, so they roughly undo its offset.
        final int endLeft = centerX - expandBounds.width / 2;
        final int endTop = centerY - expandBounds.height / 2;
        final int expandFromDX = 0;
        final int expandFromDY = 0;
        final int expandToXDelta = endLeft - child.getLeft();
        final int expandToYDelta = endTop - child.getTop();
        return getAnimationFactory().newCollapseAnimation(index, expandFromDX,
                expandToXDelta, expandFromDY, expandToYDelta, animationDuration);
    }

    private Animation createExpandAnimation(final int index) {
        final ChildBounds expandBounds = childBounds[index];
        final View child = getChildAt(index);
        // The child currently sits at the centre, so the delta is about its offset. For example,
        // centerX 200, offsetX 100 and width 40 give endLeft 280, and a child at left 180 moves
        // 100.
        final int endLeft = centerX + expandBounds.offsetX - (expandBounds.width / 2);
        final int endTop = centerY + expandBounds.offsetY - (expandBounds.height / 2);
        final int expandFromDX = 0;
        final int expandFromDY = 0;
        final int expandToXDelta = endLeft - child.getLeft();
        final int expandToYDelta = endTop - child.getTop();
        return getAnimationFactory().newExpandAnimation(index, expandFromDX,
                expandToXDelta, expandFromDY, expandToYDelta, animationDuration);
    }

    private ActionPathMenu$AnimationFactory createDefaultAnimationFactory() {
        return new ActionPathMenu$AnimationFactory() {
            @Override
            public Animation newCollapseAnimation(int index,
                                                  int expandFromDX, int expandToXDelta, int expandFromDY, int expandToYDelta,
                                                  long duration) {
                final AnimationSet as = new AnimationSet(false);
                as.setFillAfter(true);
                // Collapse takes two phases: first a spin in place from 0 to 360 degrees, then a
                // move to the centre while spinning from 360 to 1080 degrees with acceleration.
                // Both phases split the animationDuration field, and the duration argument is not
                // used. fillAfter holds the end state until toggle clears it.
                long halfTime = animationDuration / 2;
                final float rotationSpan = 360;
                final Animation fadeOverAndSpin = new RotateAnimation(0.0f, rotationSpan,
                                Animation.RELATIVE_TO_SELF,
                                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                final long startDelay = computeStaggerDelay(index, 0.1f, accelerateInterpolator);
                fadeOverAndSpin.setStartOffset(startDelay);
                fadeOverAndSpin.setDuration(halfTime);
                fadeOverAndSpin.setInterpolator(linearInterpolator);
                as.addAnimation(fadeOverAndSpin);

                final float spinAtEnd = rotationSpan * 3;
                final Animation spinToCenter = new PivotRotateAnimation(0, expandToXDelta,
                                0, expandToYDelta,
                                rotationSpan, spinAtEnd);
                spinToCenter.setStartOffset(startDelay + halfTime);
                spinToCenter.setDuration(animationDuration - halfTime);
                spinToCenter.setInterpolator(accelerateInterpolator);
                as.addAnimation(spinToCenter);
                return as;
            }

            @Override
            public Animation newControlIndicatorAnimation(
                    boolean toExpandRatherThanCollapsed,
                    long duration) {

                // Rotates the indicator 0 to 45 degrees when expanding and 45 back to 0 when
                // collapsing, over a fixed 300 ms. fillAfter keeps the final angle shown.
                final float startAngle;
                final float endAngle;
                if (toExpandRatherThanCollapsed) {
                    startAngle = 0.0f;
                    endAngle = 45.0f;
                } else {
                    startAngle = 45.0f;
                    endAngle = 0.0f;
                }

                final Animation alphaMod = new RotateAnimation(
                        startAngle, endAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
                alphaMod.setStartOffset(0);
                alphaMod.setDuration(300);
                alphaMod.setInterpolator(decelerateInterpolator);
                alphaMod.setFillAfter(true);
                return alphaMod;
            }

            @Override
            public Animation newExpandAnimation(int index,
                                                int expandFromDX, int expandToXDelta, int expandFromDY, int expandToYDelta,
                                                long duration) {

                // A single move from the centre to the target while spinning three full turns. The
                // overshoot interpolator carries the item past its target before it settles.
                final float rotationSpan = 360;
                final float spinAtEnd = rotationSpan * 3; // 1080.
                final Animation spinToCenter = new PivotRotateAnimation(expandFromDX, expandToXDelta,
                        expandFromDY, expandToYDelta,
                        0.0f, spinAtEnd);
                spinToCenter.setStartOffset(computeStaggerDelay(index, 0.1f, accelerateInterpolator));
                spinToCenter.setDuration(animationDuration);
                spinToCenter.setInterpolator(overshootInterpolator);
                spinToCenter.setFillAfter(true);
                return spinToCenter;
            }

            @Override
            public Animation newItemClickedAnimation(int index, boolean toExpandRatherThanCollapsed, long duration) {

                // The tapped item scales to 1.5 and the others to 0.5, all about their centres
                // while fading to transparent.
                final float fromScale = 1.0f;
                final float toScale;
                if(toExpandRatherThanCollapsed) {
                    toScale = 1.5f;
                } else {
                    toScale = 0.5f;
                }

                // true makes the set's decelerate interpolator apply to both parts. fillAfter is
                // false because the end listener hides the child anyway.
                final AnimationSet as = new AnimationSet(true);


                final Animation growAndSpin = new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                                Animation.RELATIVE_TO_SELF,
                                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                as.addAnimation(growAndSpin);

                final Animation hideAnim = new AlphaAnimation(1.0f, 0.0f);
                as.addAnimation(hideAnim);

                as.setDuration(duration);
                as.setInterpolator(decelerateInterpolator);
                as.setFillAfter(false);
                return as;
            }


        };
    }

    /**
     * Acts only while animating is set, so a call outside a transition does nothing. The cleared
     * animations had held children at their end positions with fillAfter. The relayout then places
     * them for the flipped state. animating is cleared 5 ms later, so taps in that window are
     * ignored.
     */
    final void toggle() {
        if(animating.get()) {
            final int childCount = getChildCount();
            for(int i = 0; i < childCount; i++) {
                if(i != clickedIndex) {
                    getChildAt(i).clearAnimation();
                }
            }
            expanded = !expanded;
            requestLayout();
            invalidate();
            postDelayed(new java.lang.Runnable() {
                @Override
                public void run() {
                    animating.set(false);
                }
            }, 5);
        }
    }

    /**
     * Maps a child index to its place in stagger order, skipping the control and reversing the
     * order when collapsing. With the control at 0 and items at 1..4: while expanding, index 3
     * maps to 2. While collapsing, index 3 maps to 1 and index 1 maps to 3.
     */
    int remapIndex(final int index) {
        int childCount = clickedIndex < 0 ? getChildCount() : getChildCount() -1;
        int outIndex = index;
        if(clickedIndex >= 0 && index >= clickedIndex) {
            if(index > clickedIndex) {
                outIndex = expanded ? childCount - index :
                        index - 1;
            }
        } else {
            if(expanded) {
                childCount--;
                outIndex = childCount - index;
            }
        }
        return outIndex;
    }

    /**
     * The v* arguments are content bounds relative to the centre, so vl and vt are normally
     * negative. The centre is placed at -vl, -vt so the leftmost and topmost content touch the
     * edges. For example, vl -150 and vr 100 give width 250 and centerX 150.
     */
    void measureAndPlace(int vl, int vt, int vr,  int vb,
                         int widthMeasureSpec, int heightMeasureSpec) {
        final int myWidth = vr - vl;
        final int myHeight = vb - vt;
        final int widthSize = resolveSize(myWidth, widthMeasureSpec);
        final int heightSize = resolveSize(myHeight, heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);

        int leftChopVisual = -vl;
        int topChopVisual = -vt;
        // Children are laid out around the center point; when the resolved size is smaller than
        // the content bounds, shift the center by the cropped amount.

        final int finalLeftChop = leftChopVisual;
        final int finalTopChop = topChopVisual;

        // The centre is pulled in by the cropped amount only when it would fall outside the
        // resolved size. For example, vl -300 and vr 50 give width 350. If that resolves to 200,
        // then 300 > 200 and centerX becomes 300 - 150 = 150.
        final int finalizeLeftChop = finalLeftChop > widthSize ?
                finalLeftChop -
                        (widthSize < myWidth ? myWidth - widthSize : 0)
                : finalLeftChop;
        final int finalizeTopChop = finalTopChop > heightSize ? finalTopChop -
                (heightSize < myHeight ? myHeight - heightSize : 0) : finalTopChop;

        centerX = finalizeLeftChop;
        centerY = finalizeTopChop;
    }

    public void addActionView(final View view, final int resId) {
        addView(view);
        // The control's index is its position right after addView, which is the last index at that
        // moment.
        this.clickedIndex = indexOfChild(view);
        this.clickedViewId = resId;
        View v = view.findViewById(resId);
        final View target = v == null ? view : v;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View this_) {
                // The indicator turns toward expanded or collapsed from the current state. Passing
                // true still collapses an expanded menu, because animateItem picks the direction
                // from the expanded field.
                if(!animating.get()) {
                    final Animation a = createIndicatorAnimation(isExpanded());
                    target.startAnimation(a);
                    setExpanded(true);
                }
            }
        });
        requestLayout();
    }

    public void addActionItem(View view, final ActionInterfaces.Item.ActionItem item) {
        addView(view);
        // A listener is attached only if the item had one when added. The listener is read again
        // at click time and may be null by then.
        if(item.getOnActionListener() != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View this_) {
                    // compareAndSet drops taps that arrive while a transition runs.
                    if (animating.compareAndSet(false, true)) {
                        animateOthersAway(this_);
                        ActionInterfaces.Item.ActionItem.OnActionListener listener = item.getOnActionListener();
                        if (listener != null) {
                            listener.onAction(this_, item);
                        }
                        invalidate();
                    }
                }
            });
        }
    }

    public void setExpanded(boolean expanded) {
        applyExpanded(expanded, false);
    }

    public void applyExpanded(boolean expanded, boolean forceWithoutAnimation) {
        // Forcing skips the busy check, and the following set makes sure toggle will act.
        // Collapsing through this path calls toggle straight away, with no animation.
        if (forceWithoutAnimation || animating.compareAndSet(false, true)) {
            animating.set(true);
            final int count = getChildCount();
            if(expanded)  {
                for(int i = 0; i < count; i++) {
                    if(i != clickedIndex) {
                        animateItem(i);
                    }
                }
                invalidate();
            } else {
                toggle();
            }
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public ViewGroup asViewGroup() {
        return this;
    }

    Animation createIndicatorAnimation(boolean toCollapse) {
        // The flag is negated, so true gives the collapse rotation, 45 back to 0 degrees in the
        // default factory.
        Animation a = getAnimationFactory().newControlIndicatorAnimation(!toCollapse, animationDuration);
        return a;
    }

    boolean isLastItem(int index) {
        // True for the item ranked last in stagger order, which starts last and posts toggle when
        // its animation ends.
        int lastIndex = remapIndex(index);
        final int childCount = clickedIndex < 0 ? getChildCount() : getChildCount() - 1;
        final int jtIndex = childCount - 1;
        boolean isFirstIndex = lastIndex == jtIndex;
        return isFirstIndex;
    }

    ActionPathMenu$AnimationFactory getAnimationFactory() {
        if(animationFactory == null) {
            animationFactory = createDefaultAnimationFactory();
        }
        return animationFactory;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // With a control view, it is moved to the last drawing slot so it draws on top, and slots
        // from its index onward shift up by one. For example, with 4 children and the control at
        // 1, the order is 0, 2, 3, 1.
        if(clickedIndex < 0) {
            return super.getChildDrawingOrder(childCount, i);
        } else {
            if(i == childCount - 1) {
                return clickedIndex;
            } else if(i >= clickedIndex) {
                return i + 1;
            }
        }
        return i;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A length mismatch means children changed since the last measure, so layout waits for a
        // fresh measure.
        if(childBounds != null && childBounds.length == getChildCount()) {
            layoutGuard.run();

            final int count = childBounds.length;
            for (int i = 0; i < count; i++) {
                final ChildBounds childBound = childBounds[i];
                final int cx;
                final int cy;
                if (i == clickedIndex) {
                    cx = centerX;
                    cy = centerY;
                } else {

                    // Collapsed items stack on the centre point, and expanded items sit at their
                    // stored offsets.
                    final int cox = expanded ? childBound.offsetX : 0;
                    final int coy = expanded ? childBound.offsetY : 0;
                    cx = centerX + cox;
                    cy = centerY + coy;
                }
                final int childLeft = cx - childBound.width / 2;
                final int childTop = cy - childBound.height / 2;
                final int childRight = childLeft + childBound.width;
                final int childBottom = childTop + childBound.height;
                View child = getChildAt(i);
                child.layout(childLeft, childTop, childRight, childBottom);
            }
        }
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
        // For example, 300 gives an expandDuration of 399.
        this.expandDuration = (int) ((float) animationDuration * 1.33f);
    }

    public void setAnimationFactory(ActionPathMenu$AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    static class ChildBounds {
        int offsetX;
        int offsetY;
        int width;
        int height;
    }


}
