/*
 * Parses the body text with Float.valueOf. Too large a value overflows to infinity, so "1e39"
 * gives Infinity; non-numeric text throws NumberFormatException.
 */
package converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class FloatResponseConverter implements Converter<ResponseBody, Float> {
    public static final FloatResponseConverter INSTANCE = new FloatResponseConverter();

    @Override
    public Float convert(ResponseBody value) throws IOException {
        return Float.valueOf(value.string());
    }
}
