package oracle.sysman.emo.trb.adap;

import oracle.sysman.emo.adm.DBObject;

/**
 * This class extends TRStorageAdapter and implements object related functions specifically for TRClusters.
 */
public class TRClusterAdapter extends TRStorageAdapter {

	/**
	 * Factory method to return underlying DBObject reference.
	 * @return Underlying EMO DBObject.
	 */
	protected DBObject getNewEmoObj() {
		// Returns no object, so initFromExisting in the base class would fail on the first call
		// made on it.
		return null;
	}


    /**
     * Clusters have no tablespace setting here, so both accessors always throw instead of touching
     * the underlying object.
     */
    public void setTablespace (String tablespaceName) throws TRDBObjectException
    {
        throw new TRDBObjectException();
    }


    public String getTablespace() throws TRDBObjectException
    {
        throw new TRDBObjectException();
    }
}
