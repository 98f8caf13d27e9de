/*
 * Describes one lobby league row to the Epoxy adapter, with the view built in code as a
 * LobbyLeagueModel. Chained setters record text, callback data, click handlers and a spacer flag,
 * and each required setter marks a bit so addTo can reject an incomplete model. When the row is
 * shown, bind pushes the recorded values into the view; a second overload compares against the
 * previous model and pushes only what changed. equals and hashCode decide when a rebind is needed,
 * and onMutation plus the validate calls stop edits once the model has been added to a controller.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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
import com.fenlabex.bet20.architecture.features.lobby.presentation.LobbyViewModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Setters return this concrete type so calls chain, and values are held here until bind copies
 * them onto a LobbyLeagueModel view.
 */
public class LobbyLeagueModelModel_ extends EpoxyModel<LobbyLeagueModel> implements GeneratedModel<LobbyLeagueModel>, LobbyLeagueModelModelBuilder {
    //region callbacks
    private Function1<? super LobbyViewModel.Navigation.NavToEventsFragment, Unit> clickAction_Function1 = null;
    /**
     * Shared by both clickItem overloads, so whichever overload is called last decides the
     * listener.
     */
    private View.OnClickListener clickItem_OnClickListener = null;
    /**
     * The four listeners below are optional, and equals and hashCode see only whether each is
     * null.
     */
    private OnModelBoundListener<LobbyLeagueModelModel_, LobbyLeagueModel> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LobbyLeagueModelModel_, LobbyLeagueModel> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LobbyLeagueModelModel_, LobbyLeagueModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LobbyLeagueModelModel_, LobbyLeagueModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    //endregion

    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(10);
    /**
     * Each text attribute can be a literal CharSequence or a string or plurals resource with
     * arguments, and is turned into text only when a Context is available at bind time.
     */
    private StringAttributeData dataOwnership_StringAttributeData;
    private StringAttributeData icon_StringAttributeData;
    private StringAttributeData lineCount_StringAttributeData;
    private StringAttributeData liveCount_StringAttributeData;
    private StringAttributeData title_StringAttributeData;
    private StringAttributeData totalCount_StringAttributeData;
    /**
     * Null until callbackData(...) is called, and null again after reset; the setter rejects null.
     */
    @NonNull
    private LobbyViewModel.Navigation.NavToEventsFragment callbackData_NavToEventsFragment;
    /**
     * Optional and not tracked in the bit set, so a model that never calls showBotSpacer binds
     * with false.
     */
    private boolean showBotSpacer_Boolean = false;

    /**
     * Every text holder starts as an empty StringAttributeData, so getters, bind, equals and
     * hashCode never meet a null holder.
     */
    public LobbyLeagueModelModel_() {
        dataOwnership_StringAttributeData = new StringAttributeData();
        icon_StringAttributeData = new StringAttributeData();
        lineCount_StringAttributeData = new StringAttributeData();
        liveCount_StringAttributeData = new StringAttributeData();
        title_StringAttributeData = new StringAttributeData();
        totalCount_StringAttributeData = new StringAttributeData();
    }

