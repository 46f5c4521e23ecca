/*
 * Builds the SQL text that searches the mgmt$db_featureusage view, turning the filters held in a
 * UsageAttributes object into a WHERE clause. getSearchSQL picks the attributes,
 * getSearchSQLfromAttributes assembles SELECT, FROM, WHERE and ORDER BY, and the private helpers
 * build each filter clause and join them with "and". One shared instance is handed out, and its
 * locale is static, so it applies to every later date conversion.
 */
package oracle.sysman.emo.adm.usage;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

/**
 * This class generates the SQL used to search database feature usage.
 * 
 * <P> Create, edit and drop SQL are not used and are returned empty.
 * 
 */
public class UsageSQLGenerator extends DBObjectSQLGenerator
{
  private static UsageSQLGenerator s_instance = null;
  private static Locale m_locale = null;

  /**
   * Factory method to get a <code>UsageSQLGenerator</code> instance. 
   */
  public static UsageSQLGenerator getInstance()
  {
    // Created on the first call and then returned to every caller.
    if (null == s_instance)
    {
      s_instance = new UsageSQLGenerator();
    }
    
    return s_instance;
  }

  /*
   * Sets the locale used to parse the search dates. 
   */
  public void setLocale(Locale locale)
  {
    // Stored in a static field, so the locale set by one caller is used for every later date parse
    // until it is set again.
    m_locale = locale;
  }
  
  private UsageSQLGenerator()
  {
  }
 
  /**
   * Creates the operator clause for a column; returns an empty string when the
   * column is empty, or when the text is empty for operators that need it.
   */
  private String getOperatorSQL(String col, int operator, String text)
  {
    String sql = "";
    
    if (empty(col))
    {
      return sql;
    }
    // Operators 11 and 12 test fixed TRUE or FALSE values and need no text; the others yield no
    // clause when the text is empty, and an operator outside 1 to 12 yields none either.
    if (!empty(text) || operator == 11
        || operator == 12)
    {
      switch (operator)
      {
        case 1:
        {
          // Operators 1 to 6 compare case-insensitively by wrapping both sides in nls_upper;
          // operator 1 with column name and text abc gives nls_upper(name) like
          // nls_upper('%abc%').
          sql = upcase(col) + " like " + upcase("'%" + escapeQuotes(text) + "%'");
        }
        break;
        
        case 2:
        {
          sql = upcase(col) + " not like " + upcase("'%" + escapeQuotes(text) + "%'");
        }
        break;
        
        case 3:
        {
          sql = upcase(col) + " like " + upcase("'" + escapeQuotes(text) + "%'");
        }
        break;
        
        case 4:
        {
          sql = upcase(col) + " not like " + upcase("'" + escapeQuotes(text) + "%'");
        }
        break;
        
        case 5:
        {
          sql = upcase(col) + "=" + upcase("'" + escapeQuotes(text) + "'");
        }
        break;
        
        case 6:
        {
          sql = upcase(col) + "<>" + upcase("'" + escapeQuotes(text) + "'");
        }
        break;

        case 7:
        {
          // Operators 7 to 10 compare without case folding; a numeric text is left bare and any
          // other text is quoted.
          sql = col + "<" + toComparand(text);
        }
        break;

        case 8:
        {
          sql = col + "<=" + toComparand(text);
        }
        break;

        case 9:
        {
          sql = col + ">" + toComparand(text);
        }
        break;

        case 10:
        {
          sql = col + ">=" + toComparand(text);
        }
        break;

        case 11:
        {
          sql = col + "='TRUE'";
        }
        break;

        case 12:
        {
          sql = col + "='FALSE'";
        }
        break;
      }
    }

    if (0 != sql.length())
    {
      // A non-empty clause is parenthesized so that joining several with "and" keeps each intact,
      // giving ( nls_upper(name) like nls_upper('%abc%') ).
      sql = "( " + sql + " )";
    }
    return sql;
  }

  /**
   * Returns a numeric text as is, any other text as an SQL string literal.
   */
  private String toComparand(String text)
  {
    try
    {
      // BigDecimal accepts forms such as 12, -3.5 and 1E3, which then go into the SQL unquoted;
      // text like 12a is quoted as '12a'.
      new BigDecimal(text);
      return text;
    }
    catch (NumberFormatException e)
    {
      return "'" + escapeQuotes(text) + "'";
    }
  }

