/*
 * Exposes one table constraint's attributes to the reorg UI by passing every getter and setter
 * through to the wrapped OneTableConstraintAttributes, so any change made here lands directly in
 * that object; TRTableAdapter.getConstraints builds one of these per constraint and caches them
 * until removeConstraint or revert clears the cache.
 */
package oracle.sysman.emo.trb.adap;

import java.util.Vector;

import oracle.sysman.emo.adm.schema.table.OneTableConstraintAttributes;

/*
 * Wraps a OneTableConstraintAttributes object.
 */
public class TRTableConstraintAdapter
{
  /**
   * Set only by the constructor, so every call reads and writes the same constraint object.
   */
  private OneTableConstraintAttributes m_tabConstraint;

  public TRTableConstraintAdapter(OneTableConstraintAttributes aiTableConstraint)
  {
    m_tabConstraint = aiTableConstraint;
  }

  public String getType()
  {
    return m_tabConstraint.getConstraintType();
  }
  
  public String getName()
  {
    return m_tabConstraint.getConstraintName();
  }
  
  public void setName(String newName)
  {
    m_tabConstraint.setConstraintName(newName);
  }

  public void setGeneratedName(boolean newVal)
  {
    m_tabConstraint.setGeneratedName(newVal);
  }
  
  /**
   * This ordinal is the value TRTableAdapter.removeConstraint takes and hands to
   * removeConstraintAt.
   */
  public short getOrdinal()
  {
    return m_tabConstraint.getConstraintOrdinal();
  }

  public void setOrdinal(short newOrdinal)
  {
    m_tabConstraint.setConstraintOrdinal(newOrdinal);
  }
  
  public boolean getIsNew()
  {
    return m_tabConstraint.getNew();
  }
  
  public void setIsNew(boolean isNew)
  {
  m_tabConstraint.setNew(isNew);
  }
  
  public boolean getDisable()
  {
    return m_tabConstraint.getDisable();
  }
  
  public void setDisable(boolean b){
    m_tabConstraint.setDisable(b);    
  }

  /**
   * Inverts the wrapped validate flag, so a validated constraint reports false here.
   */
  public boolean getNovalidate()
  {
    return !m_tabConstraint.getValidate();
  }
  
  /**
   * Stores the negation, so setNovalidate(true) sets validate to false.
   */
  public void setNovalidate(boolean b){
    m_tabConstraint.setValidate(!b);
  }
  
  public boolean getDeferrable()
    {
      return m_tabConstraint.getDeferrable();
    }
  
  public boolean getDeferred()
  {
    return m_tabConstraint.getDeferred();
  }
  
  public boolean getCascadeOnDelete()
  {
    return m_tabConstraint.getCascadeOnDelete();
  }
  
  public Vector getConsColumnsVector()
  {
     return m_tabConstraint.getColumnNames();
  }
 
  public String getParentTableSchema()
  {
    return m_tabConstraint.getRefdSchema();
  }
  
  public void setParentTableName(String name)
  {
    m_tabConstraint.setRefdTableName(name);
  }
  
  public String getParentTableName()
  {
    return m_tabConstraint.getRefdTableName();
  }
  
  public Vector getParentColumnsVector()
  {
    return m_tabConstraint.getRefTabColNames();
  }
  
  public String getCheckCondition()
  {
    return m_tabConstraint.getCheckCondition();
  }

  /**
   * Rely is read from the wrapped enforce-constraint flag as is, with no inversion.
   */
  public boolean getRely()
  {
    return m_tabConstraint.getEnforceConstraint();
  }

  public boolean getIsGeneratedName()
  {
    return m_tabConstraint.getGeneratedName();
  }
  
  public boolean getIsColumnLevelConstraint()
  {
  return m_tabConstraint.getColumnLevelConstraint();
  }
}
