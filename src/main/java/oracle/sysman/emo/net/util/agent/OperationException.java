package oracle.sysman.emo.net.util.agent;


public class OperationException extends Exception
{
}
