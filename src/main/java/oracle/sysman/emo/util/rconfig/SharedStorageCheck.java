/*
 * Sends a shared storage request step that carries the target storage type, database area and
 * recovery area from the request object. It adds these under a SharedStorage element after the
 * common step inputs, and it reads no step-specific return value.
 */
package oracle.sysman.emo.util.rconfig;

import javax.xml.transform.TransformerException;

import org.apache.log4j.Category;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SharedStorageCheck extends Step
{
    private static final Category m_logger = Category.getInstance("em.jobs");
	private String _recoveryAreaLocation;
	private String _datafilesLocation;
	private String _newStorageType;

    public SharedStorageCheck(RconfigObject info, String requestName)
	{
        super(requestName, info);
		_recoveryAreaLocation = info.getRecoveryArea();
		_datafilesLocation= info.getDatabaseArea();
		_newStorageType = info.getLocalStorageType();
    }

	/**
	 * Nothing to read; parseDocument still sets success, error and warnings for this step.
	 */
	protected void parseReturnValue(Document doc) throws TransformerException
	{
	}

	protected void createChildren(Document doc, Element root) throws StepExecutionException
	{
		// The base children come first, so SharedStorage follows the homes, instance info and
		// NodeList inside the step element.
		super.createChildren(doc, root);

		Element sharedStorageElement = XMLHelper.createElement(doc, "SharedStorage", root);
		sharedStorageElement.setAttribute("type", _newStorageType);
		Element dbAreaElement = XMLHelper.createElement(doc, "TargetDatabaseArea", sharedStorageElement);
		// A null location yields an empty element, because createTextNode substitutes an empty
		// string.
		XMLHelper.createTextNode(doc, _datafilesLocation, dbAreaElement);
		Element recoveryAreaElement = XMLHelper.createElement(doc, "TargetFlashRecoveryArea", sharedStorageElement);
		XMLHelper.createTextNode(doc, _recoveryAreaLocation, recoveryAreaElement);
	}
}
