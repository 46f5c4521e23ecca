/*
 * Generates the SQL and PL/SQL text that creates, edits or drops a database dimension described by
 * a DimensionBean, returning each statement as one element of a Vector. getCreateSQLs and
 * getEditSQLs build CREATE DIMENSION or ALTER DIMENSION text from the bean's levels, hierarchies
 * and level attributes. When the bean says the OLAP server is installed, they also add one
 * anonymous block of cwm_* catalog calls for display names, descriptions, descriptor uses and
 * level attributes. Edits compare the bean's original attributes with its current ones and issue
 * drops before adds. Descriptor ids are read from dba_olap_descriptors into a static array when it
 * is still null, and two instance lists of changed and dropped level names carry state from the
 * drop phase of an edit to its later phases.
 */
package oracle.sysman.emo.adm.olap.dimension;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;
import oracle.sysman.emo.adm.olap.util;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Instances come only through getInstance, so every caller shares this generator. Its only
 * per-call state is the two level-name lists, which each synchronized generate method resets
 * before use.
 */
public class DimensionSQLGenerator extends DBObjectSQLGenerator {

 /**
  * Created lazily by getInstance; the constructor is private, so this is the only instance the
  * shown code makes.
  */
 private static DimensionSQLGenerator s_instance = null;

 /**
  * Dimension message bundle, loaded only on the error path of _initDescriptors to format
  * ERR_DIM_INIT for the current locale.
  */
 protected static ResourceBundle s_rbDim = null; 

 private static final  Category s_log = Category.getInstance("oracle.sysman.emo.adm.olap.dimension.DimensionSQLGenerator"); 
 
 /**
  * Names of levels whose level attributes must be set up again during the current edit.
  * _getDropLevelAttrClause fills it, and makeSQLAttribute, _getOlapCommonSQL and
  * _getOlapLevelAttrClause read it later in the same call.
  */
 private ArrayList alItemChanged = new ArrayList();
 /**
  * Names of levels whose original level attributes already have remove_level_attribute calls in
  * this edit. It stops a level from being removed twice and marks dropped levels so their
  * attributes are added back.
  */
 private ArrayList alItemDropped = new ArrayList();
 
    // cached class of the dimension message bundle
    static Class dimensionMsgClass;
 
 /**
  * Returns the shared generator and creates it on first use.
  */
 public static DimensionSQLGenerator getInstance() {
  if (s_instance == null)
   s_instance = new DimensionSQLGenerator();

  return s_instance;
 }

 /**
  * Private, so instances come only from getInstance.
  */
 private DimensionSQLGenerator() {}


 /*
  * This method constructs the SQL statements for creating a dimension from the information
  * specified in the bean.
  */
 public synchronized Vector getCreateSQLs(BaseAdminObject oldBean) {

  DimensionBean bean  = (DimensionBean) oldBean;
  DimensionAttributes attrs = (DimensionAttributes) bean.getCurrentAttributes();
  // The lists are fresh for each call. A create never runs _getDropLevelAttrClause, so they stay
  // empty here and no leftovers from an earlier edit reach the OLAP builders.
  alItemChanged = new ArrayList();
  alItemDropped = new ArrayList();
  Vector vSQLs = new Vector();
  
  //name clause
  String sql = "CREATE DIMENSION" + _getNameClause(bean) + " \n" ;
  //level clause
  sql += _getLevelClause(bean) + " \n";
  //hierarchy clause
  sql += _getHierarchyClause(bean) + " \n";  
  //attribute clause
  sql += _getAttributeClause(bean) + " \n";
  
  // The whole CREATE is one element. Each clause is followed by ' \n', so an empty clause adds
  // only a blank line. Example for dimension TIMES in schema SH: 'CREATE DIMENSION SH.TIMES \n
  // LEVEL ... \n HIERARCHY ... \n ATTRIBUTE ...'.
  vSQLs.addElement(sql);
  
  // With the OLAP server, the catalog calls form a second element placed after the CREATE
  // statement.
  if (attrs.m_olapServerInstalled){
     _getOlapCommonSQL(bean,vSQLs);
  }

  return vSQLs; 
 }


 /*
  * This method constructs the SQL statements for editing a dimension from the
  * differences between the original and the current attributes of the bean.
  */
 public synchronized Vector getEditSQLs(BaseAdminObject oldBean) {

  StringBuffer sSQL;
  String sLevel;
  String sHier;
  String sSubLevel;

  DimensionBean bean  = (DimensionBean) oldBean;
  DimensionAttributes attrs = (DimensionAttributes) bean.getCurrentAttributes();
  int i;                                                                                                                
  // The lists are reset for each call. _getDropLevelAttrClause fills them below, and the OLAP
  // block built last reads them, so that order of steps must be kept.
  alItemChanged = new ArrayList();
  alItemDropped = new ArrayList();
  sSQL = new StringBuffer();
  Vector vSQLs = new Vector();

  // The clause builders index m_descriptorIds directly, so the ids are loaded first if absent. A
  // failed load is only logged at debug level, and generation continues.
  if (attrs.m_olapServerInstalled) {
     if (attrs.m_descriptorIds == null) {
        try
        {
           _initDescriptors(bean);
        }
        catch(AdminObjectException ex)
        {
           if (s_log.isDebugEnabled())
           {
              s_log.debug("init descriptors fail");
           }

        }
     }
   }

  //drop level clause
  sLevel = _getDropLevelClause(bean);

  //drop hier clause
  sHier = _getDropHierClause(bean);

  //drop attribute clause
  sSubLevel = sLevel + sHier;

  // With OLAP, drops come from differences in the levels' attrColumns. Without it, drops come from
  // the bean's selected attribute entries in state 1 and from its explicit list of non-OLAP
  // attributes to drop.
  if (attrs.m_olapServerInstalled)
  {
     sSubLevel = sSubLevel + _getDropAttrClause(bean);
  }
  else
  {
     sSubLevel = sSubLevel + makeSQLDropAttribute(bean);
     sSubLevel = sSubLevel + getDropNonOLapLevelAttribute(bean);
  }
  //alter dimension drop ... statements
  if (!sSubLevel.equals(""))
  {
     // Example: a removed level MONTH gives 'ALTER DIMENSION SH.TIMES \nDROP LEVEL MONTH \n'.
     sSQL = new StringBuffer("ALTER DIMENSION"+_getNameClause(bean)+" \n"+sSubLevel) ;
     vSQLs.addElement(sSQL.toString());
     sSQL = null;
     sSQL  = new StringBuffer("");
  }

  //level clause + add hierarchy clause + add attribute clause
  sLevel = _getAddLevelClause(bean);

  //hier clause
  sSubLevel = _getAddHierClause(bean);

  sSubLevel = sLevel + sSubLevel ;

  if (attrs.m_olapServerInstalled)
  {   
     sSubLevel = sSubLevel + _getAddAttrClause(bean);
     // Runs before the OLAP common block so that block sees the updates this call makes to
     // alItemChanged and alItemDropped. Its remove_level_attribute calls become a committed block
     // of their own, ahead of the ALTER DIMENSION ADD statement.
     sLevel  =   _getDropLevelAttrClause(bean);

     if (!sLevel.equals(""))
     {       
       // Example: one removed mapping gives 'begin
       // \ncwm_olap_dim_attribute.remove_level_attribute('SH','TIMES','A','MONTH','MONTH_DESC');\ncommit;
       // \nend; \n'.
       sLevel = "begin \n" + sLevel + "commit; \nend; \n";
       vSQLs.addElement(sLevel.toString());

      // Applies only when the remove block dropped some level's attributes. Each such level's
      // dimension attribute is dropped with DROP ATTRIBUTE, and makeSQLAttribute then adds an
      // ATTRIBUTE ... DETERMINES clause back, built from the current mappings. sSQL is empty here,
      // from its initial value or from the reset after the drop statement.
      if ( (alItemDropped != null) && (alItemDropped.size() > 0) )
      {
        int nDroppedCount = alItemDropped.size();
        sSQL.append("ALTER DIMENSION"+_getNameClause(bean)+"\n");
        for (i = 0; i < nDroppedCount; i++)
        {
         // Level names go in as recorded in alItemDropped, without quoting.
         sSQL.append("DROP ATTRIBUTE " + alItemDropped.get(i) +"\n");          
        }
        vSQLs.addElement(sSQL.toString());
        vSQLs.addElement(makeSQLAttribute(bean));
      }
     }
  }

  //alter dimension ADD... statements
  if (util.isValidString(sSubLevel)){
     sSQL = new StringBuffer("ALTER DIMENSION"+_getNameClause(bean)+ " \n"+sSubLevel);
     vSQLs.addElement(sSQL.toString());
  }
  // Without OLAP, the selected attribute entries become ADD ATTRIBUTE clauses in a statement of
  // their own, after the level and hierarchy adds.
  if(!bean.getOlapServerInstalled())
  {
    sSQL = new StringBuffer( makeSQLAttribute(bean));
    if (util.isValidString(sSQL.toString())) {
       vSQLs.addElement(sSQL.toString());
    }   
  }

      // The catalog block is built last, after all DDL, and reads the level lists filled above.
      if (attrs.m_olapServerInstalled){
        _getOlapCommonSQL(bean,vSQLs);
      }

  return vSQLs;
 }

 /**
  * Returns exactly one statement, DROP DIMENSION with the qualified name; a drop generates no
  * catalog calls.
  */
 public Vector getDropSQLs(DBObject oldBean) {
  Vector vSQLs =  new Vector(1);
  String sSQL = getDropSQL(oldBean);
  vSQLs.addElement(sSQL );
  return vSQLs;
 }

 /////////////////////////////////////////////////////////////////////////////////////////
 //private methods
 ////////////////////////////////////////////////////////////////////////////////////////

