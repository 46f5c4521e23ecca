package oracle.sysman.db.eusr.usradm;

/**
 * Pairs any object with a status string so both can be returned together; the object is fixed and
 * only the status changes.
 */
public class EuserStatusObject
{
  // ******************************************************************
  // EuserStatusObject()
  // 
  // A function to get any object with associated status
  // ******************************************************************
  public EuserStatusObject(Object oObject, String szStatus)
  {
    // Either argument may be null; nothing here checks them.
    m_oObject = oObject;
    m_szStatus = szStatus;
  }

  // ******************************************************************
  // getObject()
  // 
  // A function to get object 
  // ******************************************************************
  public Object getObject()
  {
    return m_oObject;  
  }

  // ******************************************************************
  // getStatus()
  // 
  // A function to get status
  // ******************************************************************
  public String getStatus()
  {
    return m_szStatus;
  }
  
  // ******************************************************************
  // setStatus()
  // 
  // A function to set status
  // ******************************************************************
  public void setStatus(String szStatus)
  {
    // Replaces the status only; the held object stays the same.
    m_szStatus = szStatus;
  }

  //attributes
  private Object m_oObject;
  private String m_szStatus;
}
