/*
 * Exposes a directory object's name and path to the UI, reading and writing them through the
 * inherited attrib set cast to DirObjectAttributes, while keeping its own SYSDBA flag.
 */
package oracle.sysman.emo.adm.security.dirobject;

import oracle.sysman.emo.adm.DBObject;

public class DirObjectModelBean extends ModelBean
{
    private boolean sysdbaPriv;

    /**
     * No argument Constructor
     */
   public DirObjectModelBean()
    {
    }

    public DirObjectModelBean(DBObject dbobj)
    {
	super(dbobj);
    }


    public DirObjectModelBean(DBObject dbobj, boolean sysdba)
    {
	super(dbobj, sysdba);
    }

    public boolean isSysdbaPriv()
    {
        return sysdbaPriv;
    }

    public void setSysdbaPriv(boolean mode)
    {
        sysdbaPriv = mode;
    }


    public String getDoName() 
    {
      // With no attribute set there is nothing to read, so null is returned instead of casting.
      if(attrib != null) {
         return ((DirObjectAttributes)attrib).getDoName();
      }
      return null;
    }

    public String getDoPath()
    {
      if(attrib != null) {
         return ((DirObjectAttributes)attrib).getDoPath();
      }
      return null;
    }

    public void setDoName(String doName)
    {

      // With no attribute set the new name is dropped silently.
      if(attrib != null) {
         ((DirObjectAttributes)attrib).setDoName(doName);
      }
    }

    public void setDoPath(String doPath)
    {
      if(attrib != null) {
         ((DirObjectAttributes)attrib).setDoPath(doPath);
      }
    }


}
