/*
 * Copies the partitioning described under a table or index XML node into that object's
 * DataPartitionsAttributes. initialize finds the partition subtree through the index or table
 * accessor and reads the partitioning type. It then rebuilds the key column, subpartition key
 * column and partition lists from empty, so repeated calls do not duplicate entries. Each
 * partition node becomes a plain, list or range partition object depending on the type. Types 3
 * and 4 also pass through addSubpartitions, and bound texts go through addValues, which splits
 * them on top-level commas.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.util.ArrayList;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLPartitionsAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLTableAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.index.IndexAttributes;
import oracle.sysman.emo.adm.schema.table.TableAttributes;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Initializes the partitioning of a table or index from its XML representation: the
 * partitioning type, the key and subpartition key columns, the partitions with their
 * tablespaces and bounds or values, and the subpartitions of composite partitions.
 * Only one shared instance exists, created on first call to instance().
 */
public class DBDataPartitionsXmlInitializer extends EMObjectXmlInitializer
{
  private static DBDataPartitionsXmlInitializer s_instance = null;

  /**
   * Creates the single instance on the first call and returns it afterwards.
   */
  public static DBDataPartitionsXmlInitializer instance()
  {
    if (s_instance == null)
      s_instance = new DBDataPartitionsXmlInitializer();
    return s_instance;
  }

  /**
   * Private, so instances come only from instance().
   */
  private DBDataPartitionsXmlInitializer()
  {
  }

  public void initialize(Attributes attrs, Node node) throws AdminObjectException
  {
    if (node == null)
      throw new AdminObjectException("Invalid xml initializing partitions");

    DataPartitionsAttributes dp;
    Node partNode;
    // Anything that is not an IndexAttributes is cast to TableAttributes, so any other attribute
    // kind fails with a ClassCastException.
    boolean isIndex = attrs instanceof IndexAttributes;
    if (isIndex)
    {
      dp = ((IndexAttributes) attrs).getDataPartitionsAttr();
      partNode = XMLPartitionsAccessor.getPartitionsTreeNode(node);
    }
    else
    {
      dp = ((TableAttributes) attrs).getDataPartitionsAttr();
      partNode = XMLTableAccessor.getPartitionsTreeNode(node);
    }
    // not partitioned
    if (dp == null || partNode == null)
      return;

    XMLPartitionsAccessor acc = new XMLPartitionsAccessor((XMLNode) partNode);
    int type;
    if (isIndex)
    {
      // The accessor is marked as an index before any of the index getters below are called.
      acc.setType("INDEX");
      type = acc.getIndexPartitionType();
      // Only locally partitioned indexes record the object partition type; for other indexes it
      // keeps its earlier value.
      if (acc.getIsLocalPartitioning())
        dp.setObjectPartitionType(acc.getLocalPartitionObjectPartitionType());
    }
    else
      type = acc.getPartitionType();
    // A negative type is treated as unknown partitioning, and the load stops before any list is
    // cleared.
    if (type < 0)
      throw new AdminObjectException("Unknown partitioning in xml");
    dp.setPartitionType(type);
    dp.setNumDefSubs(acc.getSubPartCount());

    ArrayList cols = dp.getPartitionColumns();
    cols.clear();
    NodeList colNodes = acc.getPartitionColumns();
    for (int i = 0; colNodes != null && i < colNodes.getLength(); i++)
      cols.add(new OnePartitionColAttributes(XMLPartitionsAccessor.getPartColumnName(colNodes.item(i)), ""));

    ArrayList subCols = dp.getSubpartitionColumns();
    subCols.clear();
    NodeList subColNodes = acc.getSubPartitionColumns();
    for (int i = 0; subColNodes != null && i < subColNodes.getLength(); i++)
      subCols.add(new OnePartitionColAttributes(acc.getSubPartColumnName(subColNodes.item(i)), ""));

    ArrayList parts = dp.getPartitions();
    parts.clear();
    NodeList partNodes = acc.getPartitions(type);
    for (int i = 0; partNodes != null && i < partNodes.getLength(); i++)
    {
      Node p = partNodes.item(i);
      OneDataPartitionAttributes part;
      // Type 2 partitions hold a value list, and types 1, 5 and 7 get no bounds at all. Every
      // other type gets a range partition with its bound values.
      if (type == 2)
      {
        OneDataLPartitionAttributes lp = new OneDataLPartitionAttributes();
        addValues(lp.getValues(), XMLPartitionsAccessor.getOnePartHighValue(p));
        part = lp;
      }
      else if (type == 1 || type == 7 || type == 5)
        part = new OneDataPartitionAttributes();
      else
      {
        OneDataRPartitionAttributes rp = new OneDataRPartitionAttributes();
        addValues(rp.getValues(), XMLPartitionsAccessor.getOnePartHighValue(p));
        // Only types 3 and 4 read subpartitions: type 4 as list subpartitions with values, type 3
        // as plain ones.
        if (type == 3 || type == 4)
          addSubpartitions(acc, p, rp, type == 4);
        part = rp;
      }
      part.setPartitionName(XMLPartitionsAccessor.getOnePartName(p));
      part.setTablespace(XMLPartitionsAccessor.getOnePartTbsp(p));
      String overflow = XMLPartitionsAccessor.getOnePartOverflowTbsp(p);
      // An empty or missing overflow tablespace leaves the partition's overflow setting unset.
      if (overflow != null && overflow.length() > 0)
        part.setOverflowTablespace(overflow);
      // Status is read only for index partitions.
      if (isIndex)
        part.setStatus(XMLPartitionsAccessor.getOnePartStatus(p));
      parts.add(part);
    }
  }

