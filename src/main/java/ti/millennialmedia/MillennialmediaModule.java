package ti.millennialmedia;

import com.millennialmedia.android.MMSDK;

import org.appcelerator.kroll.KrollModule;

// The module's native side: it keeps the targeting under the names that the prototype reads back,
// and hands every call to the ad SDK.
public class MillennialmediaModule extends KrollModule
{
	public static final int TYPE_INTERSTITIAL = 1;

	public void setKeywords(String[] keywords)
	{
		setTargeting("keywords", keywords);
	}

	public void setDemographics(Object demographics)
	{
		setTargeting("demographics", demographics);
	}

	public void setCustom(Object custom)
	{
		setTargeting("custom", custom);
	}

	public void setGeolocation(Object geolocation)
	{
		setTargeting("geolocation", geolocation);
	}

	private void setTargeting(String name, Object value)
	{
		setProperty(name, value);
		MMSDK.setTargeting(name, value);
	}

	public String getVersion()
	{
		return MMSDK.getVersion();
	}

	public void setLogLevel(int level)
	{
		setProperty("logLevel", level);
		MMSDK.setLogLevel(level);
	}

	public void trackConversion(Object goal)
	{
		MMSDK.trackConversion(goal);
	}

	public void trackEvent(Object event)
	{
		MMSDK.trackEvent(event);
	}

	public void resetCache()
	{
		MMSDK.resetCache();
	}
}
