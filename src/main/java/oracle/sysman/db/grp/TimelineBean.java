package oracle.sysman.db.grp;

/**
 * Bean that holds the elements used to draw one database entry of the timeline.
 * <P>
 *
 */
public class TimelineBean
{
private String m_dbName;        // Name of the database
private String m_dbUrl; 
private String m_imgSrc;
private String m_imgUrl;
private String m_statusImgSrc;
private String m_statusImgUrl;

private static final String s_SHORT_NAME_ELLIPSE = "...";


public void setDbName(String dbName)
{
   m_dbName = dbName;
}

public void setDbUrl(String dbUrl)
{
    m_dbUrl = dbUrl;
}

public void setImgSrc(String imgSrc)
{
    m_imgSrc = imgSrc;
}

public void setImgUrl(String imgUrl)
{
    m_imgUrl = imgUrl;
}


public void setStatusImgSrc(String statusImgSrc)
{
    m_statusImgSrc = statusImgSrc;
}

public void setStatusImgUrl(String statusImgUrl)
{
    m_statusImgUrl = statusImgUrl;
}

public String getDbName()
{
   return m_dbName;
}

/**
 * Returns a possibly shortened version of the database name as determined by the value
 * of the private static int variable s_SHORT_NAME_LENGTH. If the name is longer than this length,
 * it is truncated and ellipse is added to the end of it.
 * 
 * @return a short version of the database name
 */
public String getShortDbName()
{
   // s_SHORT_NAME_LENGTH is declared at the end of the class. It is set during class
   // initialisation, before any instance method can run.
   int    shortNameLen = TimelineBean.s_SHORT_NAME_LENGTH;
   String dbName = getDbName();

   if (dbName != null && dbName.length() > shortNameLen)
   {
      // With a limit of 18, a 20-character name keeps its first 15 characters plus "...", giving
      // 18 characters. A null name or one of 18 characters or fewer is returned as is.
      dbName = dbName.substring(0, shortNameLen - TimelineBean.s_SHORT_NAME_ELLIPSE.length()) + 
               TimelineBean.s_SHORT_NAME_ELLIPSE;
   }
   return dbName;
}

public String getDbUrl() {
    return m_dbUrl;
}

public String getImgSrc() {
    return m_imgSrc;
}


public String getImgUrl() {
    return m_imgUrl;
}

public String getStatusImgSrc() {
    return m_statusImgSrc;
}

public String getStatusImgUrl() {
    return m_statusImgUrl;
}


/**
 * The limit is 15 + 3 = 18, so a shortened name always keeps 15 characters of the original.
 */
private final static int s_SHORT_NAME_LENGTH = 15 + s_SHORT_NAME_ELLIPSE.length();
}
