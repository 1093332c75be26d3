package ti.millennialmedia;

import com.millennialmedia.android.MMSDK;

import org.appcelerator.titanium.proxy.TiViewProxy;

// An ad view: a banner, or an interstitial when its type property says TYPE_INTERSTITIAL.
public class ViewProxy extends TiViewProxy
{
	public void refresh()
	{
		Object type = getProperty("type");
		MMSDK.requestAd(this, type instanceof Number && ((Number) type).intValue() == MillennialmediaModule.TYPE_INTERSTITIAL);
	}

	public boolean isAdAvailable()
	{
		return MMSDK.isAdAvailable(this);
	}

	public void display()
	{
		MMSDK.display(this);
	}
}
