package oracle.sysman.emo.rac.initparam;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.instance.initparam.InitParameters;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributes;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributesList;
import oracle.sysman.emo.adm.instance.initparam.InitParametersSQLGenerator;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.util.jdbc.EMConnection;

//  +------------------------------------------------------------------------+
//  RACInitParameters.java
//  +------------------------------------------------------------------------+
//      Overriden by RAC in order to implement modification of init parameters.
//			To handle instances parameters.
//      The RACInitParameter class is handling in particular :
//            - the overriden commitChanges method that refreshes data for all
//              instances which have been modified.
//  +------------------------------------------------------------------------+
public class RACInitParameters extends InitParameters
{

	// ------------------------------
	// Methods
	// ------------------------------
  public EMObjectInitializer getInitializer()
  {
    return RACInitParametersInitializer.getInstance();
  }

  /**
	 Overriden by RAC in order to implement modification of init parameters.
	 1. the overriden commitChanges method that refreshes data for all
		  instances which have been modified.
	 2. a Vector failedAttributesOut to get also all failed attributes.
   */
  public boolean commitChanges(Vector changedModifiedAttributesIn, Vector successAttributesOut,
                               Vector changedDeletedAttributesIn, Vector changedAddedAttributesIn,
                               Vector failedAttributesOut, int commitLoopLimit)
  {
    // ---------------------------------------------------------------------------------------
    // Launch super.commitChanges in attributes to process all these given attributes...
    // ---------------------------------------------------------------------------------------
    Vector changedAttributes = new Vector();
    Vector failedAttributes  = new Vector();
    // Super fills local vectors, and the caller's vectors are appended to only after the refresh.
    // They are never cleared, and null means the caller wants no output.
    boolean commitSuccess = super.commitChanges(changedModifiedAttributesIn, changedAttributes,
                                                changedDeletedAttributesIn, changedAddedAttributesIn,
                                                failedAttributes, commitLoopLimit);
    // ---------------------------------------------------------------------------------------
    // For each given attribute process refreshes accordingly...
    // 1. changed and successful attributes are refreshed.
    // 2. failed attributes are not refreshed.
    // ---------------------------------------------------------------------------------------
    // optimize the list for refreshes : remove all duplicate names...
    Vector attributeListToSyncFrom = new Vector();
    OneInitParameterAttribute changedAttr = null;
    for (int i=0; i<changedAttributes.size(); i++)
    {
      changedAttr = (OneInitParameterAttribute)changedAttributes.elementAt(i);
      // Several instances can change the same parameter, and each name needs only one group
      // refresh.
      if (attributeListToSyncFrom.contains(changedAttr.name) == false)
      {
          attributeListToSyncFrom.addElement(changedAttr.name);
      }
    }
    // remove from the optimized list all parameters for which a failure has been detected !!!...
    OneInitParameterAttribute failedAttr = null;
    InitParametersAttributesList tmpAttributesList = getAllParameterList();
    for (int i=0; i<failedAttributes.size(); i++)
    {
      failedAttr = (OneInitParameterAttribute)failedAttributes.elementAt(i);
      // A failure only blocks the refresh when the failed attribute is still in the current list.
      // Names are unique after the loop above, so one remove is enough.
      if ((tmpAttributesList.containsReference(failedAttr) >= 0)&& (attributeListToSyncFrom.contains(failedAttr.name)))
        attributeListToSyncFrom.remove(failedAttr.name);
    }
    // loop on the optimized list, refresh the lists accordingly...
    // For these parameter, the main list have to be sync from DB list,
    //                      keeping any current (dirty) value for others!
    RACInitParametersInitializer racInitializer = (RACInitParametersInitializer)getInitializer();
    EMConnection connection = getEMConnection();
    InitParametersAttributesList oldList = getOrigAllParameterList();
    for (int i=0; i<attributeListToSyncFrom.size(); i++)
    {
      String paramName = (String)attributeListToSyncFrom.elementAt(i);
      // Any failure here is swallowed, so that parameter keeps its stale entries while the loop
      // goes on. commitSuccess does not change.
      try
      {
        // re-Initialize all parameters with the given parameter name.
        InitParametersAttributesList refreshedList =
          racInitializer.reinitializeParameterGroup(paramName, 0, connection, getUseSPFile());
        // update revision history...
        InitParametersAttributes paramAttr = new InitParametersAttributes();
        paramAttr.allParameterList = refreshedList;
        racInitializer.initializeRevisionHistory(paramAttr, getRepositoryConnection(), getTargetName());
        // replace in current lists at the position of 1st occurence of the parameter...
        int index = tmpAttributesList.findParameter(paramName);
        // replace (delete/insert) . . .
        if (index >= 0)
        {
          OneInitParameterAttribute tmp = null;
          do
          {
            tmp = (OneInitParameterAttribute)tmpAttributesList.elementAt(index);
            // Both lists are cut at the same index so the original list stays aligned with the
            // current one, entry by entry. The loop removes the whole run of consecutive entries
            // named paramName, so same-named entries must be adjacent.
            tmpAttributesList.remove(index); // delete it even if (index == last element)...
            oldList.remove(index);

            tmp = null;
            if (index < tmpAttributesList.size())
                tmp = (OneInitParameterAttribute)tmpAttributesList.elementAt(index);
          }
          while ((tmp != null)&&tmp.name.equals(paramName)); // repeat until end or insert ...

          {
            // the old list gets its own copy so that both lists stay independent. . .
            InitParametersAttributesList clonedRefreshedListForOldList
              = (InitParametersAttributesList)refreshedList.clone();
            // The refreshed group goes in where the removed run started, so it can hold more or
            // fewer entries (one per SID) than before. When the name is not found, nothing is
            // inserted.
            tmpAttributesList.addAll(index, refreshedList); // one old parameter element insert
            oldList.addAll(index, clonedRefreshedListForOldList);
          }
        }
        // End of replace.
      }
      catch (Exception e)
      {
      }
    }
    // Refresh the successful attributes output vector provided by the user.
    if (successAttributesOut != null)
        successAttributesOut.addAll(changedAttributes);
    // Refresh the failed attributes output vector provided by the user.
    if (failedAttributesOut != null)
        failedAttributesOut.addAll(failedAttributes);
    // ---------------------------------------------------------------------------------------
    // Return the success/failure of commit ...
    // ---------------------------------------------------------------------------------------
    return commitSuccess;
  } /* END OF RACInitParameters.commitChanges() */

