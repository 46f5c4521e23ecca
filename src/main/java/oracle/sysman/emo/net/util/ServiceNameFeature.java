package oracle.sysman.emo.net.util;


public class ServiceNameFeature implements ServiceNameFeatureInterface
{
}
