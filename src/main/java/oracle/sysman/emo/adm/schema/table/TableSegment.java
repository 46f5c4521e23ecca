package oracle.sysman.emo.adm.schema.table;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;

/**
 * This class represent a Table segment.
 * 
 * @see Table
 */
public class TableSegment extends SchemaObjectSegment
{

   /*========================================================================
    * Public methods
    *=======================================================================*/

	public void initialize() throws AdminObjectException
   {
		// The setup below runs only before initialization. After that, the call goes straight to
		// the superclass.
		if (!isInitialized())
		{
			if (isCreating())
			{
				super.initialize();
				Table t = (Table) getParentAdminObject();
				// Organization 1 is the only case that enables pctfree on a new segment.
				if (t.getOrganization() == 1)
				{
          // make pctfree available for this organization type
          ((SchemaObjectSegmentAttributes) getCurrentAttributes()).setPctFreeAvailable(true);
        }
      }
      else
      {
        Table t = (Table) getParentAdminObject();
        if (t.getDefineUsing() == 3)
        {
          // The flag has to be set before super.initialize() below, which reads the segment
          // attributes.
          setSegmentTypeFlag((short) 11);
        }

        if (t.isPartitioned() && t.getOrganization() == 1)
        {
          // the table constraints have to be initialized before the
          // superclass initialization is called.

          TableConstraints cs = t.getTableConstraints();
          cs.initialize();
        }

        // init. properly the attributes
        super.initialize();
      }
    }	// if end
    else
    {
      super.initialize();
    }
  }	// initialize method ends


  public EMObjectInitializer getInitializer()
  {
    // For initialization type 0, a database initializer is created once and then reused. For other
    // types, the result is whatever was set earlier, possibly null.
    if (((Table) getParentAdminObject()).getInitializationType() ==
        0 &&
        super.getInitializer()== null)
    {
      setInitializer(new DBTableSegmentInitializer());
    }

    return super.getInitializer();
  }	// getInitializer method ends

  public EMObjectXmlInitializer getXmlInitializer()
  {
    // A single shared instance is returned rather than a new one per segment.
    return DBTableSegmentXmlInitializer.instance();
  }

}	// TableSegment class ends
