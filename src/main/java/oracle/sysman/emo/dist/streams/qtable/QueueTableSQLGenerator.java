/*
 * Builds the PL/SQL and DDL text for creating and altering an AQ queue table from a QueueTable's
 * current and original attributes. Creation fills eight positional values into the
 * CREATE_QUEUE_TABLE template, with a storage clause made of the table segment's create SQL
 * followed by each LOB segment's. Editing compares current and original attributes and emits, in
 * order, a comment change, a segment ALTER TABLE, a LOB ALTER TABLE and a migration, each only
 * when its condition holds. Text placed inside quoted template slots has single quotes doubled so
 * it stays one SQL literal.
 */
package oracle.sysman.emo.dist.streams.qtable;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

import org.apache.log4j.Category;

/**
 * This class generates all SQL statement strings for Streams related
 * queue tables.
 */
public class QueueTableSQLGenerator extends DBObjectSQLGenerator {

  private static final Category s_log = Category.getInstance("emo.streams");

  /** 
   * Get list of SQLs that drop the tble
   *
   * @param theObject the QueueTable instance.
   * @return Vector List of SQLs
   */
  public Vector getDropSQLs(DBObject theObject )
  {
	if(s_log.isDebugEnabled())
		s_log.debug("QueueTableSQLGenerator.getDropSQLs:IN");
	return null;
  }


  /**
   * It provides SQL statement to create a queue.
   * 
   * @param qObj An Object of the class implementing the BaseAdminObject
   * 		 This can be considered as the real object.
   * @return Sql string that needs to be executed
   */
  public String getCreateSQL(BaseAdminObject qObj)
  {
	if(s_log.isDebugEnabled())
		s_log.debug("QueueTableSQLGenerator.getCreateSQL: IN");
	StringBuffer sqlStr = new StringBuffer("");
	QueueTable queueTable = (QueueTable) qObj;
	QueueTableAttributes qAtts = 
	  (QueueTableAttributes)queueTable.getCurrentAttributes();

	String queueTableFormat = QueueTableSQLList.CREATE_QUEUE_TABLE;

	// One entry per template placeholder, in the template's order: table name, payload type,
	// storage clause, sort list, multiple consumers, message grouping, comment, compatible.
	String[] substValues = new String[8]; 

		// Schema and table names are each passed through addQuotes and joined with a dot to form
		// the qualified queue_table name.
		substValues[0] = 
		  BeanUtils.addQuotes(qAtts.getSchemaName()) + "." + 
		  BeanUtils.addQuotes(qAtts.getQTableName());

		int payloadType = qAtts.getPayloadType(); 

		// 0 = RAW, 1 = object type
		if(payloadType == 0)
		{

			substValues[1] = "RAW";
		}
		else if(payloadType == 1)
		{
			String payloadObjectType = qAtts.getPayloadObjectType();
			// The object type name sits inside '%s', so quotes are doubled; for example a'b
			// becomes a''b. A null type stays null.
			substValues[1] = payloadObjectType == null ? null : payloadObjectType.replace("'", "''");
		}
		else
		{

			// Any payload code other than 0 or 1 gives an empty payload type.
			substValues[1] = "";
		}

		StringBuffer storageClause = new StringBuffer("");

		// Add QueueTableSegment clause add QueueTablePayloadLOBs clause
		
        String segClause =
			queueTable.getQueueTableSegment().getCreateSQL();
        if(segClause != null && !segClause.trim().equals(""))
          {
            storageClause = storageClause.append(segClause);
          }
        // Appended directly after the segment clause; either part may be empty.
        String payloadClause = getCreateLobSql(queueTable);
        if(payloadClause != null && !payloadClause.trim().equals(""))
          {
            storageClause = storageClause.append(payloadClause);
          }
        
        
		substValues[2] = storageClause.toString();

		// Sort codes 0 to 5 map to sort lists, for example 3 gives "priority,enq_time"; any other
		// code falls back to enq_time.
		switch(qAtts.getSortOption())
		{
			case 0:
				substValues[3] = "enq_time";
				break;
			case 1:
				substValues[3] = "priority";
				break;
			case 2:
				substValues[3] = "commit_time";
				break;
			case 3:
				substValues[3] = "priority,enq_time";
				break;
			case 4:
				substValues[3] = "priority,commit_time";
				break;
			case 5:
				substValues[3] = "enq_time,priority";
				break;
                        default:
                                substValues[3] = "enq_time";
		}
		// Rendered as the literal true or false, since the multiple_consumers slot is unquoted.
		substValues[4] = String.valueOf(qAtts.isAllowSubs());

		if(qAtts.isMessageGroup())
		{
			substValues[5] ="DBMS_AQADM.TRANSACTIONAL";
		}
		else
		{
			substValues[5] ="DBMS_AQADM.NONE";
		}

		String comments = qAtts.getDescription();

		if(comments != null)
		{
			// The comment and compatible slots are unquoted in the template, so the quotes are
			// added here around the escaped text.
			substValues[6] ="'" +comments.replace("'", "''") +"'";
		}
		else
		{
			substValues[6] =null;
		}

		String compatible = qAtts.getCompatible();
		if(compatible != null && !compatible.trim().equals(""))
		{
			substValues[7] ="'" + compatible.replace("'", "''") +"'";
		}
		else
		{
			substValues[7] =null;
		}

		sqlStr = sqlStr.append(doSubs(queueTableFormat, substValues));
	return sqlStr.toString();
  }

