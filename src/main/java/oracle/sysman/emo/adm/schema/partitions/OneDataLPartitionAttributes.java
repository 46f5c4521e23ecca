package oracle.sysman.emo.adm.schema.partitions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.validate.DateValidater;

/**
 * OneDataLPartitionAttributes stores the element for a List partition.
 * It contains a data storage for the various values.
 */
public
class OneDataLPartitionAttributes extends OneDataPartitionAttributes
{

   /**
    * ArrayList that contains the list of partition values.
    */
   private ArrayList m_values = new ArrayList(10);


   /**
    * Default constructor
    */
   OneDataLPartitionAttributes()
   {
   }

   /**
    * Return the list of partition values.
    * @return  list of values associated with the partition
    */
   ArrayList getValues()
   {
      // Returns the live list, so changes by the caller change this partition.
      return m_values;
   }

   /**
    * Return the list of partition values stored in a String format.
    * @return  String set of values delimited by commas
    */
   public String getValuesStr(DateValidater validater, Locale locale)
   {
      int numValues = m_values.size();
      LocaleContext lc = new LocaleContext(locale);
      // An empty list gives "". Calendar entries are formatted for the given locale and every
      // other entry must be a String.
      if (numValues <= 0)
      {
         return "";
      }
      StringBuffer sb = new StringBuffer();
      Object o = null;
      int i;
      for (i = 0; i < numValues - 1; i++)
      {
         o = m_values.get(i);
         if (o instanceof Calendar)
         {
            sb.append(validater.
                  formatObject(((Calendar) o).getTime(), lc));
         }
         else
         {
            sb.append((String) o);
         }
         sb.append(",");
      }
      // The last value is written after the loop so there is no trailing comma.
      o = m_values.get(i);
      if (o instanceof Calendar)
      {
         sb.append(validater.
               formatObject(((Calendar) o).getTime(), lc));
      }
      else
      {
         sb.append((String) o);
      }
      return sb.toString();
   }

   /**
    * Set the list of partition values with the given String or
    * ArrayList representing values for the partition.
    * @param   values
    * String formatted list of values or an ArrayList of values
    * @return  none
    */
   void setValues(Object values)
   {
      // Any other type, including null, is ignored and leaves the values unchanged.
      if (values instanceof String)
      {
         setValues((String) values);
      }
      else if (values instanceof ArrayList)
      {
         setValues((ArrayList) values);
      }
   }

   /**
    * Populate partition values with the given String.
    * @param   values
    * String formatted list of values
    * @return  none
    */
   void setValues(String values)
   {
      m_values.clear();
      if (values != null)
      {
         // Plain comma split, unlike parseValuesStr: commas inside parentheses or quotes also
         // split, and empty tokens are dropped. A null argument still clears the list.
         StringTokenizer st = new StringTokenizer(values, ",");
         String value = null;
         int len = st.countTokens();
         for (int i = 0; i < len; i++)
         {
            value = st.nextToken().trim();
            m_values.add(value);
         }
      }
   }

   /**
    * Set partition values with the passed ArrayList.
    * @param   values
    * ArrayList of values
    * @return  none
    */
   void setValues(ArrayList values)
   {
      m_values.clear();
      // Copies the elements of the passed list, so later changes to that list do not affect this
      // one; a null argument throws after the clear.
      m_values.addAll(values);
   }

   /**
    * Add comma-delimited set of values to the internal ArrayList.
    * @param   values
    * Values to add to partition
    * @return  none
    */
   public void addValues(String values)
   {
      // Appends to the list without clearing it; splits the same way as setValues(String).
      if (values != null)
      {
         StringTokenizer st = new StringTokenizer(values, ",");
         String value = null;
         int len = st.countTokens();
         for (int i = 0; i < len; i++)
         {
            value = st.nextToken().trim();
            m_values.add(value);
         }
      }
   }

   /**
    * Add values in the passed ArrayList to the internal list.
    * @param   values
    * ArrayList of values
    * @return  none
    */
   public void addValues(ArrayList values)
   {
      m_values.addAll(values);
   }
}
