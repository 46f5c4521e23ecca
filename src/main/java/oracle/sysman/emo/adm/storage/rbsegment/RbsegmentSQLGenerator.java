package oracle.sysman.emo.adm.storage.rbsegment;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

/**
 * This class is the abstract transform between the Rbsegment attributes and the SQL strings needed to create or edit the Rbsegment. 
 */
public class RbsegmentSQLGenerator extends DBObjectSQLGenerator
{

  private static RbsegmentSQLGenerator s_instance = null;

  public static RbsegmentSQLGenerator getInstance()
  {
    if(null == s_instance)
      s_instance = new RbsegmentSQLGenerator();
    
    return s_instance;
  }

  private RbsegmentSQLGenerator()
  {
  }

    /**
     * Create sql
     * @param ao
     */
    public Vector getCreateSQLs(BaseAdminObject ao)
  {
    
    // get pointer to rollback segment 
    Rbsegment rbseg = (Rbsegment)ao;

    // get pointer to rollback segment component and associated SQL generator 
    RbsegmentComponent comp = rbseg.m_component;
    // The component's generator must be an RbsegmentComponentSQLGenerator. CREATE is added first
    // because the ONLINE ALTER can only run against an existing segment.
    RbsegmentComponentSQLGenerator gen = (RbsegmentComponentSQLGenerator) comp.getSQLGenerator();

    // Vector to hold SQLs
    Vector sqls = new Vector();
    RbsegmentAttributes attrs = (RbsegmentAttributes)rbseg.getCurrentBaseAttributes();

    //Create a SQL string.
    sqls.addElement(new StringBuffer()
                                        .append("CREATE ")
					.append(gen.getTypeClause(comp)) // Public or Private?
                                        .append("ROLLBACK SEGMENT \"")
					.append(attrs.name) // The rollback segment's name
					.append("\" ")
                                        .append(gen.getCreateSQL(comp)) // Create clause from component
					.toString());

    // Only ONLINE adds a second statement. Any other status leaves just the CREATE.
    if( gen.getStatusClause(comp, comp.isEditing()).equals("ONLINE")) { 

	 StringBuffer sqlBuf = new StringBuffer().append("ALTER ROLLBACK SEGMENT \"")
           	        .append(attrs.name)
		        .append("\"")
		        .append(" ONLINE"); 

	 sqls.addElement(sqlBuf.toString());
    }
	
    return sqls;
  }


    /**
     * Edit sql
     * @param ao
     */
    public Vector getEditSQLs(BaseAdminObject ao)
  {
    
    // get pointer to rollback segment 
    Rbsegment rbseg = (Rbsegment)ao;
    // Produces up to two statements, storage ALTER then status ALTER, each only when non-empty. If
    // nothing changed, the vector is empty.
    RbsegmentComponent comp = rbseg.m_component;
    // get pointer to rollback segment component and the associated SQl generator 
    RbsegmentComponentSQLGenerator gen = (RbsegmentComponentSQLGenerator) comp.getSQLGenerator();

    // Vector to hold SQLs 
    Vector sqls = new Vector();

    // get the attributes of the rollback segment 
    RbsegmentAttributes attrs = (RbsegmentAttributes) rbseg.getCurrentBaseAttributes();

    String editSQL = gen.getEditSQL(comp);

    if (! editSQL.equals("")) {
        //Create a SQL string.
        StringBuffer sqlBuf = new StringBuffer().append("ALTER ROLLBACK SEGMENT \"")
	                        .append(attrs.name)
                                .append("\" ")
				.append(editSQL);

        sqls.addElement(sqlBuf.toString());
    }

    // false makes the status compare against the original, so an unchanged status adds no
    // statement.
    String statusClause = gen.getStatusClause(comp, false);
    if( (!statusClause.equals( "" ))) { 

	 StringBuffer sqlBuf = new StringBuffer().append("ALTER ROLLBACK SEGMENT \"")
           	        .append(attrs.name)
		        .append("\"")
		        .append(" ").
                        append (statusClause); 

	 sqls.addElement(sqlBuf.toString());
    }

    return sqls;
  }


    /**
     * Drop sql 
     * @param ao
     */
    public Vector getDropSQLs(DBObject ao)
  {
      // Returns null rather than an empty vector.
      return null;
  }

  /**
   * Always ALTER ... SHRINK. " TO <size><unit>" is appended only when the shrink option is
   * "SPECIFIED". Units map index 2 to K and index 3 to M; other units get no suffix, e.g. "SHRINK
   * TO 10M".
   */
  public String getShrinkSQL(Rbsegment rbSeg)
  {
      // here's the base Shrink clause 
      String shrinkClause = doSubs(RbsegmentSQLList.Shrink, 
				new String[] {rbSeg.getName()});

      // optional shrink-to clause 
      String shrinkToClause = "";

      if (rbSeg.getShrinkOption().equals("SPECIFIED")) {
          // yes, the user specified a shrink-to value 
          String units = "";

          if(rbSeg.getShrinkUnits().equals(rbSeg.getUnitsStringFromIndex(2)))
            units = "K";
          else if(rbSeg.getShrinkUnits().equals(rbSeg.getUnitsStringFromIndex(3)))
            units = "M";

          // Argument order must match ShrinkToSize: size first, then unit suffix.
          shrinkToClause = doSubs(RbsegmentSQLList.ShrinkToSize, new String[] {rbSeg.getShrinkSize(), units});
      }
      return new StringBuffer().append(shrinkClause).append(shrinkToClause).toString();
  }
}
