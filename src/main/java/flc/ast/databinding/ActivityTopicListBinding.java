/*
 * Declares the typed view fields for the topic-list layout, which a generated subclass fills by
 * passing its looked-up views through the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityTopicListBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvTopicList;

    /**
     * The four views arrive in the order the subclass casts them. _localFieldCount is forwarded to
     * ViewDataBinding; the subclass passes 0 here because it observes no fields.
     */
    public ActivityTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    StkEvent1Container event1Container, StkEvent5Container event5Container,
                                    SmartRefreshLayout refresh, RecyclerView rvTopicList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.refresh = refresh;
        this.rvTopicList = rvTopicList;
    }
}
