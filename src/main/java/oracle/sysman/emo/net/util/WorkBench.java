package oracle.sysman.emo.net.util;


public class WorkBench
{
}
