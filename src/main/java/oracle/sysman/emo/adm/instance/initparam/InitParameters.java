package oracle.sysman.emo.adm.instance.initparam;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Edits running and SPFILE initialization parameters through two lists, current and original,
 * which are kept index-aligned so that entry i of one list matches entry i of the other.
 */
public
class InitParameters extends DBObject {

  /* whether changes should be applied to both running and SP modes;
   * reset to false on revert
   */
  private boolean applyToBothModes = false;

  /**
   * Used only to load revision history in initialize(); the target database connection comes from
   * getEMConnection().
   */
  private EMConnection repositoryConnection = null;
  private String		targetName = null;

  /**
   * Cleared at the start of every commitChanges call, so it only reflects the most recent commit.
   */
  private boolean m_isAgentDynamicPropertyChanged = false;

  /**
   * Constructor
   */
public
  InitParameters() {
    super();
    setCurrentAttributes (new InitParametersAttributes());
    setOriginalAttributes(new InitParametersAttributes());
  }

public
  EMObjectInitializer getInitializer() {
    return(InitParametersInitializer.getInstance());
  }

  public
  void initializeAll() throws AdminObjectException {
	initialize();
  }

  public
  void setRepositoryConnection(EMConnection repositoryConnection) {
	this.repositoryConnection = repositoryConnection;
  }

  public
  EMConnection getRepositoryConnection() {
	return repositoryConnection;
  }

  public
  void setTargetName(String targetName) {
	this.targetName = targetName;
  }

  public
  String getTargetName() {
	return targetName;
  }

  public
  void initialize() throws AdminObjectException {
	super.initialize();

	BaseInitParametersInitializer iParamInit =
							(BaseInitParametersInitializer) getInitializer();
	// Runs after super.initialize() so the current attributes are already loaded when history is
	// attached to them.
	iParamInit.initializeRevisionHistory(getCurrentAttributes(),
										 getRepositoryConnection(),
										 getTargetName());
  }

public
  EMObjectSQLGenerator getSQLGenerator() {
    return(InitParametersSQLGenerator.getInstance());
  }

public
  void setUseSPFile(boolean useSPFile) {
    ((InitParametersAttributes)getCurrentAttributes()).useSPFile = useSPFile;
  }

public
  boolean getUseSPFile() {
    return(((InitParametersAttributes)getCurrentAttributes()).useSPFile);
  }

public
  InitParametersAttributesList getAllParameterList() {
    return(((InitParametersAttributes)getCurrentAttributes()).allParameterList);
  }

public
  InitParametersAttributesList getAllSPParameterList() {
    return(((InitParametersAttributes)getCurrentAttributes()).allSPParameterList);
  }

public
  InitParametersAttributesList getOrigAllParameterList() {
    return(((InitParametersAttributes)getOriginalAttributes()).allParameterList);
  }

public
  InitParametersAttributesList getOrigAllSPParameterList() {
    return(((InitParametersAttributes)getOriginalAttributes()).allSPParameterList);
  }

public
  void revert() {
    // Restores the current attributes to the original ones. Added entries (editStatus 1) are
    // handled first, because copy(orig) pairs entries by index and the added ones have to be taken
    // out of both lists.
    InitParametersAttributes origAttrs =
      (InitParametersAttributes)getOriginalAttributes();
    InitParametersAttributes currAttrs =
      (InitParametersAttributes)getCurrentAttributes();
    /*
     * reset all the SP and running parameters that have been added,
     * then copy back the original values
     */
    int j = 0;
    // The index only advances on "suc-keep". On "suc-delete" the entry was removed, so the next
    // entry now sits at the same index j.
    while (j < currAttrs.allSPParameterList.size()) {
      OneInitParameterAttribute curr =
        (OneInitParameterAttribute)currAttrs.allSPParameterList.elementAt(j);
      if (curr.editStatus == 1) {
		// use reset statement to revert newly added params
        String ret = resetSPParameter(curr);
		if (ret.equals("suc-keep"))
		  j ++;
      } else {
        j ++;
      }
    }
    j = 0;
    while (j < currAttrs.allParameterList.size()) {
      OneInitParameterAttribute curr =
        (OneInitParameterAttribute)currAttrs.allParameterList.elementAt(j);
      if (curr.editStatus == 1) {
		// use reset statement to revert newly added params
        String ret = resetRunningParameter(curr);
		if (ret.equals("suc-keep"))
		  j ++;
      } else {
        j ++;
      }
    }

    // Also clears the modified and both-modes flags, so a reverted object reads as unchanged.
    currAttrs.copy(origAttrs);

    setModified(false);
    setApplyToBothModes(false);
  }

