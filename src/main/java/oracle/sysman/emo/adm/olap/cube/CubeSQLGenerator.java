/*
 * Turns a CubeBean's dimensions, measures and aggregations into text calls to the CWM_OLAP_CUBE,
 * CWM_OLAP_MEASURE and cwm_utility packages, plus ALTER statements for the keys those calls rely
 * on. getCreateSQLs and getEditSQLs first copy schema, cube and fact-table names into instance
 * fields through initialCubeBean, and every fragment builder reads those fields, so they must be
 * set before any builder runs. The result is one Vector: optional key statements from generateDDL,
 * then a declare/begin header, the calls, and a closing commit/end. When the event set through
 * setEvent is "apply", makeSQLs joins that Vector into a single newline-separated string. The
 * single shared instance keeps these fields and the event between calls.
 */
package oracle.sysman.emo.adm.olap.cube;

import java.util.ArrayList;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;
import oracle.sysman.emo.adm.olap.util;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Olap cube SQL generator
 */
public class CubeSQLGenerator extends DBObjectSQLGenerator {
  public final static String VALIDATE_CUBE = "begin cwm_utility.validate_cube(?, ?, TRUE); end;";
  public final static String NEXT_VALIDATE_ERROR = "begin ? := cwm_utility.get_next_validate_error(?, ?, ?); end;";

  private static String classname = CubeSQLGenerator.class.getName();

  private static CubeSQLGenerator s_instance = null;

  /**
   * Name of the scratch variable declared in every header; makeAggregationCreate assigns to it,
   * and makeAggregationArgument and makeAggregation read it.
   */
  private static final String _numVar = "tmp";
  /**
   * encodingString cuts generated constraint names to this many characters before substituting
   * reserved characters.
   */
  private static final int MAX_NAME_LENGTH = 30;
  private static final String ENCODING = "UTF-8";

  /**
   * generateDDL puts this call first in its key list whenever at least one key statement was
   * produced.
   */
  private static final String CWM_SET_OBJECT_IN_ERROR = "begin cwm_utility.set_object_in_error(null, null, null, null);end;";
  /**
   * Generic header, declaring only the scratch variable, used when no dimension alias variables
   * are needed.
   */
  private static final String CWM_DECLARE_TMP_NUMBER = "declare tmp number;\nbegin\n";
  private static final String CWM_COMMIT_END = "commit;\nend;";
  /**
   * Paired by index with RESERVED_CHARACTERS_SUB, so both arrays must keep the same length and
   * order; for example ' ' at index 8 becomes 'R' and '.' at index 1 becomes 'Y'.
   */
  private static final char[] RESERVED_CHARACTERS = new char[]{'?', '.', '%', ';', ':', '\"', '*', ',', ' ', '\''};
  private static final char[] RESERVED_CHARACTERS_SUB = new char[]{'Z', 'Y', 'X', 'W', 'V', 'U', 'T', 'S', 'R', 'Q'};

  /**
   * Mode values for getCreateKeys: MODE_FK_ON builds the foreign-key statement and MODE_UK_ON
   * builds the unique-key statement.
   */
  private static final int MODE_FK_ON = 0;
  private static final int MODE_UK_ON = 1;

  /**
   * Compared with "apply" to decide whether key DDL is generated and whether output is joined; it
   * starts empty, so by default separate fragments are returned.
   */
  private String sEvent = "";

  /**
   * The five fields below are filled by initialCubeBean. Schema and cube names are stored already
   * quote-escaped; the fact fields are stored as given and may also be overwritten by the public
   * generateDDL overload.
   */
  private String schemaName = "";
  private String cubeName = "";
  private String factSchema = "";
  private String factTable = "";
  private String factType = "";

  /**
   * Singleton implementation
   * @return this class's instance
   */
  public static CubeSQLGenerator getInstance(){
    // Created lazily on the first call, after which every caller shares the same instance and its
    // fields.
    if(s_instance == null){
      s_instance = new CubeSQLGenerator();
    }
    return s_instance;
  }

  private CubeSQLGenerator() {
  }

  public void setEvent(String event){
    // Stays in force for every later call on the shared instance until it is set again.
    sEvent = event;
  }

