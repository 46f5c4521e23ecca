package oracle.sysman.emo.adm.schema;

/**
 * Thin bean wrapper over the storage clause component for JSP binding; it keeps no state of its
 * own beyond the wrapped object.
 */
public class SchemaObjectStorageClauseUI 
{

  private SchemaObjectStorageClause m_obj = null;



 /**
  * All the methods here have signature conform the beans-ness of JSP
  * bean for usage in the OEM Control JSP ui development.
  */
  public SchemaObjectStorageClauseUI(SchemaObjectStorageClause obj)
  {
     m_obj = obj;
  }


  public String[] getBufferPoolChoices()
  {
    return m_obj.getBufferPoolChoices();
  }

  public String[] getSizeUnitChoices()
  {
    return m_obj.getSizeUnitChoices();
  }

  public String getBufferPool() 
  {
    return m_obj.getBufferPool();
  }


  public void setBufferPool(String s) 
  {
    m_obj.setBufferPool(s);
  }


  public String getInitExtentSizeUnit() 
  {
    return m_obj.getInitExtentSizeUnit();
  }


  public void setInitExtentSizeUnit(String unit) 
  {
    m_obj.setInitExtentSizeUnit(unit);
  }


  public String getNextExtentSizeUnit() 
  {
    return m_obj.getNextExtentSizeUnit();
  }


  public void setNextExtentSizeUnit(String unit) 
  {
    m_obj.setNextExtentSizeUnit(unit);
  }
}
