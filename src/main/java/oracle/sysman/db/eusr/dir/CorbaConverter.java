package oracle.sysman.db.eusr.dir;

import oracle.sysman.euser.BaseDataRec;

   /**
    * This class is derived from {@link BaseDataRec}.
    * Base for records that can provide a corba record
    * via getCorbaRec().
    */
public abstract class CorbaConverter extends BaseDataRec
{
    /**
     * Never assigned in this class. The subclasses shown return null from getCorbaRec().
     */
    protected Object m_corbaRec = null;
    /**
     * Returns the corba record of this instance.
     * @return Object
     */
    public abstract Object getCorbaRec();
}
