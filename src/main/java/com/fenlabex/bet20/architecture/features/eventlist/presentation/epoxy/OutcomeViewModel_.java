/*
 * Holds the display values for one OutcomeView and pushes them into the view when Epoxy binds it.
 * Each attribute and listener setter calls onMutation before the stored value changes. A bit set
 * records which of the three required attributes (odd, modeOutcome, header) were given, so addTo
 * can reject an incomplete model. bind either copies every value or, given the previous model for
 * the same view, copies only those that differ. equals and hashCode cover the values and whether
 * each listener is set, and Epoxy's diffing uses them to decide whether a rebind is needed; reset
 * returns everything to its defaults.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy;

import android.content.Context;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListPresentationData;
import com.fenlabex.bet20.architecture.features.fullEvent.data.OutcomeMode;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Basic Epoxy model for the class {@link OutcomeView}.
 */
public class OutcomeViewModel_ extends EpoxyModel<OutcomeView> implements
        GeneratedModel<OutcomeView>, OutcomeViewModelBuilder {
    /**
     * Optional lifecycle callbacks, where null means none. equals and hashCode look only at
     * whether each one is set, so swapping one non-null listener for another does not count as a
     * model change.
     */
    private OnModelBoundListener<OutcomeViewModel_, OutcomeView> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<OutcomeViewModel_, OutcomeView> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<OutcomeViewModel_, OutcomeView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<OutcomeViewModel_, OutcomeView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Seven bits, one per attribute field in field order, which puts odd at 2, modeOutcome at 5
     * and header at 6. Only those three bits are ever set or checked.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

    /**
     * Optional; a model that never sets it binds null into the view.
     */
    private  EventListPresentationData.Outcome.OutcomeStatus isSelected_OutcomeStatus = null;

    private int amount_Int = 0;

    /**
     * Has no default and stays null until odd() is called. addTo refuses the model if that never
     * happens.
     */
    private  EventListPresentationData.Outcome.Odds odd_Odds;

    private  EventListPresentationData.Outcome.OutcomeClick onClick_OutcomeClick = null;

    private  Function1<? super Integer, Unit> onTouch_Function1 = null;

    private  OutcomeMode modeOutcome_OutcomeMode;

    /**
     * Holds either literal text or a string or plural resource with format arguments. It is turned
     * into text only at bind time or in getHeader, using the Context given there.
     */
    private  StringAttributeData header_StringAttributeData = new StringAttributeData();

    @Override
    public void addTo(EpoxyController controller) {
        // The required checks run after the base add, in the order modeOutcome, header, odd, so
        // only the first missing one is reported. For example, a model with only a header set
        // fails with the setModeOutcome message.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
            throw new IllegalStateException("A value is required for setModeOutcome");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
            throw new IllegalStateException("A value is required for setHeader");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for setOdd");
        }
    }

    @Override
    public OutcomeView buildView(ViewGroup parent) {
        // The view is built in code from the parent's context rather than inflated from a layout.
        OutcomeView view = new OutcomeView(parent.getContext());
        // The width wraps the content and the height fills the parent.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final OutcomeView object,
            final int position) {
        // Before the view gets any values, checks that the model was not changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position);
    }

    @Override
    public void bind(final OutcomeView object) {
        super.bind(object);
        // A full bind pushes every attribute, including nulls for optional ones that were never
        // set.
        object.setIsSelected(isSelected_OutcomeStatus);
        object.setOnTouch(onTouch_Function1);
        object.setModeOutcome(modeOutcome_OutcomeMode);
        object.setAmount(amount_Int);
        object.setOnClick(onClick_OutcomeClick);
        // The header text is resolved with the view's own context on every bind, so a
        // resource-based header takes the view's configuration.
        object.setHeader(header_StringAttributeData.toString(object.getContext()));
        object.setOdd(odd_Odds);
    }

    @Override
    public void bind(final OutcomeView object, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to compare against, so a full
        // bind is done.
        if (!(previousModel instanceof OutcomeViewModel_)) {
            bind(object);
            return;
        }
        OutcomeViewModel_ that = (OutcomeViewModel_) previousModel;
        super.bind(object);
        // Each field is compared null-safely, with both null counting as equal, and its setter
        // runs only when the values differ. For example, an old amount of 3 and a new amount of 3
        // skip setAmount, while a new odd that is not equal to the old one calls setOdd.
        if (isSelected_OutcomeStatus != null ? !isSelected_OutcomeStatus.equals(that.isSelected_OutcomeStatus) : that.isSelected_OutcomeStatus != null) {
            object.setIsSelected(isSelected_OutcomeStatus);
        }
        if (onTouch_Function1 != null ? !onTouch_Function1.equals(that.onTouch_Function1) : that.onTouch_Function1 != null) {
            object.setOnTouch(onTouch_Function1);
        }
        if (modeOutcome_OutcomeMode != null ? !modeOutcome_OutcomeMode.equals(that.modeOutcome_OutcomeMode) : that.modeOutcome_OutcomeMode != null) {
            object.setModeOutcome(modeOutcome_OutcomeMode);
        }
        if (amount_Int != that.amount_Int) {
            object.setAmount(amount_Int);
        }
        if (onClick_OutcomeClick != null ? !onClick_OutcomeClick.equals(that.onClick_OutcomeClick) : that.onClick_OutcomeClick != null) {
            object.setOnClick(onClick_OutcomeClick);
        }
        if (header_StringAttributeData != null ? !header_StringAttributeData.equals(that.header_StringAttributeData) : that.header_StringAttributeData != null) {
            object.setHeader(header_StringAttributeData.toString(object.getContext()));
        }
        if (odd_Odds != null ? !odd_Odds.equals(that.odd_Odds) : that.odd_Odds != null) {
            object.setOdd(odd_Odds);
        }
    }

    @Override
    public void handlePostBind(final OutcomeView object, int position) {
        // The bound listener runs before the check, so a listener that changes the model makes the
        // check below fail with the during-bind message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public OutcomeViewModel_ onBind(
            OnModelBoundListener<OutcomeViewModel_, OutcomeView> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(OutcomeView object) {
        super.unbind(object);
        // The unbound listener still sees the view with its bound values, because onTouch is
        // cleared only afterwards.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Only the touch callback is cleared on unbind. The other values, including the click
        // handler, stay on the view until the next bind overwrites them.
        object.setOnTouch(null);
    }

    @Override
    public OutcomeViewModel_ onUnbind(
            OnModelUnboundListener<OutcomeViewModel_, OutcomeView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final OutcomeView object) {
        // The model's own listener is told first, and then the base class handles the state
        // change.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public OutcomeViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OutcomeViewModel_, OutcomeView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final OutcomeView object) {
        // As with the state change, the listener runs before the base handling and receives the
        // same fractions and pixel sizes.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public OutcomeViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<OutcomeViewModel_, OutcomeView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OutcomeViewModel_ isSelected(EventListPresentationData.Outcome.OutcomeStatus isSelected) {
        // There is no null check, so null is a legal value and binds as null.
        onMutation();
        this.isSelected_OutcomeStatus = isSelected;
        return this;
    }

    public  EventListPresentationData.Outcome.OutcomeStatus isSelected() {
        return isSelected_OutcomeStatus;
    }

    @Override
    public OutcomeViewModel_ amount(int amount) {
        onMutation();
        this.amount_Int = amount;
        return this;
    }

    public int amount() {
        return amount_Int;
    }

    @Override
    public OutcomeViewModel_ odd(EventListPresentationData.Outcome.Odds odd) {
        // The null check comes before the bit is set, so a rejected call leaves odd unassigned and
        // addTo will still refuse the model.
        if (odd == null) {
            throw new IllegalArgumentException("odd cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.odd_Odds = odd;
        return this;
    }

    public  EventListPresentationData.Outcome.Odds odd() {
        return odd_Odds;
    }

    @Override
    public OutcomeViewModel_ onClick(EventListPresentationData.Outcome.OutcomeClick onClick) {
        onMutation();
        this.onClick_OutcomeClick = onClick;
        return this;
    }

    public  EventListPresentationData.Outcome.OutcomeClick onClick() {
        return onClick_OutcomeClick;
    }

    @Override
    public OutcomeViewModel_ onTouch(Function1<? super Integer, Unit> onTouch) {
        onMutation();
        this.onTouch_Function1 = onTouch;
        return this;
    }

    public  Function1<? super Integer, Unit> onTouch() {
        return onTouch_Function1;
    }

    @Override
    public OutcomeViewModel_ modeOutcome(OutcomeMode modeOutcome) {
        // Uses the same order as odd: null is rejected before the bit at index 5 is marked.
        if (modeOutcome == null) {
            throw new IllegalArgumentException("modeOutcome cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(5);
        onMutation();
        this.modeOutcome_OutcomeMode = modeOutcome;
        return this;
    }

    public  OutcomeMode modeOutcome() {
        return modeOutcome_OutcomeMode;
    }

    /**
     * Resolves the stored header with the caller's context, the same way bind does with the view's
     * context.
     */
    public CharSequence getHeader(Context context) {
        return header_StringAttributeData.toString(context);
    }

    @Override
    public OutcomeViewModel_ header(CharSequence header) {
        // Unlike odd and modeOutcome, the bit is set before the null check. A null header
        // therefore throws but leaves the header marked as assigned, keeping its earlier stored
        // value.
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(6);
        if (header == null) {
            throw new IllegalArgumentException("header cannot be null");
        }
        this.header_StringAttributeData.setValue(header);
        return this;
    }

    @Override
    public OutcomeViewModel_ header(int stringRes) {
        // Stores only the resource id; the lookup waits until bind.
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(6);
        this.header_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public OutcomeViewModel_ header(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(6);
        this.header_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * The quantity picks the plural form when the header is resolved, and formatArgs fill its
     * placeholders.
     */
    @Override
    public OutcomeViewModel_ headerQuantityRes(int pluralRes, int quantity,
            Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(6);
        this.header_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Override
    public OutcomeViewModel_ id(long id) {
        // The id overloads delegate to EpoxyModel and only narrow the return type, so chaining
        // keeps the OutcomeViewModel_ type.
        super.id(id);
        return this;
    }

    @Override
    public OutcomeViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public OutcomeViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public OutcomeViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public OutcomeViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public OutcomeViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public OutcomeViewModel_ layout(
            int layoutRes) {
        // OutcomeView is built in buildView, so a layout resource cannot be used.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public OutcomeViewModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span in the row, so in a three-span grid it returns 3.
        return totalSpanCount;
    }

    @Override
    public OutcomeViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public OutcomeViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public OutcomeViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // No layout resource backs this model, so asking for one fails.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public OutcomeViewModel_ reset() {
        // Puts every field back to its starting value and clears all required bits. A reused model
        // must therefore have odd, modeOutcome and header set again before addTo.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        isSelected_OutcomeStatus = null;
        amount_Int = 0;
        odd_Odds = null;
        onClick_OutcomeClick = null;
        onTouch_Function1 = null;
        modeOutcome_OutcomeMode = null;
        // A fresh StringAttributeData replaces the old one instead of the old one being cleared.
        header_StringAttributeData = new StringAttributeData();
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OutcomeViewModel_)) {
            return false;
        }
        // The base state is compared first, then listener presence, then each attribute
        // null-safely.
        if (!super.equals(o)) {
            return false;
        }
        OutcomeViewModel_ that = (OutcomeViewModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (isSelected_OutcomeStatus != null ? !isSelected_OutcomeStatus.equals(that.isSelected_OutcomeStatus) : that.isSelected_OutcomeStatus != null) {
            return false;
        }
        if (amount_Int != that.amount_Int) {
            return false;
        }
        if (odd_Odds != null ? !odd_Odds.equals(that.odd_Odds) : that.odd_Odds != null) {
            return false;
        }
        if (onClick_OutcomeClick != null ? !onClick_OutcomeClick.equals(that.onClick_OutcomeClick) : that.onClick_OutcomeClick != null) {
            return false;
        }
        if (onTouch_Function1 != null ? !onTouch_Function1.equals(that.onTouch_Function1) : that.onTouch_Function1 != null) {
            return false;
        }
        if (modeOutcome_OutcomeMode != null ? !modeOutcome_OutcomeMode.equals(that.modeOutcome_OutcomeMode) : that.modeOutcome_OutcomeMode != null) {
            return false;
        }
        if (header_StringAttributeData != null ? !header_StringAttributeData.equals(that.header_StringAttributeData) : that.header_StringAttributeData != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listeners add 1 or 0 for presence, matching equals. For example, with only an onBind
        // listener set, the first listener step gives 31 * base + 1, and the next three multiply
        // by 31 and add 0.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (isSelected_OutcomeStatus != null ? isSelected_OutcomeStatus.hashCode() : 0);
        result = 31 * result + amount_Int;
        result = 31 * result + (odd_Odds != null ? odd_Odds.hashCode() : 0);
        result = 31 * result + (onClick_OutcomeClick != null ? onClick_OutcomeClick.hashCode() : 0);
        result = 31 * result + (onTouch_Function1 != null ? onTouch_Function1.hashCode() : 0);
        result = 31 * result + (modeOutcome_OutcomeMode != null ? modeOutcome_OutcomeMode.hashCode() : 0);
        result = 31 * result + (header_StringAttributeData != null ? header_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the attribute values but leaves out the listeners and onTouch.
        return "OutcomeViewModel_{" +
                "isSelected_OutcomeStatus=" + isSelected_OutcomeStatus +
                ", amount_Int=" + amount_Int +
                ", odd_Odds=" + odd_Odds +
                ", onClick_OutcomeClick=" + onClick_OutcomeClick +
                ", modeOutcome_OutcomeMode=" + modeOutcome_OutcomeMode +
                ", header_StringAttributeData=" + header_StringAttributeData +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        // Returns a fixed view type of 0 rather than a layout id, because this model has no
        // layout.
        return 0;
    }
}
