// The app's data binding mapper, which the data binding build step would otherwise generate.
package androidx.databinding;

import android.view.View;

import flc.ast.databinding.ActivityEditDataBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityIntroductionBindingImpl;
import flc.ast.databinding.ActivityJournalBindingImpl;
import flc.ast.databinding.ActivityMonthlyDiaryBindingImpl;
import flc.ast.databinding.ActivityPublishBindingImpl;
import flc.ast.databinding.ActivitySelectBindingImpl;
import flc.ast.databinding.ActivityTopicDetailsBindingImpl;
import flc.ast.databinding.ActivityTopicListBindingImpl;
import flc.ast.databinding.ActivityUserBindingImpl;
import flc.ast.databinding.ActivityWriteDiaryBindingImpl;
import flc.ast.databinding.DialogBirthdayBindingImpl;
import flc.ast.databinding.DialogGenderBindingImpl;
import flc.ast.databinding.DialogMoodBindingImpl;
import flc.ast.databinding.DialogYearMonthBindingImpl;
import flc.ast.databinding.FragmentDiaryBindingImpl;
import flc.ast.databinding.FragmentDiaryParagraphBindingImpl;
import flc.ast.databinding.FragmentDiaryPictureBindingImpl;
import flc.ast.databinding.FragmentDiaryTextBindingImpl;
import flc.ast.databinding.FragmentDiaryWeatherBindingImpl;
import flc.ast.databinding.FragmentStatisticsBindingImpl;
import flc.ast.databinding.FragmentTopicBindingImpl;
import flc.ast.databinding.ItemEmotionBindingImpl;
import flc.ast.databinding.ItemSelectBottomBindingImpl;
import flc.ast.databinding.ItemSelectPictureBindingImpl;
import flc.ast.databinding.ItemSelectVideoBindingImpl;
import flc.ast.databinding.ItemTopicBindingImpl;

import java.util.HashMap;
import java.util.Map;

import jyfxx.sxbh.mksc.R;

