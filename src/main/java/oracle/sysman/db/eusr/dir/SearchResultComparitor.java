/*
 * Ordering test that SearchResult.sort uses to place one result before another.
 */
package oracle.sysman.db.eusr.dir;

public interface SearchResultComparitor
{
	boolean isLessThan(Object source, Object target);
}
