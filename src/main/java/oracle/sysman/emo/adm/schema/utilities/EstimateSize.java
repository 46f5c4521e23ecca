/*
 * Estimates the space a new index or table would take by calling DBMS_SPACE procedures over the
 * held connection. The caller sets the projected row count, and may change the tablespace, before
 * calling reinitialize. After that, the getters return sizes as locale-formatted strings with two
 * fraction digits. An index is costed from its generated CREATE statement. A table is costed from
 * its tablespace, column datatypes and lengths, row count and pct free. A schema object that is
 * neither type leaves the results unchanged, at their initial "0".
 */
package oracle.sysman.emo.adm.schema.utilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.index.Index;
import oracle.sysman.emo.adm.schema.table.OneTableColumnAttributes;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class EstimateSize
{


  /** Holder for the tablespace on which the segment resides */
  private String m_tablespaceName		= null;
  /** Holder for the projected row count */
  private int m_projectedRowCount		= 0;
  /** Holder for the estimated table size */
  private String m_estimated_table_size	= "0";
  /** Holder for the space allocated */
  private String m_space_allocated		= "0";
  /** Holder for the next extent size */
  private float m_next_size			= 0.00f;
  /** Holder for the pct increase */
  private int m_pct_increase			= 0;
  /** Holder for the total size */
  private float m_total_size            = 0;
  /** Holder for the free size */
  private float m_free_size             = 0;
  /** Holder for the allocation type */
  private byte m_allocation_type;
  
  private SchemaObject m_schemaObject 	= null;
  private SchemaObjectSegment m_segment = null;
  
  private float m_pct_free_space_after_allocation= 0.00f;

  
  private EMConnection m_conn = null;
  
  Locale m_locale = null;
  

    /**
     * The segment's real tablespace is read once here. Only a later setTablespaceName call
     * replaces it, and the tablespace is only used by the table estimate.
     */
    public EstimateSize(SchemaObject schobj, SchemaObjectSegment segment, EMConnection conn, Locale  locale)
        throws AdminObjectException
    {
	  
      m_schemaObject     = schobj;
      m_segment          = segment;
      m_tablespaceName   = segment.getRealTablespace();
      m_conn = conn;
      m_locale = locale;
    }

	/**
	 * Takes effect at the next reinitialize, where it picks the number format.
	 */
	public void setLocale( Locale locale )
	{
		m_locale = locale;
	}
	
	public Locale  getLocale( )
	{
		return m_locale;
	}
	

  public void reinitialize() throws AdminObjectException
  {
	  OracleCallableStatement  ocsstmt=null;
	  
    if (m_schemaObject instanceof Index)
    {
      Index indObj = (Index)m_schemaObject;
      // The index's column must be created before call this method
    try
    {
		ocsstmt= 
		(OracleCallableStatement) m_conn.prepareCall("BEGIN DBMS_SPACE.CREATE_INDEX_COST(?,?,?); END;");
					  
		ocsstmt.clearParameters();
      
		// The procedure costs the index from the DDL text that the index's SQL generator produces,
		// so the index columns must already be defined.
		ocsstmt.setString(1, indObj.getSQLGenerator().getCreateSQL(indObj));
		ocsstmt.registerOutParameter(2, Types.NUMERIC);
		ocsstmt.registerOutParameter(3, Types.NUMERIC);
	
		ocsstmt.execute();
	
		// round the estimated size to two fraction digits in the current locale
		NumberFormat oFormat = NumberFormat.getInstance(getLocale());
		oFormat.setMaximumFractionDigits(2);
		oFormat.setMinimumFractionDigits(2);
	
		// Only the second output is read, in bytes, and is shown in kilobytes; for example, 2048
		// gives 2048/1024 = 2, which formats as "2.00" in an English locale.
		m_estimated_table_size = oFormat.format (ocsstmt.getFloat(2)/1024);
    }
    catch (SQLException e)
    {
    	// Only the message of the SQLException is kept; the cause is dropped.
    	throw new AdminObjectException(e.getMessage());
    }
    finally
    {
    	// Runs on both success and failure, so the callable statement is released either way.
    	JDBCUtil.close(ocsstmt);
    }
    }
    else if (m_schemaObject instanceof Table)
    {
      // Table needs to call dbms_space.create_table_cost
      Table tblObj = (Table)m_schemaObject;
      // A row count of zero skips the database call and sets both results to "0".
      int rowCount = getProjectedRowCount();

      if (rowCount == 0)
      {
        m_estimated_table_size = "0";
        m_space_allocated      = "0";
      }
      else
      {
    	try
        {
	    	
	    	ocsstmt=
	    	(OracleCallableStatement) m_conn.prepareCall("BEGIN DBMS_SPACE.CREATE_TABLE_COST(?,?,?,?,?,?); END;");
						  

		    ocsstmt.clearParameters();
		    
		    OracleConnection oconn = m_conn.getUnWrappedConnection();
		    
		    // Parameter positions run from 1 to 6, so the two outputs land at 5 and 6, which are
		    // read below; adding a parameter would shift those reads.
		    int index=1;
		    
		    ocsstmt.setString(index++, BeanUtils.prepForSQL(m_tablespaceName));	    
		    // Both the column array and its structs are built against the unwrapped connection.
		    JDBCUtil.setArray(oconn, ocsstmt, index++, "SYS.CREATE_TABLE_COST_COLUMNS", getColInfoArray(tblObj,oconn));
		    ocsstmt.setInt(index++,rowCount);
		    
		    // A pct free value that is null or not numeric throws NumberFormatException, and the
		    // SQLException handler below does not catch it.
		    ocsstmt.setInt(index++,Integer.parseInt(m_segment.getPctFree()));
		    
			ocsstmt.registerOutParameter(index++,Types.NUMERIC);
			ocsstmt.registerOutParameter(index++,Types.NUMERIC);
		   
			ocsstmt.execute();
		    
			// round the sizes to two fraction digits in the current locale
			NumberFormat oFormat = NumberFormat.getInstance(getLocale());
			oFormat.setMaximumFractionDigits(2);
			oFormat.setMinimumFractionDigits(2);

			float temp_table_size = ocsstmt.getFloat(5);
			// Bytes are shown in megabytes; for example, 3145728 / 1024 / 1024 = 3, which formats
			// as "3.00".
			m_estimated_table_size = oFormat.format      (temp_table_size/1024/1024);			

			float temp_space_allocated = ocsstmt.getFloat(6);
			m_space_allocated = oFormat.format (temp_space_allocated/1024/1024);

		}
        catch (SQLException e)
        {
        	throw new AdminObjectException(e.getMessage());
        }
        finally
        {
        	JDBCUtil.close(ocsstmt);
        }
      }
    }
  }

    /**
     * Turns each defined column, in list order, into a SYS.CREATE_TABLE_COST_COLINFO struct of
     * (datatype, length); a table with no defined columns gives an empty array.
     */
    public Object[] getColInfoArray( Table tblObj,Connection oconn )throws SQLException
    {
		ArrayList al = tblObj.getTableColumns().getDefinedColumns();
		int count = al.size();
		Object[] colInfoArray = new Object[count];
	    Object[] objArray;
		OneTableColumnAttributes at;
		for (int i=0;i<count;i++)
		{
			
			at = (OneTableColumnAttributes)al.get(i);
			objArray = new Object[2];
			objArray[0]=at.getDatatype();
			objArray[1]=new Integer(at.getLength());
			
		colInfoArray[i] = JDBCUtil.getStruct(oconn, "SYS.CREATE_TABLE_COST_COLINFO", objArray);
	   
		}
		return colInfoArray;
    }
  
  
  /**
   * Returns the formatted string from the last reinitialize, or "0" before the first one.
   */
  public String getEstimatedTableSize()
  {
    return m_estimated_table_size;
  }

  
  public String getSpaceAllocated()
  {
    return m_space_allocated;
  }

  public int getProjectedRowCount()
  {
    return m_projectedRowCount;
  }
  /**
   * Must be set before reinitialize; while it stays 0, a table estimate comes out as "0" without
   * asking the database.
   */
  public void setProjectedRowCount( int pcount)
  {
    m_projectedRowCount=pcount;
  }
  
  
  public float getFreeSpaceAfterAllocationPct()
  {
	  return m_pct_free_space_after_allocation;
  }



  /* ----------------
  * private methods 
  * ---------------- */

  /**
   * Return the ceiling of a float.
   */
  private int times(float toRound)
  {
    // Truncates toward zero, then adds one if a positive fraction was cut off; for example, 2.3
    // gives 2 + 1 = 3, 4.0 stays 4, and -2.3 gives -2.
    int intValue = new Float(toRound).intValue();
    int finalval = intValue;
    if ((toRound - intValue) > 0) 
    {
      finalval += 1;
    }
    return finalval;
  }

  /**
   * Affects only the table estimate made at the next reinitialize.
   */
  public void setTablespaceName (String tspaceName)
  {
	  m_tablespaceName = tspaceName;
  }

}