  /**
   * Creates the comparison clause of a date column with a search date.
   */
  private String getDateOperatorSQL(String col, String op, String date)
  {
    return "( " + col + op + toDateSQL(date) + " )";
  }

  /**
   * Doubles single quotes so the text stays inside an SQL string literal.
   */
  private String escapeQuotes(String text)
  {
    if (null == text)
    {
      return text;
    }
    return text.replace("'", "''");
  }
  
  private String upcase(String col)
  {
    String upcaseSql = "";
    
    if (!empty(col))
    {    
      upcaseSql = "nls_upper(" + col + ")";
    }
    
    return upcaseSql;
  }
  /**
   * Add operator sql to the existing sql string. 
   */
  private String addOpSql(String origSql, String addedSql)
  {
    // If either argument is null the whole accumulated clause is dropped and an empty string is
    // returned.
    if ((null == origSql) || (null == addedSql))
      return "";
    
    // An empty added clause leaves origSql unchanged, and " and " is only inserted between two
    // non-empty parts.
    if (0 != addedSql.length())
    {
      if (0 != origSql.length())
      {
        origSql += " and ";
      }
      origSql += addedSql;
    }

    return origSql;
  }

	/**
   * Generates SQL for the search attributes
   */
	private String getSearchWhereClause(UsageAttributes attributes)
	{
		String sql = "";
    String whereClause = "";
    
		sql = addOpSql(sql, getOperatorSQL("host", attributes.hostnameOperator, attributes.hostnameText));
 	  sql = addOpSql(sql, getOperatorSQL("database_name", attributes.databaseOperator, attributes.databaseText));
		sql = addOpSql(sql, getOperatorSQL("name", attributes.nameOperator, attributes.nameText));
		sql = addOpSql(sql, getGroupOperatorSQL(attributes));
 	  // Passing empty text means this filter only produces a clause for operators 11 and 12.
 	  sql = addOpSql(sql, getOperatorSQL("currently_used", attributes.currentlyUsedOperator, ""));
		// The detected usages filter is skipped when the text is not a whole number that fits in a
		// long, including when it is null.
		if (validNumber(attributes.detectedText))
		{
      sql = addOpSql(sql, getOperatorSQL("detected_usages", attributes.detectedOperator, attributes.detectedText));
    }
		sql = addOpSql(sql, getOperatorSQL("version", attributes.versionOperator, attributes.versionText));

    // generate date portion (start dates use >=, end dates use <=)

    if (!empty(attributes.firstUsageStartDate))
    {
      sql = addOpSql(sql, getDateOperatorSQL("first_usage_date", ">=", attributes.firstUsageStartDate));
    }
    if (!empty(attributes.firstUsageEndDate))
    {
      sql = addOpSql(sql, getDateOperatorSQL("first_usage_date", "<=", attributes.firstUsageEndDate));
    }
    if (!empty(attributes.lastUsageStartDate))
    {
      sql = addOpSql(sql, getDateOperatorSQL("last_usage_date", ">=", attributes.lastUsageStartDate));
    }
    if (!empty(attributes.lastUsageEndDate))
    {
      sql = addOpSql(sql, getDateOperatorSQL("last_usage_date", "<=", attributes.lastUsageEndDate));
    }
 
		if (0 != sql.length())
		{
			// With no filters the result is an empty string, so the query has no WHERE clause.
			sql = "WHERE " + sql + " ";
		}
		whereClause += sql;
		return whereClause;
	}

  private String getSearchFromClause(UsageAttributes attributes)
  {
    String sql = "";

    // This test must match the one in getGroupOperatorSQL, because the group clause refers to
    // alias c, which only exists when this FROM adds mgmt$target_composite.
    if (!empty(attributes.groupText))
    {
      // group filter requires the join
      sql += "FROM mgmt$db_featureusage, mgmt$target_composite c ";
    }
    else
    {
      sql += "FROM mgmt$db_featureusage ";
    }

    return sql;
  }
  
	private String getGroupOperatorSQL(UsageAttributes attributes)
	{
		String sql = "";
		if (!empty(attributes.groupText))
		{
      // group filter requires the join
      sql += "database_name = c.member_target_name and " +
             getOperatorSQL("c.composite_name", attributes.groupOperator, attributes.groupText);
		}

		return sql;
	}

