// Stand-in for the UI framework's prompt bean (framework not available).
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * A prompt for a field (the indexed child), possibly required.
 */
public class MessagePromptBean extends BaseWebBean
{
  public MessagePromptBean()
  {
    super("messagePrompt");
  }

  public void setPrompt(String prompt)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, prompt);
  }

  public String getPrompt()
  {
    Object o = getAttributeValue(UIConstants.TEXT_ATTR);
    return (o instanceof String) ? (String)o : null;
  }

  /**
   * The prompt is the text under key in the named bundle, looked up in the page's locale when rendered.
   */
  public void setTranslatablePrompt(final String bundleName, final String key)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, new oracle.cabo.ui.data.BoundValue()
      {
        public Object getValue(oracle.cabo.ui.RenderingContext context)
        {
          java.util.Locale locale = (context == null || context.getLocaleContext() == null)
            ? java.util.Locale.getDefault() : context.getLocaleContext().getTranslationLocale();
          try
          {
            return java.util.ResourceBundle.getBundle(bundleName, locale).getString(key);
          }
          catch (java.util.MissingResourceException e)
          {
            return key;
          }
        }

        public String toString()
        {
          return (String)getValue(null);
        }
      });
  }

  public void setLabeledNodeID(String labeledNodeID)
  {
    setAttributeValue(UIConstants.LABELED_NODE_ID_ATTR, labeledNodeID);
  }

  public String getLabeledNodeID()
  {
    Object o = getAttributeValue(UIConstants.LABELED_NODE_ID_ATTR);
    return (o instanceof String) ? (String)o : null;
  }

  public void setRequired(String required)
  {
    setAttributeValue(UIConstants.REQUIRED_ATTR, required);
  }

  public String getRequired()
  {
    Object o = getAttributeValue(UIConstants.REQUIRED_ATTR);
    return (o instanceof String) ? (String)o : null;
  }
}
