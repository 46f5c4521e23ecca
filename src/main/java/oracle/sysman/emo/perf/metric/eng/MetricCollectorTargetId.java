package oracle.sysman.emo.perf.metric.eng;

/**
 * Class that provides details about a target.  A target is defined as a name,
 * type, and a set of credentials associated with the target.  The credentials
 * are an ordered list of minimum set needed for target type to connect to it from
 * Oracle Management Agent.
 */
public class MetricCollectorTargetId
{
   private String              m_name;
   private String              m_type;
   private String[]            m_creds;
   private boolean             m_ignoreCred;

   /**
    * Constructor.
    *
    * @param name name of target.
    * @param type type of target.
    * @param creds an array of credential strings
    */
   public MetricCollectorTargetId(String name, String type,  String[] creds)
   {
      // Credentials are ignored by default, so equals compares only type and name unless the
      // four-argument constructor is given false.
      this(name,type,creds,true);
   }
   
   /**
    * Constructor.
    *
    * @param name name of target.
    * @param type type of target.
    * @param creds an array of credential strings
    * @param ignoreCreds ignore target credentials during comparison
    */
   public MetricCollectorTargetId(String name, String type, String[] creds, boolean ignoreCreds)
   {
      super();

      m_name = name;
      m_type = type;
      m_creds = creds;
      m_ignoreCred = ignoreCreds;
   }

   /**
    * Compare two metric collector target Ids.  Returns true if name,
    * type and credentials match. Name and type comparison is a case
    * insensitive comparison.
    *
    * @param id the target id to compare to
    * @return true if targets are the same, false otherwise.
    */
   public boolean equals(MetricCollectorTargetId id)
   {
      boolean same = false;

      // Type is compared before name, and a null type or name on either side throws
      // NullPointerException rather than returning false.
      if ( id.getType().toUpperCase().compareTo(m_type.toUpperCase())==0)
      {
         if ( id.getName().toUpperCase().compareTo(m_name.toUpperCase())==0)
         {
            same = credentialsEqual(id); 
         }
      }

      return same;
   }

   /**
    * Compares the credentials of the given target id to
    * this target to see if they are the same.
    * @param id target id to compare to.
    * @return true if the same, false otherwise.
    */
   private boolean credentialsEqual(MetricCollectorTargetId id)
   {
      boolean equal = true;

      // Only this object's flag counts; the other id's flag is not consulted, so a.equals(b) and
      // b.equals(a) can differ when the flags differ.
      if ( m_ignoreCred )
      {
         return true;
      }
      
      // If both credentials are null, return true
      if ( getCreds()==null && id.getCreds() == null)
      {
         return true;
      }
      // Only one side has credentials, so they differ
      if ( getCreds()==null || id.getCreds() == null)
      {
         return false;
      }
      // Credential lists of different length are not the same.
      if ( getCreds().length != id.getCreds().length )
      {
         return false;
      }
      
      for (int i=0; i<getCreds().length; i++)
      {
         // A null element in either array throws NullPointerException here, though
         // getCachedObjectKey skips null elements.
         if ( getCreds()[i].toUpperCase().compareTo(id.getCreds()[i].toUpperCase()) !=0)
         {
            return false;
         }
      }

      return equal;
   }

   /**
    * Get target name.
    * @return target name.
    */
   public String getName()
   {
      return m_name;
   }

   /**
    * Get target type.
    * @return target type.
    */
   public String getType()
   {
      return m_type;
   }

   /**
    * Get target credentials.
    * @return target creds.
    */
   public String[] getCreds()
   {
      return m_creds;
   }
   
   /**
    * Get unique key for object reuse in cache.
    * @return unique key for this object.
    */
   public String getCachedObjectKey()
   {
      String cachedKey = new StringBuffer().append(this.getClass().getName())
                                           .append(".")
                                           .append(m_name)
                                           .append(".")
                                           .append(m_type)
                                           .toString();
      // Credentials join the key only when comparison uses them, so ids that are equal with
      // credentials ignored share one key.
      if ( m_creds != null && !m_ignoreCred)
      {
         for (int i=0; i<m_creds.length; i++)
         {
            if ( m_creds[i] != null )
            {
               // Credentials are appended with no separator and keep their case, so {"ab","c"} and
               // {"a","bc"} both end in "abc", while "A" and "a" give different keys although
               // equals matches them.
               cachedKey = new StringBuffer().append(cachedKey)
                                             .append(m_creds[i])
                                             .toString();
            }            
         }
      }
      
      return cachedKey;
   }
   
}
