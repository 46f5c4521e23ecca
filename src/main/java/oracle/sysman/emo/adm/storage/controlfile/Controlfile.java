/*
 * Represents the single control file of a database. It keeps its values in ControlfileAttributes,
 * which hold lists of images and record-section tuples plus scalar limits and flags. Values are
 * loaded by DBControlfileInitializer when the initialization type is 0, and SQL comes from a
 * lazily fetched ControlfileSQLGenerator. The class also builds the two sub-tab links, keeps the
 * selected sub-tab index between pages, and can write a backup of the control file to a trace
 * file, returning the user_dump_dest directory.
 */
package oracle.sysman.emo.adm.storage.controlfile;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.storage.StorageObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class represents the singleton Controlfile object in DBControl.
 *
 */
public class Controlfile extends StorageObject
{
   //Handle to SQLGenerator - Lazy creation
   private ControlfileSQLGenerator m_ControlfileSQLGenerator = null;
   
   //We need to save the last state of the selected tab/subtab
   //so that we can go to a page directly
   private int m_subTabBarSelectedIndex = 0;
   
   /**
    * Cached message-bundle class, loaded on first use by getSubTabBarLinks or backupToTrace and
    * then reused by both.
    */
   static Class controlfileMsgClass;

   // ------------------------------------------------------------------------
   // Constructors
   // ------------------------------------------------------------------------
   public Controlfile()
   {
      // Both attribute sets must be ControlfileAttributes, because every accessor below casts to
      // that type.
      setCurrentAttributes(new ControlfileAttributes());
      setOriginalAttributes(new ControlfileAttributes());       
   }

   public Locale getLocale()
   {
      return super.getLocale();
   }
   // ------------------------------------------------------------------------
   // Overridden Methods
   // ------------------------------------------------------------------------
   public EMObjectSQLGenerator getSQLGenerator()
   {
      // The generator is fetched on the first call and kept in this field, so later calls return
      // the same object.
      if (m_ControlfileSQLGenerator == null)
         m_ControlfileSQLGenerator = ControlfileSQLGenerator.getInstance();
      return m_ControlfileSQLGenerator;
   }

   public EMObjectInitializer getInitializer()
   {
      // Initialization type 0 uses the shared DBControlfileInitializer; any other type returns
      // null.
      if (getInitializationType() == 0)
         return DBControlfileInitializer.getInstance();
      else
         return null;
   }
    
   public void initializeAll() throws AdminObjectException
   {
      // Unlike the archived log, this initializes on every call, because there is no creation
      // state to check for the single control file.
      initialize();   
   }
   
   // ------------------------------------------------------------------------
   // Accessor Methods
   // ------------------------------------------------------------------------
   public ControlfileImage[] getControlfileImages()
   {
      // The array is rebuilt on each call, so changing it leaves the list unchanged, but its
      // elements are the same ControlfileImage objects held in the attributes.
      ControlfileAttributes attr = (ControlfileAttributes) getCurrentAttributes();
      ControlfileImage[] images = new ControlfileImage[attr.images.size()];
      for (int i = 0; i < images.length; i++)
         images[i] = (ControlfileImage) attr.images.elementAt(i);            
      return images;            
   }
   
   public ControlfileRecSecTuple[] getControlfileRecSecTuples()
   {
      ControlfileAttributes attr = (ControlfileAttributes) getCurrentAttributes();
      // Uses the same copy pattern as getControlfileImages: a new array that shares the tuple
      // objects.
      ControlfileRecSecTuple[] recsecs = new ControlfileRecSecTuple[attr.recsecTuples.size()];
      for (int i = 0; i < recsecs.length; i++)
         recsecs[i] = (ControlfileRecSecTuple) attr.recsecTuples.elementAt(i);                 
      return recsecs;
   }
   
   public String getDBID()
   {
      return ((ControlfileAttributes) getCurrentAttributes()).DBID;
   }
   
   public String getType()
   {
      return ((ControlfileAttributes) getCurrentAttributes()).type;
   }  
   
   public String getDateCreated()
   {
      return ((ControlfileAttributes) getCurrentAttributes()).date_created;
   }   
   
   public String getSeqNum()
   {
      return ((ControlfileAttributes) getCurrentAttributes()).seq_num;
   }         

   public String getChangeNum()
   {
      return ((ControlfileAttributes) getCurrentAttributes()).change_num;
   }       
   
   public String getLastBackupTime()
   {
      return ((ControlfileAttributes) getCurrentAttributes()).last_backup_time;
   }            

   /**
    * The limits are shorts that default to 0 until initialized, and the setters store values
    * without any range check.
    */
   public short getMaxDatafiles()
   {
      return ((ControlfileAttributes) getCurrentAttributes()).maxDatafiles;         
   }
   
   public void setMaxDatafiles(short maxDatafiles)
   {
      ((ControlfileAttributes) getCurrentAttributes()).maxDatafiles = 
         maxDatafiles;
   }

   public short getMaxLogfiles()
   {
      return ((ControlfileAttributes) getCurrentAttributes()).maxLogfiles;
   }
   
   public void setMaxLogfiles(short maxLogfiles)
   {
      ((ControlfileAttributes) getCurrentAttributes()).maxLogfiles = maxLogfiles;
   }
   
