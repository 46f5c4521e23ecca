/*
 * Holds the editable description of one redo log member: its ordinal in the group, file name and
 * directory, reuse and creating flags, and, when the storage type is "OSM", the disk group,
 * template and alias fields. fullPathEquals decides whether two members name the same file: it
 * compares alias path and name when both are "OSM", and directory plus file name otherwise, with
 * the alias path compared after its "+group/" prefix is stripped. Fields are public, so the
 * setters are not the only way to change them.
 */
package oracle.sysman.emo.adm.storage.redoLog;

public class RedoLogMember
{
   /**
    * Column positions for file name and directory; NUM_COLS is their count.
    */
   public static final int FILE_NAME_COL = 0;
   public static final int FILE_DIR_COL = 1;
   public static final int NUM_COLS = 2;

   public int m_ordinal = -1; //member's relative ordinal position in redo log group
   public String m_memberName = "";
   public boolean m_memberReuse = false;
   public String m_filePath = "";
   
   public boolean m_creating = false;
   
   public String m_OMFPath = "";
   public String m_diskGroup = "";
   public String m_template = "";
   public String m_aliasName = "";
   public String m_aliasPath = "";
   public String m_storageType = "FILESYSTEM";
   
   /**
    * Index kept for editing, -1 until set; neither copyFromMember nor the list's clone carries it
    * over.
    */
   private short m_editMemberIndex = -1;
  
   public void setEditMemberIndex(short idx)
   {
    m_editMemberIndex = idx;
   }
   
   public short getEditMemberIndex()
   {
    return m_editMemberIndex;
   }
   
   /**
    * Returns false for a null argument. When only one member is "OSM" the directory-plus-name
    * comparison is used, so "/u01/" with "redo1.log" matches another member holding the same two
    * values.
    */
   public boolean fullPathEquals(RedoLogMember mbr)
   {
     boolean equal = false;
     if(null != mbr) {
       if( this.isMemberOsmType() && mbr.isMemberOsmType() ) {         
         // since both are osm types - the osm attributes compare can work..
         equal = this.osmAttrEquals(mbr);   
       }else{
         equal = (new StringBuffer()).append(this.m_filePath).append(this.m_memberName).
                                          toString().equals((new StringBuffer()).append(mbr.m_filePath).
                                          append(mbr.m_memberName).toString());
       }
     }  
     return equal;
   }
   
   public RedoLogMember()
   {
   }

   public RedoLogMember(int i)
   {
      m_ordinal = i;
   }

   public RedoLogMember(String name, String dir)
   {
      m_memberName = name;  
      m_filePath = dir;
   }
   
   public RedoLogMember(int ord, String name, String dir)
   {
      m_ordinal = ord;  
      m_memberName = name;  
      m_filePath = dir;
   }   
   
   public boolean isMemberOsmType()
   {
     return "OSM".equals(this.m_storageType);
   }  

   public boolean isMemberOsmFeasible()
   {
     return isMemberOsmType();
   }
   
   /**
    * Only "OSM" and "FILESYSTEM" are accepted; any other value, null included, leaves the type
    * unchanged.
    */
   public void setMemberStorageType(String type)
   {
     if( "OSM".equals(type) || "FILESYSTEM".equals(type)) {
       this.m_storageType = type;
     }
   }
   
   public String getMemberStorageType()
   {
    return this.m_storageType;
   }
   
   public void setMemberAliasName(String name)
   {
    this.m_aliasName = name;
   }
      
   public void setMemberAliasPath(String path)
   {
     // A null path is ignored. A path starting with "+" keeps only the part from the first "/" on,
     // so "+DATA/db/log" is stored as "/db/log" and "+DATA" as the empty string; other paths are
     // stored as given.
     if( null != path ) {  
       if( path.startsWith("+") ) {
         int index = path.indexOf("/");
         this.m_aliasPath = (index > 0) ? path.substring(index) : ""; 
       }else {
       this.m_aliasPath = path;
      }
    }
   }

   
   /**
    * A null or empty disk group switches the member to "FILESYSTEM" without clearing the other
    * attributes; otherwise all four are set and the type becomes "OSM".
    */
   public void setupOsmAttributes(String diskgroup, String template, String alias, String aliaspath)
   {
     if ( null == diskgroup || diskgroup.equals("") ) {
       this.m_storageType = "FILESYSTEM";
     }else {   
       this.m_storageType = "OSM";
       this.m_diskGroup = diskgroup;
       this.m_template = template;
       this.m_aliasName = alias;
       this.m_aliasPath = aliaspath;
     }
   }


  /**
   * Equal when, for both members, the alias path reduced by parsePath followed by the alias name
   * gives the same string; false for null.
   */
  public boolean osmAttrEquals(RedoLogMember mbr)
  {
    boolean equal = false;
    if(null != mbr) {
      String path1="";
      String path2="";
      if(null != this.m_aliasPath )
        path1 = parsePath(this.m_aliasPath);
                 
      if(null != mbr.m_aliasPath )
        path2 = parsePath(mbr.m_aliasPath);
                
      equal = (new StringBuffer()).append(path1).append(this.m_aliasName).
                                    toString().equals((new StringBuffer()).append(path2).
                                    append(mbr.m_aliasName).toString());
    }  
    return equal;
  } 

  /**
   * For "+DATA/db/log" the leading "+" and the disk group up to the first "/" are dropped, giving
   * "db/log"; "+DATA" gives the empty string; null, empty or paths without "+" come back
   * unchanged.
   */
  private static String parsePath(String p)
  {
    String retVal;
    if( null == p || p.equals("") || !p.startsWith("+"))
        retVal = p;
    else {
      String val1 = p.substring(1);

      int index = val1.indexOf("/");
      retVal = ( index > 0 )  ? val1.substring(index+1) : "";
    }        
    return retVal;
  }

   /**
    * Copies every public field from mbr, which must not be null; most strings are copied into new
    * String objects, and the edit index is left as it was.
    */
   public void copyFromMember(RedoLogMember mbr)
   {
      this.m_ordinal = mbr.m_ordinal;
      this.m_memberName = new String(mbr.m_memberName);
      this.m_memberReuse = mbr.m_memberReuse;
      this.m_filePath = mbr.m_filePath;

      this.m_creating = mbr.m_creating;

      this.m_OMFPath = mbr.m_OMFPath;
      this.m_diskGroup = new String(mbr.m_diskGroup);
      this.m_template = new String(mbr.m_template);
      this.m_aliasName = new String(mbr.m_aliasName);
      this.m_aliasPath = new String(mbr.m_aliasPath);
      this.m_storageType = new String(mbr.m_storageType);
   }
}