  /**
   * Generate create sqls for a cube
   * @param info_
   * @return Vector
   */
  public Vector getCreateSQLs(BaseAdminObject info_){
    // Output order: key statements (skipped for "apply"), a header declaring one variable per
    // dimension alias plus tmp, then Create_Cube, per-dimension calls, dependency calls, measure
    // calls, aggregation calls, and finally commit/end.
    boolean is_commited = false;
    ArrayList cds = null;
    Vector vData = new Vector();
    CubeBean info = (CubeBean)info_;

    //reassign
    initialCubeBean(info);

    // The bean receives the same Vector that is filled below; on the "apply" path the joined
    // result is a different Vector, so the bean keeps the separate fragments.
    info.setSQLList(vData);
    // Without the add flag the bean gets an empty list and no SQL is built.
    if(!info.isAddCube())return vData;

    //BEGIN STATEMENT 0-------------------------------------------
    StringBuffer sb = new StringBuffer("CWM_OLAP_CUBE.Create_Cube(");
    // schemaName and cubeName were already escaped in initialCubeBean, so only the display name
    // and description are escaped here.
    sb.append("'"+schemaName+"'");
    sb.append(",'"+cubeName+"'");
    sb.append(",'"+util.stringToSQLString(info.getDisplayName())+"'");
    sb.append(",'"+util.stringToSQLString(info.getDescription())+"'");
    sb.append(");");

    vData.addElement(sb.toString());
    //End statement 0---------------------------------------------

    //1. Generate Dimension
    CubeDimensionUIBean cdInfo = info.getCubeDimensionUIBean();
    if(cdInfo != null){
      ArrayList headers = new ArrayList();
      //Create keys first
      ArrayList al = generateDDL(info.getEMConnection(), cdInfo);
      // generateDDL has already run on these dimensions by this point, so each one carries the
      // constraint name that getSetJoinKey passes to Map_Cube.
      cds = cdInfo.getDimensionData();
      int size = 0;
      if(cds != null && (size = cds.size()) > 0){
        StringBuffer sbInitialTmp = new StringBuffer();
        CubeDimension cd = null;
        // Each dimension adds three entries in a fixed order. A builder that lacks data returns
        // "", and that empty entry is still added to the list.
        for(int i=0; i<size; i++){
          cd = (CubeDimension)cds.get(i);
          //Create dimension
          vData.addElement(getDimensionAdd(cd));
          //Calculation Hierarchy
          vData.addElement(getCalculationHierarchy(cd));
          //Join level
          vData.addElement(getSetJoinKey(cd));

          //Create dependency sql
          String dep = null;
          // Dependency calls are held in headers and appended only after the loop, so every alias
          // variable has been assigned by Add_Dimension before Set_Dimension_Dependency reads it.
          if(util.isValidString(cd.getDependentOnDimUseID())){
           //Find alias by id
           dep = getDimensionDependency(cd, getDimensionAlias(cds, cd.getDependentOnDimUseID()));
           if(util.isValidString(dep))headers.add(dep);
          }
          //Create initial string
          sbInitialTmp.append(replaceString(cd.getDimensionAlias())+" number;\n");
        }

        //Set dependent dimension at last
        if(!headers.isEmpty()){
          // Appends the held dependency calls after every dimension has been added.
          for(int i=0; i<headers.size(); i++){
            vData.addElement(headers.get(i));
          }
          headers = null;
        }
        //Add initial number variable
        if(size > 0){
          // Builds the header; for example, aliases "SALES DIM" and "TIME.D" give "declare
          // SALES_DIM number;\nTIME_D number;\ntmp number;\nbegin".
          sbInitialTmp.insert(0, "declare ");
          sbInitialTmp.append(_numVar+" number;\nbegin");
          vData.insertElementAt(sbInitialTmp.toString(), 0);
          // Marks that a header is already in place, so the generic header below is not added a
          // second time.
          is_commited = true;
        }

        //Add keys
        if(!sEvent.equals("apply") && !al.isEmpty()){
          // Inserting from last to first at index 0 keeps generateDDL's order ahead of the header;
          // for example, keys [S, K1, K2] and header H yield S, K1, K2, H, and so on.
          for(int i=al.size()-1; i>=0; i--){
            vData.insertElementAt(al.get(i), 0);
          }
        }//end if
      }
    }
    // The list holds at least the Create_Cube call here, so a cube without dimensions gets the
    // generic header that declares only tmp.
    if(!vData.isEmpty() && !is_commited){
      //Add initial number variables
      vData.insertElementAt(CWM_DECLARE_TMP_NUMBER, 0);
    }

    //2. Generate measures
    CubeMeasureUIBean cmInfo = info.getCubeMeasureUIBean();
    if(cmInfo != null){
      ArrayList ms = cmInfo.getMeasureData();
      int size = 0;
      if(ms != null && (size = ms.size()) > 0){
        CubeMeasure cm = null;
        for(int i=0; i<size; i++){
          cm = (CubeMeasure)ms.get(i);
          // Each measure gets a Create_Measure call followed by its column map to the fact table.
          vData.addElement(getMeasureAdd(cm));
          vData.addElement(getMeasureSetColumnMap(cm));
        }
      }
    }
    //3. Generate functions
    CubeAggregationUIBean aInfo = info.getCubeAggregationUIBean();
    if(aInfo != null){
      ArrayList as = aInfo.getAggregationData();
      int iSize = 0;
      if(as != null && (iSize = as.size()) > 0){
        CubeAggregation ca = null;
        CubeDimension cd = null;
        for(int i=0; i<iSize; i++){
          ca = (CubeAggregation)as.get(i);
          // cds is still null when there is no dimension bean; getCubeDimension then returns null,
          // and only the function-usage call is emitted for that aggregation.
          cd = getCubeDimension(cds, ca.getCubeDimensionUseID());
          // Creates the function usage into tmp. The argument call and the default-aggregation
          // call that follow read tmp, so this order must be kept.
          vData.addElement(makeAggregationCreate(ca));
          if(cd != null){
            ca.setDimensionOwner(cd.getDimensionOwner());
            ca.setDimensionName(cd.getDimensionName());
            ca.setDimensionAlias(cd.getDimensionAlias());
            ca.setEntityName(cd.getDimensionTable());
            // An argument call is added only when the aggregation has an argument name.
            if(util.isValidString(ca.getArgumentName()))vData.addElement(makeAggregationArgument(ca));
            vData.addElement(makeAggregation(ca));
          }
        }
      }
    }

    //Add commit at last
    vData.addElement(CWM_COMMIT_END);

    //Determine return type
    if(sEvent.equals("apply")){
      // For "apply", all fragments, including any key statements, become one newline-joined
      // string.
      return makeSQLs(vData);
    }

    return vData;
  }

