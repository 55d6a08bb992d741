/*
 * Shows a feed of topic posts in two row kinds chosen by the item's extra. getDefItemViewType
 * sends items whose extra is a TopicEntity to TopicMyProvider and all others to TopicProvider.
 * Each provider builds fresh nested adapters for the row's pictures, and TopicProvider also builds
 * one for text lines, handing them the outer item click listener and the row's bean.
 * TopicMyProvider reads userInfo, which the two constructors that take a Context load from
 * preferences before any row binds.
 */
package flc.ast.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import diary.model.StringRecord;

import util.DateUtil;
import util.JsonUtil;

import flc.ast.bean.Extra;
import flc.ast.bean.TopicEntity;
import flc.ast.databinding.ItemTopicBinding;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

public class TopicAdapter extends StkProviderMultiAdapter<StkResBean> {
    /**
     * Parsed from the JSON stored under "user_key" in preferences, or an empty StringRecord when
     * nothing is stored; the no-argument constructor leaves it null.
     */
    public StringRecord userInfo;
    /**
     * When true, TopicMyProvider removes each row's background.
     */
    public boolean transparentBackground;

    public TopicAdapter(Context context) {
        String userInfoStr = SPUtil.getString(context, "user_key", "");
        userInfo = TextUtils.isEmpty(userInfoStr) ? new StringRecord()
            : JsonUtil.fromJson(userInfoStr, StringRecord.class);

        addItemProvider(new TopicProvider());
        addItemProvider(new TopicMyProvider());
    }

    public TopicAdapter(Context context, boolean transparentBackground) {
        this.transparentBackground = transparentBackground;
        String userInfoStr = SPUtil.getString(context, "user_key", "");
        userInfo = TextUtils.isEmpty(userInfoStr) ? new StringRecord()
            : JsonUtil.fromJson(userInfoStr, StringRecord.class);

        addItemProvider(new TopicProvider());
        addItemProvider(new TopicMyProvider());
    }

    /**
     * Registers only TopicProvider and reads no preferences.
     */
    public TopicAdapter() {
        addItemProvider(new TopicProvider());
    }

    @Override
    public int getDefItemViewType(int position) {
        StkResBean item = getItem(position);
        // A TopicEntity extra gives type 10001; every other extra, null included, gives type 1.
        if (item.getExtra() instanceof TopicEntity) {
            return 10001;
        } else {
            return 1;
        }
    }

    public class TopicProvider extends BaseItemProvider {

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResBean bean = (StkResBean) o;

            ItemTopicBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
            if (binding != null) {
                Glide.with(context).load(bean.getThumbUrl()).into(binding.ivThumb);
                binding.tvActor.setText(bean.getActor());
                // Only a list of exactly two tags yields a topic: the second tag with the "微博话题-"
                // prefix removed. Otherwise the topic is cleared, as the row may be a recycled one.
                if (bean.getTagNameList().size() == 2) {
                    String topic = bean.getTagNameList().get(1).replace("微博话题-", "");
                    binding.tvTopic.setText(topic);
                } else {
                    binding.tvTopic.setText("");
                }
                // The extra is written to JSON and read back as Extra, so its fields are filled by
                // matching keys whatever object type getExtra holds.
                String extraStr = JsonUtil.toJson(bean.getExtra());
                Extra extra = JsonUtil.fromJson(extraStr, Extra.class);

                RecyclerView rvTopicPicture = baseViewHolder.getView(R.id.rvTopicPicture);
                // A new picture adapter is made on every bind and replaces whatever a reused row
                // held, so the strip shows this bean's images.
                TopicPictureAdapter pictureAdapter = new TopicPictureAdapter();
                rvTopicPicture.setAdapter(pictureAdapter);
                rvTopicPicture.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                pictureAdapter.setList(extra.getImageList());
                pictureAdapter.topicBean = bean;
                // The outer listener is copied at bind time, so rows bound before a listener is
                // set keep the old one until they bind again. Clicks on an image reach it with the
                // inner adapter, whose topicBean holds this row's bean.
                pictureAdapter.setOnItemClickListener(getOnItemClickListener());

                RecyclerView rvTopicText = binding.rvTopicText;
                TopicTextAdapter textAdapter = new TopicTextAdapter();
                rvTopicText.setAdapter(textAdapter);
                rvTopicText.setLayoutManager(new LinearLayoutManager(context));
                textAdapter.setList(extra.getTextList());
                textAdapter.topicBean = bean;
                textAdapter.setOnItemClickListener(getOnItemClickListener());
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_topic;
        }
    }

    public class TopicMyProvider extends BaseItemProvider {

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResBean bean = (StkResBean) o;
            // This only ever clears the background; when the flag is false the layout's own
            // background is left as it is.
            if (transparentBackground) {
                baseViewHolder.itemView.setBackgroundResource(0);
            }

            // The cast holds because only a TopicEntity extra gives view type 10001.
            TopicEntity topicEntity = (TopicEntity) bean.getExtra();

            // An empty stored name leaves tvName showing whatever it already shows.
            if (!TextUtils.isEmpty(userInfo.text2)) {
                baseViewHolder.setText(R.id.tvName, userInfo.text2);
            }

            // Formats the creation time as a four-digit year, month and day separated by dots.
            String creationTime = DateUtil.format(topicEntity.creationTime, "yyyy.MM.dd");
            baseViewHolder.setText(R.id.tvCreateTime, creationTime);
            baseViewHolder.setText(R.id.tvDetails, topicEntity.details);
            baseViewHolder.setText(R.id.tvTitle, topicEntity.title);

            RecyclerView rvTopicPicture = baseViewHolder.getView(R.id.rvTopicPicture);
            TopicPictureAdapter pictureAdapter = new TopicPictureAdapter();
            rvTopicPicture.setAdapter(pictureAdapter);
            rvTopicPicture.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // Pictures come straight from the TopicEntity, with no JSON conversion.
            pictureAdapter.setList(topicEntity.picture);
            pictureAdapter.topicBean = bean;
            pictureAdapter.setOnItemClickListener(getOnItemClickListener());
        }

        @Override
        public int getItemViewType() {
            return 10001;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_topic_my;
        }
    }
}