  public OneInitParameterAttribute addRunningParameter(OneInitParameterAttribute oneParamAttribute)
  {
      return addParameter(oneParamAttribute, 0);
  }

  public String resetRunningParameter(OneInitParameterAttribute oneParamAttribute)
  {
      // A null entry counts as already deleted.
      if (oneParamAttribute == null)
          return "suc-delete";

      Vector params = new Vector();
      InitParametersAttributesList customParamList = ((InitParametersAttributes)getCurrentAttributes()).allParameterList;
      InitParametersAttributesList origCustomParamList = ((InitParametersAttributes)getOriginalAttributes()).allParameterList;
      // An entry not in the current list is reported as deleted, and nothing else is done.
      int index = customParamList.containsReference(oneParamAttribute);
      if (index >= 0)
      {
          // the parameter is new, no need to reset
          if (oneParamAttribute.editStatus == 1)
          {
              customParamList.remove(index);
              origCustomParamList.remove(index);

              return "suc-delete";
          }
          // look up the global (*) entry of the same parameter
          OneInitParameterAttribute tmpa = new OneInitParameterAttribute();
          tmpa.sid = "*";
          tmpa.name = oneParamAttribute.name;
          // The reset value comes from the global entry with the same name and SID "*". Without
          // one there is nothing to reset to.
          int newindex = customParamList.findParameter(tmpa);
          if (newindex < 0)
          {
              return "Cannot find the parameter *." + oneParamAttribute.name;
          }
          OneInitParameterAttribute newAttribute = (OneInitParameterAttribute)customParamList.elementAt(newindex);

          String valueToSet = InitParametersSQLGenerator.getInstance().processValue(newAttribute);

          // SCOPE=MEMORY changes only the running instance named by SID. The SID has its quotes
          // doubled, so a'b becomes 'a''b'.
          String ddl = "ALTER SYSTEM SET " + oneParamAttribute.name + " = " + valueToSet +
                  " SCOPE=MEMORY SID='" + quoteLiteral(oneParamAttribute.sid) + "'";
          EMConnection connection = getEMConnection();
          try
          {
              connection.executeDDL(ddl);
          }
          catch (SQLException e)
          {
              return e.getMessage();
          }

          RACInitParametersInitializer racInitializer = (RACInitParametersInitializer)getInitializer();
          try
          {
              racInitializer.reinitializeOneParameter(oneParamAttribute, 0,
                                                      connection);
          }
          catch (Exception e)
          {
              return e.getMessage();
          }
          // A matching value means the instance now follows the global entry. Its history joins
          // the global entry and it leaves both lists at the same index.
          if (oneParamAttribute.value.equals(newAttribute.value))
          {
              /*
               When an instance specific parameter (i2.parm) is successfully reset to an global value (*.parm),
               we merges it to the global value, no hint is needed from the UIO layer.
              */
              newAttribute.historicalChanges += oneParamAttribute.historicalChanges;

              customParamList.remove(index);
              origCustomParamList.remove(index);
              return "suc-delete";
          }
          //otherwise, the instance specific parameter is keeping its value,
          //and UIO layer will put up a hint
          return "suc-keep";
      }
      return "suc-delete";
  }

