/*
 * Loads a chain's rules from the database into the rule container held by its ChainAttributes.
 * initialize binds the chain's schema and name to the chainsRules query and empties the existing
 * rule list. It then turns each result row into a ChainRuleAttributes through
 * initializeRuleAttributes and appends it.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ChainRulesInitializer extends EMObjectInitializer
{
  private Category logger = Category.getInstance("oracle.sysman.emo.adm.instance.scheduler");
  
  public ChainRulesInitializer()
  {
  }

  public void initialize(Attributes attributes, EMConnection conn)
    throws AdminObjectException
  {
    ChainAttributes schedulerAttrs = (ChainAttributes)attributes;
    ChainRulesAttributes chainruleattributes = schedulerAttrs.getRuleAttrs();
    int i = 1;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      logger.debug(getClass().getName() + " schema: " + schedulerAttrs.getSchemaName());
      logger.debug(getClass().getName() + " name: " + schedulerAttrs.name);
      stmt = conn.prepareStatement(ChainSQLList.chainsRules);
      // Bind order matches the query's placeholders: owner first, then chain name.
      stmt.setString(i++, schedulerAttrs.getSchemaName());
      stmt.setString(i++, schedulerAttrs.name);
      rs = stmt.executeQuery();
      // The list is cleared only after the query has run, so a failing query leaves the earlier
      // rules in place. A query that returns no rows leaves the list empty.
      chainruleattributes.removeAllRules();
      while (rs.next()) {
        chainruleattributes.addRule(initializeRuleAttributes(rs, conn));
        logger.debug(getClass().getName() + " rule added");
      }
      logger.debug(getClass().getName() + " initialized successfully");
    }
    catch (SQLException e)
    {
      // Any SQL failure is rethrown as AdminObjectException carrying only the driver's message.
      // The finally block still closes the statement and result set.
      throw new AdminObjectException("Failed initialize ChainRules object: " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }
  
  private ChainRuleAttributes initializeRuleAttributes(ResultSet rs, EMConnection conn)
    throws SQLException
  {
    ChainRuleAttributes chainruleattributes = new ChainRuleAttributes();
    // Columns are read by position 1 to 4, which follows the select order of chainsRules:
    // rule_name, condition, action, comments.
    int i = 1;
    chainruleattributes.setRuleName(rs.getString(i++));
    chainruleattributes.setCondition(rs.getString(i++));
    chainruleattributes.setRuleAction(rs.getString(i++));
    chainruleattributes.setComment(rs.getString(i++));
    return chainruleattributes;
  }
}
