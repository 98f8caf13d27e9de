/*
 * Epoxy model that creates a UniversalMarginViewItem in code and pushes a size and a padding value
 * onto it when bound. Every setter calls onMutation before storing its value, and the pre-bind and
 * post-bind hooks check that the model's state hasn't changed since it was added to a controller.
 * When a previous model of the same class is supplied, the diff-aware bind reapplies only the
 * values that differ. equals and hashCode cover the two values and only whether each listener is
 * set, which is what Epoxy's diffing compares.
 */
package com.fenlabex.bet20.architecture.core.view.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * 需要注意的是，你必须在模型上调用方法 id 添加唯一的 ID 以避免任何潜在的问题。
 */
public class UniversalMarginViewItemModel_ extends EpoxyModel<UniversalMarginViewItem>
        implements GeneratedModel<UniversalMarginViewItem>, UniversalMarginViewItemModelBuilder {
    /**
     * Listeners count only by whether they are null in equals and hashCode, so swapping one
     * non-null listener for another doesn't make the model differ.
     */
    private OnModelBoundListener<UniversalMarginViewItemModel_, UniversalMarginViewItem> boundListener;
    private OnModelUnboundListener<UniversalMarginViewItemModel_, UniversalMarginViewItem> unboundListener;
    private OnModelVisibilityStateChangedListener<UniversalMarginViewItemModel_, UniversalMarginViewItem> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<UniversalMarginViewItemModel_, UniversalMarginViewItem> visibilityChangedListener;
    /**
     * Both values start as null and return to null on reset; bind forwards null to the view
     * unchanged.
     */
    private UniversalMarginViewItem.ViewSize sizeValue = null;
    private Integer paddingWithDpValue = null;

    /**
     * 将模型添加到控制器中
     * 本方法仅为辅助方法，等价于调用 {@code controller.add(this)}
     *
     * @param controller 该模型所要被添加到的控制器
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the plain add, this runs the debug-validation step that the later
        // validateStateHasNotChangedSinceAdded checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public UniversalMarginViewItem buildView(ViewGroup parent) {
        // The view is created from the parent's context and sized to wrap its content in both
        // directions, since no layout resource exists to inflate it.
        UniversalMarginViewItem v = new UniversalMarginViewItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final UniversalMarginViewItem v, final int position) {
        // This check runs before every bind, so a setter called after the model was added is
        // reported with the adapter position instead of binding stale state.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final UniversalMarginViewItem v) {
        super.bind(v);
        // The full bind applies both values every time, even when null.
        v.setSize(sizeValue);
        v.setPaddingWithDp(paddingWithDpValue);
    }

    @Override
    public void bind(final UniversalMarginViewItem v, EpoxyModel previousModel) {
        // instanceof is false for null or for another model class, so in those cases the code
        // falls back to the full bind.
        if (!(previousModel instanceof UniversalMarginViewItemModel_)) {
            bind(v);
            return;
        }
        UniversalMarginViewItemModel_ that = (UniversalMarginViewItemModel_) previousModel;
        super.bind(v);
        // Null-aware comparison: if the previous model had a size and this one has null, the test
        // reaches that.sizeValue != null, which is true, so setSize(null) is called. If both are
        // null, the test is false and the call is skipped.
        if (this.sizeValue != null ? !this.sizeValue.equals(that.sizeValue) : that.sizeValue != null) {
            v.setSize(sizeValue);
        }
        // Integers are compared with equals, not ==, so two separately boxed 200 values count as
        // equal and setPaddingWithDp is skipped.
        if (this.paddingWithDpValue != null ? !this.paddingWithDpValue.equals(that.paddingWithDpValue) : that.paddingWithDpValue != null) {
            v.setPaddingWithDp(paddingWithDpValue);
        }
    }

    @Override
    public void handlePostBind(final UniversalMarginViewItem v, int position) {
        if (this.boundListener != null) {
            // The listener runs before the post-bind check, so a listener that changes the model
            // during binding is caught by that check.
            boundListener.onModelBound(this, v, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public UniversalMarginViewItemModel_ onBind(OnModelBoundListener<UniversalMarginViewItemModel_, UniversalMarginViewItem> listener) {
        // onMutation comes before the store, so a change to a model already added to a controller
        // can be detected before the field changes.
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public void unbind(UniversalMarginViewItem v) {
        // The superclass unbind runs first, then the optional listener gets the model and view.
        super.unbind(v);
        if (this.unboundListener != null) {
            unboundListener.onModelUnbound(this, v);
        }
    }

    @Override
    public UniversalMarginViewItemModel_ onUnbind(OnModelUnboundListener<UniversalMarginViewItemModel_, UniversalMarginViewItem> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final UniversalMarginViewItem v) {
        if (this.visibilityStateChangedListener != null) {
            // The listener is notified before the superclass handler sees the new visibility
            // state.
            visibilityStateChangedListener.onVisibilityStateChanged(this, v, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, v);
    }

    @Override
    public UniversalMarginViewItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UniversalMarginViewItemModel_, UniversalMarginViewItem> listener) {
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final UniversalMarginViewItem v) {
        if (this.visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, v, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, v);
    }

    @Override
    public UniversalMarginViewItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<UniversalMarginViewItemModel_, UniversalMarginViewItem> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    public UniversalMarginViewItemModel_ size(UniversalMarginViewItem.ViewSize size) {
        onMutation();
        this.sizeValue = size;
        return this;
    }

    /**
     * Returns the stored size, which is null if it was never set or after reset.
     */
    public UniversalMarginViewItem.ViewSize size() {
        return this.sizeValue;
    }

    @Override
    public UniversalMarginViewItemModel_ paddingWithDp(Integer paddingWithDp) {
        onMutation();
        this.paddingWithDpValue = paddingWithDp;
        return this;
    }

    public Integer paddingWithDp() {
        return this.paddingWithDpValue;
    }

    // 赋予 ID
    @Override
    public UniversalMarginViewItemModel_ id(long id) {
        // The id overloads delegate to EpoxyModel and return this typed as the concrete model, so
        // chaining keeps access to size and paddingWithDp.
        super.id(id);
        return this;
    }

    @Override
    public UniversalMarginViewItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public UniversalMarginViewItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public UniversalMarginViewItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public UniversalMarginViewItemModel_ id(CharSequence key, CharSequence... ids) {
        super.id(key, ids);
        return this;
    }

    @Override
    public UniversalMarginViewItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * 程序化创建的视图不支持布局资源，调用即抛出异常
     */
    @Override
    public UniversalMarginViewItemModel_ layout(int layoutRes) {
        // Always throws, because buildView supplies the view and no layout resource applies.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public UniversalMarginViewItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public UniversalMarginViewItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public UniversalMarginViewItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public UniversalMarginViewItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Also throws, for the same reason; buildView supplies the view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public UniversalMarginViewItemModel_ reset() {
        // Clears this class's listeners and values before the superclass resets its own state,
        // leaving the model as if newly created.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateChangedListener = null;
        this.visibilityChangedListener = null;
        this.sizeValue = null;
        this.paddingWithDpValue = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UniversalMarginViewItemModel_)) return false;
        // Base state such as the id is compared first; any difference there ends the comparison.
        if (!super.equals(o)) return false;
        UniversalMarginViewItemModel_ that = (UniversalMarginViewItemModel_) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Once the null-ness test has passed, only the case where both sizes are non-null reaches
        // the equals comparison.
        if ((sizeValue == null) != (that.sizeValue == null)) {
            return false;
        } else if (sizeValue != null ? !sizeValue.equals(that.sizeValue) : that.sizeValue != null) {
            return false;
        }
        if ((paddingWithDpValue == null) != (that.paddingWithDpValue == null)) {
            return false;
        } else if (paddingWithDpValue != null ? !paddingWithDpValue.equals(that.paddingWithDpValue) : that.paddingWithDpValue != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listeners add 1 or 0 so the hash matches equals, which checks presence only. For
        // example, setting a bound listener changes the result by 31 to the fifth power.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        // Padding 8 contributes Integer.hashCode 8, so the last step is result = 31 * result + 8.
        result = 31 * result + (sizeValue != null ? sizeValue.hashCode() : 0);
        result = 31 * result + (paddingWithDpValue != null ? paddingWithDpValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The two values are printed first, followed by the superclass's description.
        return "UniversalMarginViewItemModel_{" +
                "size_ViewSize=" + sizeValue +
                ", " +
                "paddingWithDp_Integer=" + paddingWithDpValue +
                "}" +
                super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so the item takes a whole row in a grid: with 4 spans it
        // returns 4 at any position.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Returns 0 instead of a layout id, because this model has no layout resource.
        return 0;
    }
}
