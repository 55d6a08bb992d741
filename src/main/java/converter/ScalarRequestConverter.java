package converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Sends a String or a primitive as plain text, written with String.valueOf.
 */
public final class ScalarRequestConverter<T> implements Converter<T, RequestBody> {
    public static final ScalarRequestConverter<Object> INSTANCE = new ScalarRequestConverter<>();
    public static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
    }
}