  // checks whether the parameter name contains log_archive_dest
  // or is log_archive_duplex_dest

  private static boolean isLogArchiveName(String name) {
    // This is a substring match, so log_archive_dest, log_archive_dest_1, log_archive_dest_state_2
    // and similar names all match. The duplex name is matched exactly and ignores case.
    if (name.indexOf("log_archive_dest") >= 0 ||
		name.equalsIgnoreCase("log_archive_duplex_dest")) {
      return(true);
    } else {
      return(false);
    }
  }

  // moves the log_archive_dest* params with empty values to the front,
  // so they are committed earlier than the other parameters
  private
  void sortSqlsForLogArchive(Vector sqls, Vector attributes) {
    // The vectors sqls and attributes are parallel, and every move is applied to both so that sql
    // i still belongs to attribute i. The indexes are gathered first in ascending order. Moving
    // index i to the front shifts only the entries before i, so the indexes still to be moved stay
    // valid. With matches at 2 and 4 in [a,b,c,d,e], the result is [e,c,a,b,d], with the matches
    // ending up at the front in reverse order.
    Vector indexes = new Vector();

    for (int j = 0;  j < attributes.size();  j ++) {
      OneInitParameterAttribute curr =
        (OneInitParameterAttribute)attributes.elementAt(j);
      if (isLogArchiveName(curr.name) && curr.value.equals("")) {
        indexes.addElement(new Integer(j));
      }
    }

    for (int j = 0;  j < indexes.size();  j ++) {
      int i = ((Integer)indexes.elementAt(j)).intValue();
      attributes.add(0, attributes.elementAt(i));
      attributes.remove(i + 1);
      sqls.add(0, sqls.elementAt(i));
      sqls.remove(i + 1);
    }
  }

  // sorts the update statements by putting sga_target as the first entry

  private
  void sortSqlsForSgaAutoTune(Vector sqls, Vector attributes) {
    // Moves every sga_target entry to index 0, in both vectors together. The entries after j keep
    // their positions, so the loop can go on from j+1.
    for (int j = 0;  j < attributes.size();  j ++) {
      String name = ((OneInitParameterAttribute)attributes.elementAt(j)).name;
      if (name.equalsIgnoreCase("sga_target")) {
        attributes.add(0, attributes.elementAt(j));
        attributes.remove(j + 1);
        sqls.add(0, sqls.elementAt(j));
        sqls.remove(j + 1);
      }
    }
  }

