/*
 * Retrofit converter factory that claims String plus the eight primitive types and their wrappers,
 * for both request and response bodies. It returns null for any other type so Retrofit moves on to
 * the next registered factory.
 */
package converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ScalarConverterFactory extends Converter.Factory {
    @Override
    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Types are compared by identity, so int and Integer both match but a generic type or a
        // subclass does not; every matched type shares one request converter.
        return type != String.class && type != Boolean.TYPE && type != Boolean.class && type != Byte.TYPE && type != Byte.class && type != Character.TYPE && type != Character.class && type != Double.TYPE && type != Double.class && type != Float.TYPE && type != Float.class && type != Integer.TYPE && type != Integer.class && type != Long.TYPE && type != Long.class && type != Short.TYPE && type != Short.class ? null : ScalarRequestConverter.INSTANCE;
    }

    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each scalar type gets its own response converter: for example, Long.TYPE or Long.class
        // selects LongResponseConverter, and an unmatched type ends in null.
        return type == String.class ? StringResponseConverter.INSTANCE : (type != Boolean.class && type != Boolean.TYPE ? (type != Byte.class && type != Byte.TYPE ? (type != Character.class && type != Character.TYPE ? (type != Double.class && type != Double.TYPE ? (type != Float.class && type != Float.TYPE ? (type != Integer.class && type != Integer.TYPE ? (type != Long.class && type != Long.TYPE ? ((type == Short.class || type == Short.TYPE) ? ShortResponseConverter.INSTANCE : null) : LongResponseConverter.INSTANCE) : IntegerResponseConverter.INSTANCE) : FloatResponseConverter.INSTANCE) : DoubleResponseConverter.INSTANCE) : CharacterResponseConverter.INSTANCE) : ByteResponseConverter.INSTANCE) : BooleanResponseConverter.INSTANCE);
    }
}
