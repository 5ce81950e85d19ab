/*
 * Decides, for one schema number, which content entries are usable and which can be collected.
 * resolveContents picks a project's processed or applied entries whose recipe keys are all given
 * and opened, newest version first. resolveContent takes the newest of these as the candidate.
 * resolveConfig gathers the remaining same-schema entries that are expired, obsolete, failed,
 * stale or superseded, sparing current and that candidate. collectKeys and resolveKeys reduce
 * entry sets to sets of keys.
 */
package com.allevan.core.content.manager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.SequencesKt;
import kotlin.collections.SetsKt;
import kotlin.sequences.Sequence;

import com.allevan.core.content.recipe.ContentRecipeInfo;
import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.core.recipe.CoreConfiguration;

import app.content3.AppliedContentMapper;
import app.content3.ContentRecipeResolver;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import mappers.IndexedMapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import predicates.IndexedPredicate;

public final class ContentSelector implements ContentRecipeResolver {
    /**
     * resolveContents and resolveConfig consider only entries whose schema equals this value;
     * collectKeys does not check it.
     */
    public final int contentType;
    /**
     * Ten minutes: resolveConfig collects an entry whose latest state is in progress and older
     * than this.
     */
    public final Duration staleThreshold;

    public ContentSelector(int i) {
        this.contentType = i;
        this.staleThreshold = Duration.ofMinutes(10L);
    }