  /*
   * This function commit the following SQL statements
   * applyToDynParamModes indicates which mode(s) the dynamic parameters should be updated.
   * possible values:
   *   0: update running parameters only
   *   1: update SP parameters only
   *   2: update both running & SP parameters
   *
   * returns true if it has changes to sp parameters.
   */
public
  boolean commitChanges(Vector executedSqls,
                        Vector executedAttributes,
                        Vector failedSqls,
                        Vector errorMessages,
                        Vector failedAttributes,
                        int applyToDynParamModes) {
	// Reset before the mode check, so an early return still leaves the flag false.
	m_isAgentDynamicPropertyChanged = false;

	// A mode outside 0 to 2 returns false without executing anything and without recording any
	// message.
	if (applyToDynParamModes > 2 ||
		applyToDynParamModes < 0) {
	  return false;
	}

    EMConnection conn = getEMConnection();
	boolean hasSpChange = false;

    // Without a connection, only a message text is added to failedSqls and nothing runs. It is not
    // a SQL statement.
    if (conn == null) {
	  if (failedSqls != null) {
		failedSqls.addElement("There is no existing database connection");
	  }
      return false;
	}

    InitParametersSQLGenerator sqlGen =
      (InitParametersSQLGenerator)getSQLGenerator();
    BaseInitParametersInitializer initializer =
      (BaseInitParametersInitializer)getInitializer();
    InitParametersAttributesList allParamList = getAllParameterList();
    InitParametersAttributesList allSPParamList = getAllSPParameterList();
    InitParametersAttributesList origAllParamList = getOrigAllParameterList();
    InitParametersAttributesList origAllSPParamList = getOrigAllSPParameterList();
    Vector sqls = new Vector();
    Vector attrs = new Vector();

	// first deal with running parameters
	if (applyToDynParamModes == 0 ||
		applyToDynParamModes == 2) {
	  // Running-mode pass. Each statement is executed on its own, so a failure is recorded and the
	  // loop moves on. Earlier statements are not rolled back.
	  sqlGen.getApplyDynamicParamsSqls(sqls, attrs, null, this);
	  // make sure the log_archive_dest* params are commited earlier than other parameters
	  sortSqlsForLogArchive(sqls, attrs);
	  sortSqlsForSgaAutoTune(sqls, attrs);
	  for (int i = 0;  i < sqls.size();  i ++) {
		String sql = (String)sqls.elementAt(i);
		try {
		  // The attribute is only refreshed after the DDL has succeeded. Refresh errors are
		  // swallowed, so the statement still counts as executed.
		  conn.executeDDL(sql);

		  OneInitParameterAttribute attr =
			(OneInitParameterAttribute)attrs.elementAt(i);
		  // check if it's a sp param, if so, refresh and set hasSpChange
		  if (sql.indexOf("SCOPE=SPFILE") >= 0) {
			// refresh sp param
			hasSpChange = true;
			// A statement with SCOPE=SPFILE changes the SP copy of the parameter, so the SP list
			// entry with that name is re-read (category 1) in place of attr.
			int j = allSPParamList.findParameter(attr.name);
			if (j >= 0) {
			  OneInitParameterAttribute curr =
				(OneInitParameterAttribute)allSPParamList.elementAt(j);
			  try {
				initializer.reinitializeOneParameter
				  (curr, 1, conn);
				// Copying the re-read value into the original list makes the applied change the
				// new baseline for revert and for change detection.
				j = origAllSPParamList.findParameter(curr);
				if (j >= 0) {
				  ((OneInitParameterAttribute)origAllSPParamList.elementAt(j)).copyValue(curr);
				}
			  } catch(Exception ex) {
			  }
			}
		  } else {
			// refresh running param
			try {
			  initializer.reinitializeOneParameter
				(attr, 0, conn);
			  int j = origAllParamList.findParameter(attr);
			  if (j >= 0)
				((OneInitParameterAttribute)origAllParamList.elementAt(j)).copyValue(attr);
			} catch(Exception ex) {
			}
		  }
		  // if we have executed sqls then add the corresponding sql to executed sqls
		  if (executedSqls != null)
			executedSqls.addElement(sql);
		  // if we have executed attributes then add the corresponding attribute
		  if (executedAttributes != null)
			executedAttributes.addElement(attr);

		  // Arrays.binarySearch only gives a correct answer if agent_dynamic_property_params is
		  // sorted.
		  if (Arrays.binarySearch(InitParametersCategory.agent_dynamic_property_params,
								  attr.name) > -1)
			m_isAgentDynamicPropertyChanged = true;
		} catch (SQLException e) {
		  // if we have failed sqls then add the corresponding sql to failed sqls
		  if (failedSqls != null)
			failedSqls.addElement(sql);
		  // if we have sql errors then add the corresponding sql error
		  if (errorMessages != null)
			errorMessages.addElement(e.getMessage());
		  // if we have failed attributes then add the corresponding failed attribute
		  if (failedAttributes != null)
			failedAttributes.addElement(attrs.elementAt(i));
		}
	  }
	}

    // apply the sp changes
	if (applyToDynParamModes == 1 ||
		applyToDynParamModes == 2) {
      // SP-mode pass. It reuses the vectors after clearing them, so results from the running pass
      // are not mixed in.
      sqls.removeAllElements();
      attrs.removeAllElements();
      // this vector will store all the sp references as we call the 
      // getApplySPParamsSqls, which will tell us where we need to search
	  // all parameter list
      Vector spReferences = new Vector();
      sqlGen.getApplySPParamsSqls(sqls, attrs, spReferences, this);
	  // make sure the log_archive_dest* params are commited earlier than other parameters
	  sortSqlsForLogArchive(sqls, attrs);
	  sortSqlsForSgaAutoTune(sqls, attrs);
      for (int i = 0;  i < sqls.size();  i ++) {
        String sql = (String)sqls.elementAt(i);
        OneInitParameterAttribute attr =
          (OneInitParameterAttribute)attrs.elementAt(i);
        try {
          // actually execute the sql first
          conn.executeDDL(sql);

          // if it's in the sp reference list, it counts as an sp change;
          // otherwise its references in the all parameter list are refreshed too
          boolean isSPParamRef = containsReference(spReferences, attr) >= 0 ;
          // Only attributes that the generator added to spReferences, compared by identity, count
          // toward the returned hasSpChange.
          if (isSPParamRef)
            hasSpChange = true;
          // refresh the SP param first
          try {
            initializer.reinitializeOneParameter
              (attr, 1, conn);
            // containsReference compares by identity, and the resulting index is used directly on
            // the original SP list, which relies on the two lists being index-aligned.
            int j = allSPParamList.containsReference(attr);
            if (j >= 0) {
              ((OneInitParameterAttribute)origAllSPParamList.elementAt(j)).copyValue(attr);
            }
          } catch(Exception ex) {
          }

          // find all of its references in the all parameter list and refresh
          // them one-by-one if the current SP param was not in reference list
          if (! isSPParamRef) {
            // A parameter can have several consecutive entries with the same name, one per SID.
            // Searching from j+1 each time refreshes all of them. The loop ends when
            // findParameterFrom returns -1.
            int j = 0;
            while (j != -1) {
              j = allParamList.findParameterFrom(attr.name, j);
              if (j >= 0) {
                OneInitParameterAttribute curr =
                  (OneInitParameterAttribute)allParamList.elementAt(j);
                j ++;
                try {
                  initializer.reinitializeOneParameter
                    (curr, 0, conn);
				  int k = origAllParamList.findParameter(curr);
				  if (k >= 0)
					((OneInitParameterAttribute)origAllParamList.elementAt(k)).copyValue(curr);
                } catch(Exception ex) {
                }
              }
            }
          }

          // if we have executed sqls then add the corresponding sql to executed sqls
          if (executedSqls != null)
            executedSqls.addElement(sql);
          // if we have executed attributes then add the corresponding attribute
          if (executedAttributes != null)
            executedAttributes.addElement(attr);
        } catch (SQLException e) {
          // if we have failed sqls then add the corresponding sql to failed sqls
          if (failedSqls != null)
            failedSqls.addElement(sql);
          // if we have sql errors then add the corresponding sql error
          if (errorMessages != null)
            errorMessages.addElement(e.getMessage());
          // if we have failed attributes then add the corresponding failed attribute
          if (failedAttributes != null)
            failedAttributes.addElement(attr);
        }
      }
    }

    // True only if at least one statement touching the SP copy succeeded. Failures are reported
    // through the vectors passed in, which may each be null.
    return hasSpChange;
  }

/**
 * Identity comparison (==), not equals(). Returns -1 for a null vector or when there is no match.
 */
public
  int containsReference(Vector vec, Object obj) {
    if (vec == null)
      return -1;

    for (int i = 0;  i < vec.size();  i ++) {
      if (vec.elementAt(i) == obj) {
          return i;
      }
    }
    return -1;
  }

public
  Vector getChangedNonDynParams() {
    // Collects the changed parameters into the fourth argument. The other outputs are not
    // requested.
    Vector changedParams = new Vector();
    InitParametersSQLGenerator sqlGen =
      (InitParametersSQLGenerator)getSQLGenerator();
    sqlGen.getChanges(this, null, null, changedParams);
    return(changedParams);
  }

public
  InitParametersAttributesList
  searchParameters(String paramName, int category)
	throws AdminObjectException {
    BaseInitParametersInitializer initr =
      (BaseInitParametersInitializer)getInitializer();
    InitParametersAttributesList searchParamList = null;

    // Category 0 searches running parameters and any other value searches SP parameters. The
    // matches are mapped back onto the current list entries, so the caller edits the live objects
    // and not copies.
    searchParamList = initr.findParametersByName(getEMConnection(),
												 paramName, category);

    InitParametersAttributesList allParamList;

    if (category == 0) {
      allParamList =
        ((InitParametersAttributes)getCurrentAttributes()).allParameterList;
    } else {
      allParamList =
        ((InitParametersAttributes)getCurrentAttributes()).allSPParameterList;
    }
    return(findParametersReferences(allParamList, searchParamList));
  }

public
  InitParametersAttributesList searchRunningParameters(String paramName)
	throws AdminObjectException {
    return(searchParameters(paramName, 0));
  }

public
  InitParametersAttributesList searchConfiguredParameters(String paramName)
	throws AdminObjectException {
    return(searchParameters(paramName, 1));
  }

private
  InitParametersAttributesList findParametersReferences
  (InitParametersAttributesList allParamList,
   InitParametersAttributesList searchParamList) {
    // The search advances from the last match, which assumes the search results come in the same
    // order as allParamList. Results that are out of order, or that have no match, are skipped.
    int fromIdx = 0;
    InitParametersAttributesList paramList = new InitParametersAttributesList();
    if (allParamList == null || searchParamList == null)
      return(paramList);
    for (int i = 0;  i < searchParamList.size();  i ++) {
      OneInitParameterAttribute curr =
        (OneInitParameterAttribute)searchParamList.elementAt(i);
      int j = allParamList.findParameterFrom(curr, fromIdx);
      if (j != -1) {
        paramList.addElement(allParamList.elementAt(j));
        fromIdx = j + 1;
      }
    }
    return(paramList);
  }

