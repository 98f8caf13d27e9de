/*
 * Loads pre-match lobby data through the repository and turns it into state flows and in-memory
 * lookup tables for the screen. getTopLeagueData and getOutrights publish their results straight
 * to flows. getCalendarData rebuilds the list of dates, then the per-mode calendar data, then the
 * filter list, in that order, because each step reads what the step before wrote. After that,
 * getCalendarDataOfDisplayMode and the filter enabling both look up newCalendarData by
 * PreMatchMode. A failed request writes its message to isCriticalErrorFlow; apart from the top
 * leagues, it leaves earlier data in place.
 */
package com.fenlabex.bet20.architecture.features.preMatch.domain

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.preMatch.data.PreMatchRepository
import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportLeague
import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportsDiscipline
import com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.CalendarDataResponse
import com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.calendar.CalendarCategory
import com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.relations.RelationsData
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilter
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilterNameData
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilterType
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.TodayPreMatchMode
import com.fenlabex.bet20.architecture.features.preMatch.domain.data.CalendarDataDomain
import com.fenlabex.bet20.architecture.features.preMatch.domain.data.TopLeagueDomainModel
import com.fenlabex.bet20.architecture.features.preMatch.domain.data.mappers.mapToDomain
import com.fenlabex.bet20.architecture.features.preMatch.domain.data.mappers.mapToSportsDisciplineList
import com.fenlabex.bet20.architecture.features.preMatch.domain.data.mappers.mapToSportsDisciplineListTemp
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.ScreenState
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.model.response.preMatch.SportCategory
import com.fenlabex.network.retrofit.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Keeps its results in fields between calls. The flows are read by observers, while the private
 * date collections and newCalendarData are filled only by a successful getCalendarData. Until
 * then, display lookups return empty lists.
 */