    /**
     * Returns the distinct projects of entries that are not Cleaned; an empty input, or one
     * holding only Cleaned entries, gives an empty set.
     */
    @Override
    public final Set<String> collectKeys(Set<Content> contents) {
        Intrinsics.checkNotNullParameter(contents, "contents");
        ArrayList<Content> arrayList = new ArrayList<>();
        for (Content content : contents) {
            if (!(content.stateHistory.getCurrent() instanceof State.Cleaned)) {
                arrayList.add(content);
            }
        }
        ArrayList<String> projects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Content content : arrayList) {
            projects.add(content.project);
        }
        return CollectionsKt.toSet(projects);
    }

    /**
     * The project comes from current, falling back to pending when current or its project is null.
     * With both current and pending null, nothing is collected and the empty set is returned.
     */
    @Override
    public final Set<Content> resolveConfig(Set<Content> contents, Set<ContentRecipeKey> recipes, Content current, Content pending, CoreConfiguration.ContentConfig config) {
        Intrinsics.checkNotNullParameter(contents, "contents");
        Set result;
        if (current == null && pending == null) {
            result = EmptySet.INSTANCE;
        } else {
            String project;
            if (current == null || (project = current.project) == null) {
                if (pending == null) {
                    throw new IllegalStateException("No valid content has been found.");
                }
                project = pending.project;
            }
            // The candidate is null whenever pending is set, so in that case only current and
            // Cleaned entries are spared by the checks below.
            Content resolveContent = resolveContent(contents, recipes, project, current, pending);
            ArrayList<Content> arrayList = new ArrayList<>();
            for (Content content : contents) {
                if (content.stateHistory.getCurrent() instanceof State.Cleaned || Intrinsics.areEqual(content, current) || Intrinsics.areEqual(content, resolveContent)) {
                    continue;
                }
                if (content.schema != this.contentType) {
                    continue;
                }
                StateHistory stateHistory = content.stateHistory;
                // Expired contents and contents of the configured projects are always collected
                collect: {
                    // Example: with retentionSeconds 3600, an entry whose latest state is two
                    // hours old is expired and goes into the result whatever its state.
                    if (!stateHistory.getCurrent().getTimestamp().plus(Duration.ofSeconds(config.retentionSeconds)).isBefore(Instant.now())) {
                        if (!config.obsoleteProjects.contains(content.project)) {
                            State state = stateHistory.getCurrent();
                            boolean removable;
                            // An unexpired entry of a kept project is judged by its state. For an
                            // in-progress state, age decides: an Opening entry 12 minutes old is
                            // past the 10-minute threshold and is collected, while one 5 minutes
                            // old is kept.
                            if (!(state instanceof State.Created) && !(state instanceof State.Opening)
                                    && !(state instanceof State.Opened) && !(state instanceof State.Processing)
                                    && !(state instanceof State.Applying)) {
                                if (state instanceof State.OpeningFailed || state instanceof State.ProcessingFailed
                                        || state instanceof State.ApplyingFailed || state instanceof State.Cleaned) {
                                    // Failed states leave the labeled block, so they are collected
                                    // regardless of age or project.
                                    break collect;
                                }
                                // A state type not named in these branches makes the whole call
                                // throw rather than being skipped.
                                if (!(state instanceof State.Processed) && !(state instanceof State.Applied)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                // A Processed or Applied entry is collected only when it shares
                                // current's project; when current is null, its project is compared
                                // with null.
                                removable = Intrinsics.areEqual(content.project, current != null ? current.project : null);
                            } else {
                                // Contents left in an in-progress state are collected once stale
                                removable = stateHistory.getCurrent().getTimestamp().plus(this.staleThreshold).isBefore(Instant.now());
                            }
                            if (!removable) {
                                continue;
                            }
                        }
                    }
                }
                arrayList.add(content);
            }
            result = CollectionsKt.toSet(arrayList);
        }
        return result;
    }

    /**
     * Returns the newest usable entry of the project as the candidate, or null when pending is
     * set, when no entry qualifies, or when the newest one is current itself.
     */
    @Override
    public final Content resolveContent(Set<Content> contents, Set<ContentRecipeKey> set, String project, Content content, Content content2) {
        Intrinsics.checkNotNullParameter(contents, "contents");
        Intrinsics.checkNotNullParameter(project, "project");
        if (content2 != null) {
            return null;
        }
        // firstOrNull yields the highest version because resolveContents returns its set in
        // descending version order.
        Content content3 = (Content) CollectionsKt.firstOrNull(resolveContents(contents, set, project));
        if (Intrinsics.areEqual(content3, content)) {
            return null;
        }
        return content3;
    }

    /**
     * An entry qualifies when it has this schema and project, is Processed or Applied, has at
     * least one recipe key and one opened recipe, and each of its recipe keys appears in the given
     * set with its info among the entry's opened recipes.
     */
    @Override
    public final Set<Content> resolveContents(Set<Content> contents, Set<ContentRecipeKey> set, String project) {
        Intrinsics.checkNotNullParameter(contents, "contents");
        Intrinsics.checkNotNullParameter(project, "project");
        ArrayList<Content> arrayList = new ArrayList<>();
        for (Content content : contents) {
            if (content.schema == this.contentType && Intrinsics.areEqual(content.project, project)) {
                StateHistory stateHistory = content.stateHistory;
                if (!(stateHistory.getCurrent() instanceof State.Processed) && !(stateHistory.getCurrent() instanceof State.Applied)
                        || ((Collection) content.getRecipeKeys()).isEmpty() || content.getOpenedRecipes().isEmpty()) {
                    continue;
                }
                Set<ContentRecipeInfo> openedRecipes = content.getOpenedRecipes();
                ArrayList<ContentRecipeKey> arrayList2 = new ArrayList<>();
                for (ContentRecipeKey key : set) {
                    if (openedRecipes.contains(key.getInfo())) {
                        arrayList2.add(key);
                    }
                }
                // Example: entry keys {A, B} with given keys {A, B, C} and the infos of A and B
                // opened yield {A, B}, which covers the entry. If B's info were not opened, only
                // {A} would remain and the entry would be dropped.
                if (CollectionsKt.toSet(arrayList2).containsAll((Collection) content.getRecipeKeys())) {
                    arrayList.add(content);
                }
            }
        }
        // Sorted by descending version before toSet, which keeps that order, so the first element
        // is the newest.
        return CollectionsKt.toSet((Iterable) CollectionsKt.sortedWith(arrayList, new ContentTimeComparator<>()));
    }

    /**
     * Keeps the entries accepted by the IndexedPredicate built from selectedId and maps them with
     * AppliedContentMapper, dropping null results. It orders the resulting pairs latest Instant
     * first, then maps each with IndexedMapper(3) into an ordered set.
     */
    @Override
    public final Set<String> resolveKeys(String selectedId, Set<Content> contents) {
        Intrinsics.checkNotNullParameter(contents, "contents");
        Sequence appliedContents = SequencesKt.mapNotNull(SequencesKt.filter(CollectionsKt.asSequence(contents), new IndexedPredicate(selectedId, 4)), new AppliedContentMapper());
        InstantComparator comparator = new InstantComparator<>();
        Sequence keys = SequencesKt.sortedWith(appliedContents, comparator);
        // Collects the mapped keys in sorted order into a set
        Iterator iterator = keys.iterator();
        Set result;
        if (!iterator.hasNext()) {
            result = EmptySet.INSTANCE;
        } else {
            Object first = iterator.next();
            kotlin.jvm.functions.Function1 transform = new IndexedMapper(3);
            Object firstKey = transform.invoke(first);
            // A single element yields a one-element set. Several go into a LinkedHashSet, where a
            // duplicate key keeps the position of its latest occurrence.
            if (!iterator.hasNext()) {
                result = SetsKt.setOf(firstKey);
            } else {
                LinkedHashSet set = new LinkedHashSet<>();
                set.add(firstKey);
                while (iterator.hasNext()) {
                    set.add(transform.invoke(iterator.next()));
                }
                result = set;
            }
        }
        return result;
    }
}
