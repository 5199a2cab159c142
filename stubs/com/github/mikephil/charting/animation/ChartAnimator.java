// Stand-in for MPAndroidChart's ChartAnimator: the app starts no animation, so the chart always draws in full.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}
