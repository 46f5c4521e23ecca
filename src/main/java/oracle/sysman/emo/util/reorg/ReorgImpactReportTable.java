/*
 * Builds a sortable table model from the impact report entries of a Turbo Reorg object, one row
 * per entry with five string columns. The constructor sets localized column headers from the
 * ReorgMsg bundle in the bean's locale, and gives every column a sorting status and a string
 * comparator. It then fills the rows through populateTable and shows from the first row.
 */
package oracle.sysman.emo.util.reorg;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.reorg.ReorgMsg;
import oracle.sysman.emo.trb.eng.TREngImpactEntry;
import oracle.sysman.emo.trb.eng.TREngTurboReorg;

/**
 * Turbo Reorg Impact Report Table model
 *
 */
public class ReorgImpactReportTable extends ReorgUIDS
{
  private ReorgBean m_reorgBean = null;
  private TREngTurboReorg m_reorgObject = null;
  
  // Columns used:
  // "IR_OBJECT_NAME"      - String
  // "IR_OBJECT_TYPE"      - String
  // "IR_MESSAGE_SEVERITY" - String
  // "IR_MESSAGE_TYPE"     - String
  // "IR_MESSAGE"          - String
  private static int[] m_colTypes = {
                                     0
                                   , 0
                                   , 0
                                   , 0
                                   , 0
                                    };
  /**
   * Stays null if the constructor returns early.
   */
  private String[] m_colNames = null;
  
  
  protected static final int COL_OBJECT_NAME      = 0;
  protected static final int COL_OBJECT_TYPE      = 1;
  protected static final int COL_MESSAGE_SEVERITY = 2;
  protected static final int COL_MESSAGE_TYPE     = 3;
  protected static final int COL_MESSAGE          = 4;
  
  /**
   * Constructor
   * @param p_reorgBean   An instance of ReorgBean
   * @param p_reorgObject Turbo Reorg object
   */
  public ReorgImpactReportTable(ReorgBean p_reorgBean, TREngTurboReorg p_reorgObject)
  {
    // m_colTypes must be static because an instance field cannot be passed to super.
    super(m_colTypes);
    
    // With a null argument the model keeps its column types but gets no headers, comparators or
    // rows.
    if ((p_reorgBean == null) || (p_reorgObject == null)) return;
    
    m_reorgBean   = p_reorgBean;
    m_reorgObject = p_reorgObject;
    
    // Get resource bundles
    ResourceBundle bundle = ResourceBundle.getBundle(
                              ReorgMsg.class.getName(),
                              (m_reorgBean.getLocale()));

    // Sized from m_colTypes, so the five headers line up with the five column types and the index
    // constants 0 to 4.
    m_colNames = new String[m_colTypes.length];
    
    m_colNames[COL_OBJECT_NAME]      = bundle.getString("IR_OBJECT_NAME");
    m_colNames[COL_OBJECT_TYPE]      = bundle.getString("IR_OBJECT_TYPE");
    m_colNames[COL_MESSAGE_SEVERITY] = bundle.getString("IR_MESSAGE_SEVERITY");
    m_colNames[COL_MESSAGE_TYPE]     = bundle.getString("IR_MESSAGE_TYPE");
    m_colNames[COL_MESSAGE]          = bundle.getString("IR_MESSAGE");

    setColumnNames(m_colNames);
      
    for (int m = 0; m < m_colNames.length; m++)
    {
      // Sort all columns
      setColumnSortingStatus(m, 1);

      // Set the comparator
      setComparator(m, new ReorgUIDSComparatorString(m));
    }

    // Must run after m_reorgObject is assigned, since populateTable reads it directly.
    populateTable();

    setIndexOfFirstVisibleRow(0);

  }

  private void populateTable()
  {
    TREngImpactEntry entry;
    
    Vector v = m_reorgObject.getImpactReportEntries();
    // Rows are added first so that setDataAt has rows 0 to size-1 to write into.
    addRows(v.size());
    
    for (int i = 0; i < v.size(); i++)
    {
      entry = (TREngImpactEntry)v.elementAt(i);
      
      setDataAt(i, COL_OBJECT_NAME, entry.getName());
      setDataAt(i, COL_OBJECT_TYPE, TREngTurboReorg.typeIndextoName(entry.getObjectType()));
      // Severity and message type are keys, resolved to display text through the reorg object's
      // getMsgs().
      setDataAt(i, COL_MESSAGE_SEVERITY, m_reorgObject.getMsgs().getString(entry.getSeverity()));
      setDataAt(i, COL_MESSAGE_TYPE, m_reorgObject.getMsgs().getString(entry.getMessageType()));
      
      // A second text, when present, goes on a new line: "A" and "B" give "A\nB".
      String text = entry.getFirstText();
      if (entry.getSecondText() != null)
      {
        text = text + "\n" + entry.getSecondText();
      }
      
      setDataAt(i, COL_MESSAGE, text);
    }
  }
}
