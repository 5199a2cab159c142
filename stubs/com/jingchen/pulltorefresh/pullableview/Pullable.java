// Stand-in for the pull-to-refresh library's Pullable: whether the child is at its top or bottom.
package com.jingchen.pulltorefresh.pullableview;

public interface Pullable {

    boolean canPullDown();

    boolean canPullUp();
}
