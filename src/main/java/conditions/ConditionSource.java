package conditions;

import com.allevan.core.conditions.ConditionSet;

/**
 * Supplies a condition set, usually evaluated to decide whether something applies.
 */
public interface ConditionSource
{
	/**
	 * @return the set of conditions of this source
	 */
	public abstract ConditionSet getConditions();
}
