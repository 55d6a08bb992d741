/*
 * Relays each ViewPager page-change event, with its arguments unchanged, to the navigator the
 * MagicIndicator holds at that moment. The navigator is fetched again on every event, so replacing
 * it on the indicator takes effect from the next event, and events that arrive while it is null
 * are dropped rather than kept.
 */
package app.indicator.helper;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public final class PageChangeForwarder implements ViewPager.OnPageChangeListener {
    public final MagicIndicator indicator;

    @Override
    public void onPageScrollStateChanged(int state) {
        IPagerNavigator listener = this.indicator.getNavigator();
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        IPagerNavigator listener = this.indicator.getNavigator();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

    }

    @Override
    public void onPageSelected(int position) {
        IPagerNavigator listener = this.indicator.getNavigator();
        if (listener != null) {
            listener.onPageSelected(position);
        }

    }

    public PageChangeForwarder(MagicIndicator indicator) {
        this.indicator = indicator;
    }
}
