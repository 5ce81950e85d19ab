package app.performers;

import kotlinx.coroutines.flow.Flow;

import app.list2.ItemFiltering;

import com.allevan.event.performers.Performer;

import java.util.List;

/**
 * Adds lookup and search to the filtering contract; every result arrives as a Flow.
 */
public interface PerformerService extends ItemFiltering<Performer> {
	Flow<List<Performer>> getAllPerformers();
	Flow<List<Performer>> searchPerformers(String query);
	Flow<Performer> findPerformer(String id);

	/** The performers whose tags the predicate accepts; every performer when it is null. */
	Flow<List<Performer>> performersFor(java.util.function.Predicate<List<String>> predicate);
}
