package oracle.sysman.emo.adm;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAdminObject;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.util.jdbc.EMConnection;

import org.w3c.dom.Node;

/**
 * This class contains default implementations for most of the <CODE>ComponentDBObject</CODE> data and operation
 * <P>
 * It should be extended by <CODE>ComponentDBObject</CODE> subclasses.
 */
public abstract class ComponentDBObject extends ComponentAdminObject implements Validation {
	// indicates if this is initialized by a Document
	// instance (created by the control panel page)
	private boolean m_xmlInitialized = false;

	public boolean getDisplaySubmitJob() {
		// Only materialized views and indexes offer job submission; every other parent type
		// returns false.
		if ("MATERIALIZED_VIEW".equalsIgnoreCase( ((DBObject) getParentAdminObject()).getMType()) ||
			"INDEX".equalsIgnoreCase( ((DBObject) getParentAdminObject()).getMType())) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Function that allows subclasses access to the current component attributes
	 * <P>
	 * @return the current component attributes
	 */
	public abstract ComponentAttributes getCurrentAttributes();
	public abstract ComponentAttributes getOriginalAttributes();

	/**
	* Function that allows subclasses to set the current attributes
	* NOTE: SHOULD NOT BE CALLED FROM U/I OPERATIONS.  ONLY TO BE USED FOR INITIALIZATION
	*/
	public abstract void setCurrentAttributes(ComponentAttributes a);

	/**
	 * function that allows subclasses to set the original attributes
	 * NOTE: SHOULD NOT BE CALLED FROM U/I OPERATIONS.  ONLY TO BE USED FOR INITIALIZATION
	 * @param a the new original attributes
	 */
	public abstract void setOriginalAttributes(ComponentAttributes a);

	/**
	 * function that allows subclasses to get their SQL generators
	 * @return the SQL generators required
	 */
	public EMObjectSQLGenerator getSQLGenerator()
	{
	    //this should be implemented only in subclasses to return its correct SQL generator
	    throw new RuntimeException("Should not call getSQLGenerator in ComponentDBObject.");
	}

	/**
	 * function that fetches the create SQL for this component
	 * @return the SQL required to create the component
	 */
	public String getCreateSQL() {
		// These SQL getters all go through getSQLGenerator, so a subclass that does not override
		// it throws RuntimeException here.
		return getSQLGenerator().getCreateSQL( this);
	}

	/**
	 * function that fetches the create SQLs for this component
	 * @return the SQLs required to create the component
	 */
	public Vector getCreateSQLs() {
		return getSQLGenerator().getCreateSQLs( this);
	}

	/**
	 * function that fetches the edit SQL for this component
	 * @return the SQL required to edit the component
	 */
	public String getEditSQL() {
		return getSQLGenerator().getEditSQL( this);
	}

	/**
	 * function that fetches the edit SQLs for this component
	 * @return the SQLs required to edit the component
	 */
	public Vector getEditSQLs() {
		return getSQLGenerator().getEditSQLs( this);
	}

	/**
	 * Function to initialize this component.
	 */
	public void initialize() throws AdminObjectException {
		// Runs once per object. In edit mode the parent is initialized first, because the
		// initializer reads the parent's current attributes.
		if (isEditing() && !isInitialized()) {
			DBObject parent = (DBObject) getParentAdminObject();
			EMConnection conn = parent.getEMConnection();
			parent.initialize();
			getInitializer().initialize(parent.getCurrentAttributes(), conn);
			// The clone made right after loading becomes the baseline, and modified is cleared so
			// no edit is reported yet.
			setOriginalAttributes((ComponentAttributes) getCurrentAttributes().clone());
			setModified(false);
			setInitialized(true);
		} else if (isCreating() && !isInitialized()) {
			initCreating();
			setInitialized(true);
		}
	}

	/**
	 * Only editing objects whose getXmlInitializer returns non-null support this path; every other
	 * case throws AdminObjectException.
	 */
	public void initialize(Node node) throws AdminObjectException {
		if (isEditing() && !isInitialized()) {
			DBObject parent = (DBObject) getParentAdminObject();
			EMObjectXmlInitializer initializer = getXmlInitializer();
			if (initializer != null) {
				initializer.initialize(parent.getCurrentAttributes(), node);
				setOriginalAttributes((ComponentAttributes) getCurrentAttributes().clone());
				setModified(false);
				setInitialized(true);
				setXmlInitialized(true);
			} else {
				throw new AdminObjectException("Initialization with xml not supported for this object.");
			}
		} else {
			throw new AdminObjectException("Initialization with xml not supported for this object.");
		}
	}

	public EMObjectXmlInitializer getXmlInitializer() {
		// asume subclasses do not support without overriding
		// this method
		return null;
	}

	public final boolean isXmlInitialized() { return m_xmlInitialized; }
	protected final void setXmlInitialized(boolean initialized) {
		m_xmlInitialized = initialized;
	}

	public abstract EMObjectInitializer getInitializer();

	/**
	 * No-op hook that runs once for a new object before it is marked initialized.
	 */
	protected void initCreating() {
		return;
	}

	/** should be called at the end of a save operation to update the state and reflect the pseudo-commit */
	protected final void pseudoCommit() {
		//set all states regarding 'dirtiness' of this component here
		setModified(false);
		// After the first save a created object is treated as an existing one, so later initialize
		// calls won't run initCreating again.
		if (isCreating()) {
			setCreating(false);
			setInitialized(true);
		}
	}


	/**
	 * Function called by componentcreate to set up appropriate parent child relations and
	 * class data.
	 * <P>
	 * This function should be made 'abstract' to force subclasses to create thier own
	 * set up method.
	 * @param parent the parent of this object
	 */
	public void setup(DBObject parent) {
		// The parent must be registered and set before setCurrentAndOriginal, which may read it.
		parent.register(this);
		setParentAdminObject(parent);
		setCurrentAndOriginal();
	}

	/**
	 * Final and empty, so subclasses cannot provide revert behaviour.
	 */
	public final void revert() {
	}

	protected abstract void setCurrentAndOriginal();


	public void validate(Hashtable errors)
	{
	    //overridden in subclasses to, err, validate
	    //by subclass's classes, I mean subclass objects and their attributes classes
	}

	/**
	* Gets the URL to which controller should forwards if needed
	* @return URL Default controller URL
	*/
	public String getDefaultControllerURL() {
		return ((DBObject) getParentAdminObject()).getDefaultControllerURL();
	}

	/**
	 * This method adds the URL prefix
	 * @return URL with the prefix
	 */
	public String resolveURLPrefix(String url) {
		return ((DBObject) getParentAdminObject()).resolveURLPrefix(url);
	}
}