  // this function will return a String representing output of
  // this init.ora with lines delimited by "<br>".
public
  String getInitOraStr() {
    InitParametersSerializer sz = InitParametersSerializer.getInstance();
    String initOra = "";
    try {
      // Any serialization failure produces an empty string and no exception.
      initOra = sz.saveToFileHelper(null, this, false, true, "<br>");
    } catch(Exception e) {
      initOra = "";
    }
    return(initOra);
  }

  // this function will return a String representing output of
  // this init.ora with each line delimited by the given delimeter.
public
  String getInitOraStr(String delim) {
    InitParametersSerializer sz = InitParametersSerializer.getInstance();
    String initOra = "";
    try {
      initOra = sz.saveToFileHelper(null, this, false, true, delim);
    } catch(Exception e) {
      initOra = "";
    }
    return(initOra);
}

public
  void setApplyToBothModes(boolean toBoth) {
    applyToBothModes = toBoth;
  }

public
  boolean getApplyToBothModes() {
    return applyToBothModes;
  }

public
  OneInitParameterAttribute addRunningParameter(OneInitParameterAttribute param) {
    return null;
  }

public
  OneInitParameterAttribute addSPParameter(OneInitParameterAttribute sp) {
    return addParameter(sp, 1);
  }

protected
  OneInitParameterAttribute addParameter(OneInitParameterAttribute param,
										 int category) {
    if (param == null)
      return null;
    InitParametersAttributesList currParamList = null;
    InitParametersAttributesList origParamList = null;

    if (category == 1) {
      currParamList= ((InitParametersAttributes)getCurrentAttributes()).allSPParameterList;
      origParamList = ((InitParametersAttributes)getOriginalAttributes()).allSPParameterList;
    } else if(category == 0) {
      currParamList = ((InitParametersAttributes)getCurrentAttributes()).allParameterList;
      origParamList = ((InitParametersAttributes)getOriginalAttributes()).allParameterList;
    } else {
      return null;
    }

    // The clone is inserted directly after the entry it was cloned from in both lists, at the same
    // index, which keeps the current and original lists aligned and keeps same-name entries
    // together. It returns null for a null param, an unknown category, or a param that is not in
    // the current list.
    OneInitParameterAttribute newParam = (OneInitParameterAttribute)param.clone();
    newParam.editStatus = 1;

    int idx = currParamList.containsReference(param);
    if (idx >= 0) {
      // add it to the new place
      currParamList.add(idx+1, newParam);
      origParamList.add(idx+1, (OneInitParameterAttribute)newParam.clone());
	  return newParam;
    } else {
      return null;
    }
  }