  /**
   * Get the feature usage search query for the default search attributes.
   */
  public String getSearchSQL()
  {
    String sql = "";
    // A null argument makes getSearchSQLfromAttributes use a default UsageAttributes object.
    return getSearchSQLfromAttributes(null);    
  }
  
  public String getSearchSQL(BaseAdminObject attributes)
  {
    String sql = "";
    UsageAttributes conAttributes = null;
    if( null != attributes )
    {
        // A non-null argument must be a UsageSearchBean, otherwise the cast throws
        // ClassCastException.
        conAttributes = (UsageAttributes)((UsageSearchBean)attributes).getCurrentAttributes();
    }
    return getSearchSQLfromAttributes(conAttributes);    
  }
  
  private String getSearchSQLfromAttributes(UsageAttributes conAttributes)
  {
    String sql = "";  
    if (null == conAttributes)
    {
      conAttributes = new UsageAttributes();
    }
    
    // The sixteen selected columns are in the order UsageSQLFeatureUsageSearchHelper reads them by
    // position, so adding or moving one means changing both; the next sample date is the last one
    // plus seven days.
    sql += "SELECT host as HOSTNAME, "
         + "database_name as DATABASE, "
         + "target_type as TARGET_TYPE, "
         + "instance_name as INSTANCE_NAME, "
         + "name as FEATURE_NAME, "
         + "currently_used as CURRENTLY_USED, "
         + "detected_usages as DETECTED_USAGES, "
         + "first_usage_date as FIRST_USAGE_DATE, "
         + "last_usage_date as LAST_USAGE_DATE, "
         + "version as VERSION, "
         + "last_sample_date as LAST_SAMPLED_AT, "
         + "last_sample_date + interval '7' day as NEXT_SAMPLED_AT, "
         + "last_sample_period as SAMPLE_PERIOD, "
         + "total_samples as TOTAL_SAMPLES, "
         + "aux_count as AUX_COUNT, "
         + "description as DESCRIPTION "
         + getSearchFromClause(conAttributes)
         + getSearchWhereClause(conAttributes)  
         + "ORDER BY host, database_name, version DESC, name";
         
    return sql;
  }

  private String toDateSQL(String date)
  {
    String sql = "";

    if (!empty(date))
    {
      // convert date to 'mm/dd/yy'
      String newdate = date;

      try 
      {
        // The date is parsed in the stored locale's short style and rewritten in the US short
        // style, which the 'mm/dd/yy' mask of TO_DATE reads; if parsing fails the text is used as
        // typed.
        DateFormat df1 = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
        DateFormat df2 = DateFormat.getDateInstance(DateFormat.SHORT, m_locale);
        java.util.Date newdate1 = df2.parse( date );
        newdate = df1.format(newdate1);
      } 
      catch (ParseException e)
      {
        // ignore the exception, just leave the date alone
      }

      sql = "TO_DATE('" + escapeQuotes(newdate) + "','mm/dd/yy')";
    }

    return sql;
  }

	private boolean empty(String text)
	{
		return ((null == text) || (0 == text.length()));
	}

	private boolean validNumber(String text)
	{
    boolean validNum = true;
    try
    {
        // Long.parseLong throws NumberFormatException for null as well as for non-numeric or
        // out-of-range text, so all of these count as invalid.
        Long.parseLong(text);
    }
    catch (NumberFormatException NFE)
    {
        validNum = false;
    }
		return validNum;
	}

  public String getCreateSQL(BaseAdminObject attributes)
  {
    // Create, edit and drop SQL is always empty here, and the Vector variants return a new empty
    // Vector on each call.
    String sql = "";
    return sql;
  }

  public String getEditSQL(BaseAdminObject attributes)
  {
    String sql = "";
    return sql;
  }

  public Vector getEditSQLs(BaseAdminObject attributes)
  {
    Vector vSql = new Vector();
    return vSql;
  }
  
  private String getDropSQL(DBObject attributes)
  {
    String sql = "";
    return sql;
  }

  public Vector getDropSQLs(DBObject attributes)
  {
    Vector vSql = new Vector();
    return vSql;
  }  
}
