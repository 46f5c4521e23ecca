package oracle.sysman.emo.xdb.res;


public class XDBResourceCommandHandler
{
}