  /**
   * It provides a list of SQLs to edit a queue.
   *
   * @param object the instance of QueueTable
   * @return Vector contains strings of all SQLs that needs to be executed
   */
  public Vector getEditSQLs(BaseAdminObject object)
  {
	if(s_log.isDebugEnabled())
		s_log.debug("QueueTableSQLGenerator.getEditSQLs: IN");
	Vector editQTableSqls = new Vector();
	QueueTable  qtable = (QueueTable)object;
	QueueTableAttributes newAtts = 
	  (QueueTableAttributes)qtable.getCurrentAttributes();

	QueueTableAttributes origAtts = 
	  (QueueTableAttributes)qtable.getOriginalAttributes();

	// The ALTER_QUEUE_TABLE call is added only when equalsForEdit reports a difference between the
	// edited and original attributes.
	if(!newAtts.equalsForEdit(origAtts))
	{
	  // now store SQL
	  String editQTableFormat = QueueTableSQLList.EDIT_QUEUE_TABLE; 
	  String[] substValues = new String[2]; 

		substValues[0] =
		  BeanUtils.addQuotes(newAtts.getSchemaName()) + "." +
		  BeanUtils.addQuotes(newAtts.getQTableName());

	    String description = newAtts.getDescription();
	    substValues[1] = description == null ? null : description.replace("'", "''");
		editQTableSqls.add(doSubs(editQTableFormat, substValues));
	}

	// Add QueueTableSegment alter clause 
        String segClause =
          qtable.getQueueTableSegment().getEditSQL();
        // A blank segment edit clause means no storage change, so no ALTER TABLE is emitted.
        if(segClause != null && !segClause.trim().equals(""))
          {
            editQTableSqls.add(getAlterHeader(qtable) + segClause);
          }

	// Add QueueTablePayloadLOBs alter clause
        String payloadClause = getModifyLobSql(qtable);
        if(payloadClause != null && !payloadClause.trim().equals(""))
          {
            editQTableSqls.add(getAlterHeader(qtable) + payloadClause);
          }

	// The new compatible value must be non-null here; any difference from the original adds a
	// MIGRATE_QUEUE_TABLE call.
	if(!newAtts.getCompatible().equals(origAtts.getCompatible()))
	{
		String migrateTable = QueueTableSQLList.MIGRATE_QUEUE_TABLE;
        String[] substVals = new String[2]; 
	    substVals[0] =
		  BeanUtils.addQuotes(newAtts.getSchemaName()) + "." +
		  BeanUtils.addQuotes(newAtts.getQTableName()); 
		substVals[1] = newAtts.getCompatible().replace("'", "''");

		editQTableSqls.add(doSubs(migrateTable, substVals));
	}

	return editQTableSqls;
  }

  private String getModifyLobSql(QueueTable qtable)
  {
    StringBuffer lobSegClause = new StringBuffer("");
    QueueTablePayloadLOBsAttributes clobObjAtt = 
      (QueueTablePayloadLOBsAttributes)qtable.getQueueTablePayloadLOBs().
	getCurrentAttributes();

    for(int i=0; i<clobObjAtt.getLobCount(); i++)
      {
	// Only LOBs with attribute settings contribute; their edit clauses are concatenated in LOB
	// index order.
	if(clobObjAtt.getLobAt(i).getLobAttrs() != null)
	  {
	    lobSegClause = lobSegClause.
	      append(qtable.getQueueTablePayloadLOBs().getLobSegment(i).getEditSQL());
	  }
      }
    return lobSegClause.toString();
  }

  /**
   * Same walk as getModifyLobSql, but collecting each LOB segment's create clause for the storage
   * clause.
   */
  private String getCreateLobSql(QueueTable qtable)
  {
    StringBuffer lobSegClause = new StringBuffer("");
    QueueTablePayloadLOBsAttributes clobObjAtt = 
      (QueueTablePayloadLOBsAttributes)qtable.getQueueTablePayloadLOBs().
	getCurrentAttributes();

    for(int i=0; i<clobObjAtt.getLobCount(); i++)
      {
	if(clobObjAtt.getLobAt(i).getLobAttrs() != null)
	  {
	    lobSegClause = lobSegClause.
	      append(qtable.getQueueTablePayloadLOBs().getLobSegment(i).getCreateSQL());
	  }
      }
    return lobSegClause.toString();
  }

  /**
   * Built from the current attributes and ending in a space, so a segment or LOB clause can be
   * appended directly.
   */
  private final String getAlterHeader(QueueTable qtable)
  {
    QueueTableAttributes origAttr = 
      (QueueTableAttributes)qtable.getCurrentAttributes();

    return
      new StringBuffer().
      append("ALTER TABLE ").
      append(BeanUtils.addQuotes(origAttr.getSchemaName())).
      append(".").
      append(BeanUtils.addQuotes(origAttr.getQTableName())).
      append(" ").toString();
  }
}
