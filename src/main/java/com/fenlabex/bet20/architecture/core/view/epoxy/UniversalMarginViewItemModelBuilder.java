/*
 * Declares the chainable setters used to configure an Epoxy model that shows a
 * UniversalMarginViewItem built in code. The setters cover a size, a padding in dp, the model's
 * identity, bind and unbind listeners, visibility listeners and a span-size override.
 * UniversalMarginViewItemModel_ implements every setter by storing the value and returning itself.
 */
package com.fenlabex.bet20.architecture.core.view.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate a model holding a `View` object programmatically
 */
@EpoxyBuildScope
public interface UniversalMarginViewItemModelBuilder {

    /**
     * The size is stored as given, null included, and bind later passes it to the view's setSize.
     */
    UniversalMarginViewItemModelBuilder size(UniversalMarginViewItem.ViewSize size);

    UniversalMarginViewItemModelBuilder paddingWithDp(Integer paddingWithDp);

    /**
     * 设置该模型的 ID
     *
     * @param id 用作该模型 ID 的数值
     */
    UniversalMarginViewItemModelBuilder id(long id);

    /**
     * Each id overload builds the model's identity from the given numbers or strings, which Epoxy
     * uses to match models across rebuilds.
     */
    UniversalMarginViewItemModelBuilder id(long id1, long id2);

    UniversalMarginViewItemModelBuilder id(CharSequence key);

    UniversalMarginViewItemModelBuilder id(CharSequence key, long id);

    UniversalMarginViewItemModelBuilder id(CharSequence key, CharSequence... ids);

    UniversalMarginViewItemModelBuilder id(Number... ids);

    /**
     * Listeners are typed with the concrete model and view, so callbacks get both without casting.
     */
    UniversalMarginViewItemModelBuilder onBind(OnModelBoundListener<UniversalMarginViewItemModel_, UniversalMarginViewItem> listener);

    UniversalMarginViewItemModelBuilder onUnbind(OnModelUnboundListener<UniversalMarginViewItemModel_, UniversalMarginViewItem> listener);

    UniversalMarginViewItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UniversalMarginViewItemModel_, UniversalMarginViewItem> listener);

    UniversalMarginViewItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UniversalMarginViewItemModel_, UniversalMarginViewItem> listener);

    UniversalMarginViewItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