  /**
   * Generate edit sql
   * @param info_
   * @return Vector
   */
  public Vector getEditSQLs(BaseAdminObject info_){
    //Store dropped measures
    ArrayList alDropMeasures = new ArrayList();
    // Items in state 3 are emitted in full, as in getCreateSQLs. Items in state 1 are compared
    // with their originals, and only the properties that changed produce calls. Items in any other
    // state produce no calls.
    boolean is_commited = false;
    ArrayList drop = null;
    ArrayList al = null;
    Vector vData = new Vector();
    CubeBean info = (CubeBean)info_;

    //reassign
    initialCubeBean(info);

    // As in create, the bean holds the unjoined fragment list.
    info.setSQLList(vData);

    //Need check changes
    CubeGeneralProperty cgp_updated = info.updateGeneralProperty();
    // Only the display name and description are compared. Each one that differs adds its own
    // setter call, which uses the bean's current value.
    CubeGeneralProperty cgp_original = info.getGeneralProperty();

    //Begin statement 0----------------------------------------------
    if(!cgp_updated.getDisplayName().equals(cgp_original.getDisplayName())){
      StringBuffer sb = new StringBuffer("CWM_OLAP_CUBE.Set_Display_Name(");
      sb.append("'"+schemaName+"'");
      sb.append(",'"+cubeName+"'");
      sb.append(",'"+util.stringToSQLString(info.getDisplayName())+"'");
      sb.append(");");

      vData.addElement(sb.toString());
    }

    if(!cgp_updated.getDescription().equals(cgp_original.getDescription())){
      StringBuffer sb2 = new StringBuffer("CWM_OLAP_CUBE.Set_Description(");
      sb2.append("'"+schemaName+"'");
      sb2.append(",'"+cubeName+"'");
      sb2.append(",'"+util.stringToSQLString(info.getDescription())+"'");
      sb2.append(");");
      //Add sql
      vData.addElement(sb2.toString());
    }
    //End statement 0------------------------------------------------

    //1. Generate dimensions
    CubeDimensionUIBean cdInfo = info.getCubeDimensionUIBean();

    if(cdInfo != null){
      ArrayList headers = new ArrayList();
      ArrayList cs = cdInfo.getDimensionData();
      CubeDimension c = null;
      CubeDimension c_ust = null;
      int size = 0;
      if(cs != null && (size = cs.size()) > 0){
        // For "apply" no key DDL is generated, so al stays null and the insertion step below adds
        // nothing.
        if(!sEvent.equals("apply")){
          //generate ddl seperately
          al = generateDDL(info.getEMConnection(), cdInfo);
        }

        StringBuffer sbInitialTmp = new StringBuffer();
        for(int i=0; i<size; i++){
          c = (CubeDimension)cs.get(i);
          // State 3 dimensions follow the same sequence as in getCreateSQLs and get an alias
          // variable in the header.
          if(c.getState() == 3){
            vData.addElement(getDimensionAdd(c));
            //Calculation Hierarchy
            vData.addElement(getCalculationHierarchy(c));
            //Join level
            vData.addElement(getSetJoinKey(c));
            //Create dependency sql
            String dep = null;
            if(util.isValidString(c.getDependentOnDimUseID())){
              //Find alias by id
              dep = getDimensionDependency(c, getDimensionAlias(cs, c.getDependentOnDimUseID()));
              if(util.isValidString(dep))headers.add(dep);
            }
            //Create initial string
            sbInitialTmp.append(replaceString(c.getDimensionAlias())+" number;\n");
          }else if(c.getState() == 1){
            // A state 1 dimension with no recorded original produces no calls.
            c_ust = cdInfo.getOriginalCubeDimension(c.getCubeDimensionUseID());
            if(c_ust == null)continue;
            //Update dimension dependency
            String dep = null;
            // getDimensionDependency passes the raw use ID for a non-state-3 dimension, since that
            // dimension has no alias variable in the header.
            if(!c.getDependentOnDimUseID().equals(c_ust.getDependentOnDimUseID())){
              dep = getDimensionDependency(c, getDimensionAlias(cs, c.getDependentOnDimUseID()));
              if(util.isValidString(dep))headers.add(dep);
            }

            //Calculation Hierarchy updated
            if(!c.getCalculationHierarchy().equals(c_ust.getCalculationHierarchy())){
              // The calculation hierarchy call is re-sent only when the hierarchy value changed.
              vData.addElement(getCalculationHierarchy(c));
            }

            //If level name updated, set join key
            if(!c.getLevelName().equals(c_ust.getLevelName())){
              // A changed level name or column name re-sends Map_Cube; this matches the condition
              // under which generateDDL resolves keys again for the dimension.
              vData.addElement(getSetJoinKey(c));
            }else if(!c.getLevelName().equals(c_ust.getLevelName())){
              vData.addElement(getSetJoinKey(c));
            }else if(!c.getColumnName().equals(c_ust.getColumnName())){
              //If Column name change, update FK
              vData.addElement(getSetJoinKey(c));
            }
          }//end if
        }//end for

        //Set dependent dimension at last
        if(!headers.isEmpty()){
          // Appends the held dependency calls after every dimension add and update.
          for(int i=0; i<headers.size(); i++){
            vData.addElement(headers.get(i));
          }
          headers = null;
        }
        //Add initial variable declarations at first
        if(sbInitialTmp.length() > 0){
          // The alias header is built only when at least one state 3 dimension exists.
          sbInitialTmp.insert(0, "declare ");
          sbInitialTmp.append(_numVar+" number;\nbegin\n");
          vData.insertElementAt(sbInitialTmp.toString(), 0);
          is_commited = true;
        }else{
          // With no alias variables, any calls collected so far, such as a display name change,
          // still need a block around them, so the generic header is used.
          if(!vData.isEmpty()){
            //Add initial number variables
            vData.insertElementAt(CWM_DECLARE_TMP_NUMBER, 0);
            is_commited = true;
          }
        }

        //Add keys
        if(al != null && !al.isEmpty()){
          // Inserted in reverse at index 0, so the key statements precede the header in
          // generateDDL's order.
          for(int i=al.size()-1; i>=0; i--){
            vData.insertElementAt(al.get(i), 0);
          }
        }
      }

      //7. Remove dimensions existed, it must be at end
      drop = cdInfo.getDropDimensionData();
      // Remove_Dimension calls come after all adds, updates and dependency calls, even when the
      // current dimension list is empty.
      if(drop != null && (size = drop.size()) > 0){
        for(int i=0; i<size; i++){
          vData.addElement(getDimensionRemove((CubeDimension)drop.get(i)));
        }
      }
    }

    //2. Generate measures
    CubeMeasureUIBean cmInfo = info.getCubeMeasureUIBean();
    if(cmInfo != null){
      ArrayList ms = cmInfo.getMeasureData();
      int size = 0;
      CubeMeasure cm = null;
      CubeMeasure cm_ust = null;
      if(ms != null && (size = ms.size()) > 0){
        for(int i=0; i<size; i++){
          cm = (CubeMeasure)ms.get(i);
          // State 3 measures are created and mapped; state 1 measures only get calls for the
          // properties that changed.
          if(cm.getState() == 3){
            vData.addElement(getMeasureAdd(cm));
            vData.addElement(getMeasureSetColumnMap(cm));
          }else if(cm.getState() == 1){
            cm_ust = cmInfo.getOriginalCubeMeasure(cm.getMeasureID());
            if(cm_ust == null)continue;
            //If name or display name updated, set display name
            if(!cm.getMeasureName().equals(cm_ust.getMeasureName()) || !cm.getDisplayName().equals(cm_ust.getDisplayName())){
              // A change to either the measure name or the display name re-sends the display name
              // call.
              vData.addElement(getMeasureDisplay(cm));
            }

            //If description updated, set description
            if(!cm.getDescription().equals(cm_ust.getDescription())){
              vData.addElement(getMeasureDescription(cm));
            }

            //If fact column name updated, set column map
            if(!cm.getColumnName().equals(cm_ust.getColumnName())){
              vData.addElement(getMeasureSetColumnMap(cm));
            }
          }
        }
      }

      //5. Clear measures
      ArrayList drop_ms = cmInfo.getDropMeasureData();
      // Dropped measure names are recorded so that aggregation drops for those measures are
      // skipped below.
      if(drop_ms != null && (size = drop_ms.size()) > 0){
        for(int i=0; i<size; i++){
          cm = (CubeMeasure)drop_ms.get(i);
          vData.addElement(getMeasureDrop(cm));
          // Each name is recorded once, even if the drop list contains it more than once.
          if(!alDropMeasures.contains(cm.getMeasureName()))alDropMeasures.add(cm.getMeasureName());
        }
      }
    }

    //3. Generate add and clear functions
    CubeAggregationUIBean aInfo = info.getCubeAggregationUIBean();
    if(aInfo != null){
      ArrayList as = aInfo.getAggregationData();
      int iSize = 0;
      if(as != null && (iSize = as.size()) > 0){
        CubeAggregation ca = null;
        CubeDimension cd = null;
        CubeMeasure curCM = null;
        for(int i=0; i<iSize; i++){
          ca = (CubeAggregation)as.get(i);
          // Skips state 0, and skips state 1 aggregations whose measure is dropped in this same
          // edit. For example, measure SALES in the drop list suppresses its state 1 aggregation
          // but not a state 3 one.
          if(ca.getState() != 0 && !(ca.getState() == 1 && alDropMeasures.contains(ca.getMeasureName()))){
            //If deleted
            if(ca.getState() == 1){
              // A state 1 aggregation is dropped by its use ID and then rebuilt by the create,
              // argument and aggregation calls below.
              vData.addElement(makeAggregationDrop(ca));
            }else if(ca.getState() == 3){
              //Refresh measure name
              curCM = cmInfo.getCubeMeasure(ca.getMeasureName());
              if(curCM != null){
                curCM.setMeasureName(curCM.getMeasureName());
              }
              //Take dimension data from the cube dimensions
              if(ca.getCubeDimensionUseID().indexOf("New") >= 0){
                cd = getCubeDimension(cdInfo == null?null:cdInfo.getDimensionData(), ca.getCubeDimensionUseID());
                if(cd != null){
                  ca.setDimensionOwner(cd.getDimensionOwner());
                  ca.setDimensionName(cd.getDimensionName());
                  ca.setDimensionAlias(cd.getDimensionAlias());
                  ca.setEntityName(cd.getDimensionTable());
                }
              }
            }

            //Final deal
            vData.addElement(makeAggregationCreate(ca));
            // As in create, an argument call is added only when there is an argument name, and it
            // sits between the create and aggregation calls that share tmp.
            if(util.isValidString(ca.getArgumentName()))vData.addElement(makeAggregationArgument(ca));

            vData.addElement(makeAggregation(ca));
          }//end if
        }
      }

      //5. Clear functions
      ArrayList drop_as = aInfo.getDropAggregationData();
      // Drops tied to a measure that is itself being dropped are skipped.
      if(drop_as != null && (iSize = drop_as.size()) > 0){
        for(int i=0; i<iSize; i++){
          if(!alDropMeasures.contains(((CubeAggregation)drop_as.get(i)).getMeasureName())){
            vData.addElement(makeAggregationDrop((CubeAggregation)drop_as.get(i)));
          }
        }
      }
    }

    // An edit that changes nothing returns an empty list with no header or commit; on the "apply"
    // path makeSQLs then returns an empty Vector.
    if(!vData.isEmpty()){
      if(!is_commited){
        //Add initial number variables
        vData.insertElementAt(CWM_DECLARE_TMP_NUMBER, 0);
      }
      //Add commit at last
      vData.addElement(CWM_COMMIT_END);
    }

    //Determine return type
    if(sEvent.equals("apply")){
      // Joins all fragments into one string, as in getCreateSQLs.
      return makeSQLs(vData);
    }

    return vData;
  }

