/*
 * Reduces schedule screen actions into new ScheduleState values and, where needed, follow-up
 * actions or effects. Loading runs as a chain: attaching the view first sets up the top bar,
 * filter and view, then dispatches LoadItems, which launches a background job.
 * LoadedItemsFromDatabase stores the items and triggers LoadDatePicker, which derives the picker's
 * days or months and a selected date, then dispatches LoadContent. LoadContent filters the stored
 * items to the selected date and builds either the timeline entries or the grouped list rows with
 * widgets placed between them. Favourites and the lazily built widget layout cache are the only
 * state held outside the ScheduleState.
 */
package com.allevan.event.scheduleItem.viewmodel;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import calendar.MonthFilter;

import com.allevan.event.data.TimedScheduleItem;
import com.allevan.event.recipe.EventConfiguration;
import com.allevan.event.scheduleItem.ScheduleData;
import com.allevan.event.scheduleItem.ScheduleItem;
import com.allevan.event.scheduleItem.ScheduleLayoutData;
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import com.allevan.event.stage.Stage;
import com.allevan.event.timeSlot.TimeSlot;
import com.allevan.lorroren.favorites.FavoriteConfig;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.navigation.route.Router;
import com.allevan.lorroren.topbar.TopBarState;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionLayouts;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import app.schedule.data.ScheduleDataSource;

import dates.DateTimes;

import effects.KeyedEffect;

import app.events.EventConfigHolder;

import favorites.FavoriteEntry;
import favorites.FavoriteId;
import favorites.MutableFavoriteIds;

import filters.DayFilter;

import grouping.KeySelector;

import app.inbox.InboxNotificationComparator;

import localization.LocalizedStrings;

import reducer.LaunchEffect;
import store.Reducer;
import store.ReducerResult;

import reminder.ReminderNavigation;

import results.ReducerResults;

import app.schedule4.ScheduleFilter;
import app.schedule4.ScheduleInterval;
import app.schedule4.ScheduleView;
import app.schedule4.StartTimeComparator;
import app.schedule4.StartTimeThenIdComparator;
import schedule.TimedItemDayTruncator;
import app.schedule4.TimedItemStartComparator;
import app.schedule4.TimelineItemComparator;
import app.schedule4.TimelineItemThenIdComparator;

import app.timezone.TimeZoneProvider;

import app.translation.TextTranslator;

import widgets2.WidgetProvider;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.comparisons.ComparisonsKt;

/**
 * Turns schedule screen actions into new schedule states and follow-up actions.
 */
public final class ScheduleReducer implements Reducer {
    /**
     * Source of schedule items; only stored here and handed to the load job together with this
     * reducer.
     */
    public final ScheduleDataSource dataSource;

    /**
     * Its configuration value is read once, when the view first attaches, to decide whether the
     * top bar gets a reminders button.
     */
    public final EventConfigHolder eventConfigFlow;

    public final FilteringHandler filteringHandler;

    /**
     * Called when an item is added to My Schedule and when the reminders button is tapped, with
     * the route taken from the reminders section of the schedule layout data, if any.
     */
    public final ReminderNavigation reminderScheduler;

    /**
     * Mutable favourite ids, written by the add and remove actions and read as a set when list or
     * timeline content is built.
     */
    public final MutableFavoriteIds<Long> favorites;

    /**
     * Screen configuration: routes, search, default filter and view, date interval, widget
     * layouts, timeline defaults and whether end times are ignored.
     */
    public final ScheduleLayoutData scheduleData;

    public final Router router;

    public final TextTranslator localizationService;

    public final TimeZoneProvider timezoneProvider;

    public final WidgetProvider cellFactory;

    /**
     * Widget cells keyed by their position among schedule entries, built once from the layout data
     * on the first LoadContent and reused afterwards; it stays null while no layout data exists,
     * so that case is checked again on every load.
     */
    public LinkedHashMap<Integer, List<WidgetCollectionView.Cell>> layoutCache;

    public ScheduleReducer(ScheduleDataSource dataSource,
                           MutableFavoriteIds<Long> favorites,
                           TextTranslator localizationService,
                           FilteringHandler filteringHandler,
                           EventConfigHolder eventConfigFlow,
                           TimeZoneProvider timezoneProvider,
                           WidgetProvider cellFactory,
                           ScheduleLayoutData scheduleData,
                           Router router,
                           ReminderNavigation reminderScheduler) {
        // Only the layout data is checked for null; the other dependencies are stored as given.
        Intrinsics.checkNotNullParameter(scheduleData, "scheduleData");
        this.dataSource = dataSource;
        this.favorites = favorites;
        this.localizationService = localizationService;
        this.filteringHandler = filteringHandler;
        this.eventConfigFlow = eventConfigFlow;
        this.timezoneProvider = timezoneProvider;
        this.cellFactory = cellFactory;
        this.scheduleData = scheduleData;
        this.router = router;
        this.reminderScheduler = reminderScheduler;
    }

