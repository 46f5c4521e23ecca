package oracle.sysman.emo.net.manager;


public class ListenerActionObject
{
}
