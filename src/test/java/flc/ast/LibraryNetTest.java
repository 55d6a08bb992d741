/*
 * Tests the Retrofit scalar and Gson converter factories, and the OkHttp event listener factory,
 * against a MockWebServer that is started before each test and shut down after it. Each test
 * queues canned responses and makes calls. It then reads the recorded requests back from the
 * server to check what was sent, and checks what the converters decoded. The listener records each
 * call that starts into the shared started list, so the last test can check how many calls started
 * and in what order.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.retrofit.gson.GsonConverterFactory;
import converter.ScalarConverterFactory;
import net.evberex.SingleEventListenerFactory;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** Job 14: the Retrofit converters and the OkHttp event listener factory against a local server. */
public class LibraryNetTest {

    /**
     * JSON body for the note endpoint; Gson maps title and mood by field name, so the response
     * {"title":"晴天日记","mood":3} yields title 晴天日记 and mood 3.
     */
    static class Note {
        String title;
        int mood;
    }

    /**
     * Note goes through Gson, while String, Integer, Boolean and Character are meant for the
     * scalar factory, as scalarBodiesBothWays asserts.
     */
    interface Api {
        @POST("note")
        retrofit2.Call<Note> note(@Body Note note);

        @POST("text")
        retrofit2.Call<String> text(@Body String text);

        @GET("count")
        retrofit2.Call<Integer> count();

        @GET("flag")
        retrofit2.Call<Boolean> flag();

        @GET("letter")
        retrofit2.Call<Character> letter();
    }

    private MockWebServer server;
    /**
     * Calls in the order callStart fired for them; only the listener writes here.
     */
    private final List<Call> started = new ArrayList<>();
    /**
     * Overrides callStart alone; every other event keeps the empty EventListener default.
     */
    private final EventListener listener = new EventListener() {
        @Override
        public void callStart(Call call) {
            started.add(call);
        }
    };

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so responses queued by one test never reach another.
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Api api() {
        // Scalars first: it declines other types, so they reach Gson.
        return new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(new ScalarConverterFactory())
                .addConverterFactory(new GsonConverterFactory(new Gson()))
                .build().create(Api.class);
    }

    @Test
    public void gsonBodiesBothWays() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8")
                .setBody("{\"title\":\"晴天日记\",\"mood\":3}"));
        Note sent = new Note();
        sent.title = "雨天";
        sent.mood = 2;
        Note got = api().note(sent).execute().body();

        // takeRequest waits for and returns the oldest recorded request, here the single note
        // call.
        RecordedRequest request = server.takeRequest();
        assertEquals("application/json; charset=UTF-8", request.getHeader("Content-Type"));
        // The expected body puts title before mood, with no spaces.
        assertEquals("{\"title\":\"雨天\",\"mood\":2}", request.getBody().readUtf8());
        assertEquals("晴天日记", got.title);
        assertEquals(3, got.mood);
    }

    @Test
    public void scalarBodiesBothWays() throws Exception {
        Api api = api();
        // The server answers in the order responses are queued, so these four line up with the
        // text, count, flag and letter calls below.
        server.enqueue(new MockResponse().setBody("心情 ok"));
        server.enqueue(new MockResponse().setBody("42"));
        server.enqueue(new MockResponse().setBody("true"));
        server.enqueue(new MockResponse().setBody("xyz"));
        assertEquals("心情 ok", api.text("你好").execute().body());
        assertEquals(Integer.valueOf(42), api.count().execute().body());
        assertEquals(Boolean.TRUE, api.flag().execute().body());
        // The body "xyz" is expected to decode to its first character, 'x'.
        assertEquals(Character.valueOf('x'), api.letter().execute().body());

        // Only the first recorded request, the text call, is checked for its header and body.
        RecordedRequest text = server.takeRequest();
        assertEquals("text/plain; charset=UTF-8", text.getHeader("Content-Type"));
        assertEquals("你好", text.getBody().readUtf8());
    }

    @Test
    public void oneListenerSeesEveryCall() throws Exception {
        server.enqueue(new MockResponse().setBody("a"));
        server.enqueue(new MockResponse().setBody("b"));
        // Wraps the one listener so that the client's calls report to it.
        SingleEventListenerFactory factory = new SingleEventListenerFactory(listener);
        OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(factory).build();
        Call first = client.newCall(new okhttp3.Request.Builder().url(server.url("/1")).build());
        Call second = client.newCall(new okhttp3.Request.Builder().url(server.url("/2")).build());
        // Closing each response frees its connection before the next call runs.
        first.execute().close();
        second.execute().close();

        // One callStart per call, recorded in execution order.
        assertEquals(2, started.size());
        assertSame(first, started.get(0));
        assertSame(second, started.get(1));
        // The factory is expected to hand back the same listener object for different calls.
        assertSame(factory.create(first), factory.create(second));
    }
}
