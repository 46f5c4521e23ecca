/*
 * Presents a materialized view's index segment as a segment object whose attributes are kept in
 * the parent MView's current and original attribute sets, not in the segment itself. Each
 * attribute accessor casts the parent to MView and reads or replaces the m_indexSegmentAttr field
 * of its MViewAttributes, so those parent attributes must exist before any call. Tablespace access
 * converts between the stored "<Default>" marker and the parent's display string for the default.
 */
package oracle.sysman.emo.adm.schema.mview;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;

public class MViewIndexSegment extends SchemaObjectSegment
{
  /**
   * Installs the database initializer only when the parent's initialization type is 0; for other
   * types the superclass's existing initializer is returned unchanged.
   */
  public EMObjectInitializer getInitializer()
  {
         // initialization type 0 uses the database initializer
         if ( ((MView)getParentAdminObject()).getInitializationType() == 0 )

    {
      setInitializer( DBMViewIndexSegmentInitializer.getInstance() );
    }

    return super.getInitializer();
  }


  public ComponentAttributes getCurrentAttributes()
  {
         MViewAttributes mViewAttr = (MViewAttributes)

                                         ((MView)getParentAdminObject()).getCurrentAttributes();
         return mViewAttr.m_indexSegmentAttr;
  }

  public void setCurrentAttributes( ComponentAttributes att )
  {
         MViewAttributes mViewAttr = (MViewAttributes)

                                         ((MView)getParentAdminObject()).getCurrentAttributes();
    mViewAttr.m_indexSegmentAttr = (SchemaObjectSegmentAttributes)att;
  }

  public ComponentAttributes getOriginalAttributes()
  {
         MViewAttributes mViewAttr = (MViewAttributes)

                                         ((MView)getParentAdminObject()).getOriginalAttributes();
         return mViewAttr.m_indexSegmentAttr;
  }

  public void setOriginalAttributes( ComponentAttributes att )
  {
         MViewAttributes mViewAttr = (MViewAttributes)

                                         ((MView)getParentAdminObject()).getOriginalAttributes();
    mViewAttr.m_indexSegmentAttr = (SchemaObjectSegmentAttributes)att;
  }


  public String getTablespace()
  {
         String tablespace = ((SchemaObjectSegmentAttributes)getCurrentAttributes()).getTblspcName();

         // A stored "<Default>" marker is shown to callers as the parent's default string.
         if ( "<Default>".equals(tablespace) )
         {
              tablespace = ((MView)getParentAdminObject()).getDefaultStr();
         }

         return tablespace;
  }


  public void setTablespace( String tablespace )
  {
         // Compares against the displayed value, so passing the default string when the marker is
         // already stored changes nothing and leaves storage alone.
         if ( !getTablespace().equals(tablespace) )
         {
              SchemaObjectSegmentAttributes segAtt = (SchemaObjectSegmentAttributes)getCurrentAttributes();

              // The default display string is stored back as the "<Default>" marker; any other
              // name goes through prepForSQL first.
              if ( ((MView)getParentAdminObject()).getDefaultStr().equals(tablespace) )
              {
                   segAtt.setTblspcName( "<Default>" );
              }
              else
              {
                   segAtt.setTblspcName( BeanUtils.prepForSQL(tablespace) );
              }

              // Runs only after the tablespace actually changed.
              storageNeedsInit();
         }
  }


  /**
   * Unlike getInitializer, this ignores the parent's initialization type.
   */
  public EMObjectXmlInitializer getXmlInitializer()
  {
    return DBMViewIndexSegmentXmlInitializer.instance();
  }
}
