package oracle.sysman.emo.trb.adap;

/**
 * This class extends Exception.
 */
@SuppressWarnings("serial")
public class TRDBObjectException extends Exception
{
}
