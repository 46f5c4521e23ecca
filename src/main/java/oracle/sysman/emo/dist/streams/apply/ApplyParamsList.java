/*
 * Acts as a paged three-column table (name, value, set-by) of one apply process's parameters,
 * loaded through ApplyCommandHandler. populateList loads the rows and the apply tag, then keeps a
 * snapshot of both. That snapshot drives revertToOriginal, and updateParamsList and updateApplyTag
 * use it to decide what to write back. populateList must run before those three, since they read
 * the snapshot. Edits go into the table cells through setData or setApplyTag and reach the
 * database only when the two update methods are called.
 */
package oracle.sysman.emo.dist.streams.apply;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.rsc.streams.ApplyMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

// ApplyParamsList: The "fake" Worksheet datasource for gathering data
public class ApplyParamsList extends UIXDataSource 
  {
    private static final Category s_log
                  = Category.getInstance("emo.streams");			          
    
    //We know how many columns we have
    private static int[] m_colTypes =
      {
        0, //parameter_name
        0,  //parameter_value
        0  //setby
      };

    private ApplyCommandHandler handler = null;
    private final static int NUM_COLS = 3;
    private String applyTag = "";
    /**
     * Holds the tag as read by populateList. updateApplyTag compares the edited applyTag against
     * it.
     */
    private String applyTag_orig = "";
    /**
     * This is the row count from the last populate, reported to the page under "numRows".
     */
    private int SIZE = 0;
    //provide indexes for column access
    public static final int PARAM_NAME_INDEX  = 0;
    public static final int PARAM_VALUE_INDEX = 1;
    public static final int PARAM_SETBY_INDEX = 2;

    String applyName = null;
    EMConnection conn = null;

    // structures to read in and cache params list
    private Vector origData = new Vector();
    /**
     * origData is a Vector clone, which copies element references, so both vectors share the same
     * String[] rows.
     */
    private Vector currData = new Vector();
    
    public ApplyParamsList(EMConnection conn, String applyName, Locale l)
      {
        super(NUM_COLS);
        // The table pages 25 rows at a time, starting at the first row.
        super.setBlockSize(25);
        super.setStartIndex(0);
        super.setLocale(l);

        this.applyName = applyName;
        this.conn = conn;
        handler = ApplyCommandHandler.getInstance();
      }

    public void populateList() throws AdminObjectException 
      {
        // The snapshot is taken after the rows and tag are loaded, so revert returns to exactly
        // this load.
        currData = handler.getParamsList(conn, applyName);
        populate(currData);
        applyTag = handler.getApplyTag(conn, applyName);
        applyTag_orig = applyTag;
        origData = (Vector)currData.clone();
      }

    public void populate(Vector rows) 
      {
        // Clears the existing rows first. Each element must be a String[] with at least three
        // entries, in name, value, set-by order.
        reset();
        
        int rowsSize = rows.size();
        SIZE = rowsSize;

        for(int i = 0; i < rowsSize; i++)
          {
            String[] row = (String[])rows.elementAt(i);

            addARow();
            
            setDataAt(i, PARAM_NAME_INDEX, row[PARAM_NAME_INDEX]);
            setDataAt(i, PARAM_VALUE_INDEX, row[PARAM_VALUE_INDEX]);
            setDataAt(i, PARAM_SETBY_INDEX, row[PARAM_SETBY_INDEX]);
          }
      }

    public void setData(int rowIndex, int colIndex, Object value)
      {
        setDataAt(rowIndex, colIndex, value);
      }

    /**
     * Answers the page's data keys for the current row m_rowIndex, plus paging and tag values. An
     * unknown key gives null.
     */
    public Object selectValue(RenderingContext cxt, Object key) 
      {
        Object oValue = null;
        
        if (key.equals("paramNameIndex"))
          oValue = getDataAt(m_rowIndex, PARAM_NAME_INDEX);
        else if (key.equals("paramValueIndex"))
          oValue = getDataAt(m_rowIndex, PARAM_VALUE_INDEX);
        else if (key.equals("paramSetbyIndex"))
          oValue = getDataAt(m_rowIndex, PARAM_SETBY_INDEX);
        else if (key.equals("blockSize"))
          oValue = (Object)super.getBlockSizeInteger();
        else if (key.equals("numRows"))
          oValue = (Object)new Integer(SIZE);
        else if (key.equals("startIndex"))
          oValue = (Object)new Integer(getStartIndex());
        else if (key.equals("rowData"))
          oValue = (Object)getRowData();
        else if (key.equals("applyTag"))
          oValue = (Object)applyTag;
        else if (key.equals("applyTag_orig"))
          oValue = (Object)applyTag_orig;
        return oValue;
      }

    public void addARow() 
      {
        addRows(1);
      }

    public String toString () 
      {
        StringBuffer sb = new StringBuffer();
        sb.append("ApplyParamsList:");
        sb.append(applyName);
        return sb.toString();
      }

    // Title taken from the apply message bundle for this list's locale
    public String getTitle()
      {
        // Builds the title from the bundle named after ApplyMsg, for example "<EDIT_PARAMS_TITLE
        // text>: MYAPPLY".
        ResourceBundle rb = ResourceBundle.getBundle(ApplyMsg.class.getName(), getLocale());
        return (rb.getString("EDIT_PARAMS_TITLE")+": "+applyName);
      }

    public String getApplyName()
      {
        return applyName;
      }
  
    /**
     * Returns the current, possibly edited tag, not the loaded one.
     */
    public String getApplyTage()
      {
        return applyTag;
      }

    public void setApplyTag(String tag)
      {
        applyTag = tag;
      }

    public void revertToOriginal()
      {
        // The snapshot is cloned again, so later edits cannot alter origData's vector.
        currData = (Vector)origData.clone();
        populate(currData); 
        applyTag = applyTag_orig;
      }

    /**
     * Sets the value column of each recognized parameter name, matched without regard to case, and
     * leaves other rows untouched. The tag is set to "00" only in memory; updateParamsList writes
     * the parameters, but the tag reaches the database only through updateApplyTag.
     */
    public void restoreDefaultParams(Hashtable errors)
      { 
        for (int i=0; i<getRowCount(); i++)
          {
            String parameterName = (String)getDataAt(i,0);
            if (parameterName.equalsIgnoreCase("PARALLELISM"))  
              {
                setData(i,1,"1");
              }
            else if (parameterName.equalsIgnoreCase("STARTUP_SECONDS"))  
              {
                setData(i,1,"0");
              }
            else if (parameterName.equalsIgnoreCase("TRACE_LEVEL"))  
              {
                setData(i,1,"0");
              }  
            else if (parameterName.equalsIgnoreCase("TIME_LIMIT"))  
              {
                setData(i,1,"INFINITE");
              }
            else if (parameterName.equalsIgnoreCase("TRANSACTION_LIMIT"))  
              {
                setData(i,1,"INFINITE");
              }                        
            else if (parameterName.equalsIgnoreCase("MAXIMUM_SCN"))  
              {
                setData(i,1,"INFINITE");
              }
            else if (parameterName.equalsIgnoreCase("WRITE_ALERT_LOG"))  
              {
                setData(i,1,"Y");
              } 
            else if (parameterName.equalsIgnoreCase("DISABLE_ON_LIMIT"))  
              {
                setData(i,1,"N");
              } 
            else if (parameterName.equalsIgnoreCase("DISABLE_ON_ERROR"))  
              {
                setData(i,1,"Y");
              }
             else if (parameterName.equalsIgnoreCase("COMMIT_SERIALIZATION"))  
              {
                setData(i,1,"FULL");
              }           
            else if (parameterName.equalsIgnoreCase("ALLOW_DUPLICATE_ROWS"))  
              {
                setData(i,1,"N");
              } 
            else if (parameterName.equalsIgnoreCase("TXN_LCR_SPILL_THRESHOLD"))  
              {
                setData(i,1,"10000");
              } 
          }
        applyTag = "00";
        updateParamsList(errors);
      }

    /**
     * Row i is compared with snapshot row i, and a call is made only when the names match and the
     * values differ ignoring case. For example, PARALLELISM going from "1" to "4" makes one call
     * and counts 1, while "infinite" against "INFINITE" makes none. Every failure is stored under
     * the single key "Exception", so a later one replaces an earlier message, and the loop
     * continues. origData is not updated here.
     */
    public int updateParamsList(Hashtable errors)
      {    
        int numDone = 0;
         
        for (int i=0; i<getRowCount(); i++)
          {
            String name = (String)getDataAt(i,0);
            String newVal = (String)getDataAt(i,1);
            
            String origName = ((String[])origData.elementAt(i))[0];
            String origVal = ((String[])origData.elementAt(i))[1];
            if (origName.equals(name) && (!origVal.equalsIgnoreCase(newVal) )
               )
              {
                try
                  {
                     handler.updateApplyParams(conn, applyName, name, newVal);
                     numDone++;
                  }
                catch (Exception e) 
                  {
                    errors.put("Exception", e.toString());
                  }
              }  
          }
        return numDone;
      }

  /**
   * Unlike the parameters, the tag comparison is case-sensitive. The method returns 1 when the tag
   * was written and 0 when it was unchanged or the write failed, and applyTag_orig stays as
   * loaded.
   */
  public int updateApplyTag(Hashtable errors)
    {    
        int numDone = 0;
         
        try
         {
            if (!applyTag.equals(applyTag_orig))
               {
                  handler.updateApplyTag(conn, applyName, applyTag);
                  numDone++; 
               }  
          }
        catch (Exception e) 
          {
            errors.put("Exception", e.toString());
          }
        return numDone;
    }
  }
