/*
 * Exposes an index's segment options (unique, reverse, parallel degree, key compression, online,
 * compute statistics, nosort) as bean-style properties. Nearly every getter and setter reads or
 * writes the parent Index's current IndexAttributes instead of keeping its own copy, so changes
 * show up at once in the shared index state, and the original attributes are never touched. Those
 * flags feed getIndexOptions and getExecutionOptions, which produce readable summaries, and the
 * *Disabled methods, which decide which options may still be changed. Storage is handled through a
 * lazily built IndexStorageClause, used for change detection and for the spatial STORAGE clause.
 */
package oracle.sysman.emo.adm.schema.index;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClause;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseSQLGenerator;

public class IndexSegment extends SchemaObjectSegment
{
	/**
	 * Builds the storage clause on first use and attaches it to the parent index, so later calls
	 * return the same instance and share its state.
	 */
	public SchemaObjectStorageClause getStorageClause()
	{
		if(m_storage==null){
			m_storage=new IndexStorageClause();
			m_storage.setup((DBObject)this.getParentAdminObject());
		}
		return m_storage;
	}

	public void setUnique(boolean b)
	{
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		attrs.m_bUnique=b;
	}

	public boolean isUnique(){
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		return attrs.m_bUnique;
	}

	public boolean isReverse(){
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		return attrs.m_bReverse;
	}
	public void setReverse(boolean b)
	{
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		attrs.m_bReverse=b;
	}

	public boolean isParallel(){
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		return attrs.m_bParallel;
	}

	/**
	 * Turning parallel off also resets the stored degree to -1, so a degree entered earlier does
	 * not linger once the option is cleared.
	 */
	public void setParallel(boolean b){
		Index idx=(Index)this.getParentAdminObject();
		IndexAttributes attrs=(IndexAttributes)(idx.getCurrentAttributes());
		attrs.m_bParallel=b;
		if(b==false)
			attrs.m_degree=-1;
	}

	public boolean isDefaultDegree()
	{
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		return attrs.m_bDefaultDegree;
	}

	public void setDefaultDegree(boolean b)
	{
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		attrs.m_bDefaultDegree=b;
	}

	/**
	 * The stored degree passes through BeanUtils.suppressValues in both directions, so the string
	 * returned here can differ from the raw stored value.
	 */
	public String getParallelDegree() {
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		return BeanUtils.suppressValues(attrs.m_degree);
	}

	public void setParallelDegree(String degree)	{
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		attrs.m_degree=BeanUtils.suppressValues(degree);
	}

	public boolean isIndexCompress(){
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		return attrs.m_bCompress;
	}
 	/**
 	 * Turning compression off resets the prefix length to 0, so getIndexOptions never shows a
 	 * stale prefix length.
 	 */
 	public void setIndexCompress(boolean b){
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		attrs.m_bCompress=b;
		if(b==false)
			this.setPrefixLength(0);
	}

	// prefix lengths 1 .. (number of columns - 1)
	public String[] getPrefixLengthChoices()
	{
		// The choices run from 1 to one less than the column count; for 3 columns this gives
		// {"1","2"}. Missing column attributes or a single column give an empty array.
		IndexColumnsAttributes icattrs=((IndexAttributes)(((Index)getParentAdminObject()).getCurrentAttributes())).m_indColAttr;
		String[] ret=null;
		if(icattrs!=null){
			int iNoCol=icattrs.getNumberColumns();
			if(iNoCol>1){
				ret=new String[iNoCol-1];
				for(int i=1;i<iNoCol;i++)
					ret[i-1]=i+"";
				return ret;
			}
		}
		return new String[0];
	}

	public int getPrefixLength()
	{
			IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
			return attrs.m_prefixLength;
	}
	public void setPrefixLength(int icol)
	{
			IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
			attrs.m_prefixLength=icol;
	}

