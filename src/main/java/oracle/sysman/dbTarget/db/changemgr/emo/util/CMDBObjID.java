/*
 * Identifies one database object or grant, with m_type choosing the kind: a schema or non-schema
 * object (type code, optional schema, name) or one of three grant kinds (object, system or role,
 * quota) built from grantee, privilege and related fields. Each argument constructor fills the
 * fields of one kind and marks the id valid, while the no-argument constructor leaves it invalid
 * for setters to complete. compareTo orders ids using a field list chosen by the first id's kind,
 * and equals means compareTo returns 0. sameDelta tests whether two ids carry the same change
 * marker, and toString renders text specific to each kind.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.sql.Timestamp;

public class CMDBObjID
{
  public static final int  SCHEMA_NONSCHEMA_TYPE = 0;
  public static final int  OBJ_GRANT_TYPE        = 1;
  public static final int  SYSROLE_GRANT_TYPE    = 2;
  /**
   * No constructor sets this kind; it is reached only through setRType, and it uses m_maxbytes in
   * sameDelta and toString.
   */
  public static final int  QUOTA_GRANT_TYPE      = 3;

  /**
   * True for the three grant kinds and false for SCHEMA_NONSCHEMA_TYPE or any other value.
   */
  public boolean isGrant() {
    if (m_type == OBJ_GRANT_TYPE ||
        m_type == SYSROLE_GRANT_TYPE ||
        m_type == QUOTA_GRANT_TYPE) return true;
    return false;
  }

  /**
   * Holds the object type code read by getType, while the kind (object or grant) lives in m_type
   * and is read by getRType.
   */
  private int     m_objType;
  private String  m_objSchema = null;
  private String  m_objName;
  // OBJ_GRANT_TYPE
  private String  m_grantee;
  private String  m_colName;
  private String  m_grantor;
  private String  m_privilege;
  /**
   * When neither id sets these, sameDelta compares the defaults -1 with -1 and -2 with -2, so two
   * unset ids match.
   */
  private int     m_flag = -1;
  private long    m_maxbytes = -2; //QUOTA Grant OPT
  private int     m_type = SCHEMA_NONSCHEMA_TYPE;
  /**
   * Stays false only for ids built with the no-argument constructor and not later passed to
   * setValid(true), and toString prints a placeholder in that case.
   */
  private boolean m_isValid = false;
  private Timestamp m_timestamp = null;
  private String m_hashKey = null;

  public CMDBObjID()
  {
  }

  public CMDBObjID(int a_obj, String a_objSchema, String a_objName)
  {
    m_objType     = a_obj;
    m_objSchema   = a_objSchema;
    m_objName     = a_objName;
    m_isValid     = true;
    m_type        = SCHEMA_NONSCHEMA_TYPE;
  }

  /**
   * Leaves m_objSchema null, which compareTo and toString treat as having no schema.
   */
  public CMDBObjID(int a_obj, String a_objName)
  {
    m_objType     = a_obj;
    m_objName     = a_objName;
    m_isValid     = true;
    m_type        = SCHEMA_NONSCHEMA_TYPE;
  }

  /**
   * The table or object name is stored in m_objName, and a_objColName may be null, which compareTo
   * orders before any column.
   */
  public CMDBObjID(String a_objGrantee,
                   String a_objSchema,
                   String a_objTabObj,
                   String a_objColName,
                   String a_objGrantor,
                   String a_objPrivilege)
  {
    m_grantee   = a_objGrantee;
    m_objSchema = a_objSchema;
    m_objName   = a_objTabObj;
    m_colName   = a_objColName;
    m_grantor   = a_objGrantor;
    m_privilege = a_objPrivilege;
    
    m_isValid     = true;
    m_type        = OBJ_GRANT_TYPE;
  }
  
  // System Role
  public CMDBObjID(String a_objGrantee,
                   String a_objPrivilege)
  
  {
    m_grantee   = a_objGrantee;
    m_privilege = a_objPrivilege;
    
    m_isValid     = true;
    m_type        = SYSROLE_GRANT_TYPE;
  }

  public int getRType() { return m_type;}
  public void setRType(int a_type) { m_type = a_type; }

  public int getType() { return m_objType;}
  public void setType(int a_type) { m_objType = a_type; }

  public String getSchema() { return m_objSchema;}
  public void setSchema(String a_schema) { m_objSchema = a_schema; }

  public String getName() { return m_objName;}
  public void setName(String a_name) { m_objName = a_name; }

  public String getGrantee() { return m_grantee; }
  public void   setGrantee(String a_grantee) { m_grantee = a_grantee; }
  
  public String getColName() { return m_colName; }
  public void   setColName(String a_colname) { m_colName = a_colname; }

  public String getGrantor() { return m_grantor; }
  public void   setGrantor(String a_grantor) { m_grantor = a_grantor; }

  public String getPrivilege() { return m_privilege; }
  public void   setPrivilege(String a_priv) { m_privilege = a_priv; }

  public int  getFlag() { return m_flag; }
  public void setFlag(int a_flag) { m_flag = a_flag; }

  public long getMaxbytes() { return m_maxbytes; }

  public void setMaxbytes(long a_bytes) { m_maxbytes = a_bytes; }

  public boolean getValid() {return m_isValid;}
  public void setValid(boolean a_valid) {m_isValid = a_valid;}

  public Timestamp getTimestamp() {return m_timestamp;}
  public void setTimestamp(Timestamp a_timestamp) {m_timestamp = a_timestamp;}

  public String getHashKey() {return m_hashKey;}
  public void setHashKey(String a_hashKey) {m_hashKey = a_hashKey;}

  /**
   * Only a_id1's m_type picks the fields to compare, since a_id2's kind is not checked and its
   * fields are read through the same list.
   */
  public static int compareTo(CMDBObjID a_id1, CMDBObjID a_id2)
  {
    if(a_id1.m_type == SCHEMA_NONSCHEMA_TYPE)
    {
      if(a_id1.m_objType != a_id2.m_objType)
      {
        // Ids of different object type codes order by the code difference; for example, 5 against
        // 3 gives 2.
        return(a_id1.m_objType - a_id2.m_objType);
      }
      
      // Schemas are compared only when both are set. If either is null, the names alone decide, so
      // schema "A" name "T" and schema-less "T" of the same type compare as 0.
      if(a_id1.m_objSchema != null && a_id2.m_objSchema != null)
      {
        int val = a_id1.m_objSchema.compareTo(a_id2.m_objSchema);
        if(val != 0) { return val; }
        return a_id1.m_objName.compareTo(a_id2.m_objName);
      }
      else
      {
        return a_id1.m_objName.compareTo(a_id2.m_objName);
      }
    }
    else if(a_id1.m_type == OBJ_GRANT_TYPE)
    {
      // Object grants order by grantee, privilege, grantor, schema, name and then column, and the
      // first five fields must be non-null for these calls.
      int val = a_id1.m_grantee.compareTo(a_id2.m_grantee);
      if(val != 0) { return val; }
      val = a_id1.m_privilege.compareTo(a_id2.m_privilege);
      if(val != 0) { return val; }
      val = a_id1.m_grantor.compareTo(a_id2.m_grantor);
      if(val != 0) { return val; }
      val = a_id1.m_objSchema.compareTo(a_id2.m_objSchema);
      if(val != 0) { return val; }
      val = a_id1.m_objName.compareTo(a_id2.m_objName);
      if(val != 0) { return val; }
      if(a_id1.m_colName != null && a_id2.m_colName != null)
      {
        return a_id1.m_colName.compareTo(a_id2.m_colName);
      }
      else if(a_id1.m_colName == null && a_id2.m_colName != null)
      {
        // A null column sorts before a set one, and two null columns count as equal.
        return -1;
      }
      else if(a_id1.m_colName != null && a_id2.m_colName == null)
      {
        return 1;
      }
      else
      {
        return 0;
      }
    }
    else if(a_id1.m_type == SYSROLE_GRANT_TYPE || a_id1.m_type == QUOTA_GRANT_TYPE)
    {
      // Only grantee and privilege count here, so ids differing only in flag or max bytes compare
      // equal, and sameDelta is what tells them apart.
      int val = a_id1.m_grantee.compareTo(a_id2.m_grantee);
      if(val != 0) { return val; }
      val = a_id1.m_privilege.compareTo(a_id2.m_privilege);
      return val;
    }
    else
    {
      // For any other kind value the kinds are ordered by their numeric difference.
      return a_id1.m_type - a_id2.m_type;
    }
  } //compareTo()

  public int compareTo(CMDBObjID a_obj)
  {
    return compareTo(this, a_obj); 
  }

  public static boolean equals(CMDBObjID a_id1, CMDBObjID a_id2)
  {
    return (compareTo(a_id1, a_id2) == 0);
  }

  /**
   * This overloads rather than overrides Object.equals, so code that calls equals(Object), such as
   * the standard collections, does not reach it.
   */
  public boolean equals(CMDBObjID a_obj)
  {
    return equals(this, a_obj);
  }

  /**
   * A null argument gives false even when this id's timestamp is also null.
   */
  public boolean sameDelta(Timestamp a_ts) {return (a_ts == null ? false : a_ts.equals(m_timestamp));}
  public boolean sameDelta(String a_hashkey) {return (a_hashkey == null ? false : a_hashkey.equals(m_hashKey));}
  public boolean sameDelta(int a_flag) {return (a_flag == m_flag);}
  public boolean sameDelta(long a_bytes) {return (a_bytes == m_maxbytes);}

  public boolean sameDelta(CMDBObjID a_objid) {
      boolean result = false;
      Timestamp ts;
      String hashKey;
      // A marker is used only when both ids have it: first the timestamp, then the hash key, and
      // otherwise max bytes for quota grants or the flag for every other kind. For example, if
      // only this id has a timestamp but both hash keys are "k", the result is true.
      if (m_timestamp != null && (ts = a_objid.getTimestamp()) != null) {
        result=sameDelta(ts);
      } else if (m_hashKey != null && (hashKey = a_objid.getHashKey()) != null) {
        result=sameDelta(hashKey);
      } else if (m_type == QUOTA_GRANT_TYPE)
        result = sameDelta(a_objid.getMaxbytes());
      else
        result = sameDelta(a_objid.getFlag());
      return result;
    }

  public String toString() 
  {
    StringBuffer b = null;
    if(m_isValid)
    {
      if(m_type == OBJ_GRANT_TYPE)
      {
        // Object privilege grant
        b = new StringBuffer("OBJ_GRANT");
        b.append(' ');
        b.append(m_grantee);
        b.append('.');
        b.append(m_objSchema);
        b.append('.');
        b.append(m_objName);
        b.append('.');
        // A null column name is appended as the text "null" by StringBuffer.
        b.append(m_colName);
        b.append('.');
        b.append(m_grantor);
        b.append('.');
        b.append(m_privilege);
        b.append('.');
        b.append(m_flag);
      }
      else if (m_type == SYSROLE_GRANT_TYPE)
      {
        // System privilege or role grant
        b = new StringBuffer("SYSROLE_GRANT");
        b.append(' ');
        b.append(m_grantee);
        b.append('.');
        b.append(m_privilege);
        b.append('.');
        b.append(m_flag);
      }
      else if(m_type == QUOTA_GRANT_TYPE)
      {
        b = new StringBuffer("QUOTA_GRANT");
        b.append(' ');
        b.append(m_grantee);
        b.append('.');
        b.append(m_privilege);
        b.append('.');
        b.append(m_maxbytes);
      }
      else
      {
        // Starts with the text CMProcessor.intTypeToMDAPIType returns for m_objType, followed by
        // "schema." when a schema is set, and then the name.
        b = new StringBuffer(CMProcessor.intTypeToMDAPIType(m_objType));
        b.append(' ');
        if(m_objSchema != null)
        {
          b.append(m_objSchema);
          b.append('.');
        }
        b.append(m_objName);
      }
    }
    else
    {
      b = new StringBuffer("*** Invalid Object ID ***");
    }
    
    return new String(b);
  }
  
} // class CMDBObjID