  // Resets the given SP parameter and updates the parameter lists
public
  String resetSPParameter(OneInitParameterAttribute orig) {
    // Returns "suc-keep" when the entry stays, reset to unspecified, and "suc-delete" when it was
    // removed or was never present. If the RESET statement fails, it returns the SQL error message
    // and the lists are left untouched.
    if (orig == null)
      return "suc-delete";
    Vector sqls = new Vector();

    // unless it's a new param, use ALTER SYSTEM RESET Syntax, i.e.
    //     ALTER SYSTEM RESET <parameter_name> SCOPE=SPFILE SID='sid';

    InitParametersAttributesList currParamList =
      ((InitParametersAttributes)getCurrentAttributes()).allSPParameterList;
    InitParametersAttributesList origParamList =
      ((InitParametersAttributes)getOriginalAttributes()).allSPParameterList;

    int j = currParamList.containsReference(orig);
    if (j >= 0) {
      OneInitParameterAttribute curr = (OneInitParameterAttribute)currParamList.elementAt(j);
      String resetSQL;

      // An added entry (editStatus 1) has never been written, so it is only dropped from the lists
      // and no RESET is issued.
      if (curr.editStatus != 1) {
        resetSQL = "ALTER SYSTEM RESET " + curr.name + " SCOPE=SPFILE" +
          " SID='" + String.valueOf(curr.sid).replace("'", "''") + "'";
        try {
		  EMConnection conn = getEMConnection();
		  conn.executeDDL(resetSQL);
		} catch (SQLException e) {
		  return e.getMessage();
		}
      }

      // if this parameter has other specifications, then we only need to
      // remove the current specification from the list; otherwise we keep
      // the parameter and restore it to unspecified
      boolean onlySpec = true;
      // Entries with the same name are adjacent, so checking the two neighbours is enough to know
      // whether other SID specifications exist.
      if (j - 1 >= 0 &&
		  ((OneInitParameterAttribute)currParamList.elementAt(j-1)).name.equals(orig.name))
		onlySpec = false;
      if (onlySpec && j + 1 < currParamList.size() &&
		  ((OneInitParameterAttribute)currParamList.elementAt(j+1)).name.equals(orig.name))
		onlySpec = false;

      // restore the specification to unspecified, value to empty, and sid to '*'
      if (onlySpec) {
        // This changes the object passed in, which is the same object found at index j, and then
        // makes the original list agree with it.
        orig.isSpecified = false;
        orig.value  = "";
        orig.sid = "*";
        orig.editStatus = 0;
        ((OneInitParameterAttribute)origParamList.elementAt(j)).copyValue(orig);
        return "suc-keep";
      } else {
        // The same index is removed from both lists to keep them aligned.
        currParamList.remove(j);
        origParamList.remove(j);
        return "suc-delete";
      }
    } else {
      return "suc-delete";
    }
  }

public
  String resetRunningParameter(OneInitParameterAttribute current)
  {
    return "not suported";
  }

