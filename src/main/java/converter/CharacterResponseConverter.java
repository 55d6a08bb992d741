/*
 * Reads the whole body as text and keeps only index 0, so "abc" gives 'a'. An empty body throws
 * StringIndexOutOfBoundsException.
 */
package converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * The first character of the body text.
 */
public final class CharacterResponseConverter implements Converter<ResponseBody, Character> {
    public static final CharacterResponseConverter INSTANCE = new CharacterResponseConverter();

    @Override
    public Character convert(ResponseBody value) throws IOException {
        return value.string().charAt(0);
    }
}
