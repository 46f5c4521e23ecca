package oracle.sysman.db.eusr.net;

/**
  * class to support differentiated searches for the directory by type of information
  */

public class NNFLAdministratorSearch
{
    /**
     * The codes 0 to 9 are consecutive; SEARCH_TYPE_LAST is 99, well above them, so it is not the
     * count of types.
     */
    public static int SEARCH_ENTERPRISE_USERS   =0;
    public static int SEARCH_ENTERPRISE_DOMAINS =1;
    public static int SEARCH_ENTERPRISE_ROLES   =2;
    public static int SEARCH_ENTERPRISE_DATABASES=3;
    public static int SEARCH_ALL_ENTRIES=4;
    public static int SEARCH_SUBSCHEMASUBENTRY=5;
    public static int SEARCH_CATALOGS=6;
    public static int SEARCH_MAPPINGS=7;
    public static int SEARCH_ORACLE_CONTEXTS=8;
    public static int SEARCH_ORACLE_CONTEXT_USERS=9;
    public static int SEARCH_TYPE_LAST=99;
    
    /**
     * Defaults to SEARCH_ENTERPRISE_USERS; setSearch accepts any int without checking it against
     * the constants.
     */
    private int m_searchType=0;
    
    /**
     * setup the search type directive
     * @param which a valid search type
     */
    public void setSearch( int which)
    {
       m_searchType=which;
    }
    /**
     * get the current searh type setup
     * @return int the stored propery which is int value of the search type
     */
    public int getSearch()
    {
       return m_searchType;
    }
 }