  private CubeDimension getCubeDimension(ArrayList ds, String did){
    // Linear search by use ID; returns null for a null or empty list, an invalid ID, or no match.
    if(ds == null || ds.isEmpty() || !util.isValidString(did))return null;
    int iSize = ds.size();
    CubeDimension c = null;
    for(int i=0; i<iSize; i++){
      c = (CubeDimension)ds.get(i);
      if(did.equals(c.getCubeDimensionUseID()))return c;
    }
    return null;
  }

  private String getDimensionAlias(ArrayList ds, String did){
    CubeDimension c = getCubeDimension(ds, did);
    // Returns "" when no dimension matches, which getDimensionDependency turns into the literal
    // null for IDs containing "New".
    return c == null?"":c.getDimensionAlias();
  }

  private void initialCubeBean(CubeBean info){
    // A null bean leaves the values from the previous call in place.
    if(info == null)return;
    schemaName = util.stringToSQLString(info.getSchemaName());
    cubeName = util.stringToSQLString(info.getName());
    factSchema = info.getFactSchema();
    factTable = info.getFactTableName();
    factType = info.getFactType();
  }

  /**
   * Maps an alias to the variable name used both in the header and in the Add_Dimension
   * assignment, so both must go through this method; for example, "Time.Std Dim" becomes
   * "Time_Std_Dim".
   */
  private String replaceString(String s){
    return s.replace(' ', '_').replace('.', '_');
  }

