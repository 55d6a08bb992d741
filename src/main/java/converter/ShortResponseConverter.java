/*
 * Parses the body text as a decimal short. Values outside -32768..32767, such as "40000", throw
 * NumberFormatException.
 */
package converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ShortResponseConverter implements Converter<ResponseBody, Short> {
    public static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

    @Override
    public Short convert(ResponseBody value) throws IOException {
        return Short.valueOf(value.string());
    }
}