  private static String quoteLiteral(String text)
  {
      if (text == null)
          return null;
      return text.replace("'", "''");
  }

  /**
   * Validates the uniqueness of init parameter values across the
   *   instances of the RAC target, one group of same-named parameters at a time.
   * @param errorKeysOut Vector receiving the validation error keys
   * @param failedAttrOut Vector receiving the failed attributes
   * @param this_rec boolean
   */
  public void validateUniqueRACRunningParameters(Vector errorKeysOut, Vector failedAttrOut, boolean this_rec) {
    InitParametersAttributesList listIn = ((InitParametersAttributes)getCurrentAttributes()).allParameterList;
    Vector attrVec = new Vector();
    String paramName = null;

    // Groups are runs of adjacent same-named entries. If a name appears in two separate runs, each
    // run is checked on its own.
    for(int i = 0; i < listIn.size(); i++)
    {
      OneInitParameterAttribute attr = (OneInitParameterAttribute)listIn.elementAt(i);
      if(paramName == null)
      {
        paramName = attr.name;
        attrVec.add(attr);
      }
      else if(paramName.equals(attr.name))
        attrVec.add(attr);
      else
      {
        checkUniqueRACRunningParamGroup(attrVec, errorKeysOut, failedAttrOut, this_rec);
        paramName = attr.name;
        // The same vector is reused for the next group, so the check must not keep a reference to
        // it.
        attrVec.clear();
        attrVec.add(attr);
      }
    }

    // The last group is checked here. An empty list gives an empty group, which returns at once.
    checkUniqueRACRunningParamGroup(attrVec, errorKeysOut, failedAttrOut, this_rec);
  } // END OF RACInitParameters.validateUniqueRACRunningParameters()

    protected void checkUniqueRACRunningParamGroup(Vector attributes, Vector errorKeysOut,
                                                   Vector failedAttrOut, boolean this_rec)
  {
    // Each group reports at most one error: the first one found returns.
    if(attributes == null || attributes.size() == 0)
      return;
    OneInitParameterAttribute first = (OneInitParameterAttribute)attributes.elementAt(0);
    boolean valueMustBeUnique = false;
    // When this_rec is false, only duplicate SIDs are checked. The SID list is loaded on first
    // need and kept for later groups.
    if(this_rec)
    {
      valueMustBeUnique = first.valueUniqueness == 1;
      if(valueMustBeUnique && allRacSids == null)
        allRacSids = getRacSids();
    }

    Vector distinctSids = new Vector();
    Vector distinctValues = new Vector();
    distinctSids.add(first.sid);
    distinctValues.add(first.value);
    // A global "*" entry with a value cannot satisfy a rule that each instance needs a unique
    // value.
    if(this_rec && valueMustBeUnique && first.sid.equals("*") && !first.value.equals(""))
    {
      if(errorKeysOut != null)
        errorKeysOut.add("VLDERR_UNIQUEEACHINST");
      if(failedAttrOut != null)
        failedAttrOut.add(first);
      return;
    }
    if(attributes.size() == 1)
      return;

    for(int i = 1; i < attributes.size(); i++)
    {
      OneInitParameterAttribute attr = (OneInitParameterAttribute)attributes.elementAt(i);
      // Two entries for the same SID in one group are reported as a duplicate.
      if(distinctSids.contains(attr.sid))
      {
        if(errorKeysOut != null)
          errorKeysOut.add("VLDERR_DUPENT");
        if(failedAttrOut != null)
          failedAttrOut.add(attr);
        return;
      }
      if(this_rec && valueMustBeUnique)
        if((attr.sid.equals("*") && !attr.value.equals("")) || (!attr.sid.equals("*") && distinctValues.contains
            (attr.value)))
        {
          if(errorKeysOut != null)
            errorKeysOut.add("VLDERR_UNIQUEACROSSINST");
          if(failedAttrOut != null)
            failedAttrOut.add(first);
          return;
        }
      first = attr;
      distinctSids.add(attr.sid);
      distinctValues.add(attr.value);
    }
    // Under the uniqueness rule, every RAC SID needs its own entry. Only the last entry of the
    // group is reported.
    if(this_rec && valueMustBeUnique)
      for(int i = 0; i < allRacSids.size(); i++)
        if(!distinctSids.contains(allRacSids.elementAt(i)))
        {
          if(errorKeysOut != null)
            errorKeysOut.add("VLDERR_UNIQUEEACHINST");
          if(failedAttrOut != null)
            failedAttrOut.add(first);
          return;
        }
  } // END OF RACInitParameters.checkUniqueRACRunningParamGroup()
}
