/*
 * Describes one league row in an Epoxy list. Setters collect the row's texts, callback data,
 * spacer flag and click handlers; the Epoxy controller then uses this model to create, bind, diff
 * and unbind a PrematchLeagueModel view built in code. Each setter calls onMutation so the base
 * model can reject changes after the model is added, and required setters also mark a bit in a
 * shared bit set. addTo refuses a model missing any required value. The one-argument bind pushes
 * every value, and the two-argument bind pushes only what differs from the previous model. equals
 * and hashCode cover the same fields so diffing can tell when a row changed.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.SportExListViewModel;
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.SportExListViewModel.Navigation;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every setter returns this so calls can be chained, and the same instance both stores the row
 * data and serves as the builder interface the controller code sees.
 */
public class PrematchLeagueModelModel_ extends EpoxyModel<PrematchLeagueModel> implements GeneratedModel<PrematchLeagueModel>, PrematchLeagueModelModelBuilder {
    private OnModelBoundListener<PrematchLeagueModelModel_, PrematchLeagueModel> onModelBoundListener;
    private OnModelUnboundListener<PrematchLeagueModelModel_, PrematchLeagueModel> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<PrematchLeagueModelModel_, PrematchLeagueModel> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<PrematchLeagueModelModel_, PrematchLeagueModel> onModelVisibilityChangedListener;
    /**
     * Records which required attributes have been set: bit 0 callbackData, 2 title, 3 totalCount,
     * 4 dataOwnership, 5 lineCount, 6 liveCount, 7 icon. addTo reads these bits and reset clears
     * them.
     */
    private final BitSet assignedAttributes = new BitSet(10);
    /**
     * Required and non-null once set; it is passed to the view on bind and compared with equals
     * when diffing.
     */
    private SportExListViewModel.Navigation.NavToEventsFragmentFromTopLeague callbackData;
    /**
     * Optional and marks no bit, so a model that never calls showBotSpacer binds false.
     */
    private boolean showBotSpacer = false;
    /**
     * Each text attribute holds a CharSequence, a string resource, a formatted string resource or
     * a plural resource, and becomes text only when resolved with a Context at bind time.
     */
    private StringAttributeData title = new StringAttributeData();
    private StringAttributeData totalCount = new StringAttributeData();
    private StringAttributeData dataOwnership = new StringAttributeData();
    private StringAttributeData lineCount = new StringAttributeData();
    private StringAttributeData liveCount = new StringAttributeData();
    private StringAttributeData icon = new StringAttributeData();
    /**
     * Holds either a plain View.OnClickListener or a wrapped model click listener; null means the
     * view gets no click handler.
     */
    private View.OnClickListener clickItem = null;
    /**
     * Optional function handed to the view; it has no null check and is cleared from the view on
     * unbind.
     */
    private Function1<? super Navigation.NavToEventsFragmentFromTopLeague, Unit> clickAction = null;

    public PrematchLeagueModelModel_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Attaches the model to the controller, then records its current state so later binds can
        // check that it was not changed afterwards.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required checks run in this order, so a model missing both icon and title fails with
        // the icon message first. showBotSpacer, clickItem and clickAction are never checked.
        if (!assignedAttributes.get(7)) {
            throw new IllegalStateException("A value is required for setIcon");
        }

