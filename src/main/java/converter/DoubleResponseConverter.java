/*
 * Parses the body text with Double.valueOf, which trims surrounding whitespace, so " 1.5\n" gives
 * 1.5. Non-numeric text throws NumberFormatException.
 */
package converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class DoubleResponseConverter implements Converter<ResponseBody, Double> {
    public static final DoubleResponseConverter INSTANCE = new DoubleResponseConverter();

    @Override
    public Double convert(ResponseBody value) throws IOException {
        return Double.valueOf(value.string());
    }
}