 	/**
 	 * True exactly when getIndexOptions yields a non-empty string, which happens when at least one
 	 * of its flags is set.
 	 */
 	public boolean getHasIndexOptions(){
		if(!this.getIndexOptions().equals("")){
			return true;
		}
		return false;
	}
	/**
	 * Joins the set options with ", " in a fixed order. PARALLEL carries the degree only when it
	 * is not the default, and COMPRESS always carries the prefix length. Example: unique plus
	 * parallel with the default degree builds "UNIQUE, PARALLEL, ", and the final step trims it to
	 * "UNIQUE, PARALLEL".
	 */
	public String getIndexOptions()
	{
		String s="";
		if (this.isUnique()){
			s=s+"UNIQUE"+", ";
		}
		if (this.isReverse()){
			s=s+"REVERSE"+", ";
		}
		if (this.isParallel()){
			s=s+"PARALLEL";
			if(!this.isDefaultDegree())
				s=s+" "+this.getParallelDegree();
			s=s+", ";
		}
		if (this.isIndexCompress()){
			s=s+"COMPRESS";
			s=s+" "+this.getPrefixLength();
			s=s+", ";
		}
		if (this.isOnline()){
			s=s+"ONLINE"+", ";
		}
		if (this.isComputeStatistics()){
			s=s+"COMPUTE_STATISTICS";
		}
		// Every entry except COMPUTE_STATISTICS adds a trailing separator, so the last one is
		// removed here.
		if(!s.equals("") && s.endsWith(", "))
			s=s.substring(0, s.length()-2);
		return s;
	} 
	public boolean isOnline(){
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		return attrs.m_bOnline;
	}
	public void setOnline(boolean b)
	{
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		attrs.m_bOnline=b;
	}

	public boolean isComputeStatistics()
	{
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		return attrs.m_bComputeStatistics;
	}

	public void setComputeStatistics(boolean b)
	{
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		attrs.m_bComputeStatistics=b;
	}

	public boolean isNosort()
	{
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		return attrs.m_bNosort;
	}


	public void setNosort(boolean b){
		IndexAttributes attrs=(IndexAttributes)(((Index)this.getParentAdminObject()).getCurrentAttributes());
		attrs.m_bNosort=b;
	}

	/**
	 * Consults the same two flags that getExecutionOptions lists.
	 */
	public boolean getHasExecutionOptions(){
		return this.isOnline() || this.isComputeStatistics() ;
	}   
	/**
	 * Lists the execution-time subset of getIndexOptions, ONLINE first and then
	 * COMPUTE_STATISTICS.
	 */
	public String getExecutionOptions()
	{
		String s="";
		if (this.isOnline()){
			s=s+"ONLINE"+", ";
		}
		if (this.isComputeStatistics()){
			s=s+"COMPUTE_STATISTICS";
		}
		return s;
	}

	/**
	 * Compression is disabled for bitmap indexes, for partitioned indexes being edited, and for
	 * indexes with at most one column. The last case matches getPrefixLengthChoices returning no
	 * choices.
	 */
	public boolean getDisableCompressOption(){
		Index ix = (Index)this.getParentAdminObject();
		return (ix.isBitmapIndex()
		            || ( isEditing() && ix.isPartitioned() )
		            || ( ((IndexAttributes)ix.getCurrentAttributes()).m_indColAttr.getNumberColumns() <= 1)  // only one column
		            );
	}

	/**
	 * Uniqueness can only be picked while creating a non-bitmap index whose parent reports
	 * isOnTable.
	 */
	public boolean getUniqueOptDisabled(){
		Index ix=(Index)this.getParentAdminObject();
		return ( this.isEditing()
		        || ix.isBitmapIndex()
		        || !ix.isOnTable());
	}

	public boolean getReverseOptDisabled()
	{
		Index ix = (Index)this.getParentAdminObject();
		return (isEditing() && ix.isPartitioned());
	}

	/**
	 * For initialization type 0, the DB segment initializer is installed before delegating, so the
	 * superclass returns it. Other types keep whatever initializer was set before.
	 */
	public EMObjectInitializer getInitializer() {
		if(((Index) getParentAdminObject()).getInitializationType() == 0) {
			this.setInitializer( DBIndexSegmentInitializer.getInstance());
		}
		return super.getInitializer();
	}

