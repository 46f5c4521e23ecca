/*
 * Handles commands for the control file by passing every command to the DBObjectCommandHandler
 * base class through a single lazily created instance. Delete SQL is never produced here.
 */
package oracle.sysman.emo.adm.storage.controlfile;

import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This class handles commands issued for a Controlfile.
 *
 */
public class ControlfileCommandHandler extends DBObjectCommandHandler
{

   /**
    * Created on the first getInstance call and returned by every call after it.
    */
   private static ControlfileCommandHandler s_controlfileCommandHandler = null;


   private ControlfileCommandHandler()
   {
   }
   protected String getDeleteSQL(AdminObjectContext context)
                throws DBObjectCommandException
   {
      // Returns null: there is no delete statement for the control file.
      return null;
   }

   static public ControlfileCommandHandler getInstance()
   {
      if (s_controlfileCommandHandler == null)
         s_controlfileCommandHandler = new ControlfileCommandHandler();
      return s_controlfileCommandHandler;
   }


   public Object commandIssued( String       command,
                                EMConnection conn,
                                AdminObjectContext    context )
                throws     SQLException,
                           DBObjectCommandException,
                           AdminObjectException
   {
      // Adds nothing of its own; the base class decides what each command does.
      return super.commandIssued(command, conn, context);
   }
}
