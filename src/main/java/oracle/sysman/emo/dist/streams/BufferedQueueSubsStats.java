/*
 * Table model for a buffered queue's subscriber statistics on UIXDataSource, with seven columns
 * and ten rows per block. It is filled through addARow and putDataAt and read by key through
 * selectValue for the row in m_rowIndex. The process type value is not read from its cell;
 * selectValue derives a localized label from the address column, using the AQMsg resource bundle
 * in this table's locale. Only the three leading text columns are sortable.
 */
package oracle.sysman.emo.dist.streams;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;

import org.apache.log4j.Category;

public class BufferedQueueSubsStats extends UIXDataSource
{
  private static final Category s_log = Category.getInstance("emo.streams");
  public static final int     NUM_COLS = 7;
  public static final int     SUBS_PROC_INDEX    = 0;
  public static final int     PROC_TYPE_INDEX    = 1;
  public static final int     SUBS_ADDR_INDEX    = 2;
  public static final int     CURR_LCRS_INDEX =3;
  public static final int     CUMM_LCRS_INDEX = 4;
  public static final int     CUMM_SPILL_LCRS_INDEX = 5;
  public static final int     CUMM_DEQ_LCRS_INDEX = 6;
  private Locale              locale = null;

  // 0 = text column, 1 = number column
  private static int[] m_colTypes = {0,
                                     0, 
                                     0,
                                     1,
                                     1,                                     
                                     1,                                     
                                     1};                                     

  public BufferedQueueSubsStats( Locale loc )
  {
    super(NUM_COLS );
    setBlockSize(10);
    setLocale(loc);

    for( int i=0; i< NUM_COLS; i++)
    {
      if( i == SUBS_PROC_INDEX || i == PROC_TYPE_INDEX || i == SUBS_ADDR_INDEX )
      {
        setColumnSortingStatus( i, 1 );
        if( m_colTypes[i] == 1 )
        {
          setComparator(i, new UIXDataSourceComparatorLong(i));
        }
        else
        {
          setComparator(i, new UIXDataSourceComparatorString(i));
        }
      }
      else
      {
        setColumnSortingStatus( i, 0 );
      }
    }
    // After the loop, the subscriber column holds status 2 and the other two sortable columns keep
    // 1.
    setColumnSortingStatus( SUBS_PROC_INDEX, 2 );        
  }
  
  /**
   * Holds the AQMsg class after the first PROC_TYPE lookup; it is null until then.
   */
  static Class aqMsgClass;

  
  /**
   * Unknown keys return null; a null key throws NullPointerException.
   */
  public Object selectValue(RenderingContext arg0, Object arg1)
  {
    if( s_log.isDebugEnabled() )
    {
      s_log.debug("BufferedQueueSubsStats.selectvalue:IN The select is "+arg1+" The row is "+m_rowIndex);
    }
    Object retVal = null;
    if( arg1.equals("SUBS_PROC_NAME") )
    {
      retVal = getDataAt(m_rowIndex, 0);
    }
    else if( arg1.equals("PROC_TYPE") )
    {
      // The bundle is looked up on every PROC_TYPE call, and a missing AQMsg class surfaces as
      // NoClassDefFoundError from loadClass. Sorting on column 1 still compares the stored cell,
      // not this label.
      ResourceBundle resBundle = ResourceBundle.getBundle(
          (aqMsgClass == null ? aqMsgClass = loadClass("oracle.sysman.db.rsc.streams.AQMsg") : aqMsgClass).getName(),
          getLocale());
      String address = (String)getDataAt(m_rowIndex, 2);
      // A null, empty or blank address such as "  " yields the APPLY label, and any other text
      // yields PROPAGATE; a non-String cell throws ClassCastException.
      if( address == null || address.trim().equals("") )
      {
        retVal = resBundle.getString("APPLY");
      }
      else
      {
        retVal = resBundle.getString("PROPAGATE");
      }
    }
    else if( arg1.equals("SUBS_ADDR"))
    {
      retVal = getDataAt(m_rowIndex, 2);
    }
    else if( arg1.equals("CURR_LCRS"))
    {
      retVal = getDataAt(m_rowIndex, 3);
    }
    else if( arg1.equals("CUMM_LCRS"))
    {
      retVal = getDataAt(m_rowIndex, 4);
    }
    else if( arg1.equals("CUMM_SPILLED_LCRS"))
    {
      retVal = getDataAt(m_rowIndex, 5);
    }
    else if( arg1.equals("CUMM_DEQ_LCRS"))
    {
      retVal = getDataAt(m_rowIndex, 6);
    }    
    else if( arg1.equals("blockTab") )
    {
      retVal = super.getBlockSizeInteger();
    }
    else if( arg1.equals("numRows") )
    {
      retVal = new Integer(getRowCount());
    }
    else if( arg1.equals("startIndex") )
    {
      retVal = new Integer( getStartIndex() );
    }
    else if( arg1.equals("selected") )
    {
      retVal = super.getSelected( m_rowIndex );
    }
    else if( arg1.equals("rowData"))
    {
      retVal = getRowData();
    }
    // Logged without an isDebugEnabled guard, so the string is built on each call.
    s_log.debug("The return value is "+retVal);
    return retVal;    
  }

  public void putDataAt( int row, int column, Object obj )
  {
    s_log.debug("BufferedQueueSubsStats.putDataAt "+row+" "+column+" "+obj);
    super.setDataAt( row, column, obj );
  }  
  
  public void addARow()
  {
    super.addRows(1);
  }
  
public Locale getLocale() {
	return locale;
}

public void setLocale(Locale locale) {
	this.locale = locale;
}

  /**
   * Returns a Class object for the specified name.
   *
   * @param name A String specifying the name of a class
   * @return     A Class object for the specified name
   */

  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException e)
    {
      // Turns the checked exception into an Error, so callers need no throws clause.
      throw  new NoClassDefFoundError(e.getMessage());
    }

  }  
}