  /* The validate function will call:
   *   validateUniqueRACSPParameters(), and
   *   validateUniqueRACRunningParameters().
   */
  public
  void validate (Vector msgList, Vector failedObjs, boolean isRac) {
    // validate each category of parameters 
    validateUniqueRACSPParameters(msgList, failedObjs, isRac);
    validateUniqueRACRunningParameters(msgList, failedObjs, isRac);
  }

  public
  void validateUniqueRACRunningParameters(Vector msgList, Vector failedObjs,
                                          boolean isRac)
  {
    return;
  }

  public
  void validateUniqueRACSPParameters(Vector msgList, Vector failedObjs,
                                     boolean isRac)
  {
    InitParametersAttributesList paramList =
                                 ((InitParametersAttributes)getCurrentAttributes()).allSPParameterList;

    // group the consecutive sp parameters having the same name and
    // check each group
    Vector group = new Vector();
    String currName = null;
    // Relies on same-name entries being adjacent. Entries with the same name that are not adjacent
    // would be checked as separate groups.
    for (int i = 0;  i < paramList.size();  i ++) {
      OneInitParameterAttribute curr =
        (OneInitParameterAttribute)paramList.elementAt(i);
      if (currName == null) {
        currName = curr.name;
        group.add(curr);
      } else if (currName.equals(curr.name)) {
        group.add(curr);
      } else {
        checkUniqueRACSPParamGroup(group, msgList, failedObjs, isRac);
        currName = curr.name;
        group.clear();
        group.add(curr);
      }
    }
    checkUniqueRACSPParamGroup(group, msgList, failedObjs, isRac);
  }