  private String encodingString(String s){
    String value = "";
    //Trim invalid keys
    if(s != null){
      // Null becomes "", and longer names are cut to 30 characters. Substitution is one character
      // for one, so the result never exceeds 30.
      value = s.length() > MAX_NAME_LENGTH?s.substring(0, MAX_NAME_LENGTH):s;
    }

    //Encoding reserved characters
    for(int i=0; i<RESERVED_CHARACTERS.length; i++){
      value = value.replace(RESERVED_CHARACTERS[i], RESERVED_CHARACTERS_SUB[i]);
    }
    //Change to Upper case
    return value.toUpperCase();
  }

  /**
   * Generate SQLs
   * @param conn
   * @param cdInfo
   * @param sOwner
   * @param sTable
   * @param sType
   * @return ArrayList
   */
  public ArrayList generateDDL(EMConnection conn, CubeDimensionUIBean cdInfo, String sOwner, String sTable, String sType){
    // These values stay in the shared fields for later calls until initialCubeBean or this method
    // sets them again.
    this.factSchema = sOwner;
    this.factTable = sTable;
    this.factType = sType;

    return generateDDL(conn, cdInfo);
  }

  /**
   * Generate SQLs
   * @param conn
   * @param cdInfo
   * @return ArrayList
   */
  private ArrayList generateDDL(EMConnection conn, CubeDimensionUIBean cdInfo){
    // Returns ALTER statements for the dimension keys the Map_Cube calls depend on. State 3
    // dimensions are always considered. State 1 dimensions are considered only when their original
    // exists and the level or column name changed. The method also sets constraint names on the
    // dimensions, and later builders read those names.
    CubeDimension cd = null;
    CubeDimension cd_ust = null;
    //Collect all key names
    String sCK = null;
    ArrayList gatherKeys = new ArrayList();
    ArrayList keys = new ArrayList();
    // A null bean yields an empty list, which the callers' isEmpty checks handle.
    if(cdInfo == null)return keys;

    ArrayList cds = cdInfo.getDimensionData();
    int iSize = 0;
    if(cds != null && (iSize = cds.size()) > 0){
      for(int i=0; i<iSize; i++){
        cd = (CubeDimension)cds.get(i);

        if(cd.getState() != 3){
          if(cd.getState() != 1)continue;
          cd_ust = cdInfo.getOriginalCubeDimension(cd.getCubeDimensionUseID());
          if(cd_ust == null)continue;
          if(cd.getLevelName().equals(cd_ust.getLevelName()) && cd.getColumnName().equals(cd_ust.getColumnName())){
            continue;
          }
        }//end if

        //if there is existing constraint name, take first
        if(cd.getState() == 3 || !util.isValidString(cd.getConstraintName())){
          // A constraint name already present in the database wins. Otherwise a name is generated
          // from the loop index, for example i=2 gives "FK_ON_2" plus alias, column and fact
          // table.
          String sCSName = CubeDataSource.getExistingConstraintName(conn, cd.getDimensionOwner(), cd.getDimensionTable(), cd.getLevelTableName(), factSchema, factTable, cd.getColumnName());
          if(sCSName != null){
            cd.setConstraintName(sCSName);
          }else{
            cd.setConstraintName(getFKOnKey(cd, i));
          }
        }

        //Prepare for key name
        sCK = makeConstraintID(cd);
        // Each owner/table/level/fact/column combination is emitted at most once per call, and
        // none is emitted when the database already reports that constraint.
        if(gatherKeys.contains(sCK) || isExistingConstraintName(conn, cd)){
          continue;
        }

        //Does UK already exist?
        if(!isExistingUniqueKey(conn, cd)){
          // The unique-key statement is placed before the foreign-key statement for the same
          // dimension, and only when the database reports no unique key for the level column.
          keys.add(getCreateKeys(cd, cdInfo.getKeyColumnData(), cdInfo.getLevelColumnName(), 0, MODE_UK_ON));
        }
        keys.add(getCreateKeys(cd, cdInfo.getKeyColumnData(), cdInfo.getLevelColumnName(), 0, MODE_FK_ON));
        gatherKeys.add(sCK);
      }//end for

      //Add set objects at first
      if(!keys.isEmpty())keys.add(0, CWM_SET_OBJECT_IN_ERROR);
    }//End if

    return keys;
  }

