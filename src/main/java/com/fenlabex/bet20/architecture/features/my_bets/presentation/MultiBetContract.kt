package com.fenlabex.bet20.architecture.features.my_bets.presentation

import android.os.Parcel
import android.os.Parcelable
import com.fenlabex.bet20.architecture.features.my_bets.data.models.CashoutResult
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.TeamsScores
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetStatus
import com.fenlabex.bet20.model.events.Relations
import com.fenlabex.core.domain.enums.RiskFreeBetReturnType
import com.fenlabex.core_ui.presentation.ViewEvent
import com.fenlabex.core_ui.presentation.ViewSideEffect
import com.fenlabex.core_ui.presentation.ViewState
import com.fenlabex.network.model.response.events.Event as NetworkEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

object MultiBetContract {

    interface Listener {
        fun onBetClicked(outrightId: Long?, event: NetworkEvent?, relations: Relations?, vendorEventId: String?)
        fun onBackClicked()
        fun onCashOutSwiped(multiBetsData: MultiBetsData)
    }

    data class MultiBetsData(
        val betId: Long,
        val eventId: Long,
        val eventType: Int,
        val dateText: String,
        val teamsText: String,
        val sportIcons: List<String>,
        val statuses: List<Int>,
        val betStatus: MyBetStatus,
        val isFreeBet: Boolean,
        val rfbReturnType: RiskFreeBetReturnType?,
        val rfbReturnAmount: String?,
        val betText: String,
        val possibleWinText: String,
        val textCoefficient: String,
        val cashOutAmount: Float?,
        val currencyCode: String,
        val multiBets: List<MultiBetItemData>
    ) : Parcelable {

        /**
         * Reads must mirror writeToParcel field by field. The !! reads assume the writer never
         * stored null for those fields, which holds because they are non-null properties.
         */
        constructor(parcel: Parcel) : this(
            betId = parcel.readLong(),
            eventId = parcel.readLong(),
            eventType = parcel.readInt(),
            dateText = parcel.readString()!!,
            teamsText = parcel.readString()!!,
            sportIcons = parcel.createStringArrayList()!!,
            statuses = MutableList(parcel.readInt()) { parcel.readInt() }.toList(),
            betStatus = MyBetStatus.valueOf(parcel.readString()!!),
            isFreeBet = parcel.readInt() != 0,
            rfbReturnType = if (parcel.readInt() == 0) null else RiskFreeBetReturnType.valueOf(parcel.readString()!!),
            rfbReturnAmount = parcel.readString(),
            betText = parcel.readString()!!,
            possibleWinText = parcel.readString()!!,
            textCoefficient = parcel.readString()!!,
            cashOutAmount = if (parcel.readInt() == 0) null else parcel.readFloat(),
            currencyCode = parcel.readString()!!,
            multiBets = MutableList(parcel.readInt()) {
                MultiBetItemData(parcel)
            }.toList()
        )

        /**
         * Fields are written in exactly the order the Parcel constructor reads them. Adding,
         * removing or reordering a field on one side only shifts every later read and corrupts the
         * object or throws.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(betId)
            dest.writeLong(eventId)
            dest.writeInt(eventType)
            dest.writeString(dateText)
            dest.writeString(teamsText)
            dest.writeStringList(sportIcons)
            dest.writeInt(statuses.size)
            statuses.forEach { dest.writeInt(it) }
            dest.writeString(betStatus.name)
            dest.writeInt(if (isFreeBet) 1 else 0)
            if (rfbReturnType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(rfbReturnType.name)
            }
            dest.writeString(rfbReturnAmount)
            dest.writeString(betText)
            dest.writeString(possibleWinText)
            dest.writeString(textCoefficient)
            if (cashOutAmount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(cashOutAmount)
            }
            dest.writeString(currencyCode)
            dest.writeInt(multiBets.size)
            // Items are written inline through their own writeToParcel, with no class name, so the
            // reader builds MultiBetItemData directly. This requires every element to be exactly
            // that type.
            multiBets.forEach { it.writeToParcel(dest, flags) }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<MultiBetsData> {
            override fun createFromParcel(parcel: Parcel): MultiBetsData {
                return MultiBetsData(parcel)
            }

            override fun newArray(size: Int): Array<MultiBetsData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MultiBetItemData(
        val sportIconPath: String?,
        val hotIsVisible: Boolean,
        val outrightId: Long?,
        val matchStatus: String,
        val betStatus: MyBetStatus,
        val eventOnline: Boolean,
        val teamsScores: TeamsScores?,
        val teamsText: String,
        val marketText: String,
        val coefficientText: String,
        val vendorEventId: String?,
        val event: NetworkEvent?,
        val relations: Relations?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            sportIconPath = parcel.readString(),
            hotIsVisible = parcel.readInt() != 0,
            outrightId = if (parcel.readInt() == 0) null else parcel.readLong(),
            matchStatus = parcel.readString()!!,
            betStatus = MyBetStatus.valueOf(parcel.readString()!!),
            eventOnline = parcel.readInt() != 0,
            teamsScores = if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<TeamsScores>().createFromParcel(parcel),
            teamsText = parcel.readString()!!,
            marketText = parcel.readString()!!,
            coefficientText = parcel.readString()!!,
            vendorEventId = parcel.readString(),
            event = parcel.readParcelable(MultiBetItemData::class.java.classLoader),
            relations = if (parcel.readInt() == 0) null else Relations.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(sportIconPath)
            dest.writeInt(if (hotIsVisible) 1 else 0)
            if (outrightId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(outrightId)
            }
            dest.writeString(matchStatus)
            dest.writeString(betStatus.name)
            dest.writeInt(if (eventOnline) 1 else 0)
            if (teamsScores == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                teamsScores.writeToParcel(dest, flags)
            }
            dest.writeString(teamsText)
            dest.writeString(marketText)
            dest.writeString(coefficientText)
            dest.writeString(vendorEventId)
            dest.writeParcelable(event, flags)
            if (relations == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                relations.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MultiBetItemData> {
            override fun createFromParcel(parcel: Parcel): MultiBetItemData {
                return MultiBetItemData(parcel)
            }

            override fun newArray(size: Int): Array<MultiBetItemData?> {
                return arrayOfNulls(size)
            }
        }

    }

    sealed interface Event : ViewEvent {
        data class BetClicked(
            val outrightId: Long?,
            val event: NetworkEvent?,
            val relations: Relations?,
            val vendorEventId: String?
        ): Event
        data class CashOutSwiped(val multiBetsData: MultiBetsData): Event
        data object BackClicked : Event
    }

    /**
     * State holds flows rather than snapshots, so copying the state shares the same streams.
     * scoresFlows maps a Long key to a live scores flow whose value may be null.
     */
    data class State(
        val multiBetsData: Flow<MultiBetsData> = emptyFlow(),
        val cashOutAmountFlow: StateFlow<Float>? = null,
        val isCashOutLoading: Boolean = false,
        val betStatus: MyBetStatus? = null,
        val scoresFlows: HashMap<Long, StateFlow<TeamsScores?>> = hashMapOf()
    ) : ViewState

    sealed interface Effect : ViewSideEffect {
        data class NavigateToFullLeague(val outrightId: Long) : Effect
        data class NavigateToFullEvent(val event: NetworkEvent) : Effect
        data class NavigateToStatistics(
            val vendorEventId: String,
            val lang: String
        ) : Effect
        data class ShowCashOutResult(val cashOutResult: CashoutResult) : Effect
        data object NavigateBack : Effect
    }

}
