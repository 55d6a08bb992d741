package util;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jyfxx.sxbh.mksc.R;

/**
 * Icon and colour lists for the moods and the weather. A stored mood or weather number is an
 * index into these lists, so every mood list follows the order of R.array.mood (8 moods) and
 * none may be reordered. Each call returns a new ArrayList.
 */
public class DiaryDataProvider {

    /**
     * Mood icons of the statistics bars and of the diary page.
     */
    public static List<Integer> getMoodIconList() {
        return list(R.drawable.mood1, R.drawable.mood2, R.drawable.mood3, R.drawable.mood4,
                R.drawable.mood5, R.drawable.mood6, R.drawable.mood7, R.drawable.mood8);
    }

    /**
     * Colour values (not resource ids) of the mood underlines.
     */
    public static List<Integer> getMoodColorList() {
        int[] ids = {R.color.mood1, R.color.mood2, R.color.mood3, R.color.mood4,
                R.color.mood5, R.color.mood6, R.color.mood7, R.color.mood8};
        List<Integer> colors = new ArrayList<>();
        for (int id : ids) {
            colors.add(ContextCompat.getColor(Utils.getApp(), id));
        }
        return colors;
    }

    /**
     * Mood icons of the monthly list rows.
     */
    public static List<Integer> getItemMoodIconList() {
        return getMoodIconList();
    }

    /**
     * Mood icons of the mood picker.
     */
    public static List<Integer> getMoods() {
        return getMoodIconList();
    }

    public static List<Integer> getWeatherIcons() {
        return list(R.drawable.weather1, R.drawable.weather2, R.drawable.weather3, R.drawable.weather4,
                R.drawable.weather5, R.drawable.weather6, R.drawable.weather7, R.drawable.weather8);
    }

    /**
     * Mood icons drawn on the statistics calendar's marked days, at their own size.
     */
    public static List<Integer> getSchemeIcons() {
        return list(R.drawable.scheme_mood1, R.drawable.scheme_mood2, R.drawable.scheme_mood3, R.drawable.scheme_mood4,
                R.drawable.scheme_mood5, R.drawable.scheme_mood6, R.drawable.scheme_mood7, R.drawable.scheme_mood8);
    }

    private static List<Integer> list(Integer... ids) {
        return new ArrayList<>(Arrays.asList(ids));
    }
}
