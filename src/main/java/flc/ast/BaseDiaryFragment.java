/*
 * Base for the diary section fragments: a static table maps a section key to its fragment class,
 * and each fragment, once its activity exists, picks up the hosting WriteDiaryActivity and that
 * activity's DiaryEntity. getFragment builds a fragment for a key through ObjectUtil and returns
 * null when the key has no class.
 */
package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import diary.model.DiaryEntity;

import flc.ast.activity.WriteDiaryActivity;
import flc.ast.fragment.diary.ParagraphFragment;
import flc.ast.fragment.diary.PictureFragment;
import flc.ast.fragment.diary.TextFragment;
import flc.ast.fragment.diary.WeatherFragment;

import java.util.HashMap;
import java.util.Map;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.ObjectUtil;

public abstract class BaseDiaryFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    public WriteDiaryActivity mWriteDiaryActivity;
    public static final String TIME = "time";

    public DiaryEntity mDiaryEntity;
    public static final String WEATHER = "weather";
    public static final String PICTURE = "picture";
    public static final String TEXT = "text";
    public static final String PARAGRAPH = "paragraph";

    private static final Map<String, Class<? extends BaseDiaryFragment<? extends ViewDataBinding>>>
            sDiaryFragment = new HashMap<>();

    static {
        // TIME has no fragment class, so getFragment returns null for it just as for an unknown
        // key.
        sDiaryFragment.put(TIME, null);
        sDiaryFragment.put(WEATHER, WeatherFragment.class);
        sDiaryFragment.put(PICTURE, PictureFragment.class);
        sDiaryFragment.put(TEXT, TextFragment.class);
        sDiaryFragment.put(PARAGRAPH, ParagraphFragment.class);
    }

    public static Fragment getFragment(String type) {
        Class<? extends BaseDiaryFragment<? extends ViewDataBinding>> clz = sDiaryFragment.get(type);
        if (clz != null) {
            return ObjectUtil.createFragment(clz);
        }
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The host must be a WriteDiaryActivity or this cast throws. mDiaryEntity is the same
        // object the activity holds at this moment, so changes made through it are seen by the
        // activity, and both fields are set before super.onActivityCreated runs.
        mWriteDiaryActivity = (WriteDiaryActivity) requireActivity();
        mDiaryEntity = mWriteDiaryActivity.mDiaryEntity;
        super.onActivityCreated(savedInstanceState);
    }
}