    //region EpoxyModel

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The model is handed to the controller first, and the required-value checks run
        // afterwards.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Checks run in this fixed order and the first missing value throws. A model missing both
        // title and lineCount fails with the setTitle message, because bit 2 is tested before bit
        // 5. showBotSpacer, clickItem and clickAction are not checked.
        if (!assignedAttributes_epoxyGeneratedModel.get(7)) {
            throw new IllegalStateException("A value is required for setIcon");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
            throw new IllegalStateException("A value is required for setTotalCount");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setCallbackData");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
            throw new IllegalStateException("A value is required for setDataOwnership");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
            throw new IllegalStateException("A value is required for setLiveCount");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
            throw new IllegalStateException("A value is required for setLineCount");
        }
    }

    /**
     * Creates the row view in code, using the parent's context, full parent width and height
     * fitting its content.
     */
    @Override
    public LobbyLeagueModel buildView(ViewGroup parent) {
        LobbyLeagueModel object = new LobbyLeagueModel(parent.getContext());
        object.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return object;
    }

    /**
     * Throws if the model's state differs from what it was when added, which catches setter calls
     * made after addTo but before binding.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final LobbyLeagueModel object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Full bind: every value is set on the view, including null click handlers, so a recycled view
     * keeps nothing from the model it showed before.
     */
    @Override
    public void bind(final LobbyLeagueModel object) {
        super.bind(object);

        // Text is resolved against the view's own context, so resource-backed values follow that
        // context's locale and plural rules.
        object.setIcon(
                icon_StringAttributeData.toString(object.getContext())
        );
        object.setTotalCount(
                totalCount_StringAttributeData.toString(object.getContext())
        );
        // The two click handlers may be null here, and they are passed on as they are.
        object.clickItem(clickItem_OnClickListener);
        object.setClickAction(clickAction_Function1);

        object.setCallbackData(callbackData_NavToEventsFragment);
        object.setDataOwnership(
                dataOwnership_StringAttributeData.toString(object.getContext())
        );
        object.setTitle(
                title_StringAttributeData.toString(object.getContext())
        );
        object.setLiveCount(
                liveCount_StringAttributeData.toString(object.getContext())
        );
        object.setShowBotSpacer(showBotSpacer_Boolean);
        object.setLineCount(
                lineCount_StringAttributeData.toString(object.getContext())
        );
    }

    /**
     * Partial bind used when Epoxy rebinds a view that showed another model. If that model is a
     * different class, nothing can be compared, so it falls back to the full bind.
     */
    @Override
    public void bind(final LobbyLeagueModel object, EpoxyModel previousModel) {
        if (!(previousModel instanceof LobbyLeagueModelModel_)) {
            bind(object);
            return;
        }
        LobbyLeagueModelModel_ that = (LobbyLeagueModelModel_) previousModel;
        super.bind(object);

        // Each text attribute is re-resolved and set only when its holder differs from the
        // previous model's holder, which avoids redundant setText-style work on unchanged rows.
        if ((icon_StringAttributeData != null ? !icon_StringAttributeData.equals(that.icon_StringAttributeData) : that.icon_StringAttributeData != null)) {
            object.setIcon(
                    icon_StringAttributeData.toString(object.getContext())
            );
        }
        if ((totalCount_StringAttributeData != null ? !totalCount_StringAttributeData.equals(that.totalCount_StringAttributeData) : that.totalCount_StringAttributeData != null)) {
            object.setTotalCount(
                    totalCount_StringAttributeData.toString(object.getContext())
            );
        }
        // Handlers are compared only by being null or not. Replacing one non-null listener with
        // another non-null one does not call clickItem again, which matches how equals treats
        // them.
        if ((clickItem_OnClickListener == null) != (that.clickItem_OnClickListener == null)) {
            object.clickItem(clickItem_OnClickListener);
        }
        if ((clickAction_Function1 == null) != (that.clickAction_Function1 == null)) {
            object.setClickAction(clickAction_Function1);
        }

        // Compared with equals, so a new NavToEventsFragment that equals the old one is not pushed
        // to the view.
        if ((callbackData_NavToEventsFragment != null ? !callbackData_NavToEventsFragment.equals(that.callbackData_NavToEventsFragment) : that.callbackData_NavToEventsFragment != null)) {
            object.setCallbackData(callbackData_NavToEventsFragment);
        }
        if ((dataOwnership_StringAttributeData != null ? !dataOwnership_StringAttributeData.equals(that.dataOwnership_StringAttributeData) : that.dataOwnership_StringAttributeData != null)) {
            object.setDataOwnership(
                    dataOwnership_StringAttributeData.toString(object.getContext())
            );
        }
        if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
            object.setTitle(
                    title_StringAttributeData.toString(object.getContext())
            );
        }
        if ((liveCount_StringAttributeData != null ? !liveCount_StringAttributeData.equals(that.liveCount_StringAttributeData) : that.liveCount_StringAttributeData != null)) {
            object.setLiveCount(
                    liveCount_StringAttributeData.toString(object.getContext())
            );
        }
        // The spacer flag is a primitive, so a plain != decides whether the view needs the new
        // value.
        if (showBotSpacer_Boolean != that.showBotSpacer_Boolean) {
            object.setShowBotSpacer(showBotSpacer_Boolean);
        }
        if ((lineCount_StringAttributeData != null ? !lineCount_StringAttributeData.equals(that.lineCount_StringAttributeData) : that.lineCount_StringAttributeData != null)) {
            object.setLineCount(
                    lineCount_StringAttributeData.toString(object.getContext())
            );
        }
    }

    /**
     * The bound listener runs before validation, so a listener that mutates this model is caught
     * by the check that follows.
     */
    @Override
    public void handlePostBind(final LobbyLeagueModel object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Registering a listener counts as a mutation, and being non-null changes equals and hashCode.
     */
    @Override
    public LobbyLeagueModelModel_ onBind(OnModelBoundListener<LobbyLeagueModelModel_, LobbyLeagueModel> onModelBoundListener) {
        onMutation();
        onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    /**
     * The unbound listener fires before the view's click handlers are cleared, so it still sees
     * the view as it was bound.
     */
    @Override
    public void unbind(LobbyLeagueModel object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

        //region callbacks
        object.clickItem(null);
        // Clearing both handlers keeps a recycled view from invoking this model's callbacks after
        // it starts showing another row.
        object.setClickAction(null);
        //endregion

    }

    @Override
    public LobbyLeagueModelModel_ onUnbind(OnModelUnboundListener<LobbyLeagueModelModel_, LobbyLeagueModel> onModelUnboundListener) {
        onMutation();
        onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    /**
     * The registered listener is told first, then the base class handles the change.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, final LobbyLeagueModel object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public LobbyLeagueModelModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LobbyLeagueModelModel_, LobbyLeagueModel> onModelVisibilityStateChangedListener) {
        onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    /**
     * Forwards visible percentages and pixel sizes to the optional listener before the base class
     * gets them.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final LobbyLeagueModel object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public LobbyLeagueModelModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LobbyLeagueModelModel_, LobbyLeagueModel> onModelVisibilityChangedListener) {
        onMutation();
        onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    //endregion

    @Override
    public LobbyLeagueModelModel_ callbackData(@NonNull LobbyViewModel.Navigation.NavToEventsFragment callbackData) {
        // The null check comes before the bit is set, so a rejected call leaves the attribute
        // unassigned and addTo still fails.
        if (callbackData == null) {
            throw new IllegalArgumentException("callbackData cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.callbackData_NavToEventsFragment = callbackData;
        return this;
    }

    /**
     * Returns null until a value has been supplied.
     */
    @NonNull
    public LobbyViewModel.Navigation.NavToEventsFragment callbackData() {
        return callbackData_NavToEventsFragment;
    }

    /**
     * Changes the model's equality and hash like any other attribute, but is never required.
     */
    @Override
    public LobbyLeagueModelModel_ showBotSpacer(boolean showBotSpacer) {
        onMutation();
        this.showBotSpacer_Boolean = showBotSpacer;
        return this;
    }

    public boolean showBotSpacer() {
        return showBotSpacer_Boolean;
    }

    //region setMethod

    public CharSequence getTitle(Context context) {
        // Resolves the title with the supplied context, so the result depends on that context's
        // resources when the title came from a resource id.
        return title_StringAttributeData.toString(context);
    }

    /**
     * Each title overload marks bit 2, so any one of them satisfies the setTitle check in addTo.
     */
    @Override
    public LobbyLeagueModelModel_ title(@NonNull CharSequence title) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        title_StringAttributeData.setValue(title);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ title(@StringRes int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        title_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ title(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        title_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * The quantity picks the plural form and the arguments fill it, e.g. quantity 3 selects the
     * form that resource defines for 3 in the current locale.
     */
    @Override
    public LobbyLeagueModelModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * Resolves the total count text with the given context.
     */
    public CharSequence getTotalCount(Context context) {
        return totalCount_StringAttributeData.toString(context);
    }

    @Override
    public LobbyLeagueModelModel_ totalCount(@NonNull CharSequence totalCount) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        if (totalCount == null) {
            throw new IllegalArgumentException("totalCount cannot be null");
        }
        totalCount_StringAttributeData.setValue(totalCount);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ totalCount(@StringRes int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        totalCount_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ totalCount(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        totalCount_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ totalCountQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        totalCount_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * Resolves the data ownership text with the given context.
     */
    public CharSequence getDataOwnership(Context context) {
        return dataOwnership_StringAttributeData.toString(context);
    }

    @Override
    public LobbyLeagueModelModel_ dataOwnership(@NonNull CharSequence dataOwnership) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        if (dataOwnership == null) {
            throw new IllegalArgumentException("dataOwnership cannot be null");
        }
        dataOwnership_StringAttributeData.setValue(dataOwnership);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ dataOwnership(@StringRes int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        dataOwnership_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ dataOwnership(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        dataOwnership_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ dataOwnershipQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        dataOwnership_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * Resolves the line count text with the given context.
     */
    public CharSequence getLineCount(Context context) {
        return lineCount_StringAttributeData.toString(context);
    }

    @Override
    public LobbyLeagueModelModel_ lineCount(@NonNull CharSequence lineCount) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(5);
        if (lineCount == null) {
            throw new IllegalArgumentException("lineCount cannot be null");
        }
        lineCount_StringAttributeData.setValue(lineCount);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ lineCount(@StringRes int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(5);
        lineCount_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ lineCount(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(5);
        lineCount_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ lineCountQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(5);
        lineCount_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * Resolves the live count text with the given context.
     */
    public CharSequence getLiveCount(Context context) {
        return liveCount_StringAttributeData.toString(context);
    }

    @Override
    public LobbyLeagueModelModel_ liveCount(@NonNull CharSequence liveCount) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(6);
        if (liveCount == null) {
            throw new IllegalArgumentException("liveCount cannot be null");
        }
        liveCount_StringAttributeData.setValue(liveCount);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ liveCount(@StringRes int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(6);
        liveCount_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ liveCount(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(6);
        liveCount_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ liveCountQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(6);
        liveCount_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * The icon is held as text like the other attributes, resolved with the given context.
     */
    public CharSequence getIcon(Context context) {
        return icon_StringAttributeData.toString(context);
    }

    @Override
    public LobbyLeagueModelModel_ icon(@NonNull CharSequence icon) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(7);
        if (icon == null) {
            throw new IllegalArgumentException("icon cannot be null");
        }
        icon_StringAttributeData.setValue(icon);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ icon(@StringRes int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(7);
        icon_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ icon(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(7);
        icon_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ iconQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(7);
        icon_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }
    //endregion

    //region Callbacks

    @Override
    public LobbyLeagueModelModel_ clickItem(OnModelClickListener<LobbyLeagueModelModel_, LobbyLeagueModel> clickItem) {
        // A model-aware listener is wrapped into a plain View.OnClickListener and stored in the
        // same field as the other overload, so the view receives one kind of listener either way.
        onMutation();
        if (clickItem == null) {
            clickItem_OnClickListener = null;
        } else {
            clickItem_OnClickListener = new WrappedEpoxyModelClickListener<>(clickItem);
        }
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ clickItem(View.OnClickListener clickItem) {
        // Stores the plain listener as given, replacing any wrapped listener set earlier.
        onMutation();
        this.clickItem_OnClickListener = clickItem;
        return this;
    }

    public View.OnClickListener clickItem() {
        return clickItem_OnClickListener;
    }

    @Override
    public LobbyLeagueModelModel_ clickAction(Function1<? super LobbyViewModel.Navigation.NavToEventsFragment, Unit> clickAction) {
        onMutation();
        this.clickAction_Function1 = clickAction;
        return this;
    }

    public Function1<? super LobbyViewModel.Navigation.NavToEventsFragment, Unit> clickAction() {
        return clickAction_Function1;
    }

    //endregion

    @Override
    public LobbyLeagueModelModel_ id(long id) {
        // The id overloads only return this concrete type so calls can chain; the id rules come
        // from the base class.
        super.id(id);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ id(long arg0, long arg1) {
        super.id(arg0, arg1);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ id(CharSequence arg0, CharSequence... args) {
        super.id(arg0, args);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ id(CharSequence arg0, long arg1) {
        super.id(arg0, arg1);
        return this;
    }

    /**
     * The view is made in code in buildView, so a layout resource has nothing to inflate and is
     * refused.
     */
    @Override
    public LobbyLeagueModelModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public LobbyLeagueModelModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Returns the full span count, so the row takes a whole grid row; with three spans it returns
     * 3, whatever the position or item count.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * show and hide delegate to the base class and return this type for chaining.
     */
    @Override
    public LobbyLeagueModelModel_ show() {
        super.show();
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LobbyLeagueModelModel_ hide() {
        super.hide();
        return this;
    }

    //region superClassMethods

    @Override
    protected int getDefaultLayout() {
        // Never reached in normal use, since buildView makes the view and getViewType does not
        // derive a type from a layout.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns a fixed 0 rather than a layout id, because this model has no layout resource.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public LobbyLeagueModelModel_ reset() {
        // All listeners, the required-attribute bits and the values go back to their start state,
        // so after reset the model must be filled again before addTo accepts it.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        callbackData_NavToEventsFragment = null;
        showBotSpacer_Boolean = false;
        // New holders are created instead of being cleared in place, which also breaks any link to
        // holders shared with an earlier state.
        title_StringAttributeData = new StringAttributeData();
        totalCount_StringAttributeData = new StringAttributeData();
        dataOwnership_StringAttributeData = new StringAttributeData();
        lineCount_StringAttributeData = new StringAttributeData();
        liveCount_StringAttributeData = new StringAttributeData();
        icon_StringAttributeData = new StringAttributeData();
        clickItem_OnClickListener = null;
        clickAction_Function1 = null;
        // The base class state is reset last, after the fields here.
        super.reset();
        return this;
    }

    /**
     * Asks the Epoxy adapter to save this view's state when it is recycled and restore it when the
     * row is bound again.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    /**
     * Epoxy diffing uses this to decide whether a row must be rebound, so every field that reaches
     * the view has to take part here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LobbyLeagueModelModel_)) {
            return false;
        }
        // The base class comparison runs before any field here is read.
        if (!super.equals(o)) {
            return false;
        }
        LobbyLeagueModelModel_ that = (LobbyLeagueModelModel_) o;
        // Listeners count only by being present or absent, since two separately made lambdas would
        // never be equal otherwise.
        if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
            return false;
        }
        if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
            return false;
        }
        if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
            return false;
        }
        if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
            return false;
        }

        // Data fields are compared by value, with a null on both sides counted as equal.
        if ((callbackData_NavToEventsFragment != null ? !callbackData_NavToEventsFragment.equals(that.callbackData_NavToEventsFragment) : that.callbackData_NavToEventsFragment != null)) {
            return false;
        }
        if (showBotSpacer_Boolean != that.showBotSpacer_Boolean) {
            return false;
        }
        if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
            return false;
        }
        if ((totalCount_StringAttributeData != null ? !totalCount_StringAttributeData.equals(that.totalCount_StringAttributeData) : that.totalCount_StringAttributeData != null)) {
            return false;
        }
        if ((dataOwnership_StringAttributeData != null ? !dataOwnership_StringAttributeData.equals(that.dataOwnership_StringAttributeData) : that.dataOwnership_StringAttributeData != null)) {
            return false;
        }
        if ((lineCount_StringAttributeData != null ? !lineCount_StringAttributeData.equals(that.lineCount_StringAttributeData) : that.lineCount_StringAttributeData != null)) {
            return false;
        }
        if ((liveCount_StringAttributeData != null ? !liveCount_StringAttributeData.equals(that.liveCount_StringAttributeData) : that.liveCount_StringAttributeData != null)) {
            return false;
        }
        if ((icon_StringAttributeData != null ? !icon_StringAttributeData.equals(that.icon_StringAttributeData) : that.icon_StringAttributeData != null)) {
            return false;
        }
        if ((clickItem_OnClickListener == null) != (that.clickItem_OnClickListener == null)) {
            return false;
        }
        if ((clickAction_Function1 == null) != (that.clickAction_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field in with the usual 31 multiplier; listeners add only 1 or 0. From a base
        // hash of 0, a bound listener gives 31*0+1=1, then an absent unbound listener gives
        // 31*1+0=31, and so on.
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);

        // Data fields feed their own hashes, matching the value comparison in equals, so equal
        // models always hash the same.
        _result = 31 * _result + (callbackData_NavToEventsFragment != null ? callbackData_NavToEventsFragment.hashCode() : 0);
        _result = 31 * _result + (showBotSpacer_Boolean ? 1 : 0);
        _result = 31 * _result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        _result = 31 * _result + (totalCount_StringAttributeData != null ? totalCount_StringAttributeData.hashCode() : 0);
        _result = 31 * _result + (dataOwnership_StringAttributeData != null ? dataOwnership_StringAttributeData.hashCode() : 0);
        _result = 31 * _result + (lineCount_StringAttributeData != null ? lineCount_StringAttributeData.hashCode() : 0);
        _result = 31 * _result + (liveCount_StringAttributeData != null ? liveCount_StringAttributeData.hashCode() : 0);
        _result = 31 * _result + (icon_StringAttributeData != null ? icon_StringAttributeData.hashCode() : 0);

        _result = 31 * _result + (clickItem_OnClickListener != null ? 1 : 0);
        _result = 31 * _result + (clickAction_Function1 != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Lists the data fields and the clickItem listener, then appends the base class
        // description.
        return "LobbyLeagueModelModel_{" +
                "callbackData_NavToEventsFragment=" + callbackData_NavToEventsFragment +
                ", showBotSpacer_Boolean=" + showBotSpacer_Boolean +
                ", title_StringAttributeData=" + title_StringAttributeData +
                ", totalCount_StringAttributeData=" + totalCount_StringAttributeData +
                ", dataOwnership_StringAttributeData=" + dataOwnership_StringAttributeData +
                ", lineCount_StringAttributeData=" + lineCount_StringAttributeData +
                ", liveCount_StringAttributeData=" + liveCount_StringAttributeData +
                ", icon_StringAttributeData=" + icon_StringAttributeData +
                ", clickItem_OnClickListener=" + clickItem_OnClickListener +
                "}" + super.toString();
    }
    //endregion

}