  private boolean isExistingConstraintName(EMConnection conn, CubeDimension cd){
    return CubeDataSource.isExistingConstraintName(conn, cd.getDimensionOwner(), cd.getDimensionTable(), cd.getLevelTableName(), factSchema, factTable, cd.getColumnName());
  }

  private boolean isExistingUniqueKey(EMConnection conn, CubeDimension cd){
    return CubeDataSource.isExistingUniqueKey(conn, cd.getDimensionOwner(), cd.getDimensionTable(), cd.getLevelTableName());
  }

  /**
   * Joins six parts, each followed by "~", for example "O~T~L~FS~FT~C~"; a null dimension gives
   * "".
   */
  private String makeConstraintID(CubeDimension cd){
    StringBuffer sb = new StringBuffer();
    if(cd != null){
      sb.append(cd.getDimensionOwner()+"~");
      sb.append(cd.getDimensionTable()+"~");
      sb.append(cd.getLevelTableName()+"~");
      sb.append(factSchema+"~");
      sb.append(factTable+"~");
      sb.append(cd.getColumnName()+"~");
    }
    return sb.toString();
  }

  /**
   * Set join level key
   * @param cd
   * @return
   */
  private String getSetJoinKey(CubeDimension cd){
    // Returns "" when the column, level or owner is missing, and callers still add that empty
    // entry.
    if(!util.isValidString(cd.getColumnName()) || !util.isValidString(cd.getLevelName()) || !util.isValidString(cd.getDimensionOwner()))return "";
    StringBuffer sb = new StringBuffer("CWM_OLAP_CUBE.Map_Cube(");
    sb.append("'"+schemaName+"'");
    sb.append(",'"+cubeName+"'");
    sb.append(",'"+util.stringToSQLString(factSchema)+"'");
    sb.append(",'"+util.stringToSQLString(factTable)+"'");
    // Uses the constraint name that generateDDL resolved or generated for this dimension.
    sb.append(",'"+util.stringToSQLString(cd.getConstraintName())+"'");
    sb.append(",'"+util.stringToSQLString(cd.getLevelName())+"'");
    sb.append(",'"+util.stringToSQLString(cd.getDimensionOwner())+"'");
    sb.append(",'"+util.stringToSQLString(cd.getDimensionName())+"'");
    sb.append(",'"+util.stringToSQLString(cd.getDimensionAlias())+"'");
    sb.append(");");

    return sb.toString();
  }

  /**
   * For example, i=1, alias "Prod", column "PROD_ID" and fact table "SALES" give
   * "FK_ON_1Prod_PROD_ID_SALES", encoded as "FK_ON_1PROD_PROD_ID_SALES". There is no separator
   * between the index and the alias.
   */
  private String getFKOnKey(CubeDimension cd, int i){
    StringBuffer sb = new StringBuffer("FK_ON_"+i);
    sb.append(cd.getDimensionAlias());
    sb.append("_"+cd.getColumnName());
    sb.append("_"+factTable);
    return encodingString(sb.toString());
  }

  private String getCreateKeys(CubeDimension cd, ArrayList cls, String sLevelColName, int shouldTruncated, int mode){
    StringBuffer sb = new StringBuffer();
    StringBuffer sbCKName = new StringBuffer();
    if(cls != null && !cls.isEmpty()){
      String sCon = "";
      for(int i=0; i<cls.size(); i++){
        sbCKName.append((String)cls.get(i)+sCon);
        sCon = ", ";
      }
    }

    if(mode == MODE_FK_ON){
      //FK on
      StringBuffer sbPrimaryKey = new StringBuffer();
      StringBuffer sbForeignKey = new StringBuffer(cd.getColumnName());
      String sBr = "";
      String sLevelName = cd.getLevelName();
      ArrayList jls = cd.getJoinLevel();
      int jlSize = 0;
      DimensionLevel dl = null;
      // Join levels whose name matches the dimension's level form the referenced column list, and
      // from the second match on they are also appended to the fact-side list. For example,
      // MONTH_ID then YEAR_ID give REFERENCES (MONTH_ID, YEAR_ID) and FOREIGN KEY(col, YEAR_ID).
      if(util.isValidString(sLevelName) && jls != null && (jlSize = jls.size()) > 0){
        for(int i=0; i<jlSize; i++){
          dl = (DimensionLevel)jls.get(i);
          if(sLevelName.equals(dl.getLevelName())){
            sbPrimaryKey.append(sBr+dl.getColumnName());
            if(util.isValidString(sBr)){
              sbForeignKey.append(sBr+dl.getColumnName());
            }
            sBr = ", ";
          }//end if level
        }//end for
      }//end if
      // factType is placed between ALTER and the object name, and the names are inserted without
      // escaping. RELY DISABLE NOVALIDATE declares the constraint without enforcing it on existing
      // rows.
      sb = new StringBuffer("ALTER "+factType+" "+factSchema+"."+factTable);
      sb.append(" \nADD CONSTRAINT ");
      sb.append(cd.getConstraintName());
      sb.append(" FOREIGN KEY("+sbForeignKey.toString());
      sb.append(")\nREFERENCES ");
      sb.append(cd.getDimensionOwner());
      sb.append("."+cd.getDimensionTable());
      sb.append("("+sbPrimaryKey.toString());
      sb.append(") RELY DISABLE NOVALIDATE");
    }else if(mode == MODE_UK_ON){
      //UK ON
      sb.append("UK_ON_"+shouldTruncated);
      sb.append(cd.getDimensionAlias());
      sb.append("_"+cd.getLevelTableName());
      sb.append("_"+cd.getColumnName());
      String sLevelUKName = encodingString(sb.toString());

      sb = new StringBuffer("ALTER TABLE "+factSchema+"."+cd.getDimensionTable());
      sb.append(" \n\tADD(CONSTRAINT "+sLevelUKName);
      sb.append(" UNIQUE(");
      sb.append(cd.getLevelTableName());
      sb.append("))");
    }

    return sb.toString();
  }

