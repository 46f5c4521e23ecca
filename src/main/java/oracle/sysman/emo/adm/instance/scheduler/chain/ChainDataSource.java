/*
 * Builds an in-memory model of an Oracle Scheduler chain: its steps, its begin, end and
 * conditional-begin markers, its rules and any nested subchains. analyzeChain reads step objects
 * and rule texts from the dictionary views, calls dbms_scheduler.analyze_chain, and passes each
 * returned link to setupData. analyzeLocalChain does the same, but from rule and step-type arrays
 * the caller supplies instead of a stored chain. setupData keeps one step per name and sets each
 * marker once. For expanded subchain steps it builds child data sources that share the connection,
 * the expanded map and the state map. Each analysis starts with reset, so the fields hold only the
 * latest run.
 */
package oracle.sysman.emo.adm.instance.scheduler.chain;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class ChainDataSource
{
   String          m_owner = "";
   String          m_name = "";
   EMConnection    m_conn = null;
   // This list holds all step information.  
   ArrayList       m_steps = new ArrayList();
   // This hashmap helps avoid duplicate steps.  
   HashMap         m_stepsHash = new HashMap();
   /**
    * Set from the first link endpoint typed BEGIN; later BEGIN endpoints are ignored until reset.
    */
   Step            m_rootStep = null;
   Step            m_endStep = null;
   Step            m_condBeginStep = null;
   /**
    * Holds one Rule per link whose two endpoints are both named, in link order; unlike steps,
    * rules are not deduplicated.
    */
   ArrayList       m_rules = new ArrayList();

   /**
    * Oracle object and collection type names, used to bind the inputs and to register the out
    * parameter of analyze_chain.
    */
   private static final String CHAIN_LINK_LIST = "SYS.SCHEDULER$_CHAIN_LINK_LIST";
   private static final String RULE = "SYS.SCHEDULER$_RULE";
   private static final String RULE_LIST = "SYS.SCHEDULER$_RULE_LIST";
   private static final String STEP_TYPE = "SYS.SCHEDULER$_STEP_TYPE";
   private static final String STEP_TYPE_LIST = "SYS.SCHEDULER$_STEP_TYPE_LIST";

   /**
    * Dotted path of the enclosing subchain steps; it is empty for a top-level chain and is passed
    * to each step as its parent.
    */
   private String m_parent = "";
   // Steps of type SUBCHAIN.
   ArrayList       m_chainSteps = new ArrayList();

   /**
    * Keys are the IDs of subchain steps to expand; a SUBCHAIN step whose ID is a key gets its own
    * child data source. Null means none are expanded.
    */
   HashMap m_expandedMap = null;
   /**
    * Maps a step ID to a previous state string; a non-null map also makes the constructor analyze
    * at once.
    */
   HashMap m_idStateMap = null;
  

   public ChainDataSource(EMConnection conn, String pOwner, String pName, 
                          String pParent, HashMap pExpandedMap, HashMap idStateMap)
   {
      m_conn = conn;
      m_owner = pOwner;
      m_name = pName;
      m_parent = pParent;
      m_expandedMap = pExpandedMap;
      m_idStateMap = idStateMap;
 
      // With a null state map nothing is loaded here, so the caller must run analyzeChain or
      // analyzeLocalChain before reading steps or rules.
      if (m_idStateMap != null)
         analyzeChain();
   }

   public void setOwner(String owner)
   {
      m_owner = owner;
   }

   public String getOwner()
   {
      return m_owner;
   }

   public void setName(String name)
   {
      m_name =  name;
   }

   public String getName()
   {
      return m_name;
   }

   public Step getRootStep()
   {
      return m_rootStep;
   }

   public Step getEndStep()
   {
      return m_endStep;
   }

   public Step getCondBeginStep()
   {
      return m_condBeginStep;
   }

   public ArrayList  getSteps()
   {
      return m_steps;
   }

   public ArrayList getRules()
   {
      return m_rules;
   }

   public HashMap getIdStateMap()
   {
      return m_idStateMap;
   }

   /**
    * Returns a map from step name to a two-element {owner, name} array for the object each step
    * runs, read for this owner and chain. On SQLException the message is printed and the rows read
    * so far are returned.
    */
   public HashMap getStepInfo()
   {
      HashMap stepInfo = new HashMap();
      java.sql.PreparedStatement  ps = null;
      OracleResultSet rs = null;
      try 
      {
         ps = m_conn.prepareStatement(ChainDataSourceSQLList.getStepInfo);
         ps.setString(1, getOwner());
         ps.setString(2, getName());
         rs = (OracleResultSet)ps.executeQuery();
         String stepName = "";
         String progOwner = "";
         String progName = "";
         String eventOwner = "";
         String eventName = "";
         String key = "";
         String val[] = null;
         while (rs != null && rs.next())
         {
            int i = 1;
            stepName = rs.getString(i++);
            progOwner = rs.getString(i++);
            progName = rs.getString(i++);
            eventOwner = rs.getString(i++);
            eventName = rs.getString(i++);
            key = stepName;
            // A step with no program name takes the event schedule owner and name instead; e.g.
            // row (S1, null, null, HR, EV1) maps S1 to {HR, EV1}.
            if (progName == null || progName.equals(""))
            {
               val = new String[2];
               val[0] = eventOwner;
               val[1] = eventName;
            }
            else
            {
               // programName is not null, save program owner, name.
               val = new String[2];
               val[0] = progOwner;
               val[1] = progName;
            }
            // A repeated step name overwrites the earlier entry.
            stepInfo.put(key, val);
         } // while
      }
      catch (SQLException sqle)
      {
         System.out.println("=== getStepInfo ::  e.getMessage() = " + sqle.getMessage());
      }
      finally
      {
         JDBCUtil.close(ps, rs);
      }
      return stepInfo;
   }

   /**
    * Returns "ruleOwner.ruleName" mapped to {condition, action}. This is the same key setupData
    * builds, so the dictionary text replaces what the link reported.
    */
   public HashMap getRuleInfo()
   {
      HashMap ruleInfo = new HashMap();
      java.sql.PreparedStatement  ps = null;
      OracleResultSet rs = null;
      try 
      {
         ps = m_conn.prepareStatement(ChainDataSourceSQLList.getRuleInfo);
         ps.setString(1, getOwner());
         ps.setString(2, getName());
         rs = (OracleResultSet)ps.executeQuery();
         String ruleName = "";
         String ruleOwner = "";
         String ruleCond = "";
         Clob condClob = null;
         String ruleAction = "";
         String key = "";
         String val[] = null;

         while (rs != null && rs.next())
         {
            int i = 1;
            ruleOwner = rs.getString(i++);
            ruleName = rs.getString(i++);
            ruleCond = "";
            condClob = rs.getClob(i++);
            if (condClob != null)
            {
               // Reads at most 32768 characters of the condition: a 40000-character clob is cut to
               // 32768, while a 120-character one is read whole.
               int SIZE = 32768;
               long condClobLen = condClob.length();
               if (SIZE > condClobLen)
                  SIZE = (int)condClobLen;
               ruleCond = condClob.getSubString(1, SIZE);
            }
            ruleAction = rs.getString(i++);
            val = new String[2];
            val[0] = ruleCond; 
            val[1] = ruleAction; 
            key = ruleOwner + "." + ruleName;
            ruleInfo.put(key, val);
         }
      }
      catch (SQLException sqle)
      {
         System.out.println("=== getRuleInfo:: e.getMessage() = " + sqle.getMessage());
      }
      finally
      {
         JDBCUtil.close(ps, rs);
      }
      return (ruleInfo);
   }

   /**
    * Rebuilds the model for the stored chain owner.name. Both dictionary maps are loaded first
    * because setupData needs them for every link. A null or empty link collection leaves the model
    * empty after reset.
    */
   public void analyzeChain()
   {
      reset();
      HashMap stepInfo = getStepInfo();
      HashMap ruleInfo = getRuleInfo();
      String myOwner = getOwner();
      String myName = getName();
      String chainName = myOwner + "."+ myName;
   
      OracleCallableStatement oracleCallStmt = null;
      try 
      {   
         String sql = ChainDataSourceSQLList.analyzeChain;
         oracleCallStmt = (OracleCallableStatement) 
                           m_conn.prepareCall(sql);
         oracleCallStmt.setString(1, chainName);
         // The out parameter returns the link collection; each element is a struct whose
         // attributes are read by position below.
         oracleCallStmt.registerOutParameter(2, 
               Types.ARRAY,  CHAIN_LINK_LIST);

         oracleCallStmt.execute();

         ARRAY chainLinkList = oracleCallStmt.getARRAY(2);
         if (chainLinkList == null)
            return;

         Object[] chainLinkArray = (Object[])chainLinkList.getArray();
         if (chainLinkArray == null || chainLinkArray.length == 0)
            return;

         STRUCT chainLink = null;
         Object attrs[] = null;
         String firstStep = "";
         String firstStepType = "";
         String secondStep = "";
         String secondStepType = "";
         String condition = "";
         String ruleName = "";
         String action = "";

         for (int j = 0; j < chainLinkArray.length; j++)
         {
            chainLink = (STRUCT)chainLinkArray[j];
            attrs = chainLink.getAttributes();
            int i = 0;
            firstStep = (String)  attrs[i++];
            firstStepType = (String) attrs[i++];
            secondStep = (String) attrs[i++];
            secondStepType = (String) attrs[i++];
            condition = (String) attrs[i++];
            ruleName = (String) attrs[i++];   
            action = (String) attrs[i++];   
            // The fifth, sixth and seventh attributes go into setupData's rule-name, rule-owner
            // and action parameters, the same slots analyzeLocalChain fills.
            setupData(firstStep, firstStepType, secondStep, secondStepType, 
                      condition, ruleName, action, stepInfo, ruleInfo);
         }

      }
      catch (SQLException sqle)
      {
         // Errors are only printed; links handled before the failure stay in the model.
         System.out.println("=== analyzeChain:: e.getMessage() = " + sqle.getMessage());
      }
      finally
      {
         JDBCUtil.close(oracleCallStmt);
      }
   }

   /**
    * Turns each element, itself an Object[] of attributes in the rule type's order, into a STRUCT.
    * Null or empty input returns null, not an empty array.
    */
   public static Object[] getRuleList(Connection conn, Object rules[]) throws SQLException
   {
      Object[] ruleList = null;
      if (rules != null && rules.length != 0)
      {
         ruleList = new STRUCT[rules.length];
         Object attrs[] = null;
         for (int i = 0; i < rules.length; i++)
         {
            attrs = (Object[])rules[i];
            ruleList[i] = JDBCUtil.getStruct(
               conn, RULE, attrs);
         }
      } // if rule
      return ruleList;
   }

   /**
    * Works like getRuleList, but each attribute array becomes a step-type STRUCT.
    */
   public static Object[] getStepTypeList(Connection conn, 
                                          Object stepTypes[]) 
                                          throws SQLException
   {
      Object[] stepTypeList = null;
      if (stepTypes != null && stepTypes.length != 0)
      {
         stepTypeList = new STRUCT[stepTypes.length];
         Object attrs[] = null;
         for (int i = 0; i < stepTypes.length; i++)
         {
            attrs = (Object[])stepTypes[i];
            stepTypeList[i] = JDBCUtil.getStruct(
               conn, STEP_TYPE, attrs);
         }
      }
      return stepTypeList;
   }

   private Object[] setupRules(HashMap ruleInfo)
   {
      Object[] ruleList = new Object[3];
      String rule0[] = new String[3];
      rule0[0] = "r0";
      rule0[1] = "1=1";
      rule0[2] = "START S1";
      ruleList[0] = rule0;
      String val0[] = new String[2];
      val0[0] = rule0[1]; 
      val0[1] = rule0[2]; 
      ruleInfo.put(rule0[0], val0); 

      String rule1[] = new String[3];
      rule1[0] = "r1";
      rule1[1] = ":S1.STATE='STOPPED'";
      rule1[2] = "START S2";
      ruleList[1] = rule1;
      String val1[] = new String[2];
      val1[0] = rule1[1]; 
      val1[1] = rule1[2]; 
      ruleInfo.put(rule1[0], val1); 

      String rule2[] = new String[3];
      rule2[0] = "r2";
      rule2[1] = ":S2.COMPLETED='TRUE'";
      rule2[2] = "END";
      ruleList[2] = rule2;
      String val2[] = new String[2];
      val2[0] = rule2[1]; 
      val2[1] = rule2[2]; 
      ruleInfo.put(rule2[0], val2); 

      return ruleList;
   }

   private Object[] setupStepTypes()
   {
      Object[] stepList = new Object[2];
      String s1[] = new String[2];
      s1[0] = "S1";
      s1[1] = "SUBCHAIN";
      stepList[0] = s1;
      String s2[] = new String[2];
      s2[0] = "S2";
      s2[1] = "PROGRAM";
      stepList[1] = s2;
      return stepList;
   }

   private HashMap setupStepObjectName()
   {
      HashMap stepInfo = new HashMap();
      String val[] = new String[2];
      val[0] = m_owner; 
      val[1] = "cslow"; 
      stepInfo.put("S1", val);
      
      String val1[] = new String[2];
      val1[0] = m_owner;
      val1[1] = "p1";
      stepInfo.put("S2", val1);
   
      return stepInfo;
   }

   /**
    * Analyzes a chain defined by the caller, not stored. Rules and step types are bound as
    * collections, and stepNameInfo and ruleInfo take the place of getStepInfo and getRuleInfo.
    */
   public void analyzeLocalChain(Object[] rules, HashMap ruleInfo, 
                                 Object[] stepTypes, HashMap stepNameInfo)
   {
      reset();
      OracleCallableStatement oracleCallStmt = null;
      try
      {
          // The unwrapped OracleConnection is used to build the STRUCTs and bind the arrays.
          OracleConnection oConn = m_conn.getUnWrappedConnection();
          Object[] ruleList = getRuleList(oConn, rules); 
          Object[] stepTypeList = getStepTypeList(oConn, stepTypes);

          String sql = ChainDataSourceSQLList.analyzeLocalChain;
          oracleCallStmt = (OracleCallableStatement)
                     m_conn.prepareCall(sql);

          JDBCUtil.setArray (oConn, oracleCallStmt, 1,  RULE_LIST,
                       ruleList);

          JDBCUtil.setArray (oConn, oracleCallStmt, 2, STEP_TYPE_LIST,
                       stepTypeList);

          // The third parameter returns the links in the same struct form that analyzeChain reads.
          oracleCallStmt.registerOutParameter(3,
               Types.ARRAY,  CHAIN_LINK_LIST);

          oracleCallStmt.execute();

          ARRAY chainLinkList = oracleCallStmt.getARRAY(3);
          if (chainLinkList == null)
             return;
          Object[] chainLinkArray = (Object[])chainLinkList.getArray();
          if (chainLinkArray == null || chainLinkArray.length == 0)
             return;

          STRUCT chainLink = null;
          Object attrs[] = null;
          String firstStepName = "";
          String firstStepType = "";
          String secondStepName = "";
          String secondStepType = "";
          String ruleName = "";
          String ruleOwner = "";
          String actionType = "";
          int i = 0;
  
          for (int j = 0; j < chainLinkArray.length; j++)
          {
             chainLink = (STRUCT)chainLinkArray[j];
             attrs = chainLink.getAttributes();
             i = 0;
             firstStepName = (String) attrs[i++];
             firstStepType = (String) attrs[i++];
             secondStepName = (String) attrs[i++];
             secondStepType = (String) attrs[i++];
             ruleName = (String) attrs[i++];
             ruleOwner = (String) attrs[i++];
             actionType = (String) attrs[i++];
             // A null owner defaults to this chain's owner, so rule r1 is looked up as "HR.r1"
             // when the owner is HR, not as "null.r1".
             if (ruleOwner == null) ruleOwner = m_owner;
             setupData(firstStepName, firstStepType, secondStepName, 
                       secondStepType, ruleName, ruleOwner, 
                       actionType, stepNameInfo, ruleInfo);
System.out.println("ooooo firstStepName = " + firstStepName);
System.out.println("ooooo firstStepType = " + firstStepType);
System.out.println("ooooo secondStepName = " + secondStepName);
System.out.println("ooooo secondStepType = " + secondStepType);
System.out.println("ooooo ruleName = " + ruleName);
System.out.println("ooooo ruleOwner = " + ruleOwner);
System.out.println("ooooo actionType = " + actionType);
          }  
      }
      catch (SQLException sqle)
      {
         System.out.println("=== analyzeLocalChain :: e.getMessage() = " + 
                             sqle.getMessage());
      }
      finally
      {  
         JDBCUtil.close(oracleCallStmt);
      }
   }

   /**
    * Handles one link. It registers the first endpoint and then the second by the same logic, then
    * records the rule joining them.
    */
   private void setupData(String firstStep, String firstStepType, 
                          String secondStep, String secondStepType,
                          String ruleName, String ruleOwner, String action,
                          HashMap stepInfo, HashMap ruleInfo)
   {
      String ownerName = "";
      String stepObjectName = "";
      String stepObjectOwner = ""; 
      Step step = null;
      ownerName = getChainNameOwner();
      // BEGIN, END and CONDITIONAL BEGIN markers are kept once each, with no object owner or name;
      // the first occurrence wins.
      if ("BEGIN".equals(firstStepType))
      {
         if(m_rootStep == null)
         {
            m_rootStep = new Step(firstStep, firstStepType, "", "");
            m_rootStep.setChainOwnerName(ownerName);
            m_rootStep.setParent(m_parent);
         }
      }
      else if ("END".equals(firstStepType))
      {
         if (m_endStep == null)
         {
            m_endStep = new Step(firstStep, firstStepType, "", "");
            m_endStep.setChainOwnerName(ownerName);
            m_endStep.setParent(m_parent);
         }
      }
      else if ("CONDITIONAL BEGIN".equals(firstStepType))
      {
         if (m_condBeginStep == null)
         {   
            m_condBeginStep = new Step(firstStep, firstStepType, "", "");
            m_condBeginStep.setChainOwnerName(ownerName);
            m_condBeginStep.setParent(m_parent);
         }
      } 
      else if (firstStep != null && firstStepType != null && 
               !(m_stepsHash.containsKey(firstStep)))
      {
         String val[] = (String[])stepInfo.get(firstStep);
         stepObjectOwner = "";
         stepObjectName = "";
         // A step missing from stepInfo gets an empty object owner and name.
         if (val != null)
         {
            stepObjectOwner = val[0];
            stepObjectName = val[1];
         }
         step = new Step(firstStep, firstStepType, 
                stepObjectOwner, stepObjectName);
         step.setChainOwnerName(ownerName);
         m_stepsHash.put(firstStep, step);
         m_steps.add(step);  

         // This path is given to a child chain: step S1 under parent "C1" becomes "C1.S1", and at
         // top level it is just "S1".
         String myParent = firstStep;
         if (m_parent != null && !m_parent.equals(""))
            myParent = m_parent + "." + myParent;
         step.setParent(m_parent);

         // get previous run/state.
         if (m_idStateMap != null)
         {
            // The previous state is looked up by the step's ID; an ID absent from the map sets a
            // null state.
            String stepID = step.getID();
            String state = (String) m_idStateMap.get(stepID);
            if (stepID != null)
               step.setState(state);
         }

         // Every SUBCHAIN step is listed, but only those whose ID is in the expanded map get a
         // child data source. That child's constructor analyzes it right away when the state map
         // is non-null.
         if ("SUBCHAIN".equals(firstStepType))
         {
            m_chainSteps.add(step); 
            if (m_expandedMap != null && m_expandedMap.containsKey(step.getID()))
            {
               step.setChainDS(new ChainDataSource(m_conn, 
                               stepObjectOwner, stepObjectName, 
                               myParent, m_expandedMap, m_idStateMap));
            }
         }
      }

      // The second endpoint follows the same rules; a name already registered by the first
      // endpoint or an earlier link is skipped.
      if ("BEGIN".equals(secondStepType))
      {
         if(m_rootStep == null)
         {
            m_rootStep = new Step(secondStep, secondStepType, "", "");
            m_rootStep.setChainOwnerName(ownerName);
            m_rootStep.setParent(m_parent);
         }
      }
      else if ("END".equals(secondStepType))
      {
         if (m_endStep == null)
         {
            m_endStep = new Step(secondStep, secondStepType, "", "");
            m_endStep.setChainOwnerName(ownerName);
            m_endStep.setParent(m_parent);
         }
      }
      else if ("CONDITIONAL BEGIN".equals(secondStepType))
      {
         if (m_condBeginStep == null)
         {
            m_condBeginStep = new Step(secondStep, secondStepType, "", "");
            m_condBeginStep.setChainOwnerName(ownerName);
            m_condBeginStep.setParent(m_parent);
         }
      } 
      else if (secondStep != null && secondStepType != null && 
               !(m_stepsHash.containsKey(secondStep)))
      {
         String val[] = (String[])stepInfo.get(secondStep);
         stepObjectOwner = "";
         stepObjectName = "";
         if (val != null)
         {
            stepObjectOwner = val[0];
            stepObjectName = val[1];
         }
         step = new Step(secondStep, secondStepType, 
                         stepObjectOwner, stepObjectName);
         step.setChainOwnerName(ownerName);
         m_stepsHash.put(secondStep, step);
         m_steps.add(step);

         String myParent = secondStep;
         if (m_parent != null && !m_parent.equals(""))
            myParent = m_parent + "." + myParent;
         step.setParent(m_parent);

         // get previous run/state.
         if (m_idStateMap != null)
         {
            String stepID = step.getID();
            String state = (String) m_idStateMap.get(stepID);
            if (stepID != null)
               step.setState(state);
         }

         if ("SUBCHAIN".equals(secondStepType))
         {
            m_chainSteps.add(step);
            if (m_expandedMap != null && m_expandedMap.containsKey(step.getID()))
            {
               step.setChainDS(new ChainDataSource(m_conn,
                               stepObjectOwner,  stepObjectName,
                               myParent, m_expandedMap, m_idStateMap));
            }
         }
      }

      // When ruleInfo has an entry for "owner.name", its condition and action replace the action
      // taken from the link.
      if (firstStep != null && secondStep != null)
      {
         Rule rule = new Rule(ruleName, ruleOwner, firstStep, secondStep, action);
         String key = ruleOwner + "." + ruleName; 
         String val[] = (String[])ruleInfo.get(key);
         if (val != null)
         {
            rule.setCondition(val[0]);
            rule.setAction(val[1]);
         }
         m_rules.add(rule);
      }
   }

   /**
    * Clears everything an analysis fills, so analyzing again does not add to old steps or rules;
    * the connection, names, parent and maps are kept.
    */
   private void reset()
   {
      m_steps.clear();
      m_stepsHash.clear();
      m_rules.clear();
      m_rootStep = null;
      m_endStep = null;
      m_condBeginStep = null;
      m_chainSteps.clear();
   }

   /**
    * Builds "owner.name": HR and CH give "HR.CH", an empty owner gives "CH", and an empty name
    * gives "HR.".
    */
   private String getChainNameOwner()
   {
      String name = "";
      if (m_owner != null && !m_owner.equals(""))  
         name = m_owner + ".";
      if (m_name != null && !m_name.equals(""))
         name += m_name;
      return name;
   }

   /**
    * This list is filled during analysis and stays empty until analyzeChain or analyzeLocalChain
    * has run.
    */
   public ArrayList getChainSteps()
   {
      return m_chainSteps;
   }

   public EMConnection getConnection()
   {
      return m_conn;
   }
}