class PreMatchUseCase(
    private val preMatchRepository: PreMatchRepository,
    val appLanguageManager: AppLanguageManager,
) {

    /**
     * Holds the last error message from any of the three fetch methods; it is set on failure and
     * never reset to null here.
     */
    val isCriticalErrorFlow = MutableStateFlow<String?>(null)

    /**
     * Written only by setStatusesToFilters, so it stays empty until a calendar request has
     * succeeded.
     */
    val filtersFlow = MutableStateFlow<List<PreMatchFilter>>(emptyList())

    /**
     * Null until the first top-league request finishes. After that it holds either the mapped
     * leagues with SUCCESS or an empty list with ERROR.
     */
    val topLeagueFlow = MutableStateFlow<TopLeagueDomainModel?>(null)

    val calendarDataStateFlow = MutableStateFlow<OperationStatus<Unit>?>(null)

    /**
     * Holds one entry per PreMatchMode, built by createCalendarDataList. It is replaced as a whole
     * on each successful calendar request and kept as it is when one fails.
     */
    private var newCalendarData: List<CalendarDataDomain> = emptyList()
    /**
     * The same instance is passed to every getNewCalendar call.
     */
    private val preMatchCalendar: PreMatchCalendar = PreMatchCalendar()

    // список дат со времением
    private val calendarDateList: MutableList<Date> = mutableListOf()

    // мапа для формирования списка групп
    private val calendarDateMap: MutableMap<String, Date> = mutableMapOf()

    /**
     * Holds the full mapping of the last successful outrights response; returnOutrights reads it.
     */
    val outrightDataFlow = MutableStateFlow<List<SportsDiscipline>?>(null)

    /**
     * Built by the same mapper as getOutrights' return value, but in a separate call on the same
     * response.
     */
    val outrightDataLiteFlow = MutableStateFlow<List<SportsDiscipline>?>(null)

    /**
     * Fetches top championships in the current app language and publishes them to topLeagueFlow.
     * Both outcomes replace the flow value, so a failure clears any leagues published before.
     */
    suspend fun getTopLeagueData() {

        val appLanguage = appLanguageManager.getCurrentAppLanguageSynchronously()


        when (val result = preMatchRepository.getTopChampionshipsLine(appLanguage.url)) {
            is ApiResult.Success -> {
                // Each league gets the sport category whose id equals its sportCategoryId. The
                // loop keeps overwriting, so the last match in the list wins, and a league with no
                // match keeps a default SportCategory.
                val leaguesList: List<SportLeague> = result.value.leagues.map { league ->
                    var category: SportCategory =
                        SportCategory()
                    result.value.sportCategories.forEach { sportCategory ->
                        if (sportCategory.id == league.sportCategoryId) {
                            category = sportCategory
                        }

                    }

                    // Null text fields become empty strings, and every ".svg" in the flag link is
                    // replaced by ".png", so "x/de.svg" becomes "x/de.png"; dataOwnership is fixed
                    // to "lobby".
                    SportLeague(
                        id = league.id,
                        sportId = league.sportId,
                        dataOwnership = "lobby",
                        countryCode = category.countryCode ?: "",
                        name = league.name ?: "",
                        flagURL = league.flagURL?.replace(".svg", ".png") ?: "",
                        countEvents = league.countEvents,
                        countEventsLine = league.countEventsLine,
                        countEventsLive = league.countEventsLive
                    )
                }

                topLeagueFlow.value =
                    TopLeagueDomainModel(
                        topLeagueList = leaguesList,
                        screenState = ScreenState.SUCCESS,
                    )


            }

            is ApiResult.Error -> {
                // The message goes to the shared error flow as well as into the empty ERROR state
                // below.
                isCriticalErrorFlow.value = result.message
                topLeagueFlow.value =
                    TopLeagueDomainModel(
                        topLeagueList = emptyList(),
                        screenState = ScreenState.ERROR,
                    )
            }
        }


    }

    /**
     * Fetches outrights, publishes two mappings of the response and returns the lighter one. On
     * error it returns an empty list and leaves both outright flows holding their previous values.
     */
    suspend fun getOutrights(): List<SportsDiscipline> {

        val appLanguage = appLanguageManager.getCurrentAppLanguageSynchronously()

        val result = preMatchRepository.getOutrights(appLanguage.url)
        return when (result) {

            is ApiResult.Success -> {
                val mappedOutrights = result.value.mapToSportsDisciplineListTemp()

                outrightDataFlow.value = result.value.mapToSportsDisciplineList()
                outrightDataLiteFlow.value = result.value.mapToSportsDisciplineListTemp()

                mappedOutrights

            }

            is ApiResult.Error -> {
                isCriticalErrorFlow.value = result.message
                emptyList()
            }


        }
    }

    /**
     * Orders each discipline's itemList by sortSpecification and leaves the order of the
     * disciplines themselves unchanged. Each discipline is copied rather than changed.
     */
    private fun List<SportsDiscipline>.sortCountriesByName(): List<SportsDiscipline> {
        return this.map { sportDiscipline ->
            val sortedItemList = sportDiscipline.itemList.sortedBy { it.sortSpecification }
            sportDiscipline.copy(itemList = sortedItemList)
        }
    }


    /**
     * Refills calendarDateList and calendarDateMap from scratch. Index 0 is the calendar's current
     * moment, and each byDate entry, whatever its key, adds the next day with time cleared.
     * Entries are matched to days only by position, and the passed Calendar is moved forward,
     * ending on the last day. Example in an English locale: with three entries on 30 March at
     * 14:05, the list holds 30 March 14:05, then 31 March, 1 April and 2 April at midnight, and
     * the map keys read "31 Mar", "1 Apr", "2 Apr".
     */
    private fun getCalendarDateList(calendar: Calendar, byDateData: Map<String, CalendarCategory>) {
        calendarDateList.clear()
        calendarDateMap.clear()
        calendarDateList.add(calendar.time)
        byDateData.forEach {


            // The day is advanced before anything is stored, so the first added date is tomorrow,
            // not today.
            calendar.add(
                Calendar.DATE, 1
            )

            val day = calendar.get(Calendar.DATE).toString()
            // отсюда берется локаль для дат
            val month =
                calendar.getDisplayName(
                    Calendar.MONTH,
                    Calendar.SHORT,
                    appLanguageManager.getCurrentAppLocaleSynchronously()
                )?.toString()
            // Clearing hour, minute and second turns each stored date into the start of its day.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)

            // mutableMapOf keeps insertion order, so getFilters later walks the days in date
            // order.
            calendarDateMap["$day $month"] = calendar.time

            calendarDateList.add(calendar.time)
        }
    }

    /**
     * Returns the time from nowDate to endDayDate in hours, or 0 when there is no end date. The
     * difference is first truncated to whole minutes, so 95.5 minutes gives 95 / 60 = 1.583 hours;
     * an end date in the past gives a negative value.
     */
    private fun getHoursUntilEndDay(nowDate: Date, endDayDate: Date?): Float {
        if (endDayDate == null) return 0F
        return TimeUnit.MINUTES.convert(
            endDayDate.time - nowDate.time, TimeUnit.MILLISECONDS
        ) / 60.0f
    }

    /**
     * Builds the full filter list from the current date collections and hands it to
     * setStatusesToFilters. It calls first() on calendarDateList, so it must run after
     * getCalendarDateList, which always adds at least one date.
     */
    private fun getFilters() {
        val now = Calendar.getInstance().time
        // Hours from now until the date DateUtil returns for now; these hours decide which today
        // period filters are enabled below.
        val dateToEndDayHours = getHoursUntilEndDay(now, DateUtil.dateToEndDayHours(now))

        val list: MutableList<PreMatchFilter> = mutableListOf()
        list.add(
            PreMatchFilter(
                nameData = PreMatchFilterNameData(
                    id = "all", resId = R.string.all
                ),
                mode = PreMatchMode.All,
                isSelected = true,
                type = PreMatchFilterType.MAIN,
            )
        )
        list.add(
            PreMatchFilter(
                nameData = PreMatchFilterNameData(
                    id = "top leagues",
                    resId = R.string.topLeaguesFire,
                    showFire = true,
                ),
                mode = PreMatchMode.TopLeagues,
                type = PreMatchFilterType.MAIN,
            )
        )
        list.add(
            PreMatchFilter(
                nameData = PreMatchFilterNameData(
                    id = "top events",
                    resId = R.string.topEventsFire,
                    showFire = true,
                ),
                mode = PreMatchMode.TopEvents,
                type = PreMatchFilterType.MAIN,
            )
        )
        list.add(
            PreMatchFilter(
                nameData = PreMatchFilterNameData(
                    id = "outrights",
                    resId = R.string.outrights,
                    showFire = false,
                    showCup = true,
                ), mode = PreMatchMode.Outright,
                type = PreMatchFilterType.MAIN,
            )
        )
        // The today filter carries its own secondary filters, with Live preselected. A period
        // filter is enabled only when enough hours remain: with 1.5 hours left, the 30 minute, 1
        // hour and 2 hour filters are enabled while 3, 6 and 12 hours are not.
        list.add(
            PreMatchFilter(
                nameData = PreMatchFilterNameData(
                    resId = R.string.today,
                    id = "today"
                ),
                mode = PreMatchMode.Calendar(calendarDateList.first()),
                type = PreMatchFilterType.MAIN,
                secondaryFilters = listOf(
                    PreMatchFilter(
                        nameData = PreMatchFilterNameData(
                            resId = R.string.all_events,
                            id = "all events"
                        ),
                        mode = PreMatchMode.Today(
                            TodayPreMatchMode.ALL_EVENTS,
                            calendarDateList.first()
                        ),
                        type = PreMatchFilterType.SECONDARY,
                    ),

                    PreMatchFilter(
                        nameData = PreMatchFilterNameData(id = "live", resId = R.string.live),
                        mode = PreMatchMode.Live,
                        isSelected = true,
                        type = PreMatchFilterType.SECONDARY,
                    ),

                    PreMatchFilter(
                        nameData = PreMatchFilterNameData(id = "within 30", resId = R.string.within_30_m),
                        mode = PreMatchMode.Today(TodayPreMatchMode.MIN30, calendarDateList.first()),
                        isEnable = dateToEndDayHours > 0.25,
                        type = PreMatchFilterType.SECONDARY,
                    ),
                    PreMatchFilter(
                        nameData = PreMatchFilterNameData(id = "hour 1", resId = R.string.hour1),
                        mode = PreMatchMode.Today(TodayPreMatchMode.H1, calendarDateList.first()),
                        isEnable = dateToEndDayHours > 0.5,
                        type = PreMatchFilterType.SECONDARY,
                    ),
                    PreMatchFilter(
                        nameData = PreMatchFilterNameData(id = "hour 2", resId = R.string.hour2),
                        mode = PreMatchMode.Today(TodayPreMatchMode.H2, calendarDateList.first()),
                        isEnable = dateToEndDayHours > 1,
                        type = PreMatchFilterType.SECONDARY,
                    ),
                    PreMatchFilter(
                        nameData = PreMatchFilterNameData(id = "hour 3", resId = R.string.hour3),
                        mode = PreMatchMode.Today(TodayPreMatchMode.H3, calendarDateList.first()),
                        isEnable = dateToEndDayHours > 2,
                        type = PreMatchFilterType.SECONDARY,
                    ),
                    PreMatchFilter(
                        nameData = PreMatchFilterNameData(id = "hour 6", resId = R.string.hour6),
                        mode = PreMatchMode.Today(TodayPreMatchMode.H6, calendarDateList.first()),
                        isEnable = dateToEndDayHours > 3,
                        type = PreMatchFilterType.SECONDARY,
                    ),
                    PreMatchFilter(
                        nameData = PreMatchFilterNameData(id = "hour 12", resId = R.string.hour12),
                        mode = PreMatchMode.Today(TodayPreMatchMode.H12, calendarDateList.first()),
                        isEnable = dateToEndDayHours > 6,
                        type = PreMatchFilterType.SECONDARY,
                    )
                )
            )
        )

        // Adds one MAIN filter per future day, in the order of calendarDateMap. The first uses the
        // tomorrow string resource; the rest use the "day month" key as both id and calendarKey.
        var day = 1
        calendarDateMap.forEach { (dayName, calendarDate) ->
            list.add(PreMatchFilter(
                nameData = if (day == 1) PreMatchFilterNameData(
                    id = "tomorrow", resId = R.string.tomorrow
                ) else PreMatchFilterNameData(
                    id = dayName, calendarKey = dayName
                ), mode = PreMatchMode.Calendar(calendarDate),
                type = PreMatchFilterType.MAIN,
            ))
            day++
        }
        setStatusesToFilters(list)

    }

    /**
     * Publishes the filters after turning off any enabled filter whose mode has no entry in
     * newCalendarData; filters already disabled stay disabled. For a filter with secondary
     * filters, only the children are checked and the parent's own flag is left unchanged. For
     * example, a missing "120" period disables the 2 hour child but not the today parent.
     */
    private fun setStatusesToFilters(filters: List<PreMatchFilter>) {
        filtersFlow.value = filters.map { filter ->
            when (filter.secondaryFilters) {
                null -> {
                    if (filter.isEnable) {
                        filter.copy(isEnable = filter.isEnable && isFilterNotEmpty(filter.mode))
                    } else filter
                }

                else -> {
                    val subFilters = filter.secondaryFilters.map {
                        if (it.isEnable) {
                            it.copy(isEnable = it.isEnable && isFilterNotEmpty(it.mode))
                        } else it
                    }
                    filter.copy(secondaryFilters = subFilters)
                }
            }
        }


    }

    /**
     * Requests the calendar in the app locale. On success it rebuilds dates, calendar data and
     * filters and returns Success. On failure it reports the message to isCriticalErrorFlow and
     * returns Error, keeping the earlier data and filters.
     */
    suspend fun getCalendarData(): OperationStatus<Unit> {

        val appLanguage = appLanguageManager.getCurrentAppLanguageSynchronously()

        when (val result = preMatchRepository.getNewCalendar(
            lang = appLanguage.localeData.locale,
            calendar = preMatchCalendar
        )) {

            is ApiResult.Success -> {
                val allData = result.value.calendar.all
                val todayAllEventData = result.value.calendar.today.all
                val todayPeriodData = result.value.calendar.today.periods
                val byDateData = result.value.calendar.byDate
                // A fresh Calendar at the current moment. getCalendarDateList moves it forward, so
                // it is not used again afterwards.
                val calendar = Calendar.getInstance()

                // This order is required: createCalendarDataList reads calendarDateList, and
                // getFilters reads both date collections and, through setStatusesToFilters, the
                // newly assigned newCalendarData.
                getCalendarDateList(calendar = calendar, byDateData = byDateData)
                newCalendarData = createCalendarDataList(
                    allData = allData,
                    relations = result.value.relations,
                    todayAllEventData = todayAllEventData,
                    todayPeriodData = todayPeriodData,
                    byDateData = byDateData,
                )
                getFilters()

                return OperationStatus.Success(Unit)

            }

            is ApiResult.Error -> {
                isCriticalErrorFlow.value = result.message
                return OperationStatus.Error(result.message)
            }

        }


    }

    /**
     * Builds one CalendarDataDomain per mode, in this order: All, today's all events, each known
     * today period, each future day, and Live. Only All is mapped with modeAll set, and Live
     * reuses today's all-events data mapped with isLive set.
     */
    private fun createCalendarDataList(
        allData: CalendarCategory,
        relations: RelationsData,
        todayAllEventData: CalendarCategory,
        todayPeriodData: Map<String, CalendarCategory>,
        byDateData: Map<String, CalendarCategory>,

        ): List<CalendarDataDomain> {

        val list = mutableListOf<CalendarDataDomain>()

        list.add(
            CalendarDataDomain(
                preMatchMode = PreMatchMode.All,
                sportsDisciplineList = allData.mapToDomain(
                    relations = relations,
                    modeAll = true,
                )
            )
        )

        list.add(
            CalendarDataDomain(
                preMatchMode = PreMatchMode.Today(
                    TodayPreMatchMode.ALL_EVENTS,
                    calendarDateList.first()
                ),
                sportsDisciplineList = todayAllEventData.mapToDomain(
                    relations = relations,
                )
            )
        )

        // Period keys are minutes as text. An unknown key such as "90" is dropped, and any period
        // missing from the response gets no entry, so its filter is disabled later.
        todayPeriodData.forEach { (period, data) ->

            val todayOption = when (period) {
                "30" -> TodayPreMatchMode.MIN30
                "60" -> TodayPreMatchMode.H1
                "120" -> TodayPreMatchMode.H2
                "180" -> TodayPreMatchMode.H3
                "360" -> TodayPreMatchMode.H6
                "720" -> TodayPreMatchMode.H12
                else -> null
            }

            todayOption?.let { todayDataPeriod ->
                list.add(
                    CalendarDataDomain(
                        preMatchMode = PreMatchMode.Today(
                            todayDataPeriod,
                            calendarDateList.first()
                        ),
                        sportsDisciplineList = data.mapToDomain(
                            relations = relations,
                        )
                    )
                )
            }


        }

        // The i-th byDate entry is paired with calendarDateList[i], starting at 1 because index 0
        // is the current moment. This relies on getCalendarDateList having walked the same map in
        // the same order, adding one date per entry.
        var day = 1
        byDateData.forEach { count ->
            list.add(
                CalendarDataDomain(
                    preMatchMode = PreMatchMode.Calendar(calendarDateList[day]),
                    sportsDisciplineList = byDateData[count.key].mapToDomain(
                        relations = relations,
                    )
                )
            )
            day++
        }

        list.add(
            CalendarDataDomain(
                preMatchMode = PreMatchMode.Live,
                sportsDisciplineList = todayAllEventData.mapToDomain(
                    relations = relations,
                    isLive = true,
                )
            )
        )


        return list

    }


    /**
     * Calendar modes match on the calendar day (year and day of year), ignoring the time of day.
     * Today modes match only on the period, ignoring the date.
     */
    fun getCalendarDataOfDisplayMode(preMatchMode: PreMatchMode): List<SportsDiscipline> {
        val result = mutableListOf<SportsDiscipline>()

        // Takes the first entry whose mode matches; any other mode, such as All or Live, needs an
        // equal PreMatchMode. With no match, or before any successful calendar request, the result
        // is an empty list.
        val discipline = when (preMatchMode) {
            is PreMatchMode.Calendar -> {
                newCalendarData.find {
                    isSameDay((it.preMatchMode as? PreMatchMode.Calendar)?.date, preMatchMode.date)


                }
            }

            is PreMatchMode.Today -> newCalendarData.find {
                (it.preMatchMode as? PreMatchMode.Today)?.mode == preMatchMode.mode
            }

            else -> newCalendarData.find {
                it.preMatchMode == preMatchMode
            }
        }


        // Each discipline is copied with copy(), so the returned list is new, though each copy
        // still shares its nested values with newCalendarData.
        discipline?.let {
            it.sportsDisciplineList?.forEach { discipline ->
                result.add(discipline.copy())
            }
        }
        return result.sortCountriesByName()

    }

    /**
     * Returns the last full outrights list published by getOutrights, or an empty list before any
     * success.
     */
    fun returnOutrights() = outrightDataFlow.value ?: emptyList()

    /**
     * Compares year and day of year in the time zone of Calendar.getInstance(). So 23:59 on 1 May
     * and 00:00 on 2 May differ, while 00:00 and 23:59 on the same day match; a null first date
     * never matches.
     */
    private fun isSameDay(first: Date?, second: Date): Boolean {
        if (first == null) return false
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Uses the same matching rules as getCalendarDataOfDisplayMode, including the calendar-day
     * comparison for Calendar modes, so enabled filters and displayed data agree.
     */
    private fun isFilterNotEmpty(preMatchMode: PreMatchMode?): Boolean {
        // Only checks that a matching entry exists, not that its sportsDisciplineList has items.
        // Modes other than Calendar, including today periods, need an entry equal to the whole
        // PreMatchMode.
        return when (preMatchMode) {
            is PreMatchMode.Calendar -> {
                newCalendarData.any {
                    isSameDay((it.preMatchMode as? PreMatchMode.Calendar)?.date, preMatchMode.date)
                }

            }

            else -> newCalendarData.any { it.preMatchMode == preMatchMode }
        }


    }

    /**
     * Maps a mode to an event status. Future days give LINE, Live and today's LIVE give ONLINE,
     * and today's all events gives LINE_ONLINE. The other today periods give LINE, and null or any
     * other mode, such as All, gives LINE_ONLINE.
     */
    fun getEventsStatusFromPreMatchMode(
        preMatchMode: PreMatchMode?
    ): EventStatus = when (preMatchMode) {
        is PreMatchMode.Calendar -> EventStatus.LINE

        PreMatchMode.Live -> EventStatus.ONLINE

        is PreMatchMode.Today ->
            when (preMatchMode.mode) {
                TodayPreMatchMode.ALL_EVENTS -> EventStatus.LINE_ONLINE
                TodayPreMatchMode.LIVE -> EventStatus.ONLINE
                else -> EventStatus.LINE
            }

        else -> EventStatus.LINE_ONLINE
    }


}