  /**
   * Add a dimension
   * @param cd
   * @return
   */
  private String getDimensionAdd(CubeDimension cd){
    if(cd == null)return "";

    // Stores the returned value in the alias variable declared in the header;
    // Set_Dimension_Dependency later passes that variable unquoted.
    StringBuffer sb = new StringBuffer(replaceString(cd.getDimensionAlias())+" := CWM_OLAP_CUBE.Add_Dimension(");
    sb.append("'"+schemaName+"'");
    sb.append(",'"+cubeName+"'");
    sb.append(",'"+util.stringToSQLString(cd.getDimensionOwner())+"'");
    sb.append(",'"+util.stringToSQLString(cd.getDimensionName())+"'");
    sb.append(",'"+util.stringToSQLString(cd.getDimensionAlias())+"'");
    sb.append(");");
    return sb.toString();
  }

  /**
   * Remove a dimension
   * @param cd
   * @return
   */
  private String getDimensionRemove(CubeDimension cd){
    if(cd == null)return "";

    // Identifies the dimension by owner, name and alias, which are escaped here, while the cube
    // fields were escaped earlier.
    StringBuffer sb = new StringBuffer("CWM_OLAP_CUBE.Remove_Dimension(");
    sb.append("'"+schemaName+"'");
    sb.append(",'"+cubeName+"'");
    sb.append(",'"+util.stringToSQLString(cd.getDimensionOwner())+"'");
    sb.append(",'"+util.stringToSQLString(cd.getDimensionName())+"'");
    sb.append(",'"+util.stringToSQLString(cd.getDimensionAlias())+"'");
    sb.append(");");

    return sb.toString();
  }

  /**
   * Set default calc hierarchy
   * @param cd
   * @return
   */
  private String getCalculationHierarchy(CubeDimension cd){
    if(cd == null)return "";
    StringBuffer sb = new StringBuffer("CWM_OLAP_CUBE.Set_Default_Calc_Hierarchy(");
    sb.append("'"+schemaName+"'");
    sb.append(",'"+cubeName+"'");
    sb.append(",'"+util.stringToSQLString(cd.getCalculationHierarchy())+"'");
    sb.append(",'"+util.stringToSQLString(cd.getDimensionOwner())+"'");
    sb.append(",'"+util.stringToSQLString(cd.getDimensionName())+"'");
    sb.append(",'"+util.stringToSQLString(cd.getDimensionAlias())+"'");
    sb.append(");");

    return sb.toString();
  }

  /**
   * Set dimension dependency
   * @param cd
   * @return
   */
  private String getDimensionDependency(CubeDimension cd, String sDependAlias){
    if(cd == null)return "";
    String sID = cd.getCubeDimensionUseID();
    String sRefID = cd.getDependentOnDimUseID();

    StringBuffer sb = new StringBuffer("CWM_OLAP_CUBE.Set_Dimension_Dependency(");
    // A state 3 dimension passes its own alias variable; any other state passes its raw use ID.
    if(cd.getState() == 3){//For Initial declaration variable
      sID = replaceString(cd.getDimensionAlias());
    }

    // A reference ID containing "New" becomes the referenced alias variable, or the literal null
    // if that alias is empty. A blank reference also becomes null; any other ID is passed as is.
    if(util.isValidString(sRefID) && sRefID.indexOf("New") >= 0){
      sRefID = util.isValidString(sDependAlias)?replaceString(sDependAlias):"null";
    }else if(!util.isValidString(sRefID)){
      sRefID = "null";
    }

    sb.append("'"+schemaName+"'");
    sb.append(",'"+cubeName+"'");
    // Both IDs are written unquoted, for example
    // "CWM_OLAP_CUBE.Set_Dimension_Dependency('S','C',TIME_D,PROD_D);".
    sb.append(","+sID);
    sb.append(","+sRefID);
    sb.append(");");

    return sb.toString();
  }

  /**
   * Add a measure
   * @param field
   * @return
   */
  private String getMeasureAdd(CubeMeasure field){
    StringBuffer sb = new StringBuffer("CWM_OLAP_MEASURE.Create_Measure(");
    sb.append("'"+schemaName+"'");
    sb.append(",'"+cubeName+"'");
    sb.append(",'"+util.stringToSQLString(field.getMeasureName())+"'");
    sb.append(",'"+util.stringToSQLString(field.getDisplayName())+"'");
    sb.append(",'"+util.stringToSQLString(field.getDescription())+"'");
    sb.append(");");
    return sb.toString();
  }

  /**
   * Remove a measure
   * @param field
   * @return
   */
  private String getMeasureDrop(CubeMeasure field){
    if(field == null)return "";
    StringBuffer sb = new StringBuffer("CWM_OLAP_MEASURE.Drop_Measure(");
    sb.append("'"+schemaName+"'");
    sb.append(",'"+cubeName+"'");
    sb.append(",'"+util.stringToSQLString(field.getMeasureName())+"'");
    sb.append(");");
    return sb.toString();
  }

