/*
 * Holds the editable state of a materialized view log in public fields that MViewLog reads and
 * writes directly; one instance keeps current values and another the original ones. Defaults are
 * row ID refresh, no primary key, no value options, empty column lists, default degree, and
 * m_degree set to UNINITIALIZED.
 */
package oracle.sysman.emo.adm.schema.mvlog;

import java.util.Vector;

import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;

public class MViewLogAttributes extends SchemaAttributes
{
  public String m_onTableName;

  public boolean m_bUseRowID;
  public boolean m_bHasPrimaryKey;
  public boolean m_bUsePrimaryKey;

  public boolean m_bUseNewValue;
  public boolean m_bUseSequenceValue;

  public Vector  m_availColumns;
  public Vector  m_filterColumns;  
  
  public boolean m_bParallel;
  public boolean m_bDefaultDegree;
  public int m_degree;
  public boolean m_bCache;

  // for intialization purposes
  public static final int UNINITIALIZED = -1;    

  public MViewLogAttributes()
  {    
    m_schemaName = "";
    m_onTableName = "";
    
    m_bUseRowID = true;
    m_bHasPrimaryKey = false;
    m_bUsePrimaryKey = false;
    
    m_bUseNewValue = false;
    m_bUseSequenceValue = false;
    
    m_availColumns = new Vector();
    m_filterColumns = new Vector();

    m_bParallel = false;
    m_bDefaultDegree = true;
    m_degree = UNINITIALIZED;
    m_bCache = false;
  }  

  public Object clone()
  {
    MViewLogAttributes clone = null;
    clone = (MViewLogAttributes)super.clone();

    // The copy gets its own clone of the segment attributes; this step is skipped when none are
    // set.
    if ( getSegmentAttributes() != null )
      clone.setSegmentAttributes( (SchemaObjectSegmentAttributes)getSegmentAttributes().clone() );

    return clone;
  }
}