  private void addSubpartitions(XMLPartitionsAccessor acc, Node partNode, OneDataRPartitionAttributes part,
                                boolean byList)
  {
    NodeList subs = acc.getSubPartitions(partNode);
    for (int j = 0; subs != null && j < subs.getLength(); j++)
    {
      Node s = subs.item(j);
      OneDataPartitionAttributes sub;
      if (byList)
      {
        OneDataLPartitionAttributes ls = new OneDataLPartitionAttributes();
        addValues(ls.getValues(), XMLPartitionsAccessor.getOneSubPartHighValue(s));
        sub = ls;
      }
      else
        sub = new OneDataPartitionAttributes();
      sub.setPartitionName(XMLPartitionsAccessor.getOneSubPartName(s));
      sub.setTablespace(XMLPartitionsAccessor.getOneSubPartTbsp(s));
      // Subpartitions are appended to the range partition's list in XML order.
      part.getSubpartitions().add(sub);
    }
  }

  /** The comma separated bound values of a range or list partition, e.g. "10, MAXVALUE". */
  private static void addValues(ArrayList values, String text)
  {
    // Values are appended to the given list, which is not cleared first; null text adds nothing.
    if (text == null)
      return;
    int depth = 0, start = 0;
    boolean quoted = false;
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      // A quote toggles quoted mode, so commas and parentheses inside a literal are ignored. A
      // doubled quote toggles twice and leaves the mode as it was.
      if (c == '\'')
        quoted = !quoted;
      else if (!quoted && c == '(')
        depth++;
      else if (!quoted && c == ')')
        depth--;
      else if (!quoted && depth == 0 && c == ',')
      {
        // Adjacent commas add no empty entry, because i then equals start. For example, "'a,b',
        // (1,2), 3" gives "'a,b'", "(1,2)" and "3": the comma inside the quotes and the one at
        // depth 1 are skipped.
        if (i > start)
          values.add(text.substring(start, i).trim());
        start = i + 1;
      }
    }
    // The text after the last top-level comma becomes the final value; a trailing comma adds
    // nothing.
    if (text.length() > start)
      values.add(text.substring(start).trim());
  }
}
