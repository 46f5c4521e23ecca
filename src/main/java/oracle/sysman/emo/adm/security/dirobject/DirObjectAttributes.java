/*
 * Carries the editable state of a directory object: its name, path, target GUID, a flag for
 * whether the user list was loaded, and the list of per-user access entries. The list of user
 * names is derived from the access list on demand. equals compares the name, path, GUID, flag and
 * access list. clone gives the copy its own cloned access list, so the two copies can be edited
 * separately.
 */
package oracle.sysman.emo.adm.security.dirobject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emSDK.admObj.Attributes;

public class DirObjectAttributes extends Attributes
{
  private String doName;
  private String doPath;
  private String targetGuid;
  private boolean userListInitialized;

  private UserAccessList          userAccessList    =   null;
  private List                    userNamesSet      =   null;

  public DirObjectAttributes()
  {
    // Starts with an empty list, so a fresh object reports an empty name list rather than null.
    userAccessList    =   new UserAccessList();
  }

  public void setDoName(String name)
    {
      this.doName = name;
    }

    public String getDoName()
    {
      return doName;
    }

    public void setDoPath(String path)
    {
      this.doPath = path;
    }

    public String getDoPath()
    {
        return doPath;
    }

    public UserAccessList getUserAccessList()
    {
      return userAccessList;
    }

    public void setUserAccessList(UserAccessList newList)
    {
      userAccessList = newList;
    }

    /**
     * Rebuilds one synchronized list from the access list on every call, clearing its earlier
     * contents, so a list returned earlier changes on the next call; returns null when the access
     * list is null.
     */
    public List getUserNamesSet()
    {
      int size  =0;
      if(userAccessList != null)
      {
        size    =   userAccessList.size();
        if(userNamesSet == null)
        {
          userNamesSet      =  Collections.synchronizedList( new ArrayList() );
        }
        else
        {
          userNamesSet.clear();
        }

         for (short userCount =0; userCount<size; userCount++)
        {
          userNamesSet.add(((UserAccess)userAccessList.elementAt(userCount)).getUserName());
        }
        return userNamesSet;
      }
      else
        return null;
    }

  	public boolean equals(Object object)
    {
      if(object instanceof DirObjectAttributes)
      {
          DirObjectAttributes               newAttr = (DirObjectAttributes)object;
          // Fields are checked in turn and the first mismatch returns false; any object that is
          // not a DirObjectAttributes is unequal.
          if (!Validator.checkObjectsForEqual(doName ,newAttr.getDoName()))
              return false;
          if (!Validator.checkObjectsForEqual(doPath ,newAttr.getDoPath()))
              return false;
          if (!Validator.checkObjectsForEqual(userAccessList, newAttr.getUserAccessList()))
              return false;
          if (!Validator.checkObjectsForEqual(targetGuid, newAttr.getTargetGuid()))
              return false;
          if (newAttr.isUserListInitialized() != userListInitialized)
              return false;
          return true;
      }
      return false;
    }

    public Object clone()
    {
      // super.clone supplies the copy; the fields are then set again, and the access list is
      // replaced with a clone rather than shared.
      Object obj    =   super.clone();
      DirObjectAttributes cloneAttr   =   (DirObjectAttributes)obj;
      cloneAttr.setDoName(this.doName);
      cloneAttr.setDoPath(this.doPath);
      cloneAttr.setTargetGuid(this.targetGuid);
      cloneAttr.setUserListInitialized(this.userListInitialized);
      if(this.userAccessList != null)
        cloneAttr.setUserAccessList((UserAccessList)userAccessList.clone());
      return obj;
    }

    public String toString()
    {
      // Concatenates each labelled field, writing null for a missing access list.
      StringBuffer            str  =   new StringBuffer();
      str.append("Directory Name : ");
      str.append(this.doName);
      str.append("Directory Path : ");
      str.append(this.doPath);
      str.append("Target Guid : ");
      str.append(this.targetGuid);
      str.append("Initialized flag : ");
      str.append(this.userListInitialized);
      str.append("User Access List : ");
      if(this.userAccessList != null)
        str.append(this.userAccessList.toString());
      else
        str.append("null");
      return str.toString();
    }

  public String getTargetGuid()
  {
    return targetGuid;
  }

  public void setTargetGuid( String targetGuid )
  {
    this.targetGuid = targetGuid;
  }

  public boolean isUserListInitialized()
  {
    return userListInitialized;
  }

  public void setUserListInitialized( boolean userListInitialized )
  {
    this.userListInitialized = userListInitialized;
  }

}
