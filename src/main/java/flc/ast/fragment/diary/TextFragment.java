/*
 * Panel for the color and size of the diary text: a horizontal list of palette colors read from
 * colors.json, and a seek bar for size. Picking a color or releasing the seek bar applies the
 * value to the activity's details view and stores it in mDiaryEntity, and initData marks the
 * stored color in the palette. initView must run before initData, because initData uses the
 * adapter that initView creates.
 */
package flc.ast.fragment.diary;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import util.JsonUtil;

import flc.ast.BaseDiaryFragment;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.FragmentDiaryTextBinding;

import reflect.JsonTypeToken;

import java.util.List;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.utils.ProgressConvertUtil;

public class TextFragment extends BaseDiaryFragment<FragmentDiaryTextBinding> {

    private ColorAdapter mColorAdapter;

    @Override
    public void initData() {
        // Read the color palette from the assets, falling back to an empty string
        String colorJson = ResourceUtils.readAssets2String("colors.json");

        List<String> colors = JsonUtil.fromJson(colorJson, new JsonTypeToken<List<String>>() {
        }.getType());
        mColorAdapter.setList(colors);

        // Masks off the alpha byte and formats six uppercase hex digits, so 0xFF1A2B3C becomes
        // "#1A2B3C"; indexOf matches exactly, so a palette entry in lowercase or with alpha is not
        // found and the position is -1.
        String textColor = String.format("#%06X", 0xFFFFFF & mDiaryEntity.textColor);
        int textColorPosition = colors.indexOf(textColor);
        // Both the new and the previous positions are marked changed before selectedPosition is
        // updated; the rebind happens afterwards, so each row draws with the new selection.
        mColorAdapter.notifyItemChanged(textColorPosition);
        mColorAdapter.notifyItemChanged(mColorAdapter.selectedPosition);
        mColorAdapter.selectedPosition = textColorPosition;
    }

    @Override
    public void initView() {
        mColorAdapter = new ColorAdapter();

        mDataBinding.rvTextColor.setAdapter(mColorAdapter);
        mDataBinding.rvTextColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter.setOnItemClickListener(this);

        // The same arguments are used in both directions, so the size saved on release maps back
        // to the same thumb position when the panel is built again.
        int progress = ProgressConvertUtil.value2Progress(mDiaryEntity.textSize, 8, 20f, 6);
        mDataBinding.sbTextSize.setProgress(progress);
        mDataBinding.sbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The size is applied only when the thumb is released, so dragging does not resize
                // the text along the way.
                float textSize = ProgressConvertUtil.progress2value(seekBar.getProgress(), 8, 20f, 6);
                mWriteDiaryActivity.mDetailsView.setTextSize(textSize);
                mDiaryEntity.textSize = textSize;
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_diary_text;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mColorAdapter.notifyItemChanged(position);
        mColorAdapter.notifyItemChanged(mColorAdapter.selectedPosition);
        mColorAdapter.selectedPosition = position;
        int color = Color.parseColor(mColorAdapter.getItem(position));
        mWriteDiaryActivity.mDetailsView.setTextColor(color);
        mDiaryEntity.textColor = color;
    }
}
