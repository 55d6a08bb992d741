/*
 * Exercises small helper classes through real views under Robolectric: the title bar on
 * IntroductionActivity, row click listeners for BRVAH and easyadapter rows, the MagicIndicator
 * helpers, StringValue equality and SparseIntArrayProvider. Callbacks append strings to the events
 * list, and each test compares that list with the expected sequence. JUnit makes a new instance
 * for each test, so events starts empty each time.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import adapters.ItemClickListener;
import adapters.ItemLongClickListener;
import adapters.MultiItemClickListener;
import adapters.MultiItemLongClickListener;
import adapters.SparseIntArrayProvider;
import app.indicator.helper.NavigatorPositionTracker;
import app.indicator.helper.PageChangeForwarder;
import app.indicator.helper.PositionHelper;
import flc.ast.activity.IntroductionActivity;
import flc.ast.view.TitleView;
import jyfxx.sxbh.mksc.R;
import model.StringValue;

/** Job 14: the title bar through a real screen, and the row-click, indicator and value helpers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {

    /**
     * Callback log; each entry names the callback and its arguments.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Shows the adapter in a vertical list inside a new activity and idles so the rows are laid
     * out before holders are looked up.
     */
    private RecyclerView showList(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static TitleView titleOf(Activity activity) {
        return activity.getWindow().getDecorView().findViewWithTag("TitleView");
    }

    /**
     * The back button must finish with RESULT_CANCELED; the end button must finish with RESULT_OK
     * and return the content trimmed, "  hello  " becoming "hello".
     */
    @Test
    public void titleBarBackFinishesAndEndRunsOnClickEnd() {
        Intent intent = new Intent().putExtra("content", "  hello  ");
        IntroductionActivity back = Robolectric.buildActivity(IntroductionActivity.class, intent).setup().get();
        TitleView title = titleOf(back);
        assertEquals(back.getString(R.string.introduction), title.title.getText().toString());
        assertEquals(back.getString(R.string.save), title.end.getText().toString());
        // An exact 400 px width with an unspecified height is what a scrolling parent passes.
        title.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue("under a scrolling parent the bar still wraps its content", title.getMeasuredHeight() > 0);
        title.back.performClick();
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(back).getResultCode());

        IntroductionActivity end = Robolectric.buildActivity(IntroductionActivity.class, intent).setup().get();
        titleOf(end).end.performClick();
        ShadowActivity shadow = Shadows.shadowOf(end);
        assertTrue(end.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("hello", shadow.getResultIntent().getStringExtra("content"));
    }

    /**
     * The BRVAH row listeners must pass the provider the item and its data index, not the adapter
     * position that includes the header.
     */
    @Test
    public void brvahRowClicksReachTheProviderWithDataPosition() {
        BaseProviderMultiAdapter<String> adapter = new BaseProviderMultiAdapter<String>(new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            protected int getItemType(@NonNull List<? extends String> data, int position) {
                return 1;
            }
        };
        BaseItemProvider<String> provider = new BaseItemProvider<String>() {
            public int getItemViewType() { return 1; }
            public int getLayoutId() { return android.R.layout.simple_list_item_1; }
            public void convert(BaseViewHolder helper, String item) { }
            public void onClick(BaseViewHolder h, View v, String item, int i) { events.add("click " + item + i); }
            public boolean onLongClick(BaseViewHolder h, View v, String item, int i) { events.add("long " + item + i); return true; }
            public void onChildClick(BaseViewHolder h, View v, String item, int i) { events.add("child " + item + i); }
            public boolean onChildLongClick(BaseViewHolder h, View v, String item, int i) { events.add("childLong " + item + i); return false; }
        };
        adapter.addItemProvider(provider);
        // One header row: binding position 2 is data index 1.
        RecyclerView list = showList(adapter);
        adapter.addHeaderView(new TextView(list.getContext()));
        ShadowLooper.idleMainLooper();
        BaseViewHolder holder = (BaseViewHolder) list.findViewHolderForAdapterPosition(2);
        View row = holder.itemView;

        // The Multi listeners reach onClick and onLongClick; the plain ones reach onChildClick and
        // onChildLongClick.
        row.setOnClickListener(new MultiItemClickListener(holder, adapter));
        row.setOnLongClickListener(new MultiItemLongClickListener(holder, adapter));
        row.performClick();
        assertTrue(row.performLongClick());
        row.setOnClickListener(new ItemClickListener(holder, adapter, provider));
        row.setOnLongClickListener(new ItemLongClickListener(holder, adapter, provider));
        row.performClick();
        // onChildLongClick returns false, so the long-press is reported as not consumed.
        assertFalse(row.performLongClick());
        assertEquals(Arrays.asList("click b1", "long b1", "child b1", "childLong b1"), events);

        // A removed row's holder has no position until the next layout: its click is dropped.
        adapter.removeAt(1);
        row.performClick();
        assertEquals(4, events.size());
    }

    /**
     * The easyadapter listeners pass the holder's position 1 to the adapter's listener.
     */
    @Test
    public void easyAdapterRowClicksReachItsListener() {
        MultiItemTypeAdapter<String> adapter = new MultiItemTypeAdapter<String>(Arrays.asList("a", "b")) {
            @NonNull
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(new TextView(parent.getContext()));
            }

            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(position == 0 ? "a" : "b");
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) { events.add("click" + position); }
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) { events.add("long" + position); return true; }
        });
        RecyclerView list = showList(adapter);
        ViewHolder holder = (ViewHolder) list.findViewHolderForAdapterPosition(1);
        holder.itemView.setOnClickListener(new MultiItemClickListener(adapter, holder));
        holder.itemView.setOnLongClickListener(new MultiItemLongClickListener(adapter, holder));
        holder.itemView.performClick();
        assertTrue(holder.itemView.performLongClick());
        assertEquals(Arrays.asList("click1", "long1"), events);
    }

    /**
     * A CommonNavigator that can also be held by NavigatorPositionTracker as its navigator.
     */
    static class Navigator extends CommonNavigator implements NavigatorPositionTracker.NavigatorHost {
        Navigator(Context context) {
            super(context);
        }
    }

    /**
     * A title view that logs every selection and scroll callback with its index.
     */
    class Title extends TextView implements IPagerTitleView {
        Title(Context context) {
            super(context);
        }

        public void onSelected(int index, int totalCount) { events.add("selected" + index + "/" + totalCount); }
        public void onDeselected(int index, int totalCount) { events.add("deselected" + index); }
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { events.add("leave" + index + " " + leavePercent); }
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { events.add("enter" + index + " " + enterPercent); }
    }

    /**
     * Checks that PageChangeForwarder passes pager events to the navigator, that
     * NavigatorPositionTracker selects titles and scrolls to them, and that PositionHelper extends
     * positions past the list.
     */
    @Test
    public void indicatorHelpersForwardTrackAndScroll() {
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        // PageChangeForwarder: nothing before a navigator is set, then every pager event.
        MagicIndicator indicator = new MagicIndicator(context);
        PageChangeForwarder forwarder = new PageChangeForwarder(indicator);
        // Sent before any navigator is set, so it must not be logged.
        forwarder.onPageSelected(9);
        indicator.setNavigator(new IPagerNavigator() {
            public void onPageScrolled(int position, float offset, int pixels) { events.add("scrolled" + position + " " + offset + " " + pixels); }
            public void onPageSelected(int position) { events.add("page" + position); }
            public void onPageScrollStateChanged(int state) { events.add("state" + state); }
        });
        forwarder.onPageScrollStateChanged(1);
        forwarder.onPageScrolled(2, 0.5f, 40);
        forwarder.onPageSelected(3);
        assertEquals(Arrays.asList("state1", "scrolled2 0.5 40", "page3"), events);
        events.clear();

        // NavigatorPositionTracker: three 80 px titles in a 100 px navigator.
        Navigator navigator = new Navigator(context);
        for (int i = 0; i < 3; i++) {
            // Three 80 px titles give 240 px of content in a 100 px navigator.
            navigator.getTitleContainer().addView(new Title(context), new LinearLayout.LayoutParams(80, 40));
        }
        // Without touch following and smooth scrolling, the scroll position changes at once.
        navigator.setFollowTouch(false);
        navigator.setSmoothScroll(false);
        navigator.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        navigator.layout(0, 0, 100, 40);
        NavigatorPositionTracker tracker = new NavigatorPositionTracker();
        tracker.navigator = navigator;
        tracker.reset(3);
        tracker.onSelected(2);
        // 140 is 240 minus 100, the furthest scroll.
        assertEquals(140, navigator.mScrollView.getScrollX());
        // Index 7 is past the three titles and logs nothing.
        tracker.onSelected(7);
        tracker.onSelected(0);
        assertEquals(0, navigator.mScrollView.getScrollX());
        navigator.setEnablePivotScroll(true);
        tracker.onSelected(1);
        // Pivot scrolling centres title 1: its centre at 80 + 40 = 120 minus half the 100 px width
        // gives 70.
        assertEquals(70, navigator.mScrollView.getScrollX());
        tracker.onDeselected(1);
        assertFalse(tracker.mSelectedMap.get(0, true));
        assertTrue(tracker.mSelectedMap.get(1));

        // Only the current page gets leave calls unless forced; a neighbour enters.
        tracker.currentIndex = 1;
        tracker.onPageLeaving(1, 0.25f, true, false);
        tracker.onPageLeaving(0, 0.5f, true, false);
        tracker.onPageEntering(2, 0.25f, true, false);
        // The stored offset for page 1 is 1 - 0.25 = 0.75.
        assertEquals(0.75f, tracker.mOffsetMap.get(1), 0f);
        assertEquals(Arrays.asList("selected2/3", "selected0/3", "selected1/3", "deselected1", "leave1 0.25", "enter2 0.25"), events);

        // PositionHelper: inside the list as is, outside shifted by whole item widths.
        List<PositionData> data = navigator.mPositionDataList;
        // An index inside the list returns that element itself.
        assertEquals(data.get(1), PositionHelper.extrapolatePosition(data, 1));
        // Index -1 is one 80 px width before item 0.
        assertEquals(-80, PositionHelper.extrapolatePosition(data, -1).mLeft);
        PositionData past = PositionHelper.extrapolatePosition(data, 4);
        // Index 4 is four widths from item 0: left 320, content right 320 + 80 = 400, bottom the
        // 40 px height.
        assertEquals(320, past.mLeft);
        assertEquals(400, past.mContentRight);
        assertEquals(40, past.mBottom);
    }

    private static StringValue value(String text) {
        return new StringValue() {
            public String getValue() { return text; }
        };
    }

    /**
     * StringValue equality follows getValue(), not identity; it never equals a plain String, and
     * equal values collapse in a HashSet. Each invoke() of SparseIntArrayProvider.INSTANCE must
     * return a new, empty array.
     */
    @Test
    public void stringValueEqualsByValueAndSparseArraysAreFresh() {
        assertEquals(value("晴"), value(new String("晴")));
        assertNotEquals(value("晴"), value("雨"));
        assertNotEquals(value("晴"), "晴");
        assertEquals(2, new HashSet<>(Arrays.asList(value("多云"), value(new String("多云")), value("晴"))).size());

        SparseIntArray first = (SparseIntArray) SparseIntArrayProvider.INSTANCE.invoke();
        first.put(1, 2);
        SparseIntArray second = (SparseIntArray) SparseIntArrayProvider.INSTANCE.invoke();
        assertNotSame(first, second);
        assertEquals(0, second.size());
    }
}
