/*
 * Turns a Retrofit response body into a T. The body's text is streamed through the Gson JsonReader
 * into the type adapter given at construction, so the whole body is never held as one string.
 */
package app.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body's charStream decodes with the charset its content type names (UTF-8 by
        // default).
        JsonReader jsonReader = this.gson.newJsonReader(value.charStream());
        try {
            return this.adapter.read(jsonReader);
        } finally {
            // Closing in finally frees the body even when the adapter throws on malformed JSON.
            value.close();
        }
    }

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
}
