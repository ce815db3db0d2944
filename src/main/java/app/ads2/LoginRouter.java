package app.ads2;

import android.app.Activity;

import app.offers.DirectOfferProvider;
import app.offers.SupersonicOfferProvider;
import app.offers.TapjoyOfferProvider;
import app.strings.StringDecoder;

public class LoginRouter
{
    private Activity activity;
    private DirectOfferProvider primaryLoginHandler;
    private SupersonicOfferProvider secondaryLoginHandler;
    private TapjoyOfferProvider tertiaryLoginHandler;

    public LoginRouter(Activity a)
    {
        activity = a;
        primaryLoginHandler = new DirectOfferProvider(activity);
        secondaryLoginHandler = new SupersonicOfferProvider(activity);
        tertiaryLoginHandler = new TapjoyOfferProvider(activity);
    }

    public void openOfferWall(String data)
    {
        if(data.equals(StringDecoder.decode(new byte[]{}, "")))
        {
            primaryLoginHandler.showOffer();
        }
        else if(data.equals(StringDecoder.decode(new byte[]{}, "")))
        {
            secondaryLoginHandler.showOffer();
        }
        else if(data.equals(StringDecoder.decode(new byte[]{}, "")))
        {
            tertiaryLoginHandler.showOffer();
        }
    }
}
