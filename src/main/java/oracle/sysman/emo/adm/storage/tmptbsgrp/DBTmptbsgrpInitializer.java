package oracle.sysman.emo.adm.storage.tmptbsgrp;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class is responsible to initialize the Tablespace group
 * <p>   
 */

public class DBTmptbsgrpInitializer extends EMObjectInitializer
{

  //singleton instance 
  private static DBTmptbsgrpInitializer s_instance = null;
  /**
   * Lazy singleton without synchronization; it relies on callers being on a single thread.
   */
  public static DBTmptbsgrpInitializer getInstance ()
  {

    if (s_instance == null) s_instance = new DBTmptbsgrpInitializer();
    return s_instance;
  }


  private DBTmptbsgrpInitializer ()
  {

  }


  /**
   * Attributes must be a TmptbsgrpAttributes, or the cast throws ClassCastException; the query id
   * path only delegates to the base class.
   */
  public void initialize (Attributes in_obj, EMConnection connObj, int queryId) 
    throws AdminObjectException
  {

    TmptbsgrpAttributes obj = (TmptbsgrpAttributes) in_obj;

    super.initialize (in_obj, connObj, queryId);

  }

  /**
   * Fills the group's tablespace list first, then sets whether the group is the database default.
   */
  public void initialize (Attributes in_obj, EMConnection connObj) 
    throws AdminObjectException
  {

    TmptbsgrpAttributes obj = (TmptbsgrpAttributes) in_obj;

    //get attributes for tablespace group
    initializeGeneral (obj, connObj);

    //initialize default tablespace attribute
    initializeDefault (obj, connObj);

  }

  // initialize the list of tablespaces in the group

  private void initializeGeneral (TmptbsgrpAttributes obj, EMConnection connObj)
    throws AdminObjectException
  {

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    TmptbsObjectList tbsList=null;
    tbsList = new TmptbsObjectList();
    TmptbsObject tmptbsobj= null;

    int colIndex=1;

    try
      {
	// a missing connection is reported as an SQL error

	if(connObj == null) throw (new SQLException());

	//get the tablespace group sql
	String sql = null;
        sql    = TmptbsgrpSQLList.Inittmptbsgrp;

	pstmt = connObj.prepareStatement (sql);

	colIndex=1;

	// set groupname, limit the data in the result set to the groupname just 
	//fetched by the GUI.
       	pstmt.setString (colIndex++, obj.name);

	rs = pstmt.executeQuery ();

	while (rs.next ()) 
	  {
	    tmptbsobj = new TmptbsObject();

	    // name is a key, and durectly available here.
	    tmptbsobj.name = (rs.getString (1));
	    tmptbsobj.size = (rs.getInt(2));
	    tbsList.addObject(tmptbsobj);
	  }

	// An empty result still sets an empty list, not null.
	obj.tbslist = tbsList;

      }
   
    catch (SQLException e)
      {

	throw new AdminObjectException (e.getMessage ());

      }

    finally
      {
	// Runs on success and failure alike, so the statement and result set are always released.
	JDBCUtil.close (pstmt, rs);
      }

    return;

  }



  // initialize attributes for default tablespace
  private void initializeDefault (TmptbsgrpAttributes obj, 
				  EMConnection connObj)
    throws AdminObjectException
  {

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    
    int colIndex=1;

    String sql = null;
    // Starts as "" so equals() below is safe when the query returns no rows.
    String tdefault = "";
    try
      {

	if(connObj == null) throw (new SQLException());

	sql  = TmptbsgrpSQLList.IsDefault;
	pstmt = connObj.prepareStatement (sql);

	rs = pstmt.executeQuery ();
	
	// If several rows come back, the last one wins.
	while (rs.next ()) 
	  {
	    // set attribute
	    tdefault = rs.getString(1);
	  }

	// The flag is only ever set to true here, never reset to false.
	if (tdefault.equals(obj.name))
	  obj.defaultfordb = true;
      }


    catch (SQLException e)
      {

	throw new AdminObjectException (e.getMessage ());

      }

    finally
      {
	JDBCUtil.close (pstmt, rs);
      }


    return;

  }


}
