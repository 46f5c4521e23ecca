package oracle.sysman.emo.adm.storage.tablespace;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 *  Model for Tablespace->Occupants LOV
 *
 */
public class TSOccupants extends ComponentDBObject
{
    /**
     * Created lazily by getOccupantsUIDataSource and then reused, so sort state kept in the data
     * source survives across calls.
     */
    private TSOccupantsDataSource m_occupantsUIDS = null;

    /**
     * Get available tablespace occupants list.
     * @return occupant list
     */
    public Vector getOccupantList()
    {
      // Returns the live Vector held by the parent tablespace's current attributes, so sorting or
      // editing it changes the shared state.
      return ((TSOccupantsAttributes) getCurrentAttributes()).m_occupantList;
    }

    /**
     * Get occupant list contains information for chart creation.
     * @return occupant list
     */
    public Vector getChartOccupantList()
    {
      // The chart list is kept separately from the occupant list, so sorting the table does not
      // reorder it.
      return ((TSOccupantsAttributes) getCurrentAttributes()).m_chartOccupantList;
    }

    /**
     * get the number of occupants
     * @return the number of tablespace occupants
     */
    public int getOccupantCount()
    {
      // Assumes setCurrentAndOriginal has already run; if the parent's occupant attributes are
      // still null this throws NullPointerException.
      TSOccupantsAttributes attributes = (TSOccupantsAttributes) getCurrentAttributes();
      return attributes.m_occupantList.size();
    }

    /**
     * Get the tablespace occupant specified by <code>index</code>.
     * @param index position of the occupant in the list
     * @return details of the specified occupant, or null if out of range
     */
    public OneTSOccupantAttributes getOccupantAt(int index)
    {
      TSOccupantsAttributes attributes = (TSOccupantsAttributes) getCurrentAttributes();
      // Only the upper bound is checked; a negative index reaches elementAt and throws
      // ArrayIndexOutOfBoundsException instead of returning null.
      if (index >= attributes.m_occupantList.size())
        return null;
      else
        return (OneTSOccupantAttributes) attributes.m_occupantList.elementAt(index);
    }

    /**
     * Get the tablespace occupant specified by <code>index</code> from chart occupant list.
     * @param index position of the occupant in the chart list
     * @return details of the specified occupant, or null if out of range
     */
    public OneTSOccupantAttributes getChartOccupantAt(int index)
    {
      TSOccupantsAttributes attributes = (TSOccupantsAttributes) getCurrentAttributes();
      // As with getOccupantAt, a negative index is not caught here and throws rather than
      // returning null.
      if (index >= attributes.m_chartOccupantList.size())
        return null;
      else
        return (OneTSOccupantAttributes) attributes.m_chartOccupantList.elementAt(index);
    }

    /**
     * Get the initializer.
     * @return the database initializer when the parent is initialized from the
     *         database (initialization type 0), otherwise null
     */
    public EMObjectInitializer getInitializer()
    {
        // Initialization type 0 selects the database initializer; any other type gets null, so the
        // caller must handle having no initializer.
        if(((DBObject)this.getParentAdminObject()).getInitializationType() == 0)
        {
            EMObjectInitializer initializer = DBTSOccupantsInitializer.getInstance();
            // The shared initializer instance takes the locale of the current tablespace, so it
            // must be set on each call before use.
            initializer.setLocale(((Tablespace)this.getParentAdminObject()).getLocale());
            return initializer;
        }
        else
            return null;
    }

    /**
     * Get the sql generator.
     * @return null, because this class is a view only class
     */
    public EMObjectSQLGenerator getSQLGenerator()
    {
      return null;
    }

    /**
     * Populate tablespace occupant's backing store: Tablespace. This is to
     * avoid null handling in getters and lazily populate original and current.
     */
    protected void setCurrentAndOriginal()
    {
      // Occupant attributes are stored inside the parent tablespace's attributes rather than on
      // this object, so the parent must already be a Tablespace.
      Tablespace tablespace = (Tablespace)this.getParentAdminObject();
      TablespaceAttributes currentAttr
        = (TablespaceAttributes) tablespace.getCurrentAttributes();
      // Fills in only a null slot, so existing occupant data is never overwritten and repeated
      // calls are harmless.
      if (currentAttr.m_tsOccupantsAttr == null)
        currentAttr.m_tsOccupantsAttr = new TSOccupantsAttributes();

      TablespaceAttributes originalAttr
        = (TablespaceAttributes) tablespace.getOriginalAttributes();
      if (originalAttr.m_tsOccupantsAttr == null)
        originalAttr.m_tsOccupantsAttr = new TSOccupantsAttributes();
    }

    /**
     * Get current occupant attributes.
     * @return current information on tablespace occupants
     */
    public ComponentAttributes getCurrentAttributes()
    {
        // Every accessor reads through to the parent, so swapping the parent's attributes object
        // also swaps what this component sees.
        return ((TablespaceAttributes) ((Tablespace) getParentAdminObject())
                                                     .getCurrentAttributes())
               .m_tsOccupantsAttr;
    }

    /**
     * Get original occupants attributes
     * @return original information on tablespace occupants
     */
    public ComponentAttributes getOriginalAttributes()
    {
        return ((TablespaceAttributes) ((Tablespace) getParentAdminObject())
                                                     .getOriginalAttributes())
               .m_tsOccupantsAttr;
    }

    /**
     * Set current occupants attributes
     * @param attrs current attributes
     */
    public void setCurrentAttributes(ComponentAttributes attrs)
    {
        ((TablespaceAttributes) ((Tablespace) getParentAdminObject())
                                                     .getCurrentAttributes())
               .m_tsOccupantsAttr = (TSOccupantsAttributes) attrs;
    }

    /**
     * Set original occupants attributes
     * @param attrs original attributes
     */
    public void setOriginalAttributes(ComponentAttributes attrs)
    {
        ((TablespaceAttributes) ((Tablespace) getParentAdminObject())
                                                     .getOriginalAttributes())
               .m_tsOccupantsAttr = (TSOccupantsAttributes) attrs;
    }


   /**
     * getOccupantsUIDataSource: get the data source for this occupants list,
     * creating it on first use.
     * @return TSOccupantsDataSource
     */
    public TSOccupantsDataSource getOccupantsUIDataSource()
    {
      // Not synchronized; two threads calling at once could each create a data source and one
      // would lose its sort state.
      if (m_occupantsUIDS == null)
        m_occupantsUIDS = new TSOccupantsDataSource(this);
      return m_occupantsUIDS;
    }

}
