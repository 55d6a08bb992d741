/*
 * Callback set for a pager: start, finish, scroll state, scroll offset and page selection.
 */
package pager;

public interface PageListener {

    void onStart();

    void onFinish();

    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
