/*
 * Holds sort, limit and data-class settings plus per-field filter items for a data request, and
 * compares two filters by value. Filter items sit in a Hashtable keyed by field name, so adding a
 * second item for the same field replaces the first.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.util.Enumeration;
import java.util.Hashtable;

/**
* Class to hold information for filtering requests.
*/
public class DbFilter implements DbFilterConstants
{
   private int    m_sortBy;
   private String m_sortByName;
   private int    m_limit;
   private int    m_dataClass;
   private Hashtable m_filters = new Hashtable(5);

   /*
    * Default constructor
    */
   public DbFilter()
   {
      this(-1, -1, -1);
   }

   /**
    * The sort name becomes "" here, while the no-argument constructor, going through the
    * three-argument one, leaves it null; equals treats null and "" as different.
    */
   public DbFilter(int sortBy, int limit)
   {
      setSortBy(sortBy);
      setSortByName("");
      setLimit(limit);
      setDataClass(-1);
   }

   /**
    * The data class is not set here, so it stays at the int default 0.
    */
   public DbFilter(String sortByName, int limit)
   {
      setSortBy(-1);
      setSortByName(sortByName);
      setLimit(limit);
   }

   public DbFilter(int sortBy, int limit, int dataClass)
   {
      setSortBy(sortBy);
      setDataClass(-1);
      setLimit(limit);
      setDataClass(dataClass);
   }

   public int getSortBy()
   {
      return m_sortBy;
   }

   public String getSortByName()
   {
      return m_sortByName;
   }

   public void setSortBy(int sortBy)
   {
      m_sortBy = sortBy;
   }

   public void setSortByName(String sortByName)
   {
      m_sortByName = sortByName;
   }

   public int getLimit()
   {
      return m_limit;
   }

   public int getDataClass()
   {
      return m_dataClass;
   }

   public void setLimit(int limit)
   {
      m_limit = limit;
   }

   public void setDataClass(int dataClass)
   {
      m_dataClass = dataClass;
   }

   public Hashtable getFilters()
   {
      return m_filters;
   }

   public DbFilterItem getFilterItem(String field)
   {
     return (DbFilterItem)m_filters.get(field);
   }

   public void addFilterItem(String field, int operator,
                             Object value)
   {
      m_filters.put(field, new DbFilterItem(field, operator, value));
   }

   public void addFilterItem(DbFilterItem filterItem)
   {
      m_filters.put(filterItem.getField(), filterItem);
   }

   /**
    * Two filters are equal when sort index, limit, data class and sort name match (a null name
    * matches only null), both hold the same number of items, and each of the other filter's items
    * is equal to this filter's item for the same field. The items are compared with
    * DbFilterItem.equals, called on the other filter's item.
    */
   public boolean equals(Object other)
   {
      if (other == null)
         return false;

      if (!(other instanceof DbFilter))
         return false;

      DbFilter    o     = (DbFilter)other;

      if (o.getSortBy() != getSortBy() ||
          o.getLimit() != getLimit() ||
          o.getDataClass() != getDataClass() ||
          !(o.getSortByName() == null ? getSortByName() == null
                                      : o.getSortByName().equals(getSortByName())))
          return false;

      if (o.getFilters().size() != getFilters().size())
          return false;

      Enumeration e = o.getFilters().elements();
      while (e.hasMoreElements())
      {
           DbFilterItem item = (DbFilterItem)e.nextElement();
           if (!item.equals(getFilterItem(item.getField())))
              return false;
      }

      return true;
   }
}