    @Override
    public final ReducerResult reduce(Object stateArg, Object actionArg) {
        ScheduleState state = (ScheduleState) stateArg;
        ScheduleAction action = (ScheduleAction) actionArg;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(action, "action");
        // Read by several branches below; each branch that changes it builds a new header instead
        // of mutating this one.
        ViewState.HeaderState header = state.header;

        if (action instanceof ScheduleAction.ViewAttached) {
            // The top bar is built only on the first attach; later attaches only store the new
            // context and start no reload.
            if (header.topBar == null) {
                List<TopBarState.TopBarButton<ScheduleAction>> list = new ArrayList<>();
                // The reminders button is added only when the configuration, its reminders section
                // and that section's icon are all present.
                EventConfiguration eventConfig = (EventConfiguration) eventConfigFlow.configuration.getValue();
                if (eventConfig != null) {
                    EventConfiguration.Reminders remindersConfig = eventConfig.reminders;
                    if (remindersConfig != null) {
                        String reminders = remindersConfig.icon;
                        if (reminders != null) {
                            list.add(new TopBarState.TopBarButton(reminders, null, "event.schedule.reminders_icon.accessibility_label", ScheduleAction.User.TappedScheduleReminders.INSTANCE));
                        }
                    }
                }
                if (scheduleData.search != null) {
                    // search icon drawable
                    list.add(new TopBarState.TopBarButton(null, Integer.valueOf(2131165393), "event.schedule.search_icon.accessibility_label", ScheduleAction.User.TappedSearch.INSTANCE));
                }

                // The list may be empty when neither reminders nor search is configured, and the
                // top bar is still set.
                ViewState.HeaderState newToolbarState = ViewState.HeaderState.copyWith(header, new TopBarState(list), null, 2);
                FavoriteConfig favoriteConfig = scheduleData.favoriteConfig;
                // My Schedule is the starting filter only when a favourite config exists and asks
                // for it; otherwise the full schedule is shown.
                ScheduleFilter filter = favoriteConfig != null && favoriteConfig.defaultToMySchedule ? ScheduleFilter.MySchedule : ScheduleFilter.FullSchedule;
                // Besides the context, filter and toolbar, the default view from the layout data
                // is applied, and LoadItems starts the loading chain.
                return ReducerResults.withActions(ScheduleState.copyWith(state, ((ScheduleAction.ViewAttached) action).context, null, filter, scheduleData.defaultView, newToolbarState, null, null, 98), new ScheduleAction[]{ScheduleAction.LoadItems.INSTANCE});
            }
            return ReducerResults.of(ScheduleState.copyWith(state, ((ScheduleAction.ViewAttached) action).context, null, null, null, null, null, null, 126));
        } else if (action instanceof ScheduleAction.User.ScheduleSelected) {
            ScheduleAction.User.ScheduleSelected scheduleSelected = (ScheduleAction.User.ScheduleSelected) action;
            ScheduleState newState = ScheduleState.copyWith(state, null, null, scheduleSelected.filter, null, null, null, null, 123);
            FilteringHandler.Mode handlerMode;
            // Each filter ordinal maps to one handling mode; any other ordinal throws, since the
            // mapping must cover every filter.
            switch (scheduleSelected.filter.ordinal()) {
                case 0:
                    handlerMode = FilteringHandler.Mode.DEFAULT;
                    break;
                case 1:
                    handlerMode = FilteringHandler.Mode.MY_FAVORITES;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            filteringHandler.a(handlerMode);
            return ReducerResults.of(newState);
        } else if (action instanceof ScheduleAction.User.TappedAddToMySchedule) {
            ScheduleData.Reminders remindersData = scheduleData.reminders;
            // The reminder scheduler is told before the favourite is stored, using the state's
            // context, which may still be null here.
            reminderScheduler.onAddedToSchedule(state.context, remindersData != null ? remindersData.route : null);
            Long itemId = ((ScheduleAction.User.TappedAddToMySchedule) action).id;
            // The id is wrapped as a FavoriteId and cast through the raw type to fit the set's
            // entry type; the screen state itself is not changed here, as flag updates come back
            // through MyScheduleIdsUpdated.
            favorites.add((FavoriteEntry<Long>) (FavoriteEntry) new FavoriteId(itemId));
            return ReducerResults.of(state);
        } else if (action instanceof ScheduleAction.User.TappedRemoveFromMySchedule) {
            Long itemId = ((ScheduleAction.User.TappedRemoveFromMySchedule) action).id;
            favorites.remove((FavoriteEntry<Long>) (FavoriteEntry) new FavoriteId(itemId));
            return ReducerResults.of(state);
        } else if (action instanceof ScheduleAction.User.TappedDay) {
            ScheduleAction.LoadContent effect = new ScheduleAction.LoadContent(true);
            // Day taps and next-date taps are handled the same way: the date is selected and
            // content is rebuilt with refresh, so cached content for the other view is also
            // dropped.
            ScheduleState newState = ScheduleStates.selectDate(state, ((ScheduleAction.User.TappedDay) action).date);
            return ReducerResults.withActions(newState, new ScheduleAction[]{effect});
        } else if (action instanceof ScheduleAction.User.TappedNext) {
            ScheduleAction.LoadContent effect = new ScheduleAction.LoadContent(true);
            ScheduleState newState = ScheduleStates.selectDate(state, ((ScheduleAction.User.TappedNext) action).date);
            return ReducerResults.withActions(newState, new ScheduleAction[]{effect});
        } else if (action instanceof ScheduleAction.User.TappedScheduleItem) {
            // Navigation needs a context, so taps before the view attaches are ignored; the item
            // id is passed to the item route as a string parameter named scheduleItemId.
            if (state.context != null) {
                router.navigate(scheduleData.itemRoute, state.context, MapsKt.mapOf(new kotlin.Pair<>("scheduleItemId", String.valueOf(((ScheduleAction.User.TappedScheduleItem) action).id))));
            }
            return ReducerResults.of(state);
        } else if (action instanceof ScheduleAction.User.TappedScheduleReminders) {
            if (state.context != null) {
                ScheduleData.Reminders remindersData = scheduleData.reminders;
                reminderScheduler.openReminders(state.context, remindersData != null ? remindersData.route : null);
            }
            return ReducerResults.of(state);
        } else if (action instanceof ScheduleAction.User.TappedSearch) {
            if (state.context != null) {
                // The search button is only added when search is configured, but the route is
                // checked again here before navigating.
                Search searchData = scheduleData.search;
                if (searchData != null) {
                    Router.DefaultImpls.navigate(this.router, searchData.route, state.context);
                }
            }
            return ReducerResults.of(state);
        } else if (action instanceof ScheduleAction.User.ViewSelected) {
            ScheduleState newState = ScheduleState.copyWith(state, null, null, null, ((ScheduleAction.User.ViewSelected) action).view, null, null, null, 119);
            // Content is loaded, without refresh, only when the newly chosen view has no content
            // yet; switching back to a view that was already built shows it as it is.
            ScheduleAction nextAction = (newState.view == ScheduleView.List && newState.list != null) ||
                    (newState.view == ScheduleView.Timeline && newState.timeline != null)
                    ? null
                    : new ScheduleAction.LoadContent(false);
            if (nextAction == null) {
                return ReducerResults.of(newState);
            }

            return ReducerResults.withActions(newState, new ScheduleAction[]{nextAction});
        } else if (action instanceof ScheduleAction.MyScheduleIdsUpdated) {
            // Under My Schedule the set of shown items depends on the favourites, so the items are
            // reloaded instead of only updating flags.
            if (state.filter == ScheduleFilter.MySchedule) {
                return ReducerResults.withActions(state, new ScheduleAction[]{ScheduleAction.LoadItems.INSTANCE});
            }
            Set<Long> favsIds = ((ScheduleAction.MyScheduleIdsUpdated) action).ids;

            Intrinsics.checkNotNullParameter(favsIds, "favsIds");
            ScheduleItemListState list = state.list;
            // Only content states are patched; empty or absent list states are passed through as
            // they are.
            if (list instanceof ScheduleItemListState.Content) {
                // Headers, widgets and next-date rows are copied unchanged; only schedule entries
                // are checked against the new id set.
                Iterable<ScheduleItemListItem> order = (Iterable) ((ScheduleItemListState.Content) list).items;
                List<ScheduleItemListItem> itemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(order, 10));
                for (ScheduleItemListItem item : order) {
                    if (item instanceof ScheduleItemListItem.ScheduleItem) {
                        ScheduleItemListItem.ScheduleItem timedItem = (ScheduleItemListItem.ScheduleItem) item;
                        boolean isFavorite = favsIds.contains(timedItem.id);
                        // only entries whose favorite flag changed are replaced
                        if (timedItem.isFavorite && !isFavorite || !timedItem.isFavorite && isFavorite) {
                            item = new ScheduleItemListItem.ScheduleItem(timedItem.itemId, timedItem.name, timedItem.timeSlot, timedItem.stageId, timedItem.stageLabel, timedItem.stageOrder, timedItem.photo, !timedItem.isInMySchedule, timedItem.hideEndTime);
                        }
                    }
                    itemList.add(item);
                }
                list = new ScheduleItemListState.Content((ArrayList) itemList);
            }
            // The timeline gets the same treatment as the list, so both views stay in step without
            // a rebuild.
            ScheduleTimelineState timeline = state.timeline;
            if (timeline instanceof ScheduleTimelineState.Content) {
                Iterable<TimelineAdapter.TimelineEvent> order = (Iterable) ((ScheduleTimelineState.Content) timeline).items;
                List<TimelineAdapter.TimelineEvent> itemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(order, 10));
                for (TimelineAdapter.TimelineEvent item : order) {
                    boolean isFavorite = favsIds.contains(item.id);
                    // The entry is kept as it is when its flag already matches the set; otherwise
                    // a copy with the flag inverted is added, so list order and length never
                    // change.
                    if ((!item.isFavorite || isFavorite) && (item.isFavorite || !isFavorite)) {
                        itemList.add(item);
                    } else {
                        itemList.add(new TimelineAdapter.TimelineEvent(item.id, item.name, item.stageId, item.stageName, item.stageColor, !item.isFavorite, item.startDate, item.endDate, item.computedEndDate));
                    }
                }
                timeline = new ScheduleTimelineState.Content(itemList);
            }
            return ReducerResults.of(ScheduleState.copyWith(state, null, null, null, null, null, list, timeline, 31));
        } else if (action instanceof ScheduleAction.LoadItems) {
            // The job gets this reducer and the current state, and runs as a launch effect under a
            // fixed key; the state itself is returned unchanged.
            LoadItemsJob job = new LoadItemsJob(this, state, null);
            LaunchEffect launch = new LaunchEffect(job);
            KeyedEffect effect = new KeyedEffect<>(launch, false, "datePicker");
            return new ReducerResult<>(state, effect);
        } else if (action instanceof ScheduleAction.LoadedItemsFromDatabase) {
            // Loaded items replace the stored ones, then the date picker is recomputed from them.
            return ReducerResults.withActions(ScheduleState.copyWith(state, null, ((ScheduleAction.LoadedItemsFromDatabase) action).items, null, null, null, null, null, 125), new ScheduleAction[]{ScheduleAction.LoadDatePicker.INSTANCE});
        } else if (action instanceof ScheduleAction.LoadDatePicker) {
            ScheduleLayoutData scheduleData = this.scheduleData;
            Intrinsics.checkNotNullParameter(scheduleData, "scheduleData");
            // Only the time slots are needed here: they are grouped by their day value, with days
            // kept in first-seen order and then sorted.
            List<TimeSlot> timeSlots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(state.items, 10));
            for (TimedScheduleItem item : (Iterable<TimedScheduleItem>) state.items) {
                timeSlots.add(item.timeSlot);
            }
            LinkedHashMap<ZonedDateTime, List<TimeSlot>> slotsByDay = new LinkedHashMap<>();
            for (TimeSlot timeSlot : timeSlots) {
                ZonedDateTime day = timeSlot.day;
                List<TimeSlot> slots = slotsByDay.get(day);
                if (slots == null) {
                    slots = new ArrayList<>();
                    slotsByDay.put(day, slots);
                }
                slots.add(timeSlot);
            }
            List<ZonedDateTime> days = CollectionsKt.sorted((Iterable) slotsByDay.keySet());
            ScheduleInterval interval = scheduleData.interval;
            List<ZonedDateTime> pickerDates;
            // In monthly mode each day is collapsed to the start of its month and duplicates are
            // removed, so days from one month give a single picker entry.
            if (interval == ScheduleInterval.MONTHLY) {
                List<ZonedDateTime> months = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
                for (ZonedDateTime day : days) {
                    months.add(DateTimes.startOfMonth(day));
                }
                pickerDates = CollectionsKt.distinct((Iterable) months);
            } else {
                pickerDates = days;
            }
            ViewState.DatePickerState datePicker = header.datePicker;
            ZonedDateTime selectedDate = datePicker != null ? datePicker.selectedDate : null;
            // A new selection is chosen when none exists, or when the picker has dates and the
            // current one is not among them; with no picker dates at all, an existing selection is
            // kept.
            if (selectedDate == null || !pickerDates.isEmpty() && !pickerDates.contains(selectedDate)) {
                List<ZonedDateTime> knownDays = CollectionsKt.sorted((Iterable) days);
                ZonedDateTime date = null;
                if (selectedDate != null) {
                    if (knownDays.contains(selectedDate)) {
                        date = selectedDate;
                    } else {
                        // the previous selection is gone: take the nearest day before or after it
                        int nextIndex = -1;
                        // Finds the first known day after the old selection; nextIndex stays -1 if
                        // there is none.
                        for (int index = 0; index < knownDays.size(); index++) {
                            if (knownDays.get(index).isAfter(selectedDate)) {
                                nextIndex = index;
                                break;
                            }
                        }
                        // With nextIndex 0 the before lookup uses index -1 and gives null, so the
                        // first day is taken; with nextIndex -1 both lookups give null and the
                        // choice falls through to the rules below.
                        ZonedDateTime before = (ZonedDateTime) CollectionsKt.getOrNull(knownDays, nextIndex - 1);
                        ZonedDateTime after = (ZonedDateTime) CollectionsKt.getOrNull(knownDays, nextIndex);
                        if (before == null) {
                            date = after;
                        } else if (after != null) {
                            // Distances are whole days via epoch days; for example, with before at
                            // day 10, selection at 12 and after at 14, both distances are 2, the
                            // test 2 > 2 fails, and the earlier day wins, so ties go to before.
                            long selectedDay = selectedDate.toLocalDate().toEpochDay();
                            date = selectedDay - before.toLocalDate().toEpochDay() > after.toLocalDate().toEpochDay() - selectedDay
                                    ? after
                                    : before;
                        } else {
                            date = before;
                        }
                    }
                }
                if (date == null) {
                    // otherwise prefer today, then the next upcoming day, then the last known day
                    ZonedDateTime now = ZonedDateTime.now();
                    for (ZonedDateTime day : days) {
                        if (DateTimes.isSameDay(now, day)) {
                            date = day;
                            break;
                        }
                    }
                    if (date == null) {
                        // A day counts as upcoming when it is strictly after the current instant,
                        // so a day earlier today does not qualify here, though the same-day check
                        // above already covers it.
                        for (ZonedDateTime day : (List<ZonedDateTime>) CollectionsKt.sorted((Iterable) days)) {
                            if (day.isAfter(now)) {
                                date = day;
                                break;
                            }
                        }
                    }
                    if (date == null) {
                        // With no items at all, today itself becomes the selection.
                        date = (ZonedDateTime) CollectionsKt.lastOrNull(days);
                        if (date == null) {
                            date = now;
                        }
                    }
                }
                if (interval == ScheduleInterval.MONTHLY) {
                    // In monthly mode the chosen day is snapped to the start of its month, so it
                    // matches the collapsed picker entries.
                    selectedDate = DateTimes.startOfMonth(date);
                } else {
                    selectedDate = date;
                }
            }
            // The picker is hidden, given an empty date list, when all dates are shown at once, or
            // in monthly mode when only one month exists; the selected date is still stored.
            if (ScheduleStates.showsAllDates(state.filter, scheduleData) || interval == ScheduleInterval.MONTHLY && pickerDates.size() == 1) {
                pickerDates = null;
            }
            List<ZonedDateTime> dates = pickerDates == null ? CollectionsKt.emptyList() : pickerDates;
            // Content is built next with refresh, because the selected date may have changed.
            return ReducerResults.withActions(ScheduleState.copyWith(state, null, null, null, null, ViewState.HeaderState.copyWith(header, null, new ViewState.DatePickerState(dates, selectedDate, interval), 1), null, null, 111), new ScheduleAction[]{new ScheduleAction.LoadContent(true)});
        } else if (action instanceof ScheduleAction.LoadContent) {
            ScheduleAction.LoadContent effect = (ScheduleAction.LoadContent) action;
            // Favourite ids are read once per build, so every entry built below uses the same
            // snapshot.
            Set<Long> favoriteIds = favorites.ids();
            List<WidgetCollectionCellLayoutData> layoutData = scheduleData.widgets;
            LinkedHashMap<Integer, List<WidgetCollectionView.Cell>> layoutCache = this.layoutCache;
            // The cache field is filled only once; when no layout data exists the field stays null
            // and an empty map is used locally, so widget placement below simply finds nothing.
            if (layoutCache == null) {
                if (layoutData != null) {
                    layoutCache = WidgetCollectionLayouts.buildCells(layoutData, cellFactory);
                } else {
                    layoutCache = null;
                }
                this.layoutCache = layoutCache;
                if (layoutCache == null) {
                    layoutCache = new LinkedHashMap<>();
                }
            }

            Intrinsics.checkNotNullParameter(favoriteIds, "favoriteIds");
            TimeZoneProvider timezoneProvider = this.timezoneProvider;
            Intrinsics.checkNotNullParameter(timezoneProvider, "timezoneProvider");
            TextTranslator localizationService = this.localizationService;
            Intrinsics.checkNotNullParameter(localizationService, "localizationService");

            // Before the date picker exists nothing is built and the state is returned unchanged,
            // so LoadDatePicker must run before content can appear.
            if (header.datePicker != null) {
                boolean refresh = effect.refresh;
                ScheduleView view = state.view;
                ScheduleItemListState listState = state.list;
                ScheduleTimelineState timelineState = state.timeline;
                // without a refresh, content already built for the current view is kept
                boolean upToDate = false;
                // A refresh always rebuilds; without it, the current view is rebuilt only when its
                // content is still null, with ordinal 0 read as the list and 1 as the timeline.
                if (!refresh) {
                    int viewOrdinal = view.ordinal();
                    if (viewOrdinal == 0) {
                        upToDate = listState != null;
                    } else if (viewOrdinal == 1) {
                        upToDate = timelineState != null;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                if (!upToDate) {
                    ViewState.DatePickerState datePickerState = header.datePicker;
                    ZonedDateTime selectedDate = datePickerState.selectedDate;

                    // When all dates are shown no date filter is applied; otherwise daily and
                    // monthly intervals filter items to the selected day or month, and any other
                    // interval leaves the items unfiltered.
                    boolean isSingleSessionTrack = ScheduleStates.showsAllDates(state.filter, scheduleData);
                    ScheduleInterval interval = scheduleData.interval;
                    Function1 dateFilter;
                    if (!isSingleSessionTrack) {
                        if (interval == ScheduleInterval.DAILY) {
                            dateFilter = new DayFilter(selectedDate, 4);
                        } else if (interval == ScheduleInterval.MONTHLY) {
                            dateFilter = new MonthFilter(selectedDate, 4);
                        } else {
                            dateFilter = null;
                        }
                    } else {
                        dateFilter = null;
                    }

                    List items = state.items;
                    if (dateFilter != null) {
                        ArrayList filtered = new ArrayList();
                        for (Object item : (Iterable) items) {
                            if ((Boolean) dateFilter.invoke(item)) {
                                filtered.add(item);
                            }
                        }
                        items = filtered;
                    }
                    // Items are sorted with a comparator built from their start times and natural
                    // ordering before either view is built, so grouping below sees them in that
                    // order.
                    List data = CollectionsKt.sortedWith((Iterable) items, new InboxNotificationComparator(1, new TimedItemStartComparator<>(), ComparisonsKt.naturalOrder()));

                    int viewOrdinal = view.ordinal();
                    if (viewOrdinal == 1) {
                        TimelineData timelineData = scheduleData.timeline;
                        ScheduleTimelineState timelineItems;
                        // Without timeline settings in the layout data, the timeline state becomes
                        // null rather than empty.
                        if (timelineData != null) {
                            long defaultDuration = timelineData.defaultDurationMinutes;
                            ArrayList<TimelineAdapter.TimelineEvent> entries = new ArrayList<>();
                            for (TimedScheduleItem item : (Iterable<TimedScheduleItem>) data) {
                                ZonedDateTime start = item.timeSlot.start;
                                // items without a start time are left out of the timeline
                                if (start == null) {
                                    continue;
                                }
                                ZonedDateTime end = item.timeSlot.end;
                                // When end times are ignored, the entry gets no end and its length
                                // falls back to the default duration.
                                if (scheduleData.ignoreEndTime) {
                                    end = null;
                                }
                                ZonedDateTime computedEnd;
                                if (end == null) {
                                    computedEnd = start.plusMinutes(defaultDuration);
                                } else {
                                    computedEnd = end;
                                }
                                // every entry spans at least 30 minutes
                                ZonedDateTime displayedEnd = start.plusMinutes(30L);
                                if (computedEnd.isAfter(displayedEnd)) {
                                    displayedEnd = computedEnd;
                                }
                                ScheduleItem scheduleItem = item.item;
                                long id = scheduleItem.id;
                                String name = LocalizedStrings.translate(localizationService, scheduleItem.name);
                                Stage stage = item.stage;
                                // Stage id, name and colour are each null when the item has no
                                // stage; the name is translated only when present.
                                Long stageId = stage != null ? Long.valueOf(stage.id) : null;
                                String stageName = LocalizedStrings.translateNullable(localizationService, stage != null ? stage.name : null);
                                Integer stageColor = stage != null ? stage.color : null;
                                boolean isFavorite = favoriteIds.contains(scheduleItem.id);
                                entries.add(new TimelineAdapter.TimelineEvent(id, name, stageId, stageName, stageColor, isFavorite, start, end, displayedEnd));
                            }
                            // Entries are sorted again with a timeline comparator that falls back
                            // to the id, so ties have a fixed order.
                            List sortedEntries = CollectionsKt.sortedWith(entries, new TimelineItemThenIdComparator<>(new TimelineItemComparator<>()));
                            // An empty result shows the configured empty state for the current
                            // filter, not an empty content list.
                            timelineItems = sortedEntries.isEmpty()
                                    ? (ScheduleTimelineState.Empty) ScheduleStates.emptyState(state.filter, ScheduleView.Timeline, scheduleData)
                                    : new ScheduleTimelineState.Content(sortedEntries);
                        } else {
                            timelineItems = null;
                        }
                        // On refresh the list content is dropped, so it is rebuilt for the new
                        // date the next time the list view is shown; without refresh it is kept.
                        state = ScheduleState.copyWith(state, null, null, null, null, null, refresh ? null : listState, timelineItems, 31);
                    } else if (viewOrdinal == 0) {
                        ScheduleItemListState listItems;
                        if (data.isEmpty()) {
                            listItems = (ScheduleItemListState.Empty) ScheduleStates.emptyState(state.filter, ScheduleView.List, scheduleData);
                        } else {
                            // When all dates are shown, grouping, headers and the next-date label
                            // all follow the monthly branch, whatever interval is configured.
                            if (ScheduleStates.showsAllDates(state.filter, scheduleData)) {
                                interval = ScheduleInterval.MONTHLY;
                            }
                            int intervalOrdinal = interval.ordinal();
                            Function1 groupKey;
                            // The interval ordinal picks the grouping key; the same ordinal later
                            // picks a time header with a short time format or a day header with a
                            // full date format.
                            if (intervalOrdinal == 0) {
                                groupKey = new KeySelector(1);
                            } else if (intervalOrdinal == 1) {
                                groupKey = new TimedItemDayTruncator();
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Groups keep the sorted order of the first item in each, since the
                            // map keeps insertion order.
                            LinkedHashMap groups = new LinkedHashMap();
                            for (Object item : (Iterable) data) {
                                Object key = groupKey.invoke(item);
                                List group = (List) groups.get(key);
                                if (group == null) {
                                    group = new ArrayList();
                                    groups.put(key, group);
                                }
                                group.add(item);
                            }

                            ArrayList<ScheduleItemListItem> rows = new ArrayList<>();
                            // These counters let a row index be turned into a position among
                            // schedule entries only: inserted widget rows and header rows are
                            // subtracted from the row count.
                            Ref.IntRef insertedWidgets = new Ref.IntRef();
                            Ref.IntRef headerCount = new Ref.IntRef();
                            // Placement works on a copy of the cached map, so entries taken out
                            // during this build leave the cache field intact for later builds.
                            LinkedHashMap<Integer, List<WidgetCollectionView.Cell>> pendingWidgets = new LinkedHashMap<>(layoutCache);
                            for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                                ZonedDateTime key = (ZonedDateTime) entry.getKey();
                                List value = (List) entry.getValue();
                                // widgets are placed by their position among schedule entries, headers not counted
                                ScheduleStates.insertWidgets(pendingWidgets, rows, insertedWidgets, rows.size() - insertedWidgets.element - headerCount.element);
                                // A group whose key is null gets no header row and is not counted
                                // in headerCount.
                                if (key != null) {
                                    int headerOrdinal = interval.ordinal();
                                    if (headerOrdinal == 0) {
                                        ZoneId zoneId = timezoneProvider.zoneId();
                                        String label = DateTimes.format(key, null, FormatStyle.SHORT, zoneId);
                                        rows.add(new ScheduleItemListItem.HeaderItem.TimeHeaderItem(label));
                                    } else if (headerOrdinal == 1) {
                                        ZoneId zoneId = timezoneProvider.zoneId();
                                        String label = DateTimes.format(key, FormatStyle.FULL, null, zoneId);
                                        rows.add(new ScheduleItemListItem.HeaderItem.DayHeaderItem(label));
                                    } else {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    headerCount.element++;
                                }
                                ArrayList<ScheduleItemListItem.ScheduleItem> groupItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
                                for (TimedScheduleItem item : (Iterable<TimedScheduleItem>) value) {
                                    Stage stage = item.stage;
                                    Long stageId;
                                    String stageName;
                                    Integer stageColor;
                                    if (stage != null) {
                                        stageId = stage.id;
                                        stageName = LocalizedStrings.translate(localizationService, stage.name);
                                        stageColor = stage.color;
                                    } else {
                                        stageId = null;
                                        stageName = null;
                                        stageColor = null;
                                    }
                                    ScheduleItem scheduleItem = item.item;
                                    String name = LocalizedStrings.translate(localizationService, scheduleItem.name);
                                    boolean isFavorite = favoriteIds.contains(scheduleItem.id);
                                    // Only the first tag is shown, or null when the item has none.
                                    String tag = CollectionsKt.firstOrNull(scheduleItem.tags);
                                    groupItems.add(new ScheduleItemListItem.ScheduleItem(scheduleItem.id, name, item.timeSlot, stageId, stageName, stageColor, tag, isFavorite, scheduleData.ignoreEndTime));
                                }
                                // Within each group the entries are sorted by start time and then
                                // id, and widget placement is checked before each entry, so a
                                // widget keyed 0 appears before the first entry.
                                for (Object row : (Iterable) CollectionsKt.sortedWith(groupItems, new StartTimeThenIdComparator<>(new StartTimeComparator<>()))) {
                                    ScheduleStates.insertWidgets(pendingWidgets, rows, insertedWidgets, rows.size() - insertedWidgets.element - headerCount.element);
                                    rows.add((ScheduleItemListItem.ScheduleItem) row);
                                }
                            }
                            // widgets placed after the last entry go at the end
                            for (Map.Entry<Integer, List<WidgetCollectionView.Cell>> entry : pendingWidgets.entrySet()) {
                                // Each remaining widget keeps its configured position, even if the
                                // list has fewer entries than that position.
                                int position = ((Number) entry.getKey()).intValue();
                                rows.add(new ScheduleItemListItem.WidgetCollectionHolder(position, (List) entry.getValue()));
                            }

                            List<ZonedDateTime> pickerDates = datePickerState.dates;
                            // A next-date button appears only when the selected date is in the
                            // picker and is not its last date; with an empty picker list, indexOf
                            // returns -1 and no button is added.
                            int selectedIndex = pickerDates.indexOf(datePickerState.selectedDate);
                            if (selectedIndex >= 0 && selectedIndex < pickerDates.size() - 1) {
                                ZonedDateTime nextDate = pickerDates.get(selectedIndex + 1);
                                // The label depends on the effective interval, which is the
                                // monthly one in all-dates mode.
                                int labelOrdinal = interval.ordinal();
                                String label;
                                if (labelOrdinal == 0) {
                                    label = LocalizedStrings.translate(localizationService, "event.schedule.next.day");
                                } else if (labelOrdinal == 1) {
                                    label = LocalizedStrings.translate(localizationService, "event.schedule.next.month");
                                } else {
                                    throw new NoWhenBranchMatchedException();
                                }
                                rows.add(new ScheduleItemListItem.NextDateButton(label, nextDate));
                            }
                            listItems = new ScheduleItemListState.Content(rows);
                        }
                        // On refresh the timeline content is dropped so it is rebuilt on its next
                        // showing; without refresh it is kept.
                        state = ScheduleState.copyWith(state, null, null, null, null, null, listItems, refresh ? null : timelineState, 31);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
            }
            // Returns the rebuilt state, or the unchanged one when the picker is missing or the
            // current view's content was already present.
            return ReducerResults.of(state);
        } else {
            // Any action type not handled above is rejected by throwing.
            throw new NoWhenBranchMatchedException();
        }
    }
}