  protected
  void checkUniqueRACSPParamGroup(Vector group, Vector msgList,
                                  Vector failedObjs, boolean isRac)
  {
    if (group == null || group.size() == 0)
      return;

    // check uniqueness of each group --- a group contains list
    // composed of the OneInitParameterAttribute objects having
    // same parameter name
    OneInitParameterAttribute prev = (OneInitParameterAttribute)group.elementAt(0);
    // The uniqueness constraint is checked only on RAC and only when the first entry of the group
    // has valueUniqueness 1. The instance list is fetched once and then cached in allRacSids.
    boolean hasConstraint = false;

    if (isRac) {
      hasConstraint = prev.valueUniqueness == 1;
      //get all rac sids
      if (hasConstraint && allRacSids == null) {
        allRacSids = getRacSids();
      }
    }

    Vector sids = new Vector();
    Vector vals = new Vector();
    sids.add(prev.sid);
    vals.add(prev.value);
    // A single entry fails if it is '*' and specified, because one value cannot be unique per
    // instance. It also fails if it names one SID while more than one instance exists.
    if (isRac && group.size() == 1 && hasConstraint) {
      // valueUniqueness = 1 for the parameter, check for validity
      if( prev.sid.equals("*") && prev.isSpecified == true) {
        if(msgList!=null) {
          msgList.add("VLDERR_UNIQUEEACHINST");
        }
        if (failedObjs != null) {
          failedObjs.add(prev);
        }
      } else if ( !prev.sid.equals("*") && allRacSids.size() > 1) {
        if(msgList!=null) {
          msgList.add("VLDERR_UNIQUEEACHINST");
        }
        if (failedObjs != null) {
          failedObjs.add(prev);
        }
      }
      return;
    } else {
      // Each group reports at most one error. A repeated SID gives VLDERR_DUPENT. Under the
      // constraint, a repeated value for a specific SID gives VLDERR_UNIQUEACROSSINST.
      for (int j = 1;  j < group.size();  j ++) {
        // check on sid
        OneInitParameterAttribute curr = (OneInitParameterAttribute)group.elementAt(j);
        if (sids.contains(curr.sid)) {
          if(msgList!=null) {
            msgList.add("VLDERR_DUPENT");
          }
          if (failedObjs != null) {
            failedObjs.add(curr);
          }
          return;
        } else if ( isRac && hasConstraint && !curr.sid.equals("*") && vals.contains(curr.value) ) {
          // value not unique across instances
          if(msgList!=null) 
          {
            msgList.add("VLDERR_UNIQUEACROSSINST");
          }
          if (failedObjs != null) {
            failedObjs.add(prev);
          }
          return;
        } else {
          prev = curr;
          sids.add(curr.sid);
          vals.add(curr.value);
        }
      }

      // check if for all instances the sid constraint satisfied
      if (isRac && hasConstraint) {
        // Under the constraint, every RAC instance has to have its own entry in the group. For
        // example, SIDs {a,b} against instances {a,b,c} fails.
        for (int i = 0; i < allRacSids.size(); i++) {
          if (!sids.contains(allRacSids.elementAt(i))) {
            if(msgList!=null) {
              msgList.add("VLDERR_UNIQUEEACHINST");
            }
            if (failedObjs != null) {
              failedObjs.add(prev);
            }
            return;
          }
        }
      }
      return;
    }
  }

  protected Vector allRacSids = null;
  public
  Vector getRacSids()
  {
    // Errors are swallowed and whatever was read before them is returned, possibly an empty
    // vector. An empty result makes the every-instance check pass.
    Vector sids = new Vector();
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    try {
      pstmt = getEMConnection().prepareStatement
        (InitParamSqlList.getSQLItem("GetRacAllInstanceNames"));
      rset = pstmt.executeQuery();
      while (rset.next()) {
        sids.add(rset.getString(1));
      }
      return sids;
    } catch(Exception e) {
      return sids;
    } finally {
      JDBCUtil.close(pstmt, rset);
    }
  }

  public
  boolean isAgentDynamicPropertiesChanged()
  {
	return m_isAgentDynamicPropertyChanged;
  }

} // class InitParameters
