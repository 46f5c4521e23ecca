/*
 * Produces the PL/SQL block that creates a chain and the block that edits it. getCreateSQL writes
 * create_chain, then the chain's step and rule SQL, then an enable call when the chain is enabled.
 * getEditSQLs compares current with original attributes and writes set_attribute or
 * set_attribute_null calls. It appends the steps' and rules' edit SQL and places disable and
 * enable calls around any change as the enabled states require. getAttrSQL and getAttrNullSQL fill
 * the set_attribute templates with the chain's quoted schema.name.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

import org.apache.log4j.Category;

public class ChainSQLGenerator extends DBObjectSQLGenerator
{
  private static Category logger = Category.getInstance("oracle.sysman.emo.adm.instance.scheduler");

  public Vector getDropSQLs(DBObject dbobject)
  {
    return null;
  }

  public String getCreateSQL(BaseAdminObject baseadminobject)
  {
    StringBuffer sb = new StringBuffer();
    Chain chain = (Chain)baseadminobject;
    ChainAttributes chainattributes = (ChainAttributes)chain.getCurrentAttributes();
    sb.append("BEGIN\n");
    sb.append("  sys.dbms_scheduler.create_chain( \n");

    String comment = chain.getComments();
    // Each optional parameter ends with a comma, so chain_name is written last to close the call.
    if (comment != null && !comment.equals(""))
       sb.append("     comments => '" + BeanUtils.escapeQuote(comment) + "',\n");

    String evalInterval = chain.getEvalInterval();
    if (evalInterval != null && !evalInterval.equals(""))
    {
    // The interval is held as text giving minutes. For example, "5" becomes numtodsinterval('5',
    // 'minute').
    evalInterval = "numtodsinterval('" + BeanUtils.escapeQuote(evalInterval) + "', 'minute')";
    sb.append("     evaluation_interval => " + evalInterval + ",\n");
    }

    String chainName = BeanUtils.addQuotes(chain.getSchemaName())+"."+BeanUtils.addQuotes(chain.getName()) ;
    sb.append("     chain_name => '" + chainName + "');\n");

    sb.append(chain.getChainSteps().getCreateSQL());
    sb.append(chain.getChainRules().getCreateSQL());

    String enabled = chain.getEnabled();
    // Only the exact string "TRUE" adds an enable call. Null or any other value adds none.
    if (enabled != null && enabled.equals("TRUE"))
      sb.append("  sys.dbms_scheduler.enable('" + chainName + "'); \n");
    sb.append("END;\n");
    return sb.toString();
  }

  public Vector getEditSQLs(BaseAdminObject baseadminobject)
  {
    Vector vector = new Vector();
    StringBuffer sb = new StringBuffer();
    Chain chain = (Chain)baseadminobject;
    ChainAttributes currentAttrs = (ChainAttributes)chain.getCurrentAttributes();
    ChainAttributes originalAttrs = (ChainAttributes)chain.getOriginalAttributes();

    // A non-empty current comment is set only if it differs from the original. A null or empty one
    // clears the attribute only when the original had a value, so blanks on both sides emit
    // nothing. The evaluation interval below follows the same rules.
    if (currentAttrs.getComments() != null && !currentAttrs.getComments().equals(""))
    {
      if (!currentAttrs.getComments().equals(originalAttrs.getComments()))
        sb.append(getAttrSQL(baseadminobject, "comments", "'" + BeanUtils.escapeQuote(currentAttrs.getComments()) + "'"));

    }
    else if (originalAttrs.getComments() != null && !originalAttrs.getComments().equals(""))
    {
      sb.append(getAttrNullSQL(baseadminobject, "comments"));
    }

    if (currentAttrs.getEvalInterval() != null && !currentAttrs.getEvalInterval().equals(""))
    {
      if (!currentAttrs.getEvalInterval().equals(originalAttrs.getEvalInterval()))
      {
    String evalInterval = "numtodsinterval('" + BeanUtils.escapeQuote(currentAttrs.getEvalInterval()) + "', 'minute')";
        sb.append(getAttrSQL(baseadminobject, "evaluation_interval", evalInterval));
      }
    }
    else if (originalAttrs.getEvalInterval() != null && !originalAttrs.getEvalInterval().equals(""))
    {
      sb.append(getAttrNullSQL(baseadminobject, "evaluation_interval"));
    }

    sb.append(chain.getChainSteps().getEditSQL());
    sb.append(chain.getChainRules().getEditSQL());

    String chainName = BeanUtils.addQuotes(chain.getSchemaName())+"."+BeanUtils.addQuotes(chain.getName()); 

    // if there were any changes made we need to disable and enable the chain around those changes.
    if(sb.length() > 0)
    {
        
    // When there are changes and the chain was enabled, disable is put at the very front so every
    // change runs on a disabled chain. For example, enabled before and after with a new comment
    // gives disable, set_attribute, enable.
    if ("TRUE".equals(originalAttrs.getEnabled()))
    {
      sb.insert(0, "  sys.dbms_scheduler.disable('" + chainName + "'); \n");
    }

    if ("TRUE".equals(currentAttrs.getEnabled()))
    {
      sb.append("  sys.dbms_scheduler.enable('" + chainName + "'); \n");
    }

    }
    // if no other changes were made then just enable or disable the chain based on its current state.
    else if (currentAttrs.getEnabled() != null && !currentAttrs.getEnabled().equals(originalAttrs.getEnabled()))
    {
      // With no other changes, only a differing enabled value produces a single enable or disable
      // call. A null current value produces nothing.
      if ("TRUE".equals(currentAttrs.getEnabled()))
      {
        sb.append("  sys.dbms_scheduler.enable('" + chainName + "'); \n");
      }
      else
      {
        sb.append("  sys.dbms_scheduler.disable('" + chainName + "'); \n");
      }
    }



    // An empty buffer returns null rather than an empty Vector. Otherwise the Vector holds exactly
    // one BEGIN...END block.
    if(sb.length() > 0)
    {
        sb.insert(0, "BEGIN\n");
        sb.append("END;\n");
        vector.addElement(sb.toString());
    }
    else
        return null;
        
    return vector;
  }

  public String getAttrSQL(BaseAdminObject baseadminobject, String attribute, String value)
  {

    Chain chain = (Chain)baseadminobject;
    String chainName = BeanUtils.addQuotes(chain.getSchemaName()) + "."+ BeanUtils.addQuotes(chain.getName());
    // The value is placed unquoted, so callers pass it already quoted or as an expression, as the
    // comments and interval calls above do.
    return doSubs("  sys.dbms_scheduler.set_attribute( name => '%s', attribute => '%s', value => %s); \n", new String[] {
        chainName, attribute, value
    });
  }

  public String getAttrNullSQL(BaseAdminObject baseadminobject, String attribute)
  {
    Chain chain = (Chain)baseadminobject;
    String chainName = BeanUtils.addQuotes(chain.getSchemaName())+"."+BeanUtils.addQuotes(chain.getName());
    return doSubs("  sys.dbms_scheduler.set_attribute_null( name => '%s', attribute => '%s'); \n", new String[] {
        chainName, attribute
    });
  }
}
