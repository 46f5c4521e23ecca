/*
 * Handles commands on measure folders, passing general commands to DBObjectCommandHandler and
 * implementing deletion itself. onDelete and onMultiDelete each validate the parameters and turn a
 * folder name into a catalog id with DBMeasfldrInitializer.getFolderID. They then run
 * cwm_classify.drop_catalog on that id in a PL/SQL block that also commits. getCreateURL and
 * getDeleteSQL both return null, and the single handler instance comes from getInstance.
 */
package oracle.sysman.emo.adm.olap.measfldr;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public  class MeasfldrCommandHandler extends DBObjectCommandHandler
{
  private static MeasfldrCommandHandler s_measfldrCommandHandler=null;

  /**
   * The private constructor leaves getInstance as the only way to obtain a handler.
   */
  private MeasfldrCommandHandler(){}

  public static MeasfldrCommandHandler getInstance()
  {
    if (s_measfldrCommandHandler==null)
    {
      s_measfldrCommandHandler = new MeasfldrCommandHandler();
    }
    return s_measfldrCommandHandler;
  }

  public Object commandIssued(String command, EMConnection conn, AdminObjectContext aoc) throws SQLException,
                                                                                           DBObjectCommandException,
                                                                                           AdminObjectException {

    Object page = super.commandIssued(command, conn, aoc);
    return (page);

  }

  public String getCreateURL(PageInfo pageinfo)
  {
    return null;
  }

    public Object onDelete(EMConnection emc, AdminObjectContext adminobjectcontext)throws SQLException, DBObjectCommandException
    {
        super.validateParameters(emc, adminobjectcontext);
       
      DBMeasfldrInitializer measfldrInitializer = DBMeasfldrInitializer.getInstance();
      long catalog_id = -1;
	  
      PreparedStatement stmt = null;

      try {
        // An unknown folder name yields -1, which is still passed to drop_catalog.
        catalog_id = measfldrInitializer.getFolderID(getObjectName(adminobjectcontext),emc);
      } catch (AdminObjectException e) {
        throw new DBObjectCommandException(e.getMessage());
      }
	  
      try
      {
        if(emc == null)
          throw new SQLException();

        stmt = emc.prepareStatement("begin cwm_classify.drop_catalog(?, true); commit; end;");
        // The id is bound as its decimal text; for example, 42 becomes "42".
        stmt.setString(1, String.valueOf(catalog_id));
        // The commit inside the block makes the drop permanent as soon as this call returns.
        stmt.executeUpdate();

      } 
      catch(SQLException sql) 
      {
        throw new DBObjectCommandException(sql.getMessage());
      }
      finally {
        JDBCUtil.close(stmt);
      }

	return null;
    }
            
	public Object onMultiDelete(EMConnection emc, AdminObjectContext adminobjectcontext) throws SQLException,DBObjectCommandException
	{
        super.validateParameters(emc, adminobjectcontext);
       
      DBMeasfldrInitializer measfldrInitializer = DBMeasfldrInitializer.getInstance();
      PreparedStatement stmt = null;

      // A missing onames attribute gives a length of 0, so nothing is dropped.
      Vector objectNames = (Vector) adminobjectcontext.getContextAttribute("onames");
      String name;
      long catalog_id = -1;
      int vectorlength = objectNames == null ? 0 : objectNames.size();

      // Folders are dropped in list order and each block commits, so an exception on one name
      // stops the loop while the earlier folders stay dropped.
      for(int i=0; i<vectorlength; i++)
      {
         // Reset for each name, along with stmt, so the finally block closes only this iteration's
         // statement.
         catalog_id = -1;
         stmt = null;
         name = (String) objectNames.elementAt(i);
         
         try {
           catalog_id = measfldrInitializer.getFolderID(name,emc);
         } catch (AdminObjectException e) {
           throw new DBObjectCommandException(e.getMessage());
         }

         try
         {
            if(emc == null)
               throw new SQLException();

            stmt = emc.prepareStatement("begin cwm_classify.drop_catalog(?, true); commit; end;");
            stmt.setString(1, String.valueOf(catalog_id));
            stmt.executeUpdate();
         }
         catch(SQLException sql)
         {
            throw new DBObjectCommandException(sql.getMessage());
         }
         finally
         {
            JDBCUtil.close(stmt);
         }
      }

	return null;
    }

  protected String getDeleteSQL(AdminObjectContext aoc) throws DBObjectCommandException{ return null; }

}