 private String getDropSQL(DBObject oldBean) {
  StringBuffer sSQL = new StringBuffer("");

  DimensionBean bean  = (DimensionBean) oldBean;
  //drop dimension name + name clause
  sSQL.append("DROP DIMENSION");
  // _getNameClause begins with a space, so no separator is needed after the keyword.
  sSQL.append(_getNameClause(bean));
  return sSQL.toString();
 }
 /**
  * Builds at most one PL/SQL block for create and edit and appends it to vSQLs. set_name calls for
  * changed levels come first, then dimension, level, hierarchy, dimension attribute, level
  * attribute and descriptor calls, in that fixed order.
  */
 private void _getOlapCommonSQL(DimensionBean bean, Vector vSQLs){
         int nChangedCount = 0;
         int nAttrCount = 0;
         StringBuffer sOlapSQL = new StringBuffer();
         int i = 0;
         int j = 0;
         int k = 0;

         DimensionAttributes attrs = (DimensionAttributes) bean.getCurrentAttributes();

         String sOwner = attrs.m_schemaName;
         String sDimension = attrs.name;

         // getCreateSQLs does not load descriptors first, so this check covers the create path; in
         // an edit they were already requested in getEditSQLs.
         if(attrs.m_descriptorIds == null){
            try
         	{
        		_initDescriptors(bean);
         	}
         	catch(AdminObjectException ex)
         	{
         	   if (s_log.isDebugEnabled())
           	   {
              	   s_log.debug("init descriptors fail");
           	   }
         
         	}
         }

         //put level_attribute into dimension if a Level is changed.
         if ( (alItemChanged != null) && ((nChangedCount = alItemChanged.size()) > 0))
         {
            if ( (attrs.m_attributes != null) && ((nAttrCount = attrs.m_attributes.size()) > 0) )
            {
               for (i = 0; i < nChangedCount; i++)
               {
                  String sLvlName = null;
                  if (util.isValidString(sLvlName = (String)(alItemChanged.get(i))))
                  {
                     Vector vNewLevelAttrName = getNewLevelAttributeName(bean,sLvlName);
                     for (j = 0; j < nAttrCount; j++)
                     {
                        LevelAttributeName[] levelAttrNames = null;
                        if ((levelAttrNames = ((DimAttribute)(attrs.m_attributes.elementAt(j))).levelAttributeNames) != null)
                        {
                           for (k = 0; k < levelAttrNames.length; k++)
                           {
                              if (sLvlName.equals(levelAttrNames[k].levelName))
                              {   
                                 if((vNewLevelAttrName != null) && (vNewLevelAttrName.contains(levelAttrNames[k].levelAttributeName)))
                                 {
                                   sOlapSQL.append("cwm_olap_level_attribute.set_name("); 
                                   sOlapSQL.append("'"+sOwner+"'");
                                   sOlapSQL.append(",'"+sDimension+"'");
                                   sOlapSQL.append(",'"+sLvlName+"'");
                                   sOlapSQL.append(",'"+levelAttrNames[k].levelAttributeName+"'"); 
                                   sOlapSQL.append(",'"+levelAttrNames[k].levelAttributeName+"');\n");    
                                 }                               
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         sOlapSQL.append(_getOlapDimensionClause(bean));
         sOlapSQL.append(_getOlapLevelClause(bean));
         sOlapSQL.append(_getOlapHierarchyClause(bean));
         sOlapSQL.append(_getOlapDimAttrClause(bean));
         sOlapSQL.append(_getOlapLevelAttrClause(bean));
         sOlapSQL.append( _getOlapLevelAttrDescClause(bean));

         // Wrapping happens only when content exists, which keeps a block with no catalog calls
         // out of the statement list; the block ends with a commit.
         if (sOlapSQL.length() > 0) {
          sOlapSQL.insert(0,"begin\n");
          sOlapSQL.append("commit; \nend; \n");

           vSQLs.addElement(sOlapSQL.toString());
        }
        
}

 /**
  * Reads every row of dba_olap_descriptors on the bean's connection and fills the shared
  * descriptor-id array. Any SQLException becomes an AdminObjectException whose text is the
  * localized ERR_DIM_INIT message with the dimension name, followed by the driver message.
  */
 private void _initDescriptors(DimensionBean bean) throws AdminObjectException
 {
   Statement stmt = null;
   ResultSet rset = null;

   DimensionAttributes attrs = (DimensionAttributes) bean.getCurrentAttributes();

   EMConnection conn =  bean.getEMConnection();

   try
   {
      // A null connection is routed into the same catch, so it gets the same localized error.
      if (conn==null)
         throw new SQLException();       

      stmt = conn.createStatement();

      rset =  stmt.executeQuery(
                       "select descriptor_id,"
                     + " descriptor_value,"
                     + " descriptor_type"
                     + " from dba_olap_descriptors");

      _populateOlapDescriptors(attrs,rset);
   }
   catch (SQLException ex)
   {
      String msg = null;
      String[] tokens = { attrs.name };
    // The message class is resolved once and cached in dimensionMsgClass. loadClass turns a
    // missing class into NoClassDefFoundError, which escapes as an Error rather than an
    // AdminObjectException.
    dimensionMsgClass = (dimensionMsgClass != null) ? dimensionMsgClass : (dimensionMsgClass = loadClass("oracle.sysman.db.rsc.olap.DimensionMsg"));
      s_rbDim = ResourceBundle.getBundle(dimensionMsgClass.getName(), getLocale());
    msg = new MessageFormat( s_rbDim.getString("ERR_DIM_INIT")).format(tokens);

    throw new AdminObjectException(msg + ex.getMessage());
   }
   finally
   {
      // Runs on success and on failure, so the statement and result set are released even when the
      // bundle lookup in the catch throws.
      JDBCUtil.close(stmt, rset);
   }

 }
 /**
  * Maps each pair of descriptor_type and descriptor_value to a fixed slot of an array that is
  * static on DimensionAttributes and shared by every bean. Slot 1 is the Time dimension type, 2 to
  * 4 the description descriptors, 5 to 8 the Day, Month, Quarter and Year level types, 9 to 12 the
  * time attribute types, 13 and 14 the primary sort orders, and 15 and 16 the secondary ones. Slot
  * 0 is never set. Other methods index the array directly with the matching type and sort-order
  * values.
  */
 private void _populateOlapDescriptors(DimensionAttributes attrs, ResultSet rset) throws java.sql.SQLException
 {
   int descId = 0;
   String descValue = null;
   String descType = null;
   // A new array replaces any earlier one before rows are read. Slots with no matching row stay 0,
   // and a later row for the same slot overwrites an earlier one.
   DimensionAttributes.m_descriptorIds = new int[17];

  while(rset.next())
  {
    descId = rset.getInt(1);
    descValue = rset.getString(2);
    descType = rset.getString(3);

     // The tests call equals on the column values, so the stored text must match exactly,
     // including case.
     if (descType.equals("Dimension Type"))
     {
        if (descValue.equals("Time"))
           DimensionAttributes.m_descriptorIds[1] = descId;
     }
     else if (descType.equals("Dimension Primary Display Sort Order"))
     {
        if (descValue.equals("Hierarchical"))
           DimensionAttributes.m_descriptorIds[13] = descId;
        else if (descValue.equals("Level"))
           DimensionAttributes.m_descriptorIds[14] = descId;
     }

     else if (descType.equals("Dimension Secondary Display Sort Order"))
     {
        if (descValue.equals("Ascending"))
           DimensionAttributes.m_descriptorIds[15] = descId;
        else if (descValue.equals("Descending"))
           DimensionAttributes.m_descriptorIds[16] = descId;
     }

     else if (descType.equals("Dimensional Attribute Descriptor"))
     {
        if (descValue.equals("Description"))
           DimensionAttributes.m_descriptorIds[2] = descId;
        else if (descValue.equals("Long Description"))
           DimensionAttributes.m_descriptorIds[3] = descId;
        else if (descValue.equals("Short Description"))
           DimensionAttributes.m_descriptorIds[4] = descId;
     }

     else if (descType.equals("Time Dimension Level Type"))
     {
        if (descValue.equals("Day"))
           DimensionAttributes.m_descriptorIds[5] = descId;
        else if (descValue.equals("Month"))
           DimensionAttributes.m_descriptorIds[6] = descId;
        else if (descValue.equals("Quarter"))
           DimensionAttributes.m_descriptorIds[7] = descId;
        else if (descValue.equals("Year"))
           DimensionAttributes.m_descriptorIds[8] = descId;
     }
     else if (descType.equals("Time Dimension Attribute Type"))
     {
        if (descValue.equals("End Date"))
           DimensionAttributes.m_descriptorIds[9] = descId;
        else if (descValue.equals("Time Span"))
           DimensionAttributes.m_descriptorIds[10] = descId;
        else if (descValue.equals("Prior Period"))
           DimensionAttributes.m_descriptorIds[11] = descId;
        else if (descValue.equals("Year Ago Period"))
           DimensionAttributes.m_descriptorIds[12] = descId;
     }
  }
 }

 /*
  * Returns the name clause according to the name specified in the bean.
  */
 private String _getNameClause(DimensionBean bean) {
  // Example: schema SH and name TIMES give ' SH.TIMES'; a mixed-case name such as Times gives '
  // SH."Times"' through _addQuotesIfNeeded.
  StringBuffer sbClause = new StringBuffer();
  DimensionAttributes attrs = (DimensionAttributes) bean.getCurrentAttributes();
  sbClause.append(" ");
  sbClause.append(_addQuotesIfNeeded(attrs.m_schemaName));
  sbClause.append(".");
  sbClause.append(_addQuotesIfNeeded(attrs.name));

  return sbClause.toString();
 }

 /*
  * Returns a string of SQL clauses defining the levels for CREATE DIMENSION
  */
 private String _getLevelClause(DimensionBean bean) {
  String sLevel = "";
  String sSubLevel;
  DimensionAttributes attrs = (DimensionAttributes) bean.getCurrentAttributes();
  Vector vLvl = attrs.m_levels;

  DimLevel level = null;
  int i;
  
  // Clauses are joined with ' \n', with none after the last, because getCreateSQLs adds its own
  // separator after the whole clause. An empty level list yields an empty string.
  for (i = 0; i < vLvl.size(); i++) {
   //get a level
   level = (DimLevel) vLvl.elementAt(i);

   //get the string to define this level and append it
   sSubLevel = _getOneLevelClause(level, attrs.m_schemaName);
   sLevel += sSubLevel;
   if (i < vLvl.size() - 1)
    sLevel += " \n";
  }
  return sLevel;
 }
 /*
  * Returns a string of SQL clauses for DROP LEVEL only. Will be used by ALTER DIMENSION
  * level clause will concatenate, hier clause will concatenate,
  * attribute clause will concatenate again individually.
  */
 private String _getDropLevelClause(DimensionBean bean) {
  String sLevels = "";
  DimLevel origlvl = null;
  DimLevel lvl = null;

  DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();
  Vector vCurLvl = curAttrs.m_levels;

  DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
  Vector vOrigLvl = origAttrs.m_levels;

  int i;

  // Walks the original levels and matches them by name. A level missing from the current list, or
  // differing under DimHelper.diffLevel with true as third argument, is dropped. A renamed level
  // therefore shows as one drop here and one add in _getAddLevelClause.
  for (i = 0; i < vOrigLvl.size(); i++) {

   //get a level from the original list
   origlvl = (DimLevel) vOrigLvl.elementAt(i);

   lvl = DimHelper.findLevel(vCurLvl, origlvl.levelName);
   //if this level does not appear in the new list, or it's changed, drop it
   if (lvl == null || DimHelper.diffLevel(origlvl, lvl, true))
    sLevels += "DROP LEVEL " + _addQuotesIfNeeded(origlvl.levelName)+ " \n";
  }
  return sLevels;
 }

 /*
  * Returns a string of SQL clauses for ADD LEVEL only. Will be used by ALTER DIMENSION
  * level clause will concatenate, hier clause will concatenate,
  * attribute clause will concatenate again individually.
  */
 private String _getAddLevelClause(DimensionBean bean) {
  String sLevels = "";
  DimLevel curLvl = null;
  DimLevel lvl = null;

  DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();
  Vector vCurLvl = curAttrs.m_levels;

  DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
  Vector vOrigLvl = origAttrs.m_levels;

  int i;

  // Mirrors the drop walk: each current level that has no match by name in the original, or that
  // differs, gets an 'ADD LEVEL ... IS ...' clause ending in ' \n'.
  for (i = 0; i < vCurLvl.size(); i++) {

   //get a level from the current list
   curLvl = (DimLevel) vCurLvl.elementAt(i);

   //find the level with the same name in the original list
   lvl = DimHelper.findLevel(vOrigLvl, curLvl.levelName);

   //add the clause to alter the dimension
   if (lvl == null || DimHelper.diffLevel(curLvl, lvl, true))
    sLevels += "ADD" + _getOneLevelClause(curLvl, curAttrs.m_schemaName)+ " \n";
  }
  return sLevels;
 }

 /*
  * Returns a string of SQL clauses for creating one level.
  * Only the level name and the underlying columns are specified.
  */
 private String _getOneLevelClause(DimLevel level, String schema) {
  // Example: level MONTH over table SH.TIMES, column MONTH_ID, with schema SH gives ' LEVEL MONTH
  // IS TIMES.MONTH_ID'; two columns give ' LEVEL L IS (TIMES.A, TIMES.B)'. The schema prefix is
  // dropped only when it equals the dimension's schema.
  String sLevel = "";
  sLevel += " " + "LEVEL " + _addQuotesIfNeeded(level.levelName) + " " + "IS ";

  if (level.levelColumns.length > 1)
   sLevel += "(";

  for (int k = 0; k < level.levelColumns.length; k++) {
   DimColumn col = level.levelColumns[k];

   sLevel += _getTableName(col.tableName, schema) + "." + _addQuotesIfNeeded(col.columnName);
   if (k < level.levelColumns.length - 1)
    sLevel += ", ";
  }

  if (level.levelColumns.length > 1)
   sLevel += ")";

  return sLevel;
 }


  /**
   * Emits set_name calls, with old name equal to new, only when the level attribute is new (no
   * original found by column name) or its attributeName changed. Otherwise it returns an empty
   * string.
   */
  private String _getOneOlapLevelAttributeClause(LevelAttribute attr,
     LevelAttribute origAttr,String level,DimensionBean bean)

  {
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();
   String sAttr = "";
   
   String sOwner = curAttrs.m_schemaName;
   String sDimension = curAttrs.name;
   String sAttrName = attr.attrColumn.columnName;

   if((origAttr == null) || (!origAttr.attributeName.equals(attr.attributeName)))
   {
    
      // The names come from the dimension attributes' level mappings, not from the changed column
      // itself, so one changed column can produce a call for each name mapped to the level.
      Vector vLvlAttrName = getLevelAttributeClause(level,curAttrs);
      int nCount = 0;

      if((vLvlAttrName != null) && ((nCount = vLvlAttrName.size()) > 0) )
      {     
         StringBuffer sLevelAttrNames = new StringBuffer(""); 
         for(int i = 0; i < nCount; i++)
         {      
            sLevelAttrNames.append(
               "cwm_olap_level_attribute.set_name(");
            sLevelAttrNames.append("'"+sOwner+"', ");
            sLevelAttrNames.append("'"+sDimension+"', ");    
            sLevelAttrNames.append("'"+level+"', ");
            String sLevelAttrName = (String)vLvlAttrName.elementAt(i);
            sLevelAttrNames.append("'"+sLevelAttrName+"', ");
            sLevelAttrNames.append("'"+sLevelAttrName+"');\n");
         }      
         sAttr += sLevelAttrNames.toString();   
      }         
   }

   return sAttr;
  }

 /**
  * Generates the catalog calls for one current level against its original, which is null for a new
  * level: display name, description, level-type descriptor use and level attribute names.
  */
 private String _getOneOlapLevelClause (DimLevel level, DimLevel origLevel,
  DimensionBean bean) {
  DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
  DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();
  String sLevel = "";

  String sOwner = curAttrs.m_schemaName;
  String sDimension = curAttrs.name;
  String sLevelName = level.levelName;
  // The middle test keeps a new level with an empty display name from reaching the later tests,
  // which dereference origLevel. For an existing level, any difference, including a change to '',
  // emits set_display_name. Example: original Month, current Months emits set_display_name('SH',
  // 'TIMES', 'MONTH', 'Months').
  if ( (level.displayName != null) && ((origLevel != null) || (!level.displayName.equals("")))
  && ((origLevel == null && !level.displayName.equals("")) || (origLevel.displayName == null && !level.displayName.equals(""))
  || (origLevel.displayName != null && !level.displayName.equals(origLevel.displayName))) )
   sLevel += "cwm_olap_level.set_display_name('"+sOwner+"', "+"'"+sDimension+"', "+"'"+sLevelName+"', "
   + "'"+_escapeLiteral(level.displayName)+"'); \n";

  // Same rule as the display name, applied to the description.
  if ( (level.description != null) && ((origLevel != null) || (!level.description.equals(""))) && 
  ((origLevel == null && !level.description.equals("")) || (origLevel.description == null && !level.description.equals(""))
  || (origLevel.description != null && !level.description.equals(origLevel.description))) )
   sLevel += "cwm_olap_level.set_description('"+sOwner+"', "+"'"+sDimension+"', "+"'"+sLevelName+"', "
     + "'"+_escapeLiteral(level.description)+"'); \n";

  // default time dimension levels
  if (origLevel != null && level.type != origLevel.type)
  {
     // Only a type change on an existing level removes the old descriptor use, and only for the
     // Day, Month, Quarter or Year types, whose value is the slot index. Example: a change from
     // type 6 to 7 removes slot 6 here, and on a time dimension the next step adds slot 7.
     if (_isTimeDimDefaultLevel(origLevel.type))
     {
        sLevel += "cwm_classify.remove_entity_descriptor_use("
        + DimensionAttributes.m_descriptorIds[origLevel.type] + ", "
        + "cwm_utility.LEVEL_TYPE, "
      + "'"+origAttrs.m_schemaName + "', "
        + "'"+origAttrs.name + "', "
        + "'"+origLevel.levelName + "'); \n";
     }
  }

  // Adding also requires the dimension itself to be of type 1, so a non-time dimension never gets
  // level-type descriptor uses from this step.
  if ((origLevel == null || level.type != origLevel.type) &&
      (curAttrs.m_type == 1) &&
      _isTimeDimDefaultLevel(level.type)) {
      sLevel += "cwm_classify.add_entity_descriptor_use("
          + DimensionAttributes.m_descriptorIds[level.type] + ", "
          + "cwm_utility.LEVEL_TYPE, "
          + "'"+curAttrs.m_schemaName + "', "
          + "'"+curAttrs.name + "', "
          + "'"+level.levelName + "'); \n";
  }

  //level attributes
  if((origLevel == null && level.attrColumns != null) 
     || (DimHelper.diffOlapLevelAttributes(level.attrColumns, origLevel.attrColumns)))
  {
      // Each current attribute column is matched to the original by column name; entries whose
      // attrColumn is null are skipped.
      int nAttrCount = level.attrColumns.length;
      for(int k = 0; k < nAttrCount; k++)
      {
         LevelAttribute attr = level.attrColumns[k];
        if (attr.attrColumn != null)
        {
           LevelAttribute origAttr = DimHelper.findAttribute(origLevel, attr.attrColumn.columnName);
           sLevel += _getOneOlapLevelAttributeClause(attr,origAttr,sLevelName,bean);
        }
      }
  }
   return sLevel;
 }

 /**
  * Applies the display-name and description rules of _getOneOlapLevelClause to a hierarchy.
  * origHier is null for a new hierarchy, and the leading tests keep it from being dereferenced.
  */
 private String _getOneOlapHierarchyClause(DimHierarchy curHier,
  DimHierarchy origHier, DimensionBean bean) {

   DimensionAttributes attrs = (DimensionAttributes) bean.getCurrentAttributes();

  String sSubHier = "";
   String sOwner = attrs.m_schemaName;
   String sDimension = attrs.name;
   String sHierName = curHier.hierarchyName;
   if ( (curHier.displayName != null) && ((origHier != null) || (!curHier.displayName.equals(""))) && 
      ((origHier == null && !curHier.displayName.equals("")) || (origHier.displayName == null && !curHier.displayName.equals("")) 
       || (origHier.displayName != null && !curHier.displayName.equals(origHier.displayName))) )
   sSubHier += "cwm_olap_hierarchy.set_display_name('"+sOwner+"', "+"'"+sDimension+"', "+"'"+sHierName+"', "
   + "'"+_escapeLiteral(curHier.displayName)+"'); \n";

   if ( (curHier.description != null) && ((origHier != null) || (!curHier.description.equals(""))) && 
     ((origHier == null && !curHier.description.equals("")) || (origHier.description == null && !curHier.description.equals("")) 
     || (origHier.description != null && !curHier.description.equals(origHier.description))) )
   sSubHier += "cwm_olap_hierarchy.set_description('"+sOwner+"', "+"'"+sDimension+"', "+"'"+sHierName+"', "
   + "'"+_escapeLiteral(curHier.description)+"'); \n";

   return sSubHier;
 }
 /*
  * Returns a string of SQL clauses defining the hierarchies for CREATE DIMENSION
  */
 private String _getHierarchyClause(DimensionBean bean) {
  String sHier = "";
  String sSubHier = "";

  DimensionAttributes attrs = (DimensionAttributes) bean.getCurrentAttributes();
  Vector vHier = attrs.m_hierarchies;

  DimHierarchy curHier = null;

  int i;

  // Joins one HIERARCHY clause per current hierarchy with ' \n', with none after the last.
  for (i = 0; i < vHier.size(); i++) {
   //get a hierarchy
   curHier = (DimHierarchy) vHier.elementAt(i);

   //get the string to define this hierarchy and append it
   sSubHier = _getOneHierarchyClause(curHier, attrs.m_schemaName);
   sHier += sSubHier;
   if (i < vHier.size() - 1)
    sHier += " \n";
  }
  return sHier;
 }

 /*
  * drop dimension hierarchy clause
  */
 private String _getDropHierClause(DimensionBean bean) {
  String sHier = "";
  DimHierarchy origHier = null;
  DimHierarchy hier = null;
  DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();
  Vector vCurHier = curAttrs.m_hierarchies;

  DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
  Vector vOrigHier = origAttrs.m_hierarchies;
  int i;

  // Original hierarchies are looked up in the current list through DimHelper.findHierarchy with
  // the hierarchy id. Missing or differing ones are dropped under their original name.
  for (i = 0; i < vOrigHier.size(); i++) {

   //get a hierarchy from the original list
   origHier = (DimHierarchy) vOrigHier.elementAt(i);

   //find the hierarchy with the same id in the current list
   hier = DimHelper.findHierarchy(vCurHier, origHier.id);
   //if this hierarchy does not appear in the new list, or it's changed, drop it
   if (hier == null || DimHelper.diffHierarchy(origHier, hier))
    sHier += "DROP HIERARCHY " + _addQuotesIfNeeded(origHier.hierarchyName) + " \n";
  }

  return sHier;
 }
 /*
  * Add dimension hierarchy clause
  */
 private String _getAddHierClause(DimensionBean bean) {
  String sHier = "";
  DimHierarchy curHier = null;
  DimHierarchy hier = null;
  DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();
  Vector vCurHier = curAttrs.m_hierarchies;

  DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
  Vector vOrigHier = origAttrs.m_hierarchies;
  int i;

  // Current hierarchies are matched by name here, and missing or differing ones are added back
  // with their full rollup and join keys.
  for (i = 0; i < vCurHier.size(); i++) {

   //get a hierarchy from the current list
   curHier = (DimHierarchy) vCurHier.elementAt(i);

   //find the hierarchy with the same name in the original list
   hier = DimHelper.findHierarchy(vOrigHier, curHier.hierarchyName);

   //if this hierarchy does not appear in the original list, or it's changed, add it
   if (hier == null || DimHelper.diffHierarchy(curHier, hier))
    sHier += "ADD" + _getOneHierarchyClause(curHier, curAttrs.m_schemaName)+ " \n";
  }
  return sHier;
 }

 /*
  * drop dimension attribute clause
  */
 private String _getDropAttrClause(DimensionBean bean) {
  String sAttribute = "";

  DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();
  DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();

  DimLevel origLvl = null;
  DimLevel lvl = null;

  int i;

  // The first pass drops the ATTRIBUTE named after each original level that no longer exists by id
  // and had attribute columns. The second pass drops it for surviving levels whose attribute
  // columns differ. A level with no original columns is never dropped here.
  for (i = 0; i < origAttrs.m_levels.size(); i++) {
   origLvl = (DimLevel) origAttrs.m_levels.elementAt(i);
   lvl = DimHelper.findLevel(curAttrs.m_levels, origLvl.id);

   //if this level is deleted, or this level's attributes deleted
   if (lvl == null && origLvl.attrColumns.length > 0)
    sAttribute += "DROP ATTRIBUTE " + _addQuotesIfNeeded(origLvl.levelName) + " \n";
  }

  for (i = 0; i < curAttrs.m_levels.size(); i++) {
   lvl = (DimLevel) curAttrs.m_levels.elementAt(i);
   origLvl = DimHelper.findLevel(origAttrs.m_levels, lvl.id);
   //if this level's attributes changed
   if (origLvl != null) {
    if (origLvl.attrColumns.length > 0) {
     if (DimHelper.diffAttributes(lvl.attrColumns, origLvl.attrColumns))
      sAttribute += "DROP ATTRIBUTE " + _addQuotesIfNeeded(origLvl.levelName) + " \n";
    }
   }
  }

  return sAttribute;
 }

 /*
  * Add dimension attribute clause
  */
 private String _getAddAttrClause(DimensionBean bean) {
  String sAttr = "";
  DimLevel curLvl = null;
  DimLevel lvl = null;

  DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();
  DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();

  int i;

  // Adds an ATTRIBUTE clause for each current level, matched by id, that has attribute columns and
  // is new or has different columns. A changed level therefore appears once in the drop statement
  // and once in the add statement.
  for (i = 0; i < curAttrs.m_levels.size(); i++) {
   curLvl = (DimLevel) curAttrs.m_levels.elementAt(i);
   //find the level with the same id in the original list
   lvl = DimHelper.findLevel(origAttrs.m_levels, curLvl.id);
   if (curLvl.attrColumns.length > 0 && (lvl == null
    || DimHelper.diffAttributes(curLvl.attrColumns, lvl.attrColumns)))
    sAttr += "ADD" + _getOneAttributeClause(curLvl.levelName, curLvl.attrColumns, curAttrs.m_schemaName)+ " \n";
  }
  return sAttr;
 }

 /*
  * Returns a string of SQL clauses for creating one hierarchy.
  * Only the hierarchy name and the underlying levels are specified.
  */
 private String _getOneHierarchyClause(DimHierarchy hier, String schema) {
  // levelRollup is written from its last element to its first. Example: {YEAR, QUARTER, MONTH}
  // gives ' HIERARCHY CAL (MONTH CHILD OF QUARTER CHILD OF YEAR)', so element 0 is the top of the
  // rollup.
  String sHier = "";
  sHier += " " + "HIERARCHY " + _addQuotesIfNeeded(hier.hierarchyName)+ " " + "(";

  for (int k = hier.levelRollup.length - 1; k >= 0; k--) {
   sHier += _addQuotesIfNeeded(hier.levelRollup[k]);
   if (k > 0)
    sHier += " " + "CHILD OF" + " ";
  }

  // Join keys go inside the same parentheses after the rollup, each as ' JOIN KEY <child columns>
  // REFERENCES <parent level>'.
  for (int n = 0; n < hier.joinKeys.length; n++) {
   DimJoinKey key = hier.joinKeys[n];
   sHier += " " + "JOIN KEY" + " ";
   sHier += _getColumnClause(key.childKeyColumns, schema) + " ";
   sHier += "REFERENCES" + " ";
   sHier += _addQuotesIfNeeded(key.parentLevelName);
  }

  sHier += ")";
  return sHier;
 }

/**
 * Concatenates the dimension-wide catalog calls in a fixed order: type descriptor, plural name,
 * default display hierarchy, display name, description, then the primary and secondary sort-order
 * descriptors. Each piece is empty when nothing changed.
 */
private String _getOlapDimensionClause(DimensionBean bean) {
  String sOlapSQL = "";

  sOlapSQL +=_getDimTypeClause(bean);
  sOlapSQL +=_getPluralNameClause(bean);
  sOlapSQL +=_getDefaultDisplayHierarchyClause(bean);
  sOlapSQL +=_getDimDisplayNameClause(bean);
  sOlapSQL +=_getDimDescriptionClause(bean);
  sOlapSQL +=_getDimPrimaryOrderClause(bean);
  sOlapSQL +=_getDimSecondaryOrderClause(bean);
  
   return sOlapSQL;
 }
 private String _getDimTypeClause(DimensionBean bean)
 {
   String sSQL = "";
   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();

   // type 1 is a time dimension, -1 an unknown type
   if ((origAttrs.m_type == -1)
       && (curAttrs.m_type == 1)
       || (origAttrs.m_type != -1
           && origAttrs.m_type != curAttrs.m_type))
   {
      // Reached when an unknown type becomes time, or a known type changes. Example: original 1,
      // current 0 removes the slot-1 descriptor use. Original -1, current 0 emits nothing, because
      // neither side of the test holds.
      if (curAttrs.m_type == 1)
      {
         sSQL = "cwm_classify.add_entity_descriptor_use("
              + DimensionAttributes.m_descriptorIds[1] + ", "
              + "cwm_utility.DIMENSION_TYPE, "
              + "'"+curAttrs.m_schemaName + "', "
              + "'"+curAttrs.name + "'); \n";
      }
      else
      {
         sSQL = "cwm_classify.remove_entity_descriptor_use("
              + DimensionAttributes.m_descriptorIds[1] + ", "
              + "cwm_utility.DIMENSION_TYPE, "
              + "'"+curAttrs.m_schemaName + "', "
              + "'"+curAttrs.name + "'); \n";
      }
   }
   return sSQL;
 }

 private String _getDimPrimaryOrderClause(DimensionBean bean)
 {
   String sSQL = "";
   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();

   //on create, the hierarchical order (13) needs no descriptor
   if (bean.isCreating() &&
   curAttrs.m_primaryDisplaySortOrder == 13)
   {
      return sSQL;
   }

   // Only a change emits a call, and only for new value 13 or 14, each adding the use for its own
   // slot; any other new value emits nothing. Example: an edit from 13 to 14 emits
   // add_entity_descriptor_use with the slot-14 id.
   if (origAttrs.m_primaryDisplaySortOrder != curAttrs.m_primaryDisplaySortOrder)
   {
      if (curAttrs.m_primaryDisplaySortOrder == 13)
      {
         sSQL = "cwm_classify.add_entity_descriptor_use("
              + DimensionAttributes.m_descriptorIds[13] + ", "
              + "cwm_utility.DIMENSION_TYPE, "
              + "'"+curAttrs.m_schemaName + "', "
              + "'"+curAttrs.name + "'); \n";
      }
      else if (curAttrs.m_primaryDisplaySortOrder == 14)
      {
         sSQL = "cwm_classify.add_entity_descriptor_use("
              + DimensionAttributes.m_descriptorIds[14] + ", "
              + "cwm_utility.DIMENSION_TYPE, "
              + "'"+curAttrs.m_schemaName + "', "
              + "'"+curAttrs.name + "'); \n";
      }
   }

   return sSQL;
 }

 private String _getDimSecondaryOrderClause(DimensionBean bean)
 {
   String sSQL = "";
   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();

   // on create, the ascending order (15) needs no descriptor
   if (bean.isCreating() &&
   curAttrs.m_secondaryDisplaySortOrder == 15)
   {
      return sSQL;
   }

   // Same scheme as the primary order, with values 15 and 16. On create the value 15 is skipped,
   // and an edit that changes the value adds the use for the new slot.
   if (origAttrs.m_secondaryDisplaySortOrder != curAttrs.m_secondaryDisplaySortOrder)
   {
      if (curAttrs.m_secondaryDisplaySortOrder == 15)
      {
         sSQL = "cwm_classify.add_entity_descriptor_use("
              + DimensionAttributes.m_descriptorIds[15] + ", "
              + "cwm_utility.DIMENSION_TYPE, "
              + "'"+curAttrs.m_schemaName + "', "
              + "'"+curAttrs.name + "'); \n";
      }
      else if (curAttrs.m_secondaryDisplaySortOrder == 16)
      {
         sSQL = "cwm_classify.add_entity_descriptor_use("
              + DimensionAttributes.m_descriptorIds[16] + ", "
              + "cwm_utility.DIMENSION_TYPE, "
              + "'"+curAttrs.m_schemaName + "', "
              + "'"+curAttrs.name + "'); \n";

      }
   }

   return sSQL;
 }

 private String _getOlapLevelClause(DimensionBean bean)
 {
   String sSQL = "";
   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();

   DimLevel origLevel= null;

   DimLevel level = null;
   int i;


   // Current levels are matched to originals by name; for a new level, null is passed to
   // diffOlapLevel and _getOneOlapLevelClause as the original.
   for (i = 0; i < curAttrs.m_levels.size(); i++)
   {
      level = (DimLevel)curAttrs.m_levels.elementAt(i);
      origLevel = DimHelper.findLevel(origAttrs.m_levels, level.levelName);

      if(DimHelper.diffOlapLevel(level,origLevel,false))
      {
         sSQL += _getOneOlapLevelClause(level, origLevel,bean);
      }
   }

   // Levels removed by name lose their Day, Month, Quarter or Year descriptor use; other removed
   // levels need no call here.
   for (i = 0; i < origAttrs.m_levels.size(); i++)
   {
      origLevel = (DimLevel) origAttrs.m_levels.elementAt(i);
      level = DimHelper.findLevel(curAttrs.m_levels, origLevel.levelName);

      if (level == null && _isTimeDimDefaultLevel(origLevel.type))
         sSQL += "cwm_classify.remove_entity_descriptor_use("
              + DimensionAttributes.m_descriptorIds[origLevel.type] + ", "
              + "cwm_utility.LEVEL_TYPE, "
              + "'"+origAttrs.m_schemaName + "', "
              +  "'"+origAttrs.name + "', "
              +  "'"+origLevel.levelName + "'); \n";
   }

   return sSQL;
 }


 // year, quarter, month and day level types
 private boolean _isTimeDimDefaultLevel(int levelType)
 {
    // These are slots 5 to 8 of m_descriptorIds, so a true result means the type can index that
    // array directly.
    return (levelType == 8
            || levelType == 7
            || levelType == 6
            || levelType == 5);
 }

 // end date and time span attribute types
 private boolean _isTimeDimDefaultAttribute(int attrType)
 {
    // These are slots 9 and 10. The Prior Period and Year Ago Period slots, 11 and 12, are not
    // included, so the attribute builders emit no descriptor calls for those types.
    return (attrType == 9
            || attrType == 10);
 }

 private String _getOlapHierarchyClause(DimensionBean bean)
 {
   String sSQL = "";
   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();

   DimHierarchy curHier = null;
   DimHierarchy origHier = null;

   Vector vNewHier = curAttrs.m_hierarchies;

   // Only current hierarchies are visited, matched by name, so removed hierarchies produce no
   // catalog calls here.
   for (int i = 0; i < vNewHier.size(); i++)
   {
      curHier = (DimHierarchy)vNewHier.elementAt(i);
      origHier = DimHelper.findHierarchy (origAttrs.m_hierarchies, curHier.hierarchyName);

      if(DimHelper.diffOlapHierarchy(curHier,origHier))
      {
         sSQL += _getOneOlapHierarchyClause (curHier,origHier, bean);
      }

   }
  return sSQL;
 }

 private String _getDimDisplayNameClause(DimensionBean bean)

 {
   String sSQL = "";
   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();
   String sOwner = curAttrs.m_schemaName;
   String sDimension = curAttrs.name;
   // Example: original null and current '' emit nothing; original Time and current '' emit
   // set_display_name with ''. A null current value never emits.
   if ( (curAttrs.m_displayName != null) &&
   ((origAttrs.m_displayName != null && !curAttrs.m_displayName.equals(origAttrs.m_displayName))
    || (origAttrs.m_displayName == null && !curAttrs.m_displayName.equals("")) ))
    sSQL += "cwm_olap_dimension.set_display_name('"+sOwner+"', "+"'"+sDimension+"', "+"'"+_escapeLiteral(curAttrs.m_displayName)+"'); \n";
   return sSQL;
 }

 private String _getDimDescriptionClause(DimensionBean bean)

 {
   String sSQL = "";
   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();
   String   sOwner = curAttrs.m_schemaName;
    String sDimension = curAttrs.name;
   // Same trigger rules as the display name, applied to the description.
   if ( (curAttrs.m_description != null) &&
   ((origAttrs.m_description != null && !curAttrs.m_description.equals(origAttrs.m_description))
    || (origAttrs.m_description == null && !curAttrs.m_description.equals(""))))
    sSQL += "cwm_olap_dimension.set_description('"+sOwner+"', "+"'"+sDimension+"', "+"'"+_escapeLiteral(curAttrs.m_description)+"'); \n";
   return sSQL;
 }

  private String _getPluralNameClause(DimensionBean bean)

 {
   String sSQL = "";
   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();
   String   sOwner = curAttrs.m_schemaName;
    String sDimension = curAttrs.name;
   // Same trigger rules as the display name, applied to the plural name.
   if ( (curAttrs.m_pluralName != null) &&
   ((origAttrs.m_pluralName != null && !curAttrs.m_pluralName.equals(origAttrs.m_pluralName))
    || (origAttrs.m_pluralName == null && !curAttrs.m_pluralName.equals(""))))
    sSQL += "cwm_olap_dimension.set_plural_name('"+sOwner+"', "+"'"+sDimension+"', "+"'"+_escapeLiteral(curAttrs.m_pluralName)+"'); \n";
   return sSQL;
 }

 private String _getDefaultDisplayHierarchyClause(DimensionBean bean) {
   String sSQL = "";
   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();
   String    sOwner = curAttrs.m_schemaName;
   String    sDimension = curAttrs.name;
   if ((curAttrs.m_defaultDisplayHierarchy != null) &&
      ((origAttrs.m_defaultDisplayHierarchy != null && !curAttrs.m_defaultDisplayHierarchy.equals(origAttrs.m_defaultDisplayHierarchy))
   || (origAttrs.m_defaultDisplayHierarchy == null && !curAttrs.m_defaultDisplayHierarchy.equals(""))))
   {
      String sPart = "cwm_olap_dimension.set_default_display_hierarchy('"+sOwner+"', "+"'"+sDimension+"', ";
      String sName;

      // An empty current value clears the default by passing the SQL keyword NULL unquoted.
      // Example: original CAL, current '' gives set_default_display_hierarchy('SH', 'TIMES',
      // NULL); \n.
      if (curAttrs.m_defaultDisplayHierarchy.equals(""))
           sName = sPart + "NULL";
      else
           sName = sPart + "'"+_escapeLiteral(curAttrs.m_defaultDisplayHierarchy)+"'";

      sSQL += sName + "); \n";
   }

   return sSQL;
 }

 private String _getOlapDimAttrClause(DimensionBean bean)
 {
   //add, then drop
   String sSQL = "";
   sSQL += _getAddOlapDimAttrClause(bean);
   sSQL += _getDropOlapDimAttrClause(bean);
   return sSQL;
 }
 /**
  * First removes descriptor uses for original attributes that disappeared by name or changed type,
  * then adds them for current attributes that are new or changed type. Only types 3, 4, 9 and 10
  * take part, with one call per level mapping of the attribute.
  */
 private String _getOlapLevelAttrDescClause(DimensionBean bean)
 {
   //descriptor uses of type cwm_utility.LEVEL_ATTRIBUTE_TYPE
   String sSQL = "";
   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();

   DimAttribute origAttr = null;
   DimAttribute attr = null;

   //find the corresponding object in the new list
   for (int i = 0; i < origAttrs.m_attributes.size(); i++)
   {
      origAttr = (DimAttribute)origAttrs.m_attributes.elementAt(i);
      attr = DimHelper.findDimAttribute(curAttrs.m_attributes, origAttr.attributeName);

      if (attr == null || origAttr.type != attr.type)
      {
         if (origAttr.type == 3
             || origAttr.type == 4
             || _isTimeDimDefaultAttribute(origAttr.type))
         {
            // Example: a deleted attribute of type 9 mapped onto levels MONTH and YEAR yields two
            // remove calls, one for each pair of level and level attribute, both using the slot-9
            // id.
            int nCount = origAttr.levelAttributeNames.length;
            for (int j = 0; j < nCount; j++)
            {
               sSQL = sSQL + "cwm_classify.remove_entity_descriptor_use("
                   + DimensionAttributes.m_descriptorIds[origAttr.type] + ", "
                   + "cwm_utility.LEVEL_ATTRIBUTE_TYPE, "
                   + "'"+curAttrs.m_schemaName + "', "
                   + "'"+curAttrs.name + "', "
                   + "'"+origAttr.levelAttributeNames[j].levelName + "', "
                   + "'"+origAttr.levelAttributeNames[j].levelAttributeName + "'); \n";
            }
         }
     }
   }

   for (int i = 0; i < curAttrs.m_attributes.size(); i++)
   {
      attr = (DimAttribute)curAttrs.m_attributes.elementAt(i);
      origAttr = DimHelper.findDimAttribute(origAttrs.m_attributes, attr.attributeName);

      if (origAttr == null || origAttr.type != attr.type)
      {
          if (attr.type == 3
              || attr.type == 4
              || _isTimeDimDefaultAttribute(attr.type))
          {
             int nCount = attr.levelAttributeNames.length;
             for (int k = 0; k < nCount; k++)
             {
                sSQL = sSQL + "cwm_classify.add_entity_descriptor_use("
                    + DimensionAttributes.m_descriptorIds[attr.type] + ", "
                    + "cwm_utility.LEVEL_ATTRIBUTE_TYPE, "
                    + "'"+curAttrs.m_schemaName + "', "
                    + "'"+curAttrs.name + "', "
                    + "'"+attr.levelAttributeNames[k].levelName + "', "
                    + "'"+attr.levelAttributeNames[k].levelAttributeName + "'); \n";
             }
          }
       }
   }
   return sSQL;
 }

 /**
  * New attributes, those with no original of the same name, are created with an escaped display
  * name and description. Existing ones that differ go through _getOneDimAttributeClause.
  */
 private String _getAddOlapDimAttrClause(DimensionBean bean)
 {
   String sSQL = "";
   String sOwner = null;
   String sDimension = null;
   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();

   sOwner = curAttrs.m_schemaName;
   sDimension = curAttrs.name;

   DimAttribute attr = null;
   Vector vNewAttr = curAttrs.m_attributes;
   for (int i = 0; i < vNewAttr.size(); i++)
   {
      attr = (DimAttribute)vNewAttr.elementAt(i);
      DimAttribute origattr  = DimHelper.findDimAttribute(origAttrs.m_attributes, attr.attributeName);
      if( origattr == null)
      {
        sSQL = sSQL + "cwm_olap_dim_attribute.create_dimension_attribute('"+sOwner+"', "+"'"
        + sDimension+"', " + "'"+attr.attributeName+"', " +
        "'"+_escapeLiteral(attr.displayName) + "', " + "'"+_escapeLiteral(attr.description) + "'); \n";
        // Time attribute types 9 and 10 get a descriptor use only on a time dimension; types 3 and
        // 4 get one on any dimension.
        if ((curAttrs.m_type == 1 && _isTimeDimDefaultAttribute(attr.type))
           || attr.type == 3
           || attr.type == 4)
        {
          sSQL = sSQL + "cwm_classify.add_entity_descriptor_use("
              + DimensionAttributes.m_descriptorIds[attr.type] + ", "
              + "cwm_utility.DIMENSION_ATTRIBUTE_TYPE, "
              + "'"+curAttrs.m_schemaName + "', "
              + "'"+curAttrs.name + "', "
              + "'"+attr.attributeName + "'); \n";
        }
      }
      else
      {
         if(DimHelper.diffDimAttribute(attr,origattr))
            sSQL += _getOneDimAttributeClause(attr,origattr,bean);
      }
   }

   return sSQL;
 }
 /**
  * Emits the catalog calls for an attribute present in both versions. The display name is set when
  * the current value is non-null and the original is null or different. The description also needs
  * a non-blank value when the original is null.
  */
 private String _getOneDimAttributeClause(DimAttribute attr,
   DimAttribute origattr,DimensionBean bean)
 {
  StringBuffer sSql = new StringBuffer("");
  DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
  DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();

  String    sOwner = curAttrs.m_schemaName;
  String    sDimension = curAttrs.name;

  if ((attr.displayName != null) &&
     ((origattr.displayName == null) || !attr.displayName.equals(origattr.displayName)))
     sSql.append("cwm_olap_dim_attribute.set_display_name('"+sOwner+"', "+"'"+sDimension+"', "+"'"+attr.attributeName+"', "
     + "'"+_escapeLiteral(attr.displayName)+"'); \n");

  if ((attr.description != null) &&
     ((origattr.description == null && util.isValidString(attr.description)) 
     || origattr.description != null && !attr.description.equals(origattr.description)))
     sSql.append("cwm_olap_dim_attribute.set_description('"+sOwner+"', "+"'"+sDimension+"', "+"'"+attr.attributeName+"', "
     + "'"+_escapeLiteral(attr.description)+"'); \n");

   // On a type change, the old tracked type's use is removed before the new one is added. Unlike
   // in _getAddOlapDimAttrClause, types 9 and 10 are not limited to time dimensions here.
   if (attr.type != origattr.type)
   {
      if (origattr.type == 3
          || origattr.type == 4
          || _isTimeDimDefaultAttribute(origattr.type))
      {
         sSql.append("cwm_classify.remove_entity_descriptor_use("
                   + DimensionAttributes.m_descriptorIds[origattr.type] + ", "
                   + "cwm_utility.DIMENSION_ATTRIBUTE_TYPE, "
                   + "'"+curAttrs.m_schemaName + "', "
                   + "'"+curAttrs.name + "', "
                   + "'"+origattr.attributeName + "'); \n");
      }

      if (attr.type == 3
          || attr.type == 4
          || _isTimeDimDefaultAttribute(attr.type))
      {
         sSql.append("cwm_classify.add_entity_descriptor_use("
                   + DimensionAttributes.m_descriptorIds[attr.type] + ", "
                   + "cwm_utility.DIMENSION_ATTRIBUTE_TYPE, "
                   + "'"+curAttrs.m_schemaName + "', "
                   + "'"+curAttrs.name + "', "
                   + "'"+attr.attributeName + "'); \n");
      }
   }

   return sSql.toString();
 }
 /**
  * Works per current level, matched by id. A level with attribute columns that is new, has
  * different columns, or is in alItemChanged has all its level attributes added back. Any other
  * level gets set_name calls if its attributes were removed earlier, plus add calls for mappings
  * that are new or whose level is in alItemDropped.
  */
 private String _getOlapLevelAttrClause(DimensionBean bean)
 {
   String sSQL = "";
   String sOwner = null;
   String sDimension = null;
   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();
   sOwner = curAttrs.m_schemaName;
   sDimension = curAttrs.name;

   DimLevel curLevel = null;
   DimLevel origLevel = null;

   for (int i = 0; i < curAttrs.m_levels.size(); i++)
   {
      curLevel = (DimLevel)curAttrs.m_levels.elementAt(i);
      origLevel = DimHelper.findLevel(origAttrs.m_levels, curLevel.id);

      if(curLevel.attrColumns.length > 0 &&
        (origLevel == null ||
	 DimHelper.diffAttributes(curLevel.attrColumns,origLevel.attrColumns) ||
	 ((alItemChanged != null) && (alItemChanged.contains(curLevel.levelName))) ) )
      {
	 sSQL += _getReAddLevelAttributeClause(bean,curLevel.levelName);
      }
      else 
      {
	 sSQL += getLevelAttributeSetName(bean,curLevel.levelName);
         sSQL += _getAddLevelAttrClause(bean,curLevel.levelName);
      }
   }
   return sSQL;
 }

 /**
  * Emits add_level_attribute for every pair of dimension attribute and level attribute name that
  * the current attributes map to this level, without checking the original. Example: attribute A
  * mapping MONTH to MONTH_DESC gives add_level_attribute('SH', 'TIMES', 'A', 'MONTH',
  * 'MONTH_DESC').
  */
 private String _getReAddLevelAttributeClause(DimensionBean bean,String level)
  {
   String sSql = "";
   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();

   String sOwner = curAttrs.m_schemaName;
   String sDimension = curAttrs.name;
   DimAttribute attr;
   int nCount = curAttrs.m_attributes.size();
   for (int i = 0; i < nCount; i++)
   {
      attr = (DimAttribute)curAttrs.m_attributes.elementAt(i);
      for (int j = 0; j < attr.levelAttributeNames.length; j++)
      {
         LevelAttributeName levAttrName = attr.levelAttributeNames[j];

         if(levAttrName.levelName.equals(level))
         {
            sSql += "cwm_olap_dim_attribute.add_level_attribute('"+sOwner+"', "+"'"+sDimension+"', ";
            sSql += "'"+attr.attributeName+"', "+"'"+levAttrName.levelName+"', ";
            sSql += "'"+levAttrName.levelAttributeName+"'); \n";
         }
      }
   }
   return sSql;
 }

 private String _getAddLevelAttrClause(DimensionBean bean,String level)
  {
   String sSql = "";
   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();

   String sOwner = curAttrs.m_schemaName;
   String sDimension = curAttrs.name;
   DimAttribute attr;
   int nCount = curAttrs.m_attributes.size();
   for (int i = 0; i < nCount; i++)
   {
      attr = (DimAttribute)curAttrs.m_attributes.elementAt(i);
      DimAttribute origAttr = DimHelper.findDimAttribute(origAttrs.m_attributes, attr.attributeName);

      for (int j = 0; j < attr.levelAttributeNames.length; j++)
      {
         LevelAttributeName levAttrName = attr.levelAttributeNames[j];
         LevelAttributeName origLevAttrName = null;

         if(levAttrName.levelName.equals(level))
         {
            if (origAttr != null)
               origLevAttrName = DimHelper.findLevelAttributeName(origAttr.levelAttributeNames, levAttrName);

            // A mapping is added when the original attribute lacked it, when the attribute itself
            // is new, or when the level's original mappings were removed earlier in this edit and
            // must be restored.
            if ((origLevAttrName == null) || (alItemDropped.contains(level)))
            {
		 sSql += "cwm_olap_dim_attribute.add_level_attribute('"+sOwner+"', "+"'"+sDimension+"', ";
		 sSql += "'"+attr.attributeName+"', "+"'"+levAttrName.levelName+"', ";
		 sSql += "'"+levAttrName.levelAttributeName+"'); \n";
	    }
         }
      }
   }
   return sSql;
 }

 /**
  * Builds the remove_level_attribute calls for an edit. It records in alItemChanged the levels
  * whose attributes must be re-added, and in alItemDropped the levels whose original attributes
  * were removed. The first branch reads alItemChanged as earlier attributes left it, so the
  * outcome depends on the order of m_attributes.
  */
 private String _getDropLevelAttrClause(DimensionBean bean)
 {
   int i = 0;
   StringBuffer sSql = new StringBuffer("");

   DimensionAttributes newAttrs = (DimensionAttributes) bean.getCurrentAttributes();
   Vector vNewAttr = newAttrs.m_attributes;

   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();
   Vector vOrigAttr = origAttrs.m_attributes;

   DimLevel origLevel = null;
   DimLevel newLevel = null;

   // removals of changed level attributes are collected here, but are not part of the returned SQL
   String sRemoveSql = "";

   String sOwner = "";
   String sDimension = "";

   sOwner = newAttrs.m_schemaName;
   sDimension = newAttrs.name;

   // With either attribute list absent, there is nothing to compare, and both level lists are left
   // untouched.
   if ((vOrigAttr == null) || (vNewAttr == null))
   {
      return "";
   }
   for (i = 0; i < vNewAttr.size(); i++)
   {
      int j ,k ;
      DimAttribute newAttr = (DimAttribute)vNewAttr.elementAt(i);
      DimAttribute origAttr = DimHelper.findDimAttribute(origAttrs.m_attributes, newAttr.attributeName);

      // Case one: the attribute exists in both versions with the same level mappings. Levels
      // already marked changed by earlier attributes lose all their original level attributes,
      // once per level.
      if (origAttr != null && !DimHelper.diffLevelAttributeNames (newAttr.levelAttributeNames, origAttr.levelAttributeNames))
      {

        int nChangedCount = 0;

        if ( (alItemChanged != null) && ((nChangedCount = alItemChanged.size()) > 0))
        {
           for (j = 0; j < nChangedCount; j++)
           {
              String sLvlName = (String)(alItemChanged.get(j));
              if (!alItemDropped.contains(sLvlName))
              {

                 // A level is marked dropped only when at least one remove call was actually
                 // appended.
                 if (makeRemoveLevelAttribute(sOwner,sDimension,sLvlName,vOrigAttr,sSql))
                 {
                    alItemDropped.add(sLvlName);
                 }
              }
           }
        }
      }
      else if ((origAttr != null) && (origAttr.levelAttributeNames != null) && (origAttr.levelAttributeNames.length >= 1))
      {

        // Case two: the attribute existed with mappings, but they differ. First, levels that have
        // new level attribute names and that the original attribute did not map at all are marked
        // changed.
        if ((origAttr != null) && (origAttr.levelAttributeNames != null) && (origAttr.levelAttributeNames.length > 0))
        {
           for (k = 0; k < newAttr.levelAttributeNames.length; k++)
           {
              String sLvlName = null;
              Vector vNewLevelAttrName = getNewLevelAttributeName(bean,(sLvlName=newAttr.levelAttributeNames[k].levelName));
              if (!alItemChanged.contains(sLvlName))
              {

                 if (vNewLevelAttrName != null && vNewLevelAttrName.size() > 0)
                 {
                    boolean bOrigExist = false;
                    for (j = 0; j < origAttr.levelAttributeNames.length; j++)
                    {
                       if (sLvlName.equals(origAttr.levelAttributeNames[j].levelName))
                       {
                           bOrigExist = true;
                           break;
                        }
                    }
                    if (!bOrigExist)
                    {
                        alItemChanged.add(sLvlName);
                    }
                }
              }
           }

           // Then each original mapping missing from the new list removes all original level
           // attributes of its level, unless that level was already dropped.
           for (j = 0; j < origAttr.levelAttributeNames.length; j++)
           {
               LevelAttributeName origLevAttrName = origAttr.levelAttributeNames[j];
               LevelAttributeName levAttrName = DimHelper.findLevelAttributeName(newAttr.levelAttributeNames,origLevAttrName);

               if (levAttrName == null && origLevAttrName != null)
               {
                   String sLvlName = null;
                   if(util.isValidString(sLvlName=origLevAttrName.levelName) && !alItemDropped.contains(sLvlName))
                   {
                      if (makeRemoveLevelAttribute(sOwner,sDimension,sLvlName,vOrigAttr,sSql))
                         alItemDropped.add(sLvlName);
                  }
              }
            }
        }
      }
      else
      {
        // Case three: a new attribute, or one whose original had no mappings. Every level it maps
        // is marked changed. A level that has new level attribute names also has its original
        // level attributes removed and is marked dropped.
        for (k = 0; k < newAttr.levelAttributeNames.length; k++)
        {
           String sLvlName = newAttr.levelAttributeNames[k].levelName;
           if (!alItemChanged.contains(sLvlName))
           {
              alItemChanged.add(sLvlName);
           }
           Vector vNewLevelAttrName = getNewLevelAttributeName(bean,sLvlName);
           if (vNewLevelAttrName != null && vNewLevelAttrName.size() > 0
               && !alItemDropped.contains(sLvlName))
           {
              dropOriginalLevelAttribute(origAttrs,sLvlName,sOwner,sDimension,sSql);
              alItemDropped.add(sLvlName);
           }
        }
      }
   }
   
   //remove level attributes
   for( i=0;i<newAttrs.m_levels.size();i++) {
    newLevel = (DimLevel) newAttrs.m_levels.elementAt(i);
    origLevel = DimHelper.findLevel(origAttrs.m_levels, newLevel.id);
    if(origLevel== null || origLevel.attrColumns.length <=0) continue;
    if(DimHelper.diffAttributes(newLevel.attrColumns, origLevel.attrColumns)) {
     //remove this newLevel attribute
        for(int k=0;k<origLevel.attrColumns.length;k++){
         String attributeName = origLevel.attrColumns[k].attributeName;
      for(int j=0;j<origAttrs.m_attributes.size();j++){
       DimAttribute origAttr = (DimAttribute) origAttrs.m_attributes.elementAt(j);
       DimAttribute newAttr = DimHelper.findDimAttribute(vNewAttr, origAttr.attributeName);
       if(newAttr != null && origAttr != null) {
        LevelAttributeName levAttrName = DimensionAttributes.createLevelAttributeName();
        levAttrName.levelName = origLevel.levelName;
        levAttrName.levelAttributeName = attributeName;
        if(DimHelper.findLevelAttributeName(origAttr.levelAttributeNames, levAttrName) != null &&
         DimHelper.findLevelAttributeName(newAttr.levelAttributeNames, levAttrName) != null)
         sRemoveSql += "cwm_olap_dim_attribute.remove_level_attribute('"+sOwner+"', "+"'"+sDimension+"', " +
         "'"+origAttr.attributeName+"', "+"'"+levAttrName.levelName+"', " +
         "'"+levAttrName.levelAttributeName+"'); \n";
       }
      }
     }
    }
   }

   return sSql.toString();
 }

 /**
  * For each original attribute absent by name from the current list, its descriptor use is removed
  * before the attribute is dropped. Types 9 and 10 count only when the original dimension was a
  * time dimension.
  */
 private String _getDropOlapDimAttrClause(DimensionBean bean)
 {
   String sSQL = "";
   String sOwner = null;
   String sDimension = null;
   DimensionAttributes curAttrs = (DimensionAttributes) bean.getCurrentAttributes();
   DimensionAttributes origAttrs = (DimensionAttributes) bean.getOriginalAttributes();

   sOwner = curAttrs.m_schemaName;
   sDimension = curAttrs.name;
   DimAttribute attr = null;
    Vector vOriginalAttr = origAttrs.m_attributes;
   for (int i = 0; i < vOriginalAttr.size(); i++)
   {
      attr = (DimAttribute)vOriginalAttr.elementAt(i);
      DimAttribute newAttr = DimHelper.findDimAttribute(curAttrs.m_attributes, attr.attributeName);
      if(newAttr == null){
        if ((origAttrs.m_type == 1 && _isTimeDimDefaultAttribute(attr.type))
           || attr.type == 3
           || attr.type == 4)
        {
        sSQL = sSQL + "cwm_classify.remove_entity_descriptor_use("
          + DimensionAttributes.m_descriptorIds[attr.type] + ", "
          + "cwm_utility.DIMENSION_ATTRIBUTE_TYPE, "
          + "'"+sOwner + "', "
          + "'"+sDimension + "', "
          + "'"+attr.attributeName + "'); \n";
        }
      sSQL = sSQL + "cwm_olap_dim_attribute.drop_dimension_attribute('"+sOwner+"', "+"'"+sDimension+"', "
      + "'"+attr.attributeName+"'); \n";
      }
   }

   return sSQL;
 }

 //////////////////////////////////////////////////////////////////////////////////////////////////
 //helpers
 /////////////////////////////////////////////////////////////////////////////////////////////////

 private String _getAttributeClause(DimensionBean bean) {
  String sAttr = "";
  DimensionAttributes attrs = (DimensionAttributes) bean.getCurrentAttributes();
  Vector vLvl = attrs.m_levels;

  DimLevel level = null;
  DimColumn col = null;

  int i;
  String tableName = "";
  StringBuffer sbClause = null;
  Vector vLevelAttr = null;

  // For CREATE, without the OLAP server, a level with columns takes its clause from the bean's
  // selected attribute entries, qualified by the level's first table. Otherwise, a level whose
  // first attribute column is set gets ' ATTRIBUTE <level> DETERMINES', listing the level
  // attribute names mapped to it, qualified by that column's table.
  for (i = 0; i < vLvl.size(); i++) {
   //get a level
   level = (DimLevel) vLvl.elementAt(i);

   if (!bean.getOlapServerInstalled() && level != null
      && level.levelColumns != null && level.levelColumns.length > 0)
     sAttr += getNonOLapLevelAttributeName(bean,level.levelName,_getTableName(level.levelColumns[0].tableName, attrs.m_schemaName));
   else if (level.attrColumns.length != 0)
   {
    //level attribute
    if( (col=level.attrColumns[0].attrColumn) != null)
    {
     tableName = _getTableName(col.tableName, attrs.m_schemaName);
     String sListConnector = "";
     sbClause = new StringBuffer();

     //check level attribute
     vLevelAttr = getLevelAttributeClause(level.levelName,attrs);

     int nCount = 0;
     if((vLevelAttr != null) && ((nCount = vLevelAttr.size()) > 0) )
     {
        // Example: level MONTH with mapped names MONTH_DESC and MONTH_END on table TIMES gives '
        // ATTRIBUTE MONTH DETERMINES  (TIMES.MONTH_DESC, TIMES.MONTH_END)'; a single name gets no
        // parentheses.
        sbClause.append(" " +"ATTRIBUTE " + _addQuotesIfNeeded(level.levelName) + " DETERMINES ");   
        if(nCount > 1)  sbClause.append(" (");

        for (int k = 0; k < nCount; k++) {   
           //level attribute name only
           sbClause.append(sListConnector + tableName );    
           sbClause.append("." + _addQuotesIfNeeded((String)vLevelAttr.elementAt(k)) );
           sListConnector = ", ";     
        }
        if(nCount > 1) sbClause.append(")");
     }
     sAttr += sbClause.toString();
    }

    // The non-OLAP branch output already ends with ' \n', so this separator is added only in the
    // other branch, and not after the last level.
    if (i < vLvl.size() - 1)
     sAttr += " \n";
   }
  }
  return sAttr;
 }

 /**
  * Example: level MONTH with one attribute column TIMES.MONTH_DESC gives ' ATTRIBUTE MONTH
  * DETERMINES TIMES.MONTH_DESC'.
  */
 private String _getOneAttributeClause(String levelName, LevelAttribute[] attrs, String schema){
  String sAttr = "";
  sAttr += " " + "ATTRIBUTE " + _addQuotesIfNeeded(levelName) + " " + "DETERMINES ";

  sAttr += _getAttributeClause(attrs,schema);
  return sAttr;
 }

 /**
  * Parentheses are used only for more than one entry. An entry with no column adds nothing itself,
  * but the comma after it is still written.
  */
 private String _getAttributeClause(LevelAttribute[] attr, String schema) {
  String sAttr = "";

  if (attr.length > 1)
   sAttr += "(";

  for (int k = 0; k < attr.length; k++) {
   DimColumn col = attr[k].attrColumn;

   if (col != null)
    sAttr += _getTableName(col.tableName, schema) + "." + _addQuotesIfNeeded(col.columnName);

   if (k < attr.length - 1)
    sAttr += ", ";
  }

  if (attr.length > 1)
   sAttr += ")";

  return sAttr;
 }

 /**
  * Formats join-key child columns the same way as attribute lists, qualifying each with its table
  * and skipping null entries.
  */
 private String _getColumnClause(DimColumn[] col, String schema) {
  String sCol = "";

  if (col.length > 1)
   sCol += "(";

  for (int k = 0; k < col.length; k++) {
   DimColumn aCol = col[k];
   if (aCol != null)
    sCol += _getTableName(aCol.tableName, schema) + "." + _addQuotesIfNeeded(aCol.columnName);

   if (k < col.length - 1)
    sCol += ", ";
  }

  if (col.length > 1)
   sCol += ")";

  return sCol;
 }

 /**
  * Example with schema SH: 'SH.SALES' becomes SALES, while 'HR.EMP' keeps its prefix. The result
  * then passes through _addQuotesIfNeeded, and a null name comes back as null.
  */
 private String _getTableName(String tableName, String schema) {
  if (tableName != null) {
   int dotIdx = tableName.indexOf(".");

   if (dotIdx >= 0 && (tableName.substring(0, dotIdx).equals(schema)))
    tableName = tableName.substring(dotIdx + 1);
  }
  return _addQuotesIfNeeded(tableName);
 }

 /*
  * Doubles single quotes so the value can be placed inside a PL/SQL string literal.
  */
 private String _escapeLiteral(String value) {
  // Example: Year's End becomes Year''s End. A null value is returned unchanged.
  if (value == null)
    return value;
  StringBuffer sb = new StringBuffer(value.length());
  for (int i = 0; i < value.length(); i++) {
   char c = value.charAt(i);
   if (c == '\'')
    sb.append('\'');
   sb.append(c);
  }
  return sb.toString();
 }

 /**
  * Trims the name before testing, but the upper-case test compares against the untrimmed name.
  * Example: SALES stays SALES, Sales becomes "Sales", MY SALES becomes "MY SALES", and SALES with
  * a leading blank becomes "SALES", because the trimmed text no longer equals the input.
  */
 private String _addQuotesIfNeeded(String name) {
  if ( name == null )
    return name;
  String sName = name.trim();

  if ( (sName.startsWith("\"")) && (sName.endsWith("\"")) ) {    // already quoted, leave as is
    return sName;
  }
  else if ((sName.toUpperCase().equals(name)) && (name.indexOf(" ") == -1)) {  // upper case without blanks needs no quotes
    return sName;
  }
  else {
    return "\"" + sName + "\"";
  }
 }

	/*
	 * create Alter Dimension **add** attribute Sql Clause
	 */
 private String makeSQLAttribute(DimensionBean bean)
  {
   // Builds one ALTER DIMENSION statement of ADD ATTRIBUTE clauses. When either level list is
   // non-empty it works from those lists; otherwise it walks the bean's selected attribute
   // entries. The header is added only when a clause was produced, so the result is otherwise an
   // empty string.
   int nCount = 0;
   int i=0;

   StringBuffer sSQL = new StringBuffer();

	if (bean == null)
	    return sSQL.toString();

	if ( ((alItemChanged != null) && ((nCount = alItemChanged.size()) > 0) ) ||
	      ((alItemDropped != null) && (alItemDropped.size() > 0) ) )
	{
		int nDrpCount = 0;
		if (alItemDropped != null)
			nDrpCount = alItemDropped.size();
		// Dropped levels come first, one clause each, with a DETERMINES list built from the
		// current mappings of that level alone; then come changed levels not already handled as
		// dropped. Example: alItemDropped {MONTH} with MONTH mapped to MONTH_DESC on SH.TIMES
		// gives 'ADD ATTRIBUTE MONTH DETERMINES TIMES.MONTH_DESC'.
		for (i = 0; i < nDrpCount; i++)
		{
			String sDetermines = makeAddAttributeDetermines(bean,
				_singleLevelList(alItemDropped.get(i)));
			if (util.isValidString(sDetermines))
			{
				sSQL.append("ADD ");
				sSQL.append("ATTRIBUTE ");
				sSQL.append(alItemDropped.get(i)+" ");
				sSQL.append("DETERMINES ");
				sSQL.append(sDetermines);
				sSQL.append("\n");
			}
		}

		for (i = 0; i < nCount; i++)
		{
			if (alItemDropped.contains(alItemChanged.get(i)))
				continue;
			String sDetermines = makeAddAttributeDetermines(bean,
				_singleLevelList(alItemChanged.get(i)));
			if (util.isValidString(sDetermines))
			{
				sSQL.append("ADD ");
				sSQL.append("ATTRIBUTE ");
				sSQL.append(alItemChanged.get(i)+" ");
				sSQL.append("DETERMINES ");
				sSQL.append(sDetermines);
				sSQL.append("\n");
			}
		}
	}
	else
	{
		int nLevelCount = 0;
		ArrayList alLevelAttribute = bean.getLevelSelectedAttributes();
		String sDetermines = "";

		if ( (alLevelAttribute != null)
			&& ((nLevelCount = alLevelAttribute.size()) > 0) )
		{
			for (i = 0; i < nLevelCount; i++)
			{
				LevelAttributeColumn tempCol =
					(LevelAttributeColumn)(alLevelAttribute.get(i));

				// This changes the bean: the entry being processed becomes its current level
				// attribute column.
				bean.setCurrentLevelAttributeColumn(tempCol);
				DimLevel dl = null;
				// Without OLAP, entries in state 1 or 3 whose level has columns go through
				// getNonOLapLevelAttributeName. Its output begins ' ATTRIBUTE', so the ADD prefix
				// gives 'ADD ATTRIBUTE ...'.
				if (!bean.getOlapServerInstalled() &&
				  (tempCol.getState() == 1 ||
				    tempCol.getState() == 3) &&
				  (dl = bean.getDimLevel(tempCol.getLevelName())) != null &&
				  dl.levelColumns != null && dl.levelColumns.length > 0)
				{
					String attr_string = getNonOLapLevelAttributeName(bean,tempCol.getLevelName(),_getTableName(dl.levelColumns[0].tableName, bean.getSchemaName()));
					if (util.isValidString(attr_string))
						sSQL.append("ADD"+attr_string);
				}
				else
				{
					//
					//in case the level name is dropped before
					//
					if (alItemDropped != null &&
					   alItemDropped.contains(tempCol.getLevelName()) ||
					tempCol.getState() == 1 ||
					 tempCol.getState() == 3)
					{
						 sDetermines = makeAddAttributeDetermines(bean,alItemDropped);
						 if (util.isValidString(sDetermines))
						 {
							 sSQL.append("ADD ");
							 sSQL.append("ATTRIBUTE ");
							 sSQL.append(tempCol.getLevelName() + " ");
							 sSQL.append("DETERMINES ");
							 sSQL.append(sDetermines);
							 sSQL.append("\n");
						 }
					}

					if (alItemChanged != null &&
					  alItemChanged.contains(tempCol.getLevelName()) ||
				tempCol.getState() == 1 ||
					  tempCol.getState() == 3)
					 {
						 sDetermines = makeAddAttributeDetermines (bean, alItemChanged);
						 if (util.isValidString(sDetermines))
						 {
	                		sSQL.append("ADD ");
						    sSQL.append("ATTRIBUTE ");
						    sSQL.append(tempCol.getLevelName() + " ");
						    sSQL.append("DETERMINES ");
						    sSQL.append(sDetermines);
						    sSQL.append("\n");
						 }
					 }
				}
			}
		}
	}

	 if (sSQL.length() > 0)
     {
	     // The name clause begins with a space, so the header reads 'ALTER DIMENSION  SH.TIMES'
	     // with two blanks.
	     sSQL.insert(0,"ALTER DIMENSION "+_getNameClause(bean)+"\n");
	 }
	return sSQL.toString();
 }

 /**
  * Wraps one level name so makeAddAttributeDetermines builds a list for that level alone.
  */
 private ArrayList _singleLevelList(Object levelName)
 {
   ArrayList alLevel = new ArrayList();
   alLevel.add(levelName);
   return alLevel;
 }

 private String makeSQLDropAttribute(DimensionBean bean)
  {
   // Without OLAP, every selected entry in state 1 gets DROP ATTRIBUTE for its level, unquoted.
   // This drop statement comes before the one from makeSQLAttribute, which can add the same
   // level's attribute back.
   StringBuffer sSQL = new StringBuffer();
   if (bean == null)
    return sSQL.toString();

  int i = 0;
  int nLevelCount = 0;
  ArrayList alLevelAttribute = bean.getLevelSelectedAttributes();

  if ( (alLevelAttribute != null)
   && ((nLevelCount = alLevelAttribute.size()) > 0) ) {
   for (i = 0; i < nLevelCount; i++)
   {
      LevelAttributeColumn tempCol = (LevelAttributeColumn)(alLevelAttribute.get(i));
      if (tempCol.getState() == 1)
         sSQL.append("DROP ATTRIBUTE "+tempCol.getLevelName() +"\n");
   }
 }
 return sSQL.toString();
 }

 private String makeRemoveLevelAttribute(String sOwner, String sDimension,String sAttrName, String sLevelName,String sLevelAttrName)
 {
   // Example: SH, TIMES, A, MONTH, MONTH_DESC give
   // cwm_olap_dim_attribute.remove_level_attribute('SH','TIMES','A','MONTH','MONTH_DESC'); with no
   // spaces after the commas.
   StringBuffer sSQL = new StringBuffer("cwm_olap_dim_attribute.remove_level_attribute(");
   sSQL.append("'"+sOwner+"'");
   sSQL.append(",'"+sDimension+"'");
   sSQL.append(",'"+sAttrName+"'");
   sSQL.append(",'"+sLevelName+"'");
   sSQL.append(",'"+sLevelAttrName+"'");
   sSQL.append(");\n");

   return sSQL.toString();
 }

 //add attribute [Attr] determines ([Level Attribute].[Level Attribute name], ...)
 private String makeAddAttributeDetermines(DimensionBean bean,ArrayList alLevelName)
 {
   // Returns the DETERMINES list for the given levels from the current attribute mappings. Each
   // name is prefixed by the level's table without its schema part, each level attribute name
   // appears once, and parentheses appear only for more than one name. Example: MONTH on SH.TIMES
   // mapped to MONTH_DESC and MONTH_END gives (TIMES.MONTH_DESC, TIMES.MONTH_END). An empty level
   // list or no attributes gives an empty string.
   int i = 0;
   int j = 0;
   int k = 0;
   int nLevelAttrCount = 0;
   int nLevelCount = 0;
   String sTable = "";
   String sConnect = "";
   StringBuffer sbLevelAttr = new StringBuffer();
   String sLevelName = null;
   ArrayList alLevelAttrNames = new ArrayList();
   DimensionAttributes win_attrs = (DimensionAttributes) bean.getCurrentAttributes();

   if ( (alLevelName != null) && ((nLevelCount = alLevelName.size()) > 0)
        && (win_attrs.m_attributes != null) && ((nLevelAttrCount = win_attrs.m_attributes.size()) > 0) )
   {
     for (i = 0; i < nLevelCount; i++)
     {
         sLevelName = null;
         if (util.isValidString((sLevelName = (String)(alLevelName.get(i)))))
         {
             DimLevel lvl = null;
             int nTablePos = 0;
             // The table text is cut after its first dot only when that dot is neither the first
             // nor the last character.
             if ((lvl = bean.getDimLevel(sLevelName)) != null &&
                   util.isValidString(sTable = lvl.levelColumns[0].tableName) &&
             (nTablePos = sTable.indexOf(".")) > 0 && nTablePos < sTable.length() - 1)
             {
                sTable = sTable.substring(nTablePos + 1) + ".";
             }
            for (j = 0; j < nLevelAttrCount; j++)
            {
               LevelAttributeName[] levelAttrNames = null;
               if ((levelAttrNames = ((DimAttribute)(win_attrs.m_attributes.elementAt(j))).levelAttributeNames) != null)
               {
                  for (k = 0; k < levelAttrNames.length; k++)
                  {
                     String sLevelAttrName = null;
                     if (sLevelName.equals(levelAttrNames[k].levelName) && alLevelAttrNames.contains(levelAttrNames[k].levelAttributeName)==false)
                     {
                        sbLevelAttr.append(sConnect);
                        sbLevelAttr.append(sTable);
                        sbLevelAttr.append(sLevelAttrName=(levelAttrNames[k].levelAttributeName));
                        alLevelAttrNames.add(sLevelAttrName);
                        sConnect = ", ";
                     }
                  } //for k
               } //if levelAttrNames != null
            } //for j
         } //if sLevelName is valid string
      } //for i
      if (alLevelAttrNames.size() > 1)
      {
         sbLevelAttr.insert(0, "(");
         sbLevelAttr.append(")");
      }
   } //if alLevelName

   return sbLevelAttr.toString();
 }

 //cwm_olap_level_attribute.set_name(?owner = > ?dimension = > ?level = > ?dimension_attribute = >?old_name = > ?new_name )
 private String makeAttributeSetName(DimensionAttributes win_attrs,ArrayList alLevelName)
 {
   // Emits a set_name call, with old name equal to new, for every level attribute mapped to any
   // listed level, in the order of attributes and then mappings. Empty input gives an empty
   // string.
   StringBuffer sLevelAttrNames = new StringBuffer();

   int i = 0;
   int j = 0;
   int k = 0;
   int nLevelAttrCount = 0;
   int nLevelCount = 0;
   String sLevelName = null;

   if ( (alLevelName != null) && ((nLevelCount = alLevelName.size()) > 0)
        && (win_attrs.m_attributes != null) && ((nLevelAttrCount = win_attrs.m_attributes.size()) > 0) )
   {
     String sOwner = win_attrs.m_schemaName;
     String sDimension = win_attrs.name;
     for (i = 0; i < nLevelCount; i++)
     {
         sLevelName = null;
         if (util.isValidString((sLevelName = (String)(alLevelName.get(i)))))
         {
            for (j = 0; j < nLevelAttrCount; j++)
            {
               LevelAttributeName[] levelAttrNames = null;
               if ((levelAttrNames = ((DimAttribute)(win_attrs.m_attributes.elementAt(j))).levelAttributeNames) != null)
               {
                  for (k = 0; k < levelAttrNames.length; k++)
                  {
                     if (sLevelName.equals(levelAttrNames[k].levelName))
                     {

                      sLevelAttrNames.append("cwm_olap_level_attribute.set_name(");
                      sLevelAttrNames.append("'"+sOwner+"'");
                      sLevelAttrNames.append(",'"+sDimension+"'");
                      sLevelAttrNames.append(",'"+levelAttrNames[k].levelName+"'");
                      sLevelAttrNames.append(",'"+levelAttrNames[k].levelAttributeName+"'");
                      sLevelAttrNames.append(",'"+levelAttrNames[k].levelAttributeName+"');\n");
                     }
                  } //for k
               } //if levelAttrNames != null
            } //for j
         } //if sLevelName is valid string
       } //for i
   } //if alLevelName

   return sLevelAttrNames.toString();
 }


 /**
  * Appends a remove call to sSQL for every original mapping onto sLevelName and returns true if
  * any was appended, so callers mark the level dropped only when something was removed. A blank
  * owner, dimension or level, or an empty attribute vector, appends nothing and returns false.
  */
 private boolean  makeRemoveLevelAttribute(String sOwner, String sDimension,String sLevelName, Vector vOldAttr,StringBuffer sSQL)
 {
   boolean isRetVal = false;
   int nCount = 0;
   
   if (util.isValidString(sOwner)
     && util.isValidString(sDimension)
     && util.isValidString(sLevelName)
     && (vOldAttr != null)
     && ((nCount = vOldAttr.size()) > 0) )
   {
      int j=0;
      DimAttribute attr = null;
      LevelAttributeName levAttrName = null;

      for (int p=0; p <nCount; p++ )
      {
         if ( (attr = (DimAttribute)vOldAttr.elementAt(p)) != null )
         {
           for (j = 0; j <attr.levelAttributeNames.length; j++)
           {
              if (sLevelName.equals((levAttrName = attr.levelAttributeNames[j]).levelName))
              {
                 sSQL.append(makeRemoveLevelAttribute(sOwner,sDimension
                    ,attr.attributeName,levAttrName.levelName,levAttrName.levelAttributeName));
                 isRetVal = true;
              }
            }
         }
      }

   }

   return isRetVal;
 }

 /**
  * Returns, in first-seen order, the distinct level attribute names that any attribute in
  * win_attrs maps to the level. Never null; empty for a blank level or no attributes. Example: A
  * mapping MONTH to MONTH_DESC, and B mapping MONTH to MONTH_DESC and YEAR to YEAR_DESC, give
  * {MONTH_DESC} for MONTH.
  */
 private Vector getLevelAttributeClause(String level,DimensionAttributes win_attrs)
  {
  //get level attribute name vector according to win_attrs specified
   Vector vLevelAttr = null;
   Vector vAttr = null;

   vLevelAttr = new Vector();

   int nCount = 0;
   int j = 0;

   if ( (util.isValidString(level)) && (win_attrs != null) && (vAttr = win_attrs.m_attributes) != null &&
     (nCount = vAttr.size()) > 0 )
   {
      for( int i = 0; i < nCount; i++)
      {
         LevelAttributeName[] levelAttrNames;
         int lnLen = 0;
         if( ((levelAttrNames = ((DimAttribute)win_attrs.m_attributes.elementAt(i)).levelAttributeNames) != null) &&
         ((lnLen = levelAttrNames.length) > 0) )
         {
            for ( j = 0; j < lnLen; j++)
            {
               //collect the attribute names whose level name is the same as level
               String levelAttrName = null;
               if( (level.equals(levelAttrNames[j].levelName)) &&
               (!vLevelAttr.contains((levelAttrName = levelAttrNames[j].levelAttributeName))) )
               {
                  vLevelAttr.addElement(levelAttrName);
               }
            }
         }
      }
   }
   return vLevelAttr;
 }
 
/**
 * Applies only to levels whose attributes were removed earlier in this edit. For each level
 * attribute name that is new in the current mappings, it emits set_name with old name equal to
 * new; other levels yield an empty string.
 */
private String getLevelAttributeSetName(DimensionBean bean,String level)
{
  String sSql = "";
  Vector vLvlRenamed = null;
  if(alItemDropped != null && alItemDropped.contains(level) )
     vLvlRenamed = getNewLevelAttributeName(bean,level);

  int nCount = 0;

  if ( (vLvlRenamed != null) && ((nCount = vLvlRenamed.size()) > 0) )
  {
    DimensionAttributes attrs = (DimensionAttributes) bean.getCurrentAttributes();
    String sOwner = attrs.m_schemaName;
    String sDimension = attrs.name;
    String sLevelAttr = null;

    for (int i = 0; i < nCount; i++)
    {
       sLevelAttr = (String)vLvlRenamed.elementAt(i);
       sSql +=  "cwm_olap_level_attribute.set_name(";
       sSql +=  "'"+sOwner+"', ";
       sSql +=  "'"+sDimension+"', ";
       sSql +=  "'"+level+"', ";
       sSql +=  "'"+sLevelAttr+"', ";
       sSql +=  "'"+sLevelAttr+"');\n";
    }
  }

  return sSql;
}

/**
 * Returns the current level attribute names for the level that the original attributes do not map.
 * If the original maps none, it returns all current names, in the same vector
 * getLevelAttributeClause built. Example: current {A, B, C} and original {A} give {B, C}. Never
 * null; empty for a blank level or a null bean.
 */
private Vector getNewLevelAttributeName(DimensionBean bean,String levelName)
{
  Vector vLevelAttrName = null;
  Vector vOrigAttrName = null;
  Vector vNewLevelAttrName = new Vector();

  if(util.isValidString(levelName) && bean != null &&
    (vLevelAttrName = getLevelAttributeClause(levelName,(DimensionAttributes) bean.getCurrentAttributes()))!= null)
  {
     int nCount = 0;
     if ((vLevelAttrName != null) && ((nCount = vLevelAttrName.size()) > 0))
     {
        vOrigAttrName = getLevelAttributeClause(levelName,(DimensionAttributes) bean.getOriginalAttributes());
     if ((vOrigAttrName != null) && (vOrigAttrName.size() >= 1))
     {
         for (int i = 0; i < nCount; i++)
         {
           if (!vOrigAttrName.contains(vLevelAttrName.elementAt(i)))
           {
              vNewLevelAttrName.add(vLevelAttrName.elementAt(i));
           }
         }
      }
      else
      {
        vNewLevelAttrName = vLevelAttrName;
      }
   }
 }

  return vNewLevelAttrName;
}

/**
 * Appends a remove call for every original mapping onto levelName and does not report whether any
 * was appended. The guard returns silently on a null buffer, blank names or no original
 * attributes.
 */
private void dropOriginalLevelAttribute(DimensionAttributes origAttrs, String levelName,String sOwner, String sDimension, StringBuffer sSQL)
 {
  int i,j = 0;
  int nCount = 0;
  Vector vOriginalAttr = null;
  DimAttribute originalAttr = null;

  if (sSQL == null || !(util.isValidString(levelName))
        || !(util.isValidString(sDimension))
        || !(util.isValidString(levelName))
        || origAttrs == null
        || (vOriginalAttr = origAttrs.m_attributes) == null
        || (nCount = vOriginalAttr.size()) <= 0)
           return;

  for (i = 0; i <nCount; i++ )
  {
    int nLevelNameCount = 0;
    originalAttr = (DimAttribute)vOriginalAttr.elementAt(i);

    if(originalAttr.levelAttributeNames != null &&
      (nLevelNameCount = originalAttr.levelAttributeNames.length) > 0)
    {
      for (j = 0; j < nLevelNameCount; j++)
      {
        if (levelName.equals(originalAttr.levelAttributeNames[j].levelName))
           sSQL.append(makeRemoveLevelAttribute(sOwner,sDimension
              ,originalAttr.attributeName,levelName,originalAttr.levelAttributeNames[j].levelAttributeName));
      }
    }
  }
 }

 /**
  * Uses the first selected entry for the level that has a non-empty attribute column list, then
  * stops. Example: level MONTH, table TIMES and columns MONTH_DESC and MONTH_END give ' ATTRIBUTE
  * MONTH DETERMINES  (TIMES.MONTH_DESC, TIMES.MONTH_END) \n'. It returns an empty string when no
  * entry qualifies.
  */
 private String getNonOLapLevelAttributeName(DimensionBean bean,String level, String tableName)
  {
   int nLevelCount = 0;
   int i = 0;
   int k = 0;
   String sConnect = "";
   StringBuffer sbLevelAttr = new StringBuffer();

   if (bean == null || !(util.isValidString(level)) || !(util.isValidString(tableName)))
    return sbLevelAttr.toString();

   ArrayList alLevelAttribute = bean.getLevelSelectedAttributes();

   if ( (alLevelAttribute == null)
   || ((nLevelCount = alLevelAttribute.size()) <= 0) )
     return sbLevelAttr.toString();

  for (i = 0; i < nLevelCount; i++)
  {
      LevelAttributeColumn tempCol = (LevelAttributeColumn)(alLevelAttribute.get(i));
    if (tempCol == null || !level.equals(tempCol.getLevelName()))
      continue;
    ArrayList alDetermines = tempCol.getAttributeColumn();
    int nCount = 0;

    if ( (alDetermines == null)
        || ((nCount = alDetermines.size()) <= 0) )
        continue;

    sbLevelAttr.append(" " + "ATTRIBUTE " + _addQuotesIfNeeded(level) + " DETERMINES ");
    if (nCount > 1)
     sbLevelAttr.append(" (");

    for (k = 0; k < nCount; k++)
    {
      sbLevelAttr.append(sConnect);
    sbLevelAttr.append(tableName );
    sbLevelAttr.append("." + _addQuotesIfNeeded((String)alDetermines.get(k)));
     sConnect = ", ";
    }
    if (nCount > 1)
       sbLevelAttr.append(")");
    sbLevelAttr.append(" \n");
    break;
  }

   return sbLevelAttr.toString();
 }

 /**
  * Writes one DROP ATTRIBUTE line per name the bean lists for dropping, unquoted. The result is
  * empty when the bean or the list is absent or empty.
  */
 private String getDropNonOLapLevelAttribute(DimensionBean bean)
 {
   int i = 0 ;
   int nCount = 0;
  StringBuffer sSql = new StringBuffer();

   if (bean == null)
     return sSql.toString();

   ArrayList alAttribute = bean.getDropNonOlapAttribute();
   if ( (alAttribute == null)
        || ((nCount = alAttribute.size()) <= 0) )
     return sSql.toString();

   for (i = 0; i < nCount; i++)
   {
     sSql.append("DROP ATTRIBUTE " + (String)alAttribute.get(i) +"\n");
   }
  return sSql.toString();
 }


    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * the caller in _initDescriptors needs no try block of its own.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
