// Stand-in for the agent's metric result: header, rows, compute time and an attached object (agent not available).
package oracle.sysman.emSDK.emd.dtd;

import java.util.Date;
import java.util.Vector;

public class MetricResult
{
  private int m_typeId;
  private TypeHeader m_typeHdr;
  private String m_value;
  private Vector m_rows;
  private long m_computeTime = System.currentTimeMillis();
  private Object m_dataObject;

  public MetricResult()
  {
    this(0, null, null, new Vector());
  }

  public MetricResult(int typeId, TypeHeader typeHdr, String value, Vector rows)
  {
    m_typeId = typeId;
    m_typeHdr = typeHdr;
    m_value = value;
    m_rows = (rows == null) ? new Vector() : rows;
    for (int i = 0; i < m_rows.size(); i++)
      ((ValueRow) m_rows.elementAt(i)).setResult(this);
  }

  public int getTypeId() { return m_typeId; }
  public String getValue() { return m_value; }
  public TypeHeader getTypeHdr() { return m_typeHdr; }
  public void setTypeHdr(TypeHeader hdr) { m_typeHdr = hdr; }
  public Vector getValueRows() { return m_rows; }

  public void addValueRow(ValueRow row)
  {
    row.setResult(this);
    m_rows.addElement(row);
  }

  /** Adds and returns an empty row meant to hold the given number of values. */
  public ValueRow addValueRow(int size)
  {
    ValueRow row = new ValueRow(size);
    addValueRow(row);
    return row;
  }

  public int findColPos(String name)
  {
    return m_typeHdr == null ? -1 : m_typeHdr.getColTypePos(name);
  }

  public long getComputeTime() { return m_computeTime; }
  public void setComputeTime(long t) { m_computeTime = t; }
  public Date getComputeDate() { return new Date(m_computeTime); }
  public void setComputeDate(Date d) { m_computeTime = (d == null) ? 0L : d.getTime(); }

  public Object getDataObject() { return m_dataObject; }
  public void setDataObject(Object o) { m_dataObject = o; }
}
