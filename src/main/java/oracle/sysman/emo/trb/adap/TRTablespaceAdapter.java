package oracle.sysman.emo.trb.adap;

import java.util.Vector;

import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.storage.tablespace.OneTSDatafileAttributes;
import oracle.sysman.emo.adm.storage.tablespace.TSDatafiles;
import oracle.sysman.emo.adm.storage.tablespace.TSExtentMgmt;
import oracle.sysman.emo.adm.storage.tablespace.TSExtentMgmtAttributes;
import oracle.sysman.emo.adm.storage.tablespace.Tablespace;

/*
 * Adapter wrapping the EMO tablespace implementation object.
 */
public class TRTablespaceAdapter extends TRDBObjAdapter
{

  private TSExtentMgmt m_extentMgmt = null;
  private TSDatafiles m_tsDatafiles = null;

  /*
   * EMO implementation call
   */
  
  protected DBObject getNewEmoObj()
  {
    return new Tablespace();
  }

  /*
   *
   * The emo implementation object
   */
  private Tablespace getTablespaceImpl()
  {
    return (Tablespace)getEmoObj();
  }

  /*
   * Get a Vector of SQL statements necessary to create this tablespace.
   */
  public Vector getCreateVector()
  {
    // The current mode is saved so the tablespace can be forced into create mode to produce create
    // SQL, then restored.
    int i = getTablespaceImpl().getMode();
    getTablespaceImpl().setCreateMode();
    Vector SQLVec = getTablespaceImpl().getCreateSQLs();
    getTablespaceImpl().setMode(i);
    return SQLVec;
  }

  /*
   * Get the TSExtentMgmt member that holds the information for the extent management.
   * It is fetched once and cached.
   */
  private TSExtentMgmt getExtentMgmt()
  {
    if (m_extentMgmt == null)
      m_extentMgmt = getTablespaceImpl().getTSStorage().getExtentMgmt();
    
    return m_extentMgmt;
  }    
  
  /*
   * Get the TSDatafiles member holding the details of the tablespace
   * datafiles. It is fetched once and cached.
   */
  private TSDatafiles getTSDatafiles()
  {
    if (m_tsDatafiles == null)
      m_tsDatafiles = getTablespaceImpl().getTSDatafiles();
    
    return m_tsDatafiles;
  }    
  
  /*
   * EMO implementation method
   */
  public void setLocal(boolean local) throws TRDBObjectException
  {
    getExtentMgmt().setLocal(local);
  }
  
 /*
   * EMO implementation method. Other values are ignored.
   */
  public void setAllocationType(int allocationType) throws TRDBObjectException
  {
    switch(allocationType)
    {
      // The input is 1-based and the stored allocation is 0-based, so 1 stores 0 and 2 stores 1;
      // any other value is ignored.
      case 1: getExtentMgmt().setAllocation(0);
              break;
      case 2: getExtentMgmt().setAllocation(1);
              break;
    }
  }

  /*
   * EMO implementation method
   */
  public void setUniformExtentSize(int sz) throws TRDBObjectException
  {
    TSExtentMgmtAttributes tsma = (TSExtentMgmtAttributes)getExtentMgmt().getCurrentAttributes();

    // This writes the field of the current attributes object directly, with no setter involved.
    tsma.m_uniAllocSize = sz;
  }
  
  /*
   * Set the Uniform Allocation size unit directly on the current attributes.
   */
  public void setUniformExtentUnit(int unit) throws TRDBObjectException
  {
    TSExtentMgmtAttributes tsma = (TSExtentMgmtAttributes)getExtentMgmt().getCurrentAttributes();

    tsma.m_uniAllocSizeUnit = (short)unit;
  }

  /*
   * EMO implementation method. 1 selects manual, 2 automatic segment space
   * management; other values are ignored.
   */
  public void setSegmentManagementType(int segMgmtType) throws TRDBObjectException
  {
    switch(segMgmtType)
    {
      case 1: getExtentMgmt().setAutoSegmentSpaceMgmt(false);
              break;
      case 2: getExtentMgmt().setAutoSegmentSpaceMgmt(true);
              break;
    }
  }

  /*
   * Returns the datafile names associated with the tablespace, without their paths.
   * Names starting with '+' are returned unchanged. Returns null if there are no datafiles.
   */
  public String[] getDatafileNames() throws TRDBObjectException
  {    
    String returnStrs[] = null;
    
    int numDF = getTSDatafiles().getDatafileCount();
    
    if (numDF > 0)
    {
      returnStrs = new String[numDF];
      
      for (int i = 0; i < numDF; i++)        
      {
          // This reads m_tsDatafiles directly; the getTSDatafiles call above has already filled
          // it.
          String dfname = m_tsDatafiles.getDatafileAt(i).name;
          String fileNameNoPath = null;
                    
          if (dfname == null)
          {
            fileNameNoPath = "";
          }
          else if(dfname.charAt(0)=='+')
          {
            fileNameNoPath = dfname;
          }
          else
          {
            // Use '/' as separator if present, otherwise '\'
            int curPos = dfname.lastIndexOf(dfname.length() > 0 && dfname.indexOf("/") != -1 ? "/" : "\\");
      
            // With no separator, fileNameNoPath stays null, so that array entry is null rather
            // than the bare name.
            if (curPos >= 0)
              fileNameNoPath = dfname.substring(curPos + 1);
          }
        
        returnStrs[i] = fileNameNoPath;
      }
    }

    return returnStrs;
  }
  
  /*
   * Get the full file name with the path of the i th datafile
   */
  public String getFullDatafileName(int i, String tsp) throws TRDBObjectException
  {
    String dflPath = getDatafilePath(i);
        
    return dflPath + tsp;
  }
  
  /*
   * Set the name of the i th datafile, keeping its existing path.
   */
  public void setDatafileName(int i, String tsp) throws TRDBObjectException
  {
    // m_tsDatafiles must already have been filled by an earlier call to getTSDatafiles, for
    // example through getDatafileNames.
    OneTSDatafileAttributes df = m_tsDatafiles.getDatafileAt(i);
    String dflPath = getDatafilePath(i);

    // The new name is appended to the old path, for example "/u01/" + "new.dbf". A '+' name has an
    // empty path, so it is replaced whole.
    df.name = dflPath + tsp;    
  }
    
  /*
   * Get the path part of the datafile name, including the trailing separator
   */  
  private String getDatafilePath(int i) throws TRDBObjectException
  {
    String dfName = m_tsDatafiles.getDatafileAt(i).name;
    String returnStr;
       
    if (dfName == null)
    {
      returnStr = "";
    }
    else if(dfName.charAt(0)=='+')
    {
      returnStr = "";
    }
    else
    {
      // The index is the last '/' if any '/' is present, otherwise the last '\'. For example
      // "/a/b.dbf" gives "/a/".
      int curPos = dfName.lastIndexOf(dfName.length() > 0 && dfName.indexOf("/") != -1 ? "/" : "\\");

      if (curPos >= 0)
        returnStr = dfName.substring(0, curPos + 1); // add one to keep the separator
      else
        returnStr = "";
    }  
    return returnStr;
  }
}
