package app.data.dao;

import androidx.room.TypeConverter;

import util.JsonUtil;
import reflect.JsonTypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Reads the picture column back from JSON. The write side is JsonUtil.toJson, here for Room's
 * generated DAOs and directly in DiaryDaoImpl, so both sides must agree on the format.
 */
public class StringListConverter {
    @TypeConverter
    public static List<String> toStringList(String json) {
        // The anonymous subclass keeps the element type List<String> available at runtime for the
        // parser.
        Type listType = new JsonTypeToken<List<String>>() {
        }.getType();
        return JsonUtil.fromJson(json, listType);
    }

    /**
     * Writes a list as one JSON text column, the same way DiaryDaoImpl writes the picture list.
     */
    @TypeConverter
    public static String fromStringList(List<String> list) {
        return JsonUtil.toJson(list);
    }
}
