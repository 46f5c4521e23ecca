package oracle.sysman.db.util;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Orders DataObjects by a timestamp string parsed with the locale rules of the BajaContext.
 */
public class FormattedTimestampComparator
  implements Comparator, Serializable
{

  private String       m_keyName        = "";     // name of key in the data object
  private BajaContext  m_bajaContext    = null;

  public FormattedTimestampComparator()
  {
  }

  /**
   * Constructor for comparator
   *
   * keyName      - key name. The timestamp string is selected from the data object by this key name
   * bajaContext  - context used to parse the Timestamp using NLSUtil.parseDate()
   **/
  public FormattedTimestampComparator(String keyName, BajaContext bajaContext)
  {
    m_keyName = keyName;
    // A null key name becomes "" so selectValue is never called with null.
    if (m_keyName == null)
      m_keyName = "";
    m_bajaContext = bajaContext;
  }

    /**
     *  Compares two data objects by the timestamps stored under the key name.
     *
     *  returns an int indicating whether the first data object comes before/after or concurrently to
     *          the second data object; 0 if either timestamp cannot be parsed.
     **/
      public int compare(Object o1, Object o2)
      {
        // Anything that is not a DataObject compares equal to everything.
        if (o1 instanceof DataObject && o2 instanceof DataObject)
        {
          DataObject de1     = (DataObject) o1;
          DataObject de2     = (DataObject) o2;
          String strTimestamp = null;
          Date dateTimestamp = null;
          String strTimestamp2 = null;
          Date dateTimestamp2 = null;

          strTimestamp = (String)de1.selectValue(null, m_keyName);
          try
          {
            // Any exception here gives a null date, which makes compare return 0.
            dateTimestamp = NLSUtil.parseDate(m_bajaContext, strTimestamp);
          }
          catch(Exception nfe)
          {
            dateTimestamp = null;
          }

          strTimestamp2 = (String)de2.selectValue(null, m_keyName);
          try
          {
            // Any exception here gives a null date, which makes compare return 0.
            dateTimestamp2 = NLSUtil.parseDate(m_bajaContext, strTimestamp2);
          }
          catch(Exception nfe)
          {
            dateTimestamp2 = null;
          }

          // An unparseable timestamp on either side counts as equal, so the ordering is not
          // transitive when some values fail to parse.
          if ( dateTimestamp != null && dateTimestamp2 != null)
          {
            return dateTimestamp.compareTo(dateTimestamp2);
          }
          return 0;
        }
        else
        {
          return 0;
        }
      }

}