   public short getMaxLogMembers()
   {
      return ((ControlfileAttributes) getCurrentAttributes()).maxLogMembers;
   }
   
   public void setMaxLogMembers(short maxLogMembers)
   {
      ((ControlfileAttributes) getCurrentAttributes()).maxLogMembers = 
         maxLogMembers;
   }
   public short getMaxLogHistory()
   {
      return ((ControlfileAttributes) getCurrentAttributes()).maxLogHistory;
   }
   public void setMaxLogHistory(short maxLogHistory)
   {
      ((ControlfileAttributes) getCurrentAttributes()).maxLogHistory = 
         maxLogHistory;
   }
   
   public short getMaxInstances()
   {
      return ((ControlfileAttributes) getCurrentAttributes()).maxInstances;
   }

   public void setMaxInstances(short maxInstances)
   {
      ((ControlfileAttributes) getCurrentAttributes()).maxInstances = 
         maxInstances;
   }    
    
   public boolean getAutoBackUpCtrlFiles()
   {
      return ((ControlfileAttributes) getCurrentAttributes()).bAutoBackUpCtrlFiles;
   }
   public void setAutoBackUpCtrlFiles(boolean b)
   {
      ((ControlfileAttributes) getCurrentAttributes()).bAutoBackUpCtrlFiles = b;
   }

   public boolean getCompatibleVersion()
   {
      return ((ControlfileAttributes) getCurrentAttributes()).bVer9OrHigher;
   }
   public void setCompatibleVersion(boolean b)
   {
      ((ControlfileAttributes) getCurrentAttributes()).bVer9OrHigher = b;
   }

   /**
    * Get Sub Tab Links
    */
   public Link[] getSubTabBarLinks()
   {
      // Messages come from the ControlfileMsg bundle in this object's locale; a missing key throws
      // MissingResourceException.
      ResourceBundle rBundle = 
            ResourceBundle.getBundle((controlfileMsgClass == null
                    ? (controlfileMsgClass = loadClass("oracle.sysman.db.rsc.stor.ControlfileMsg"))
                    : controlfileMsgClass).getName(),
            getLocale());

      // Exactly two tabs: index 0 is General and index 1 is Record Section, matching the index
      // kept in m_subTabBarSelectedIndex.
      Link links[] =   new Link[2];

      // Each destination carries event=goto with the tab's value, and the link names are "d" and
      // "e".
      links[0] = createLink(rBundle.getString("GENERAL"),
         resolveURLPrefix("/database/storage/controlfile?event=goto&value=general"),"d");
      links[1] = createLink(rBundle.getString("RECORD_SECTION"),
         resolveURLPrefix("/database/storage/controlfile?event=goto&value=recsection"),"e");

      return links;
   }

   private Link createLink(String text, String destination,String name)
   {
      Link link = new Link();
      link.setText(text);
      link.setDestination(destination);
      link.setName(name);
      return link;
   }

   public int getSubTabBarSelectedIndex()
   {
      return m_subTabBarSelectedIndex;
   }

   public void setSubTabBarSelectedIndex(int index)
   {
      // Stored without checking that the index is 0 or 1.
      m_subTabBarSelectedIndex = index;
   }
   
   /**
    * Runs ALTER DATABASE BACKUP CONTROLFILE TO TRACE, then reads user_dump_dest from V$PARAMETER
    * and returns it. If that query returns no row, it returns null.
    */
   public String backupToTrace() 
      throws AdminObjectException
   {
      String dest = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String backupStmt =
         "ALTER DATABASE BACKUP CONTROLFILE TO TRACE";
        String traceFileSQL = 
        "SELECT VALUE FROM V$PARAMETER WHERE NAME = 'user_dump_dest'";
        EMConnection conn = getEMConnection();

      try
      {
         stmt = conn.prepareStatement(backupStmt);
            stmt.execute();
            // The first statement is closed here because the variable is then reused, so the
            // finally block closes only the second statement.
            stmt.close();
            stmt = conn.prepareStatement(traceFileSQL);
            rs = stmt.executeQuery();
            if(rs.next())
               dest = rs.getString(1);     
      }
      catch(SQLException e)
      {
            // Any SQL failure becomes an AdminObjectException whose message is the localized
            // FAILED_BACKUP text followed by the driver's message.
            ResourceBundle rb = ResourceBundle.getBundle((controlfileMsgClass == null
                    ? (controlfileMsgClass = loadClass("oracle.sysman.db.rsc.stor.ControlfileMsg"))
                    : controlfileMsgClass).getName(), getLocale());
            throw new AdminObjectException(rb.getString("FAILED_BACKUP") +
                e.getMessage());
      }
      finally
      {
         // An exception thrown while closing is wrapped the same way, and it replaces any
         // exception already thrown from the catch block.
         try
         {
            if(stmt != null)
                     stmt.close();
                    JDBCUtil.close(rs);
         }
         catch(SQLException e)
         {
             ResourceBundle rb = ResourceBundle.getBundle((controlfileMsgClass == null
                     ? (controlfileMsgClass = loadClass("oracle.sysman.db.rsc.stor.ControlfileMsg"))
                     : controlfileMsgClass).getName(), getLocale());
                throw new AdminObjectException(rb.getString("FAILED_BACKUP") +
                    e.getMessage());
         }
      }
      return dest;
   }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * caching expressions above can use this call inline.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (java.lang.ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
