package oracle.sysman.emo.trb.adap;

import oracle.sysman.emo.adm.schema.table.OneTableColumnAttributes;

/**
 * TRTableColumnAdapter
 *
 * Provide a TRTableColumnAdapter to encapsulate the muckiness of the table attributes.
 */
public class TRTableColumnAdapter
{

  private OneTableColumnAttributes m_tabCol;

  public TRTableColumnAdapter(OneTableColumnAttributes aiTableColumn)
  {
    m_tabCol = aiTableColumn;
  }
  
  /*
   * EMO implementation call
   */
  public String getName()
  {
    return m_tabCol.getColumnName();
  }
  
  /*
   * A column is LOB column if the data type is 'CLOB' or 'NCLOB' or 'BLOB'
   */
  public boolean isLOBType()
  {
    String datatype;
    boolean bIsLOBType = false;
    
    datatype = m_tabCol.getDatatype();

    // The check is case sensitive and exact, so "clob" or "CLOB " do not count as LOB types.
    if (datatype != null)
      if (datatype.equals("CLOB") ||
          datatype.equals("NCLOB") ||
          datatype.equals("BLOB"))
        bIsLOBType = true;

    return bIsLOBType;
  }

  /*
   * EMO implementation call
   */
  public String getConstraintName()
  {
    return m_tabCol.getConstraintName();
  }

  /*
   * EMO implementation call
   */
  public void setConstraintName(String str)
  {
    m_tabCol.setConstraintName(str);
  }
  
  /*
   * EMO implementation call
   */
  public boolean hasNamedColLevelConstraint()
  {
    // True only for a constraint name that the user gave. A name that was generated does not
    // count.
    return m_tabCol.getConstraintName() != null && !m_tabCol.getGeneratedConstraintName();
  }
}