	/**
	 * Points the obtained XML initializer at this segment before returning it; a null result is
	 * passed through unchanged.
	 */
	public EMObjectXmlInitializer getXmlInitializer() {
		DBIndexSegmentXmlInitializer xmlInit = DBIndexSegmentXmlInitializer.instance();
		if (xmlInit != null) {
			xmlInit.setSegment(this);
		}
		return xmlInit;
	}

	/**
	*checks whether the storage attributes were changed 
	*on UI, comparing current against original attributes
	*/
	public boolean areStorageAttributesModifiedOnUI()
	{
		// Stays false when either attribute set or either storage sub-attribute set is missing, so
		// absent data counts as unmodified.
		boolean flag=false;

		SchemaObjectSegmentAttributes currentAttrs =
					(SchemaObjectSegmentAttributes) getCurrentAttributes();
		SchemaObjectSegmentAttributes oldAttrs =
					(SchemaObjectSegmentAttributes) getOriginalAttributes();

		if(!((currentAttrs==null)||(oldAttrs==null))){
			SchemaObjectStorageClauseAttributes currentStorageAttributes =
				currentAttrs.getStorageAttributes();
    		SchemaObjectStorageClauseAttributes	oldStorageAttributes =
				oldAttrs.getStorageAttributes();

			if(!((currentStorageAttributes==null)||(oldStorageAttributes==null))){
				if(currentStorageAttributes.getNextExtentSize()!=
						oldStorageAttributes.getNextExtentSize())
					flag=true;
				if(currentStorageAttributes.getNextExtentSizeUnit()!=
						oldStorageAttributes.getNextExtentSizeUnit())
					flag=true;
				if(currentStorageAttributes.getMinExtents()!=
						oldStorageAttributes.getMinExtents())
					flag=true;

				// Switching to unlimited max extents counts as a change on its own. In every other
				// case, including unlimited on both sides, the numeric max-extents values decide.
				if(currentStorageAttributes.getUnlimitedMaxExtents()&&!oldStorageAttributes.getUnlimitedMaxExtents())
					flag=true;
				else{
					if(currentStorageAttributes.getMaxExtents()!=
						oldStorageAttributes.getMaxExtents())
					flag=true;
				}

				if(currentStorageAttributes.getPctIncrease()!=
						oldStorageAttributes.getPctIncrease())
					flag=true;
			}
		}
		return flag;
	}
	/**
	 * returns the storage clause for spatial create index.
	 */
	public String getStorageSQLForSpatial()
	{

		// The empty result is returned when there are no current segment or storage attributes, so
		// callers can append it without a null check.
		String sql="";
		SchemaObjectSegmentAttributes currentAttrs =
					(SchemaObjectSegmentAttributes) getCurrentAttributes();
		if(currentAttrs==null)
			return sql;
		SchemaObjectStorageClauseAttributes currentStorageAttributes =
			currentAttrs.getStorageAttributes();
		if(currentStorageAttributes==null)
			return sql;

		SchemaObjectStorageClause storage = this.getStorageClause();
		SchemaObjectStorageClauseSQLGenerator storageSQL =
			(SchemaObjectStorageClauseSQLGenerator)(storage.getSQLGenerator());

		SchemaObjectSegmentSQLGenerator segGen = (SchemaObjectSegmentSQLGenerator)(this.getSQLGenerator());
		StringBuffer sqlb = new StringBuffer();
		// Wraps the generator's spatial storage text as " STORAGE  (<text>) ", with surrounding
		// spaces so it can be concatenated into a larger statement.
		sqlb.append(" STORAGE ");
		sqlb.append(" (");
		sqlb.append(storageSQL.getSpatialStorageSQL(currentStorageAttributes));
		sqlb.append(") ");

		return sqlb.toString();
	}
}