        if (!assignedAttributes.get(3)) {
            throw new IllegalStateException("A value is required for setTotalCount");
        }

        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setCallbackData");
        }

        if (!assignedAttributes.get(4)) {
            throw new IllegalStateException("A value is required for setDataOwnership");
        }

        if (!assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for setTitle");
        }

        if (!assignedAttributes.get(6)) {
            throw new IllegalStateException("A value is required for setLiveCount");
        }

        if (!assignedAttributes.get(5)) {
            throw new IllegalStateException("A value is required for setLineCount");
        }

    }

    @Override
    public PrematchLeagueModel buildView(ViewGroup parent) {
        // The view is created from the parent's context; MATCH_PARENT width and WRAP_CONTENT
        // height make each row fill the list's width and size to its own content.
        PrematchLeagueModel v = new PrematchLeagueModel(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    @SuppressWarnings({
            "unchecked",
            "MissingSuperCall"
    })
    public void handlePreBind(final EpoxyViewHolder holder,
                              PrematchLeagueModel object, final int position) {
        // Compares the model with the state recorded in addTo, so a change made after adding but
        // before binding fails here with this message and the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(PrematchLeagueModel object) {
        // Every attribute is pushed, including null click handlers, so a recycled view keeps
        // nothing from the row it showed before.
        super.bind(object);
        // Each StringAttributeData is resolved with the view's own context, which is where
        // resource ids and format arguments turn into text.
        object.setIcon(icon.toString(object.getContext()));
        object.setTotalCount(totalCount.toString(object.getContext()));
        object.clickItem(clickItem);
        object.setClickAction(clickAction);
        object.setCallbackData(callbackData);
        object.setDataOwnership(dataOwnership.toString(object.getContext()));
        object.setTitle(title.toString(object.getContext()));
        object.setLiveCount(liveCount.toString(object.getContext()));
        object.setShowBotSpacer(showBotSpacer);
        object.setLineCount(lineCount.toString(object.getContext()));
    }

    /**
     * Bind the view using the previous data used to bind it. This will trigger an optimized diff
     * if you supported it in your model, otherwise it will just do a full bind.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void bind(PrematchLeagueModel object, EpoxyModel previousModel) {
        // A previous model of another class has no comparable fields, so the view gets a full bind
        // instead of a partial one.
        if (!(previousModel instanceof PrematchLeagueModelModel_)) {
            bind(object);
            return;
        }
        PrematchLeagueModelModel_ that = (PrematchLeagueModelModel_) previousModel;
        // From here on, each attribute is pushed only when it differs from the previous model's
        // value; equal values leave the view as it is.
        super.bind(object);
        if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
            object.setIcon(icon.toString(object.getContext()));
        }
        if ((totalCount != null ? !totalCount.equals(that.totalCount) : that.totalCount != null)) {
            object.setTotalCount(totalCount.toString(object.getContext()));
        }
        // Click handlers are compared only by whether they are null, so replacing one non-null
        // handler with another is not pushed to the view by this method.
        if ((clickItem == null) != (that.clickItem == null)) {
            object.clickItem(clickItem);
        }
        if ((clickAction == null) != (that.clickAction == null)) {
            object.setClickAction(clickAction);
        }
        if ((callbackData != null ? !callbackData.equals(that.callbackData) : that.callbackData != null)) {
            object.setCallbackData(callbackData);
        }
        if ((dataOwnership != null ? !dataOwnership.equals(that.dataOwnership) : that.dataOwnership != null)) {
            object.setDataOwnership(dataOwnership.toString(object.getContext()));
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            object.setTitle(title.toString(object.getContext()));
        }
        if ((liveCount != null ? !liveCount.equals(that.liveCount) : that.liveCount != null)) {
            object.setLiveCount(liveCount.toString(object.getContext()));
        }
        // A boolean compares directly; e.g. previous true and current false calls
        // setShowBotSpacer(false).
        if (showBotSpacer != that.showBotSpacer) {
            object.setShowBotSpacer(showBotSpacer);
        }
        if ((lineCount != null ? !lineCount.equals(that.lineCount) : that.lineCount != null)) {
            object.setLineCount(lineCount.toString(object.getContext()));
        }
    }

    @Override
    @SuppressWarnings({
            "unchecked",
            "MissingSuperCall"
    })
    public void handlePostBind(final PrematchLeagueModel object, int position) {
        // The bound listener runs before the state check, so any change to the model made during
        // bind, including by this listener, is caught by the check that follows.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public PrematchLeagueModelModel_ onBind(
            OnModelBoundListener<PrematchLeagueModelModel_, PrematchLeagueModel> listener) {
        // onMutation runs before the field is stored, so if the change is rejected the old
        // listener stays in place; the other setters follow the same order.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(PrematchLeagueModel object) {
        // The unbound listener runs after the base unbind, while the view still holds its click
        // handlers.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }

        // Clearing both click handlers stops a recycled view from calling back into this model's
        // handlers for another row.
        object.clickItem(null);
        object.setClickAction(null);
    }

    @Override
    public PrematchLeagueModelModel_ onUnbind(
            OnModelUnboundListener<PrematchLeagueModelModel_, PrematchLeagueModel> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PrematchLeagueModel object) {
        // The registered listener sees the new visibility state before the base model handles it.
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public PrematchLeagueModelModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PrematchLeagueModelModel_, PrematchLeagueModel> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, PrematchLeagueModel object) {
        if (onModelVisibilityChangedListener != null) {
            // Same order as the visibility state callback: listener first, then the base model.
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public PrematchLeagueModelModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<PrematchLeagueModelModel_, PrematchLeagueModel> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ callbackData(
            @NonNull Navigation.NavToEventsFragmentFromTopLeague callbackData) {
        // A null argument throws before the bit is set or onMutation runs, so the model stays as
        // it was.
        if (callbackData == null) {
            throw new IllegalArgumentException("callbackData cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.callbackData = callbackData;
        return this;
    }

    @Nullable
    public Navigation.NavToEventsFragmentFromTopLeague callbackData() {
        return callbackData;
    }

    @Override
    public PrematchLeagueModelModel_ showBotSpacer(boolean showBotSpacer) {
        onMutation();
        this.showBotSpacer = showBotSpacer;
        return this;
    }

    public boolean showBotSpacer() {
        return showBotSpacer;
    }

    /**
     * Resolves the stored title with the given context, so a resource-based title needs a context
     * to become text.
     */
    public CharSequence getTitle(Context context) {
        return title.toString(context);
    }

    @Override
    public PrematchLeagueModelModel_ title(@NonNull CharSequence title) {
        onMutation();
        assignedAttributes.set(2);
        // The bit is set before this check; a null title still throws, and the title value is left
        // unchanged.
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        this.title.setValue(title);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ title(@StringRes int stringRes) {
        onMutation();
        assignedAttributes.set(2);
        this.title.setValue(stringRes);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ title(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(2);
        this.title.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
                                                      Object... formatArgs) {
        onMutation();
        assignedAttributes.set(2);
        this.title.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * Resolves the stored total count text with the given context.
     */
    public CharSequence getTotalCount(Context context) {
        return totalCount.toString(context);
    }

    @Override
    public PrematchLeagueModelModel_ totalCount(@NonNull CharSequence totalCount) {
        onMutation();
        assignedAttributes.set(3);
        if (totalCount == null) {
            throw new IllegalArgumentException("totalCount cannot be null");
        }
        this.totalCount.setValue(totalCount);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ totalCount(@StringRes int stringRes) {
        onMutation();
        assignedAttributes.set(3);
        this.totalCount.setValue(stringRes);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ totalCount(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(3);
        this.totalCount.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ totalCountQuantityRes(@PluralsRes int pluralRes, int quantity,
                                                           Object... formatArgs) {
        onMutation();
        assignedAttributes.set(3);
        this.totalCount.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public CharSequence getDataOwnership(Context context) {
        return dataOwnership.toString(context);
    }

    @Override
    public PrematchLeagueModelModel_ dataOwnership(@NonNull CharSequence dataOwnership) {
        onMutation();
        assignedAttributes.set(4);
        if (dataOwnership == null) {
            throw new IllegalArgumentException("dataOwnership cannot be null");
        }
        this.dataOwnership.setValue(dataOwnership);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ dataOwnership(@StringRes int stringRes) {
        onMutation();
        assignedAttributes.set(4);
        this.dataOwnership.setValue(stringRes);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ dataOwnership(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(4);
        this.dataOwnership.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ dataOwnershipQuantityRes(@PluralsRes int pluralRes,
                                                              int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(4);
        this.dataOwnership.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public CharSequence getLineCount(Context context) {
        return lineCount.toString(context);
    }

    @Override
    public PrematchLeagueModelModel_ lineCount(@NonNull CharSequence lineCount) {
        onMutation();
        assignedAttributes.set(5);
        if (lineCount == null) {
            throw new IllegalArgumentException("lineCount cannot be null");
        }
        this.lineCount.setValue(lineCount);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ lineCount(@StringRes int stringRes) {
        onMutation();
        assignedAttributes.set(5);
        this.lineCount.setValue(stringRes);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ lineCount(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(5);
        this.lineCount.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ lineCountQuantityRes(@PluralsRes int pluralRes, int quantity,
                                                          Object... formatArgs) {
        onMutation();
        assignedAttributes.set(5);
        this.lineCount.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public CharSequence getLiveCount(Context context) {
        return liveCount.toString(context);
    }

    @Override
    public PrematchLeagueModelModel_ liveCount(@NonNull CharSequence liveCount) {
        onMutation();
        assignedAttributes.set(6);
        if (liveCount == null) {
            throw new IllegalArgumentException("liveCount cannot be null");
        }
        this.liveCount.setValue(liveCount);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ liveCount(@StringRes int stringRes) {
        onMutation();
        assignedAttributes.set(6);
        this.liveCount.setValue(stringRes);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ liveCount(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(6);
        this.liveCount.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ liveCountQuantityRes(@PluralsRes int pluralRes, int quantity,
                                                          Object... formatArgs) {
        onMutation();
        assignedAttributes.set(6);
        this.liveCount.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public CharSequence getIcon(Context context) {
        return icon.toString(context);
    }

    @Override
    public PrematchLeagueModelModel_ icon(@NonNull CharSequence icon) {
        onMutation();
        assignedAttributes.set(7);
        if (icon == null) {
            throw new IllegalArgumentException("icon cannot be null");
        }
        this.icon.setValue(icon);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ icon(@StringRes int stringRes) {
        onMutation();
        assignedAttributes.set(7);
        this.icon.setValue(stringRes);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ icon(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(7);
        this.icon.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ iconQuantityRes(@PluralsRes int pluralRes, int quantity,
                                                     Object... formatArgs) {
        onMutation();
        assignedAttributes.set(7);
        this.icon.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ clickItem(
            @Nullable OnModelClickListener<PrematchLeagueModelModel_, PrematchLeagueModel> clickItem) {
        // The wrapper turns the model click listener into a View.OnClickListener, so the view gets
        // one handler type whichever overload is used; null clears the handler.
        onMutation();
        if (clickItem == null) {
            this.clickItem = null;
        } else {
            this.clickItem = new WrappedEpoxyModelClickListener<>(clickItem);
        }
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ clickItem(@Nullable View.OnClickListener clickItem) {
        onMutation();
        // Stored as given, with no wrapping; null is allowed and removes the handler on the next
        // full bind.
        this.clickItem = clickItem;
        return this;
    }

    @Nullable
    public View.OnClickListener clickItem() {
        return clickItem;
    }

    @Override
    public PrematchLeagueModelModel_ clickAction(
            Function1<? super Navigation.NavToEventsFragmentFromTopLeague, Unit> clickAction) {
        // Accepts null, which reaches the view as no action when bound.
        onMutation();
        this.clickAction = clickAction;
        return this;
    }

    public Function1<? super Navigation.NavToEventsFragmentFromTopLeague, Unit> clickAction() {
        return clickAction;
    }

    @Override
    public PrematchLeagueModelModel_ id(long id) {
        // The id overloads defer to the base model, which computes the id used to match rows
        // between updates, and return this for chaining.
        super.id(id);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ layout(
            @LayoutRes int layoutRes) {
        // buildView creates the view in code, so this model has no layout resource and setting one
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public PrematchLeagueModelModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PrematchLeagueModelModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // For the same reason there is no default layout to return; any call here throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row fill a grid's width; with 3 spans per row,
        // this row takes all 3.
        return totalSpanCount;
    }

    // Views are built in code, so there is no layout resource to use as the view type.
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public PrematchLeagueModelModel_ reset() {
        // Listeners, callback data and click handlers return to null and showBotSpacer to false,
        // matching their field defaults.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        // Clearing the bits means addTo will again require every required value before the model
        // can be added.
        assignedAttributes.clear();
        callbackData = null;
        showBotSpacer = false;
        // Text attributes get fresh StringAttributeData objects rather than being cleared in
        // place.
        title = new StringAttributeData();
        totalCount = new StringAttributeData();
        dataOwnership = new StringAttributeData();
        lineCount = new StringAttributeData();
        liveCount = new StringAttributeData();
        icon = new StringAttributeData();
        clickItem = null;
        clickAction = null;
        // Runs last so the base model's own state is reset after this class's fields.
        super.reset();
        return this;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks the framework to save and restore the view's state when it is recycled; the saved
        // state is matched to rows by model id.
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PrematchLeagueModelModel_)) {
            return false;
        }
        // Includes the base model's fields in the comparison before this class's own fields are
        // checked.
        if (!super.equals(o)) {
            return false;
        }
        PrematchLeagueModelModel_ that = (PrematchLeagueModelModel_) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if ((callbackData != null ? !callbackData.equals(that.callbackData) : that.callbackData != null)) {
            return false;
        }
        if (showBotSpacer != that.showBotSpacer) {
            return false;
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        if ((totalCount != null ? !totalCount.equals(that.totalCount) : that.totalCount != null)) {
            return false;
        }
        if ((dataOwnership != null ? !dataOwnership.equals(that.dataOwnership) : that.dataOwnership != null)) {
            return false;
        }
        if ((lineCount != null ? !lineCount.equals(that.lineCount) : that.lineCount != null)) {
            return false;
        }
        if ((liveCount != null ? !liveCount.equals(that.liveCount) : that.liveCount != null)) {
            return false;
        }
        if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
            return false;
        }
        if ((clickItem == null) != (that.clickItem == null)) {
            return false;
        }
        if ((clickAction == null) != (that.clickAction == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener or click handler adds 1 or 0, each data field adds its
        // hashCode, and every step first multiplies by 31. E.g. a base hash of 7 with only
        // onModelBoundListener set gives 31*7+1 = 218 after the first step.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (callbackData != null ? callbackData.hashCode() : 0);
        result = 31 * result + (showBotSpacer ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (totalCount != null ? totalCount.hashCode() : 0);
        result = 31 * result + (dataOwnership != null ? dataOwnership.hashCode() : 0);
        result = 31 * result + (lineCount != null ? lineCount.hashCode() : 0);
        result = 31 * result + (liveCount != null ? liveCount.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (clickItem != null ? 1 : 0);
        result = 31 * result + (clickAction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the data fields and clickItem, but not clickAction or the four listeners, then
        // appends the base model's string.
        return "PrematchLeagueModelModel_{"
                + "callbackData_NavToEventsFragmentFromTopLeague=" + callbackData
                + ", showBotSpacer_Boolean=" + showBotSpacer
                + ", title_StringAttributeData=" + title
                + ", totalCount_StringAttributeData=" + totalCount
                + ", dataOwnership_StringAttributeData=" + dataOwnership
                + ", lineCount_StringAttributeData=" + lineCount
                + ", liveCount_StringAttributeData=" + liveCount
                + ", icon_StringAttributeData=" + icon
                + ", clickItem_OnClickListener=" + clickItem + "}"
                + super.toString();
    }
}
