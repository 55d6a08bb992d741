/*
 * Parses the body text as a decimal byte. Text outside -128..127, such as "200", throws
 * NumberFormatException.
 */
package converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ByteResponseConverter implements Converter<ResponseBody, Byte> {
    public static final ByteResponseConverter INSTANCE = new ByteResponseConverter();

    @Override
    public Byte convert(ResponseBody value) throws IOException {
        return Byte.valueOf(value.string());
    }
}