/**
 * The app's binding layouts: each layout id to its *BindingImpl, and each root tag
 * "layout/<name>_0" to its layout id (DataBindingUtil.bind finds the layout through the tag).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Filled once when the class loads and read only by getLayoutId. Keys must match the root tag
     * exactly, case included: "layout/item_topic_0" maps to R.layout.item_topic.
     */
    private static final Map<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<>();

    static {
        // Each layout listed here also needs a case in getDataBinder. Otherwise the tag resolves
        // to an id but no binding is created for it.
        LAYOUT_IDS_BY_TAG.put("layout/activity_edit_data_0", R.layout.activity_edit_data);
        LAYOUT_IDS_BY_TAG.put("layout/activity_home_0", R.layout.activity_home);
        LAYOUT_IDS_BY_TAG.put("layout/activity_introduction_0", R.layout.activity_introduction);
        LAYOUT_IDS_BY_TAG.put("layout/activity_journal_0", R.layout.activity_journal);
        LAYOUT_IDS_BY_TAG.put("layout/activity_monthly_diary_0", R.layout.activity_monthly_diary);
        LAYOUT_IDS_BY_TAG.put("layout/activity_publish_0", R.layout.activity_publish);
        LAYOUT_IDS_BY_TAG.put("layout/activity_select_0", R.layout.activity_select);
        LAYOUT_IDS_BY_TAG.put("layout/activity_topic_details_0", R.layout.activity_topic_details);
        LAYOUT_IDS_BY_TAG.put("layout/activity_topic_list_0", R.layout.activity_topic_list);
        LAYOUT_IDS_BY_TAG.put("layout/activity_user_0", R.layout.activity_user);
        LAYOUT_IDS_BY_TAG.put("layout/activity_write_diary_0", R.layout.activity_write_diary);
        LAYOUT_IDS_BY_TAG.put("layout/dialog_birthday_0", R.layout.dialog_birthday);
        LAYOUT_IDS_BY_TAG.put("layout/dialog_gender_0", R.layout.dialog_gender);
        LAYOUT_IDS_BY_TAG.put("layout/dialog_mood_0", R.layout.dialog_mood);
        LAYOUT_IDS_BY_TAG.put("layout/dialog_year_month_0", R.layout.dialog_year_month);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_diary_0", R.layout.fragment_diary);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_diary_paragraph_0", R.layout.fragment_diary_paragraph);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_diary_picture_0", R.layout.fragment_diary_picture);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_diary_text_0", R.layout.fragment_diary_text);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_diary_weather_0", R.layout.fragment_diary_weather);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_statistics_0", R.layout.fragment_statistics);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_topic_0", R.layout.fragment_topic);
        LAYOUT_IDS_BY_TAG.put("layout/item_emotion_0", R.layout.item_emotion);
        LAYOUT_IDS_BY_TAG.put("layout/item_select_bottom_0", R.layout.item_select_bottom);
        LAYOUT_IDS_BY_TAG.put("layout/item_select_picture_0", R.layout.item_select_picture);
        LAYOUT_IDS_BY_TAG.put("layout/item_select_video_0", R.layout.item_select_video);
        LAYOUT_IDS_BY_TAG.put("layout/item_topic_0", R.layout.item_topic);
    }

    /**
     * Creates the binding class for one layout id. Each Impl constructor maps the view tree under
     * view and requests its first rebind. The case labels require the R.layout fields to be
     * constant expressions.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.activity_home takes the activity_home case and returns a new
        // ActivityHomeBindingImpl over view.
        switch (layoutId) {
            case R.layout.activity_edit_data:
                return new ActivityEditDataBindingImpl(bindingComponent, view);
            case R.layout.activity_home:
                return new ActivityHomeBindingImpl(bindingComponent, view);
            case R.layout.activity_introduction:
                return new ActivityIntroductionBindingImpl(bindingComponent, view);
            case R.layout.activity_journal:
                return new ActivityJournalBindingImpl(bindingComponent, view);
            case R.layout.activity_monthly_diary:
                return new ActivityMonthlyDiaryBindingImpl(bindingComponent, view);
            case R.layout.activity_publish:
                return new ActivityPublishBindingImpl(bindingComponent, view);
            case R.layout.activity_select:
                return new ActivitySelectBindingImpl(bindingComponent, view);
            case R.layout.activity_topic_details:
                return new ActivityTopicDetailsBindingImpl(bindingComponent, view);
            case R.layout.activity_topic_list:
                return new ActivityTopicListBindingImpl(bindingComponent, view);
            case R.layout.activity_user:
                return new ActivityUserBindingImpl(bindingComponent, view);
            case R.layout.activity_write_diary:
                return new ActivityWriteDiaryBindingImpl(bindingComponent, view);
            case R.layout.dialog_birthday:
                return new DialogBirthdayBindingImpl(bindingComponent, view);
            case R.layout.dialog_gender:
                return new DialogGenderBindingImpl(bindingComponent, view);
            case R.layout.dialog_mood:
                return new DialogMoodBindingImpl(bindingComponent, view);
            case R.layout.dialog_year_month:
                return new DialogYearMonthBindingImpl(bindingComponent, view);
            case R.layout.fragment_diary:
                return new FragmentDiaryBindingImpl(bindingComponent, view);
            case R.layout.fragment_diary_paragraph:
                return new FragmentDiaryParagraphBindingImpl(bindingComponent, view);
            case R.layout.fragment_diary_picture:
                return new FragmentDiaryPictureBindingImpl(bindingComponent, view);
            case R.layout.fragment_diary_text:
                return new FragmentDiaryTextBindingImpl(bindingComponent, view);
            case R.layout.fragment_diary_weather:
                return new FragmentDiaryWeatherBindingImpl(bindingComponent, view);
            case R.layout.fragment_statistics:
                return new FragmentStatisticsBindingImpl(bindingComponent, view);
            case R.layout.fragment_topic:
                return new FragmentTopicBindingImpl(bindingComponent, view);
            case R.layout.item_emotion:
                return new ItemEmotionBindingImpl(bindingComponent, view);
            case R.layout.item_select_bottom:
                return new ItemSelectBottomBindingImpl(bindingComponent, view);
            case R.layout.item_select_picture:
                return new ItemSelectPictureBindingImpl(bindingComponent, view);
            case R.layout.item_select_video:
                return new ItemSelectVideoBindingImpl(bindingComponent, view);
            case R.layout.item_topic:
                return new ItemTopicBindingImpl(bindingComponent, view);
        }
        // Any layout id outside the 27 cases falls through to here and gets no binding.
        return null;
    }

    /**
     * No layout of this app has several roots, so none is bound from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null for every layout id, whatever views holds.
        return null;
    }

    /**
     * The bindings use numeric variable ids only; there is no BR class to name them.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Null for every id, so no variable id is ever named here.
        return null;
    }

    /**
     * Resolves a root tag back to its layout id. An unknown tag gives 0, which matches no case in
     * getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is allowed: HashMap.get(null) returns null here, since no null key is stored.
        Integer layoutId = LAYOUT_IDS_BY_TAG.get(tag);
        // Without the null check, auto-unboxing a missing entry would throw NullPointerException.
        // With it, a miss such as "layout/unknown_0" returns 0.
        return layoutId == null ? 0 : layoutId;
    }
}
