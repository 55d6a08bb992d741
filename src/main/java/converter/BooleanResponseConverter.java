/*
 * Parses the body text with Boolean.valueOf. Only "true", in any case, gives true; "1", " true" or
 * an empty body give false.
 */
package converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class BooleanResponseConverter implements Converter<ResponseBody, Boolean> {
    public static final BooleanResponseConverter INSTANCE = new BooleanResponseConverter();

    @Override
    public Boolean convert(ResponseBody value) throws IOException {
        return Boolean.valueOf(value.string());
    }
}
