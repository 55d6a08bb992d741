/*
 * Robolectric tests that drive the topic tab of HomeActivity, the topic list, both details screens
 * and the publish screen end to end. Each test starts ResServer and resets the app singletons.
 * Most tests then call openFeed, which waits until the feed holds a given row count and the tag
 * grid has entries. Own topics go into the topic DAO before the feed opens and are expected ahead
 * of the server rows. Screens a click starts are taken from the home ShadowActivity's
 * started-intent queue and built from that intent. Pull gestures are synthetic touch sequences on
 * the list's parent, and loadFinished advances the looper until the SmartRefreshLayout is idle
 * again.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.data.dao.AppDatabaseHolder;
import diary.model.StringRecord;
import flc.ast.activity.MyTopicDetailsActivity;
import flc.ast.activity.PublishActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.TopicDetailsActivity;
import flc.ast.activity.TopicListActivity;
import flc.ast.activity.UserActivity;
import flc.ast.adapter.TopicAdapter;
import flc.ast.bean.TopicEntity;
import jyfxx.sxbh.mksc.R;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;
import util.JsonUtil;

/** Jobs 6-9: topic feed, topic list, topic details and publishing, against the stand-in resource server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class TopicJobsTest {

    /**
     * Set by openFeed. publishedTopicShowsInFeed keeps the controller so it can pause and resume
     * the same home instance, which brings a newly saved topic into the feed.
     */
    private HomeActivity home;
    private ActivityController<HomeActivity> homeController;

    /**
     * The server is started before TestApp.fresh clears the database holder, so every test begins
     * with an empty topic table.
     */
    @Before
    public void setUp() throws Exception {
        ResServer.start();
        TestApp.fresh();
    }

    /** Home activity with the Topic tab shown; returns the topic list once the server rows are in. */
    private RecyclerView openFeed(int serverRows) {
        // setup() runs the activity through create, start and resume, so the layout exists before
        // the tab is clicked.
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        home.findViewById(R.id.llTopic).performClick();
        RecyclerView feed = home.findViewById(R.id.rvTopic);
        RecyclerView tags = home.findViewById(R.id.rvDiscussion);
        // serverRows counts every feed row, own topics included. With one own topic from today,
        // openFeed(11) means 1 own row plus 10 server rows. The tag grid is waited on too because
        // several tests click it or count it.
        Wait.until(() -> feed.getAdapter().getItemCount() == serverRows && tags.getAdapter().getItemCount() > 0);
        return feed;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this only
     * works for rows on screen; the 2000dp-tall configuration keeps the tested rows visible.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The user scrolls to the end of the list and drags it further up; SmartRefreshLayout calls its load-more listener. */
    private static void pullUp(RecyclerView rows) {
        // Starts 100 px above the bottom of the refresh layout and moves 20 steps of 30 px up, a
        // 600 px upward drag past the last row.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        drag(rows, ((View) rows.getParent()).getHeight() - 100, -30);
    }

    /** The user drags the top of the list down; SmartRefreshLayout calls its refresh listener. */
    private static void pullDown(RecyclerView rows) {
        // Starts 100 px below the top and drags 600 px down from the first row.
        rows.scrollToPosition(0);
        drag(rows, 100, 30);
    }

    private static void drag(RecyclerView rows, float y, int step) {
        // Runs pending main-thread work, such as the scroll queued just before, so the touches hit
        // the settled layout.
        ShadowLooper.idleMainLooper();
        // Events go to the parent refresh layout rather than the list, since the layout is what
        // turns the over-scroll into a refresh or a load.
        View layout = (View) rows.getParent();
        float x = layout.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // One DOWN, twenty MOVEs 10 ms apart each shifted by step, and an UP at 300 ms at the
        // final position y + 20 * step.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + 20 * step, 0));
    }

    /** Until the refresh layout has left its refreshing or loading state (it animates back over time). */
    private static void loadFinished(SmartRefreshLayout refresh) {
        // Each check advances the main looper clock by 100 ms so the layout's return animation can
        // progress; one idle alone does not reach None.
        Wait.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return refresh.getState() == RefreshState.None;
        });
    }

    /**
     * picture is an empty list rather than null. details is derived from the title, so
     * topic("mine", t) gives "mine details", which the details test asserts.
     */
    private static TopicEntity topic(String title, long creationTime) {
        TopicEntity entity = new TopicEntity();
        entity.title = title;
        entity.details = title + " details";
        entity.picture = new ArrayList<>();
        entity.creationTime = creationTime;
        return entity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Job 6: today's own topics, then the server's; tag grid, row taps, "+" and "my" open their screens. */
    @Test
    public void feedShowsOwnTopicsThenServerTopicsAndOpensScreens() {
        long now = System.currentTimeMillis();
        AppDatabaseHolder.getInstance().getTopicDao().insert(topic("today", now));
        // Exactly 24 hours back falls before today, so only "today" counts toward openFeed(11): 1
        // own row plus 10 server rows.
        AppDatabaseHolder.getInstance().getTopicDao().insert(topic("yesterday", now - 24L * 3600 * 1000));
        RecyclerView feed = openFeed(11);
        ShadowActivity shadow = Shadows.shadowOf(home);

        // Row 0 is the own topic and row 1 the first server row, so own topics lead the feed.
        assertEquals("today", rowText(feed, 0, R.id.tvTitle));
        assertEquals("晴天", rowText(feed, 1, R.id.tvActor));
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // intent from the click just before it.
        clickRow(feed, 0);
        assertEquals(MyTopicDetailsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        clickRow(feed, 1);
        assertEquals(TopicDetailsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Taps on the text and picture lists nested inside a server row must also open the server
        // details, not just taps on the row itself.
        RecyclerView texts = feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rvTopicText);
        clickRow(texts, 1);
        assertEquals(TopicDetailsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        RecyclerView pictures = feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rvTopicPicture);
        clickRow(pictures, 0);
        assertEquals(TopicDetailsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        RecyclerView tags = home.findViewById(R.id.rvDiscussion);
        assertEquals(6, tags.getAdapter().getItemCount());
        clickRow(tags, 1);
        Intent byTag = shadow.getNextStartedActivity();
        // The tag row's intent is built into a real TopicListActivity. For the second tag the list
        // must reach 3 rows, and its title is the tag name behind "#".
        TopicListActivity list = Robolectric.buildActivity(TopicListActivity.class, byTag).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvTopicList);
        Wait.until(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("#旅行", text(list, R.id.tv_title));

        home.findViewById(R.id.ivAdd).performClick();
        assertEquals(PublishActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.ivMy).performClick();
        assertEquals(UserActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 7: a keyword search from the feed opens the list; pulling down appends page 2, pulling up the short page 3. */
    @Test
    public void keywordSearchPagesAndAppends() {
        // No own topics here, so the feed has exactly the 10 server rows.
        openFeed(10);
        EditText search = home.findViewById(R.id.etSearch);
        search.setText("心情");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search starts the list only after its lookup answers, so this waits until an intent
        // is queued. peek leaves it there for getNextStartedActivity on the next line.
        Wait.until(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        TopicListActivity list = Robolectric.buildActivity(TopicListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvTopicList);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        // The first page brings 10 rows. The layout is then let settle so the next gesture is not
        // ignored while it is still in a refreshing state.
        Wait.until(() -> rows.getAdapter().getItemCount() == 10);
        loadFinished(refresh);

        // On this screen a pull-down appends the next page instead of replacing rows: 10 becomes
        // 20.
        pullDown(rows);
        Wait.until(() -> rows.getAdapter().getItemCount() == 20);
        loadFinished(refresh);
        // A pull-up adds a shorter third page of 3 rows: 20 becomes 23.
        pullUp(rows);
        Wait.until(() -> rows.getAdapter().getItemCount() == 23);
        loadFinished(refresh);
        List<StkResBean> data = ((TopicAdapter) rows.getAdapter()).getData();
        // Rows keep page order: index 0 is the first item, index 10 the first of page 2, and index
        // 22 the last of page 3.
        assertEquals("心情 第1篇", data.get(0).getName());
        assertEquals("心情 第11篇", data.get(10).getName());
        assertEquals("心情 第23篇", data.get(22).getName());
    }

    /** A tag page whose request fails adds nothing and still releases the pull-up's loading state. */
    @Test
    public void failedTagPageAddsNothingAndReleasesLoading() {
        // A tag built from JSON with just a hashid and a name, passed under the "data" extra like
        // the feed's tag click.
        StkTagResBean tag = JsonUtil.fromJson("{\"hashid\":\"Vb8nWc3YdEs\",\"name\":\"旅行\"}", StkTagResBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class).putExtra("data", tag);
        // The resource address comes from the stk.res.url system property, so it is swapped for a
        // loopback port the request is expected to fail against. The finally block puts the old
        // value back so later tests reach the server again.
        String server = System.getProperty("stk.res.url");
        System.setProperty("stk.res.url", "http://127.0.0.1:1/");
        try {
            TopicListActivity list = Robolectric.buildActivity(TopicListActivity.class, intent).setup().get();
            RecyclerView rows = list.findViewById(R.id.rvTopicList);
            SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
            // The list is still empty, so the pull-up starts at the top. The assertion right after
            // it shows the load-more listener fired.
            pullUp(rows);
            assertEquals(RefreshState.Loading, refresh.getState());
            loadFinished(refresh);
            // After the failed request the layout is back to None with no rows added.
            assertEquals(0, rows.getAdapter().getItemCount());
        } finally {
            System.setProperty("stk.res.url", server);
        }
    }

    /** A feed row bound again for a topic without exactly two tags shows no topic name. */
    @Test
    public void reboundRowClearsTheTopicOfATopicWithoutOne() {
        RecyclerView feed = openFeed(10);
        TopicAdapter adapter = (TopicAdapter) feed.getAdapter();
        // The holder is created and bound by hand, outside the list's layout, so the same holder
        // can be bound twice.
        BaseViewHolder holder = adapter.createViewHolder(feed, 1);
        adapter.bindViewHolder(holder, 0);
        TextView topic = holder.getView(R.id.tvTopic);
        // The first server row has exactly two tags, so its topic name is shown.
        assertEquals("心情日记", topic.getText().toString());
        // Swapping in a record with a single tag and then rebinding must clear the view to ""
        // rather than leave the earlier row's name on the reused holder.
        adapter.getData().set(0, JsonUtil.fromJson("{\"tagNameList\":[\"微博\"],\"extra\":{}}", StkResBean.class));
        adapter.bindViewHolder(holder, 0);
        assertEquals("", topic.getText().toString());
    }

    /** Job 8: a server topic's details, and an own topic's with the default name, then the profile's nickname. */
    @Test
    public void detailsShowServerTopicAndOwnTopic() {
        // One own topic from now puts it at row 0 and makes the feed 11 rows.
        AppDatabaseHolder.getInstance().getTopicDao().insert(topic("mine", System.currentTimeMillis()));
        RecyclerView feed = openFeed(11);
        ShadowActivity shadow = Shadows.shadowOf(home);

        clickRow(feed, 1);
        TopicDetailsActivity server = Robolectric.buildActivity(TopicDetailsActivity.class, shadow.getNextStartedActivity()).setup().get();
        // The server row's details show its author, its topic type, two text blocks and two
        // pictures.
        assertEquals("晴天", text(server, R.id.tvAuthor));
        assertEquals("心情日记", text(server, R.id.tvType));
        assertEquals(2, ((RecyclerView) server.findViewById(R.id.rvDesc)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) server.findViewById(R.id.rvPicture)).getAdapter().getItemCount());

        clickRow(feed, 0);
        Intent own = shadow.getNextStartedActivity();
        MyTopicDetailsActivity mine = Robolectric.buildActivity(MyTopicDetailsActivity.class, own).setup().get();
        // With no stored profile the author falls back to R.string.maruko, and the type line shows
        // the topic title.
        assertEquals(home.getString(R.string.maruko), text(mine, R.id.tvAuthor));
        assertEquals("mine", text(mine, R.id.tvType));
        RecyclerView desc = mine.findViewById(R.id.rvDesc);
        assertEquals("mine details", ((TextView) desc.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        // The profile is the JSON of a StringRecord under "user_key", with text2 as the nickname.
        // A fresh activity built from the same intent reads it on creation and shows "Nick".
        StringRecord profile = new StringRecord();
        profile.text2 = "Nick";
        SPUtil.putString(home, "user_key", JsonUtil.toJson(profile));
        mine = Robolectric.buildActivity(MyTopicDetailsActivity.class, own).setup().get();
        assertEquals("Nick", text(mine, R.id.tvAuthor));
    }

    /** Job 9: "+" opens publish; two picked photos, title and content are saved and the topic leads the feed. */
    @Test
    public void publishedTopicShowsInFeed() {
        openFeed(10);
        home.findViewById(R.id.ivAdd).performClick();
        // The publish screen is built from the intent that "+" queued.
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) publish.findViewById(R.id.etTitle)).setText(" Walk ");
        ((EditText) publish.findViewById(R.id.etContent)).setText("By the river");

        publish.findViewById(R.id.ivAddPicture).performClick();
        // The picture button starts SelectActivity for a result. receiveResult below hands back
        // RESULT_OK with the picked entities under SelectActivity.RESULTS, as the picker would.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(SelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<SelectMediaEntity> picks = new ArrayList<>();
        for (String path : new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg"}) {
            SelectMediaEntity entity = new SelectMediaEntity();
            entity.setPath(path);
            picks.add(entity);
        }
        Shadows.shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra(SelectActivity.RESULTS, picks));
        assertEquals(2, ((RecyclerView) publish.findViewById(R.id.rvPicture)).getAdapter().getItemCount());

        // The title bar's end button saves and finishes. The title " Walk " is stored trimmed as
        // "Walk", and picture keeps the pick order.
        publish.findViewById(R.id.tv_title_end1).performClick();
        assertTrue(publish.isFinishing());
        List<TopicEntity> saved = AppDatabaseHolder.getInstance().getTopicDao().getAll();
        assertEquals(1, saved.size());
        assertEquals("Walk", saved.get(0).title);
        assertEquals("By the river", saved.get(0).details);
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), saved.get(0).picture);

        // Pause and resume make the home screen reload the feed. The new own topic raises it from
        // 10 to 11 rows and takes row 0.
        homeController.pause().resume();
        RecyclerView feed = home.findViewById(R.id.rvTopic);
        Wait.until(() -> feed.getAdapter().getItemCount() == 11);
        assertEquals("Walk", rowText(feed, 0, R.id.tvTitle));
        assertEquals("By the river", rowText(feed, 0, R.id.tvDetails));
    }

    /** Search box branches: blank text and a keyword with no result toast and open nothing. */
    @Test
    public void searchWithBlankOrUnknownTextOnlyToasts() {
        openFeed(10);
        EditText search = home.findViewById(R.id.etSearch);
        // Blank text is rejected at once without a request, so the toast is checked directly;
        // toastText idles the looper first.
        search.setText("   ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(home.getString(R.string.please_enter_search_content), TestApp.toastText());

        search.setText("nothing-like-this");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An unknown keyword is only rejected once the lookup answers, so the test waits for the
        // no-data toast.
        Wait.until(() -> home.getString(R.string.no_data).equals(TestApp.toastText()));
        // Null means neither search queued any activity.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }

    /** Publish branches: the first empty field's hint is toasted and nothing is saved. */
    @Test
    public void publishWithEmptyFieldToastsItsHint() {
        // Built without an intent, so the screen starts with empty fields.
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        // With both fields empty, the title hint is toasted, so the title is checked before the
        // content.
        publish.findViewById(R.id.tv_title_end1).performClick();
        assertEquals(publish.getString(R.string.topic_title_hint), TestApp.toastText());

        ((EditText) publish.findViewById(R.id.etTitle)).setText("Title");
        ((EditText) publish.findViewById(R.id.etContent)).setText("  ");
        // Content made only of spaces counts as empty, so it is trimmed before the check.
        publish.findViewById(R.id.tv_title_end1).performClick();
        assertEquals(publish.getString(R.string.topic_content_hint), TestApp.toastText());
        // A rejected publish keeps the screen open and writes no row.
        assertFalse(publish.isFinishing());
        assertEquals(0, AppDatabaseHolder.getInstance().getTopicDao().count());
    }
}
