package converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Reads the whole body as text; string() also closes the body. The other scalar converters parse
 * this same text.
 */
public final class StringResponseConverter implements Converter<ResponseBody, String> {
    public static final StringResponseConverter INSTANCE = new StringResponseConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
