package oracle.sysman.emo.adm.instance.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

import org.apache.log4j.Category;

/**
 * Builds the PL/SQL calls for a chain's steps; the output has no BEGIN/END, so the caller must
 * wrap it in a block.
 */
public class ChainStepsSQLGenerator extends DBObjectSQLGenerator
{
  private static Category logger = Category
    .getInstance("oracle.sysman.emo.adm.instance.scheduler");

  public ChainStepsSQLGenerator()
  {
  }

  /**
   * Not used for chain steps; dropping steps is done by getEditSQL.
   * Always returns null.
   */

  public Vector getDropSQLs(DBObject obj)
  {
    return null;
  }

  /*
   * Doubles any single quotes so the value can be placed inside a
   * single-quoted PL/SQL string literal.
   */
  private static String escapeLiteral(String value)
  {
    // A null or quote-free value is returned as is, so the common case allocates nothing.
    if (value == null || value.indexOf('\'') < 0)
      return value;
    // The extra 8 chars leave room for a few doubled quotes before the buffer must grow.
    StringBuffer out = new StringBuffer(value.length() + 8);
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      if (c == '\'')
        out.append('\'');
      out.append(c);
    }
    return out.toString();
  }

  /**
   * Returns sql necessary for creating the given chain step objects
   */
  public String getCreateSQL(BaseAdminObject obj)
  {
    StringBuffer buf = new StringBuffer();

    ChainSteps steps = (ChainSteps)obj;
    Chain parentChain = (Chain)steps.getParentAdminObject();
    String chainName = new StringBuffer().append(BeanUtils
      .addQuotes(parentChain.getSchemaName())).append(".")
      .append(BeanUtils.addQuotes(parentChain.getName())).toString();

    ChainStepsAttributes attrs = (ChainStepsAttributes)steps
      .getCurrentAttributes();

    List list = attrs.getStepList();
    int len = list.size();
    for (int i = 0; i < len; i++)
    {
      ChainStepAttributes step = (ChainStepAttributes)list.get(i);
      appendStepCreateSQL(buf, step, chainName);
    }

    logger.debug(new StringBuffer().append("string is ").append(
      buf.toString()).toString());
    return buf.toString();
  }

  /*
   * Util routine that to properly generate the SQL to define a chain step and
   * append it to the given sql buffer.
   */

  private void appendStepCreateSQL(StringBuffer buf, ChainStepAttributes step,
    String chainName)
  {
    String stepName = step.getChainStepName();
    String objName = step.getObjectName();
    String stepType = step.getType();
    // Steps with no name or no target object are skipped silently and produce no SQL at all.
    if (stepName == null || stepName.equals(""))
      return;
    else if (objName == null || objName.equals(""))
      return;

    stepName = escapeLiteral(stepName);
    objName = escapeLiteral(objName);
    // The chain name is escaped again on every call, so callers must pass the unescaped name each
    // time.
    chainName = escapeLiteral(chainName);

    // Only EVENT_SCHEDULE steps point at an event schedule; every other type, including a null
    // type, is defined as a program step.
    if ("EVENT_SCHEDULE".equals(stepType))
    {
      buf.append("  sys.dbms_scheduler.define_chain_event_step( \n");
      buf.append(new StringBuffer().append("     chain_name => '").append(
        chainName).append("',\n").toString());
      buf.append(new StringBuffer().append("     step_name => '").append(
        stepName).append("',\n").toString());
      buf.append(new StringBuffer().append("     event_schedule_name => '")
        .append(objName).append("');\n").toString());
    }
    else
    {
      buf.append("  sys.dbms_scheduler.define_chain_step( \n");
      buf.append(new StringBuffer().append("     chain_name => '")
        .append(chainName).append("',\n").toString());
      buf.append(new StringBuffer().append("     step_name => '")
        .append(stepName).append("',\n").toString());
      buf.append(new StringBuffer().append("     program_name => '").append(
        objName).append("');\n").toString());
    }

    // The pause and skip attributes are always set after defining a step, so a recreated step
    // takes the current values rather than keeping old ones.
    buf.append("  sys.dbms_scheduler.alter_chain( \n");
    buf.append(new StringBuffer().append("     chain_name => '").append(
      chainName).append("',\n").toString());
    buf.append(new StringBuffer().append("     step_name => '").append(
      stepName).append("',\n").toString());
    buf.append("     attribute => 'pause',\n");
    // The pause value is written unquoted, so whatever getPause returns must already be a valid
    // PL/SQL boolean expression.
    buf.append(new StringBuffer().append("     value => ").append(
      step.getPause()).append(");\n").toString());

    buf.append("  sys.dbms_scheduler.alter_chain( \n");
    buf.append(new StringBuffer().append("     chain_name => '").append(
      chainName).append("',\n").toString());
    buf.append(new StringBuffer().append("     step_name => '").append(
      stepName).append("',\n").toString());
    buf.append("     attribute => 'skip',\n");
    buf.append(new StringBuffer().append("     value => ").append(
      step.getSkip()).append(");\n").toString());
  }

  /*
   * Util routine that to properly generate the SQL to drop a chain step and
   * append it to the given sql buffer.
   */

  private void appendStepDropSQL(StringBuffer buf, String stepName,
    String chainName)
  {
    // A null or empty name yields no drop statement.
    if (stepName == null || stepName.equals(""))
    {
      return;
    }

    stepName = escapeLiteral(stepName);
    chainName = escapeLiteral(chainName);

    buf.append("  sys.dbms_scheduler.drop_chain_step( \n");
    buf.append(new StringBuffer().append("     chain_name => '").append(
      chainName).append("',\n").toString());
    buf.append(new StringBuffer().append("     step_name => '").append(
      stepName).append("');\n").toString());
  }

  /**
   * Returns sql necessary for editing attributes of given chain step object
   */
  public String getEditSQL(BaseAdminObject obj)
  {
    StringBuffer buf = new StringBuffer();

    String stepName = "";

    ChainSteps steps = (ChainSteps)obj;
    Chain parentChain = (Chain)steps.getParentAdminObject();
    String chainName = new StringBuffer().append(BeanUtils
      .addQuotes(parentChain.getSchemaName())).append(".")
      .append(BeanUtils.addQuotes(parentChain.getName())).toString();

    ChainStepsAttributes currAttrs = (ChainStepsAttributes)steps
      .getCurrentAttributes();
    ChainStepsAttributes origAttrs = (ChainStepsAttributes)steps
      .getOriginalAttributes();

    // build a map of the original chain step objects, indexed by their name
    HashMap origSteps = new HashMap();
    // Steps are matched by name only, so two original steps with the same name keep only the last
    // one in the map.
    ArrayList list = origAttrs.getStepList();
    for (Iterator i = list.iterator(); i.hasNext();)
    {
      ChainStepAttributes step = (ChainStepAttributes)i.next();
      origSteps.put(step.getChainStepName(), step);
    }

    // now compare the current chain steps against the original chain steps
    list = currAttrs.getStepList();
    for (Iterator i = list.iterator(); i.hasNext();)
    {
      ChainStepAttributes step = (ChainStepAttributes)i.next();
      stepName = step.getChainStepName();
      Object origObj = origSteps.get(stepName);

      // if no original step was found, then this is a new chain step
      if (origObj == null)
      {
        // recreate the chain step with appropriate settings
        appendStepCreateSQL(buf, step, chainName);
      }
      else if (step.equals(origObj) == false)
      {
        // recreate chain step object
        appendStepCreateSQL(buf, step, chainName);
      }

      // get rid of this chain step object, it was processed
      origSteps.remove(stepName);
    }

    // at this point, everything left in the original map can be dropped
    for (Iterator i = origSteps.keySet().iterator(); i.hasNext();)
    {
      // The drops are emitted after all creates, in hash order, so their relative order is not
      // fixed.
      stepName = (String)i.next();
      appendStepDropSQL(buf, stepName, chainName);
    }

    logger.debug(new StringBuffer().append("editsql string is ").append(
      buf.toString()).toString());
    return buf.toString();
  }
}