  /**
   * Set display name for measure
   * @param field
   * @return
   */
  private String getMeasureDisplay(CubeMeasure field){
    if(field == null)return "";
    StringBuffer sb = new StringBuffer("CWM_OLAP_MEASURE.Set_Display_Name(");
    sb.append("'"+schemaName+"'");
    sb.append(",'"+cubeName+"'");
    sb.append(",'"+util.stringToSQLString(field.getMeasureName())+"'");
    sb.append(",'"+util.stringToSQLString(field.getDisplayName())+"'");
    sb.append(");");
    return sb.toString();
  }

  /**
   * Set description for measure
   * @param field
   * @return
   */
  private String getMeasureDescription(CubeMeasure field){
    if(field == null)return "";
    StringBuffer sb = new StringBuffer("CWM_OLAP_MEASURE.Set_Description(");
    sb.append("'"+schemaName+"'");
    sb.append(",'"+cubeName+"'");
    sb.append(",'"+util.stringToSQLString(field.getMeasureName())+"'");
    sb.append(",'"+util.stringToSQLString(field.getDescription())+"'");
    sb.append(");");
    return sb.toString();
  }

  /**
   * SetColumnMap for measure
   * @param field
   * @return
   */
  private String getMeasureSetColumnMap(CubeMeasure field){
    StringBuffer sb = new StringBuffer("CWM_OLAP_MEASURE.Set_Column_Map(");
    sb.append("'"+schemaName+"'");
    sb.append(",'"+cubeName+"'");
    sb.append(",'"+util.stringToSQLString(field.getMeasureName())+"'");
    // The fact schema and table come from the fields set by initialCubeBean or by the public
    // generateDDL overload.
    sb.append(",'"+util.stringToSQLString(factSchema)+"'");
    sb.append(",'"+util.stringToSQLString(factTable)+"'");
    sb.append(",'"+util.stringToSQLString(field.getColumnName())+"'");
    sb.append(");");
    return sb.toString();
  }

  /**
   * CWM_UTILITY.create_function_usage
   * @param ag
   * @return
   */
  private String makeAggregationCreate(CubeAggregation ag){
    // Assigns the new function usage to tmp, which the argument and aggregation calls that follow
    // read.
    return ag == null?"": new StringBuffer(_numVar+":= cwm_utility.create_function_usage('").append(util.stringToSQLString(ag.getFunctionName())).append("');").toString();
  }

  /**
   * CWM_UTILITY.drop_function_usage
   * @param ag
   * @return
   */
  private String makeAggregationDrop(CubeAggregation ag){
    // The use ID is written unquoted as the call's argument.
    return ag == null?"": new StringBuffer("cwm_utility.drop_function_usage(").append(ag.getCubeAggregationUseID()).append(");").toString();
  }

  /**
   * CWM_OLAP_MEASURE.set_default_aggregation_method
   * @param ag
   * @return
   */
  private String makeAggregation(CubeAggregation ag){
    if(ag == null)return "";
    StringBuffer sb = new StringBuffer("cwm_olap_measure.set_default_aggregation_method(");
    sb.append("'"+schemaName+"'");
    sb.append(",'"+cubeName+"'");
    sb.append(",'"+util.stringToSQLString(ag.getMeasureName())+"'");
    // Passes tmp, so this call must follow makeAggregationCreate within the same block.
    sb.append("," + _numVar);
    sb.append(",'"+util.stringToSQLString(ag.getDimensionOwner())+"'");
    sb.append(",'"+util.stringToSQLString(ag.getDimensionName())+"'");
    sb.append(",'"+util.stringToSQLString(ag.getDimensionAlias())+"'");
    sb.append(");");
    return sb.toString();
  }

  private String makeAggregationArgument(CubeAggregation ag){
    //cwm_utility.add_argument(arg_id->tmp, p_name->'Argument0', p_ref_type->'COLUMN', p_ref_o->'SCOTT', p_ref_n->'SALES', p_ref_c->'PROD_ID');
    if(ag == null)return "";
    // The reference type is always 'COLUMN'; the entity name is the dimension table copied onto
    // the aggregation by the caller.
    StringBuffer sb = new StringBuffer("cwm_utility.add_argument("+_numVar+",");
    sb.append("'"+util.stringToSQLString(ag.getParameterName())+"'");
    sb.append(",'COLUMN'");
    sb.append(",'"+util.stringToSQLString(ag.getDimensionOwner())+"'");
    sb.append(",'"+util.stringToSQLString(ag.getEntityName())+"'");
    sb.append(",'"+util.stringToSQLString(ag.getArgumentName())+"'");
    sb.append(");");
    return sb.toString();
  }

  /**
   * Get Drop cube sql
   * @param sSchemaName
   * @param sCubeName
   * @return
   */
  public static String getDropCube(String sSchemaName, String sCubeName){
    // A complete block with its own commit. Being static, it escapes its own arguments and does
    // not touch the instance fields.
    return new StringBuffer("begin cwm_olap_cube.drop_cube('").append(util.stringToSQLString(sSchemaName)).append("', '").append(util.stringToSQLString(sCubeName)).append("'); commit; end;").toString();
  }

  /**
   * Generate SQL
   * @param in
   * @return Vector
   */
  public Vector makeSQLs(Vector in){
    Vector vData = new Vector();
    StringBuffer sbSQL = new StringBuffer();
    //Gather sql
    if(in != null && !in.isEmpty()){
      int iSize = in.size();
      for(int i=0; i<iSize; i++){
        sbSQL.append((String)in.get(i)+"\n");
      }
      vData.add(sbSQL.toString());
    }
    return vData;
  }

  public Vector getDropSQLs(DBObject oData){
    // Returns a new empty Vector for any input.
    Vector vData = new Vector();
    return vData;
  }

  private String getDropSQL(DBObject oData){
    return "";
  }
}
