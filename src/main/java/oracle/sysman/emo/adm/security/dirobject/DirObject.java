/*
 * Holds a directory object being created or edited, keeping current and original
 * DirObjectAttributes side by side so edits can be compared against the loaded state. Page
 * handlers store the name, path, user list and read/write flags into the current attributes, then
 * validate and commit. commit runs the edit or create SQL and, when any statement ran, makes a
 * clone of the current attributes the new original. User-list changes are also pushed to a
 * per-target hot list through the DIRECTORY_OBJECT command handler: every user on create, only the
 * differences on edit.
 */
package oracle.sysman.emo.adm.security.dirobject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.sec.DirectoryObjectMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class DirObject extends DBObject {

    private DirObjectSQLGenerator            dirSQLGenerator;
    /**
     * Set only by getInitializer; initializeUserList reads this field directly, so getInitializer
     * must have run before it.
     */
    private DirObjectInitializer             dirInitializer;

    private Category cat                        =   Category.getInstance("oracle.sysman.emo.adm.security.dirobject");

    /**
     * Both attribute sets start as fresh objects, each with an empty user list.
     */
    public DirObject()
    {
        super.setCurrentAttributes(new DirObjectAttributes());
        super.setOriginalAttributes(new DirObjectAttributes());
    }

    //the function will return an EMObjectInitializer
    public EMObjectInitializer getInitializer()
    {
        // Fetched once and cached; later calls return the same instance.
        if (dirInitializer == null)
            dirInitializer=   DirObjectInitializer.getInstance();
        return (EMObjectInitializer)(dirInitializer);
    }

    //the function will return an EMObjectSQLGenerator
    public EMObjectSQLGenerator getSQLGenerator()
    {
        // Fetched once and cached, like the initializer.
        if (dirSQLGenerator == null)
            dirSQLGenerator=   DirObjectSQLGenerator.getInstance();
        return (EMObjectSQLGenerator)(dirSQLGenerator);
    }

    //will override the parent method
    public void forceInitialization() throws AdminObjectException
    {
        // Clearing the flag first lets initialize() treat the object as not yet loaded.
        super.setInitialized(false);
        initialize();
    }

    // returns the DirObjectUsersTableDS
    public DirObjectUsersTableDS getDirObjUsersDataSource(boolean userRestriction, Locale locale)
    {
        DirObjectAttributes     currentDirObjAttributes =   (DirObjectAttributes)getCurrentAttributes();
        // Each call builds a new data source from the current user list.
        DirObjectUsersTableDS   dirObjUserDS            =   new DirObjectUsersTableDS( currentDirObjAttributes.getUserAccessList(), userRestriction, locale);

        return dirObjUserDS;
    }

    /**
      * This function will remove the flagged users from the LIST.
      * @param     ruPrivs          flags per row; a value of 1 marks the row for removal
      * @param     firstSelectedRow index of the row the flags start at
    */
    public void removeUsers(short[] ruPrivs, int firstSelectedRow)
    {
        UserAccessList                userAccessList          =   null;
        short                                   counter                 =   0;
        short                                   removedElement  =   0;
        DirObjectAttributes     currentDirObjAttributes =   (DirObjectAttributes)getCurrentAttributes();
        userAccessList                                          =   currentDirObjAttributes.getUserAccessList();

        if ( (userAccessList) != null)
        {
            for(; counter<ruPrivs.length;counter++)
            {
                if(ruPrivs[counter] == 1)
                {
                    // Each removal shifts later rows left, so the count already removed is
                    // subtracted: with firstSelectedRow 10 and flags {1,0,1}, index 10 is removed,
                    // then 10+2-1=11, which was row 12 before the first removal; ruPrivs must not
                    // reach past the list end.
                    userAccessList.removeElementAt((firstSelectedRow + counter) - removedElement);
                    removedElement++;
                }
            }
        }
        currentDirObjAttributes.setUserAccessList(userAccessList);
    }

    public void addUsers(String[] selectedUserNames)
    {
        UserAccessList                userAccessList          =   null;
        short                                   counter                 =   0;
        DirObjectAttributes     currentDirObjAttributes =   (DirObjectAttributes)getCurrentAttributes();
        userAccessList                                          =   currentDirObjAttributes.getUserAccessList();
        List                              userNamesSet            =   currentDirObjAttributes.getUserNamesSet();

        for(; counter < selectedUserNames.length; counter++)
        {
            // The names already on the list are read once, before the loop, and those names are
            // skipped; a missing list is created at the first new name.
            if ( (userNamesSet == null) || (! userNamesSet.contains(selectedUserNames[counter])))
            {
                if ( userAccessList == null)
                    userAccessList        =   new UserAccessList();
                userAccessList.insertElement(new UserAccess(selectedUserNames[counter]));
            }
        }
        currentDirObjAttributes.setUserAccessList(userAccessList);
    }

    public void commitUsers(PageInfo pInfo, DirObjectAttributes originalDirObjAttr) throws AdminObjectException
    {
        // The handler comes from the shared descriptor registry; when it is null, nothing is
        // pushed to the hot list.
        DirObjectCommandHandler	dirObjCmdHandler 	              =   (DirObjectCommandHandler)DBObjectDescriptors.getDescriptor("DIRECTORY_OBJECT").getCommandHandler();

        if ( dirObjCmdHandler != null)
        {
            // On create every current user is added to the hot list; on edit only the differences
            // from originalDirObjAttr are added and removed.
            if ( this.isCreating() )
	            	processAddUserToHotList(pInfo, dirObjCmdHandler);
            if ( this.isEditing() )
                processAddAndRemoveFromHotList(pInfo, dirObjCmdHandler, originalDirObjAttr);
        }
    }

    // store the general info such as name and path in the attributes
    public void storeGeneralPageInfo(String dirName, String dirPath)
    {
        DirObjectAttributes     currentDirObjAttributes =   null;
        // Either argument may be null to leave that field unchanged; when both are null the
        // attributes are not touched.
        if ((dirName ==null)&& (dirPath == null))
            return;
        else
        {
            currentDirObjAttributes                     =   (DirObjectAttributes)getCurrentAttributes();
            if (dirName != null)
                currentDirObjAttributes.setDoName(dirName);
            if (dirPath != null)
                currentDirObjAttributes.setDoPath(dirPath);
        }
    }

    // this function will store multiple privilege page info
    public void storePrivilegePageInfo( short[] readPriv, short[] writePriv)
    {
        DirObjectAttributes     currentDirObjAttributes =   (DirObjectAttributes)getCurrentAttributes();
        UserAccessList                userAccessList          =   currentDirObjAttributes.getUserAccessList();
        short                                   counter;
        UserAccess                              user;
        int                               size;

        if (userAccessList == null)
            return;
        else
        {
            // Both flag arrays are indexed by list position and must hold at least as many entries
            // as the list.
            size    =   userAccessList.size();
            for(counter=0;counter<size;counter++)
            {
                user    =   (UserAccess)userAccessList.elementAt(counter);
                user.setReadAccess(massageIndexToBoolean(readPriv[counter]));
                user.setWriteAccess(massageIndexToBoolean(writePriv[counter]));
            }
        }
    }

    public void initializeAll() throws AdminObjectException
    {
        initialize();
    }

    public void validate(Hashtable errTable)
    {
        // After the parent checks, a null or whitespace-only name or path puts the bundle message
        // into errTable under the key Directory Name or Directory Path.
        super.validate(errTable);
        ResourceBundle                          rb              = null;
        DirObjectAttributes		              currentDirObjAttributes   		= null;
        String                                  dirName;
        String                                  dirPath;
        rb                                                      = ResourceBundle.getBundle( DirectoryObjectMsg.class.getName(), getLocale() );
        currentDirObjAttributes                                 = (DirObjectAttributes)getCurrentAttributes();
        dirName                                                 = currentDirObjAttributes.getDoName();
        dirPath                                                 = currentDirObjAttributes.getDoPath();
        checkAndSetErrorForNullOrEmptyString( errTable, "Directory Name", "DIR_NAME_BLANK", dirName,rb);
        checkAndSetErrorForNullOrEmptyString( errTable, "Directory Path", "DIR_PATH_BLANK", dirPath,rb);

    }

    public void initializeUserList(PageInfo pInfo)
    {
      try
      {
        EMConnection repCon = getRepConnection( pInfo );
        DirObjectAttributes originalAttr = ( DirObjectAttributes ) getOriginalAttributes();
        DirObjectAttributes currentAttr = ( DirObjectAttributes ) getCurrentAttributes();
        // Any exception in this block is logged and the method returns normally, so callers get no
        // failure signal.
        dirInitializer.initializeUserList(currentAttr, repCon, getEMConnection());
        // The original attributes get a clone of the loaded list, so later edits to the current
        // list leave the baseline that isUserListChanged compares against unchanged.
        if ( null != currentAttr.getUserAccessList() )
          originalAttr.setUserAccessList(
                (UserAccessList)currentAttr.getUserAccessList().clone());
        originalAttr.setTargetGuid( currentAttr.getTargetGuid() );
        originalAttr.setUserListInitialized(
          currentAttr.isUserListInitialized() );
      }
      catch(Exception e)
      {
        cat.error("Exception is : " + e.getMessage());
      }

    }

    /***************************************************************************************
     * Commit
     * 1) get the edit or create SQLs.
     * 2) Execute the SQLs one by one.
     ****************************************************************************************/
    public void commit() throws AdminObjectException
    {
      EMConnection                          conn = getEMConnection(); // get the connection object
      // Fails before any SQL is built when there is no connection.
      if(conn ==  null)
      {
        throw new AdminObjectException("There is no existing database connection");
      }

      Vector                                sqls             =  null; // SQL statements
      try
      {
        // Edit mode takes precedence; when the object is in neither mode, sqls stays null and
        // nothing is executed.
        if(isEditing())
        {
          sqls    =  getEditSQLs();}

          else if(isCreating())
          {
              sqls = getCreateSQLs();}
        boolean sqlEmpty = true;
        if (null != sqls && !sqls.isEmpty()) {
        for(int i=0; i<sqls.size(); i++)
          {
            String sql = (String)sqls.elementAt(i); // get next SQL statement

            // Null or empty statements are skipped and do not count as work done.
            if (null != sql && 0 != sql.length()) {
              sqlEmpty = false;
              executeDDL(sql); //execute the SQL
              }

         }
         }
         // When no statement ran and the user list size matches the original, the commit is
         // reported as a no-op through AdminObjectInfoException carrying the RESTORED_ORIGINAL
         // message; if the size differs, the method returns without resetting the attributes.
         if (sqlEmpty == true && isUserListChanged() == false)
            {
                 //  Restore  to original values.
                 ResourceBundle                          rb;
                 String                                  msg;
                 rb      =   ResourceBundle.getBundle( DBObjectMsg.class.getName(), getLocale() );
                 msg     =   rb.getString("RESTORED_ORIGINAL");
                 throw new AdminObjectInfoException(msg);
            }

          /* if successful, reset the attributes*/
          if(sqlEmpty==false)
          {
            // Cloning keeps the new original independent of further edits; a first successful
            // create also moves the object into the initialized, non-creating state.
            setOriginalAttributes((Attributes)getCurrentAttributes().clone()); // set the latest attributes as the original attributes
            setModified(false); // reset the modified flag
            if(isCreating())
            {
              setCreating(false);
              setInitialized(true);
            }
         }
      } catch(SQLException se)
      {
        // Any SQLException from a statement is rethrown as AdminObjectException; statements
        // already executed are not rolled back here.
        throw new AdminObjectException("Failed to commit: " + se.getMessage());}
       }// commit

    public boolean isUserListChanged ()
    {
      DirObjectAttributes currentDirObjAttributes = (DirObjectAttributes) getCurrentAttributes();
      DirObjectAttributes originalDirObjAttributes = (DirObjectAttributes) getOriginalAttributes();

      UserAccessList user_list = currentDirObjAttributes.getUserAccessList();
      UserAccessList original_user_list = originalDirObjAttributes.getUserAccessList();
      int size= 0;

      // Only the sizes of the current and original lists are compared.
      if(user_list.size () != original_user_list.size())
        return true;  //list updated
      else
        return false; //no change in list
    }

    private void checkAndSetErrorForNullOrEmptyString(Hashtable errTable, String objType, String rsKeyStr, String str,ResourceBundle rb)
    {
      if((str == null)|| ((str.trim()).length() == 0)){
        errTable.put( objType, rb.getString( rsKeyStr ) );
     }
    }



    private boolean massageIndexToBoolean (short num)
    {
      // Maps a page flag to access: 1 gives true, while -1 and every other value give false.
      if(num == -1)
          return false ;
      else if (num==1)
          return true;
      else return false;
    } // massageIndexToBoolean (short num)

    private void processAddUserToHotList(PageInfo pInfo, DirObjectCommandHandler dirObjCmdHandler) throws AdminObjectException{
       DirObjectAttributes currentDirObjAttributes = (DirObjectAttributes)getCurrentAttributes();
       executeUserHotListCommand(pInfo,dirObjCmdHandler,currentDirObjAttributes.getUserNamesSet(), currentDirObjAttributes.getDoName(), currentDirObjAttributes.getTargetGuid(), false);
    }

    private void processAddAndRemoveFromHotList(PageInfo pInfo,DirObjectCommandHandler dirObjCmdHandler, DirObjectAttributes originalDirObjAttributes)   throws AdminObjectException{
       // fetch the current user names
       DirObjectAttributes currentDirObjAttributes = (DirObjectAttributes)getCurrentAttributes();
       // getUserNamesSet rebuilds its name list on each call; commonNames is a copy, so retainAll
       // leaves the original names unchanged.
       Collection currentUserNames = currentDirObjAttributes.getUserNamesSet();
       List originalUserNames = originalDirObjAttributes.getUserNamesSet();
       Collection commonNames = new ArrayList(originalUserNames);
       // create vectors for the users to be deleted or added
       int capacity = currentUserNames.size();
       Vector usersToBeDeleted = new Vector(capacity/2);
       Vector usersToBeAdded = new Vector(capacity/2);
       // preserve the common names
       commonNames.retainAll(currentUserNames);
       // users in the current list that are not in the intersection are the ones that we need to add
       addToList(commonNames,currentUserNames,usersToBeAdded);
       // users in the original list that are not in the intersection are the ones that we need to remove
       addToList(commonNames,originalUserNames,usersToBeDeleted);
       executeUserHotListCommand(pInfo,dirObjCmdHandler,usersToBeAdded, currentDirObjAttributes.getDoName(), currentDirObjAttributes.getTargetGuid(), false);
       executeUserHotListCommand(pInfo,dirObjCmdHandler,usersToBeDeleted, currentDirObjAttributes.getDoName(), currentDirObjAttributes.getTargetGuid(), true);
    }

    /**
     * Copies each source entry that filter lacks into destination, in source order; entries are
     * cast to String.
     */
    private void addToList(Collection filter, Collection source, Collection destination){
        Iterator sourceElements = source.iterator();
        String currentElement;
        while(sourceElements.hasNext()){
            currentElement = (String)sourceElements.next();
            if(! filter.contains(currentElement))
                destination.add(currentElement);
        }
    }

    private void executeUserHotListCommand(PageInfo pInfo, DirObjectCommandHandler dirObjCmdHandler, Collection userNames, String directoryName, String targetGuid, boolean removeFlag) throws AdminObjectException{
        // Nothing is sent when there are no names, or when the directory name or target GUID is
        // null.
        if(userNames.size() > 0 && directoryName != null && targetGuid != null) {
          if(removeFlag)
         	dirObjCmdHandler.removeUsersFromHotList(directoryName, targetGuid, userNames,getRepConnection( pInfo ));
          else
          	dirObjCmdHandler.addUsersToHotList(directoryName,targetGuid,userNames,getRepConnection( pInfo ));
       }
    }

    private EMConnection getRepConnection( PageInfo pageinfo )

  {
    // Delegates to ClusterUtil to obtain the repository connection for this page.
    return ClusterUtil.getRepConnection( pageinfo );
  }
}
